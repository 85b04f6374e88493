/*
 * Implements ICategoryDao on a RoomDatabase. save and delete each bind a Category into an adapter
 * statement built once in the constructor, and each runs inside its own transaction. findCategory
 * reads every matching row through a pooled query and turns each cursor row into a Category with
 * the private converter. All three methods share the one database handle passed in.
 */
package com.calretra.thundernote.repository.datasource.category;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calretra.thundernote.model.settings.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO over the `Category` table.
 */
@SuppressWarnings("unchecked")
public final class ICategoryDao_Impl implements ICategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCategory;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCategory;

  public ICategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint conflict throws, and save's transaction is then rolled back.
        return "INSERT OR ABORT INTO `Category`(`id`,`category_id`,`name`,`cover`,`hash`,`created_date`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        // Values bind in the order of the INSERT column list. A null id is bound as NULL rather
        // than skipped.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getCover() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCover());
        }
        // Hash and created date are bound with no null check, unlike the four columns above.
        stmt.bindLong(5, value.getHash());
        stmt.bindLong(6, value.getCreatedDate());
      }
    };
    this.__deletionAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // A row is matched by id alone, so the other fields of the passed Category don't matter. A
        // null id matches nothing, because `id = NULL` is never true in SQL.
        return "DELETE FROM `Category` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public List<Category> findCategory(String categoryId) {
    final String _sql = "SELECT * FROM Category WHERE category_id = ?";
    // Takes a statement from Room's shared pool sized for one argument. It is handed back by
    // release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null categoryId binds NULL, which `=` never matches. The list is then empty, and
    // CategoryDao.findCategory returns null.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // The list is sized from the row count up front, so it is not grown while rows are added.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCalretraThundernoteModelSettingsCategory(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long save(Category category) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back. On success, the result is the new row's id.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCategory.insertAndReturnId(category);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Category category) {
    __db.beginTransaction();
    try {
      // handle's count of deleted rows is dropped, so deleting a missing row is silent.
      __deletionAdapterOfCategory.handle(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Column indexes are looked up by name on every row. getColumnIndexOrThrow throws when the table
   * lacks a column.
   */
  private Category __entityCursorConverter_comCalretraThundernoteModelSettingsCategory(Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfCategoryId = cursor.getColumnIndexOrThrow("category_id");
    final int _cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
    final int _cursorIndexOfCover = cursor.getColumnIndexOrThrow("cover");
    final int _cursorIndexOfHash = cursor.getColumnIndexOrThrow("hash");
    final int _cursorIndexOfCreatedDate = cursor.getColumnIndexOrThrow("created_date");
    final Category _item = new Category();
    final Integer _tmpId;
    // A NULL id stays null in the Integer instead of turning into a number.
    if (cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    _item.setId(_tmpId);
    final String _tmpCategoryId;
    _tmpCategoryId = cursor.getString(_cursorIndexOfCategoryId);
    _item.setCategoryId(_tmpCategoryId);
    final String _tmpName;
    _tmpName = cursor.getString(_cursorIndexOfName);
    _item.setName(_tmpName);
    final String _tmpCover;
    _tmpCover = cursor.getString(_cursorIndexOfCover);
    _item.setCover(_tmpCover);
    final int _tmpHash;
    // Hash and created date are read straight into primitives, with no null check like the one on
    // id.
    _tmpHash = cursor.getInt(_cursorIndexOfHash);
    _item.setHash(_tmpHash);
    final long _tmpCreatedDate;
    _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
    _item.setCreatedDate(_tmpCreatedDate);
    return _item;
  }
}
