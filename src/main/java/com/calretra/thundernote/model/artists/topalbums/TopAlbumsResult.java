/*
 * Serializable Gson model for a response with a topalbums key at the top level. Gson decodes the
 * object under that key into the Topalbums field, which stays null when the key is missing.
 */
package com.calretra.thundernote.model.artists.topalbums;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Object resulting from the response to an object topalbum
 *
 */

public class TopAlbumsResult implements Serializable {

    @SerializedName("topalbums")
    @Expose
    private Topalbums topalbums;

    public Topalbums getTopalbums() {
        return topalbums;
    }

    public void setTopalbums(Topalbums topalbums) {
        this.topalbums = topalbums;
    }

}
