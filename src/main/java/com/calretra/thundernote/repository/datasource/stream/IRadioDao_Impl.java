/*
 * Implements IRadioDao against a RoomDatabase. The constructor prepares an insert adapter, a
 * delete-by-id adapter and a reusable delete-by-pattern statement. Each write runs in its own
 * transaction, which commits only if setTransactionSuccessful is reached before endTransaction.
 * Reads bind their arguments into a pooled RoomSQLiteQuery, map each cursor row onto a new Radio,
 * and close the cursor and release the query in finally.
 */
package com.calretra.thundernote.repository.datasource.stream;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class IRadioDao_Impl implements IRadioDao {
  private final RoomDatabase db;

  /**
   * Binds all ten Radio columns into an INSERT OR IGNORE. Shared by save and update.
   */
  private final EntityInsertionAdapter insertionAdapterOfRadio;

  /**
   * Deletes one row by id. Used by delete(Radio) and as the first step of update.
   */
  private final EntityDeletionOrUpdateAdapter deletionAdapterOfRadio;

  /**
   * Reused across calls to delete(name, countryCode), so every acquire must be paired with a
   * release.
   */
  private final SharedSQLiteStatement preparedStmtOfDelete;

  public IRadioDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfRadio = new EntityInsertionAdapter<Radio>(db) {
      @Override
      public String createQuery() {
        // This column order fixes the bind positions 1 to 10 used in bind below.
        return "INSERT OR IGNORE INTO `Radio`(`id`,`name`,`web`,`logo`,`country`,`countryCode`,`codec`,`bitrate`,`tags`,`streamUrl`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Radio value) {
        // Each nullable field is checked, so an absent value is stored as SQL NULL instead of
        // being passed to bindLong or bindString.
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
        if (value.getWeb() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWeb());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogo());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountry());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCountryCode());
        }
        if (value.getCodec() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCodec());
        }
        if (value.getBitrate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBitrate());
        }
        if (value.getTags() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTags());
        }
        if (value.getStreamUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStreamUrl());
        }
      }
    };
    this.deletionAdapterOfRadio = new EntityDeletionOrUpdateAdapter<Radio>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Radio` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Radio value) {
        // A null id binds NULL. Because id = NULL matches no row in SQL, nothing is deleted then.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.preparedStmtOfDelete = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Radio WHERE name LIKE ? AND countryCode LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public long save(Radio radio) {
    // Returns the new row id, or -1 when INSERT OR IGNORE skips the row because of a conflict.
    db.beginTransaction();
    try {
      long _result = insertionAdapterOfRadio.insertAndReturnId(radio);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long update(Radio radio) {
    db.beginTransaction();
    try {
      // Delete-then-insert inside one transaction. Example: if a row with the same id exists, it
      // is removed and then inserted again with the new values. With a null id nothing is deleted,
      // so this acts as a plain insert. If the insert throws, endTransaction runs without success
      // and the delete is rolled back too.
      deletionAdapterOfRadio.handle(radio);
      long _result = insertionAdapterOfRadio.insertAndReturnId(radio);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int delete(Radio radio) {
    int _total = 0;
    db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is 0 when no row has that id.
      _total +=deletionAdapterOfRadio.handle(radio);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int delete(String name, String countryCode) {
    // The shared statement is acquired before the transaction starts and released only after the
    // transaction ends in finally.
    final SupportSQLiteStatement _stmt = preparedStmtOfDelete.acquire();
    db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null argument binds NULL. Since LIKE NULL is never true, no row matches and 0 is
      // returned.
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      _argIndex = 2;
      if (countryCode == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, countryCode);
      }
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      // Returns the statement to the shared pool so the next call can reuse it.
      preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<Radio> getRadios() {
    final String _sql = "SELECT * FROM Radio";
    // No bind arguments. The pooled query is released in finally, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfWeb = _cursor.getColumnIndexOrThrow("web");
      final int _cursorIndexOfLogo = _cursor.getColumnIndexOrThrow("logo");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("countryCode");
      final int _cursorIndexOfCodec = _cursor.getColumnIndexOrThrow("codec");
      final int _cursorIndexOfBitrate = _cursor.getColumnIndexOrThrow("bitrate");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
      final int _cursorIndexOfStreamUrl = _cursor.getColumnIndexOrThrow("streamUrl");
      // Presized to the row count so the list does not have to grow while rows are added.
      final List<Radio> _result = new ArrayList<Radio>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Radio _item;
        _item = new Radio();
        final Integer _tmpId;
        // getInt returns 0 for a NULL column, so the isNull check is what keeps a missing id as
        // null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        // getString already returns null for NULL columns, so the text fields need no check.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpWeb;
        _tmpWeb = _cursor.getString(_cursorIndexOfWeb);
        _item.setWeb(_tmpWeb);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        _item.setLogo(_tmpLogo);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        _item.setCountryCode(_tmpCountryCode);
        final String _tmpCodec;
        _tmpCodec = _cursor.getString(_cursorIndexOfCodec);
        _item.setCodec(_tmpCodec);
        final String _tmpBitrate;
        _tmpBitrate = _cursor.getString(_cursorIndexOfBitrate);
        _item.setBitrate(_tmpBitrate);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final String _tmpStreamUrl;
        _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
        _item.setStreamUrl(_tmpStreamUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Radio> getRadios(String name, String countryCode) {
    final String _sql = "SELECT * FROM Radio WHERE name LIKE ? AND countryCode LIKE ?";
    // Two bind arguments, filled at positions 1 and 2 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds NULL, which matches nothing under LIKE, so the list comes back empty.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (countryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, countryCode);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfWeb = _cursor.getColumnIndexOrThrow("web");
      final int _cursorIndexOfLogo = _cursor.getColumnIndexOrThrow("logo");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("countryCode");
      final int _cursorIndexOfCodec = _cursor.getColumnIndexOrThrow("codec");
      final int _cursorIndexOfBitrate = _cursor.getColumnIndexOrThrow("bitrate");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
      final int _cursorIndexOfStreamUrl = _cursor.getColumnIndexOrThrow("streamUrl");
      final List<Radio> _result = new ArrayList<Radio>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Radio _item;
        _item = new Radio();
        final Integer _tmpId;
        // Row mapping is identical to getRadios(): NULL ids stay null, and text columns are copied
        // as they are.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpWeb;
        _tmpWeb = _cursor.getString(_cursorIndexOfWeb);
        _item.setWeb(_tmpWeb);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        _item.setLogo(_tmpLogo);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        _item.setCountryCode(_tmpCountryCode);
        final String _tmpCodec;
        _tmpCodec = _cursor.getString(_cursorIndexOfCodec);
        _item.setCodec(_tmpCodec);
        final String _tmpBitrate;
        _tmpBitrate = _cursor.getString(_cursorIndexOfBitrate);
        _item.setBitrate(_tmpBitrate);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final String _tmpStreamUrl;
        _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
        _item.setStreamUrl(_tmpStreamUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
