package com.calretra.thundernote.model.channelStream;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the TV channel list: {"countries": [{"ambits": [{"name", "channels": [...]}]}]}.
 */
public class StreamRoot {

    @SerializedName("countries")
    @Expose
    private List<Country> countries;

    public List<Country> getCountries() {
        return countries;
    }
}
