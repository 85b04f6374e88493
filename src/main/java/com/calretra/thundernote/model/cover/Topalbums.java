/*
 * Wraps the "album" array of the cover lookup; getAlbum is null when the key is absent, and
 * setAlbum replaces the list.
 */
package com.calretra.thundernote.model.cover;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Topalbums {

    @SerializedName("album")
    @Expose
    private List<Album> album;

    public List<Album> getAlbum() {
        return album;
    }

    public void setAlbum(List<Album> album) {
        this.album = album;
    }
}
