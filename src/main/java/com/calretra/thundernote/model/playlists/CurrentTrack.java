/*
 * Flat record of the track currently playing, with TABLE_NAME giving its table name. It holds
 * nullable fields for identity, queue position, display text and source codes, plus groups for
 * podcast and radio-stream details, and every field has a getter and a setter. Because the numbers
 * and flags are boxed (Integer, Long, Boolean), unset values read as null, so callers that unbox
 * getPosition, getDuration, getPodcastSource or getRadioStream must check for null first.
 */
package com.calretra.thundernote.model.playlists;

/**
 * Escuchas actuales
 *
 */
public class CurrentTrack  {

    public static final String TABLE_NAME = "CurrentTrack";

    Integer id;
    /**
     * Boxed like the other numbers, so a track with no position reads null rather than 0.
     */
    Long position;
    String name;
    String artist;
    String sourceNameCode;
    String sourceTypeCode;
    String spotifyId;
    Long duration;
    /**
     * May be null as well as true or false; using it directly in a condition unboxes it and throws
     * NullPointerException when null.
     */
    Boolean podcastSource;
    String podcastUrl;
    /**
     * url and largeUrl are separate strings; this class does not choose between them or fill one
     * from the other.
     */
    String url;
    String largeUrl;
    String podcastId;
    String podcastRef;
    /**
     * Text forms kept next to the numeric data, such as durationText next to duration; nothing
     * here keeps the two in step.
     */
    String publishDateText;
    String durationText;
    String description;
    /**
     * Same three-state rule as podcastSource: null, true or false.
     */
    Boolean radioStream;
    String radioStationName;
    /**
     * Unlike the other fields this one is public, so it can be set directly as well as through its
     * setter.
     */
    public String radioStationCountryCode;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getPosition() {
        return position;
    }

    public void setPosition(Long position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getSourceNameCode() {
        return sourceNameCode;
    }

    public void setSourceNameCode(String sourceNameCode) {
        this.sourceNameCode = sourceNameCode;
    }

    public String getSourceTypeCode() {
        return sourceTypeCode;
    }

    public void setSourceTypeCode(String sourceTypeCode) {
        this.sourceTypeCode = sourceTypeCode;
    }

    public String getSpotifyId() {
        return spotifyId;
    }

    public void setSpotifyId(String spotifyId) {
        this.spotifyId = spotifyId;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    /**
     * Returns the flag as stored; null means it was never set.
     */
    public Boolean getPodcastSource() {
        return podcastSource;
    }

    public void setPodcastSource(Boolean podcastSource) {
        this.podcastSource = podcastSource;
    }

    public String getPodcastUrl() {
        return podcastUrl;
    }

    public void setPodcastUrl(String podcastUrl) {
        this.podcastUrl = podcastUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLargeUrl() {
        return largeUrl;
    }

    public void setLargeUrl(String largeUrl) {
        this.largeUrl = largeUrl;
    }

    public String getPodcastId() {
        return podcastId;
    }

    public void setPodcastId(String podcastId) {
        this.podcastId = podcastId;
    }

    public String getPodcastRef() {
        return podcastRef;
    }

    public void setPodcastRef(String podcastRef) {
        this.podcastRef = podcastRef;
    }

    public String getPublishDateText() {
        return publishDateText;
    }

    public void setPublishDateText(String publishDateText) {
        this.publishDateText = publishDateText;
    }

    public String getDurationText() {
        return durationText;
    }

    public void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getRadioStream() {
        return radioStream;
    }

    public void setRadioStream(Boolean radioStream) {
        this.radioStream = radioStream;
    }

    public String getRadioStationName() {
        return radioStationName;
    }

    public void setRadioStationName(String radioStationName) {
        this.radioStationName = radioStationName;
    }

    /**
     * Returns the public field, so a value written straight to the field shows up here too.
     */
    public String getRadioStationCountryCode() {
        return radioStationCountryCode;
    }

    public void setRadioStationCountryCode(String radioStationCountryCode) {
        this.radioStationCountryCode = radioStationCountryCode;
    }
}
