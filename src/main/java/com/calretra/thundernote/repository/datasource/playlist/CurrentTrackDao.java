/*
 * Stores a current track as a row in the "currentTrack" Room database, through one shared instance
 * that upgrades older files step by step from version 1 to 10. update replaces the stored track by
 * first deleting every existing row and then inserting the new one. getCurrentTrack reads back the
 * first row. The database is bound to the application context captured when the instance is built.
 */
package com.calretra.thundernote.repository.datasource.playlist;

import android.content.Context;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.model.playlists.CurrentTrack;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class CurrentTrackDao {

    private static CurrentTrackDao sCurrentTrackDao;

    private Context appContext;

    private ICurrentTrackDao mICurrentTraclDao;

    private static final String TAG = CurrentTrackDao.class.getName();

    /**
     * Each migration adds columns with ALTER TABLE, so existing rows keep their data and get NULL
     * in the new columns. Room chains the steps; for example, a version 7 file runs 7 to 8, then 8
     * to 9, then 9 to 10, in that order.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `CurrentTrack` ADD COLUMN source_name_code TEXT ");
            database.execSQL("ALTER TABLE `CurrentTrack` ADD COLUMN source_type_code TEXT ");
        }
    };
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `CurrentTrack` ADD COLUMN spotify_id TEXT ");
        }
    };
    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `CurrentTrack` ADD COLUMN duration INTEGER ");
        }
    };
    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `CurrentTrack` ADD COLUMN podcast_url TEXT ");
            database.execSQL("ALTER TABLE `CurrentTrack` ADD COLUMN podcast_source INTEGER ");
        }
    };
    static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `CurrentTrack` ADD COLUMN url TEXT ");
            database.execSQL("ALTER TABLE `CurrentTrack` ADD COLUMN large_url TEXT ");
        }
    };
    static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `CurrentTrack` ADD COLUMN podcast_id TEXT ");
            database.execSQL("ALTER TABLE `CurrentTrack` ADD COLUMN podcast_ref TEXT ");
        }
    };
    static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `CurrentTrack` ADD COLUMN public_date_text TEXT ");
            database.execSQL("ALTER TABLE `CurrentTrack` ADD COLUMN duration_text TEXT ");
            database.execSQL("ALTER TABLE `CurrentTrack` ADD COLUMN description TEXT ");
        }
    };

    static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `CurrentTrack` ADD COLUMN radio_station_name TEXT ");
            database.execSQL("ALTER TABLE `CurrentTrack` ADD COLUMN radio_stream INTEGER");
        }
    };

    /**
     * The ALTER is wrapped in a try. If radio_station_country_code already exists, SQLite's
     * duplicate-column error is logged and the upgrade continues instead of aborting.
     */
    static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            try {
                database.execSQL("ALTER TABLE `CurrentTrack` ADD COLUMN radio_station_country_code TEXT ");
            } catch (Exception e) {
                AppUtils.dLog(TAG, "field exist!");
            }
        }
    };

    /**
     * Uses the application context so the shared instance holds no shorter-lived context. Every
     * step must be listed here, because a gap between an old version and 10 would leave Room with
     * no upgrade path.
     */
    private CurrentTrackDao(Context context) {
        appContext = context.getApplicationContext();
        mICurrentTraclDao = Room
                .databaseBuilder(appContext, CurrentTrackDB.class, "currentTrack")
                .addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_2_3)
                .addMigrations(MIGRATION_3_4)
                .addMigrations(MIGRATION_4_5)
                .addMigrations(MIGRATION_5_6)
                .addMigrations(MIGRATION_6_7)
                .addMigrations(MIGRATION_7_8)
                .addMigrations(MIGRATION_8_9)
                .addMigrations(MIGRATION_9_10)
                .allowMainThreadQueries().build().getCurrentTrackDao();
    }

    /**
     * Lazily creates the shared instance, so only the first caller's context is used.
     */
    public static CurrentTrackDao get(Context context) {
        if (sCurrentTrackDao == null) {
            sCurrentTrackDao = new CurrentTrackDao(context);
        }
        return sCurrentTrackDao;
    }

    /**
     * Returns the first row from the DAO query, or null when there are none; if there are several
     * rows, the rest are ignored.
     */
    public CurrentTrack getCurrentTrack(Context context) {
        List<CurrentTrack> currentTracks = mICurrentTraclDao.getCurrentTrack();
        if (currentTracks != null && currentTracks.size() != 0) {
            return currentTracks.get(0);
        }
        return null;
    }

    /**
     * Replaces rather than updates: when a row exists it clears all rows, then inserts the new
     * track and returns the value from add. For example, with one stored track, deleteAll removes
     * it and add then stores the new one.
     */
    public long update(CurrentTrack currentTrack, Context context) {
        if (getCurrentTrack(context) != null) {
            deleteAll(context);
        }
        return mICurrentTraclDao.add(currentTrack);
    }

    /**
     * Deletes only the first row found, and returns true whether or not anything was removed.
     */
    public boolean delete(Context context) {
        CurrentTrack currentTrack = getCurrentTrack(context);
        if (currentTrack != null) {
            mICurrentTraclDao.delete(currentTrack);
        }
        return true;
    }

    /**
     * Deletes rows one at a time; CollectionUtils.isNotEmpty also treats a null list as empty.
     * Returns false if the query or any delete throws, in which case earlier rows may already be
     * gone.
     */
    public boolean deleteAll(Context context) {
        try {
            List<CurrentTrack> currentTracks = mICurrentTraclDao.getCurrentTrack();
            if (CollectionUtils.isNotEmpty(currentTracks)) {
                for (CurrentTrack currentTrack : currentTracks) {
                    mICurrentTraclDao.delete(currentTrack);
                }
            }
        } catch (Exception e) {
            return false;
        }

        return true;
    }
}
