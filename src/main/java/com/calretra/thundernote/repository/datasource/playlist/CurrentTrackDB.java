/*
 * Room database whose only exposed accessor returns the ICurrentTrackDao.
 */
package com.calretra.thundernote.repository.datasource.playlist;

import androidx.room.RoomDatabase;

public abstract class CurrentTrackDB extends RoomDatabase {
    public abstract ICurrentTrackDao getCurrentTrackDao();
}
