/*
 * Gson model for album info, holding the artist, images, tracks and wiki mapped by their
 * @SerializedName keys. It has getters only, so the fields are filled by deserialization. Tracks
 * wraps the nested object whose "track" key holds the list.
 */
package com.calretra.thundernote.model.album.info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Album of album.getinfo. Here the artist is a plain string.
 */
public class Album {

    @SerializedName("artist")
    @Expose
    private String artist;
    /**
     * Each Image carries its value under "#text".
     */
    @SerializedName("image")
    @Expose
    private List<Image> image;
    @SerializedName("tracks")
    @Expose
    private Tracks tracks;
    @SerializedName("wiki")
    @Expose
    private Wiki wiki;

    public String getArtist() {
        return artist;
    }

    public List<Image> getImage() {
        return image;
    }

    public Tracks getTracks() {
        return tracks;
    }

    public Wiki getWiki() {
        return wiki;
    }
}
