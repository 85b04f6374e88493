/*
 * Room implementation of SyncStatusDB. It builds the open helper that creates, opens and checks
 * the schema of a single SyncStatus table. The version and identity hash passed to RoomOpenHelper
 * are matched against the hash stored in room_master_table, so that a schema change is noticed
 * when the database is opened. It also supplies the invalidation tracker for that table, a
 * clearAllTables that empties it, and a lazily created DAO shared by all callers.
 */
package com.calretra.thundernote.repository.datasource.playlist;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class SyncStatusDB_Impl extends SyncStatusDB {
  private volatile ISyncStatusDao _iSyncStatusDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The string written into room_master_table below must equal the identity
    // hash passed at the end of this constructor.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column names, including sycn_pending, must match the entity exactly, because
        // validateMigration compares them one by one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SyncStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sycn_pending` INTEGER NOT NULL, `date_last_update` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5ea1acd66524d9eb7cc7227a6455e604\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `SyncStatus`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker initialised before user callbacks
        // run, so callbacks that query already see a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSyncStatus = new HashMap<String, TableInfo.Column>(3);
        _columnsSyncStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSyncStatus.put("sycn_pending", new TableInfo.Column("sycn_pending", "INTEGER", true, 0));
        _columnsSyncStatus.put("date_last_update", new TableInfo.Column("date_last_update", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncStatus = new TableInfo("SyncStatus", _columnsSyncStatus, _foreignKeysSyncStatus, _indicesSyncStatus);
        final TableInfo _existingSyncStatus = TableInfo.read(_db, "SyncStatus");
        // After a migration, the actual table must equal the expected columns, types, not-null
        // flags and primary key position. Any difference throws, and the database is not used.
        if (! _infoSyncStatus.equals(_existingSyncStatus)) {
          throw new IllegalStateException("Migration didn't properly handle SyncStatus(com.calretra.thundernote.firebasedb.SyncStatus).\n"
                  + " Expected:\n" + _infoSyncStatus + "\n"
                  + " Found:\n" + _existingSyncStatus);
        }
      }
    }, "5ea1acd66524d9eb7cc7227a6455e604", "5b276c454241838679ede348c98fe6f5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "SyncStatus");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread. The rows are deleted inside a transaction, then the WAL
    // is checkpointed and VACUUM runs, which is only allowed outside a transaction, to give back
    // the freed space.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SyncStatus`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ISyncStatusDao getSyncStatusDao() {
    // Double-checked creation on the volatile field, so concurrent first callers share one DAO
    // instance.
    if (_iSyncStatusDao != null) {
      return _iSyncStatusDao;
    } else {
      synchronized(this) {
        if(_iSyncStatusDao == null) {
          _iSyncStatusDao = new ISyncStatusDao_Impl(this);
        }
        return _iSyncStatusDao;
      }
    }
  }
}
