/*
 * Declares Playlist storage operations. The queries return lists of Playlist, either all records
 * or filtered by username, id, an offline boolean, tag name, category or section. There are also
 * methods to add a playlist (returning a long), delete or update a single playlist, and delete a
 * given list of playlists.
 */
package com.calretra.thundernote.repository.datasource.playlist;

import com.calretra.thundernote.model.playlists.Playlist;

import java.util.List;

public interface IPlaylistsDao {
    List<Playlist> loadAllRecords();

    List<Playlist> getPlaylists(String username);

    List<Playlist> getPlaylists(String username, Integer id);

    List<Playlist> findOfflineAvailablePlaylists(boolean isOffline_available);

    List<Playlist> findPlaylist(String tag_name);

    List<Playlist> findPlaylist(String tag_name, String username);

    long addPlaylist(Playlist playlist);

    void delete(Playlist obj);

    void update(Playlist obj);

    void deleteAllRecords(List<Playlist> playlists);

    List<Playlist> findPlaylistByCategory(String category);

    List<Playlist> findPlaylistBySeccion(Long section);

    List<Playlist> findPlaylistById(Integer idPlaylist);
}
