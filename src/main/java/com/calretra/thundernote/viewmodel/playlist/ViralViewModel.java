/*
 * Holds viral tracks for a country and the track adapter shown with them. `getPlaylists` replaces
 * `mPlaybackData` with the data source's LiveData, so observers must attach after calling it.
 * `unBinding` nulls that field.
 */
package com.calretra.thundernote.viewmodel.playlist;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.repository.datasource.playlist.ViralDataSourceFactory;
import com.calretra.thundernote.ui.home.TrackAdapter;

import java.util.List;

public class ViralViewModel extends AndroidViewModel {
    public MutableLiveData<List<Track>> mPlaybackData = new MutableLiveData<>();

    private TrackAdapter trackAdapter;

    public ViralViewModel(Application application) {
        super(application);
    }

    public void getPlaylists(String country) {
        // Swaps the field rather than setting a value; earlier observers are left on the old
        // instance.
        mPlaybackData = ViralDataSourceFactory.getDataSource().getViral(country);
    }

    public TrackAdapter getTrackAdapter() {
        // Null until `setTrackAdapter` is called.
        return trackAdapter;
    }

    public void setTrackAdapter(TrackAdapter adapter) {
        this.trackAdapter = adapter;
    }

    public void unBinding() {
        mPlaybackData = null;
    }
}
