/*
 * One country of the channel list, holding its "ambits" array of channel groups.
 */
package com.calretra.thundernote.model.channelStream;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Country {

    @SerializedName("ambits")
    @Expose
    private List<Ambit> ambits;

    public List<Ambit> getAmbits() {
        return ambits;
    }
}
