/*
 * Searches tracks by title, optionally narrowed by artist, and looks up similar tracks, all
 * through the Retrofit web service. Search results are filtered by purgingTracks before they are
 * returned, while the unfiltered matches go to PlaybackQueue's temporary browser list.
 * getTopTracks is asynchronous and publishes through LiveData. The other methods call execute and
 * block the calling thread. Because the class extends SearchDataSourceFactory, the shared instance
 * can also be reached through this class's static getDataSource.
 */
package com.calretra.thundernote.repository.datasource.track;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.model.tracks.search.Track;
import com.calretra.thundernote.model.tracks.search.TracksResult;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.repository.RetrofitClient;
import com.calretra.thundernote.repository.Webservice;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchDataSource extends SearchDataSourceFactory {

    private static final int FIRST_PAGE = 1;
    public static final int PAGE_SIZE = 50;
    private static String TAG = "com.calretra.thundernote.repository.datasource.track.SearchDataSource";

    public SearchDataSource() {
    }

    /**
     * Returns an empty LiveData immediately. It is set only when the response carries a full
     * results-to-track chain, and a failure only logs.
     */
    public MutableLiveData<List<Track>> getTopTracks(String term) {
        final MutableLiveData<List<Track>> tracksData = new MutableLiveData<>();
        RetrofitClient.getInstance().create(Webservice.class).findTracks("track.search", term, FIRST_PAGE, PAGE_SIZE).enqueue(new Callback<TracksResult>() {
            @Override
            public void onResponse(Call<TracksResult> call, Response<TracksResult> response) {
                if (response != null && response.body() != null && response.body().getResults() != null && response.body().getResults().getTrackmatches() != null && response.body().getResults().getTrackmatches().getTrack() != null) {
                    List<Track> tracks = purgingTracks(response.body().getResults().getTrackmatches().getTrack());
                    // The queue gets the raw list while observers get the filtered one, so the two
                    // can differ in length.
                    PlaybackQueue.setPlayListBrowserTemp(response.body().getResults().getTrackmatches().getTrack(),null);
                    tracksData.setValue(tracks);
                }
            }

            @Override
            public void onFailure(Call<TracksResult> call, Throwable t) {
                Log.e(TAG, "no artist chart");

            }
        });

        return tracksData;
    }

    /**
     * This call blocks, so it must run off Android's main thread. An empty body yields null. Any
     * exception also yields null, including one from a null nested field after the body check.
     */
    public List<Track> searchMusicBySongTitle(String songTitle) {
        Call<TracksResult> call = RetrofitClient.getInstance().create(Webservice.class).findTracks("track.search", songTitle, FIRST_PAGE, PAGE_SIZE);
        try {
            Response<TracksResult> response = call.execute();
            if (response.body() != null) {
                List<Track> tracks = purgingTracks(response.body().getResults().getTrackmatches().getTrack());
                PlaybackQueue.setPlayListBrowserTemp(response.body().getResults().getTrackmatches().getTrack(),null);
                return tracks;
            }
        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * Works like the single-argument search, but also sends the artist title to narrow the query.
     */
    public List<Track> searchMusicBySongTitle(String songTitle, String artistTitle) {
        Call<TracksResult> call = RetrofitClient.getInstance().create(Webservice.class).findTracks("track.search", songTitle, artistTitle, FIRST_PAGE, PAGE_SIZE);
        try {
            Response<TracksResult> response = call.execute();
            if (response.body() != null) {
                List<Track> tracks = purgingTracks(response.body().getResults().getTrackmatches().getTrack());
                PlaybackQueue.setPlayListBrowserTemp(response.body().getResults().getTrackmatches().getTrack(),null);
                return tracks;
            }
        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * Keeps a track if it has a non-empty mbid, or otherwise if its listener count parses above
     * AppConfig.LIMIT_LISTERS_TRACKS_FOR_VALID. The || short-circuits, so listeners is parsed only
     * for tracks without an mbid. A non-numeric value then throws NumberFormatException. Example:
     * a track with mbid "" and listeners "120" is kept only when 120 exceeds the limit.
     */
    private List<Track> purgingTracks(List<Track> tracks) {
        List<Track> tracksFilter = new ArrayList<>();
        for (Track track : tracks) {
            if ((track.getMbid() != null && !"".equals(track.getMbid())) || Integer.parseInt(track.getListeners()) > AppConfig.LIMIT_LISTERS_TRACKS_FOR_VALID) {
                tracksFilter.add(track);
            }
        }
        return tracksFilter;
    }

    /**
     * Always asks for page 1 of similar tracks and returns them unfiltered. An empty body returns
     * null, and any exception is logged by message and also returns null.
     */
    public List<com.calretra.thundernote.model.tracks.similars.Track> findSimilarTracks(String artists, String title, int limit) {
        Call<com.calretra.thundernote.model.tracks.similars.TracksResult> call = RetrofitClient.getInstance().create(Webservice.class).similarTracks("track.getsimilar", artists, title, 1, limit);
        try {
            Response<com.calretra.thundernote.model.tracks.similars.TracksResult> response = call.execute();
            if (response.body() != null) {
                List<com.calretra.thundernote.model.tracks.similars.Track> tracks = response.body().getSimilartrack().getTracks();
                return tracks;
            }
        } catch (Exception e) {
            AppUtils.dLog(TAG, e.getMessage());
        }
        return null;
    }

    /**
     * Hands the similar tracks to PlaybackQueue together with min and source, and returns its
     * boolean. An empty body or any exception gives false.
     */
    public boolean addSimilarTracks(String artists, String title, Integer min, String source, int limit) {
        Call<com.calretra.thundernote.model.tracks.similars.TracksResult> call = RetrofitClient.getInstance().create(Webservice.class).similarTracks("track.getsimilar", artists, title, 1, limit);
        try {
            Response<com.calretra.thundernote.model.tracks.similars.TracksResult> response = call.execute();
            if (response.body() != null) {
                return PlaybackQueue.addSimilarsPlayListBrowser(response.body().getSimilartrack().getTracks(), null, min, source);
            }
        } catch (Exception e) {
            AppUtils.dLog(TAG, e.getMessage());
        }
        return false;
    }
}
