/*
 * Gson root for a track search response; the tracks are reached through results, then
 * trackmatches, then track.
 */
package com.calretra.thundernote.model.tracks.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result of track.search: {"results": {"trackmatches": {"track": [...]}}}.
 */
public class TracksResult {

    @SerializedName("results")
    @Expose
    private Results results;

    public Results getResults() {
        return results;
    }
}
