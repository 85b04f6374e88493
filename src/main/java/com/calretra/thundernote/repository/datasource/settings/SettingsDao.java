/*
 * Builds the Room database named Setting once, on the first get, and forwards each read, insert,
 * update and delete unchanged to the Room-generated ISettingsDao. Main-thread queries are allowed,
 * so every call here runs synchronously on the caller's thread.
 */
package com.calretra.thundernote.repository.datasource.settings;

import android.content.Context;

import androidx.room.Room;

import com.calretra.thundernote.model.settings.Setting;

import java.util.List;

/**
 * Process-wide access to the `Setting` database. Callers keep a single row and read its first
 * entry.
 */
public class SettingsDao {

    private static SettingsDao sSettingsDao;

    private ISettingsDao mISettingsDao;

    private SettingsDao(Context context) {
        // The application context keeps the long-lived database from holding on to whatever
        // activity or service first called get.
        SettingsDB settingsDB = Room.databaseBuilder(context.getApplicationContext(), SettingsDB.class, "Setting")
                .allowMainThreadQueries()
                .build();
        mISettingsDao = settingsDB.getSettingsDao();
    }

    public static SettingsDao get(Context context) {
        if (sSettingsDao == null) {
            sSettingsDao = new SettingsDao(context);
        }
        return sSettingsDao;
    }

    public List<Setting> getSetting() {
        return mISettingsDao.getSetting();
    }

    public long insert(Setting setting) {
        return mISettingsDao.insert(setting);
    }

    public void update(Setting setting) {
        mISettingsDao.update(setting);
    }

    public void deleteAll() {
        mISettingsDao.deleteAll();
    }
}
