/*
 * Implements the Room database for one table, GOOGLE_VIDEO, at schema version 2. createOpenHelper
 * plugs a RoomOpenHelper delegate into the configured open-helper factory. The delegate creates or
 * drops the table, writes the schema hash into room_master_table, passes create and open events on
 * to registered callbacks, and checks the table shape after a migration. The invalidation tracker
 * watches GOOGLE_VIDEO so observers hear of writes, clearAllTables empties it, and
 * getGoogleVideoDao lazily builds one DAO that shares this database.
 */
package com.calretra.thundernote.repository.datasource.cache;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class GoogleVideoDB_Impl extends GoogleVideoDB {
  /**
   * Volatile so the double-checked lazy set-up in getGoogleVideoDao gives other threads a fully
   * built DAO.
   */
  private volatile IGoogleVideoDao _iGoogleVideoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 is what the open helper compares against the stored version to decide whether
    // MIGRATION_1_2 must run. The first hash argument is the same string createAllTables stores,
    // and Room checks the two against each other on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Because id is AUTOINCREMENT, an insert with a NULL id gets a fresh rowid; every other
        // column is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GOOGLE_VIDEO` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ARTIST` TEXT, `TITLE` TEXT, `GOOGLE_ID` TEXT, `AUDIO_ID` TEXT, `VIDEO_ID` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the schema identity hash; it must equal the identity hash passed to
        // RoomOpenHelper below, or opening the database fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a0f7340d9b6cd0590c9f0eed07a2dcd6\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the entity table; createAllTables later rewrites the room_master_table row
        // with INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `GOOGLE_VIDEO`");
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
        // Keeps the opened handle for the base class, then sets up invalidation tracking on it
        // before user callbacks see the database.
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
        // Expected shape: id is INTEGER, not null, primary-key position 1; the five TEXT columns
        // are nullable with key position 0, meaning they are not part of the key.
        final HashMap<String, TableInfo.Column> _columnsGoogleVideo = new HashMap<String, TableInfo.Column>(6);
        _columnsGoogleVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsGoogleVideo.put("ARTIST", new TableInfo.Column("ARTIST", "TEXT", false, 0));
        _columnsGoogleVideo.put("TITLE", new TableInfo.Column("TITLE", "TEXT", false, 0));
        _columnsGoogleVideo.put("GOOGLE_ID", new TableInfo.Column("GOOGLE_ID", "TEXT", false, 0));
        _columnsGoogleVideo.put("AUDIO_ID", new TableInfo.Column("AUDIO_ID", "TEXT", false, 0));
        _columnsGoogleVideo.put("VIDEO_ID", new TableInfo.Column("VIDEO_ID", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoogleVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoogleVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoogleVideo = new TableInfo("GOOGLE_VIDEO", _columnsGoogleVideo, _foreignKeysGoogleVideo, _indicesGoogleVideo);
        // The real table is read back after migration; any difference, such as a missing VIDEO_ID
        // column, throws and the database does not open.
        final TableInfo _existingGoogleVideo = TableInfo.read(_db, "GOOGLE_VIDEO");
        if (! _infoGoogleVideo.equals(_existingGoogleVideo)) {
          throw new IllegalStateException("Migration didn't properly handle GOOGLE_VIDEO(com.calretra.thundernote.repository.datasource.cache.GoogleVideo).\n"
                  + " Expected:\n" + _infoGoogleVideo + "\n"
                  + " Found:\n" + _existingGoogleVideo);
        }
      }
    }, "a0f7340d9b6cd0590c9f0eed07a2dcd6", "541f04a4876f507806db12b86546f700");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the configured factory, so the file name and callback set above decide
    // where and how the database opens.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Naming GOOGLE_VIDEO here is what lets observers be told when its rows change.
    return new InvalidationTracker(this, "GOOGLE_VIDEO");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GOOGLE_VIDEO`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and VACUUM run only after the transaction ends so freed pages are
      // written back and reclaimed; VACUUM is skipped while an outer transaction is open because
      // SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public IGoogleVideoDao getGoogleVideoDao() {
    // The fast path reads the volatile field without locking; only early callers synchronise, and
    // the null check is repeated inside the lock so just one DAO is ever built.
    if (_iGoogleVideoDao != null) {
      return _iGoogleVideoDao;
    } else {
      synchronized(this) {
        if(_iGoogleVideoDao == null) {
          _iGoogleVideoDao = new IGoogleVideoDao_Impl(this);
        }
        return _iGoogleVideoDao;
      }
    }
  }
}
