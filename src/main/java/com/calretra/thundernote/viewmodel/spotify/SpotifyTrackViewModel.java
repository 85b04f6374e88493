/*
 * Converts the tracks of a Spotify playlist into app Track objects and hands them to the UI in
 * fixed-size pages. getTracks must run first, because it stores the LiveData that populateTracks
 * reads. Once that LiveData holds a value, initDraw fills the inherited tracks list, updates the
 * bound properties and draws the first track's cover through the base fragment. getPage slices
 * tracks by pageSize and posts the slice to mPageData, while callers move currentPage and
 * isLoading with increasePage and setLoading. unBinding drops the listener, controller, fragment,
 * page LiveData and list.
 */
package com.calretra.thundernote.viewmodel.spotify;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.BR;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.controller.PlaylistController;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.model.spotify.track.Item;
import com.calretra.thundernote.model.spotify.track.SpotifyTracks;
import com.calretra.thundernote.repository.datasource.spotify.SpotifyDataSource;
import com.calretra.thundernote.repository.datasource.spotify.SpotifyDataSourceFactory;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.spotify.PlaylistFragment;
import com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel;

import java.util.ArrayList;
import java.util.List;

public class SpotifyTrackViewModel extends BasePlaylistViewModel {

    private static final String TAG = SpotifyTrackViewModel.class.getCanonicalName();

    private static int DEFAULT_PAGE_SIZE = 16;
    private SpotifyDataSource spotifyDataSource;

    /**
     * Null until getTracks runs; populateTracks treats a null field or an empty value as no
     * tracks.
     */
    public MutableLiveData<SpotifyTracks> mTracksData;
    public MutableLiveData<List<Track>> mPageData = new MutableLiveData<>();
    private boolean isLoading;
    private int currentPage;
    private int totalPages;
    /**
     * Tracks per page; getTotalPages divides by it, so it must stay above zero.
     */
    private int pageSize = DEFAULT_PAGE_SIZE;
    private int totalResults;

    public SpotifyTrackViewModel(Application application) {
        super(application);
    }

    /**
     * Each call replaces mTracksData with a new LiveData object, so observers attached to the
     * previous object do not receive the new playlist's data.
     */
    public void getTracks(String authToken, String playlistId, boolean cacheable) {
        spotifyDataSource = SpotifyDataSourceFactory.getDataSource();
        mController = PlaylistController.getInstance();
        mTracksData = spotifyDataSource.getTracks(authToken, playlistId, cacheable);
    }

    /**
     * The slice is [pageNumber * pageSize, min(that + pageSize, total)); with 40 tracks and 16 per
     * page, page 2 gives subList(32, 40). pageNumber must stay below getTotalPages(), or the start
     * passes the end and subList throws.
     */
    public void getPage(int pageNumber) {
        int from = calculateStartOffset(pageNumber);
        int to = calculateEndOffset(pageNumber);
        if (to != -1) {
            List<Track> pageTracks = tracks.subList(from, to);

            // The loading flag is cleared before the page is posted, so isLoading() reports the
            // request as finished when observers receive it.
            isLoading = false;
            mPageData.setValue(pageTracks);
        }
    }

    /**
     * The steps run in this order because the count, the status and renderCover all read the
     * tracks list built on the first line; with no data the list is empty and no cover is drawn.
     */
    public void initDraw() {
        tracks = populateTracks();
        setTracks();
        setTracksNumber();
        setStatusVisible(false);
        setStatus("");
        setOnlineAvailable();

        renderCover();
    }

    /**
     * Builds one Track per item that has a non-null track, skipping the rest. The artist is the
     * first artist's name, or an empty string when there are no artists.
     */
    public List<Track> populateTracks() {
        List<Track> results = new ArrayList<>();

        if ((mTracksData != null && mTracksData.getValue() != null) && (mTracksData.getValue().getItems() != null) &&
                (mTracksData.getValue().getItems().size() > 0)) {
            for (Item item : mTracksData.getValue().getItems()) {
                Track track = new Track();
                String title;
                String artist = "";
                String cover = null;
                String largeCover = null;
                if (item != null && item.getTrack() != null) {
                    title = item.getTrack().getName();
                    if (item.getTrack().getArtists() != null && item.getTrack().getArtists().size() > 0) {
                        artist = item.getTrack().getArtists().get(0).getName();
                    }

                    // Cover choice by image count: 1 image gives cover image 0 and no large cover;
                    // 2 give image 1 for both; 3 give cover image 2 and large image 1. More than 3
                    // give cover image 0 and large image 1, because the earlier step has already
                    // moved cover to image 1.
                    if (item.getTrack().getAlbum().getImages() != null) {
                        if (item.getTrack().getAlbum().getImages().size() > 0) {
                            cover = item.getTrack().getAlbum().getImages().get(0).getUrl();
                        }
                        if (item.getTrack().getAlbum().getImages() != null && item.getTrack().getAlbum().getImages().size() > 1) {
                            cover = item.getTrack().getAlbum().getImages().get(1).getUrl();
                        }
                        if (item.getTrack().getAlbum().getImages().size() == 3) {
                            cover = item.getTrack().getAlbum().getImages().get(2).getUrl();
                            largeCover = item.getTrack().getAlbum().getImages().get(1).getUrl();
                        } else if (item.getTrack().getAlbum().getImages().size() == 2) {
                            cover = item.getTrack().getAlbum().getImages().get(1).getUrl();
                            largeCover = item.getTrack().getAlbum().getImages().get(1).getUrl();
                        } else if (item.getTrack().getAlbum().getImages().size() > 3) {
                            // more than three images: first one as cover, second one as large cover
                            largeCover = cover;
                            cover = item.getTrack().getAlbum().getImages().get(0).getUrl();
                        }
                    }

                    track.setCover(cover);
                    track.setLargeCover(largeCover);
                    track.setTitle(title);
                    track.setArtist(artist);

                    results.add(track);
                }

            }
        }
        return results;
    }


