/*
 * Room database for playlist tracks, with a single PlaylistTrack table at schema version 3. The
 * open helper creates the table on first use, checks after a migration that the table matches the
 * expected columns, and runs registered callbacks on create and open. The invalidation tracker
 * watches PlaylistTrack, clearAllTables empties it, and getTrackDao lazily builds the single DAO
 * bound to this database.
 */
package com.calretra.thundernote.repository.datasource.playlist;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class TrackDB_Impl extends TrackDB {
  /**
   * volatile so the unlocked read in getTrackDao sees a DAO that another thread has fully
   * constructed.
   */
  private volatile ITrackDao _iTrackDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate version 3 must match the version reached by TrackDao's migrations; the two
    // strings are the schema hashes RoomOpenHelper checks against room_master_table when opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column set and types must equal the TableInfo built in validateMigration, or opening
        // after a migration throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlaylistTrack` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER, `title` TEXT, `artist` TEXT, `cover` TEXT, `youtube_id` TEXT, `large_cover` TEXT, `duration` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"090052a4402778477d0fbb3246a43857\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only PlaylistTrack; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `PlaylistTrack`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks stays null when the builder registered no callbacks, hence the guard.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the invalidation tracker is initialised, and both happen
        // before user callbacks see it.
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
        // Expected schema: TableInfo.Column takes name, type, not-null flag and primary-key
        // position, so only id is non-null and it is key column 1.
        final HashMap<String, TableInfo.Column> _columnsPlaylistTrack = new HashMap<String, TableInfo.Column>(8);
        _columnsPlaylistTrack.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPlaylistTrack.put("playlist_id", new TableInfo.Column("playlist_id", "INTEGER", false, 0));
        _columnsPlaylistTrack.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsPlaylistTrack.put("artist", new TableInfo.Column("artist", "TEXT", false, 0));
        _columnsPlaylistTrack.put("cover", new TableInfo.Column("cover", "TEXT", false, 0));
        _columnsPlaylistTrack.put("youtube_id", new TableInfo.Column("youtube_id", "TEXT", false, 0));
        _columnsPlaylistTrack.put("large_cover", new TableInfo.Column("large_cover", "TEXT", false, 0));
        _columnsPlaylistTrack.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylistTrack = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaylistTrack = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaylistTrack = new TableInfo("PlaylistTrack", _columnsPlaylistTrack, _foreignKeysPlaylistTrack, _indicesPlaylistTrack);
        final TableInfo _existingPlaylistTrack = TableInfo.read(_db, "PlaylistTrack");
        // Throws when a migration leaves a different table, e.g. a version-2 file opened without
        // MIGRATION_2_3 lacks duration and fails here.
        if (! _infoPlaylistTrack.equals(_existingPlaylistTrack)) {
          throw new IllegalStateException("Migration didn't properly handle PlaylistTrack(com.calretra.thundernote.model.playlists.Track).\n"
                  + " Expected:\n" + _infoPlaylistTrack + "\n"
                  + " Found:\n" + _existingPlaylistTrack);
        }
      }
    }, "090052a4402778477d0fbb3246a43857", "bbbc9b40289b87fd57de8f49833db2c0");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The platform helper comes from the configuration's factory, with the Room callback attached.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers are invalidated only on writes to PlaylistTrack, the only table tracked.
    return new InvalidationTracker(this, "PlaylistTrack");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, which TrackDao's builder
    // does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PlaylistTrack`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends; VACUUM is skipped while an outer
      // transaction is open, since SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ITrackDao getTrackDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the locked
    // recheck stops two threads from building two DAOs.
    if (_iTrackDao != null) {
      return _iTrackDao;
    } else {
      synchronized(this) {
        if(_iTrackDao == null) {
          _iTrackDao = new ITrackDao_Impl(this);
        }
        return _iTrackDao;
      }
    }
  }
}
