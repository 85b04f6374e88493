/*
 * Gson reads the album name, its artist and its image list from one entry of a top-albums
 * response, and the four locally filled fields keep 0 or null until their setters run. Album,
 * Artist and Image all implement Serializable, so the whole object graph can go through Java
 * serialization.
 */
package com.calretra.thundernote.model.artists.topalbums;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Album of artist.gettopalbums. trackNumbers, releaseDate, summary and type are filled locally
 * from album.getinfo, never from this JSON.
 */
public class Album implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("artist")
    @Expose
    private Artist artist;
    @SerializedName("image")
    @Expose
    private List<Image> image;
    /**
     * This stays 0 until setTrackNumbers is called, so 0 can mean either that no lookup has run
     * yet or that the album has no tracks.
     */
    private int trackNumbers;
    private String releaseDate;
    private String summary;
    private int type;

    public String getName() {
        return name;
    }

    public Artist getArtist() {
        return artist;
    }

    public List<Image> getImage() {
        return image;
    }

    public int getTrackNumbers() {
        return trackNumbers;
    }

    public void setTrackNumbers(int trackNumbers) {
        this.trackNumbers = trackNumbers;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setType(int type) {
        this.type = type;
    }
}
