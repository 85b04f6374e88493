/*
 * Gson model for an album's wiki block with "published" and "summary" strings, both read-only and
 * null when missing from the JSON.
 */
package com.calretra.thundernote.model.album.info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Wiki {

    @SerializedName("published")
    @Expose
    private String published;
    @SerializedName("summary")
    @Expose
    private String summary;

    public String getPublished() {
        return published;
    }

    public String getSummary() {
        return summary;
    }
}
