/*
 * Gson target for one video of the list. It groups the id with snippet for title, channel, date
 * and thumbnails, contentDetails for the duration, and statistics for the view count.
 */
package com.calretra.thundernote.model.youtube.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("snippet")
    @Expose
    private Snippet snippet;
    @SerializedName("contentDetails")
    @Expose
    private ContentDetails contentDetails;
    @SerializedName("statistics")
    @Expose
    private Statistics statistics;

    public String getId() {
        return id;
    }

    public Snippet getSnippet() {
        return snippet;
    }

    public ContentDetails getContentDetails() {
        return contentDetails;
    }

    public Statistics getStatistics() {
        return statistics;
    }
}
