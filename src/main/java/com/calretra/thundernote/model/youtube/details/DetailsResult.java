/*
 * Gson root for a YouTube video list, whose items carry the snippet, duration and view count. The
 * page tokens and pageInfo can be set after parsing, so values from a separate search page can be
 * copied in.
 */
package com.calretra.thundernote.model.youtube.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * YouTube Data API video list. The page tokens and total are copied from the search page.
 */
public class DetailsResult {

    @SerializedName("nextPageToken")
    @Expose
    private String nextPageToken;
    @SerializedName("prevPageToken")
    @Expose
    private String prevPageToken;
    /**
     * This is the details package's own PageInfo, which lets totalResults be set but not read.
     */
    @SerializedName("pageInfo")
    @Expose
    private PageInfo pageInfo;
    @SerializedName("items")
    @Expose
    private List<Item> items;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public void setPrevPageToken(String prevPageToken) {
        this.prevPageToken = prevPageToken;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public List<Item> getItems() {
        return items;
    }
}
