/*
 * Builds and opens the SQLite file behind SessionDB. On first use the open helper creates the
 * Session table and room_master_table. An existing file is checked against the expected Session
 * columns, and once the file opens the database is handed to the invalidation tracker. The DAO is
 * made on first request and shared after that, and clearAllTables empties the table in one
 * transaction before compacting the file.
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
 * Room database for the `Session` table (stored podcast episodes).
 */
public final class SessionDB_Impl extends SessionDB {
  /**
   * volatile so that a thread reading it without the lock in getSessionDao sees a fully built DAO
   * once another thread has set it.
   */
  private volatile ISessionDao _iSessionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1; the two hash strings go to RoomOpenHelper, which
    // compares them with the hash stored in room_master_table when an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column but id is nullable; id is AUTOINCREMENT, so SQLite does not reuse the ids
        // of deleted rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Session` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `podcast_id` TEXT, `playlist_id` INTEGER, `title` TEXT, `author` TEXT, `art_cover` TEXT, `description` TEXT, `duration_text` TEXT, `publish_date_text` TEXT, `ref` TEXT, `channel_title` TEXT, `stream_url` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores this schema's identity hash under the fixed key 42 so a later open can check the
        // file against it; OR REPLACE keeps it to one row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e3e1c67a8001c4e5b2b5a0ce7830d6dc\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Session`");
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
        // The database is stored and the tracker started on it before each registered callback is
        // told the file is open.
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
        // TableInfo.Column takes name, SQL type, not-null flag and primary-key position: id is
        // INTEGER, not null, position 1, and the other eleven columns are nullable with position
        // 0.
        final HashMap<String, TableInfo.Column> _columnsSession = new HashMap<String, TableInfo.Column>(12);
        _columnsSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSession.put("podcast_id", new TableInfo.Column("podcast_id", "TEXT", false, 0));
        _columnsSession.put("playlist_id", new TableInfo.Column("playlist_id", "INTEGER", false, 0));
        _columnsSession.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsSession.put("author", new TableInfo.Column("author", "TEXT", false, 0));
        _columnsSession.put("art_cover", new TableInfo.Column("art_cover", "TEXT", false, 0));
        _columnsSession.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsSession.put("duration_text", new TableInfo.Column("duration_text", "TEXT", false, 0));
        _columnsSession.put("publish_date_text", new TableInfo.Column("publish_date_text", "TEXT", false, 0));
        _columnsSession.put("ref", new TableInfo.Column("ref", "TEXT", false, 0));
        _columnsSession.put("channel_title", new TableInfo.Column("channel_title", "TEXT", false, 0));
        _columnsSession.put("stream_url", new TableInfo.Column("stream_url", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSession = new TableInfo("Session", _columnsSession, _foreignKeysSession, _indicesSession);
        // Reads the real table from the file; any difference in columns, foreign keys or indices
        // fails the open, with both layouts in the message.
        final TableInfo _existingSession = TableInfo.read(_db, "Session");
        if (! _infoSession.equals(_existingSession)) {
          throw new IllegalStateException("Migration didn't properly handle Session(com.calretra.thundernote.model.podcast.Session).\n"
                  + " Expected:\n" + _infoSession + "\n"
                  + " Found:\n" + _existingSession);
        }
      }
    }, "e3e1c67a8001c4e5b2b5a0ce7830d6dc", "97fe9112c7e52d0415aebfd805f7dfab");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "Session");
  }

  @Override
  public void clearAllTables() {
    // The base-class check rejects a call from the main thread before any work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Session`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when the delete failed. The full checkpoint writes the WAL back into the main
      // file. VACUUM then rebuilds the file, and it is skipped while an outer transaction is open
      // because SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ISessionDao getSessionDao() {
    // Double-checked locking: the unlocked read serves later calls, and the recheck under the lock
    // stops two threads from each creating a DAO.
    if (_iSessionDao != null) {
      return _iSessionDao;
    } else {
      synchronized(this) {
        if(_iSessionDao == null) {
          _iSessionDao = new ISessionDao_Impl(this);
        }
        return _iSessionDao;
      }
    }
  }
}
