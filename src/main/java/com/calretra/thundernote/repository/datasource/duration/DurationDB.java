package com.calretra.thundernote.repository.datasource.duration;

import androidx.room.RoomDatabase;

/**
 * Room database holding the Duration table, reached through IDurationDao.
 */
public abstract class DurationDB extends RoomDatabase {
    public abstract IDurationDao getDurationDao();
}
