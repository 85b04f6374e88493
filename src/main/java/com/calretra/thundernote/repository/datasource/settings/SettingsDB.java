package com.calretra.thundernote.repository.datasource.settings;

import androidx.room.RoomDatabase;

/**
 * Room database holding the Setting table, reached through ISettingsDao.
 */
public abstract class SettingsDB extends RoomDatabase {
    public abstract ISettingsDao getSettingsDao();
}
