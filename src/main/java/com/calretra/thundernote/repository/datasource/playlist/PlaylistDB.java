package com.calretra.thundernote.repository.datasource.playlist;

import androidx.room.RoomDatabase;

/**
 * Room database "playlist" holding the Playlist table, reached through IPlaylistsDao.
 */
public abstract class PlaylistDB extends RoomDatabase {
    public abstract IPlaylistsDao getPlaylistsDao();
}
