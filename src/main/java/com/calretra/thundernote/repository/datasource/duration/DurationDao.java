package com.calretra.thundernote.repository.datasource.duration;

import android.content.Context;

import androidx.room.Room;

import java.util.List;

/**
 * Process-wide access to the `Duration` database: the last duration seen for each track.
 */
public class DurationDao {

    private static DurationDao sDurationDao;

    private IDurationDao mIDurationDao;

    private DurationDao(Context context) {
        DurationDB durationDB = Room.databaseBuilder(context.getApplicationContext(), DurationDB.class, "Duration")
                .allowMainThreadQueries()
                .build();
        mIDurationDao = durationDB.getDurationDao();
    }

    /**
     * Lazy singleton; the context is used only on the first call.
     */
    public static DurationDao get(Context context) {
        if (sDurationDao == null) {
            sDurationDao = new DurationDao(context);
        }
        return sDurationDao;
    }

    /**
     * Returns the first row for this artist and title, or null when there is none.
     */
    public Duration getDuration(String artist, String title) {
        List<Duration> durations = mIDurationDao.getDuration(orEmpty(artist), orEmpty(title));
        if (durations != null && durations.size() > 0) {
            return durations.get(0);
        }
        return null;
    }

    /**
     * Keeps one row per artist and title: an existing row gets the new duration, otherwise a row
     * is added.
     */
    public void save(String artist, String title, long duration) {
        Duration saved = getDuration(artist, title);
        if (saved != null) {
            saved.setDuration(duration);
            mIDurationDao.update(saved);
        } else {
            Duration newDuration = new Duration();
            newDuration.setArtist(orEmpty(artist));
            newDuration.setTitle(orEmpty(title));
            newDuration.setDuration(duration);
            mIDurationDao.insert(newDuration);
        }
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
