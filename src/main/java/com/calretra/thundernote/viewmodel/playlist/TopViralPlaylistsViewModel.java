/*
 * Keeps a LiveData list of top playlists for a country and a playlists adapter for the screen.
 * `getPlaylists` replaces `mPlaybackData` with the instance from the data source, so the UI must
 * observe it only after calling. `unBinding` drops the reference.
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

public class TopViralPlaylistsViewModel extends AndroidViewModel {
    public MutableLiveData<List<Playlist>> mPlaybackData = new MutableLiveData<>();
    PlayerlistsAdapter mPlaylistsAdapter;

    private TrackAdapter trackAdapter;

    public TopViralPlaylistsViewModel(Application application) {
        super(application);
    }

    public void getPlaylists(String country, boolean usingCache) {
        // A new LiveData object replaces the field; anything still observing the old one sees no
        // update.
        mPlaybackData = TopPlaylistsDataSourceFactory.getDataSource().getTopPlaylists(country, usingCache);
    }

    public void setPlaylistsAdapter(PlayerlistsAdapter adapter) {
        this.mPlaylistsAdapter = adapter;
    }

    /**
     * Null until `setPlaylistsAdapter` has been called.
     */
    public RecyclerView.Adapter getPlaylistsAdapter() {
        return mPlaylistsAdapter;
    }

    public void unBinding() {
        // Leaves the field null; reading it before the next `getPlaylists` gives null.
        mPlaybackData = null;
    }
}
