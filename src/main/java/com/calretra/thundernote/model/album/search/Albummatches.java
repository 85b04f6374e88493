/*
 * Gson model for "albummatches", whose "album" array becomes a list of search Album objects; the
 * list is null when the key is absent.
 */
package com.calretra.thundernote.model.album.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Albummatches {

    @SerializedName("album")
    @Expose
    private List<Album> album;

    public List<Album> getAlbum() {
        return album;
    }
}
