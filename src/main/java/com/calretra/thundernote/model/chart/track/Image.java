/*
 * One image entry of a chart track, read from the JSON key "#text".
 */
package com.calretra.thundernote.model.chart.track;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Image {

    @SerializedName("#text")
    @Expose
    private String text;

    public String getText() {
        return text;
    }
}
