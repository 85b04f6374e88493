/*
 * Serializable playlist record plus a large set of shared constants. String constants are keys for
 * content groups and system ids, and the int constants label playlist types and special list ids.
 * Both constructors set type to PLAYLIST_TYPE, and setType can later change it.
 * getContentByCountry picks the home content key from the network country. All other fields start
 * null until their setters run.
 */
package com.calretra.thundernote.model.playlists;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.Serializable;

/**
 * Store the information of a playlist
 *
 */
public class Playlist implements Serializable {

    /**
     * Plain string keys compared by value. VIRAL_TRACK's value is plural, viral_tracks, unlike its
     * name, so code should use the constant rather than retype the key.
     */
    public static final String AUTOGENERATE_PLAYLIST = "autogenerate_playlist";
    public static final String FROM_ALBUM = "from_album";
    public static final String FROM_SPOTIFY = "from_spotify";
    public static final String LATELY_HEARD = "lately_heard";
    public static final String RECOMMENDED_TRACK = "recommended_track";
    public static final String VIRAL_TRACK = "viral_tracks";

    public static final String HOT_TRACKS = "hot_tracks";
    public static final String BY_GENDER_PLAYLISTS = "by_gender_playlists";
    public static final String BY_COUNTRY_PLAYLISTS = "by_country_playlists";
    public static final String REMEMBER_PLAYLISTS = "remember_playlists";

    public static final String USER_TRACKS_LIKE = "user_track_liked";
    public static final String USER_ARTISTS_LIKE = "user_artist_liked";

    /**
     * Boxed Integer, unlike the int constants below. Together with NO_PLAYLIST (-1), TOP_CHARTS
     * (-2) and USER_TRACKS_LIKED (-3) they fill the range -1 to -5, so all five special ids
     * differ.
     */
    public static final Integer RECOMMENDED_TRACK_ID = -4;
    public static final Integer VIRAL_TRACK_ID = -5;

    /**
     * All eight system ids share the sys_ prefix.
     */
    public static final String SYSTEM_USER_ALBUM_ID = "sys_album_user";
    public static final String SYSTEM_USER_ALBUM_COPY_ID = "sys_album_copy_user";
    public static final String SYSTEM_CATEGORY_USER_ID = "sys_category_user";
    public static final String SYSTEM_USER_OFFLINE_COPY_ID = "sys_offline_copy_user";
    public static final String SYSTEM_USER_SPOTIFY_COPY_ID = "sys_spotify_copy_user";
    public static final String SYSTEM_USER_WHISTLE_COPY_ID = "sys_whistle_copy_user";
    public static final String SYSTEM_USER_ID = "sys_user";
    public static final String SYSTEM_USER_SPOTIFY_ID = "sys_spotify_user";
    /**
     * NO_PLAYLIST, TOP_CHARTS and USER_TRACKS_LIKED are negative special values, ANY_TYPE is 0,
     * and 1 through 8 are concrete kinds. No two values repeat, so each can be a separate switch
     * case.
     */
    public static final int NO_PLAYLIST = -1;
    public static final int ANY_TYPE = 0;
    public static final int TOP_CHARTS = -2;
    public static final int USER_TRACKS_LIKED = -3;
    public static final int PLAYLIST_TYPE = 1;
    public static final int ALBUM_TYPE = 2;
    public static final int SPOTIFY_PLAYLIST_TYPE = 3;
    public static final int USER_TYPE = 4;
    public static final int SYSTEM_PLAYLIST = 5;
    public static final int FAVOURITES_PLAYLISTS = 6;
    public static final int FAVOURITES_ALBUMS = 7;
    public static final int OFFLINE_CONTENT = 8;
    /**
     * A count rather than a type code; nothing in this class enforces it.
     */
    public static final int LATELY_HEARD_MAX_SIZE = 29;

    /**
     * The two home keys that getContentByCountry chooses between.
     */
    public static final String TOP_PLAYLISTS_ES = "top_playlists_es";
    public static final String TOP_PLAYLISTS = "top_playlists";
    public static final String USER_PLAYLISTS = "user_play_list";

