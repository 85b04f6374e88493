/*
 * Searches albums by a term asynchronously, asking for the first page of up to 50 results. It
 * publishes only the list of album matches, not the whole body, through a LiveData returned right
 * away.
 */
package com.calretra.thundernote.repository.datasource.album;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.model.album.search.Album;
import com.calretra.thundernote.model.album.search.AlbumsResult;
import com.calretra.thundernote.repository.RetrofitClient;
import com.calretra.thundernote.repository.Webservice;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchDataSource extends SearchDataSourceFactory{

    private static final int FIRST_PAGE = 1;
    /**
     * The page size is sent as the limit, so one search asks for at most 50 albums and never goes
     * past page 1.
     */
    public static final int PAGE_SIZE = 50;
    private static String TAG = SearchDataSource.class.getName();

    public MutableLiveData<List<Album>> getSearchAlbums(String term){
        final MutableLiveData<List<Album>> artistsData = new MutableLiveData<>();
        final Webservice artistService = RetrofitClient.getInstance().create(Webservice.class);
        Call<AlbumsResult> call = artistService.findAlbums("album.search", term, FIRST_PAGE, PAGE_SIZE);
        call.enqueue(new Callback<AlbumsResult>() {
            @Override
            public void onResponse(Call<AlbumsResult> call, Response<AlbumsResult> response) {
                // The results and album matches are null-checked before unwrapping. The album list
                // itself can still be null, and in that case null becomes the value.
                if(null != response.body() && response.body().getResults() != null
                        && response.body().getResults().getAlbummatches() != null) {
                    List<Album> albumList = response.body().getResults().getAlbummatches().getAlbum();
                    artistsData.setValue(albumList);
                }
            }

            @Override
            public void onFailure(Call<AlbumsResult> call, Throwable t) {
                // A failed request only logs, so observers receive no value.
                Log.e(TAG, "no album chart");
            }
        });

        return artistsData;
    }
}
