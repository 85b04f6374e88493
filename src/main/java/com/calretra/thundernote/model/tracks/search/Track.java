/*
 * One class serves two sources. Gson fills name, artist, mbid, listeners, url and image from
 * search JSON. The YouTube fields and the two playing flags carry no JSON annotation and are set
 * through setters. Only name, artist, url and the unannotated fields have setters, so mbid,
 * listeners and image come only from parsing. Code showing a row must allow any of these fields to
 * be null.
 */
package com.calretra.thundernote.model.tracks.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Track of track.search, where the artist is a plain string. It also carries YouTube search rows:
 * youtubeId, duration (ISO 8601), date and visits are filled by hand, as are the playing flags.
 */
public class Track {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("artist")
    @Expose
    private String artist;
    @SerializedName("mbid")
    @Expose
    private String mbid;
    /**
     * The listener count is kept as a string, so numeric use needs parsing first.
     */
    @SerializedName("listeners")
    @Expose
    private String listeners;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * Each Image keeps its url under #text; the list may be null or empty.
     */
    @SerializedName("image")
    @Expose
    private List<Image> image;
    private String youtubeId;
    /**
     * Raw ISO 8601 text such as PT4M13S, as in ContentDetails; it is not converted to seconds
     * here.
     */
    private String duration;
    private String date;
    /**
     * View count kept as text, like Statistics.viewCount.
     */
    private String visits;
    /**
     * Two separate flags, both false by default; this class keeps no relation between them.
     */
    private boolean playing;
    private boolean playingMark;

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

    public String getMbid() {
        return mbid;
    }

    public String getListeners() {
        return listeners;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<Image> getImage() {
        return image;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getVisits() {
        return visits;
    }

    public void setVisits(String visits) {
        this.visits = visits;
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
