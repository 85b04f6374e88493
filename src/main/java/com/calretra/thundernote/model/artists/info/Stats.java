package com.calretra.thundernote.model.artists.info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The playcount arrives as a string of digits.
 */
public class Stats {

    @SerializedName("playcount")
    @Expose
    private String playcount;

    public String getPlaycount() {
        return playcount;
    }
}
