/*
 * Gson target for the object under the playlists key, holding its items list of Spotify playlist
 * entries.
 */
package com.calretra.thundernote.model.spotify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Playlists {

    @SerializedName("items")
    @Expose
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }
}
