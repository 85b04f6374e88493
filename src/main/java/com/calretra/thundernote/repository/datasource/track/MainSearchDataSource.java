/*
 * Runs a paged track search against the Retrofit web service and publishes the result through
 * LiveData. getTracks returns an empty MutableLiveData at once and fills it later from the
 * enqueued callback. That callback also stores the raw matches in PlaybackQueue's temporary
 * browser list. Failures only log, so observers then receive no value.
 */
package com.calretra.thundernote.repository.datasource.track;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.model.tracks.search.TracksResult;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.repository.RetrofitClient;
import com.calretra.thundernote.repository.Webservice;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainSearchDataSource {

    final String TAG = MainSearchDataSource.class.getName();

    public MainSearchDataSource() {
    }

    /**
     * Always requests page 1, and limit sets how many matches the service is asked to return.
     */
    public MutableLiveData<TracksResult> getTracks(final String name, int limit) {
        final MutableLiveData<TracksResult> trackData = new MutableLiveData<>();
        RetrofitClient.getInstance().create(Webservice.class).findTracks("track.search", name, 1, limit).enqueue(new Callback<TracksResult>() {
            @Override
            public void onResponse(Call<TracksResult> call, Response<TracksResult> response) {
                // Every nested level is checked, so a partial body never reaches observers or the
                // playback queue.
                if (response.body() != null && response.body().getResults() != null && response.body().getResults().getTrackmatches() != null && response.body().getResults().getTrackmatches().getTrack() != null) {
                    trackData.setValue(response.body());
                    PlaybackQueue.setPlayListBrowserTemp(response.body().getResults().getTrackmatches().getTrack(), null);
                }
            }

            @Override
            public void onFailure(Call<TracksResult> call, Throwable t) {
                if (t != null && t.getMessage() != null) {
                    Log.e(TAG, "no info for track name: " + name + ", e: " + t.getMessage().toString());
                }
            }
        });
        return trackData;
    }

}
