/*
 * One cover image, read from the JSON key "#text"; setText overwrites that value after parsing.
 */
package com.calretra.thundernote.model.cover;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Image {

    @SerializedName("#text")
    @Expose
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
