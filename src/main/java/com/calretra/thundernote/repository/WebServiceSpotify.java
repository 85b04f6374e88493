/*
 * Declares Spotify Web API calls for featured, category, own and searched playlists, their tracks,
 * browse categories and the current profile. Every method takes the complete Authorization header
 * value from the caller, so token format and refresh are handled outside this interface. Paging
 * uses boxed Integer offset and limit; Retrofit omits a query parameter whose argument is null, so
 * passing null leaves the server defaults in place.
 */
package com.calretra.thundernote.repository;

import com.calretra.thundernote.model.spotify.FeaturePlaylists;
import com.calretra.thundernote.model.spotify.SpotifyPlaylists;
import com.calretra.thundernote.model.spotify.browser.BrowserCategory;
import com.calretra.thundernote.model.spotify.profile.Profile;
import com.calretra.thundernote.model.spotify.track.SpotifyTracks;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WebServiceSpotify {

    /**
     * country and locale are optional in the same way: a null argument drops that parameter.
     */
    @GET("v1/browse/featured-playlists")
    Call<FeaturePlaylists> getFeaturesPlaylists(@Header("Authorization") String authorization,
                                                @Query("country") String country,
                                                @Query("locale") String locale,
                                                @Query("offset") Integer offset,
                                                @Query("limit") Integer limit);

    /**
     * The no-cache header asks caches not to reuse this response, so playlists the user has just
     * changed are fetched fresh.
     */
    @GET("v1/me/playlists")
    @Headers("Cache-Control: no-cache, no-store, must-revalidate")
    Call<SpotifyPlaylists> getMyPlaylits(@Header("Authorization") String authorization,
                                         @Query("offset") Integer offset,
                                         @Query("limit") Integer limit);

    /**
     * Same path as getTracks, but with no paging arguments and with caching disabled, so the
     * server picks the page size.
     */
    @GET("v1/playlists/{playlist_id}/tracks")
    @Headers("Cache-Control: no-cache, no-store, must-revalidate")
    Call<SpotifyTracks> getMyTracks(@Header("Authorization") String authorization,
                                    @Path(value = "playlist_id") String playlistId);

    @GET("v1/playlists/{playlist_id}/tracks")
    Call<SpotifyTracks> getTracks(@Header("Authorization") String authorization,
                                  @Path(value = "playlist_id") String playlistId,
                                  @Query(value = "offset") Integer offset,
                                  @Query(value = "limit") Integer limit);

    /**
     * A category id from this response feeds getCategoryPlaylists.
     */
    @GET("v1/browse/categories")
    Call<BrowserCategory> getBrowseCategories(@Header("Authorization") String authorization,
                                              @Query(value = "country") String country,
                                              @Query(value = "locale") String locale,
                                              @Query("offset") Integer offset,
                                              @Query("limit") Integer limit);

    @GET("v1/me")
    @Headers("Cache-Control: no-cache, no-store, must-revalidate")
    Call<Profile> getMe(@Header("Authorization") String authorization);

    /**
     * Returns the same FeaturePlaylists model as getFeaturesPlaylists, so one parser serves both
     * responses.
     */
    @GET("v1/browse/categories/{category_id}/playlists")
    Call<FeaturePlaylists> getCategoryPlaylists(@Header("Authorization") String authorization,
                                                @Path(value = "category_id") String categoryId,
                                                @Query(value = "country") String country,
                                                @Query(value = "locale") String locale,
                                                @Query("offset") Integer offset,
                                                @Query("limit") Integer limit);

    /**
     * type is passed through as given; the result is always parsed as FeaturePlaylists, so a type
     * other than playlist leaves the playlist fields unfilled.
     */
    @GET("v1/search")
    Call<FeaturePlaylists> searchPlaylists(@Header("Authorization") String authorization,
                                                @Query(value = "q") String q,
                                                @Query(value = "type") String type,
                                                @Query("offset") Integer offset,
                                                @Query("limit") Integer limit);
 
}
