/*
 * Keeps one process-wide handle on the GOOGLE_VIDEO database and forwards lookups, inserts,
 * updates and deletes to the Room DAO. The first get call builds the database with main-thread
 * queries allowed and the version 1 to 2 migration registered; later calls reuse it.
 * deleteGoogleVideo and remove pair a lookup with deletes of the rows it returns.
 */
package com.calretra.thundernote.repository.datasource.cache;

import android.content.Context;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

public class GoogleVideoDao {

    /**
     * Shared instance; null until the first get call.
     */
    private static GoogleVideoDao sGoogleVideoDao;
    private        IGoogleVideoDao mIGoogleVideoDao;

    private GoogleVideoDao(Context context) {
        // The application context is used so the static instance does not hold on to the caller's
        // context.
        Context appContext = context.getApplicationContext();
        GoogleVideoDB googleVideoDb = Room.databaseBuilder(appContext, GoogleVideoDB.class,
                "GOOGLE_VIDEO")
                .allowMainThreadQueries()
                .addMigrations(MIGRATION_1_2)
                .build();
        mIGoogleVideoDao = googleVideoDb.getGoogleVideoDao();
    }

    /**
     * The context only matters on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static GoogleVideoDao get(Context context) {
        if (sGoogleVideoDao == null) {
            sGoogleVideoDao = new GoogleVideoDao(context);
        }

        return sGoogleVideoDao;
    }

    public List<GoogleVideo> getGoogleVideo(String artist, String title) {
        return mIGoogleVideoDao.getGoogleVideo(artist, title);
    }

    public List<GoogleVideo> getGoogleVideo(String youtubeId) {
        return mIGoogleVideoDao.getGoogleVideo(youtubeId);
    }

    public List<GoogleVideo> getVideo(String videoId) {
        return mIGoogleVideoDao.getVideo(videoId);
    }

    public List<GoogleVideo> getAudio(String audioId) {
        return mIGoogleVideoDao.getAudio(audioId);
    }

    public long addGoogleVideo(GoogleVideo googleVideo) {
        return mIGoogleVideoDao.addGoogleVideo(googleVideo);
    }

    public void delete(GoogleVideo googleVideo) {
        mIGoogleVideoDao.delete(googleVideo);
    }

    public void update(GoogleVideo googleVideo) {
        mIGoogleVideoDao.update(googleVideo);
    }

    /**
     * Deletes every row whose artist and title match. The lookup uses LIKE, so % or _ in the
     * arguments act as wildcards, and each delete runs in its own transaction.
     */
    public void deleteGoogleVideo(String artist, String title) {
        List<GoogleVideo> googleVideos = mIGoogleVideoDao.getGoogleVideo(artist, title);
        if (googleVideos != null && googleVideos.size() > 0) {
            for (GoogleVideo gv : googleVideos) {
                mIGoogleVideoDao.delete(gv);
            }
        }
    }

    /**
     * Tries the one string as a Google id, then a video id, then an audio id, deleting at most the
     * first match of each, so up to three rows go. Each lookup runs after the previous delete, so
     * a row already removed is not found again.
     */
    public void remove(String googleId) {
        List<GoogleVideo> googleVideos = mIGoogleVideoDao.getGoogleVideo(googleId);
        if (googleVideos != null && googleVideos.size() > 0) {
            GoogleVideo gv = googleVideos.get(0);
            if (gv != null) {
                mIGoogleVideoDao.delete(gv);
            }
        }

        googleVideos = mIGoogleVideoDao.getVideo(googleId);
        if (googleVideos != null && googleVideos.size() > 0) {
            GoogleVideo gv = googleVideos.get(0);
            if (gv != null) {
                mIGoogleVideoDao.delete(gv);
            }
        }

        googleVideos = mIGoogleVideoDao.getAudio(googleId);
        if (googleVideos != null && googleVideos.size() > 0) {
            GoogleVideo gv = googleVideos.get(0);
            if (gv != null) {
                // Goes through this class's delete, which forwards to the same DAO call the two
                // branches above use directly.
                delete(gv);
            }
        }
    }

    /**
     * Adds the two id columns as nullable TEXT, so existing rows read NULL for them. The result
     * must match the table checked in validateMigration, or opening throws.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `GOOGLE_VIDEO` ADD COLUMN AUDIO_ID TEXT ");
            database.execSQL("ALTER TABLE `GOOGLE_VIDEO` ADD COLUMN VIDEO_ID TEXT ");
        }
    };
}
