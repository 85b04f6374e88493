/*
 * Maps Track objects to and from rows of the PlaylistTrack table, eight columns from id to
 * duration. Insert, delete and update each use a statement adapter built once in the constructor,
 * and each runs inside its own transaction. The three queries share one pattern: acquire a pooled
 * RoomSQLiteQuery, bind the arguments, convert each cursor row to a Track, then close the cursor
 * and release the statement in finally. A track is tied to a playlist only by the integer
 * playlist_id column.
 */
package com.calretra.thundernote.repository.datasource.playlist;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calretra.thundernote.model.playlists.Track;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO over the `PlaylistTrack` table of TrackDB. Titles and artists are matched exactly.
 */
@SuppressWarnings("unchecked")
public final class ITrackDao_Impl implements ITrackDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfTrack;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTrack;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTrack;

  public ITrackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind positions 1 to 8 must line up with the column list in the INSERT text. Each nullable
    // getter is bound as NULL when null. OR ABORT makes a constraint conflict throw, and addTrack
    // then rolls back.
    this.__insertionAdapterOfTrack = new EntityInsertionAdapter<Track>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `PlaylistTrack`(`id`,`playlist_id`,`title`,`artist`,`cover`,`youtube_id`,`large_cover`,`duration`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Track value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPlaylistId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPlaylistId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getArtist() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArtist());
        }
        if (value.getCover() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCover());
        }
        if (value.getYoutubeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getYoutubeId());
        }
        if (value.getLargeCover() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLargeCover());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDuration());
        }
      }
    };
    // Deletes by id only; a null id binds NULL, which matches no row.
    this.__deletionAdapterOfTrack = new EntityDeletionOrUpdateAdapter<Track>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PlaylistTrack` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Track value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Rewrites all eight columns of the row found by the track's current id. Null fields overwrite
    // stored values with NULL, and the id itself cannot change, since SET and WHERE get the same
    // value.
    this.__updateAdapterOfTrack = new EntityDeletionOrUpdateAdapter<Track>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `PlaylistTrack` SET `id` = ?,`playlist_id` = ?,`title` = ?,`artist` = ?,`cover` = ?,`youtube_id` = ?,`large_cover` = ?,`duration` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Track value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPlaylistId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPlaylistId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getArtist() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArtist());
        }
        if (value.getCover() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCover());
        }
        if (value.getYoutubeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getYoutubeId());
        }
        if (value.getLargeCover() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLargeCover());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDuration());
        }
        // The ninth placeholder is the WHERE id, after the eight SET values.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getId());
        }
      }
    };
  }

  @Override
  public List<Track> getTracks(Integer plist_id) {
    // Lists the tracks of one playlist. A null plist_id makes the condition playlist_id = NULL,
    // which never matches, so the result is empty.
    final String _sql = "SELECT * FROM PlaylistTrack WHERE playlist_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (plist_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, plist_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Track> _result = new ArrayList<Track>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCalretraThundernoteModelPlaylistsTrack(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Track> findTrack(String name, String artist, Integer id) {
    // All three conditions must hold, so a track is looked up within one playlist only. Binding
    // follows placeholder order: name to 1, artist to 2, id to 3. A null in any of them gives an
    // empty list.
    final String _sql = "SELECT * FROM PlaylistTrack WHERE title = ? AND artist = ? AND playlist_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (artist == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, artist);
    }
    _argIndex = 3;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Track> _result = new ArrayList<Track>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCalretraThundernoteModelPlaylistsTrack(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Track> findTrackByYoutubeId(String youtubeId) {
    // Searches every playlist, so the same youtube_id comes back once for each row that holds it.
    final String _sql = "SELECT * FROM PlaylistTrack WHERE youtube_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (youtubeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, youtubeId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Track> _result = new ArrayList<Track>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCalretraThundernoteModelPlaylistsTrack(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long addTrack(Track track) {
    __db.beginTransaction();
    try {
      // Returns the row id of the new row. If the insert throws, setTransactionSuccessful is
      // skipped and the transaction rolls back.
      long _result = __insertionAdapterOfTrack.insertAndReturnId(track);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Track obj) {
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped, so a track that is not in the table is ignored
      // without error.
      __deletionAdapterOfTrack.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Track obj) {
    __db.beginTransaction();
    try {
      // The affected-row count is dropped here too; an id matching no row leaves the table
      // unchanged.
      __updateAdapterOfTrack.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private Track __entityCursorConverter_comCalretraThundernoteModelPlaylistsTrack(Cursor cursor) {
    // Indices are looked up by name for each row; a column missing from the result throws
    // IllegalArgumentException.
    final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfPlaylistId = cursor.getColumnIndexOrThrow("playlist_id");
    final int _cursorIndexOfTitle = cursor.getColumnIndexOrThrow("title");
    final int _cursorIndexOfArtist = cursor.getColumnIndexOrThrow("artist");
    final int _cursorIndexOfCover = cursor.getColumnIndexOrThrow("cover");
    final int _cursorIndexOfYoutubeId = cursor.getColumnIndexOrThrow("youtube_id");
    final int _cursorIndexOfLargeCover = cursor.getColumnIndexOrThrow("large_cover");
    final int _cursorIndexOfDuration = cursor.getColumnIndexOrThrow("duration");
    // Track is built empty and filled entirely through setters.
    final Track _item = new Track();
    final Integer _tmpId;
    // id, playlist_id and duration are checked with isNull so that NULL stays null instead of
    // reading as 0.
    if (cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    _item.setId(_tmpId);
    final Integer _tmpPlaylistId;
    if (cursor.isNull(_cursorIndexOfPlaylistId)) {
      _tmpPlaylistId = null;
    } else {
      _tmpPlaylistId = cursor.getInt(_cursorIndexOfPlaylistId);
    }
    _item.setPlaylistId(_tmpPlaylistId);
    final String _tmpTitle;
    // Text columns rely on getString returning null for NULL, so they need no separate check.
    _tmpTitle = cursor.getString(_cursorIndexOfTitle);
    _item.setTitle(_tmpTitle);
    final String _tmpArtist;
    _tmpArtist = cursor.getString(_cursorIndexOfArtist);
    _item.setArtist(_tmpArtist);
    final String _tmpCover;
    _tmpCover = cursor.getString(_cursorIndexOfCover);
    _item.setCover(_tmpCover);
    final String _tmpYoutubeId;
    _tmpYoutubeId = cursor.getString(_cursorIndexOfYoutubeId);
    _item.setYoutubeId(_tmpYoutubeId);
    final String _tmpLargeCover;
    _tmpLargeCover = cursor.getString(_cursorIndexOfLargeCover);
    _item.setLargeCover(_tmpLargeCover);
    final Long _tmpDuration;
    // A NULL duration becomes null, while a stored 0 stays 0, so callers can tell an unknown
    // duration from zero.
    if (cursor.isNull(_cursorIndexOfDuration)) {
      _tmpDuration = null;
    } else {
      _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
    }
    _item.setDuration(_tmpDuration);
    return _item;
  }
}
