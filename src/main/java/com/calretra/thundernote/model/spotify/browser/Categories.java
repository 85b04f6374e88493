/*
 * Gson target for the categories object; Item here is this package's browse category class, not
 * the playlist one.
 */
package com.calretra.thundernote.model.spotify.browser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Categories {

    @SerializedName("items")
    @Expose
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }
}
