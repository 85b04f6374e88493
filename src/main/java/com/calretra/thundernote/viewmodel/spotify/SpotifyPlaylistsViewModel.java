/*
 * Loads the playlists returned for an access token, either in one request or page by page, and
 * converts them into the app's Playlist model for a home or my-playlists fragment. getMyPlaylists
 * fills playlistsData and getPage fills myPlaylistData. populatePlaylists prefers the paged data
 * once it has a value and keeps the last non-empty item list in items. It also clears the loading
 * flag set by callers and flags an empty page. isLastPage combines that flag with the page counter
 * and the size of the latest page.
 */
package com.calretra.thundernote.viewmodel.spotify;

import android.app.Application;
import android.os.Handler;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.controller.IPlaylistController;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.spotify.Item;
import com.calretra.thundernote.model.spotify.SpotifyPlaylists;
import com.calretra.thundernote.repository.datasource.spotify.SpotifyDataSource;
import com.calretra.thundernote.repository.datasource.spotify.SpotifyDataSourceFactory;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.spotify.HomePlaylistsFragment;
import com.calretra.thundernote.ui.spotify.MyPlaylistsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;

public class SpotifyPlaylistsViewModel extends AndroidViewModel {

    private static final String TAG = SpotifyPlaylistsViewModel.class.getName();
    /**
     * Every paged request asks for exactly this many playlists, and isLastPage treats a page whose
     * size is a multiple of this as a sign that more may follow.
     */
    private static final int DEFAULT_PAGE_SIZE = 50;
    /**
     * Once currentPage reaches this value, isLastPage returns true; at 50 per page, pages 0 to 3
     * cover 200 playlists.
     */
    private static final int MAX_PAGES = 4;

    private SpotifyDataSource spotifyDataSource;
    public MutableLiveData<SpotifyPlaylists> playlistsData;
    public MutableLiveData<SpotifyPlaylists> myPlaylistData;
    private BaseFragment mSpotifyPlaylistsFragment;
    private IPlaylistController mPlaylistController;
    /**
     * The last non-empty item list seen, kept across calls. An empty page or a missing value
     * therefore re-renders the previous items rather than nothing.
     */
    private List<Item> items = null;

    private int currentPage;
    private int pageSize;
    private boolean isLoading;
    /**
     * Only ever set to true, when populatePlaylists receives an empty page.
     */
    private boolean lastPage = false;
    private int totalResults;
    private int totalPages;

    /**
     * The listener
     */
    protected OnListFragmentInteractionListener mListener;

    public SpotifyPlaylistsViewModel(Application application) {
        super(application);
        pageSize = DEFAULT_PAGE_SIZE;
    }

    public void getMyPlaylists(String accessToken, int offset, int limit) {
        spotifyDataSource = SpotifyDataSourceFactory.getDataSource();
        // Requires setPlaylistController first; binds the current listener with a null first
        // argument before fetching.
        mPlaylistController.binding(null, mListener);
        playlistsData = spotifyDataSource.getMyPlaylists(accessToken, offset, limit);
    }

    public void getPage(int page, String accessCode) {
        AppUtils.dLog(TAG, "request page: " + page);
        spotifyDataSource = SpotifyDataSourceFactory.getDataSource();
        // The offset is page times 50, e.g. page 2 requests playlists 100 to 149. The result
        // replaces myPlaylistData, which then takes precedence in populatePlaylists.
        myPlaylistData = spotifyDataSource.getMyPlaylists(accessCode, page * DEFAULT_PAGE_SIZE, DEFAULT_PAGE_SIZE);
    }

