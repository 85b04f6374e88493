/*
 * Room database holding the single Radio entity at schema version 1, and exposing its DAO through
 * getRadioDao.
 */
package com.calretra.thundernote.repository.datasource.stream;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {Radio.class}, version = 1, exportSchema = false)
public abstract class RadioDB extends RoomDatabase {
    public abstract IRadioDao getRadioDao();
}
