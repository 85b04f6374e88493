/*
 * Maps Playlist objects to and from rows of the Playlist table, fifteen columns in a fixed order.
 * Three statement adapters, built once in the constructor, do the writes: insert binds all
 * columns, delete binds only id, and update binds all columns plus id again for its WHERE clause.
 * Each write runs inside its own transaction on the shared RoomDatabase. Each query acquires a
 * pooled RoomSQLiteQuery and binds its arguments. It then turns every cursor row into a Playlist
 * through the private converter, and closes the cursor and releases the statement in finally.
 */
package com.calretra.thundernote.repository.datasource.playlist;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calretra.thundernote.model.playlists.Playlist;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO over the `Playlist` table. Names are matched exactly; the user is the user_id column.
 */
@SuppressWarnings("unchecked")
public final class IPlaylistsDao_Impl implements IPlaylistsDao {
  /**
   * Shared by the three adapters and every query; all transactions begin and end on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPlaylist;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPlaylist;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPlaylist;

  public IPlaylistsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind positions 1 to 15 must follow the column order written in the INSERT text; shifting one
    // column without the others would store values in the wrong fields.
    this.__insertionAdapterOfPlaylist = new EntityInsertionAdapter<Playlist>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: on a constraint conflict the statement is undone and an exception is thrown,
        // and addPlaylist then skips setTransactionSuccessful, so its transaction rolls back.
        return "INSERT OR ABORT INTO `Playlist`(`id`,`user_id`,`name`,`created_date`,`hash`,`info`,`type`,`cover`,`spotifyid`,`offline_available`,`section`,`remote_id`,`category_id`,`favourite`,`source_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Playlist value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCreatedDate());
        }
        if (value.getHash() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getHash());
        }
        if (value.getInfo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInfo());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getType());
        }
        if (value.getCover() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCover());
        }
        if (value.getSpotifyId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSpotifyId());
        }
        // Booleans are stored as integers: true becomes 1, false becomes 0, and a null Boolean
        // stays NULL, so all three states survive a round trip through the converter.
        final Integer _tmp;
        if (value.getOfflineAvailable() == null) {
          _tmp = null;
        } else {
          _tmp = value.getOfflineAvailable() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        if (value.getSection() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSection());
        }
        if (value.getRemoteId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRemoteId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCategoryId());
        }
        // favourite uses the same 1, 0 or NULL encoding as offline_available.
        final Integer _tmp_1;
        if (value.getFavourite() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getFavourite() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        if (value.getSourceId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSourceId());
        }
      }
    };
    // Deletes by id only; the other fields of the object are ignored. A null id binds NULL, and id
    // = NULL is never true in SQL, so nothing is removed.
    this.__deletionAdapterOfPlaylist = new EntityDeletionOrUpdateAdapter<Playlist>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Playlist` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Playlist value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Finds the row by the object's current id and rewrites every column. A field left null in the
    // object overwrites the stored value with NULL. The id cannot be changed this way, because SET
    // and WHERE receive the same value.
    this.__updateAdapterOfPlaylist = new EntityDeletionOrUpdateAdapter<Playlist>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Playlist` SET `id` = ?,`user_id` = ?,`name` = ?,`created_date` = ?,`hash` = ?,`info` = ?,`type` = ?,`cover` = ?,`spotifyid` = ?,`offline_available` = ?,`section` = ?,`remote_id` = ?,`category_id` = ?,`favourite` = ?,`source_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Playlist value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCreatedDate());
        }
        if (value.getHash() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getHash());
        }
        if (value.getInfo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInfo());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getType());
        }
        if (value.getCover() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCover());
        }
        if (value.getSpotifyId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSpotifyId());
        }
        final Integer _tmp;
        if (value.getOfflineAvailable() == null) {
          _tmp = null;
        } else {
          _tmp = value.getOfflineAvailable() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        if (value.getSection() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSection());
        }
        if (value.getRemoteId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRemoteId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCategoryId());
        }
        final Integer _tmp_1;
        if (value.getFavourite() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getFavourite() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        if (value.getSourceId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSourceId());
        }
        // The sixteenth placeholder is the WHERE id, coming after the fifteen SET values.
        if (value.getId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getId());
        }
      }
    };
  }

  @Override
  public List<Playlist> loadAllRecords() {
    // Returns the playlists of every user. An empty table gives an empty list, never null.
    final String _sql = "SELECT * FROM Playlist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getCount sizes the list up front. The finally block closes the cursor and returns the
      // pooled statement even if a row fails to convert.
      final List<Playlist> _result = new ArrayList<Playlist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCalretraThundernoteModelPlaylistsPlaylist(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Playlist> getPlaylists(String username) {
    final String _sql = "SELECT * FROM Playlist WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null username makes the condition user_id = NULL, which is never true, so the result is
    // empty rather than the playlists that have no user.
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Playlist> _result = new ArrayList<Playlist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCalretraThundernoteModelPlaylistsPlaylist(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Playlist> getPlaylists(String username, Integer id) {
    // The second argument, named id, is compared with the type column, not the id column; a null
    // in either argument gives an empty list.
    final String _sql = "SELECT * FROM Playlist WHERE user_id = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Playlist> _result = new ArrayList<Playlist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCalretraThundernoteModelPlaylistsPlaylist(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Playlist> findOfflineAvailablePlaylists(boolean isOffline_available) {
    final String _sql = "SELECT * FROM Playlist WHERE offline_available = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The flag is bound as 1 or 0. Rows whose offline_available is NULL match neither value and so
    // never appear, whichever flag is passed.
    final int _tmp = isOffline_available ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Playlist> _result = new ArrayList<Playlist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCalretraThundernoteModelPlaylistsPlaylist(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Playlist> findPlaylist(String tag_name) {
    // Matches the name across all users, so several playlists can come back for one name.
    final String _sql = "SELECT * FROM Playlist WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tag_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag_name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Playlist> _result = new ArrayList<Playlist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCalretraThundernoteModelPlaylistsPlaylist(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Playlist> findPlaylist(String tag_name, String username) {
    // Binding follows placeholder order, name to 1 and user to 2; a null in either gives an empty
    // list.
    final String _sql = "SELECT * FROM Playlist WHERE name = ? AND user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tag_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag_name);
    }
    _argIndex = 2;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Playlist> _result = new ArrayList<Playlist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCalretraThundernoteModelPlaylistsPlaylist(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long addPlaylist(Playlist playlist) {
    // insertAndReturnId gives the row id of the new row; the transaction commits only if the
    // insert did not throw.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPlaylist.insertAndReturnId(playlist);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Playlist obj) {
    __db.beginTransaction();
    try {
      // The count of deleted rows from handle is dropped, so deleting a playlist that is not
      // stored passes silently.
      __deletionAdapterOfPlaylist.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Playlist obj) {
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is dropped; an update whose id matches no row
      // changes nothing and reports no error.
      __updateAdapterOfPlaylist.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRecords(List<Playlist> playlists) {
    __db.beginTransaction();
    try {
      // All deletions share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and every earlier delete in the list rolls back. An empty list deletes nothing and
      // commits.
      __deletionAdapterOfPlaylist.handleMultiple(playlists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Playlist> findPlaylistByCategory(String category) {
    // category_id is compared as text; a null category gives an empty list.
    final String _sql = "SELECT * FROM Playlist WHERE category_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Playlist> _result = new ArrayList<Playlist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCalretraThundernoteModelPlaylistsPlaylist(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Playlist> findPlaylistBySeccion(Long section) {
    // section is bound as a long; a null section gives an empty list, as with the other filters.
    final String _sql = "SELECT * FROM Playlist WHERE section = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (section == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, section);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Playlist> _result = new ArrayList<Playlist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCalretraThundernoteModelPlaylistsPlaylist(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Playlist> findPlaylistById(Integer idPlaylist) {
    // Returns a list rather than one playlist; an unknown or null id gives an empty list.
    final String _sql = "SELECT * FROM Playlist WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idPlaylist == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idPlaylist);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Playlist> _result = new ArrayList<Playlist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCalretraThundernoteModelPlaylistsPlaylist(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Column indices are looked up by name on every call, so once per row. Because the lookup is by
   * name, the column order of SELECT * does not matter. getColumnIndexOrThrow throws
   * IllegalArgumentException if a column is missing.
   */
  private Playlist __entityCursorConverter_comCalretraThundernoteModelPlaylistsPlaylist(Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfUserId = cursor.getColumnIndexOrThrow("user_id");
    final int _cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
    final int _cursorIndexOfCreatedDate = cursor.getColumnIndexOrThrow("created_date");
    final int _cursorIndexOfHash = cursor.getColumnIndexOrThrow("hash");
    final int _cursorIndexOfInfo = cursor.getColumnIndexOrThrow("info");
    final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
    final int _cursorIndexOfCover = cursor.getColumnIndexOrThrow("cover");
    final int _cursorIndexOfSpotifyId = cursor.getColumnIndexOrThrow("spotifyid");
    final int _cursorIndexOfOfflineAvailable = cursor.getColumnIndexOrThrow("offline_available");
    final int _cursorIndexOfSection = cursor.getColumnIndexOrThrow("section");
    final int _cursorIndexOfRemoteId = cursor.getColumnIndexOrThrow("remote_id");
    final int _cursorIndexOfCategoryId = cursor.getColumnIndexOrThrow("category_id");
    final int _cursorIndexOfFavourite = cursor.getColumnIndexOrThrow("favourite");
    final int _cursorIndexOfSourceId = cursor.getColumnIndexOrThrow("source_id");
    final String _tmpUserId;
    // user_id and name go to the constructor; every other field is set afterwards through setters.
    _tmpUserId = cursor.getString(_cursorIndexOfUserId);
    final String _tmpName;
    _tmpName = cursor.getString(_cursorIndexOfName);
    final Playlist _item = new Playlist(_tmpUserId,_tmpName);
    final Integer _tmpId;
    // Numeric columns are checked with isNull first, since getInt and getLong would read NULL as 0
    // and lose the difference.
    if (cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    _item.setId(_tmpId);
    final Long _tmpCreatedDate;
    if (cursor.isNull(_cursorIndexOfCreatedDate)) {
      _tmpCreatedDate = null;
    } else {
      _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
    }
    _item.setCreatedDate(_tmpCreatedDate);
    final Long _tmpHash;
    if (cursor.isNull(_cursorIndexOfHash)) {
      _tmpHash = null;
    } else {
      _tmpHash = cursor.getLong(_cursorIndexOfHash);
    }
    _item.setHash(_tmpHash);
    final String _tmpInfo;
    // getString already yields null for a NULL column, so text fields need no isNull check.
    _tmpInfo = cursor.getString(_cursorIndexOfInfo);
    _item.setInfo(_tmpInfo);
    final Integer _tmpType;
    if (cursor.isNull(_cursorIndexOfType)) {
      _tmpType = null;
    } else {
      _tmpType = cursor.getInt(_cursorIndexOfType);
    }
    _item.setType(_tmpType);
    final String _tmpCover;
    _tmpCover = cursor.getString(_cursorIndexOfCover);
    _item.setCover(_tmpCover);
    final String _tmpSpotifyId;
    _tmpSpotifyId = cursor.getString(_cursorIndexOfSpotifyId);
    _item.setSpotifyId(_tmpSpotifyId);
    final Boolean _tmpOfflineAvailable;
    final Integer _tmpOfflineAvailable_1;
    if (cursor.isNull(_cursorIndexOfOfflineAvailable)) {
      _tmpOfflineAvailable_1 = null;
    } else {
      _tmpOfflineAvailable_1 = cursor.getInt(_cursorIndexOfOfflineAvailable);
    }
    if (_tmpOfflineAvailable_1 == null) {
      _tmpOfflineAvailable = null;
    } else {
      // Any non-zero value reads as true: stored 1 gives true, 0 gives false, and NULL gives null.
      _tmpOfflineAvailable = _tmpOfflineAvailable_1 != 0;
    }
    _item.setOfflineAvailable(_tmpOfflineAvailable);
    final Long _tmpSection;
    if (cursor.isNull(_cursorIndexOfSection)) {
      _tmpSection = null;
    } else {
      _tmpSection = cursor.getLong(_cursorIndexOfSection);
    }
    _item.setSection(_tmpSection);
    final String _tmpRemoteId;
    _tmpRemoteId = cursor.getString(_cursorIndexOfRemoteId);
    _item.setRemoteId(_tmpRemoteId);
    final String _tmpCategoryId;
    _tmpCategoryId = cursor.getString(_cursorIndexOfCategoryId);
    _item.setCategoryId(_tmpCategoryId);
    final Boolean _tmpFavourite;
    final Integer _tmpFavourite_1;
    if (cursor.isNull(_cursorIndexOfFavourite)) {
      _tmpFavourite_1 = null;
    } else {
      _tmpFavourite_1 = cursor.getInt(_cursorIndexOfFavourite);
    }
    if (_tmpFavourite_1 == null) {
      _tmpFavourite = null;
    } else {
      _tmpFavourite = _tmpFavourite_1 != 0;
    }
    // favourite is decoded the same way: non-zero is true, 0 is false, and NULL is null.
    _item.setFavourite(_tmpFavourite);
    final String _tmpSourceId;
    _tmpSourceId = cursor.getString(_cursorIndexOfSourceId);
    _item.setSourceId(_tmpSourceId);
    return _item;
  }
}
