/*
 * Implements IImageDao on a RoomDatabase. Images are looked up by an integer hash, inserted,
 * updated and deleted by id, and removed in bulk by url. Every write runs in its own transaction.
 * The url delete uses one shared prepared statement, acquired for each call and released after the
 * transaction ends. The other writes use entity adapters built once in the constructor.
 */
package com.calretra.thundernote.repository.datasource.image;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO over the `Image` table.
 */
@SuppressWarnings("unchecked")
public final class IImageDao_Impl implements IImageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfImage;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfImage;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfImage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLastfmCoverUrl;

  public IImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImage = new EntityInsertionAdapter<Image>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint conflict throws, and save's transaction is then rolled back.
        return "INSERT OR ABORT INTO `Image`(`id`,`hash`,`url`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Image value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Hash is bound with no null check. Only id and url can be bound as NULL.
        stmt.bindLong(2, value.getHash());
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
      }
    };
    this.__deletionAdapterOfImage = new EntityDeletionOrUpdateAdapter<Image>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id only. A null id matches no row, because `= NULL` is never true.
        return "DELETE FROM `Image` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Image value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfImage = new EntityDeletionOrUpdateAdapter<Image>(__db) {
      @Override
      public String createQuery() {
        // Rewrites hash and url on the row whose id matches. The id is bound at both position 1
        // and position 4.
        return "UPDATE OR ABORT `Image` SET `id` = ?,`hash` = ?,`url` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Image value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getHash());
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteLastfmCoverUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with this url, whatever its hash.
        final String _query = "DELETE FROM Image WHERE url = ?";
        return _query;
      }
    };
  }

  @Override
  public List<Image> getImage(int hash) {
    final String _sql = "SELECT * FROM Image WHERE hash = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int hash is widened to long for binding, so a negative hash keeps its value.
    _statement.bindLong(_argIndex, hash);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Several rows can share one hash, and all of them are returned.
      final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCalretraThundernoteRepositoryDatasourceImageImage(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long save(Image image) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfImage.insertAndReturnId(image);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(Image image) {
    // _total counts the rows the update changed. It stays 0 when no row has the image's id,
    // including when that id is null.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfImage.handle(image);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Image image) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfImage.handle(image);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteLastfmCoverUrl(String url) {
    // The shared statement is acquired before the transaction. It is released after endTransaction
    // in finally, so the next caller can reuse it even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLastfmCoverUrl.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null url binds NULL, which `=` never matches, so 0 rows are deleted.
      if (url == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, url);
      }
      // The number of deleted rows is returned to the caller.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLastfmCoverUrl.release(_stmt);
    }
  }

  private Image __entityCursorConverter_comCalretraThundernoteRepositoryDatasourceImageImage(Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfHash = cursor.getColumnIndexOrThrow("hash");
    final int _cursorIndexOfUrl = cursor.getColumnIndexOrThrow("url");
    final int _tmpHash;
    _tmpHash = cursor.getInt(_cursorIndexOfHash);
    final String _tmpUrl;
    _tmpUrl = cursor.getString(_cursorIndexOfUrl);
    // The Image is built through its constructor from hash and url, and the id is set afterwards.
    // Hash is read with no null check.
    final Image _item = new Image(_tmpHash,_tmpUrl);
    final Integer _tmpId;
    // A NULL id stays null rather than becoming a number.
    if (cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    _item.setId(_tmpId);
    return _item;
  }
}
