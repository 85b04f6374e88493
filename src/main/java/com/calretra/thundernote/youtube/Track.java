/*
 * Holds the data for one playable item as a Serializable bean: song details, playlist membership,
 * playback state, podcast fields and radio stream fields. It can also convert several other track
 * models into that bean. instanceTrack is the conversion entry point. It tests the runtime type of
 * its argument and copies name, artist and, depending on the source, an image url, YouTube id,
 * playlist id or large cover into a fresh instance. Every other field keeps its Java default. The
 * remaining members are plain getters and setters with no checks, so any value, including null, is
 * stored exactly as given.
 */
package com.calretra.thundernote.youtube;


import java.io.Serializable;

public class Track implements Serializable {

    /**
     * Integer codes for the status field. They are ordinary ints, not an enum, so setStatus
     * accepts any int. A new Track starts with status 0, which equals STOP_STATUS, because int
     * fields default to zero.
     */
    public static int PLAY_STATUS = 1;
    public static int PAUSE_STATUS = 2;
    public static int BUFFERING_STATUS = 3;
    public static int STOP_STATUS = 0;
    public static int NO_UPDATE_STATUS = 5;

    private String mediaBrowserLibraryEntry;
    private String name;
    private String artist;
    private String url;
    private String description;
    private String youtubeId;
    /**
     * A Boolean object rather than a primitive, so it stays null until setSelected is called, and
     * getSelected returns that null. Unboxing it into a boolean would throw NullPointerException.
     */
    private Boolean selected;
    /**
     * Stays 0 unless set. instanceTrack fills it only for the playlist model, and only when that
     * source's id is non-null.
     */
    private int playlistId;
    private String playlistName;
    private int status;
    private String albumName;
    private int position;
    private int duration;
    private boolean extractError;
    private boolean formatEnabled;
    private String format;
    private String bitRate;
    private int id;
    private String spotifyId;
    /**
     * The field name starts with a capital letter, so setKhz assigns it without this. because the
     * parameter name khz differs in case.
     */
    private String Khz;
    private String largeUrl;

    private boolean playing;
    private boolean loading;
    /**
     * A primitive counter starting at 0; nothing in this class increments it.
     */
    private int retries;
    private boolean notAllow;
    private boolean suggested;

    //Podcast
    private boolean podcastSource;
    /**
     * The podcast fields are never filled by instanceTrack, so they change only through their
     * setters.
     */
    private String podcastId;
    private String podcastRef;
    private String durationText;
    private String publishDateText;
    private String podcastUrl;

    /**
     * The radio stream fields are likewise untouched by instanceTrack and default to null or
     * false.
     */
    private String streamUrl;
    private boolean radioStream;
    private String radioStationName;
    private String radioStationCountryCode;

