/*
 * Gson target for one similar track with its name and an Artist object, unlike the search Track,
 * whose artist is a plain string.
 */
package com.calretra.thundernote.model.tracks.similars;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Track {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("artist")
    @Expose
    private Artist artist;

    public String getName() {
        return name;
    }

    public Artist getArtist() {
        return artist;
    }
}
