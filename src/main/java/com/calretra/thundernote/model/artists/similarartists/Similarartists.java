/*
 * Wraps the "artist" array of a similar-artists response as a list of name-only Artist entries.
 */
package com.calretra.thundernote.model.artists.similarartists;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Similarartists {

    @SerializedName("artist")
    @Expose
    private List<Artist> artist;

    public List<Artist> getArtist() {
        return artist;
    }
}
