/*
 * Gson reads a category's id, name, cover and hash, plus its Playlist list when the response
 * includes one. playlists stays null for a category sent without that key, so callers check it
 * before iterating.
 */
package com.calretra.thundernote.model.category;

import com.calretra.thundernote.model.section.Playlist;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A category of the remote playlist lists: its data and, for one category, its playlists.
 */
public class CategoryResult {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("cover")
    @Expose
    private String cover;
    /**
     * Read as a primitive int, so a missing "hash" key yields 0.
     */
    @SerializedName("hash")
    @Expose
    private int hash;
    @SerializedName("playlists")
    @Expose
    private List<Playlist> playlists;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public int getHash() {
        return hash;
    }

    public List<Playlist> getPlaylists() {
        return playlists;
    }
}
