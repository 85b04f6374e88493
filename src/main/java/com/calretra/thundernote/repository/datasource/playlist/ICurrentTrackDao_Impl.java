/*
 * Maps CurrentTrack objects to and from the CurrentTrack table through Room. The constructor
 * builds three statement adapters: an insert-or-replace, a delete by id, and a full-row update by
 * id. Each adapter binds the object's fields to positional placeholders. add, delete and update
 * each wrap one adapter call in a database transaction, and getCurrentTrack reads the rows back
 * through a cursor into new CurrentTrack objects. The write and read paths must agree on column
 * names and on how nullable numbers and booleans are stored, so a change to one path needs the
 * same change in the others.
 */
package com.calretra.thundernote.repository.datasource.playlist;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calretra.thundernote.model.playlists.CurrentTrack;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields are held with raw types, so calls such as insertAndReturnId and handle are
 * unchecked; the annotation silences those warnings.
 */
@SuppressWarnings("unchecked")
public final class ICurrentTrackDao_Impl implements ICurrentTrackDao {
  private final RoomDatabase __db;

  /**
   * Built once per DAO instance; it binds a whole CurrentTrack into the twenty-placeholder INSERT
   * below.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCurrentTrack;

  /**
   * Binds only the id, so a delete removes the row whose id matches, whatever the other fields of
   * the object hold.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCurrentTrack;

  /**
   * Binds all twenty columns and then the id again for the WHERE clause, twenty-one placeholders
   * in total.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCurrentTrack;

  public ICurrentTrackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurrentTrack = new EntityInsertionAdapter<CurrentTrack>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, inserting a track whose id already exists removes the old row and
        // stores this one in its place instead of failing. The column order here fixes the bind
        // positions below: position 1 is id and position 20 is radio_station_country_code.
        return "INSERT OR REPLACE INTO `CurrentTrack`(`id`,`position`,`name`,`artist`,`source_name_code`,`source_type_code`,`spotify_id`,`duration`,`podcast_source`,`podcast_url`,`url`,`large_url`,`podcast_id`,`podcast_ref`,`public_date_text`,`duration_text`,`description`,`radio_stream`,`radio_station_name`,`radio_station_country_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentTrack value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPosition());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getArtist() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArtist());
        }
        if (value.getSourceNameCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSourceNameCode());
        }
        if (value.getSourceTypeCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSourceTypeCode());
        }
        if (value.getSpotifyId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSpotifyId());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDuration());
        }
        // The nullable Boolean is stored as a three-state integer: null stays NULL, true becomes 1
        // and false becomes 0. getCurrentTrack turns these back into null, true or false.
        final Integer _tmp;
        if (value.getPodcastSource() == null) {
          _tmp = null;
        } else {
          _tmp = value.getPodcastSource() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        if (value.getPodcastUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPodcastUrl());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUrl());
        }
        if (value.getLargeUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLargeUrl());
        }
        if (value.getPodcastId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPodcastId());
        }
        if (value.getPodcastRef() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPodcastRef());
        }
        // The publish-date text is written to the column named public_date_text, and
        // getCurrentTrack reads that same name, so the two must change together.
        if (value.getPublishDateText() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPublishDateText());
        }
        if (value.getDurationText() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDurationText());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDescription());
        }
        final Integer _tmp_1;
        if (value.getRadioStream() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getRadioStream() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_1);
        }
        if (value.getRadioStationName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRadioStationName());
        }
        // The country code is read straight from the public field rather than through a getter,
        // and getCurrentTrack writes it back the same way.
        if (value.radioStationCountryCode == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.radioStationCountryCode);
        }
      }
    };
    this.__deletionAdapterOfCurrentTrack = new EntityDeletionOrUpdateAdapter<CurrentTrack>(__db) {
      @Override
      public String createQuery() {
        // When id is null, the WHERE clause compares with NULL, which SQL never treats as equal,
        // so no row is deleted.
        return "DELETE FROM `CurrentTrack` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentTrack value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCurrentTrack = new EntityDeletionOrUpdateAdapter<CurrentTrack>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint failure aborts the statement with an exception. Placeholders
        // 1 and 21 both receive the object's id, so id is set to its current value and the key of
        // the matched row does not change.
        return "UPDATE OR ABORT `CurrentTrack` SET `id` = ?,`position` = ?,`name` = ?,`artist` = ?,`source_name_code` = ?,`source_type_code` = ?,`spotify_id` = ?,`duration` = ?,`podcast_source` = ?,`podcast_url` = ?,`url` = ?,`large_url` = ?,`podcast_id` = ?,`podcast_ref` = ?,`public_date_text` = ?,`duration_text` = ?,`description` = ?,`radio_stream` = ?,`radio_station_name` = ?,`radio_station_country_code` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentTrack value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPosition());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getArtist() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArtist());
        }
        if (value.getSourceNameCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSourceNameCode());
        }
        if (value.getSourceTypeCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSourceTypeCode());
        }
        if (value.getSpotifyId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSpotifyId());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDuration());
        }
        final Integer _tmp;
        if (value.getPodcastSource() == null) {
          _tmp = null;
        } else {
          _tmp = value.getPodcastSource() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        if (value.getPodcastUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPodcastUrl());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUrl());
        }
        if (value.getLargeUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLargeUrl());
        }
        if (value.getPodcastId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPodcastId());
        }
        if (value.getPodcastRef() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPodcastRef());
        }
        if (value.getPublishDateText() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPublishDateText());
        }
        if (value.getDurationText() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDurationText());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDescription());
        }
        final Integer _tmp_1;
        if (value.getRadioStream() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getRadioStream() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_1);
        }
        if (value.getRadioStationName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRadioStationName());
        }
        if (value.radioStationCountryCode == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.radioStationCountryCode);
        }
        // Placeholder 21 is the WHERE id. A null id matches no row, so the update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getId());
        }
      }
    };
  }

  @Override
  public long add(CurrentTrack currentTrack) {
    // The insert and its commit share one transaction. If the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back. The returned
    // value is the row id from insertAndReturnId.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCurrentTrack.insertAndReturnId(currentTrack);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CurrentTrack currentTrack) {
    __db.beginTransaction();
    try {
      // handle returns a count of affected rows, which is discarded here, so deleting a track that
      // has no stored row passes without notice.
      __deletionAdapterOfCurrentTrack.handle(currentTrack);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CurrentTrack currentTrack) {
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is dropped, so updating a track whose id is not
      // stored changes nothing and reports nothing.
      __updateAdapterOfCurrentTrack.handle(currentTrack);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CurrentTrack> getCurrentTrack() {
    final String _sql = "SELECT * FROM CurrentTrack";
    // Takes a pooled query object with zero bind arguments; it must be released in the finally
    // block so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks any of these column names.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfArtist = _cursor.getColumnIndexOrThrow("artist");
      final int _cursorIndexOfSourceNameCode = _cursor.getColumnIndexOrThrow("source_name_code");
      final int _cursorIndexOfSourceTypeCode = _cursor.getColumnIndexOrThrow("source_type_code");
      final int _cursorIndexOfSpotifyId = _cursor.getColumnIndexOrThrow("spotify_id");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfPodcastSource = _cursor.getColumnIndexOrThrow("podcast_source");
      final int _cursorIndexOfPodcastUrl = _cursor.getColumnIndexOrThrow("podcast_url");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfLargeUrl = _cursor.getColumnIndexOrThrow("large_url");
      final int _cursorIndexOfPodcastId = _cursor.getColumnIndexOrThrow("podcast_id");
      final int _cursorIndexOfPodcastRef = _cursor.getColumnIndexOrThrow("podcast_ref");
      final int _cursorIndexOfPublishDateText = _cursor.getColumnIndexOrThrow("public_date_text");
      final int _cursorIndexOfDurationText = _cursor.getColumnIndexOrThrow("duration_text");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfRadioStream = _cursor.getColumnIndexOrThrow("radio_stream");
      final int _cursorIndexOfRadioStationName = _cursor.getColumnIndexOrThrow("radio_station_name");
      final int _cursorIndexOfRadioStationCountryCode = _cursor.getColumnIndexOrThrow("radio_station_country_code");
      // The capacity is preset to the row count, so the list does not need to grow while it is
      // filled.
      final List<CurrentTrack> _result = new ArrayList<CurrentTrack>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CurrentTrack _item;
        _item = new CurrentTrack();
        // id is read as an int into an Integer, while position and duration are read as longs.
        // NULL is checked first so that a missing value becomes null rather than 0.
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
        }
        _item.setPosition(_tmpPosition);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setArtist(_cursor.getString(_cursorIndexOfArtist));
        _item.setSourceNameCode(_cursor.getString(_cursorIndexOfSourceNameCode));
        _item.setSourceTypeCode(_cursor.getString(_cursorIndexOfSourceTypeCode));
        _item.setSpotifyId(_cursor.getString(_cursorIndexOfSpotifyId));
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final Boolean _tmpPodcastSource;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPodcastSource)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPodcastSource);
        }
        if (_tmp == null) {
          _tmpPodcastSource = null;
        } else {
          // Any non-zero stored value counts as true, so 1 and 2 both read as true and only 0
          // reads as false.
          _tmpPodcastSource = _tmp != 0;
        }
        _item.setPodcastSource(_tmpPodcastSource);
        _item.setPodcastUrl(_cursor.getString(_cursorIndexOfPodcastUrl));
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setLargeUrl(_cursor.getString(_cursorIndexOfLargeUrl));
        _item.setPodcastId(_cursor.getString(_cursorIndexOfPodcastId));
        _item.setPodcastRef(_cursor.getString(_cursorIndexOfPodcastRef));
        _item.setPublishDateText(_cursor.getString(_cursorIndexOfPublishDateText));
        _item.setDurationText(_cursor.getString(_cursorIndexOfDurationText));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        final Boolean _tmpRadioStream;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRadioStream)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfRadioStream);
        }
        if (_tmp_1 == null) {
          _tmpRadioStream = null;
        } else {
          _tmpRadioStream = _tmp_1 != 0;
        }
        _item.setRadioStream(_tmpRadioStream);
        _item.setRadioStationName(_cursor.getString(_cursorIndexOfRadioStationName));
        // Assigned directly to the public field, mirroring how bind reads it.
        _item.radioStationCountryCode = _cursor.getString(_cursorIndexOfRadioStationCountryCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement run even if a column lookup throws, so
      // neither is left open.
      _cursor.close();
      _statement.release();
    }
  }
}
