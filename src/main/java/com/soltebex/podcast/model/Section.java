package com.soltebex.podcast.model;

import java.util.List;

/**
 * A section of the podcast home page: a title and its channels.
 */
public class Section {

    private String title;
    private List<Channel> channels;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    public void setChannels(List<Channel> channels) {
        this.channels = channels;
    }
}
