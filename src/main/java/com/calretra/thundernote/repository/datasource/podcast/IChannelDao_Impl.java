/*
 * Implements IChannelDao against the Channel table of the RoomDatabase passed in. Each read
 * acquires a pooled RoomSQLiteQuery, binds its arguments, maps every cursor row through one
 * converter, and releases both the cursor and the query in finally. Each write runs inside a
 * database transaction so the invalidation tracker sees the change. The insert adapter and the
 * delete statement are built once in the constructor and reused on later calls.
 */
package com.calretra.thundernote.repository.datasource.podcast;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calretra.thundernote.model.podcast.Channel;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO over the `Channel` table.
 */
@SuppressWarnings("unchecked")
public final class IChannelDao_Impl implements IChannelDao {
  /**
   * The database every query and transaction here runs on. The adapters below share it.
   */
  private final RoomDatabase __db;

  /**
   * Binds all eight Channel fields into one INSERT OR ABORT, so inserting a row whose id already
   * exists throws a constraint error instead of replacing the row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfChannel;

  /**
   * SharedSQLiteStatement reuses one compiled DELETE when it is free and compiles a new one while
   * another caller holds it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPodcastId;

  public IChannelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannel = new EntityInsertionAdapter<Channel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Channel`(`id`,`podcast_id`,`playlist_id`,`name`,`author`,`description`,`ref_url`,`coverart`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Channel value) {
        // A null id binds NULL, and the table's INTEGER PRIMARY KEY AUTOINCREMENT then assigns the
        // next id. A set id is inserted as given.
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
        // ChannelDao.addInFollow sets playlistId to -1 before inserting, so rows added that way
        // always get a non-null value here.
        if (value.getPlaylistId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPlaylistId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuthor());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getRefUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRefUrl());
        }
        if (value.getCoverart() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCoverart());
        }
      }
    };
    this.__preparedStmtOfDeleteByPodcastId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must match, so removing a podcast from one list leaves its rows under
        // other playlist_id values.
        final String _query = "DELETE FROM Channel WHERE podcast_id = ? AND playlist_id = ?";
        return _query;
      }
    };
  }

  @Override
  public List<Channel> getChannels(int playlistId) {
    final String _sql = "SELECT * FROM Channel WHERE playlist_id = ?";
    // The second argument is the number of bind slots. The pooled query must be released after
    // use, which happens in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getCount sizes the list up front. No matching rows gives an empty list, never null.
      final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCalretraThundernoteModelPodcastChannel(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Channel> findChannels(String podcastId, int playlistId) {
    final String _sql = "SELECT * FROM Channel WHERE podcast_id = ? AND playlist_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null podcastId binds NULL. Because podcast_id = NULL is never true in SQL, the result is
    // then empty, even for rows whose podcast_id is null.
    if (podcastId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, podcastId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, playlistId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCalretraThundernoteModelPodcastChannel(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long add(Channel channel) {
    __db.beginTransaction();
    try {
      // Returns the new row id from SQLite. For example, the first insert into a table that has
      // never held rows returns 1. An ABORT conflict throws before setTransactionSuccessful, so
      // endTransaction rolls the insert back.
      long _result = __insertionAdapterOfChannel.insertAndReturnId(channel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByPodcastId(String podcastId, int playlistId) {
    // Acquired before the transaction and released in finally, after endTransaction, so the shared
    // statement is freed even if the delete throws.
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
      // The number of rows removed, or 0 when nothing matched. ChannelDao.deleteInFollow returns
      // it widened to long.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPodcastId.release(_stmt);
    }
  }

  /**
   * Column indices are looked up by name on every call, so SELECT * maps correctly whatever the
   * column order. A missing column throws IllegalArgumentException.
   */
  private Channel __entityCursorConverter_comCalretraThundernoteModelPodcastChannel(Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfPodcastId = cursor.getColumnIndexOrThrow("podcast_id");
    final int _cursorIndexOfPlaylistId = cursor.getColumnIndexOrThrow("playlist_id");
    final int _cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
    final int _cursorIndexOfAuthor = cursor.getColumnIndexOrThrow("author");
    final int _cursorIndexOfDescription = cursor.getColumnIndexOrThrow("description");
    final int _cursorIndexOfRefUrl = cursor.getColumnIndexOrThrow("ref_url");
    final int _cursorIndexOfCoverart = cursor.getColumnIndexOrThrow("coverart");
    final Channel _item = new Channel();
    final Integer _tmpId;
    // isNull is checked before getInt so that a NULL id or playlist_id stays null in the Integer
    // field instead of becoming 0. String columns skip the check because getString already returns
    // null for NULL.
    if (cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    _item.setId(_tmpId);
    final String _tmpPodcastId;
    _tmpPodcastId = cursor.getString(_cursorIndexOfPodcastId);
    _item.setPodcastId(_tmpPodcastId);
    final Integer _tmpPlaylistId;
    if (cursor.isNull(_cursorIndexOfPlaylistId)) {
      _tmpPlaylistId = null;
    } else {
      _tmpPlaylistId = cursor.getInt(_cursorIndexOfPlaylistId);
    }
    _item.setPlaylistId(_tmpPlaylistId);
    final String _tmpName;
    _tmpName = cursor.getString(_cursorIndexOfName);
    _item.setName(_tmpName);
    final String _tmpAuthor;
    _tmpAuthor = cursor.getString(_cursorIndexOfAuthor);
    _item.setAuthor(_tmpAuthor);
    final String _tmpDescription;
    _tmpDescription = cursor.getString(_cursorIndexOfDescription);
    _item.setDescription(_tmpDescription);
    final String _tmpRefUrl;
    _tmpRefUrl = cursor.getString(_cursorIndexOfRefUrl);
    _item.setRefUrl(_tmpRefUrl);
    final String _tmpCoverart;
    _tmpCoverart = cursor.getString(_cursorIndexOfCoverart);
    _item.setCoverart(_tmpCoverart);
    return _item;
  }
}
