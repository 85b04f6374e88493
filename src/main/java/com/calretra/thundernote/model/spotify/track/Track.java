/*
 * Gson target for a Spotify track: its name, its list of artists and its album, whose images give
 * the cover. Artists come as a list, so showing one artist name means joining the entries or
 * picking one.
 */
package com.calretra.thundernote.model.spotify.track;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Track {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("artists")
    @Expose
    private List<Artist> artists;
    @SerializedName("album")
    @Expose
    private Album album;

    public String getName() {
        return name;
    }

    public List<Artist> getArtists() {
        return artists;
    }

    public Album getAlbum() {
        return album;
    }
}