    /**
     * Rebuilds the list from mTracksData and tells data binding that BR.tracks changed.
     */
    public void setTracks() {
        this.tracks = populateTracks();
        notifyPropertyChanged(BR.tracks);
    }

    /**
     * Draws only when the inherited isNullTrack check reports that a track is present, so the
     * get(0) calls below have an element.
     */
    private void renderCover() {
        if (!isNullTrack()) {
            renderCover1();
        }
    }


    private void renderCover1() {
        // Both the artist and the title pass through AlertUtils.normalizeArtist before the
        // fragment draws the cover into slot 0.
        String artist_1 = AlertUtils.normalizeArtist(tracks.get(0).getArtist());
        String title_1 = AlertUtils.normalizeArtist(tracks.get(0).getTitle());
        setAvailableCover1(true);
        String cover = tracks.get(0).getCover();
        getBaseFragment().drawCover(artist_1, title_1, cover, 0);
    }


    public void showProgressbar() {
        setVisibleProgressBar(true);
        setVisibleProgressIndeterminate(true);
        setVisibleDownload(false);
    }

    public void hideProgressbar() {
        setVisibleProgressBar(false);
        setVisibleProcessedFiles(false);
    }


    public void setAvailableCover4(boolean availableCover4) {
        this.availableCover4 = availableCover4;
        notifyPropertyChanged(BR.availableCover4);
    }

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

    /**
     * With 40 tracks and 16 per page there are 3 pages, so page index 2 is the last; an empty list
     * gives 0 pages and compares currentPage against -1.
     */
    public boolean isLastPage() {
        return ((getTotalPages() - 1) == currentPage);
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * The count comes from the current tracks list, not from the totalResults field.
     */
    public int getTotalResults() {
        if (tracks != null) {
            return tracks.size();
        } else {
            return 0;
        }
    }

    public void setTotalResults(int totalResults) {
        this.totalResults = totalResults;
    }

    /**
     * Rounds up: 40 / 16 = 2, and 2 * 16 = 32 < 40, so the result is 3.
     */
    public int getTotalPages() {
        int pages = getTotalResults() / pageSize;
        return (pages * pageSize < getTotalResults()) ? pages + 1 : pages;
    }

    private int calculateStartOffset(int pageNumber) {
        return pageNumber * pageSize;
    }

    private int calculateEndOffset(int pageNumber) {
        int to = calculateStartOffset(pageNumber) + pageSize;
        return getTotalResults() < to ? getTotalResults() : to;
    }

    public void updateSourceProgress(int sourceProcessed, int totalFiles) {
        try {
            // The text is the waiting string resource followed by "(processed/total)", for example
            // "(3/10)"; any exception, such as a missing context, is logged and the update is
            // skipped.
            String processedString = SingleContext.context.getString(R.string.waiting) + " (" + sourceProcessed + "/" + totalFiles + ")";
            setProcessedFiles(processedString);
            setVisibleProcessedFiles(true);
            showProgressbar();
            setStatus("");
        } catch (Exception e) {
            AppUtils.dLog(TAG, "lost context");
        }
    }

    /**
     * After this call mPageData is null, so getPage must not be called until the model is set up
     * again.
     */
    public void unBinding() {
        setListener(null);
        setPlaylistController(null);
        setBaseFragment(null);
        mPageData = null;
        tracks = null;
    }

    @Override
    public void refreshListOffline() {

        // The call is forwarded only when the fragment is the Spotify PlaylistFragment; other
        // fragment types are ignored.
        if (getBaseFragment() == null) {
            return;
        }

        if (getBaseFragment() instanceof PlaylistFragment) {
            ((PlaylistFragment) mBaseFragment).refreshListOffline();
        }

    }

    /**
     * The position is passed on reduced by one, so 5 reaches the fragment as 4.
     */
    public void refreshDownloadFileOffline(int position) {
        if (getBaseFragment() == null) {
            return;
        }

        if (getBaseFragment() instanceof PlaylistFragment) {
            ((PlaylistFragment) mBaseFragment).refreshDownloadFileOffline(position - 1);
        }
    }


}
