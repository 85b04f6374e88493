/*
 * Gson root for the browse categories response. It holds only the categories object, whose items
 * list carries the browse Item entries.
 */
package com.calretra.thundernote.model.spotify.browser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Spotify browse categories: {"categories": {"items": [...]}}.
 */
public class BrowserCategory {

    @SerializedName("categories")
    @Expose
    private Categories categories;

    public Categories getCategories() {
        return categories;
    }
}
