/*
 * Gson root for a YouTube search page, whose items give only video ids. Its page tokens and total
 * are the values that DetailsResult takes in through its setters.
 */
package com.calretra.thundernote.model.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * YouTube Data API search page.
 */
public class YoutubeResult {

    /**
     * Null when the response has no such key; the same holds for prevPageToken.
     */
    @SerializedName("nextPageToken")
    @Expose
    private String nextPageToken;
    @SerializedName("prevPageToken")
    @Expose
    private String prevPageToken;
    @SerializedName("pageInfo")
    @Expose
    private PageInfo pageInfo;
    @SerializedName("items")
    @Expose
    private List<Item> items;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public String getPrevPageToken() {
        return prevPageToken;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public List<Item> getItems() {
        return items;
    }
}
