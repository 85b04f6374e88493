/*
 * Gson maps one track's "title" and its nested "artist" object onto this class, and getArtist
 * returns null when that key is absent.
 */
package com.calretra.thundernote.model.album.summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Track {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("artist")
    @Expose
    private Artist artist;

    public String getTitle() {
        return title;
    }

    public Artist getArtist() {
        return artist;
    }
}
