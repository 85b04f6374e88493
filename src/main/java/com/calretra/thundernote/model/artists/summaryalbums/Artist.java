package com.calretra.thundernote.model.artists.summaryalbums;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Artist {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
