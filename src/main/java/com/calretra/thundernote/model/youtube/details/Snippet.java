/*
 * Gson target for a video's snippet: publish time, title and channel title as strings, and a
 * Thumbnails object for the images. publishedAt is kept as raw text, so showing a date needs
 * parsing.
 */
package com.calretra.thundernote.model.youtube.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Snippet {

    @SerializedName("publishedAt")
    @Expose
    private String publishedAt;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("channelTitle")
    @Expose
    private String channelTitle;
    @SerializedName("thumbnails")
    @Expose
    private Thumbnails thumbnails;

    public String getPublishedAt() {
        return publishedAt;
    }

    public String getTitle() {
        return title;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }
}
