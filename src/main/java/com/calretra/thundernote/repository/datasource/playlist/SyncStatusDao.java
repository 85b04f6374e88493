/*
 * Wraps the Room SyncStatus DAO in a lazily created singleton. The singleton builds the
 * "SyncStatus" database from the application context, so it does not keep the caller's context
 * alive. Main-thread queries are allowed, so every method here runs synchronously on whatever
 * thread calls it. update points the given status at the first stored row before writing it.
 */
package com.calretra.thundernote.repository.datasource.playlist;

import android.content.Context;

import androidx.room.Room;

import com.calretra.thundernote.firebasedb.SyncStatus;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class SyncStatusDao {

    private static SyncStatusDao sSyncStatusDao;

    private ISyncStatusDao mSyncStatusDao;

    private SyncStatusDao(Context context) {
        SyncStatusDB syncStatusDB = Room.databaseBuilder(context.getApplicationContext(), SyncStatusDB.class, "SyncStatus")
                .allowMainThreadQueries()
                .build();
        mSyncStatusDao = syncStatusDB.getSyncStatusDao();
    }

    public static SyncStatusDao get(Context context) {
        if (sSyncStatusDao == null) {
            sSyncStatusDao = new SyncStatusDao(context);
        }

        return sSyncStatusDao;
    }

    public List<SyncStatus> getSyncStatus() {
        return mSyncStatusDao.getSyncStatus();
    }

    /**
     * When rows exist and the first has an id, that id is copied into syncStatus, so the update
     * overwrites the first row. With an empty table or a null status, the object is passed to Room
     * unchanged.
     */
    public void update(SyncStatus syncStatus) {

        if (CollectionUtils.isNotEmpty(mSyncStatusDao.getSyncStatus()) && mSyncStatusDao.getSyncStatus().get(0).getId() != null &&
                syncStatus != null){
            syncStatus.setId(mSyncStatusDao.getSyncStatus().get(0).getId());
        }
        mSyncStatusDao.update(syncStatus);
    }

    public void delete(SyncStatus syncStatus) {
        mSyncStatusDao.delete(syncStatus);
    }

    public void insert(SyncStatus syncStatus) {
        mSyncStatusDao.insert(syncStatus);
    }
}
