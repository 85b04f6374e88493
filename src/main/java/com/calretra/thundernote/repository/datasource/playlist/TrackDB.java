/*
 * Room database type whose only DAO is ITrackDao.
 */
package com.calretra.thundernote.repository.datasource.playlist;

import androidx.room.RoomDatabase;

public abstract class TrackDB extends RoomDatabase {
    public abstract ITrackDao getTrackDao();

}
