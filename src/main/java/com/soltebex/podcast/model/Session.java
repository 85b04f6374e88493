package com.soltebex.podcast.model;

import java.io.Serializable;

/**
 * A podcast episode read from the podcast pages, or a channel entry of a list when isChannel is
 * true. subChannelTitle carries the local row id of a stored episode.
 */
public class Session implements Serializable {

    private String id;
    private String title;
    private String url;
    private String description;
    private String durationText;
    private String publishDateText;
    private String streamUrl;
    private String artCover;
    private Author author;
    private Channel channel;
    private boolean isChannel;
    private String subChannelTitle;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public String getArtCover() {
        return artCover;
    }

    public void setArtCover(String artCover) {
        this.artCover = artCover;
    }

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public String getSubChannelTitle() {
        return subChannelTitle;
    }

    public void setSubChannelTitle(String subChannelTitle) {
        this.subChannelTitle = subChannelTitle;
    }

    public boolean isChannel() {
        return isChannel;
    }

    public void setChannel(boolean isChannel) {
        this.isChannel = isChannel;
    }
}
