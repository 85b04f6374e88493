/*
 * Gson target for one browse category with its id, name and icons. Icons are a list, so a caller
 * wanting one image must pick an entry and handle an empty or null list.
 */
package com.calretra.thundernote.model.spotify.browser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A Spotify browse category.
 */
public class Item {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("icons")
    @Expose
    private List<Icon> icons;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Icon> getIcons() {
        return icons;
    }
}
