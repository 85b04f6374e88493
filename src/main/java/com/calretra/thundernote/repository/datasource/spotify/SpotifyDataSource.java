/*
 * Wraps Spotify Web API calls made through the shared Retrofit client, each sent with an
 * authorization header built from the caller's token. Every public method except getMeSync
 * enqueues its call and returns a MutableLiveData at once, which the Retrofit callback fills
 * later. Network failures only log, so the LiveData gets no value in that case. getMeSync is the
 * blocking variant and returns its result directly. getTracks also gathers later pages of a
 * playlist on a worker thread before it publishes the list. Instances come from the inherited
 * static getDataSource.
 */
package com.calretra.thundernote.repository.datasource.spotify;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.model.spotify.FeaturePlaylists;
import com.calretra.thundernote.model.spotify.SpotifyPlaylists;
import com.calretra.thundernote.model.spotify.browser.BrowserCategory;
import com.calretra.thundernote.model.spotify.profile.Profile;
import com.calretra.thundernote.model.spotify.track.SpotifyTracks;
import com.calretra.thundernote.repository.RetrofitClientSpotify;
import com.calretra.thundernote.repository.WebServiceSpotify;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpotifyDataSource extends SpotifyDataSourceFactory{

    /**
     * Log tag for all callbacks; the canonical name is the fully qualified class name.
     */
    private static String TAG = SpotifyDataSource.class.getCanonicalName();


    /**
     * Requests the profile for the given token asynchronously. The returned LiveData receives a
     * value only on a successful response. HTTP errors and network failures leave it unset.
     */
    public MutableLiveData<Profile> getMe(String token) {
        final MutableLiveData<Profile> profile = new MutableLiveData<>();
        RetrofitClientSpotify
                .getInstance()
                .create(WebServiceSpotify.class)
                .getMe(buildAccessHeader(token))
                .enqueue(new Callback<Profile>() {
                    @Override
                    public void onResponse(Call<Profile> call, Response<Profile> response) {
                        if (response.isSuccessful()) {
                            // setValue is allowed here because Retrofit on Android delivers
                            // callbacks on the main thread.
                            profile.setValue(response.body());
                        }
                    }
                    @Override
                    public void onFailure(Call<Profile> call, Throwable t) {
                        Log.e(TAG, "no playlists");
                    }
                });
        return profile;
    }

    /**
     * Blocking variant of getMe: execute() runs the request on the calling thread, so it must not
     * be called from the main thread. Any exception gives null. A non-successful HTTP response
     * also gives null, because Retrofit's body() is null then.
     */
    public Profile getMeSync(String token) {
        Call<Profile> call = RetrofitClientSpotify
                .getInstance()
                .create(WebServiceSpotify.class)
                .getMe(buildAccessHeader(token));
        try {
            return call.execute().body();
        }catch (Exception e)  {
            return null;
        }
    }

    /**
     * page and limit are passed straight to the service call. Unlike the other async methods, this
     * one also publishes a value for a 401 response.
     */
    public MutableLiveData<SpotifyPlaylists> getMyPlaylists(String token, int page, int limit) {
        final MutableLiveData<SpotifyPlaylists> playlists = new MutableLiveData<>();
        RetrofitClientSpotify
                .getInstance()
                .create(WebServiceSpotify.class)
                .getMyPlaylits(buildAccessHeader(token), page, limit)
                .enqueue(new Callback<SpotifyPlaylists>() {
                    @Override
                    public void onResponse(Call<SpotifyPlaylists> call, Response<SpotifyPlaylists> response) {
                        if (response.isSuccessful()) {
                            playlists.setValue(response.body());
                        }else if (response.code() == 401) {  // Unauthorized
                            // On 401 a placeholder with total -1 is published, so the caller can
                            // tell a rejected token apart from a real page. Other error codes
                            // publish nothing.
                            SpotifyPlaylists spotifyPlaylists = new SpotifyPlaylists();
                            spotifyPlaylists.setTotal(-1);
                            playlists.setValue(spotifyPlaylists);
                        }
                    }
                    @Override
                    public void onFailure(Call<SpotifyPlaylists> call, Throwable t) {
                        Log.e(TAG, "no playlists");
                    }
                });
        return playlists;
    }

    /**
     * Loads a playlist's tracks. The first page comes from one of two endpoints, chosen by
     * cacheable, and further pages are fetched afterwards, as the loop below shows.
     */
    public MutableLiveData<SpotifyTracks> getTracks(String token, String playlistId, boolean cacheable) {
        final MutableLiveData<SpotifyTracks> tracksData = new MutableLiveData<>();


        WebServiceSpotify webServiceSpotify = RetrofitClientSpotify
                .getInstance()
                .create(WebServiceSpotify.class);

        // cacheable selects the paged getTracks call at offset 0 with 100 items. Otherwise
        // getMyTracks is called with no paging arguments.
        Call<SpotifyTracks> call = (cacheable) ?
                webServiceSpotify
                        .getTracks(buildAccessHeader(token), playlistId, 0, 100) :
                webServiceSpotify.getMyTracks(buildAccessHeader(token), playlistId);



        call.enqueue(new Callback<SpotifyTracks>() {
                @Override
                public void onResponse(Call<SpotifyTracks> call, Response<SpotifyTracks> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            SpotifyTracks tracks = response.body();
                            // A total of 100 or more means more pages may exist. Extra pages
                            // always go through getTracks, 100 at a time, whichever call fetched
                            // the first page. They are fetched on a worker thread, not on the
                            // callback's main thread, and the list is posted from there.
                            new Thread(() -> {
                            // The decision uses the total reported by the first response, and that
                            // total stays on the posted object.
                            if (response.body().getTotal() >= 100) {
                                boolean retry = true;
                                // Paging starts right after the first 100 items.
                                int offset = 100;
                                while (retry)   {
                                    try {
                                        // execute() blocks the worker thread until the page
                                        // arrives.
                                        Response<SpotifyTracks> r = webServiceSpotify
                                                .getTracks(buildAccessHeader(token), playlistId, offset, 100)
                                                .execute();

                                        if (r.body() != null) {
                                            // Later items are appended to the first response's
                                            // list, so that one object ends up holding every page.
                                            tracks.getItems().addAll(r.body().getItems());
                                            // Stop on a short page or once offset 200 has been
                                            // fetched, so at most two extra pages are added.
                                            // Example: total 250 fetches offset 100 (100 items,
                                            // continue), then offset 200 (50 items, stop), giving
                                            // 250 items. Total 450 stops after offset 200 with 300
                                            // items.
                                            if (r.body() == null || (r.body().getItems().size() < 100 || offset >= 200)) {
                                                retry = false;
                                            }else {
                                                offset+=100;
                                            }
                                        }else{
                                            retry = false;
                                        }

                                    }catch (Exception e)    {
                                        // Any exception ends paging. The pages gathered so far are
                                        // still posted below.
                                        retry = false;
                                    }
                                }
                            }
                            // postValue is required here because setValue would throw when called
                            // off the main thread.
                            tracksData.postValue(tracks);
                            }).start();
                        }else {
                            // A successful response with no body publishes null. HTTP errors
                            // publish nothing at all.
                            tracksData.setValue(null);
                        }
                    }
                }

                @Override
                public void onFailure(Call<SpotifyTracks> call, Throwable t) {
                    Log.e(TAG, "no tracks");
                }
            });
        return tracksData;
    }

    /**
     * Same pattern as getMe: the four filters are passed through unchanged, and the value is set
     * only on a successful response.
     */
    public MutableLiveData<FeaturePlaylists> getFeaturesPlaylits(String token, String country, String locale, Integer offset, Integer limit) {
        final MutableLiveData<FeaturePlaylists> playlists = new MutableLiveData<>();
        RetrofitClientSpotify
                .getInstance()
                .create(WebServiceSpotify.class)
                .getFeaturesPlaylists(buildAccessHeader(token), country, locale, offset, limit)
                .enqueue(new Callback<FeaturePlaylists>() {
                    @Override
                    public void onResponse(Call<FeaturePlaylists> call, Response<FeaturePlaylists> response) {
                        if (response.isSuccessful()) {
                            playlists.setValue(response.body());
                        }
                    }
                    @Override
                    public void onFailure(Call<FeaturePlaylists> call, Throwable t) {
                        Log.e(TAG, "no feature playlists");
                    }
                });
        return playlists;
    }

    /**
     * Same pattern as getFeaturesPlaylits, returning the category listing. Failures leave the
     * LiveData unset.
     */
    public MutableLiveData<BrowserCategory> getBrowseCategories(String token, String country, String locale, Integer offset, Integer limit) {
        final MutableLiveData<BrowserCategory> categories = new MutableLiveData<>();
        RetrofitClientSpotify
                .getInstance()
                .create(WebServiceSpotify.class)
                .getBrowseCategories(buildAccessHeader(token), country, locale, offset, limit)
                .enqueue(new Callback<BrowserCategory>() {
                    @Override
                    public void onResponse(Call<BrowserCategory> call, Response<BrowserCategory> response) {
                        if (response.isSuccessful()) {
                            categories.setValue(response.body());
                        }
                    }
                    @Override
                    public void onFailure(Call<BrowserCategory> call, Throwable t) {
                        Log.e(TAG, "no feature playlists");
                    }
                });
        return categories;
    }

    /**
     * Playlists of one category; the category id is passed before the country, locale, offset and
     * limit filters.
     */
    public MutableLiveData<FeaturePlaylists> getCategoryPlaylists(String token, String category, String country, String locale, Integer offset, Integer limit) {
        final MutableLiveData<FeaturePlaylists> playlists = new MutableLiveData<>();
        RetrofitClientSpotify
                .getInstance()
                .create(WebServiceSpotify.class)
                .getCategoryPlaylists(buildAccessHeader(token), category, country, locale, offset, limit)
                .enqueue(new Callback<FeaturePlaylists>() {
                    @Override
                    public void onResponse(Call<FeaturePlaylists> call, Response<FeaturePlaylists> response) {
                        if (response.isSuccessful()) {
                            playlists.setValue(response.body());
                        }
                    }
                    @Override
                    public void onFailure(Call<FeaturePlaylists> call, Throwable t) {
                        Log.e(TAG, "no feature playlists");
                    }
                });
        return playlists;
    }

    /**
     * The search type is fixed to "playlist", and the result is parsed into the same
     * FeaturePlaylists model as the featured list.
     */
    public MutableLiveData<FeaturePlaylists> searchPlaylists(String token, String term, Integer offset, Integer limit) {
        final MutableLiveData<FeaturePlaylists> playlists = new MutableLiveData<>();
        RetrofitClientSpotify
                .getInstance()
                .create(WebServiceSpotify.class)
                .searchPlaylists(buildAccessHeader(token),term, "playlist", offset, limit)
                .enqueue(new Callback<FeaturePlaylists>() {
                    @Override
                    public void onResponse(Call<FeaturePlaylists> call, Response<FeaturePlaylists> response) {
                        if (response.isSuccessful()) {
                            playlists.setValue(response.body());
                        }
                    }
                    @Override
                    public void onFailure(Call<FeaturePlaylists> call, Throwable t) {
                        Log.e(TAG, "no feature playlists");
                    }
                });
        return playlists;
    }

    /**
     * Builds the authorization value. A null token yields the text "Bearer null", since Java
     * string concatenation converts null to that text.
     */
    private static String buildAccessHeader(String token) {
        return "Bearer " + token;
    }
}
