/*
 * Holds one podcast episode as a plain row of the Session table, with a getter and setter per
 * column and no logic. Within this class, the list an episode belongs to is carried only by
 * playlistId. Moving an episode from favourites to downloads is therefore a change of that one
 * field.
 */
package com.calretra.thundernote.model.podcast;

/**
 * A podcast episode kept locally (table Session). playlistId tells the list it belongs to: -1
 * favourites, -2 downloaded.
 */
public class Session {

    public static final String TABLE_NAME = "Session";

    /**
     * Long rather than the Integer used by Channel; boxed, so it may be null and must be checked
     * before unboxing.
     */
    Long id;
    String podcastId;
    /**
     * Only -1 and -2 are given meanings; the class itself accepts any Integer, including null.
     */
    Integer playlistId;
    String title;
    String author;
    String artCover;
    String description;
    /**
     * Duration and publish date are stored as display text, not numbers, so sorting or arithmetic
     * on them needs parsing first.
     */
    String durationText;
    String publishDateText;
    String ref;
    String channelTitle;
    String streamUrl;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getArtCover() {
        return artCover;
    }

    public void setArtCover(String artCover) {
        this.artCover = artCover;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDurationText() {
        return durationText;
    }

    public void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    public String getPublishDateText() {
        return publishDateText;
    }

    public void setPublishDateText(String publishDateText) {
        this.publishDateText = publishDateText;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }
}
