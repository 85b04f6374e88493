/*
 * Drives a paged YouTube video search and turns the results into Track objects for a list
 * fragment. search fetches a page using the token saved by the previous render. renderPlaylists
 * converts the loaded result with populateSearch, draws it and advances the page counter, and
 * populateSearch stores the next page token for the following search. The controller, fragment and
 * listener must be set before search or renderPlaylists runs, and setPage resets the counter.
 */
package com.calretra.thundernote.viewmodel.youtube;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calretra.thundernote.controller.IPlaylistController;
import com.calretra.thundernote.model.tracks.search.Track;
import com.calretra.thundernote.model.youtube.details.DetailsResult;
import com.calretra.thundernote.model.youtube.details.Item;
import com.calretra.thundernote.repository.datasource.youtube.YoutubeDataSource;
import com.calretra.thundernote.repository.datasource.youtube.YoutubeDataSourceFactory;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;

import java.util.ArrayList;
import java.util.List;

public class SearchViewModel extends AndroidViewModel {
    private IPlaylistController mPlaylistController;
    private BaseFragment mSearchFragment;

    protected OnListFragmentInteractionListener mListener;

    private static int MAX_RESULT = 10;
    private YoutubeDataSource youtubeDataSource;

    private int showRecordLimit;

    /**
     * Counts renderPlaylists calls. Starting at 0, the first search uses a null token and the
     * render makes mPage 1; the second search fetches the next page and the render makes it 2;
     * after that search keeps the old searchData, and renders at 2, 3 and 4 redraw it until mPage
     * reaches 5.
     */
    private int mPage = 0;

    public LiveData<DetailsResult> searchData;

    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    public void search(String part,
                       int maxResults,
                       String order,
                       String q,
                       String regionCode,
                       String type,
                       String key){

        this.showRecordLimit = maxResults;
        youtubeDataSource = YoutubeDataSourceFactory.getDataSource();

        mPlaylistController.binding(null,mListener);
        if(mPage < 2) {
            // Always asks for MAX_RESULT (10) items; mTokenPage is null on the first call and is
            // set by populateSearch after each render.
            searchData = youtubeDataSource.search(part, MAX_RESULT, order, mTokenPage, q, regionCode, type, key);
        }
    }

    public void renderPlaylists(){
        if(mPage < 5) {
            List<Track> listPlaylists = populateSearch();
            if (listPlaylists != null && listPlaylists.size() > 0)
                mSearchFragment.renderList(listPlaylists);
        }
        // Incremented even when nothing was drawn, so an empty or not yet loaded result still uses
        // up one of the pages.
        mPage++;
    }

    private List<Track>  populateSearch(){

        List<Track> lp = new ArrayList<>();

        if(searchData != null && searchData.getValue() != null && searchData.getValue().getItems() != null) {

            // Saved before mapping, so the next search call requests the page after this one.
            mTokenPage = searchData.getValue().getNextPageToken();

            for(Item item : searchData.getValue().getItems())
            {
                // Each item must carry snippet, thumbnails.medium, contentDetails and statistics;
                // any missing part throws NullPointerException and aborts the whole render.
                Track p = new Track();
                p.setYoutubeId(item.getId());
                p.setName(item.getSnippet().getTitle());
                p.setArtist(item.getSnippet().getChannelTitle());
                p.setUrl(item.getSnippet().getThumbnails().getMedium().getUrl());
                p.setDuration(item.getContentDetails().getDuration());
                p.setDate(item.getSnippet().getPublishedAt());
                p.setVisits(item.getStatistics().getViewCount());
                lp.add(p);
            }

        }

        return lp;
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

    public void setPage(int mPage) {
        this.mPage = mPage;
    }

    private String mTokenPage;
}
