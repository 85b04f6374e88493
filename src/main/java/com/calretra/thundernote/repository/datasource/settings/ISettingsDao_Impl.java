/*
 * Implements ISettingsDao over SQLite through Room. The constructor builds an insert adapter, an
 * update adapter and a shared DELETE statement once, and each call reuses them. Every write runs
 * in its own transaction on the shared database, and getSetting maps each Setting row through the
 * private converter at the end.
 */
package com.calretra.thundernote.repository.datasource.settings;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calretra.thundernote.model.settings.Setting;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO over the `Setting` table.
 */
@SuppressWarnings("unchecked")
public final class ISettingsDao_Impl implements ISettingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSetting;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSetting;

  /**
   * One compiled DELETE reused across calls; each acquire must be paired with a release, which
   * deleteAll does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ISettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSetting = new EntityInsertionAdapter<Setting>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Setting`(`id`,`user`,`audio_quality`,`autoplay`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Setting value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUser() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUser());
        }
        // Audio quality and autoplay are primitive ints bound as longs, so they are never NULL; a
        // null user is bound as NULL.
        stmt.bindLong(3, value.getAudioQuality());
        stmt.bindLong(4, value.getAutoplay());
      }
    };
    this.__updateAdapterOfSetting = new EntityDeletionOrUpdateAdapter<Setting>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice, once as a SET value and once in WHERE, so the row is found and
        // rewritten by its own id.
        return "UPDATE OR ABORT `Setting` SET `id` = ?,`user` = ?,`audio_quality` = ?,`autoplay` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Setting value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUser() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUser());
        }
        stmt.bindLong(3, value.getAudioQuality());
        stmt.bindLong(4, value.getAutoplay());
        // Example: a Setting with id 3 binds (3, user, quality, autoplay, 3) and updates row 3;
        // with a null id both slots are NULL, WHERE id = NULL matches no row and nothing changes.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Setting";
        return _query;
      }
    };
  }

  @Override
  public List<Setting> getSetting() {
    final String _sql = "SELECT * FROM Setting";
    // No argument slots, since the query has no parameters; every row comes back, and an empty
    // table gives an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Setting> _result = new ArrayList<Setting>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCalretraThundernoteModelSettingsSetting(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(Setting setting) {
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the new row id; a null id lets SQLite choose it, and OR ABORT
      // turns a duplicate id into an exception that rolls the transaction back.
      long _result = __insertionAdapterOfSetting.insertAndReturnId(setting);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Setting setting) {
    __db.beginTransaction();
    try {
      // The rows-changed count from handle is not returned, so callers cannot tell whether any row
      // matched.
      __updateAdapterOfSetting.handle(setting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, whether the delete succeeded or threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  private Setting __entityCursorConverter_comCalretraThundernoteModelSettingsSetting(Cursor cursor) {
    // Each lookup throws IllegalArgumentException if that column is absent from the result.
    final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfUser = cursor.getColumnIndexOrThrow("user");
    final int _cursorIndexOfAudioQuality = cursor.getColumnIndexOrThrow("audio_quality");
    final int _cursorIndexOfAutoplay = cursor.getColumnIndexOrThrow("autoplay");
    final Setting _item = new Setting();
    final Integer _tmpId;
    // id stays null for a NULL cell instead of becoming 0; user may also come back null.
    if (cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    _item.setId(_tmpId);
    final String _tmpUser;
    _tmpUser = cursor.getString(_cursorIndexOfUser);
    _item.setUser(_tmpUser);
    final int _tmpAudioQuality;
    _tmpAudioQuality = cursor.getInt(_cursorIndexOfAudioQuality);
    _item.setAudioQuality(_tmpAudioQuality);
    final int _tmpAutoplay;
    _tmpAutoplay = cursor.getInt(_cursorIndexOfAutoplay);
    _item.setAutoplay(_tmpAutoplay);
    return _item;
  }
}
