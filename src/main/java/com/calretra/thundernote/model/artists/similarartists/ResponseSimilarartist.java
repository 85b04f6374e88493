/*
 * Gson model for a response whose top-level JSON object holds a similarartists key. Gson decodes
 * that key into the Similarartists field and the accessors expose it; a response without the key
 * leaves it null.
 */
package com.calretra.thundernote.model.artists.similarartists;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response from the server with a list of similar artists
 *
 */

public class ResponseSimilarartist {

    @SerializedName("similarartists")
    @Expose
    private Similarartists similarartists;

    public Similarartists getSimilarartists() {
        return similarartists;
    }

    public void setSimilarartists(Similarartists similarartists) {
        this.similarartists = similarartists;
    }

}
