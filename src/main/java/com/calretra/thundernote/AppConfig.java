/*
 * Holds the app's shared constants and a few mutable static settings: service base URLs, feature
 * switches, limits, timeouts and preference keys with their defaults. The non-final fields are
 * global state that other code writes at run time, such as AUDIO_QUALITY, which
 * AppUtils.readAudioQuality fills from stored settings, and DEBUG_ENABLED, which decides whether
 * AppUtils.dLog writes anything.
 */
package com.calretra.thundernote;

public class AppConfig {
    public static final int ENTITY_ARTIST = 1;
    public static final int ENTITY_TRACK = 2;

    public static int youtubeStreamFailureCounter = 0;
    public static String API_KEY_GOOGLE = "";

    public static final String BASE_URL = "http://ws.audioscrobbler.com";
    public static final String BASE_URL_FANART = "https://webservice.fanart.tv";
    public static final String BASE_URL_YOUTUBE = "https://www.googleapis.com";
    public static final String BASE_URL_SPOTIFY = "https://api.spotify.com";
    public static final String BASE_URL_GOOGLE_DRIVE = "https://drive.google.com";



    public static final String FORMAT_TYPE = "json";

    public static final int PRELOAD_NEXT_TIME_VALUE = 40000;
    public static final boolean PRELOAD_NEXT = true;

    public static final String WHISTLE_PLAYLIST_ORIGIN = "whistle_playlist_content";
    public static final boolean FANTART_ENABLED = false;
    public static final boolean ROBOTECH_ENABLED = false;
    public static final boolean DEFAULT_PLAYLIST_SHUFFLE_STATUS = false;

    public static final int QUEUE_MAX_SIZE = 70;
    public static final int SLEEP_CHANGE_SCREEN = 200;
    public static int YOUTUBE_STREAM_FAILURE_COUNTER_MAX_REENTRY = 5;
    public static final int LIMIT_LISTERS_ARTISTS_FOR_VALID = 45000;
    public static final int LIMIT_LISTERS_TRACKS_FOR_VALID = 500;
    public static final int SPOTIFY_PLAYLISTS_MAX_ITEMS = 300;
    public static final boolean FILL_YOUTUBE_ID_ENABLED = false;
    public static final String BASE_URL_STREAM_CHANNELS = "https://www.tdtchannels.com";

    public static final int LIMIT_ALBUMS_SEARCH = 14;

    public static final int AUTOPLAY = 0;
    /**
     * AUTOPLAY has the same value as AUTOPLAY_ON (both 0), while AUTOPLAY_OFF is 1.
     */
    public static final int AUTOPLAY_ON = 0 , AUTOPLAY_OFF = 1;

    public static boolean DEBUG_ENABLED;

    public static int AUDIO_QUALITY;

    public static final String BASE_URL_AUTOSUGGEST_YOUTUBE = "http://suggestqueries.google.com";

    public static final int TIMEOUT_IN_SECONDS_SPOTIFY = 10;
    public static final int TIMEOUT_IN_SECONDS_FANART = 1;

    /**
     * Preference key only; the default for this setting and its current value are the two fields
     * below, 5000 and 3000.
     */
    public static final String CROSS_FADING_TIME = "cross_fading_time";
    public static final int DEFAULT_CROSS_FADING_TIME = 5000;
    public static int CROSS_FADING_TIME_VALUE = 3000;

    public static final String NO_PAUSE_TRACKS = "no_pause_tracks";
    public static boolean NO_PAUSE_TRACKS_VALUE = true;

    /**
     * Two days in milliseconds: 1000*60*60*24*2 = 172,800,000, which still fits in an int.
     */
    public static int VIRAL_PLAYLISTS_EXPIRES = 1000 * 60 * 60 * 24 * 2;

    /**
     * Five minutes in milliseconds: 1000*60*5 = 300,000.
     */
    public static int TTL_YTFILE = 1000 * 60 * 5;
}
