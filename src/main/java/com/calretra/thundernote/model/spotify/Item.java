/*
 * Gson target for one Spotify playlist inside a page's items list, giving its id, name, images,
 * owner and a Tracks object that holds only the track count.
 */
package com.calretra.thundernote.model.spotify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Spotify simplified playlist. Each image is kept as a map with its "url".
 */
public class Item {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * No image class is used here, so Gson yields each entry as a generic map and the "url" value
     * must be read by key and cast.
     */
    @SerializedName("images")
    @Expose
    private List<Object> images;
    @SerializedName("tracks")
    @Expose
    private Tracks tracks;
    @SerializedName("owner")
    @Expose
    private Owner owner;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Object> getImages() {
        return images;
    }

    public Tracks getTracks() {
        return tracks;
    }

    public Owner getOwner() {
        return owner;
    }
}
