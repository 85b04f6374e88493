/*
 * Runs an asynchronous album search for the first page of results, with the size set by the
 * caller's limit. It exposes the full response body through a LiveData that is returned
 * immediately.
 */
package com.calretra.thundernote.repository.datasource.album;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.model.album.search.AlbumsResult;
import com.calretra.thundernote.repository.RetrofitClient;
import com.calretra.thundernote.repository.Webservice;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainSearchDataSource {

    final String TAG = MainSearchDataSource.class.getName();

    public MutableLiveData<AlbumsResult> getAlbums(final String name, int limit){
        final MutableLiveData<AlbumsResult> infoArtData = new MutableLiveData<>();
        final Webservice artistService = RetrofitClient.getInstance().create(Webservice.class);
        Call<AlbumsResult> call = artistService.findAlbums("album.search", name, 1, limit);
        call.enqueue(new Callback<AlbumsResult>() {
            @Override
            public void onResponse(Call<AlbumsResult> call, Response<AlbumsResult> response) {
                // A value is set only when a body arrives. A null body or a failed request leaves
                // the LiveData without a value.
                if(null != response.body()) {
                    infoArtData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<AlbumsResult> call, Throwable t) {
                // The error is logged only when the name, the throwable and its message are all
                // present, so a failure without a message is silent.
                if(null != name && null != t && null != t.getMessage()) {
                    Log.e(TAG, "no info for track name: " + name + ", e: " + t.getMessage().toString());
                }
            }
        });
        return infoArtData;
    }
}
