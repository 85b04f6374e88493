/*
 * Holds the "data" array of a search; setData swaps in another list, and getData is null when the
 * response lacks the key.
 */
package com.calretra.thundernote.model.artists.summaryalbums;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Deezer album search (search/album): {"data": [...]}.
 */
public class AlbumResult {

    @SerializedName("data")
    @Expose
    private List<Album> data;

    public List<Album> getData() {
        return data;
    }

    public void setData(List<Album> data) {
        this.data = data;
    }
}
