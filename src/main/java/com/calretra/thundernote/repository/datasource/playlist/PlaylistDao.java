/*
 * Stores and reads playlists in the local Room database named "playlist" through a single shared
 * PlaylistDao, which wraps the IPlaylistsDao that Room generates. Lookups by name, or by name and
 * owner, decide whether an add inserts a new row or reuses an existing one, and -1 means no match.
 * Playlist lists returned to callers get an info line of artist names built from their tracks,
 * read through TrackDao. Deleting a playlist removes its tracks through TrackDao before the
 * playlist row.
 */
package com.calretra.thundernote.repository.datasource.playlist;

import android.content.Context;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Callers reach it only through get(), since the constructor is private.
 */
public class PlaylistDao {
    /**
     * Created on the first call to get() and reused after that.
     */
    private static PlaylistDao sPlaylistDao;
    private IPlaylistsDao mIPlaylistsDao;
    /**
     * Application context kept for the TrackDao lookups in delete(), so the singleton does not
     * hold on to the caller's Context.
     */
    private Context appContext;

    /**
     * Each migration adds one column to the Playlist table, and Room runs them in a chain from the
     * installed schema version up to the current one.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `Playlist` ADD COLUMN cover TEXT ");
        }
    };

    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `Playlist` ADD COLUMN spotifyid TEXT ");
        }
    };

    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `Playlist` ADD COLUMN offline_available INTEGER ");
        }
    };

    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `Playlist` ADD COLUMN section INTEGER ");
        }
    };

    static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `Playlist` ADD COLUMN remote_id TEXT ");
        }
    };

    static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `Playlist` ADD COLUMN category_id TEXT ");
            // If the favourite column already exists, the ALTER fails and is only logged, so the
            // upgrade still reaches version 7.
            try {
                database.execSQL("ALTER TABLE `Playlist` ADD COLUMN favourite INTEGER ");
            } catch (Exception cex) {
                AppUtils.dLog("Migration", "favourite colummn is defined");
            }
        }
    };

    static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // A failing ALTER here is logged and swallowed in the same way, so the upgrade to
            // version 8 carries on.
            try {
                database.execSQL("ALTER TABLE `Playlist` ADD COLUMN source_id TEXT ");
            } catch (Exception cex) {
                AppUtils.dLog("Migration", "favourite colummn is defined");
            }
        }
    };

    private PlaylistDao(Context appContext) {
        this.appContext = appContext.getApplicationContext();
        // allowMainThreadQueries lets every DAO method below run on whatever thread calls it,
        // including the main thread.
        final PlaylistDB db = Room.databaseBuilder(this.appContext,
                PlaylistDB.class, "playlist").allowMainThreadQueries().addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_2_3).addMigrations(MIGRATION_3_4)
                .addMigrations(MIGRATION_4_5).addMigrations(MIGRATION_5_6)
                .addMigrations(MIGRATION_6_7).addMigrations(MIGRATION_7_8)
                .build();
        this.mIPlaylistsDao = db.getPlaylistsDao();
    }

    /**
     * Only the first call builds the database; later calls ignore their context and return the
     * same instance.
     */
    public static PlaylistDao get(Context context) {
        if (sPlaylistDao == null) {
            sPlaylistDao = new PlaylistDao(context);
        }
        return sPlaylistDao;
    }

    public List<Playlist> getPlaylist(String userId, Context context) {
        List<Playlist> list = mIPlaylistsDao.getPlaylists(userId);
        infoExtended(context, list);
        return list;
    }

    /**
     * Merges the user's playlists of this type with those stored under a fixed system owner id:
     * the album one for ALBUM_TYPE, the other for PLAYLIST_TYPE. The merged list then gets its
     * info lines.
     */
    public List<Playlist> getPlaylistByType(String userId, int type, Context context) {
        List<Playlist> list = new ArrayList<Playlist>();
        list.addAll(mIPlaylistsDao.getPlaylists(userId, type));
        if (Playlist.ALBUM_TYPE == type) {
            list.addAll(mIPlaylistsDao.getPlaylists("sys_album_copy_user", type));
        } else if (Playlist.PLAYLIST_TYPE == type) {
            list.addAll(mIPlaylistsDao.getPlaylists("sys_spotify_copy_user",
                    type));
        }
        infoExtended(context, list);
        return list;
    }

