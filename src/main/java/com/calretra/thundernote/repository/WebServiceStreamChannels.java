/*
 * Declares calls for TV stream lists, radio-browser station searches and two JSON files hosted on
 * GitHub. Methods with a full URL in @GET ignore the client's base URL, while getTvs resolves
 * against it. The four station searches share the limit, hidebroken, order and reverse parameters
 * and differ only in the filter they send.
 */
package com.calretra.thundernote.repository;

import com.calretra.thundernote.model.channelStream.Filter;
import com.calretra.thundernote.model.channelStream.RadioResult;
import com.calretra.thundernote.model.channelStream.StreamRoot;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WebServiceStreamChannels {
    /**
     * The leading slash makes this path replace any path in the base URL and resolve from the host
     * root.
     */
    @GET("/lists/tv.json")
    Call<StreamRoot> getTvs();

    /**
     * limit, hide and reverse are primitives, so they are always sent and can never be left out.
     */
    @GET("https://de1.api.radio-browser.info/json/stations/search")
    Call<List<RadioResult>> getRadios(@Query("countrycode") String code,
                                      @Query("limit") int limit,
                                      @Query("hidebroken") boolean hide,
                                      @Query("order") String orderType,
                                      @Query("reverse") boolean reverse);

    @GET("https://de1.api.radio-browser.info/json/stations/search")
    Call<List<RadioResult>> getAllRadios(@Query("name") String name,
                                         @Query("limit") int limit,
                                         @Query("hidebroken") boolean hide,
                                         @Query("order") String orderType,
                                         @Query("reverse") boolean reverse);

    /**
     * Sends tagList, so a comma-separated value matches stations carrying all of the listed tags.
     */
    @GET("https://de1.api.radio-browser.info/json/stations/search")
    Call<List<RadioResult>> getRadiosByTags(@Query("tagList") String name,
                                         @Query("limit") int limit,
                                         @Query("hidebroken") boolean hide,
                                         @Query("order") String orderType,
                                         @Query("reverse") boolean reverse);

    /**
     * Combines the tag filter with the country code, which narrows both searches at once.
     */
    @GET("https://de1.api.radio-browser.info/json/stations/search")
    Call<List<RadioResult>> getRadiosByTagsAndCountry(@Query("tagList") String tags,
                                            @Query("countrycode") String code,
                                            @Query("limit") int limit,
                                            @Query("hidebroken") boolean hide,
                                            @Query("order") String orderType,
                                            @Query("reverse") boolean reverse);

    @GET("https://raw.githubusercontent.com/example-user/playlists/master/radio_tags.json")
    Call<List<Filter>> getFilters();

    /**
     * Returns station entries in the same RadioResult shape as the searches, so callers can merge
     * them into search results.
     */
    @GET("https://raw.githubusercontent.com/example-user/playlists/master/radio_patch.json")
    Call<List<RadioResult>> getRadioPatch();
 
}
