/*
 * Backs the GoogleVideo DAO with SQL against one table. The constructor prepares three statement
 * adapters: insert, delete by id, and full-row update. Each binds a GoogleVideo's fields in column
 * order, and the write methods run an adapter inside a transaction on the shared database. The
 * four lookups bind their argument into a pooled LIKE query, turn every cursor row into a
 * GoogleVideo, and close the cursor and release the statement on every path.
 */
package com.calretra.thundernote.repository.datasource.cache;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class IGoogleVideoDao_Impl implements IGoogleVideoDao {
  /**
   * Database shared with the owning RoomDatabase; every statement and transaction goes through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfGoogleVideo;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfGoogleVideo;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfGoogleVideo;

  public IGoogleVideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each adapter holds one SQL string and a bind routine; the database compiles the statement
    // and the adapter reuses it across calls.
    this.__insertionAdapterOfGoogleVideo = new EntityInsertionAdapter<GoogleVideo>(__db) {
      @Override
      public String createQuery() {
        // A NULL id lets SQLite assign the next AUTOINCREMENT value. A non-null id that already
        // exists breaks the primary key, and OR ABORT makes the insert throw instead of replacing
        // the row.
        return "INSERT OR ABORT INTO `GOOGLE_VIDEO`(`id`,`ARTIST`,`TITLE`,`GOOGLE_ID`,`AUDIO_ID`,`VIDEO_ID`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoogleVideo value) {
        // Each nullable field binds NULL explicitly, and positions 1 to 6 must line up with the
        // column list in createQuery.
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
        if (value.getGoogleId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGoogleId());
        }
        if (value.getAudioId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAudioId());
        }
        if (value.getVideoId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoId());
        }
      }
    };
    // Only the id is bound, so the other fields of the object passed in make no difference to
    // which row goes.
    this.__deletionAdapterOfGoogleVideo = new EntityDeletionOrUpdateAdapter<GoogleVideo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `GOOGLE_VIDEO` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoogleVideo value) {
        // A null id turns the WHERE into id = NULL, which is never true in SQL, so nothing is
        // deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Writes every column from the object and matches the row by the same object's id.
    this.__updateAdapterOfGoogleVideo = new EntityDeletionOrUpdateAdapter<GoogleVideo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `GOOGLE_VIDEO` SET `id` = ?,`ARTIST` = ?,`TITLE` = ?,`GOOGLE_ID` = ?,`AUDIO_ID` = ?,`VIDEO_ID` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoogleVideo value) {
        // Position 1 sets id to the value it is matched on, so the key never changes through this
        // path.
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
        if (value.getGoogleId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGoogleId());
        }
        if (value.getAudioId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAudioId());
        }
        if (value.getVideoId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoId());
        }
        // Position 7 feeds the WHERE clause; a null id matches no row and the update does nothing.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
  }

  @Override
  public long addGoogleVideo(GoogleVideo googleVideo) {
    // setTransactionSuccessful is reached only after the insert succeeds, so if it throws,
    // endTransaction in the finally block rolls back.
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite assigned. For example, the first row of an empty table gets 1,
      // and an object carrying id 7 returns 7.
      long _result = __insertionAdapterOfGoogleVideo.insertAndReturnId(googleVideo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(GoogleVideo googleVideo) {
    // Same commit-or-roll-back pattern as addGoogleVideo; the affected row count from handle is
    // dropped, so deleting a missing row passes silently.
    __db.beginTransaction();
    try {
      __deletionAdapterOfGoogleVideo.handle(googleVideo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(GoogleVideo googleVideo) {
    __db.beginTransaction();
    try {
      // Same pattern again; an update that matches no row leaves the table untouched without an
      // error.
      __updateAdapterOfGoogleVideo.handle(googleVideo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GoogleVideo> getGoogleVideo(String artist, String title) {
    // LIKE ignores case for ASCII letters and treats % and _ as wildcards, so "abc" matches "ABC"
    // and "%" matches any non-null value. A null argument makes LIKE yield NULL, so no rows come
    // back.
    final String _sql = "SELECT * FROM GOOGLE_VIDEO WHERE ARTIST LIKE ? AND TITLE LIKE ?";
    // The count 2 must equal the placeholders in the SQL; the statement comes from a shared pool
    // and goes back to it through release in the finally block.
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
    // The query runs synchronously on the calling thread.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved once before the loop; getColumnIndexOrThrow throws if a column
      // is missing from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfArtist = _cursor.getColumnIndexOrThrow("ARTIST");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("TITLE");
      final int _cursorIndexOfGoogleId = _cursor.getColumnIndexOrThrow("GOOGLE_ID");
      final int _cursorIndexOfAudioId = _cursor.getColumnIndexOrThrow("AUDIO_ID");
      final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("VIDEO_ID");
      // Sized by the row count; with no matches the loop never runs and an empty list, not null,
      // comes back.
      final List<GoogleVideo> _result = new ArrayList<GoogleVideo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpArtist;
        _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpGoogleId;
        _tmpGoogleId = _cursor.getString(_cursorIndexOfGoogleId);
        final String _tmpAudioId;
        _tmpAudioId = _cursor.getString(_cursorIndexOfAudioId);
        final String _tmpVideoId;
        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        // The constructor takes no id, so the key is read separately and set afterwards.
        final GoogleVideo _item = new GoogleVideo(_tmpArtist,_tmpTitle,_tmpGoogleId,_tmpAudioId,_tmpVideoId);
        final Integer _tmpId;
        // getInt would read NULL as 0, so the null check keeps an absent id as null instead of
        // inventing row 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the pooled statement returned on
      // every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GoogleVideo> getGoogleVideo(String googleId) {
    // Same mapping as the artist-and-title lookup, filtered on GOOGLE_ID with LIKE; remove deletes
    // only the first row this returns.
    final String _sql = "SELECT * FROM GOOGLE_VIDEO WHERE GOOGLE_ID LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (googleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, googleId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfArtist = _cursor.getColumnIndexOrThrow("ARTIST");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("TITLE");
      final int _cursorIndexOfGoogleId = _cursor.getColumnIndexOrThrow("GOOGLE_ID");
      final int _cursorIndexOfAudioId = _cursor.getColumnIndexOrThrow("AUDIO_ID");
      final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("VIDEO_ID");
      final List<GoogleVideo> _result = new ArrayList<GoogleVideo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpArtist;
        _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpGoogleId;
        _tmpGoogleId = _cursor.getString(_cursorIndexOfGoogleId);
        final String _tmpAudioId;
        _tmpAudioId = _cursor.getString(_cursorIndexOfAudioId);
        final String _tmpVideoId;
        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        final GoogleVideo _item = new GoogleVideo(_tmpArtist,_tmpTitle,_tmpGoogleId,_tmpAudioId,_tmpVideoId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GoogleVideo> getVideo(String videoId) {
    // Filters on VIDEO_ID with LIKE; rows written before the version 2 migration hold NULL here
    // and never match.
    final String _sql = "SELECT * FROM GOOGLE_VIDEO WHERE VIDEO_ID LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfArtist = _cursor.getColumnIndexOrThrow("ARTIST");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("TITLE");
      final int _cursorIndexOfGoogleId = _cursor.getColumnIndexOrThrow("GOOGLE_ID");
      final int _cursorIndexOfAudioId = _cursor.getColumnIndexOrThrow("AUDIO_ID");
      final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("VIDEO_ID");
      final List<GoogleVideo> _result = new ArrayList<GoogleVideo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpArtist;
        _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpGoogleId;
        _tmpGoogleId = _cursor.getString(_cursorIndexOfGoogleId);
        final String _tmpAudioId;
        _tmpAudioId = _cursor.getString(_cursorIndexOfAudioId);
        final String _tmpVideoId;
        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        final GoogleVideo _item = new GoogleVideo(_tmpArtist,_tmpTitle,_tmpGoogleId,_tmpAudioId,_tmpVideoId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GoogleVideo> getAudio(String audioId) {
    // Filters on AUDIO_ID the same way; a null audioId does not find the rows whose AUDIO_ID is
    // NULL, because LIKE NULL is never true.
    final String _sql = "SELECT * FROM GOOGLE_VIDEO WHERE AUDIO_ID LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (audioId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, audioId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfArtist = _cursor.getColumnIndexOrThrow("ARTIST");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("TITLE");
      final int _cursorIndexOfGoogleId = _cursor.getColumnIndexOrThrow("GOOGLE_ID");
      final int _cursorIndexOfAudioId = _cursor.getColumnIndexOrThrow("AUDIO_ID");
      final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("VIDEO_ID");
      final List<GoogleVideo> _result = new ArrayList<GoogleVideo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpArtist;
        _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpGoogleId;
        _tmpGoogleId = _cursor.getString(_cursorIndexOfGoogleId);
        final String _tmpAudioId;
        _tmpAudioId = _cursor.getString(_cursorIndexOfAudioId);
        final String _tmpVideoId;
        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        final GoogleVideo _item = new GoogleVideo(_tmpArtist,_tmpTitle,_tmpGoogleId,_tmpAudioId,_tmpVideoId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
