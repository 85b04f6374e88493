/*
 * Top of the search response: callers reach the matches through getResults, then getArtistmatches,
 * then getArtist, and any of these may return null.
 */
package com.calretra.thundernote.model.artists.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result of artist.search: {"results": {"artistmatches": {"artist": [...]}}}.
 */
public class ArtistsResult {

    @SerializedName("results")
    @Expose
    private Results results;

    public Results getResults() {
        return results;
    }
}
