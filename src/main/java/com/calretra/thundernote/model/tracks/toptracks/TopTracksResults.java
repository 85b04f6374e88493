/*
 * Serializable Gson model that binds the top-level JSON "toptracks" object to one exposed field,
 * read and written through a getter and setter.
 */
package com.calretra.thundernote.model.tracks.toptracks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopTracksResults implements Serializable {

    @Expose
    @SerializedName("toptracks")
    private Toptracks toptracks;

    public Toptracks getToptracks() {
        return toptracks;
    }

    public void setToptracks(Toptracks toptracks) {
        this.toptracks = toptracks;
    }

}
