/*
 * Fetches Spotify browse categories through the shared data source and hands their items to a list
 * fragment. A caller first injects the playlist controller, listener and fragment through the
 * setters. It then calls getBrowserCategories, which binds the controller and stores the returned
 * LiveData. renderPlaylists and getCategories read that LiveData's current value afterwards.
 * destroy drops the three injected references but keeps the LiveData and the data source.
 */
package com.calretra.thundernote.viewmodel.spotify;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calretra.thundernote.controller.IPlaylistController;
import com.calretra.thundernote.model.spotify.browser.BrowserCategory;
import com.calretra.thundernote.model.spotify.browser.Item;
import com.calretra.thundernote.repository.datasource.spotify.SpotifyDataSource;
import com.calretra.thundernote.repository.datasource.spotify.SpotifyDataSourceFactory;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.spotify.SpotifyBaseFragment;

import java.util.List;

public class BrowserCategoriesViewModel extends AndroidViewModel {

    private SpotifyDataSource spotifyDataSource;
    /**
     * Public so the fragment can observe it; every fetch assigns a new LiveData, so an observer
     * attached to the previous instance does not see the new result.
     */
    public LiveData<BrowserCategory> browserCategoryLiveData;
    private SpotifyBaseFragment mBrowseCategoriesFragment;
    private IPlaylistController mPlaylistController;
    /**
     * The listener
     */
    protected OnListFragmentInteractionListener mListener;

    public BrowserCategoriesViewModel(Application application) {
        super(application);
    }

    public void getBrowserCategories(String accessToken, String country, String locale, Integer offset, Integer limit) {
        spotifyDataSource = SpotifyDataSourceFactory.getDataSource();
        // setPlaylistController must run first because the controller is dereferenced here; the
        // current listener, which may be null, is bound with a null first argument.
        mPlaylistController.binding(null, mListener);
        browserCategoryLiveData = spotifyDataSource.getBrowseCategories(accessToken, country, locale, offset, limit);
    }

    public void renderPlaylists() {
        List<Item> sourcesHeads = populateCategories();
        // The fragment receives the list as is, including null when no categories have arrived
        // yet.
        mBrowseCategoriesFragment.renderList(sourcesHeads);
    }

    public List<Item> getCategories() {
        return populateCategories();
    }

    /**
     * getBrowserCategories must have run first, since the field is dereferenced. Returns the
     * category items only when the value, its categories and their item list are all non-null,
     * otherwise null. getValue() stays null until a value has been set, so an early call also
     * yields null.
     */
    private List<Item> populateCategories() {
        if(browserCategoryLiveData.getValue() != null
                && browserCategoryLiveData.getValue().getCategories() != null
                && browserCategoryLiveData.getValue().getCategories().getItems() != null) {
            return browserCategoryLiveData.getValue().getCategories().getItems();
        }

        return null;
    }

    public SpotifyBaseFragment getBrowseCategoriesFragment() {
        return mBrowseCategoriesFragment;
    }

    public void setBrowseCategoriesFragment(SpotifyBaseFragment mPlaylistsFragment) {
        this.mBrowseCategoriesFragment = mPlaylistsFragment;
    }

    public IPlaylistController getPlaylistController() {
        return mPlaylistController;
    }

    public void setPlaylistController(IPlaylistController mPlaylistController) {
        this.mPlaylistController = mPlaylistController;
    }

    public OnListFragmentInteractionListener getListener() {
        return mListener;
    }

    public void setListener(OnListFragmentInteractionListener mListener) {
        this.mListener = mListener;
    }

    public void destroy() {
        setListener(null);
        setPlaylistController(null);
        setBrowseCategoriesFragment(null);
    }

}
