package com.calretra.thundernote.model.spotify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's Spotify playlists. A total of -1 marks a refused access token.
 */
public class SpotifyPlaylists {

    @SerializedName("items")
    @Expose
    private List<Item> items;
    @SerializedName("total")
    @Expose
    private int total;

    public List<Item> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
