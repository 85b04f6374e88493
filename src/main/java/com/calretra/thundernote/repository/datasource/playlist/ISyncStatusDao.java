/*
 * Declares SyncStatus storage: two insert methods returning a long, delete, update, and a query
 * returning a list of SyncStatus.
 */
package com.calretra.thundernote.repository.datasource.playlist;

import com.calretra.thundernote.firebasedb.SyncStatus;

import java.util.List;

public interface ISyncStatusDao {
    long insert(SyncStatus syncStatus);

    long addSyncStatus(SyncStatus syncStatus);

    void delete(SyncStatus syncStatus);

    void update(SyncStatus syncStatus);

    List<SyncStatus> getSyncStatus();
}
