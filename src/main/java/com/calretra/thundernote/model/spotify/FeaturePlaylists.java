package com.calretra.thundernote.model.spotify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Spotify playlist page: {"playlists": {"items": [...]}} (featured, category and search lists).
 */
public class FeaturePlaylists {

    @SerializedName("playlists")
    @Expose
    private Playlists playlists;

    public Playlists getPlaylists() {
        return playlists;
    }
}
