/*
 * Gson target for the trackmatches object, whose list sits under the singular key track.
 */
package com.calretra.thundernote.model.tracks.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Trackmatches {

    @SerializedName("track")
    @Expose
    private List<Track> track;

    public List<Track> getTrack() {
        return track;
    }
}
