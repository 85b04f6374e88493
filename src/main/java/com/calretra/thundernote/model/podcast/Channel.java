/*
 * Holds one podcast channel as a plain row of the Channel table, with one public getter and setter
 * per column and no logic of its own. Code that reads or writes the table fills and reads these
 * fields through the accessors, and the channel's state lives only in these fields.
 */
package com.calretra.thundernote.model.podcast;

/**
 * A podcast channel kept locally (table Channel). playlistId -1 marks a followed channel.
 */
public class Channel {

    public static final String TABLE_NAME = "Channel";

    /**
     * Boxed Integer, so unlike a primitive it can be null; callers must check it before unboxing.
     */
    Integer id;
    String podcastId;
    /**
     * Boxed, so it can hold null as well as the -1 follow marker; no other value is given a
     * meaning here.
     */
    Integer playlistId;
    String name;
    String author;
    String description;
    String refUrl;
    String coverart;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPodcastId() {
        return podcastId;
    }

    public void setPodcastId(String podcastId) {
        this.podcastId = podcastId;
    }

    public Integer getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(Integer playlistId) {
        this.playlistId = playlistId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRefUrl() {
        return refUrl;
    }

    public void setRefUrl(String refUrl) {
        this.refUrl = refUrl;
    }

    public String getCoverart() {
        return coverart;
    }

    public void setCoverart(String coverart) {
        this.coverart = coverart;
    }
}
