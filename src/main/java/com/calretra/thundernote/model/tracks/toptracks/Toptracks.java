/*
 * Gson target for the top tracks object, with its list under the key track. It is Serializable, so
 * the Track entries it holds must be serializable as well.
 */
package com.calretra.thundernote.model.tracks.toptracks;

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
