/*
 * Fetches an artist's top tracks from the Retrofit web service, either asynchronously through
 * LiveData or synchronously with execute. Each path filters the tracks with purgingTracks and
 * stores the unfiltered list in PlaybackQueue's temporary browser list. purgingTracks changes the
 * Track objects themselves. As a result, the tracks it keeps also reach the queue with their url
 * and image already cleared.
 */
package com.calretra.thundernote.repository.datasource.track;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.model.artists.toptracks.TopTracksResult;
import com.calretra.thundernote.model.artists.toptracks.Track;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.repository.RetrofitClient;
import com.calretra.thundernote.repository.Webservice;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopTracksDataSource extends TopTracksDataSourceFactory {

    private static final int FIRST_PAGE = 1;
    public static final int PAGE_SIZE = 50;
    private static String TAG = "com.calretra.thundernote.repository.datasource.track.TopTracksDataSource";

    public TopTracksDataSource() {
    }

    /**
     * Requests page 1 with PAGE_SIZE entries. The LiveData stays empty on a failure or an empty
     * body.
     */
    public MutableLiveData<List<Track>> getTopTracks(String term) {
        final MutableLiveData<List<Track>> tracksData = new MutableLiveData<>();
        RetrofitClient.getInstance().create(Webservice.class).findTopTracksArtist("artist.gettoptracks", term, FIRST_PAGE, PAGE_SIZE).enqueue(new Callback<TopTracksResult>() {
            @Override
            public void onResponse(Call<TopTracksResult> call, Response<TopTracksResult> response) {
                if (response.body() != null) {
                    List<Track> tracks = purgingTracks(response.body().getToptracks().getTrack());
                    PlaybackQueue.setPlayListBrowserTemp(response.body().getToptracks().getTrack(),null);
                    tracksData.setValue(tracks);
                }
            }

            @Override
            public void onFailure(Call<TopTracksResult> call, Throwable t) {
                Log.e(TAG, "no artist chart");

            }
        });

        return tracksData;
    }

    /**
     * This call blocks, so run it off the main thread. It uses the searchMusicByArtist endpoint
     * and returns null on an empty body or any exception.
     */
    public List<Track> searchMusicByArtist(String artistName) {
        Call<TopTracksResult> call = RetrofitClient.getInstance().create(Webservice.class).searchMusicByArtist("artist.gettoptracks", artistName, FIRST_PAGE, PAGE_SIZE);
        try {
            Response<TopTracksResult> response = call.execute();
            if (response.body() != null) {
                List<Track> tracks = purgingTracks(response.body().getToptracks().getTrack());
                PlaybackQueue.setPlayListBrowserTemp(response.body().getToptracks().getTrack(),null);
                return tracks;
            }
        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * Works like the asynchronous getTopTracks but blocks, lets the caller choose the page size
     * and still fetches page 1.
     */
    public List<Track> getTopTracksSync(String term, int pageSize) {
        Call<TopTracksResult> call = RetrofitClient.getInstance().create(Webservice.class).findTopTracksArtist("artist.gettoptracks", term, FIRST_PAGE, pageSize);
        try {
            Response<TopTracksResult> response = call.execute();
            if (response.body() != null) {
                List<Track> tracks = purgingTracks(response.body().getToptracks().getTrack());
                PlaybackQueue.setPlayListBrowserTemp(response.body().getToptracks().getTrack(), null);
                return tracks;
            }
        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * Keeps a track when its mbid is non-empty or its parsed listener count exceeds
     * AppConfig.LIMIT_LISTERS_TRACKS_FOR_VALID. listeners is parsed only when the mbid test fails.
     */
    private List<Track> purgingTracks(List<Track> tracks) {
        List<Track> tracksFilter = new ArrayList<>();
        for (Track track : tracks) {
            if ((track.getMbid() != null && !"".equals(track.getMbid())) || Integer.parseInt(track.getListeners()) > AppConfig.LIMIT_LISTERS_TRACKS_FOR_VALID) {
                // Clears the track url, image and artist url on each kept track. Because of the
                // catch, a failure here, such as a null artist, still lets the track be added, and
                // any fields cleared before the failure stay cleared.
                try {
                    track.setUrl(null);
                    track.setImage(null);
                    track.getArtist().setUrl(null);
                } catch (Exception ignored) {

                }
                tracksFilter.add(track);
            }
        }
        return tracksFilter;
    }
}
