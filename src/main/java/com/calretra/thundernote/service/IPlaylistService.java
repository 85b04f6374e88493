/*
 * Contract for playlist storage and lookup. It covers finding playlists by id, user, name, section
 * or offline state, reading, cloning and adding tracks, and creating, updating and deleting
 * playlists and system entries. It also covers recently heard, chart and recommended tracks and
 * download progress. Most methods take an Android Context. Three different Track types appear: the
 * imported playlist model Track, plus the album info and youtube Track types written out in full.
 */
package com.calretra.thundernote.service;

import android.content.Context;

import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;

import java.util.List;
import java.util.Map;

public interface IPlaylistService {

    Playlist findPlaylistById(int id, Context context);

    void deletePlayList(final Integer playlistId, Context context);

    List<Track> findTracks(int playlisId, Context context);

    Playlist findPlaylistByUser(String user, Context context);

    /**
     * Takes album info Tracks rather than the playlist model Track, and returns the new playlist's
     * id as a Long.
     */
    Long cloneAlbumToPlaylist(String namePlaylist, List<com.calretra.thundernote.model.album.info.Track> tracks, Context context);

    List<Track> findTracksByUser(String user, Context context);

    List<Playlist> findPlaylists(String user, Context context);

    List<Playlist> findPlaylistsByUser(String user, int type, Context context);

    List<Playlist> findPlaylistsByName(String keyword, Context context);

    /**
     * Takes no Context, unlike most methods here; the flag asks for a rebuild even if results
     * already exist.
     */
    List<Track> buildRecommendedTracks(boolean isForceRefresh);

    /**
     * Both argument and result are the youtube Track type, not the imported model Track.
     */
    com.calretra.thundernote.youtube.Track findTrackInPlaylist(int playlistId, com.calretra.thundernote.youtube.Track track, Context context);

    List<Playlist> findPlaylistsOffline(Context context);

    void addPlaylistSystemToUser(Playlist playlist, List<Track> tracks, Context context);

    void addTrackToLatelyHeard(com.calretra.thundernote.youtube.Track tr, Context context);

    int changeEnabledOfflineStatus(int playlistId, Context context);

    int changeDisableOfflineStatus(int playlistId, Context context);

    Long createPlaylist(Playlist playlist, List<Track> tracks, Context context);

    /**
     * This overload of findPlaylistsByUser has no type argument.
     */
    List<Playlist> findPlaylistsByUser(String user, Context context);

    long savePlaylist(Playlist playlist, Context context);

    /**
     * This and deleteSection take no Context.
     */
    void deleteCategory(String category);

    List<Playlist> findPlaylistBySection(long idSection, Context context);

    void deleteSection(int idSection);

    void deleteSystemPlaylistsByUser(String user, Context context);

    List<Track> findTopTracksCharts(Context context);

    void update(Playlist playlist, Context context);

    /**
     * Lists of any element type are accepted, so either Track type can be passed.
     */
    boolean isCompleteDownload(List<?> listTracks, Context context);

    Map<String, Integer> infoDownload(List<?> listTracks, Context context);

    void clearLatelyHeard(Context context);

}
