/*
 * Runs an artist search for one page of results and publishes it as LiveData after dropping weak
 * matches. Artists with an empty mbid are kept only when their listener count exceeds
 * AppConfig.LIMIT_LISTERS_ARTISTS_FOR_VALID. The filtered list is written back into the response
 * object before that object is set on the LiveData.
 */
package com.calretra.thundernote.repository.datasource.artist;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.model.artists.search.Artist;
import com.calretra.thundernote.model.artists.search.ArtistsResult;
import com.calretra.thundernote.repository.RetrofitClient;
import com.calretra.thundernote.repository.Webservice;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainSearchDataSource {

    final String TAG = MainSearchDataSource.class.getName();

    /**
     * Requests page 1 with the given limit. A non-null body is set filtered when it carries artist
     * matches, and unfiltered otherwise. A failure is only logged, leaving the LiveData without a
     * value.
     */
    public MutableLiveData<ArtistsResult> getArtist(final String artist, final int limit) {

        MutableLiveData<ArtistsResult> infoArtData = new MutableLiveData<>();

        Call<ArtistsResult> call =
                RetrofitClient.getInstance()
                        .create(Webservice.class)
                        .findArtists("artist.search", artist, 1,
                                limit);

        call.enqueue(new Callback<ArtistsResult>() {
            @Override
            public void onResponse(Call<ArtistsResult> call, Response<ArtistsResult> response) {
                if (response.body() != null) {

                    final ArtistsResult mInfoArtData = response.body();
                    final List<Artist> lArtist = purgingArtists(mInfoArtData);
                    
                    if (mInfoArtData != null && mInfoArtData.getResults() != null && mInfoArtData.getResults().getArtistmatches() != null) {
                        mInfoArtData.getResults().getArtistmatches().setArtist(lArtist);
                    }
                    infoArtData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<ArtistsResult> call, Throwable t) {
                if (artist != null && t != null && t.getMessage() != null) {
                    Log.e(TAG, "no info for album: " + artist + ", e: " + t.getMessage().toString());
                }
            }
        });
        return infoArtData;
    }


    /**
     * An artist with a non-empty mbid is always kept, and a null mbid counts as non-empty. When
     * the mbid is empty, the artist needs more listeners than the threshold. Its listener string
     * is parsed only in that case, so a non-numeric value there throws NumberFormatException.
     * Without results or matches an empty list is returned.
     */
    private List<Artist> purgingArtists(ArtistsResult infoArtData) {

        List<Artist> lToReturn = new ArrayList<>();

        if (infoArtData.getResults() != null && infoArtData.getResults().getArtistmatches() != null) {
            for (Artist a : infoArtData.getResults().getArtistmatches().getArtist()) {
                if (("".equals(a.getMbid()) && Integer.parseInt(a.getListeners()) > AppConfig.LIMIT_LISTERS_ARTISTS_FOR_VALID) || !"".equals(a.getMbid())) {
                    lToReturn.add(a);
                }
            }
        }
        return lToReturn;
    }
}
