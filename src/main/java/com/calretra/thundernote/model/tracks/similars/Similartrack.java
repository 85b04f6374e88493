package com.calretra.thundernote.model.tracks.similars;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The list comes under the "track" key of "similartracks".
 */
public class Similartrack {

    @SerializedName("track")
    @Expose
    private List<Track> tracks;

    public List<Track> getTracks() {
        return tracks;
    }
}
