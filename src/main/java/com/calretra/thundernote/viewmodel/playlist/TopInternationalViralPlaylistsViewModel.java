/*
 * Holds a LiveData list of top playlists for a country, together with a playlists adapter for the
 * UI. `getPlaylists` swaps in the LiveData returned by the data source rather than setting a
 * value. Observers must therefore attach to `mPlaybackData` after that call, and `unBinding`
 * clears it.
 */
package com.calretra.thundernote.viewmodel.playlist;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.repository.datasource.playlist.TopPlaylistsDataSourceFactory;
import com.calretra.thundernote.ui.home.PlayerlistsAdapter;
import com.calretra.thundernote.ui.home.TrackAdapter;

import java.util.List;

public class TopInternationalViralPlaylistsViewModel extends AndroidViewModel {
    public MutableLiveData<List<Playlist>> mPlaybackData = new MutableLiveData<>();
    PlayerlistsAdapter mPlaylistsAdapter;

    private TrackAdapter trackAdapter;

    public TopInternationalViralPlaylistsViewModel(Application application) {
        super(application);
    }

    public void getPlaylists(String country, boolean usingCache) {
        // Reassigns the field, so observers attached to the previous instance never receive this
        // result.
        mPlaybackData = TopPlaylistsDataSourceFactory.getDataSource().getTopPlaylists(country, usingCache);
    }

    public void setPlaylistsAdapter(PlayerlistsAdapter adapter) {
        this.mPlaylistsAdapter = adapter;
    }

    /**
     * Returns the adapter stored by `setPlaylistsAdapter`, or null if none has been set.
     */
    public RecyclerView.Adapter getPlaylistsAdapter() {
        return mPlaylistsAdapter;
    }

    public void unBinding() {
        // After this, `mPlaybackData` is null until `getPlaylists` runs again.
        mPlaybackData = null;
    }
}
