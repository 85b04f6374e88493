/*
 * Gson target for pageInfo in the video list; its total can also be set by hand, for example when
 * copying it from a search page.
 */
package com.calretra.thundernote.model.youtube.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageInfo {

    @SerializedName("totalResults")
    @Expose
    private Integer totalResults;

    public void setTotalResults(Integer totalResults) {
        this.totalResults = totalResults;
    }
}
