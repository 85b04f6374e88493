/*
 * Gson fills every field of a radio station from its JSON object. The class has getters only, so
 * its values change only when the JSON is parsed again. A Channel is built from it by copying the
 * fields over.
 */
package com.calretra.thundernote.model.channelStream;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A station of the radio directory. action ("UPDATE" or "DELETE") comes only from the patch list.
 */
public class RadioResult {

    @SerializedName("stationuuid")
    @Expose
    private String stationuuid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("url_resolved")
    @Expose
    private String urlResolved;
    @SerializedName("homepage")
    @Expose
    private String homepage;
    @SerializedName("favicon")
    @Expose
    private String favicon;
    @SerializedName("tags")
    @Expose
    private String tags;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("countrycode")
    @Expose
    private String countrycode;
    @SerializedName("codec")
    @Expose
    private String codec;
    /**
     * A boxed Integer, null when the key is missing, so unboxing it without a check throws a
     * NullPointerException.
     */
    @SerializedName("bitrate")
    @Expose
    private Integer bitrate;
    /**
     * Compare with the constant on the left, as in "UPDATE".equals(action), because this field is
     * null for entries without the key.
     */
    @SerializedName("action")
    @Expose
    private String action;

    public String getStationuuid() {
        return stationuuid;
    }

    public String getName() {
        return name;
    }

    public String getUrlResolved() {
        return urlResolved;
    }

    public String getHomepage() {
        return homepage;
    }

    public String getFavicon() {
        return favicon;
    }

    public String getTags() {
        return tags;
    }

    public String getCountry() {
        return country;
    }

    public String getCountrycode() {
        return countrycode;
    }

    public String getCodec() {
        return codec;
    }

    public Integer getBitrate() {
        return bitrate;
    }

    public String getAction() {
        return action;
    }
}
