/*
 * Searches artists by term and publishes the first page of up to PAGE_SIZE matches as LiveData.
 * The class extends the track package's SearchDataSourceFactory and adds an mbid and listener
 * filter for tracks.
 */
package com.calretra.thundernote.repository.datasource.artist;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.model.artists.search.Artist;
import com.calretra.thundernote.model.artists.search.ArtistsResult;
import com.calretra.thundernote.model.tracks.search.Track;
import com.calretra.thundernote.repository.RetrofitClient;
import com.calretra.thundernote.repository.Webservice;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchDataSource extends com.calretra.thundernote.repository.datasource.track.SearchDataSourceFactory {

    private static final int FIRST_PAGE = 1;
    public static final int PAGE_SIZE = 50;
    private static String TAG = SearchDataSource.class.getCanonicalName();


    /**
     * Sets the unfiltered artist list only when the body, its results and its artist matches are
     * all present. Otherwise, and on failure, the LiveData receives no value.
     */
    public MutableLiveData<List<Artist>> getSearchArtist(String term) {

        MutableLiveData<List<Artist>> artistsData = new MutableLiveData<>();

        Call<ArtistsResult> call =
                RetrofitClient.getInstance()
                        .create(Webservice.class)
                        .findArtists("artist.search", term, FIRST_PAGE, PAGE_SIZE);

        call.enqueue(new Callback<ArtistsResult>() {
            @Override
            public void onResponse(Call<ArtistsResult> call, Response<ArtistsResult> response) {
                if (response.body() != null && response.body().getResults() != null
                        && response.body().getResults().getArtistmatches() != null) {
                    List<Artist> artist = response.body().getResults().getArtistmatches().getArtist();
                    artistsData.setValue(artist);
                }

            }

            @Override
            public void onFailure(Call<ArtistsResult> call, Throwable t) {
                Log.e(TAG, "no artist chart");
            }
        });
        return artistsData;
    }


    /**
     * Keeps a track when it has a non-null, non-empty mbid, or else when its listener count
     * exceeds AppConfig.LIMIT_LISTERS_TRACKS_FOR_VALID. The count is parsed only for tracks
     * lacking an mbid, where a non-numeric value throws NumberFormatException.
     */
    private List<Track> purgingTracks(List<Track> mInfoArtData) {

        List<Track> lToReturn = new ArrayList<>();

        for (Track a : mInfoArtData) {
            if ((a.getMbid() != null && !"".equals(a.getMbid())) || Integer.parseInt(a.getListeners()) > AppConfig.LIMIT_LISTERS_TRACKS_FOR_VALID) {
                lToReturn.add(a);
            }
        }
        return lToReturn;
    }
}
