/*
 * Holds the "artist" array of search matches; setArtist replaces the parsed list outright, so
 * later getArtist calls return the new list.
 */
package com.calretra.thundernote.model.artists.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Artistmatches {

    @SerializedName("artist")
    @Expose
    private List<Artist> artist;

    public List<Artist> getArtist() {
        return artist;
    }

    public void setArtist(List<Artist> artist) {
        this.artist = artist;
    }
}
