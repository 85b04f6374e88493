/*
 * Keeps only the "content" text of the biography object; Gson ignores other biography keys.
 */
package com.calretra.thundernote.model.artists.info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bio {

    @SerializedName("content")
    @Expose
    private String content;

    public String getContent() {
        return content;
    }
}