    public List<Playlist> findPlaylist(String playlistName, Context context) {
        return mIPlaylistsDao.findPlaylist(playlistName);
    }

    /**
     * Queries by name only, then returns the first match whose owner equals userId; rows with a
     * null owner are skipped, and null is returned when none match.
     */
    public Playlist findPlaylist(String playlistName, String userId, Context context) {
        List<Playlist> list = mIPlaylistsDao.findPlaylist(playlistName);
        if (null == list || list.size() <= 0) {
            return null;
        } else {
            for (Playlist playlist : list) {
                if (null != playlist.getUserId() && playlist.getUserId().equals(userId)) {
                    return playlist;
                }
            }
        }
        return null;
    }

    /**
     * Builds a comma-separated artist line for one playlist, and an artist is skipped only when it
     * repeats the previous track's artist. The counter i counts tracks, not artists. For artists
     * A, A, B, C, D the result is "A, B, C": the loop breaks after appending C because i is then
     * 3.
     */
    public String infoExtended(Context context, Integer playlistId) {
        if (null == context) {
            return null;
        }
        TrackDao trackDao = TrackDao.get(context);
        List<Track> tracks = trackDao.getTracks(playlistId);
        String artist = "";
        String info = "";
        int i = 0;
        for (Track track : tracks) {
            if (!artist.equals(track.getArtist())) {
                if (!info.equals("")) {
                    info += ", ";
                }
                artist = track.getArtist();
                info += track.getArtist();
                if (i > 2) {
                    break;
                }
            }
            i++;
        }

        return info;
    }

    /**
     * Same artist line as above, stored into each playlist's info, but null tracks are skipped; a
     * null context leaves the list unchanged.
     */
    private void infoExtended(Context context, List<Playlist> list) {
        if (null == context) {
            return;
        }
        TrackDao trackDao = TrackDao.get(context);
        if (list != null && list.size() != 0) {
            for (Playlist playlist : list) {
                List<Track> tracks = trackDao.getTracks(playlist.getId());
                String artist = "";
                String info = "";
                int i = 0;
                for (Track track : tracks) {
                    if (track == null || artist == null || artist.equals(track.getArtist())) {
                        i++;
                        continue;
                    } else {
                        if (!info.equals("")) {
                            info += ", ";
                        }
                        artist = track.getArtist();
                        info += track.getArtist();
                        if (i > 2) {
                            break;
                        }
                    }
                    i++;
                }
                playlist.setInfo(info);
            }
        }
    }

    /**
     * Returns the id of the first playlist with this name, whatever its owner, or -1 when there is
     * none.
     */
    public long getPlaylistId(String playlistName, Context context) {
        List<Playlist> listLocalPlaylists = findPlaylist(playlistName, context);
        if (listLocalPlaylists != null) {
            if (listLocalPlaylists.size() > 0) {
                return new Long(listLocalPlaylists.get(0).getId());
            }
        }
        return -1l;
    }

    public long getPlaylistId(String playlistName, String userId, Context context) {
        Playlist playlist = findPlaylist(playlistName, userId, context);
        if (null != playlist) {
            if (playlist.getId() != null) {
                return new Long(playlist.getId());
            }
        }
        return -1l;
    }


    /**
     * Filters by name and owner inside the DAO query instead of in memory, and returns the first
     * id or -1.
     */
    private long findPlaylistUser(String playlistName, String userId, Context context) {
        List<Playlist> listLocalPlaylists = mIPlaylistsDao.findPlaylist(playlistName, userId);
        if (listLocalPlaylists != null) {
            if (listLocalPlaylists.size() > 0) {
                return new Long(listLocalPlaylists.get(0).getId());
            }
        }
        return -1l;
    }

    public List<Playlist> findPlaylistBySeccion(long section){
        return mIPlaylistsDao.findPlaylistBySeccion( section);
    }

    public List<Playlist> findPlaylistByCategory(String categoryId){
        return mIPlaylistsDao.findPlaylistByCategory(categoryId);
    }

