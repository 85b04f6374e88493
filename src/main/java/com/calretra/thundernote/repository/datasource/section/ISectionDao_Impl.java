/*
 * Implements ISectionDao over SQLite through Room. The insert and delete adapters are built once
 * in the constructor, and each write runs in its own transaction on the shared database.
 * getSection maps each cursor row to a Section through the private converter at the end.
 */
package com.calretra.thundernote.repository.datasource.section;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calretra.thundernote.model.settings.Section;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO over the `Section` table.
 */
@SuppressWarnings("unchecked")
public final class ISectionDao_Impl implements ISectionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSection;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSection;

  public ISectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSection = new EntityInsertionAdapter<Section>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes an insert with an id already in the table throw, and the exception
        // reaches the caller of create.
        return "INSERT OR ABORT INTO `Section`(`id`,`name`,`number`,`hash`,`created_date`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Section value) {
        // A null id is bound as NULL so SQLite assigns the AUTOINCREMENT id, one above the largest
        // id ever used; name and hash likewise become NULL, while number and created date are
        // primitives bound directly.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getNumber());
        if (value.getHash() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getHash());
        }
        stmt.bindLong(5, value.getCreatedDate());
      }
    };
    this.__deletionAdapterOfSection = new EntityDeletionOrUpdateAdapter<Section>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Section` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Section value) {
        // With a null id the WHERE clause compares against NULL, which matches no row, so nothing
        // is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public List<Section> getSection(int number) {
    final String _sql = "SELECT * FROM Section WHERE number = ?";
    // Takes a pooled statement with one argument slot; the finally block below releases it and
    // closes the cursor even if mapping a row throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, number);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Sized from the row count; a number with no rows gives an empty list, not null.
      final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCalretraThundernoteModelSettingsSection(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long create(Section section) {
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the new row id; the transaction commits only once
      // setTransactionSuccessful is reached, so a failing insert is rolled back in endTransaction.
      long _result = __insertionAdapterOfSection.insertAndReturnId(section);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Section section) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which this method drops.
      __deletionAdapterOfSection.handle(section);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private Section __entityCursorConverter_comCalretraThundernoteModelSettingsSection(Cursor cursor) {
    // getColumnIndexOrThrow throws IllegalArgumentException if the row lacks any of the five
    // columns.
    final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
    final int _cursorIndexOfNumber = cursor.getColumnIndexOrThrow("number");
    final int _cursorIndexOfHash = cursor.getColumnIndexOrThrow("hash");
    final int _cursorIndexOfCreatedDate = cursor.getColumnIndexOrThrow("created_date");
    final Section _item = new Section();
    final Integer _tmpId;
    // The nullable columns id and hash keep null instead of reading a NULL cell through getInt,
    // which could give 0.
    if (cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    _item.setId(_tmpId);
    final String _tmpName;
    // name is read as is, so a NULL name leaves the field null.
    _tmpName = cursor.getString(_cursorIndexOfName);
    _item.setName(_tmpName);
    final int _tmpNumber;
    _tmpNumber = cursor.getInt(_cursorIndexOfNumber);
    _item.setNumber(_tmpNumber);
    final Integer _tmpHash;
    if (cursor.isNull(_cursorIndexOfHash)) {
      _tmpHash = null;
    } else {
      _tmpHash = cursor.getInt(_cursorIndexOfHash);
    }
    _item.setHash(_tmpHash);
    final long _tmpCreatedDate;
    _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
    _item.setCreatedDate(_tmpCreatedDate);
    return _item;
  }
}
