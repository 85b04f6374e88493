package com.calretra.thundernote.repository.datasource.section;

import androidx.room.RoomDatabase;

/**
 * Room database holding the Section table, reached through ISectionDao.
 */
public abstract class SectionDB extends RoomDatabase {
    public abstract ISectionDao getSectionDao();
}
