/*
 * One named group of channels inside a country of the channel list, holding its "name" and
 * "channels" array.
 */
package com.calretra.thundernote.model.channelStream;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ambit {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("channels")
    @Expose
    private List<Channel> channels;

    public String getName() {
        return name;
    }

    public List<Channel> getChannels() {
        return channels;
    }
}
