/*
 * Sets up the Duration database at schema version 1. On first creation it makes the Duration table
 * and Room's master table. On each open it hands the database to the invalidation tracker and then
 * to any registered callbacks. After a migration it checks the table's real shape against the
 * expected one. The DAO is created lazily, once, and shared by every caller.
 */
package com.calretra.thundernote.repository.datasource.duration;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room database for the `Duration` table.
 */
public final class DurationDB_Impl extends DurationDB {
  private volatile IDurationDao _iDurationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version checked on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is an autoincrement key that may not be NULL. Artist, title and duration all allow
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Duration` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artist` TEXT, `title` TEXT, `duration` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema's identity hash under a fixed row id. The same string is passed to
        // RoomOpenHelper below, which compares it with this stored row when the database opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e57df4cb78494144417194d678601c32\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the Duration table is dropped here. room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `Duration`");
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
        // The database is recorded and the invalidation tracker is set up before the callbacks
        // run. Callbacks therefore get a database that is already tracked.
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
        // Expected shape: id is a not-null key at primary-key position 1. The other columns are
        // nullable and not part of the key.
        final HashMap<String, TableInfo.Column> _columnsDuration = new HashMap<String, TableInfo.Column>(4);
        _columnsDuration.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDuration.put("artist", new TableInfo.Column("artist", "TEXT", false, 0));
        _columnsDuration.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsDuration.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDuration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDuration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDuration = new TableInfo("Duration", _columnsDuration, _foreignKeysDuration, _indicesDuration);
        // Reads the table's real columns, foreign keys and indices from the opened file.
        final TableInfo _existingDuration = TableInfo.read(_db, "Duration");
        // Any difference between expected and actual table info throws, so a broken migration
        // fails at open time instead of during later queries.
        if (! _infoDuration.equals(_existingDuration)) {
          throw new IllegalStateException("Migration didn't properly handle Duration(com.calretra.thundernote.repository.datasource.duration.Duration).\n"
                  + " Expected:\n" + _infoDuration + "\n"
                  + " Found:\n" + _existingDuration);
        }
      }
    }, "e57df4cb78494144417194d678601c32", "0592ac7ef2dd953a623d597c87e61ae5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only the Duration table is watched for changes.
    return new InvalidationTracker(this, "Duration");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All rows are deleted inside one transaction, which is ended in finally even if the delete
      // throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Duration`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint copies WAL contents into the main file first, and VACUUM can then shrink
      // that file. VACUUM runs only outside a transaction, because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public IDurationDao getDurationDao() {
    // Double-checked locking on a volatile field, so concurrent first calls still create just one
    // IDurationDao_Impl.
    if (_iDurationDao != null) {
      return _iDurationDao;
    } else {
      synchronized(this) {
        if(_iDurationDao == null) {
          _iDurationDao = new IDurationDao_Impl(this);
        }
        return _iDurationDao;
      }
    }
  }
}
