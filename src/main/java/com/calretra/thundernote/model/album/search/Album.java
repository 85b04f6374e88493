/*
 * Gson model for one album in search results, holding its name, artist and image list. Name and
 * artist have setters, while the images have only a getter.
 */
package com.calretra.thundernote.model.album.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Album of album.search. Here the artist is a plain string.
 */
public class Album {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("artist")
    @Expose
    private String artist;
    /**
     * Each entry uses the search package's own Image class, with its value under "#text".
     */
    @SerializedName("image")
    @Expose
    private List<Image> image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public List<Image> getImage() {
        return image;
    }
}
