/*
 * Concrete database behind CategoryDB. createOpenHelper builds the SQLite helper, and its callback
 * creates the Category table at schema version 1, checks that an existing table matches the
 * expected columns, and connects the opened database to the invalidation tracker. getCategoryDao
 * hands out a single DAO built on first use. clearAllTables empties the table inside a
 * transaction.
 */
package com.calretra.thundernote.repository.datasource.category;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room database for the `Category` table.
 */
public final class CategoryDB_Impl extends CategoryDB {
  /**
   * volatile, so the unsynchronized first check in getCategoryDao sees a DAO that another thread
   * has fully built.
   */
  private volatile ICategoryDao _iCategoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The argument 1 is the schema version. The first string after the delegate equals the value
    // written into room_master_table when the tables are created.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Nullability here must match validateMigration: hash and created_date are NOT NULL
        // integers, and the text columns are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` TEXT, `name` TEXT, `cover` TEXT, `hash` INTEGER NOT NULL, `created_date` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, however often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"81ad21650c160f03b007fe3535e94382\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only Category is dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `Category`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Registered callbacks run after the tables have been created.
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker starts and before the registered callbacks run, so
        // both see the open database.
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
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(6);
        // The third Column argument is notNull and the fourth is the primary-key position, which
        // is 1 only for id.
        _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCategory.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0));
        _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCategory.put("cover", new TableInfo.Column("cover", "TEXT", false, 0));
        _columnsCategory.put("hash", new TableInfo.Column("hash", "INTEGER", true, 0));
        _columnsCategory.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        // Reads the table as it exists on disk. Any difference in columns, foreign keys or indices
        // throws, so a schema change without a matching migration fails when the database opens
        // instead of misreading rows.
        final TableInfo _existingCategory = TableInfo.read(_db, "Category");
        if (! _infoCategory.equals(_existingCategory)) {
          throw new IllegalStateException("Migration didn't properly handle Category(com.calretra.thundernote.model.settings.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
      }
    }, "81ad21650c160f03b007fe3535e94382", "681d774f3ae92d9384ec9dba2d7bdaa9");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Category is the only table watched for change notifications.
    return new InvalidationTracker(this, "Category");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Category`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint writes the deletions back. VACUUM,
      // which SQLite refuses inside a transaction, runs only when no outer transaction is still
      // open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ICategoryDao getCategoryDao() {
    // The DAO is checked again under the lock, so two threads racing here still end up sharing one
    // instance.
    if (_iCategoryDao != null) {
      return _iCategoryDao;
    } else {
      synchronized(this) {
        if(_iCategoryDao == null) {
          _iCategoryDao = new ICategoryDao_Impl(this);
        }
        return _iCategoryDao;
      }
    }
  }
}
