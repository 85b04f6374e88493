package com.calretra.thundernote.repository.datasource.podcast;

import androidx.room.RoomDatabase;

/**
 * Room database holding the Session table, reached through ISessionDao.
 */
public abstract class SessionDB extends RoomDatabase {
    public abstract ISessionDao getSessionDao();
}
