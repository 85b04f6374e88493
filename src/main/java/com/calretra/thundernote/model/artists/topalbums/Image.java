/*
 * One image entry; @SerializedName maps the JSON key "#text", which is not a valid Java name, onto
 * text.
 */
package com.calretra.thundernote.model.artists.topalbums;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Image implements Serializable {

    @SerializedName("#text")
    @Expose
    private String text;

    public String getText() {
        return text;
    }
}
