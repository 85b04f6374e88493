/*
 * Builds and opens the SQLite file behind SectionDB. On first use it creates the Section table and
 * a room_master_table row holding the schema hash. A file from before is checked against the
 * expected Section columns, and on open the database goes to the invalidation tracker before any
 * registered callbacks. The single DAO is made on first request, and clearAllTables deletes every
 * section in one transaction before compacting the file.
 */
package com.calretra.thundernote.repository.datasource.section;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room database for the `Section` table.
 */
public final class SectionDB_Impl extends SectionDB {
  /**
   * volatile lets getSectionDao return the DAO without locking once it has been set.
   */
  private volatile ISectionDao _iSectionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1; RoomOpenHelper checks the identity hash stored in the file against the
    // first hash string before trusting the table layout.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // number and created_date are NOT NULL, matching the primitive fields the DAO binds; name
        // and hash may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Section` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `number` INTEGER NOT NULL, `hash` INTEGER, `created_date` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ce31ae5883d2b4a05c0b9eded855fc0d\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only Section is dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `Section`");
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
        // Order here: store the database, start the tracker on it, then let each registered
        // callback see the opened file.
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
        final HashMap<String, TableInfo.Column> _columnsSection = new HashMap<String, TableInfo.Column>(5);
        _columnsSection.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSection.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        // number and created_date carry the not-null flag here as in the CREATE statement; a file
        // whose table differs in any flag, type or primary-key position fails the equals check
        // below.
        _columnsSection.put("number", new TableInfo.Column("number", "INTEGER", true, 0));
        _columnsSection.put("hash", new TableInfo.Column("hash", "INTEGER", false, 0));
        _columnsSection.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSection = new TableInfo("Section", _columnsSection, _foreignKeysSection, _indicesSection);
        final TableInfo _existingSection = TableInfo.read(_db, "Section");
        if (! _infoSection.equals(_existingSection)) {
          throw new IllegalStateException("Migration didn't properly handle Section(com.calretra.thundernote.model.settings.Section).\n"
                  + " Expected:\n" + _infoSection + "\n"
                  + " Found:\n" + _existingSection);
        }
      }
    }, "ce31ae5883d2b4a05c0b9eded855fc0d", "751318d860f08213cb102642e604d28b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers are notified about changes to the Section table only.
    return new InvalidationTracker(this, "Section");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Section`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint folds the write-ahead log back into the database file; VACUUM runs only
      // outside a transaction, since SQLite does not allow it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ISectionDao getSectionDao() {
    if (_iSectionDao != null) {
      return _iSectionDao;
    } else {
      // The lock is taken only while the DAO is still null, and the second check keeps a racing
      // thread from replacing one already made.
      synchronized(this) {
        if(_iSectionDao == null) {
          _iSectionDao = new ISectionDao_Impl(this);
        }
        return _iSectionDao;
      }
    }
  }
}
