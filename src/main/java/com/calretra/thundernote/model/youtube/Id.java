/*
 * Gson target for the id object of a YouTube search item, keeping only its videoId.
 */
package com.calretra.thundernote.model.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Id {

    @SerializedName("videoId")
    @Expose
    private String videoId;

    public String getVideoId() {
        return videoId;
    }
}
