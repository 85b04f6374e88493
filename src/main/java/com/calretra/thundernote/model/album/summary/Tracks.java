/*
 * Wraps the "data" array of tracks; getData yields null, not an empty list, when the key is
 * missing.
 */
package com.calretra.thundernote.model.album.summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Tracks {

    @SerializedName("data")
    @Expose
    private List<Track> data;

    public List<Track> getData() {
        return data;
    }
}
