/*
 * Searches tracks by name through the getTopTracks method of the SearchDataSourceFactory data
 * source. The LiveData is stored in tracks, which is null until geSearchTracks runs and is
 * replaced on each call.
 */
package com.calretra.thundernote.viewmodel.track;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calretra.thundernote.model.tracks.search.Track;
import com.calretra.thundernote.repository.datasource.track.SearchDataSourceFactory;

import java.util.List;

public class TracksViewModel extends AndroidViewModel {

    public LiveData<List<com.calretra.thundernote.model.tracks.search.Track>> tracks;

    public TracksViewModel(@NonNull Application application) {
        super(application);
    }


    public void geSearchTracks(String trackName) {
        tracks = SearchDataSourceFactory.getDataSource().getTopTracks(trackName);
    }

}
