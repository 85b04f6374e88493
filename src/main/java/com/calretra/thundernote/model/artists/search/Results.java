/*
 * Middle level of the search response, holding the "artistmatches" object between the root and the
 * list.
 */
package com.calretra.thundernote.model.artists.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Results {

    @SerializedName("artistmatches")
    @Expose
    private Artistmatches artistmatches;

    public Artistmatches getArtistmatches() {
        return artistmatches;
    }
}
