/*
 * Gson fills this from the artist object of an info response, nesting Bio, Stats, Tags and Similar
 * objects for the biography, play count, tag list and similar artists.
 */
package com.calretra.thundernote.model.artists.info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Artist {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * Each nested object stays null when its key is missing, so callers check it before reading
     * inside it.
     */
    @SerializedName("bio")
    @Expose
    private Bio bio;
    @SerializedName("stats")
    @Expose
    private Stats stats;
    @SerializedName("tags")
    @Expose
    private Tags tags;
    @SerializedName("similar")
    @Expose
    private Similar similar;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public Bio getBio() {
        return bio;
    }

    public Stats getStats() {
        return stats;
    }

    public Tags getTags() {
        return tags;
    }

    public Similar getSimilar() {
        return similar;
    }
}
