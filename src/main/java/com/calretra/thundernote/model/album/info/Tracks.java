/*
 * Gson wrapper for the "tracks" object, whose "track" key holds the list; getTrack returns null if
 * the key is absent.
 */
package com.calretra.thundernote.model.album.info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Tracks {

    @SerializedName("track")
    @Expose
    private List<Track> track;

    public List<Track> getTrack() {
        return track;
    }
}
