/*
 * Provides the open helper for ChannelDB at schema version 1. Its delegate creates or drops the
 * single Channel table, forwards create and open to registered callbacks, and checks the live
 * Channel table against the expected columns after a migration. onOpen keeps the connection and
 * starts an invalidation tracker limited to Channel. getChannelDao hands out one shared
 * IChannelDao_Impl, and clearAllTables deletes every row before compacting the file.
 */
package com.calretra.thundernote.repository.datasource.podcast;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room database for the `Channel` table (followed podcast channels).
 */
public final class ChannelDB_Impl extends ChannelDB {
  /**
   * Set once under the lock in getChannelDao. It is volatile so the unlocked read there never sees
   * a partly built object.
   */
  private volatile IChannelDao _iChannelDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares version 1 with the version stored in the file. The first string
    // passed after the delegate must equal the hash inserted in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // playlist_id is a plain INTEGER with no foreign key, so a value such as ChannelDao's -1
        // does not have to match a row in any other table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Channel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `podcast_id` TEXT, `playlist_id` INTEGER, `name` TEXT, `author` TEXT, `description` TEXT, `ref_url` TEXT, `coverart` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single hash row even when the tables are created again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b67ab6964cabc6080335fc6ac6f84319\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Channel`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The null check guards against having no callbacks. Each callback registered on the
        // builder runs in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is kept before the tracker starts, so writes to Channel made from here on
        // are reported to observers.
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
        // Eight columns are expected: id is not null and is primary key position 1, and every
        // other column is nullable with no key, index or foreign key. Any difference, such as
        // author missing after a migration, makes equals fail.
        final HashMap<String, TableInfo.Column> _columnsChannel = new HashMap<String, TableInfo.Column>(8);
        _columnsChannel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsChannel.put("podcast_id", new TableInfo.Column("podcast_id", "TEXT", false, 0));
        _columnsChannel.put("playlist_id", new TableInfo.Column("playlist_id", "INTEGER", false, 0));
        _columnsChannel.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsChannel.put("author", new TableInfo.Column("author", "TEXT", false, 0));
        _columnsChannel.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsChannel.put("ref_url", new TableInfo.Column("ref_url", "TEXT", false, 0));
        _columnsChannel.put("coverart", new TableInfo.Column("coverart", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannel = new TableInfo("Channel", _columnsChannel, _foreignKeysChannel, _indicesChannel);
        final TableInfo _existingChannel = TableInfo.read(_db, "Channel");
        // Throwing here stops the database from opening with a schema the DAO queries were not
        // written for.
        if (! _infoChannel.equals(_existingChannel)) {
          throw new IllegalStateException("Migration didn't properly handle Channel(com.calretra.thundernote.model.podcast.Channel).\n"
                  + " Expected:\n" + _infoChannel + "\n"
                  + " Found:\n" + _existingChannel);
        }
      }
    }, "b67ab6964cabc6080335fc6ac6f84319", "148e4b49fe83e0e3b69b47e3344e92dc");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only Channel is tracked. Observers of any other table name get no notifications from this
    // database.
    return new InvalidationTracker(this, "Channel");
  }

  @Override
  public void clearAllTables() {
    // ChannelDao builds this database with allowMainThreadQueries, so this check lets calls
    // through from the main thread there.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Channel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction closes. VACUUM is skipped while an
      // enclosing transaction is still active, because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public IChannelDao getChannelDao() {
    // The fast path avoids locking once the DAO exists. The re-check under synchronized stops a
    // second instance being created by a racing thread.
    if (_iChannelDao != null) {
      return _iChannelDao;
    } else {
      synchronized(this) {
        if(_iChannelDao == null) {
          _iChannelDao = new IChannelDao_Impl(this);
        }
        return _iChannelDao;
      }
    }
  }
}
