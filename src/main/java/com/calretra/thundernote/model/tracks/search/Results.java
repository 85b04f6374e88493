/*
 * Gson target for the results object of a track search, holding only the trackmatches wrapper.
 */
package com.calretra.thundernote.model.tracks.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Results {

    @SerializedName("trackmatches")
    @Expose
    private Trackmatches trackmatches;

    public Trackmatches getTrackmatches() {
        return trackmatches;
    }
}
