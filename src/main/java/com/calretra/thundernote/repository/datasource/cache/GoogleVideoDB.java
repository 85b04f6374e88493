/*
 * Room database base type whose only member hands out the GOOGLE_VIDEO data access object.
 */
package com.calretra.thundernote.repository.datasource.cache;

import androidx.room.RoomDatabase;

public abstract class GoogleVideoDB extends RoomDatabase {

    public abstract IGoogleVideoDao getGoogleVideoDao();
}
