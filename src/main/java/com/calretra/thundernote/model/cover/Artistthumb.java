/*
 * One thumbnail entry of the art lookup, from which Gson keeps only the "url" key.
 */
package com.calretra.thundernote.model.cover;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Artistthumb {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
