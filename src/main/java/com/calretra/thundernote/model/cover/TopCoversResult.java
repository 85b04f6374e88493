package com.calretra.thundernote.model.cover;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Object and controller / response specification to obtain a list of topalbums
 *
 */

public class TopCoversResult {

    /**
     * Same "topalbums" key as TopAlbumsResult, but it maps to the Topalbums type from this
     * package.
     */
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