    public static final String PLAYER_QUEUE = "player_queue";
    /**
     * Each key appends a digit to a shared prefix, so TOP_GLOBAL_PLAYLIST_3 is
     * top_global_playlist_3; the indexes run from 0 to 8, giving nine keys.
     */
    public static final String TOP_GLOBAL_PLAYLIST_0 = "top_global_playlist_" + "0";
    public static final String TOP_GLOBAL_PLAYLIST_1 = "top_global_playlist_" + "1";
    public static final String TOP_GLOBAL_PLAYLIST_2 = "top_global_playlist_" + "2";
    public static final String TOP_GLOBAL_PLAYLIST_3 = "top_global_playlist_" + "3";
    public static final String TOP_GLOBAL_PLAYLIST_4 = "top_global_playlist_" + "4";
    public static final String TOP_GLOBAL_PLAYLIST_5 = "top_global_playlist_" + "5";
    public static final String TOP_GLOBAL_PLAYLIST_6 = "top_global_playlist_" + "6";
    public static final String TOP_GLOBAL_PLAYLIST_7 = "top_global_playlist_" + "7";
    public static final String TOP_GLOBAL_PLAYLIST_8 = "top_global_playlist_" + "8";

    /**
     * Same scheme with the prefix top_playlist_, from top_playlist_0 to top_playlist_8.
     */
    public static final String TOP_PLAYLIST_0 = "top_playlist_" + "0";
    public static final String TOP_PLAYLIST_1 = "top_playlist_" + "1";
    public static final String TOP_PLAYLIST_2 = "top_playlist_" + "2";
    public static final String TOP_PLAYLIST_3 = "top_playlist_" + "3";
    public static final String TOP_PLAYLIST_4 = "top_playlist_" + "4";
    public static final String TOP_PLAYLIST_5 = "top_playlist_" + "5";
    public static final String TOP_PLAYLIST_6 = "top_playlist_" + "6";
    public static final String TOP_PLAYLIST_7 = "top_playlist_" + "7";
    public static final String TOP_PLAYLIST_8 = "top_playlist_" + "8";

    public static final String TOP_TRACKS = "top_tracks";
    public static final String ALBUM_IDS = "album_ids";
    public static final String SPOTIFY_IDS = "spotify_ids";
    public static final String PODCAST_IDS = "podcast_ids";
    public static final String WHISTLE_IDS = "whistle_ids";

    public static final String TOP_HOME_TRACKS_ID = "top_home_tracks";
    public static final String TOP_HOME_ARTISTS_ID = "top_home_artists";
    public static final String TABLE_NAME = "Playlist";

    /**
     * All instance fields are boxed and start null, except type, which both constructors set, so
     * getters other than getType can return null on a new object.
     */
    Integer id;
    Long section;
    String categoryId;
    String sourceId;
    String userId;
    String name;
    Long createdDate;
    Long hash;
    String info;
    Integer type;
    String cover;
    String spotifyId;
    Boolean favourite;
    String remoteId;
    Boolean offlineAvailable;

    /**
     * Creates a playlist for a user by name; id stays null.
     */
    public Playlist(String userId, String name) {
        this.userId = userId;
        this.name = name;
        this.type = PLAYLIST_TYPE;
    }

    /**
     * Wraps an existing id and leaves userId and name null.
     */
    public Playlist(Integer id) {
        this.id = id;
        this.type = PLAYLIST_TYPE;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public Long getHash() {
        return hash;
    }

    public void setHash(Long hash) {
        this.hash = hash;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Accepts any Integer, including null or a value that matches none of the type constants.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getSpotifyId() {
        return spotifyId;
    }

    public void setSpotifyId(String spotifyId) {
        this.spotifyId = spotifyId;
    }

    public Boolean getFavourite() {
        return favourite;
    }

    public void setFavourite(Boolean favourite) {
        this.favourite = favourite;
    }

    public Long getSection() {
        return section;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setSection(Long section) {
        this.section = section;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     *  Method that returns the flag according to the network country, when accessing the home will load different playlist.
     */
    public static String getContentByCountry(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Country of the mobile network the device is registered on, not of the SIM or the system
        // locale.
        String countryIso = tm.getNetworkCountryIso();
        if (countryIso != null) {
            // The comparison ignores case, so es or ES gives top_playlists_es; any other code,
            // such as fr, gives top_playlists.
            return (countryIso.toLowerCase().equals("es") ? Playlist.TOP_PLAYLISTS_ES : Playlist.TOP_PLAYLISTS);
        }
        // A null country code also falls back to the general key.
        return Playlist.TOP_PLAYLISTS;
    }

    public Boolean getOfflineAvailable() {
        return offlineAvailable;
    }

    public void setOfflineAvailable(Boolean offlineAvailable) {
        this.offlineAvailable = offlineAvailable;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }
}