    /**
     * Checks seven model Track types with instanceof, in order, and the first match wins. A Track
     * argument is returned as the same reference, not a copy, so later changes affect the caller's
     * object. Any other type, including null (instanceof is false for null), yields the empty
     * Track built on the next line with all fields at their defaults.
     */
    public static Track instanceTrack(Object obj) {
        Track track = new Track();
        if (obj instanceof com.calretra.thundernote.model.tracks.toptracks.Track) {
            com.calretra.thundernote.model.tracks.toptracks.Track track_object = (com.calretra.thundernote.model.tracks.toptracks.Track) obj;
            track.setName(track_object.getName());
            // This source exposes the artist as an object, so only its name is kept.
            track.setArtist(track_object.getArtist().getName());
        } else if (obj instanceof com.calretra.thundernote.model.tracks.search.Track) {
            com.calretra.thundernote.model.tracks.search.Track track_object = (com.calretra.thundernote.model.tracks.search.Track) obj;
            track.setName(track_object.getName());
            // The search model gives the artist directly as a String.
            track.setArtist(track_object.getArtist());
            if (track_object.getImage() != null && track_object.getImage().size() > 1) {
                // When an image list has at least two entries, the entry at index 1 is used, not
                // the first. Otherwise the track's own url fills the field.
                track.setUrl(track_object.getImage().get(1).getText());
            } else {
                track.setUrl(track_object.getUrl());
            }
            // An empty id and a null id are treated the same way, and both leave youtubeId null.
            if (track_object.getYoutubeId() != null && !"".equals(track_object.getYoutubeId())) {
                track.setYoutubeId(track_object.getYoutubeId());
            }
        } else if (obj instanceof com.calretra.thundernote.model.album.info.Track) {
            com.calretra.thundernote.model.album.info.Track track_object = (com.calretra.thundernote.model.album.info.Track) obj;
            track.setName(track_object.getName());
            track.setArtist(track_object.getArtist().getName());
            // For album tracks the url comes from the artist object rather than from an image, so
            // url holds the artist's url in this case.
            track.setUrl(track_object.getArtist().getUrl());
        } else if (obj instanceof com.calretra.thundernote.model.artists.toptracks.Track) {
            com.calretra.thundernote.model.artists.toptracks.Track track_object = (com.calretra.thundernote.model.artists.toptracks.Track) obj;
            track.setName(track_object.getName());
            track.setArtist(track_object.getArtist().getName());
            // Artist top tracks and chart tracks take the first image (index 0). This differs from
            // the search branch, which prefers index 1 when there are at least two images.
            if (track_object.getImage() != null && track_object.getImage().size() > 0) {
                track.setUrl(track_object.getImage().get(0).getText());
            }
        } else if (obj instanceof com.calretra.thundernote.model.chart.track.Track) {
            com.calretra.thundernote.model.chart.track.Track track_object = (com.calretra.thundernote.model.chart.track.Track) obj;
            track.setName(track_object.getName());
            track.setArtist(track_object.getArtist().getName());
            if (track_object.getImage() != null && track_object.getImage().size() > 0) {
                track.setUrl(track_object.getImage().get(0).getText());
            }
        } else if (obj instanceof com.calretra.thundernote.model.playlists.Track) {
            com.calretra.thundernote.model.playlists.Track track_object = (com.calretra.thundernote.model.playlists.Track) obj;
            // Playlist tracks supply their name through getTitle. They are the only source here
            // that sets playlistId and largeUrl.
            track.setName(track_object.getTitle());
            track.setArtist(track_object.getArtist());
            // getPlaylistId may return null, so it is checked before being unboxed into the int
            // field. A null leaves playlistId at 0.
            if (track_object.getPlaylistId() != null) {
                track.setPlaylistId(track_object.getPlaylistId());
            }
            // Unlike the search branch, only null is skipped here, so an empty string id is copied
            // as is.
            if (track_object.getYoutubeId() != null) {
                track.setYoutubeId(track_object.getYoutubeId());
            }
            // Each cover is copied only when present. A missing cover leaves url or largeUrl null.
            if (track_object.getCover() != null) {
                track.setUrl(track_object.getCover());
            }
            if (track_object.getLargeCover() != null) {
                track.setLargeUrl(track_object.getLargeCover());
            }
        } else if (obj instanceof com.calretra.thundernote.model.tracks.similars.Track) {
            // Similar-track sources contribute only name and artist, so url stays null.
            com.calretra.thundernote.model.tracks.similars.Track track_object = (com.calretra.thundernote.model.tracks.similars.Track) obj;
            track.setName(track_object.getName());
            track.setArtist(track_object.getArtist().getName());
        } else if (obj instanceof Track) {
            // The Track built at the top is discarded, and the argument itself is returned.
            return (Track) obj;
        }
        return track;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public int getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(int playlistId) {
        this.playlistId = playlistId;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public void setPlaylistName(String playlistName) {
        this.playlistName = playlistName;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int is stored without range checks against the status constants.
     */
    public void setStatus(final int status) {
        this.status = status;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isExtractError() {
        return extractError;
    }

    public void setExtractError(boolean extractError) {
        this.extractError = extractError;
    }

    public boolean isFormatEnabled() {
        return formatEnabled;
    }

    public void setFormatEnabled(boolean formatEnabled) {
        this.formatEnabled = formatEnabled;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getBitRate() {
        return bitRate;
    }

    public void setBitRate(String bitRate) {
        this.bitRate = bitRate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSpotifyId() {
        return spotifyId;
    }

    public void setSpotifyId(String spotifyId) {
        this.spotifyId = spotifyId;
    }

    public String getMediaBrowserLibraryEntry() {
        return mediaBrowserLibraryEntry;
    }

    public void setMediaBrowserLibraryEntry(String mediaBrowserLibraryEntry) {
        this.mediaBrowserLibraryEntry = mediaBrowserLibraryEntry;
    }

    public String getKhz() {
        return Khz;
    }

    public void setKhz(String khz) {
        Khz = khz;
    }

    public String getLargeUrl() {
        return largeUrl;
    }

    public void setLargeUrl(String largeUrl) {
        this.largeUrl = largeUrl;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public int getRetries() {
        return retries;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public boolean isNotAllow() {
        return notAllow;
    }

    public void setNotAllow(boolean notAllow) {
        this.notAllow = notAllow;
    }

    public boolean isSuggested() {
        return suggested;
    }

    public void setSuggested(boolean suggested) {
        this.suggested = suggested;
    }

    public boolean isPodcastSource() {
        return podcastSource;
    }

    public void setPodcastSource(boolean podcastSource) {
        this.podcastSource = podcastSource;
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

    public String getPodcastUrl() {
        return podcastUrl;
    }

    public void setPodcastUrl(String podcastUrl) {
        this.podcastUrl = podcastUrl;
    }

    public String getPublishDateText() {
        return publishDateText;
    }

    public void setPublishDateText(String publishDateText) {
        this.publishDateText = publishDateText;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public boolean isRadioStream() {
        return radioStream;
    }

    public void setRadioStream(boolean radioStream) {
        this.radioStream = radioStream;
    }

    public String getRadioStationName() {
        return radioStationName;
    }

    public void setRadioStationName(String radioStationName) {
        this.radioStationName = radioStationName;
    }

    public String getRadioStationCountryCode() {
        return radioStationCountryCode;
    }

    public void setRadioStationCountryCode(String radioStationCountryCode) {
        this.radioStationCountryCode = radioStationCountryCode;
    }
}
