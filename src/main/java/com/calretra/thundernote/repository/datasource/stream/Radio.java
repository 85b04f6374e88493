/*
 * Plain holder for one radio station with a getter and setter per field. The setters store values
 * exactly as given, with no checks, trimming or parsing, so the nullness rules of the table are
 * kept only by the code that fills it.
 */
package com.calretra.thundernote.repository.datasource.stream;

/**
 * A favourite radio station (table Radio). Every column but web and logo is NOT NULL.
 */
public class Radio {

    /**
     * Boxed, so it can be null, unlike a primitive int.
     */
    Integer id;
    String name;
    String web;
    String logo;
    String country;
    String countryCode;
    String codec;
    /**
     * Held as text, not as a number, so any arithmetic needs parsing first.
     */
    String bitrate;
    /**
     * Comma-separated, e.g. "jazz,blues".
     */
    String tags;
    String streamUrl;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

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

    public String getTags() {
        return tags;
    }

    /**
     * The string is stored whole; callers split it on commas themselves.
     */
    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }
}
