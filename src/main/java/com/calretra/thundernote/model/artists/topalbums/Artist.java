/*
 * Artist of a top album, with the name and link that Gson reads from "name" and "url"; it is
 * Serializable so that Album serializes whole.
 */
package com.calretra.thundernote.model.artists.topalbums;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Artist implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("url")
    @Expose
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
