/*
 * Holds the "artist" array of a chart response; setArtist replaces that list whole, without
 * merging it with the parsed one.
 */
package com.calretra.thundernote.model.chart.artist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Artists {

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
