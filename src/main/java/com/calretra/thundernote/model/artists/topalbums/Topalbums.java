/*
 * Wraps the "album" array of a top-albums response; it is Serializable, like its Album entries, so
 * the list can be serialized together.
 */
package com.calretra.thundernote.model.artists.topalbums;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Topalbums implements Serializable {

    @SerializedName("album")
    @Expose
    private List<Album> album;

    public List<Album> getAlbum() {
        return album;
    }
}