    private void setPageDataDelayed(String accessCode, int startOffset, int limit, int timeout){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(ObjectUtils.isNotEmpty(spotifyDataSource)) {
                    myPlaylistData = spotifyDataSource.getMyPlaylists(accessCode, startOffset, DEFAULT_PAGE_SIZE);
                }
            }
        }, timeout);
    }

    public void renderPlaylists(boolean cacheable) {
        List<Playlist> sourcesHeads = populatePlaylists();
        // Empty results and fragments other than the two list types are skipped; cacheable is
        // passed through unchanged.
        if(sourcesHeads != null && sourcesHeads.size() > 0) {
            if(mSpotifyPlaylistsFragment instanceof HomePlaylistsFragment) {
                HomePlaylistsFragment f = (HomePlaylistsFragment) mSpotifyPlaylistsFragment;
                f.renderList(sourcesHeads, cacheable);
            } else if(mSpotifyPlaylistsFragment instanceof MyPlaylistsFragment) {
                MyPlaylistsFragment f = (MyPlaylistsFragment) mSpotifyPlaylistsFragment;
                f.renderList(sourcesHeads, cacheable);
            }
        }
    }

    private List<Playlist> populatePlaylists() {
        String spotifyImageUrl = "https://lh3.googleusercontent.com/proxy/BD-3OwPtmkCGqUcW41AKSAqJOcBquQk9GNYm9_QkNm57A0phe49JbuMtYg0ZmAra2O-eBBoDGfAclgMZ0Ryq8DZDn5McnXHzO91F6Ijc9meEjgDBmH-nZ4Mm94gIAPxDndakwnU";

        List<Playlist> sourcesHeads = new ArrayList<>();
        // The paged LiveData wins as soon as it holds a value. The one-shot playlistsData is read
        // only while no page has arrived, and only a non-empty list replaces items.
        if(myPlaylistData == null || myPlaylistData.getValue() == null) {
            if(playlistsData != null && playlistsData.getValue() != null
                    && playlistsData.getValue().getItems() != null
                    && playlistsData.getValue().getItems().size() > 0) {
                items = playlistsData.getValue().getItems();
            }
        } else {
            // An empty page means there is nothing more to load
            if(myPlaylistData.getValue().getItems() == null || myPlaylistData.getValue().getItems().size() == 0) {
                lastPage = true;
            } else {
                items = myPlaylistData.getValue().getItems();
                // Loading ends only when a page brings items, so an empty page leaves isLoading as
                // the caller set it.
                setLoading(false);
            }
        }

        if(ObjectUtils.isNotEmpty(items)) {
            for (com.calretra.thundernote.model.spotify.Item item : items) {
                String id = item.getId();
                String name = item.getName();
                String image;
                if(item.getImages() != null && item.getImages().size() > 0) {
                    Map m = (Map) item.getImages().get(0);
                    image = (String)m.get("url");
                } else {
                    image = spotifyImageUrl;
                }
                // Counts above AppConfig.SPOTIFY_PLAYLISTS_MAX_ITEMS are shown as that cap.
                Integer total = item.getTracks().getTotal();
                if(total != null && total > AppConfig.SPOTIFY_PLAYLISTS_MAX_ITEMS) {
                    total = AppConfig.SPOTIFY_PLAYLISTS_MAX_ITEMS;
                }
                String owner = item.getOwner().getId();
                Playlist p = new Playlist("from_spotify", name);
                p.setCover(image);
                p.setSpotifyId(id);
                p.setType(Playlist.SPOTIFY_PLAYLIST_TYPE);

                // With a MainActivity context, the localized by string precedes the owner id and
                // the count, and the singular track string is used for exactly 1 track. Otherwise
                // the text is English, e.g. By abc - 50 tracks.
                if(SingleContext.context != null && SingleContext.context instanceof MainActivity) {
                    String by = SingleContext.context.getResources().getString(R.string.by);
                    String tracksMsg = SingleContext.context.getResources().getString(R.string.tracks_for_album);

                    if(total != null && total == 1) {
                        tracksMsg = SingleContext.context.getResources().getString(R.string.track_for_album);
                    }

                    p.setInfo(by + " " + owner + " - " + total + " " + tracksMsg);
                } else {
                    String infoText = "By " + owner + " - " + total;
                    p.setInfo(infoText + " tracks");
                }
                sourcesHeads.add(p);
            }
        }

        return sourcesHeads;
    }

    public BaseFragment getSpotifyPlaylistsFragment() {
        return mSpotifyPlaylistsFragment;
    }

    public void setSpotifyPlaylistsFragment(BaseFragment mSpotifyPlaylistsFragment) {
        this.mSpotifyPlaylistsFragment = mSpotifyPlaylistsFragment;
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

    /**
     * Any exception while clearing is swallowed; myPlaylistData, items and the paging counters
     * keep their values.
     */
    public void destroy() {
        try {
            setListener(null);
            setPlaylistController(null);
            setSpotifyPlaylistsFragment(null);
            playlistsData = null;
            spotifyDataSource = null;
        } catch (Exception e) {}
    }

    /**
     * Callers advance this counter themselves; getPage does not read it and takes the page number
     * as an argument.
     */
    public void increasePage() {
        currentPage++;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalResults() {
        return totalResults;
    }

    public void setTotalResults(int totalResults) {
        this.totalResults = totalResults;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * After the cap and empty-page checks, more pages are assumed only when the latest page is
     * non-empty and its size is a multiple of 50. A page of 50 returns false, while a page of 37
     * returns true, as does having no paged data yet.
     */
    public boolean isLastPage() {
        // Load at most MAX_PAGES pages
        if(lastPage || currentPage >= MAX_PAGES) {
            return true;
        }

        if(myPlaylistData != null
                && myPlaylistData.getValue() != null
                && myPlaylistData.getValue().getItems() != null
                && myPlaylistData.getValue().getItems().size() > 0
                && myPlaylistData.getValue().getItems().size() % DEFAULT_PAGE_SIZE == 0) {
            return false;
        }
        return true;
    }
}
