/*
 * Declares one fanart.tv call that fetches an ArtResult, with mbid filled into the path.
 */
package com.calretra.thundernote.repository;

import com.calretra.thundernote.model.cover.ArtResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface WebServiceArtFan {
    @GET("v3/music/{mbid}")
    Call<ArtResult> findCoverfanart(@Path(value = "mbid") String mbid);
}
