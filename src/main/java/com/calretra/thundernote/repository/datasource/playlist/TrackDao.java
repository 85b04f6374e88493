/*
 * Holds one process-wide ITrackDao, built from a Room database file named "PlaylistTrack" that
 * allows main-thread queries and migrates 1→2→3. Callers reach it through get(context). Inserts go
 * through exists, which treats title, artist and playlist id together as the duplicate key. The
 * like helpers work against the playlist named "user_track_liked", found through PlaylistDao, and
 * the delete overloads differ in whether they also hand each track to AsynFileDeleteStreams.
 */
package com.calretra.thundernote.repository.datasource.playlist;

import android.content.Context;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.extractor.AsynFileDeleteStreams;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.service.PlaylistService;

import java.util.List;

public class TrackDao {
    private ITrackDao mITrackDao;
    /**
     * Singleton instance, created on the first get call.
     */
    private static TrackDao sTrackDao;

    /**
     * The database is built from the application context, so the singleton keeps no shorter-lived
     * context; a version-1 file runs both migrations in order.
     */
    private TrackDao(Context context) {
        mITrackDao = Room.databaseBuilder(context.getApplicationContext(),
                TrackDB.class, "PlaylistTrack")
                .allowMainThreadQueries()
                .addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_2_3)
                .build().getTrackDao();
    }

    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Adds large_cover, which TrackDB_Impl's schema check expects from version 2 on.
            database.execSQL("ALTER TABLE `PlaylistTrack` ADD COLUMN large_cover TEXT ");
        }
    };

    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Adds duration, completing the version-3 column set.
            database.execSQL("ALTER TABLE `PlaylistTrack` ADD COLUMN duration INTEGER ");
        }
    };

    /**
     * The context of the first call builds the instance; contexts passed later are ignored.
     */
    public static TrackDao get(Context context) {
        if (sTrackDao == null) {
            sTrackDao = new TrackDao(context);
        }
        return sTrackDao;
    }

    public List<Track> getTracks(Integer playlistId) {
        return mITrackDao.getTracks(playlistId);
    }


    public List<Track> getTracksByYoutubeId(String youtubeId) {
        return mITrackDao.findTrackByYoutubeId(youtubeId);
    }


    public List<Track> findTrack(String title, String artist, Integer playlistId) {
        return mITrackDao.findTrack(title, artist, playlistId);
    }

    public void update(Track track) {
        mITrackDao.update(track);
    }

    public void delete(Track track) {
        mITrackDao.delete(track);
    }

    /**
     * Always starts a file delete for each track before removing its row.
     */
    public void delete(List<Track> tracks) {

        for (Track track : tracks) {
            deleteFile(track);

            mITrackDao.delete(track);
        }
    }

    /**
     * Here the file is deleted only when erasePredownload is true; otherwise only the rows are
     * removed.
     */
    public void delete(List<Track> tracks, boolean erasePredownload) {

        for (Track track : tracks) {
            if (erasePredownload)
                deleteFile(track);

            mITrackDao.delete(track);
        }
    }

    /**
     * Hands the track to AsynFileDeleteStreams.execute, which is not awaited here.
     */
    private void deleteFile(Track track) {
        AsynFileDeleteStreams fd = new AsynFileDeleteStreams();
        fd.execute(track);

    }


    /**
     * Returns false whenever title, artist or playlist id is null, so such a track is never
     * treated as a duplicate and addTrackToPlayList inserts it.
     */
    public boolean exists(Track track) {
        if ((track == null || track.getArtist() == null || track.getTitle() == null || track.getPlaylistId() == null))
            return false;
        else {
            List<Track> pTrack = this.findTrack(track.getTitle(), track.getArtist(), track.getPlaylistId());
            if (pTrack != null && pTrack.size() > 0) {
                return true;
            } else
                return false;
        }
    }

    /**
     * Returns 0 for a duplicate of title, artist and playlist id, otherwise the id that addTrack
     * returns for the new row.
     */
    public long addTrackToPlayList(Track track) {
        boolean isExist = this.exists(track);
        if (!isExist) {
            long trackId = mITrackDao.addTrack(track);
            return trackId;
        } else
            return 0;
    }

    /**
     * Same check and insert as addTrackToPlayList.
     */
    public long addTrackToPlayListWithoutFindYoutubeId(Track track) {
        boolean isExist = this.exists(track);
        if (!isExist) {
            long trackId = mITrackDao.addTrack(track);
            return trackId;
        } else
            return 0;
    }

    /**
     * Looks for the track's title and artist in the first playlist returned for
     * "user_track_liked"; false when that playlist does not exist.
     */
    public boolean isTrackInLike(Track track) {
        long playListId = -1;
        List<Playlist> playListList = PlaylistDao.get(SingleContext.context).getPlaylist("user_track_liked", SingleContext.context);

        if (playListList != null && playListList.size() > 0) {
            playListId = playListList.get(0).getId();
        }

        if (playListList == null || playListList.size() == 0) {
            return false;
        } else {
            playListList.get(0).getId();
            return this.exists(new Track(new Long(playListId).intValue(), track.getTitle(), track.getArtist(), track.getCover(), track.getLargeCover(),null));
        }
    }

    /**
     * Finds or creates the liked playlist, with -1 from getPlaylistId meaning absent. If the
     * playlist found has a different user id, that is rewritten to "user_track_liked". The track
     * is then inserted under the liked playlist's id, and 0 means it was already liked.
     */
    public long addTrackToLike(Track track) {
        PlaylistDao playDao = PlaylistDao.get(SingleContext.context);

        long playListId = playDao.getPlaylistId("user_track_liked", SingleContext.context);


        Playlist playlist = PlaylistService.getPlaylistService().findPlaylistById(new Long(playListId).intValue(), SingleContext.context);
        if (playlist != null && !playlist.getUserId().equals("user_track_liked")) {
            playlist.setUserId("user_track_liked");
            PlaylistService.getPlaylistService().update(playlist, SingleContext.context);
        }

        if (playListId == -1) {
            Playlist play = new Playlist("user_track_liked", "user_track_liked");
            playListId = playDao.addPlaylist(play, SingleContext.context);
        }

        track.setPlaylistId(new Long(playListId).intValue());

        return TrackDao.get(SingleContext.context).addTrackToPlayList(track);

    }

    /**
     * Requires the liked playlist to exist, since an empty result makes get(0) throw; only the
     * first matching row is removed.
     */
    public boolean removeTrackToLike(Track track) {

        PlaylistDao playDao = PlaylistDao.get(SingleContext.context);
        List<Playlist> playLists = playDao.getPlaylist("user_track_liked", SingleContext.context);
        long playListId = playLists.get(0).getId();

        List<Track> pTrack = TrackDao.get(SingleContext.context).findTrack(track.getTitle(), track.getArtist(), new Long(playListId).intValue());
        if (pTrack != null && pTrack.size() > 0) {
            Track trackToBeDeleted = pTrack.get(0);
            // Uses the single-track delete, so only the row is removed and no file delete is
            // started.
            this.delete(trackToBeDeleted);
            return true;
        } else
            return false;
    }


    /**
     * Same lookup and single-row removal as removeTrackToLike, for any playlist id.
     */
    public boolean removeTrackToPlayList(Track track, long playlistId) {

        List<Track> pTrack = TrackDao.get(SingleContext.context).findTrack(track.getTitle(), track.getArtist(), new Long(playlistId).intValue());
        if (pTrack != null && pTrack.size() > 0) {
            Track trackToBeDeleted = pTrack.get(0);
            this.delete(trackToBeDeleted);
            return true;
        } else
            return false;
    }
}
