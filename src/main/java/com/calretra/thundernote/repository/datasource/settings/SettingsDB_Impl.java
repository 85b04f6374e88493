/*
 * Builds the SQLite open helper for the `Setting` table and a lazily created DAO. On first
 * creation the delegate creates the table and records an identity hash in room_master_table. On
 * each open it keeps the database handle, starts invalidation tracking and runs the builder
 * callbacks. After a migration, validateMigration compares the live table with the expected four
 * columns and refuses to open on any difference. clearAllTables empties the table inside a
 * transaction, then checkpoints the log and vacuums the file.
 */
package com.calretra.thundernote.repository.datasource.settings;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room database for the single-row `Setting` table.
 */
public final class SettingsDB_Impl extends SettingsDB {
  /**
   * Volatile so that the double-checked lock in getSettingsDao publishes a fully built DAO to
   * threads that read it without taking the lock.
   */
  private volatile ISettingsDao _iSettingsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) is schema version 1; the two hash strings passed after the delegate are what
    // RoomOpenHelper checks against room_master_table when it opens the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // `id` autoincrements, so inserting a row whose id is unset gets a fresh key; `user` may
        // be null, while both integer settings must always hold a value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Setting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user` TEXT, `audio_quality` INTEGER NOT NULL, `autoplay` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed key keeps a single hash row; this value must equal the hash
        // given to RoomOpenHelper, or the open fails its integrity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"428831c96ad40b54d575d4672800e284\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only `Setting` is dropped; room_master_table is left for the helper to rewrite.
        _db.execSQL("DROP TABLE IF EXISTS `Setting`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added on the database builder and is null when none were
        // added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker and the callbacks run, so anything they call
        // already sees an open database.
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
        // Mirrors createAllTables: the last Column argument is the primary-key position, 1 for
        // `id` and 0 for the other three columns.
        final HashMap<String, TableInfo.Column> _columnsSetting = new HashMap<String, TableInfo.Column>(4);
        _columnsSetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSetting.put("user", new TableInfo.Column("user", "TEXT", false, 0));
        _columnsSetting.put("audio_quality", new TableInfo.Column("audio_quality", "INTEGER", true, 0));
        _columnsSetting.put("autoplay", new TableInfo.Column("autoplay", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSetting = new TableInfo("Setting", _columnsSetting, _foreignKeysSetting, _indicesSetting);
        final TableInfo _existingSetting = TableInfo.read(_db, "Setting");
        // Any gap, such as a missing column, a changed type or changed nullability, stops the open
        // with both schemas in the message instead of running on a mismatched table.
        if (! _infoSetting.equals(_existingSetting)) {
          throw new IllegalStateException("Migration didn't properly handle Setting(com.calretra.thundernote.model.settings.Setting).\n"
                  + " Expected:\n" + _infoSetting + "\n"
                  + " Found:\n" + _existingSetting);
        }
      }
    }, "428831c96ad40b54d575d4672800e284", "dbb48c024cec70811928daa2c452c6e6");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried by the configuration decides which SQLite implementation backs the
    // helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers registered on "Setting" are told whenever a write touches that table.
    return new InvalidationTracker(this, "Setting");
  }

  @Override
  public void clearAllTables() {
    // Room's main-thread rule is applied here, so the builder's main-thread setting decides
    // whether this call may run on the UI thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the database class, not the raw handle, so invalidation
      // tracking sees the delete.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Setting`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction: the full checkpoint copies the write-ahead log into the main
      // file so VACUUM can shrink it; the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ISettingsDao getSettingsDao() {
    // Fast path without locking once the DAO exists.
    if (_iSettingsDao != null) {
      return _iSettingsDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads that both saw null create only one DAO.
        if(_iSettingsDao == null) {
          _iSettingsDao = new ISettingsDao_Impl(this);
        }
        return _iSettingsDao;
      }
    }
  }
}
