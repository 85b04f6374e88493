/*
 * Builds the SQLite open helper behind PlaylistDB. A RoomOpenHelper delegate creates or drops the
 * single Playlist table, passes create and open events to any registered callbacks, and after a
 * migration compares the live table with the expected shape. RoomDatabase calls createOpenHelper
 * during setup. onOpen keeps the connection and starts an invalidation tracker that watches only
 * Playlist. getPlaylistsDao creates one shared DAO per database instance, and clearAllTables
 * empties the table and then compacts the file.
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

/**
 * Room database for the `Playlist` table at schema version 8 (PlaylistDao holds migrations 1 to 8).
 */
public final class PlaylistDB_Impl extends PlaylistDB {
  /**
   * Written once under the lock in getPlaylistsDao. It is volatile so that the unlocked first read
   * in that method sees a fully built instance published by another thread.
   */
  private volatile IPlaylistsDao _iPlaylistsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares version 8 with the version stored in the file to decide whether to
    // create, migrate or open the file as is. The first string passed after the delegate must
    // equal the hash written in createAllTables, or opening an existing file fails the identity
    // check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column names and types here must match the columns map in validateMigration exactly.
        // id is the only NOT NULL column, and AUTOINCREMENT stops SQLite from reusing the ids of
        // deleted rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Playlist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `name` TEXT, `created_date` INTEGER, `hash` INTEGER, `info` TEXT, `type` INTEGER, `cover` TEXT, `spotifyid` TEXT, `offline_available` INTEGER, `section` INTEGER, `remote_id` TEXT, `category_id` TEXT, `favourite` INTEGER, `source_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites any earlier row with the same key, so only one hash row
        // remains after a re-create.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6a2d85e6667c3369fd9167b121cbdf38\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only Playlist. room_master_table stays, and createAllTables later rewrites its
        // hash row through INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `Playlist`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null, so it is checked before the loop. Callbacks then run in the
        // order they were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the tracker is set up, so later RoomDatabase calls use this connection and
        // writes to Playlist from this point on reach observers.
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
        // Expected Playlist shape: 15 columns, with id as the only not-null column and the sole
        // primary key column at position 1, and no foreign keys or indices. Example: if a
        // migration left favourite as TEXT, equals fails and the exception below prints both
        // shapes.
        final HashMap<String, TableInfo.Column> _columnsPlaylist = new HashMap<String, TableInfo.Column>(15);
        _columnsPlaylist.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPlaylist.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsPlaylist.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPlaylist.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0));
        _columnsPlaylist.put("hash", new TableInfo.Column("hash", "INTEGER", false, 0));
        _columnsPlaylist.put("info", new TableInfo.Column("info", "TEXT", false, 0));
        _columnsPlaylist.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
        _columnsPlaylist.put("cover", new TableInfo.Column("cover", "TEXT", false, 0));
        _columnsPlaylist.put("spotifyid", new TableInfo.Column("spotifyid", "TEXT", false, 0));
        _columnsPlaylist.put("offline_available", new TableInfo.Column("offline_available", "INTEGER", false, 0));
        _columnsPlaylist.put("section", new TableInfo.Column("section", "INTEGER", false, 0));
        _columnsPlaylist.put("remote_id", new TableInfo.Column("remote_id", "TEXT", false, 0));
        _columnsPlaylist.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0));
        _columnsPlaylist.put("favourite", new TableInfo.Column("favourite", "INTEGER", false, 0));
        _columnsPlaylist.put("source_id", new TableInfo.Column("source_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaylist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaylist = new TableInfo("Playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist);
        final TableInfo _existingPlaylist = TableInfo.read(_db, "Playlist");
        // Runs after migrations. A mismatch stops the open instead of letting queries run against
        // a different schema.
        if (! _infoPlaylist.equals(_existingPlaylist)) {
          throw new IllegalStateException("Migration didn't properly handle Playlist(com.calretra.thundernote.model.playlists.Playlist).\n"
                  + " Expected:\n" + _infoPlaylist + "\n"
                  + " Found:\n" + _existingPlaylist);
        }
      }
    }, "6a2d85e6667c3369fd9167b121cbdf38", "1470be348db9cbc273bc6cd15a9ff525");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so this setup works with whichever
    // SupportSQLite implementation was configured.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only the tables named here are tracked, so an observer of any other table would never be
    // notified.
    return new InvalidationTracker(this, "Playlist");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because the
    // delete, checkpoint and VACUUM below can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a RoomDatabase transaction so that the invalidation tracker learns
      // of the change when the transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Playlist`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These run in finally, after endTransaction, because VACUUM cannot run inside a
      // transaction. The inTransaction check skips VACUUM when an outer transaction is still open,
      // for example when clearAllTables is called from inside runInTransaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public IPlaylistsDao getPlaylistsDao() {
    // Double-checked locking: the unlocked read is the fast path, and the second check under the
    // lock stops two threads from each building a DAO.
    if (_iPlaylistsDao != null) {
      return _iPlaylistsDao;
    } else {
      synchronized(this) {
        if(_iPlaylistsDao == null) {
          _iPlaylistsDao = new IPlaylistsDao_Impl(this);
        }
        return _iPlaylistsDao;
      }
    }
  }
}
