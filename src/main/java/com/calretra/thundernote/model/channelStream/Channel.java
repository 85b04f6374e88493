/*
 * Gson fills name, web, logo and options from an entry of the channel list. The remaining six
 * fields carry no annotations and are filled through setters when a channel is built from a radio
 * station. Every field has a setter, and the six hand-set ones stay null on a channel read from
 * the list. Channel implements Serializable, and serializing a channel that has options needs its
 * Option entries to be Serializable too.
 */
package com.calretra.thundernote.model.channelStream;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A TV channel of the channel list or a radio station built from a RadioResult. The list gives
 * name, web, logo and options; the other values are set by hand.
 */
public class Channel implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("web")
    @Expose
    private String web;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("options")
    @Expose
    private List<Option> options;
    private String stationuuid;
    private String country;
    private String countryCode;
    private String codec;
    /**
     * Kept as a String, while RadioResult gives the bitrate as an Integer, so copying it needs a
     * conversion and a null check.
     */
    private String bitrate;
    /**
     * A list here, whereas RadioResult holds the tags as one string, so building a channel means
     * converting that string first.
     */
    private List<String> tags;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public void setStationuuid(String stationuuid) {
        this.stationuuid = stationuuid;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCodec() {
        return codec;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public String getBitrate() {
        return bitrate;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
