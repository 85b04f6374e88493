/*
 * Gson target for one page of playlist tracks. Items holds only this page's entries, while total
 * counts every track of the playlist. Total can therefore be larger than items.size(), which shows
 * that more pages remain.
 */
package com.calretra.thundernote.model.spotify.track;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of the tracks of a Spotify playlist.
 */
public class SpotifyTracks {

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
}
