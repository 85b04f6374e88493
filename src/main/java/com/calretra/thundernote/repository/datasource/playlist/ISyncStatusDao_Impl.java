/*
 * Stores and loads SyncStatus records in the SyncStatus table through Room. The constructor builds
 * an abort-on-conflict insert adapter, a delete-by-id adapter and a full-row update adapter.
 * addSyncStatus and insert run the same insert inside a transaction, and delete and update each
 * wrap one adapter call the same way. getSyncStatus reads all rows into new SyncStatus objects.
 * The pending flag and the last-update value are primitives, so they are always bound as numbers
 * and never as NULL.
 */
package com.calretra.thundernote.repository.datasource.playlist;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calretra.thundernote.firebasedb.SyncStatus;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ISyncStatusDao_Impl implements ISyncStatusDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSyncStatus;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSyncStatus;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSyncStatus;

  public ISyncStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSyncStatus = new EntityInsertionAdapter<SyncStatus>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, inserting an id that already exists raises a constraint exception instead
        // of replacing the row. The surrounding transaction then skips setTransactionSuccessful
        // and is rolled back.
        return "INSERT OR ABORT INTO `SyncStatus`(`id`,`sycn_pending`,`date_last_update`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncStatus value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final int _tmp;
        // The flag is stored as 1 for true and 0 for false; getSyncStatus reads any non-zero value
        // back as true.
        _tmp = value.isSycnPending() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getDateLastUpdate());
      }
    };
    this.__deletionAdapterOfSyncStatus = new EntityDeletionOrUpdateAdapter<SyncStatus>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SyncStatus` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncStatus value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSyncStatus = new EntityDeletionOrUpdateAdapter<SyncStatus>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 4 is the WHERE id and receives the same id as placeholder 1, so the key
        // stays unchanged. A null id matches no row, so nothing is updated.
        return "UPDATE OR ABORT `SyncStatus` SET `id` = ?,`sycn_pending` = ?,`date_last_update` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncStatus value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final int _tmp;
        _tmp = value.isSycnPending() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getDateLastUpdate());
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
  }

  @Override
  public long addSyncStatus(SyncStatus syncStatus) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSyncStatus.insertAndReturnId(syncStatus);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(SyncStatus syncStatus) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSyncStatus.insertAndReturnId(syncStatus);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SyncStatus syncStatus) {
    __db.beginTransaction();
    try {
      // The count of affected rows from handle is dropped, so deleting a status with no stored row
      // passes without notice.
      __deletionAdapterOfSyncStatus.handle(syncStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(SyncStatus syncStatus) {
    __db.beginTransaction();
    try {
      __updateAdapterOfSyncStatus.handle(syncStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SyncStatus> getSyncStatus() {
    final String _sql = "SELECT * FROM SyncStatus";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSycnPending = _cursor.getColumnIndexOrThrow("sycn_pending");
      final int _cursorIndexOfDateLastUpdate = _cursor.getColumnIndexOrThrow("date_last_update");
      final List<SyncStatus> _result = new ArrayList<SyncStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SyncStatus _item;
        _item = new SyncStatus();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // Read without the NULL check used for id, matching the primitive boolean that bind always
        // writes as 0 or 1.
        final boolean _tmpSycnPending;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSycnPending);
        _tmpSycnPending = _tmp != 0;
        _item.setSycnPending(_tmpSycnPending);
        final long _tmpDateLastUpdate;
        // Read as a long with no NULL check, matching the primitive long that bind always writes.
        _tmpDateLastUpdate = _cursor.getLong(_cursorIndexOfDateLastUpdate);
        _item.setDateLastUpdate(_tmpDateLastUpdate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released in finally, so the pooled query goes back to the pool even when
      // reading fails.
      _cursor.close();
      _statement.release();
    }
  }
}
