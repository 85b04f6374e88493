/*
 * Implements ISessionDao over the Session table of the RoomDatabase passed in. Reads acquire a
 * pooled RoomSQLiteQuery, bind their arguments, map each cursor row through one converter, and
 * release the cursor and query in finally. Writes run inside a transaction so observers of Session
 * are notified when it ends. The insert adapter, the delete-by-id adapter and the shared delete
 * statement are created once in the constructor and reused. The table must expose every column the
 * converter reads, or each read throws.
 */
package com.calretra.thundernote.repository.datasource.podcast;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calretra.thundernote.model.podcast.Session;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO over the `Session` table.
 */
@SuppressWarnings("unchecked")
public final class ISessionDao_Impl implements ISessionDao {
  /**
   * The database that runs every query and transaction below. The three adapters are bound to it
   * as well.
   */
  private final RoomDatabase __db;

  /**
   * Writes all twelve Session fields in one INSERT OR ABORT. A conflicting row aborts the
   * statement with an exception rather than being replaced.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSession;

  /**
   * Deletes by matching the id column alone. Every other field of the passed Session is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSession;

  /**
   * One compiled DELETE is reused while it is free. Concurrent callers get a freshly compiled copy
   * instead of waiting.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPodcastId;

  public ISessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSession = new EntityInsertionAdapter<Session>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Session`(`id`,`podcast_id`,`playlist_id`,`title`,`author`,`art_cover`,`description`,`duration_text`,`publish_date_text`,`ref`,`channel_title`,`stream_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Session value) {
        // Every field uses the same null check, so unset values reach the table as NULL rather
        // than 0 or an empty string. Placeholders 1 to 12 follow the column order in the INSERT
        // above.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPodcastId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPodcastId());
        }
        if (value.getPlaylistId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPlaylistId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuthor());
        }
        if (value.getArtCover() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getArtCover());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getDurationText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDurationText());
        }
        if (value.getPublishDateText() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPublishDateText());
        }
        if (value.getRef() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRef());
        }
        if (value.getChannelTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChannelTitle());
        }
        if (value.getStreamUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStreamUrl());
        }
      }
    };
    // Only the id matters, so a Session loaded with getSessions can be deleted even after its
    // other fields have been changed in memory.
    this.__deletionAdapterOfSession = new EntityDeletionOrUpdateAdapter<Session>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Session` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Session value) {
        // With a null id, id = NULL matches no row, so deleting an unsaved Session removes nothing
        // and throws no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByPodcastId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both columns must match. Deleting a podcast with playlistId -1 therefore leaves its rows
        // stored under -2 or any other list.
        final String _query = "DELETE FROM Session WHERE podcast_id = ? AND playlist_id = ?";
        return _query;
      }
    };
  }

  @Override
  public List<Session> getSessions(int playlistId) {
    final String _sql = "SELECT * FROM Session WHERE playlist_id = ?";
    // One bind slot for playlist_id. The pooled query is returned in finally whether or not the
    // read throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The list is sized from getCount. Zero matching rows returns an empty list, never null.
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCalretraThundernoteModelPodcastSession(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Session> findSessions(String podcastId, int playlistId) {
    final String _sql = "SELECT * FROM Session WHERE podcast_id = ? AND playlist_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // podcast_id = NULL is never true in SQL, so a null podcastId yields an empty list, even for
    // rows stored with a null podcast_id.
    if (podcastId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, podcastId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, playlistId);
    // The cursor is opened through the database so Room can apply its thread check before reading.
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCalretraThundernoteModelPodcastSession(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long create(Session session) {
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned, or the given id when one was set. If the insert
      // throws, setTransactionSuccessful is skipped and endTransaction rolls it back.
      long _result = __insertionAdapterOfSession.insertAndReturnId(session);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Session session) {
    __db.beginTransaction();
    try {
      // handle binds the session's id and runs the DELETE. The affected-row count is not returned,
      // so callers cannot tell whether a row matched.
      __deletionAdapterOfSession.handle(session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByPodcastId(String podcastId, int playlistId) {
    // The statement is acquired outside the try and released after endTransaction in finally, so
    // it returns to the pool even when binding or executing fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPodcastId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (podcastId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, podcastId);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, playlistId);
      // The number of rows deleted. For example, two saved sessions of one podcast under list -2
      // return 2, and a second identical call returns 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPodcastId.release(_stmt);
    }
  }

  private Session __entityCursorConverter_comCalretraThundernoteModelPodcastSession(Cursor cursor) {
    // Indices are resolved by column name for each row, so the mapping does not depend on the
    // column order of SELECT *. Any column the table lacks throws IllegalArgumentException.
    final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfPodcastId = cursor.getColumnIndexOrThrow("podcast_id");
    final int _cursorIndexOfPlaylistId = cursor.getColumnIndexOrThrow("playlist_id");
    final int _cursorIndexOfTitle = cursor.getColumnIndexOrThrow("title");
    final int _cursorIndexOfAuthor = cursor.getColumnIndexOrThrow("author");
    final int _cursorIndexOfArtCover = cursor.getColumnIndexOrThrow("art_cover");
    final int _cursorIndexOfDescription = cursor.getColumnIndexOrThrow("description");
    final int _cursorIndexOfDurationText = cursor.getColumnIndexOrThrow("duration_text");
    final int _cursorIndexOfPublishDateText = cursor.getColumnIndexOrThrow("publish_date_text");
    final int _cursorIndexOfRef = cursor.getColumnIndexOrThrow("ref");
    final int _cursorIndexOfChannelTitle = cursor.getColumnIndexOrThrow("channel_title");
    final int _cursorIndexOfStreamUrl = cursor.getColumnIndexOrThrow("stream_url");
    final Session _item = new Session();
    final Long _tmpId;
    // id is read with getLong into a Long, while playlist_id uses getInt into an Integer. A NULL
    // in either column stays null instead of turning into 0.
    if (cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    _item.setId(_tmpId);
    final String _tmpPodcastId;
    // Text columns are read directly, because getString returns null for NULL values and needs no
    // isNull check.
    _tmpPodcastId = cursor.getString(_cursorIndexOfPodcastId);
    _item.setPodcastId(_tmpPodcastId);
    final Integer _tmpPlaylistId;
    if (cursor.isNull(_cursorIndexOfPlaylistId)) {
      _tmpPlaylistId = null;
    } else {
      _tmpPlaylistId = cursor.getInt(_cursorIndexOfPlaylistId);
    }
    _item.setPlaylistId(_tmpPlaylistId);
    final String _tmpTitle;
    _tmpTitle = cursor.getString(_cursorIndexOfTitle);
    _item.setTitle(_tmpTitle);
    final String _tmpAuthor;
    _tmpAuthor = cursor.getString(_cursorIndexOfAuthor);
    _item.setAuthor(_tmpAuthor);
    final String _tmpArtCover;
    _tmpArtCover = cursor.getString(_cursorIndexOfArtCover);
    _item.setArtCover(_tmpArtCover);
    final String _tmpDescription;
    _tmpDescription = cursor.getString(_cursorIndexOfDescription);
    _item.setDescription(_tmpDescription);
    final String _tmpDurationText;
    _tmpDurationText = cursor.getString(_cursorIndexOfDurationText);
    _item.setDurationText(_tmpDurationText);
    final String _tmpPublishDateText;
    _tmpPublishDateText = cursor.getString(_cursorIndexOfPublishDateText);
    _item.setPublishDateText(_tmpPublishDateText);
    final String _tmpRef;
    _tmpRef = cursor.getString(_cursorIndexOfRef);
    _item.setRef(_tmpRef);
    final String _tmpChannelTitle;
    _tmpChannelTitle = cursor.getString(_cursorIndexOfChannelTitle);
    _item.setChannelTitle(_tmpChannelTitle);
    final String _tmpStreamUrl;
    _tmpStreamUrl = cursor.getString(_cursorIndexOfStreamUrl);
    _item.setStreamUrl(_tmpStreamUrl);
    return _item;
  }
}
