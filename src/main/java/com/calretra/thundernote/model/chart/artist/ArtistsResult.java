/*
 * Root of a chart response: getArtists then getArtist reach the list, and setArtists lets code
 * assemble a result without parsing.
 */
package com.calretra.thundernote.model.chart.artist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result of chart.gettopartists: {"artists": {"artist": [...]}}.
 */
public class ArtistsResult {

    @SerializedName("artists")
    @Expose
    private Artists artists;

    public Artists getArtists() {
        return artists;
    }

    public void setArtists(Artists artists) {
        this.artists = artists;
    }
}
