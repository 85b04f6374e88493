/*
 * Builds the Room database that holds the single `Radio` table. `createOpenHelper` wires a
 * `RoomOpenHelper` delegate that creates, drops and validates the schema and forwards create and
 * open events to registered callbacks. It then hands the result to the configured open-helper
 * factory. The invalidation tracker watches `Radio` so observers learn of writes. `clearAllTables`
 * empties the table and compacts the file, and `getRadioDao` builds one DAO per database instance
 * on first use.
 */
package com.calretra.thundernote.repository.datasource.stream;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class RadioDB_Impl extends RadioDB {
  /**
   * Volatile so the unlocked first read in `getRadioDao` sees a fully constructed DAO once another
   * thread has stored it.
   */
  private volatile IRadioDao _iRadioDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1; `RoomOpenHelper` compares the identity hash stored in `room_master_table`
    // with the first hash string passed after this delegate to detect a schema that no longer
    // matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These column definitions must agree with the expected `TableInfo` built in
        // `validateMigration`, or validation throws after a migration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Radio` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `web` TEXT, `logo` TEXT, `country` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `codec` TEXT NOT NULL, `bitrate` TEXT NOT NULL, `tags` TEXT NOT NULL, `streamUrl` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps the master table at one row with a fixed key, so running
        // creation again overwrites the hash instead of adding a duplicate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"57e8254316a711b9e7c996bbb08a3257\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only `Radio` is dropped here; the master table is left for Room to rewrite.
        _db.execSQL("DROP TABLE IF EXISTS `Radio`");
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
        // run, so callbacks already see a usable database.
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
        // In each `Column`, the boolean marks NOT NULL and the int is the primary-key position: 1
        // for `id`, 0 for the others. For example, `web` and `logo` are the only nullable columns.
        final HashMap<String, TableInfo.Column> _columnsRadio = new HashMap<String, TableInfo.Column>(10);
        _columnsRadio.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRadio.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsRadio.put("web", new TableInfo.Column("web", "TEXT", false, 0));
        _columnsRadio.put("logo", new TableInfo.Column("logo", "TEXT", false, 0));
        _columnsRadio.put("country", new TableInfo.Column("country", "TEXT", true, 0));
        _columnsRadio.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0));
        _columnsRadio.put("codec", new TableInfo.Column("codec", "TEXT", true, 0));
        _columnsRadio.put("bitrate", new TableInfo.Column("bitrate", "TEXT", true, 0));
        _columnsRadio.put("tags", new TableInfo.Column("tags", "TEXT", true, 0));
        _columnsRadio.put("streamUrl", new TableInfo.Column("streamUrl", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRadio = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRadio = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRadio = new TableInfo("Radio", _columnsRadio, _foreignKeysRadio, _indicesRadio);
        final TableInfo _existingRadio = TableInfo.read(_db, "Radio");
        // Compares the expected schema with what is actually on disk; any difference throws with
        // both descriptions so the broken migration is visible.
        if (!_infoRadio.equals(_existingRadio)) {
          throw new IllegalStateException("Migration didn't properly handle Radio(com.calretra.thundernote.repository.datasource.stream.Radio).\n"
                  + " Expected:\n" + _infoRadio + "\n"
                  + " Found:\n" + _existingRadio);
        }
      }
    }, "57e8254316a711b9e7c996bbb08a3257", "2b085ce73a9e03394bd4b6f5098949ae");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried in the configuration chooses the concrete SQLite implementation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "Radio");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete, checkpoint and vacuum block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Radio`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in `finally` after `endTransaction`, so the WAL checkpoint happens even if the delete
      // failed; VACUUM is skipped while an outer transaction is still open, since SQLite cannot
      // vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public IRadioDao getRadioDao() {
    // Fast path without locking; the second null check inside the lock stops two threads from each
    // creating a DAO.
    if (_iRadioDao != null) {
      return _iRadioDao;
    } else {
      synchronized(this) {
        if(_iRadioDao == null) {
          _iRadioDao = new IRadioDao_Impl(this);
        }
        return _iRadioDao;
      }
    }
  }
}
