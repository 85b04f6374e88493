/*
 * Holds the state for a YouTube autosuggest query. A caller first injects the playlist controller,
 * fragment and listener through the setters. search then binds the listener to the controller and
 * swaps in a new LiveData from the data source. renderPlaylists later hands that LiveData's
 * current value to the fragment, so it only shows results once the data source has posted them.
 */
package com.calretra.thundernote.viewmodel.youtube;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calretra.thundernote.controller.IPlaylistController;
import com.calretra.thundernote.repository.datasource.youtube.YoutubeDataSource;
import com.calretra.thundernote.repository.datasource.youtube.YoutubeDataSourceFactory;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.youtube.AutosuggestResult;

public class AutosuggestViewModel extends AndroidViewModel {
    private IPlaylistController mPlaylistController;
    private BaseFragment mSearchFragment;

    protected OnListFragmentInteractionListener mListener;

    private static int MAX_RESULT = 10;
    private YoutubeDataSource youtubeDataSource;

    private int showRecordLimit;

    /**
     * Replaced by a new LiveData on each search call, so observers attached to an earlier instance
     * do not receive later results.
     */
    public LiveData<AutosuggestResult> searchData;

    public AutosuggestViewModel(@NonNull Application application) {
        super(application);
    }

    public void search(String client,
                       String ds,
                       String q,
                       int showRecordLimit){

        this.showRecordLimit = showRecordLimit;
        youtubeDataSource = YoutubeDataSourceFactory.getDataSource();

        // Needs setPlaylistController to have been called first; with a null controller this line
        // throws NullPointerException.
        mPlaylistController.binding(null,mListener);
        searchData = youtubeDataSource.autosuggest(client,ds,q);

    }

    public void renderPlaylists(){
        // Passes getValue() straight through, which is null if the LiveData has not received a
        // value yet; the fragment set through setSpotifyPlaylistsFragment must be non-null.
        mSearchFragment.renderList(searchData.getValue());
    }

    public BaseFragment getSpotifyPlaylistsFragment() {
        return mSearchFragment;
    }

    public void setSpotifyPlaylistsFragment(BaseFragment mSpotifyPlaylistsFragment) {
        this.mSearchFragment = mSpotifyPlaylistsFragment;
    }

    public IPlaylistController getPlaylistController() {
        return mPlaylistController;
    }

    public void setPlaylistController(IPlaylistController albumPlaylistController) {
        this.mPlaylistController = albumPlaylistController;
    }

    public OnListFragmentInteractionListener getListener() {
        return mListener;
    }

    public void setListener(OnListFragmentInteractionListener listener) {
        this.mListener = listener;
    }

}
