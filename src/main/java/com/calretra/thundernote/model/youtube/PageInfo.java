/*
 * Gson target for a search page's pageInfo; totalResults is boxed and stays null when absent.
 */
package com.calretra.thundernote.model.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageInfo {

    @SerializedName("totalResults")
    @Expose
    private Integer totalResults;

    public Integer getTotalResults() {
        return totalResults;
    }
}
