/*
 * Gson model that binds the JSON "similartracks" object to one exposed field, read and written
 * through a getter and setter.
 */
package com.calretra.thundernote.model.tracks.similars;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TracksResult {

    @Expose
    @SerializedName("similartracks")
    private Similartrack similartrack;

    public Similartrack getSimilartrack() {
        return similartrack;
    }

    public void setSimilartrack(Similartrack similartrack) {
        this.similartrack = similartrack;
    }

}
