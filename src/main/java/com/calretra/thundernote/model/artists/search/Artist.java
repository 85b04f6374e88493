/*
 * One match of an artist search, keeping the name, listener count, identifier and link as Gson
 * reads them, all as strings.
 */
package com.calretra.thundernote.model.artists.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * listeners arrives as a string of digits; mbid is "" when last.fm has none.
 */
public class Artist {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Integer.parseInt throws on a null or empty string, so check that the value is present before
     * parsing it.
     */
    @SerializedName("listeners")
    @Expose
    private String listeners;
    @SerializedName("mbid")
    @Expose
    private String mbid;
    @SerializedName("url")
    @Expose
    private String url;

    public String getName() {
        return name;
    }

    public String getListeners() {
        return listeners;
    }

    public String getMbid() {
        return mbid;
    }

    public String getUrl() {
        return url;
    }
}