    public Playlist getPlaylistById(Integer playlistId) {
        List<Playlist> listPlaylists = mIPlaylistsDao.findPlaylistById(playlistId);
        if (null != listPlaylists && listPlaylists.size() > 0) {
            return listPlaylists.get(0);
        }
        return null;
    }

    public List<Playlist> loadAllRecords() {
        return mIPlaylistsDao.loadAllRecords();
    }

    public void deleteAllRecords(List<Playlist> listPlaylists) {
        mIPlaylistsDao.deleteAllRecords(listPlaylists);
    }

    /**
     * Does nothing when no playlist has this id.
     */
    public void updateName(Integer id, String name, Context context) {
        Playlist p = getPlaylistById(id);
        if (null != p) {
            p.setName(name);
            this.update(p);
        }
    }


    /**
     * Matches on name plus owner, or on name alone when the playlist has no owner. With no match
     * it stamps the creation time, inserts, and returns the new row id. Otherwise it copies the
     * existing id into the given object and updates that row with all its fields and a fresh
     * creation time, then returns the existing id.
     */
    public long addPlaylist(Playlist playlist, Context context) {
        Long pid;
        if (null != playlist.getUserId()) {
            pid = getPlaylistId(playlist.getName(), playlist.getUserId(), context);
        } else {
            pid = getPlaylistId(playlist.getName(), context);
        }
        if (pid == -1) {
            playlist.setCreatedDate(Calendar.getInstance().getTimeInMillis());
            return mIPlaylistsDao.addPlaylist(playlist);
        } else {
            playlist.setId(pid.intValue());
            playlist.setCreatedDate(Calendar.getInstance().getTimeInMillis());
            sPlaylistDao.update(playlist);

            return pid;
        }
    }

    /**
     * Inserts only when the user has no playlist with this name; otherwise returns -1 and leaves
     * the existing row unchanged.
     */
    public long addPlaylistWithUser(Playlist playlist, String userId, Context context) {
        Long pid = getPlaylistId(playlist.getName(), userId, context);
        if (pid == -1) {
            playlist.setCreatedDate(Calendar.getInstance().getTimeInMillis());
            return mIPlaylistsDao.addPlaylist(playlist);
        }
        return -1;
    }

    /**
     * Like addPlaylistWithUser, but returns the existing id instead of -1 when the name is already
     * taken.
     */
    public long upsetPlaylistWithUser(Playlist playlist, String userId, Context context) {
        Long pid = getPlaylistId(playlist.getName(), userId, context);
        if (pid == -1) {
            playlist.setCreatedDate(Calendar.getInstance().getTimeInMillis());
            return mIPlaylistsDao.addPlaylist(playlist);
        }
        return pid;
    }

    /**
     * Inserts only when the DAO query finds no playlist with this name for userId, and returns -1
     * otherwise.
     */
    public long clonePlaylist(Playlist playlist, String userId, Context context) {
        Long pid = findPlaylistUser(playlist.getName(), userId, context);
        if (pid == -1) {
            playlist.setCreatedDate(Calendar.getInstance().getTimeInMillis());
            return mIPlaylistsDao.addPlaylist(playlist);
        }
        return -1;
    }

    public void update(Playlist playlist) {
        mIPlaylistsDao.update(playlist);
    }

    /**
     * Tracks are fetched by the playlist id and deleted first, so none are left pointing at the
     * removed playlist id.
     */
    public void delete(Playlist playlist) {
        TrackDao trackDao = TrackDao.get(appContext);
        List<Track> tracks = trackDao.getTracks(playlist.getId());
        trackDao.delete(tracks);
        mIPlaylistsDao.delete(playlist);
    }

    /**
     * erasePredownload is passed through to TrackDao along with the tracks.
     */
    public void delete(Playlist playlist, boolean erasePredownload) {
        TrackDao trackDao = TrackDao.get(appContext);
        List<Track> tracks = trackDao.getTracks(playlist.getId());
        trackDao.delete(tracks, erasePredownload);
        mIPlaylistsDao.delete(playlist);
    }

    /**
     * Loads every row and then deletes that same list, so it clears the table for all users.
     */
    public void deleteAll() {
        deleteAllRecords(loadAllRecords());
    }

    public List<Playlist> findPlaylistsOffline() {
        return mIPlaylistsDao.findOfflineAvailablePlaylists(true);
    }
}
