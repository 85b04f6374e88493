/*
 * Room database whose only DAO accessor returns the sync status DAO.
 */
package com.calretra.thundernote.repository.datasource.playlist;

import androidx.room.RoomDatabase;

public abstract class SyncStatusDB extends RoomDatabase {
    public abstract ISyncStatusDao getSyncStatusDao();
}
