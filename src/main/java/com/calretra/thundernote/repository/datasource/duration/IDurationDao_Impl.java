/*
 * Implements IDurationDao on a RoomDatabase. getDuration reads the rows matching an exact artist
 * and title through a pooled query. insert and update each run a prebuilt adapter statement inside
 * their own transaction. DurationDao builds its one-row-per-track rule on these calls: it looks a
 * track up first, then updates the row found or inserts a new one.
 */
package com.calretra.thundernote.repository.datasource.duration;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO over the `Duration` table. Artist and title are matched exactly.
 */
@SuppressWarnings("unchecked")
public final class IDurationDao_Impl implements IDurationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDuration;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDuration;

  public IDurationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDuration = new EntityInsertionAdapter<Duration>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a conflict throw, so insert rolls back instead of replacing the row. A
        // NULL id lets AUTOINCREMENT assign the next key.
        return "INSERT OR ABORT INTO `Duration`(`id`,`artist`,`title`,`duration`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Duration value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getArtist() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArtist());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        // A null duration is stored as NULL, which the column allows.
        if (value.getDuration() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDuration());
        }
      }
    };
    this.__updateAdapterOfDuration = new EntityDeletionOrUpdateAdapter<Duration>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, and the row is found by its id. The id is therefore bound
        // twice: at position 1 as the new value and at position 5 in WHERE. A null id updates
        // nothing.
        return "UPDATE OR ABORT `Duration` SET `id` = ?,`artist` = ?,`title` = ?,`duration` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Duration value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getArtist() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArtist());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDuration());
        }
        // Binds the WHERE id, the same value as position 1.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
  }

  @Override
  public List<Duration> getDuration(String artist, String title) {
    // Exact, case-sensitive `=` matching. A null argument would match no row. DurationDao passes
    // "" instead of null, so an empty artist or title is both stored and matched as "".
    final String _sql = "SELECT * FROM Duration WHERE artist = ? AND title = ?";
    // The pooled statement is sized for two arguments, bound at positions 1 and 2 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (artist == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, artist);
    }
    _argIndex = 2;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Duration> _result = new ArrayList<Duration>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCalretraThundernoteRepositoryDatasourceDurationDuration(_cursor));
      }
      // Duplicate artist and title rows all come back, and DurationDao keeps only the first.
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even if conversion fails.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(Duration duration) {
    __db.beginTransaction();
    try {
      // Returns the new row's id. If the insert throws, the transaction is not marked successful
      // and is rolled back.
      long _result = __insertionAdapterOfDuration.insertAndReturnId(duration);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Duration duration) {
    __db.beginTransaction();
    try {
      // The count of changed rows is dropped, so updating an id that no longer exists is silent.
      __updateAdapterOfDuration.handle(duration);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private Duration __entityCursorConverter_comCalretraThundernoteRepositoryDatasourceDurationDuration(Cursor cursor) {
    // Looked up by name, so the converter does not depend on the column order of `SELECT *`.
    final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfArtist = cursor.getColumnIndexOrThrow("artist");
    final int _cursorIndexOfTitle = cursor.getColumnIndexOrThrow("title");
    final int _cursorIndexOfDuration = cursor.getColumnIndexOrThrow("duration");
    final Duration _item = new Duration();
    final Integer _tmpId;
    if (cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    _item.setId(_tmpId);
    final String _tmpArtist;
    _tmpArtist = cursor.getString(_cursorIndexOfArtist);
    _item.setArtist(_tmpArtist);
    final String _tmpTitle;
    _tmpTitle = cursor.getString(_cursorIndexOfTitle);
    _item.setTitle(_tmpTitle);
    final Long _tmpDuration;
    // A NULL duration stays null in the Long instead of becoming a number.
    if (cursor.isNull(_cursorIndexOfDuration)) {
      _tmpDuration = null;
    } else {
      _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
    }
    _item.setDuration(_tmpDuration);
    return _item;
  }
}
