/*
 * Gson reads only the "name" and "url" keys of each entry and ignores any other keys the entry
 * carries.
 */
package com.calretra.thundernote.model.artists.info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Similar artist listed inside artist.getinfo.
 */
public class Artist_ {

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
