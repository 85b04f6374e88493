/*
 * Builds an artist's list of top albums, filtered by track count. An asynchronous top-albums
 * request supplies the candidates. A worker thread then calls InfoAlbumDataSource.infoAlbumPreview
 * for each candidate in turn, making one blocking request per album. Albums that pass are stamped
 * with their track count, and the result is posted to the LiveData that getTopAlbums returned at
 * once. The whole list arrives in a single postValue, only after every preview request has
 * finished.
 */
package com.calretra.thundernote.repository.datasource.album;

import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.model.artists.topalbums.Album;
import com.calretra.thundernote.model.artists.topalbums.TopAlbumsResult;
import com.calretra.thundernote.repository.RetrofitClient;
import com.calretra.thundernote.repository.Webservice;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopAlbumsDataSource extends TopAlbumsDataSourceFactory {

    private static final int FIRST_PAGE = 1;
    public static final int PAGE_SIZE = 50;
    private static String TAG = TopAlbumsDataSource.class.getName();

    public MutableLiveData<List<Album>> getTopAlbums(String term){
        final MutableLiveData<List<Album>> artistsData = new MutableLiveData<>();
        final Webservice artistService = RetrofitClient.getInstance().create(Webservice.class);
        // Asks for LIMIT_ALBUMS_SEARCH albums, not PAGE_SIZE.
        Call<TopAlbumsResult> call = artistService.findTopAlbumsArtist("artist.gettopalbums", term, FIRST_PAGE, AppConfig.LIMIT_ALBUMS_SEARCH);
        call.enqueue(new Callback<TopAlbumsResult>() {
            @Override
            public void onResponse(Call<TopAlbumsResult> call, Response<TopAlbumsResult> response) {
                // With a null body, nothing is ever posted. With a body, a value is always posted
                // later, even an empty list when no album passes.
                if(null != response.body()) {
                    List<Album> albumList = response.body().getTopalbums().getAlbum();
                    // The previews are fetched on a worker thread, not on the callback's main
                    // thread, and the result is posted back.
                    new Thread(() -> {
                    // Accepted albums are added in the same order as they appear in the top-albums
                    // list.
                    List<Album> albumListPreview = new ArrayList<>();
                    if(null != albumList && albumList.size() > 0){

                        // the album previews below are fetched synchronously on this thread
                        if (android.os.Build.VERSION.SDK_INT > 9)
                        {
                            // Relaxes StrictMode for the blocking network calls below. A thread
                            // policy is per thread, so this applies to the worker thread only.
                            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                            StrictMode.setThreadPolicy(policy);
                        }
                        InfoAlbumDataSource dataSourceAlbum = InfoAlbumDataSourceFactory.getDataSource();

                            // The requests run one after another, so N candidates cost N
                            // sequential round trips before anything is posted.
                            for(Album album : albumList) {

                                // Albums whose artist name is null, empty or the literal text
                                // "null" are skipped without making a request.
                                if(null != album && !"".equals(album) && !"null".equals(album)
                                        && null != album.getArtist() && null != album.getArtist().getName()
                                        && !"".equals(album.getArtist().getName()) && !"null".equals(album.getArtist().getName())) {
                                    try {
                                        // The preview is looked up by the artist name and album
                                        // name exactly as the top-albums list returned them.
                                        com.calretra.thundernote.model.album.info.Album albumPreview = dataSourceAlbum.infoAlbumPreview(album.getArtist().getName(), album.getName());
                                        // only albums with more than five tracks are kept
                                        if(null != albumPreview  && albumPreview.getTracks().getTrack().size() > 0 && albumPreview.getTracks().getTrack().size() > 5) {
                                            // For example, previews with 12, 5 and 0 tracks let
                                            // only the first album through. That album gets
                                            // trackNumbers 12, while 5 fails the greater-than-five
                                            // test.
                                            album.setTrackNumbers(albumPreview.getTracks().getTrack().size());
                                            albumListPreview.add(album);
                                        }
                                    } catch (Exception e) {
                                        // A failed preview drops only that one album, and the loop
                                        // continues with the next candidate.
                                        e.printStackTrace();
                                    }
                                }
                            }
                    }
                    // postValue is required here because this runs on the worker thread, where
                    // LiveData.setValue would throw.
                    artistsData.postValue(albumListPreview);
                    }).start();
                }
            }

            @Override
            public void onFailure(Call<TopAlbumsResult> call, Throwable t) {
                // A failed request only logs, and the LiveData never receives a value.
                Log.e(TAG, "no artist chart");
            }
        });

        return artistsData;
    }
}
