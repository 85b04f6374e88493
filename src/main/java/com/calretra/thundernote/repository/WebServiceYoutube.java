/*
 * Declares YouTube Data API search and video-detail calls plus a suggestion call whose JSON is
 * left untyped. The API key is a method argument, not added by an interceptor.
 */
package com.calretra.thundernote.repository;

import com.calretra.thundernote.model.youtube.YoutubeResult;
import com.calretra.thundernote.model.youtube.details.DetailsResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface WebServiceYoutube {
    /**
     * Caching is disabled here, so paging with pageToken always hits the server.
     */
    @GET("youtube/v3/search")
    @Headers("Cache-Control: no-cache, no-store, must-revalidate")
    Call<YoutubeResult> search(@Query("part") String part,
                               @Query("maxResults") int max,
                               @Query("relevance") String relevance,
                               @Query("pageToken") String nextPage,
                               @Query("q") String query,
                               @Query("regionCode") String regionCode,
                               @Query("type") String type,
                               @Query("key") String key);

    @GET("youtube/v3/videos")
    Call<DetailsResult> details(@Query("id") String id,
                                @Query("part") String part,
                                @Query("key") String key);

    /**
     * Call<Object> leaves parsing to Gson's default maps and lists, so callers walk the structure
     * themselves.
     */
    @GET("complete/search")
    @Headers("Cache-Control: no-cache, no-store, must-revalidate")
    Call<Object> autoSuggest(@Query("client") String client,
                                          @Query("ds") String ds,
                                          @Query("q") String q);
 
}
