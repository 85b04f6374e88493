/*
 * Gson model for one track of an album's track list, combined with per-track state for display and
 * playback: cover URLs, a video id, a list position and two boolean flags. Callers fill that state
 * through setters after parsing, while the name, artist and url come from the JSON.
 */
package com.calretra.thundernote.model.album.info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Track of album.getinfo. smallCover, largeCover, youtubeId, position and the playing flags are
 * local values, never part of the JSON.
 */
public class Track {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Unlike Album's string artist, this is an object with its own name and url.
     */
    @SerializedName("artist")
    @Expose
    private Artist artist;
    @SerializedName("url")
    @Expose
    private String url;
    private String smallCover;
    /**
     * Has a setter but no getter in this class.
     */
    private String largeCover;
    /**
     * There is no setter in this class; the field starts as null.
     */
    private String youtubeId;
    /**
     * Written by setPosition; no getter reads it here.
     */
    private int position;
    /**
     * playing and playingMark are independent, and setting one leaves the other unchanged.
     */
    private boolean playing;
    private boolean playingMark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Artist getArtist() {
        return artist;
    }

    public void setArtist(Artist artist) {
        this.artist = artist;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSmallCover() {
        return smallCover;
    }

    public void setSmallCover(String smallCover) {
        this.smallCover = smallCover;
    }

    public void setLargeCover(String largeCover) {
        this.largeCover = largeCover;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isPlayingMark() {
        return playingMark;
    }

    public void setPlayingMark(boolean playingMark) {
        this.playingMark = playingMark;
    }
}
