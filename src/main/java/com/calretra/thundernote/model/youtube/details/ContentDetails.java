/*
 * Gson target for a video's contentDetails, keeping the duration as raw text without parsing it.
 */
package com.calretra.thundernote.model.youtube.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * ISO 8601 duration, for example PT4M13S.
 */
public class ContentDetails {

    @SerializedName("duration")
    @Expose
    private String duration;

    public String getDuration() {
        return duration;
    }
}
