/*
 * Loads an artist's top tracks through the data source from TopTracksDataSourceFactory and exposes
 * them as LiveData. geTopTracks must run before getTracks, and each call replaces the tracks
 * field.
 */
package com.calretra.thundernote.viewmodel.track;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calretra.thundernote.model.artists.toptracks.Track;
import com.calretra.thundernote.repository.datasource.track.TopTracksDataSourceFactory;

import java.util.List;

public class TopTracksArtistsViewModel extends AndroidViewModel {


    public LiveData<List<com.calretra.thundernote.model.artists.toptracks.Track>> tracks;

    public TopTracksArtistsViewModel(@NonNull Application application) {
        super(application);
    }


    public void geTopTracks(String artistName) {
        tracks = TopTracksDataSourceFactory.getDataSource().getTopTracks(artistName);
    }

    /**
     * Returns the current value without waiting, so it is null before geTopTracks runs or before
     * the LiveData receives data.
     */
    public List<com.calretra.thundernote.model.artists.toptracks.Track> getTracks() {
        if (tracks != null)
            return tracks.getValue();
        return null;
    }


}
