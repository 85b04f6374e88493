/*
 * Wraps the "track" array of a top-tracks response; getTrack is null when the key is absent.
 */
package com.calretra.thundernote.model.artists.toptracks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Toptracks implements Serializable {

    @SerializedName("track")
    @Expose
    private List<Track> track;

    public List<Track> getTrack() {
        return track;
    }
}
