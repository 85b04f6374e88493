package com.calretra.thundernote.model.section;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Content of one remote home section: its name and playlists.
 */
public class PlaylistSection {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("playlists")
    @Expose
    private List<Playlist> playlists;

    public String getName() {
        return name;
    }

    public List<Playlist> getPlaylists() {
        return playlists;
    }
}
