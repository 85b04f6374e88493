/*
 * Implements CurrentTrackDB for schema version 10 of a single CurrentTrack table. createOpenHelper
 * builds a RoomOpenHelper whose delegate creates or drops the table and runs the registered
 * callbacks on create and on open. After migrations, the delegate compares the resulting table
 * shape against the expected columns. The open helper, invalidation tracker and DAO all share this
 * database instance, and the DAO is created lazily once and then reused.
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

@SuppressWarnings("unchecked")
public final class CurrentTrackDB_Impl extends CurrentTrackDB {
  /**
   * Cached DAO. It is volatile so that the unlocked first read in getCurrentTrackDao sees a fully
   * published instance.
   */
  private volatile ICurrentTrackDao _iCurrentTrackDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 10. CurrentTrackDao registers migrations that step from version 1 up to 10,
    // so older database files can reach it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CurrentTrack` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `position` INTEGER, `name` TEXT, `artist` TEXT, `source_name_code` TEXT, `source_type_code` TEXT, `spotify_id` TEXT, `duration` INTEGER, `podcast_source` INTEGER, `podcast_url` TEXT, `url` TEXT, `large_url` TEXT, `podcast_id` TEXT, `podcast_ref` TEXT, `public_date_text` TEXT, `duration_text` TEXT, `description` TEXT, `radio_stream` INTEGER, `radio_station_name` TEXT, `radio_station_country_code` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in room_master_table row 42. On open, Room compares this stored
        // value with the hash passed to RoomOpenHelper, so a mismatched schema fails to open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"61f572be4873e4b27ed3aa4b4fd55519\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `CurrentTrack`");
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
        // Keeps the opened handle and starts invalidation tracking before the user callbacks run,
        // so those callbacks already see a tracked database.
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
        // Expected shape of CurrentTrack: 20 columns, where only id is NOT NULL and is the primary
        // key at position 1, with no foreign keys or indices. A migration that leaves any column
        // with a different type, nullability or key position makes the comparison below fail.
        final HashMap<String, TableInfo.Column> _columnsCurrentTrack = new HashMap<String, TableInfo.Column>(20);
        _columnsCurrentTrack.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCurrentTrack.put("position", new TableInfo.Column("position", "INTEGER", false, 0));
        _columnsCurrentTrack.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCurrentTrack.put("artist", new TableInfo.Column("artist", "TEXT", false, 0));
        _columnsCurrentTrack.put("source_name_code", new TableInfo.Column("source_name_code", "TEXT", false, 0));
        _columnsCurrentTrack.put("source_type_code", new TableInfo.Column("source_type_code", "TEXT", false, 0));
        _columnsCurrentTrack.put("spotify_id", new TableInfo.Column("spotify_id", "TEXT", false, 0));
        _columnsCurrentTrack.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0));
        _columnsCurrentTrack.put("podcast_source", new TableInfo.Column("podcast_source", "INTEGER", false, 0));
        _columnsCurrentTrack.put("podcast_url", new TableInfo.Column("podcast_url", "TEXT", false, 0));
        _columnsCurrentTrack.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsCurrentTrack.put("large_url", new TableInfo.Column("large_url", "TEXT", false, 0));
        _columnsCurrentTrack.put("podcast_id", new TableInfo.Column("podcast_id", "TEXT", false, 0));
        _columnsCurrentTrack.put("podcast_ref", new TableInfo.Column("podcast_ref", "TEXT", false, 0));
        _columnsCurrentTrack.put("public_date_text", new TableInfo.Column("public_date_text", "TEXT", false, 0));
        _columnsCurrentTrack.put("duration_text", new TableInfo.Column("duration_text", "TEXT", false, 0));
        _columnsCurrentTrack.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsCurrentTrack.put("radio_stream", new TableInfo.Column("radio_stream", "INTEGER", false, 0));
        _columnsCurrentTrack.put("radio_station_name", new TableInfo.Column("radio_station_name", "TEXT", false, 0));
        _columnsCurrentTrack.put("radio_station_country_code", new TableInfo.Column("radio_station_country_code", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrentTrack = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrentTrack = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrentTrack = new TableInfo("CurrentTrack", _columnsCurrentTrack, _foreignKeysCurrentTrack, _indicesCurrentTrack);
        final TableInfo _existingCurrentTrack = TableInfo.read(_db, "CurrentTrack");
        // Reached after migrations when the migrated table differs from the expected one, and
        // reports both shapes. For example, if radio_station_country_code were missing after the 9
        // to 10 step, the upgrade would stop here.
        if (! _infoCurrentTrack.equals(_existingCurrentTrack)) {
          throw new IllegalStateException("Migration didn't properly handle CurrentTrack(com.calretra.thundernote.model.playlists.CurrentTrack).\n"
                  + " Expected:\n" + _infoCurrentTrack + "\n"
                  + " Found:\n" + _existingCurrentTrack);
        }
      }
    }, "61f572be4873e4b27ed3aa4b4fd55519", "b7489df8f8791b87f718cb87cdea17bd");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration opens the file named in the Room builder, wired to the
    // callback above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Change notifications cover only the CurrentTrack table.
    return new InvalidationTracker(this, "CurrentTrack");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, even though CurrentTrackDao allows main-thread queries
    // for its normal calls.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CurrentTrack`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint and a VACUUM reclaim the space of the
      // deleted rows. VACUUM is skipped while an outer transaction is still open, because SQLite
      // cannot vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ICurrentTrackDao getCurrentTrackDao() {
    // Double-checked locking: the fast path returns the cached DAO without locking. The
    // synchronized re-check ensures only one ICurrentTrackDao_Impl is built when threads race.
    if (_iCurrentTrackDao != null) {
      return _iCurrentTrackDao;
    } else {
      synchronized(this) {
        if(_iCurrentTrackDao == null) {
          _iCurrentTrackDao = new ICurrentTrackDao_Impl(this);
        }
        return _iCurrentTrackDao;
      }
    }
  }
}
