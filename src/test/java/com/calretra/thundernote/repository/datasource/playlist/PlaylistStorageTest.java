/*
 * Each test starts on empty database files with the playlist and track DAO singletons reset, then
 * works through the services. The tests cover how a playlist is created and merged by user and
 * name, how its tracks are deduplicated and summarised into its info, the offline flag, deletion
 * together with its tracks, the liked-track list, and the lately_heard playlist, which keeps the
 * 30 latest plays in order with a replay moved to the end.
 */
package com.calretra.thundernote.repository.datasource.playlist;

import android.content.Context;

import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.service.IPlaylistService;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.service.TrackService;
import com.calretra.thundernote.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Playlists, their tracks, the liked list and the lately-heard list, through PlaylistService,
 * TrackService and the DAO helpers on a fresh Robolectric database per test.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistStorageTest {

    private Context context;
    private final IPlaylistService service = PlaylistService.getPlaylistService();

    @Before
    public void freshDatabases() throws Exception {
        context = RuntimeEnvironment.getApplication();
        SingleContext.context = context;
        MainActivity.user = null;
        for (String name : context.databaseList()) {
            context.deleteDatabase(name);
        }
        // Only the playlist and track DAO singletons are reset; nulling each static field makes
        // the next get build an instance on the fresh files.
        Field playlists = PlaylistDao.class.getDeclaredField("sPlaylistDao");
        Field tracks = TrackDao.class.getDeclaredField("sTrackDao");
        for (Field singleton : new Field[]{playlists, tracks}) {
            singleton.setAccessible(true);
            singleton.set(null, null);
        }
    }

    @Test
    public void playlistIsSavedWithItsTracksReadBackAndDeletedWithThem() {
        Playlist rock = new Playlist("u1", "Rock");
        rock.setType(2);
        List<Track> tracks = Arrays.asList(new Track(null, "One", "A", null, null, "y1"),
                new Track(null, "Two", "B", null, null, null), new Track(null, "One", "A", null, null, null));
        int id = service.createPlaylist(rock, tracks, context).intValue();
        // the same name for the same user is the same playlist
        assertEquals(id, service.createPlaylist(new Playlist("u1", "Rock"), null, context).intValue());

        List<Playlist> mine = service.findPlaylistsByUser("u1", 2, context);
        assertEquals(1, mine.size());
        // The info lists the distinct artists in track order joined by a comma and space, with the
        // repeated A dropped.
        assertEquals("A, B", mine.get(0).getInfo());
        List<Track> stored = service.findTracks(id, context);
        assertEquals(2, stored.size());
        assertEquals("y1", stored.get(0).getYoutubeId());

        // Switching the offline flag gives 0 for a stored playlist and -1 for an id with no row;
        // in a fresh database id + 1 has none.
        assertEquals(0, service.changeEnabledOfflineStatus(id, context));
        assertEquals(-1, service.changeEnabledOfflineStatus(id + 1, context));
        assertEquals(id, service.findPlaylistsOffline(context).get(0).getId().intValue());

        // Deleting the playlist also removes its tracks.
        service.deletePlayList(id, context);
        assertNull(service.findPlaylistById(id, context));
        assertTrue(service.findTracks(id, context).isEmpty());
    }

    @Test
    public void trackIsLikedOnceAndUnliked() {
        Track song = new Track(null, "Song", "Band", null, null, null);
        assertTrue(TrackService.getTrackService().addTrackToLike(song, context) > 0);
        // A second Track object with the same title and artist counts as already liked and returns
        // 0, so matching is by content, not by object.
        assertEquals(0, TrackService.getTrackService().addTrackToLike(new Track(null, "Song", "Band", null, null, null), context));

        TrackDao tracks = TrackDao.get(context);
        assertTrue(tracks.isTrackInLike(song));
        assertTrue(tracks.removeTrackToLike(song));
        assertFalse(tracks.isTrackInLike(song));
        // Removing again returns false once the track is gone.
        assertFalse(tracks.removeTrackToLike(song));
    }

    @Test
    public void latelyHeardKeepsTheLastThirtyAndIsCleared() {
        // The loop adds 31 tracks, t0 to t30; the list keeps 30, drops the oldest t0 and is
        // ordered oldest first, so t1 leads.
        for (int i = 0; i <= 30; i++) {
            service.addTrackToLatelyHeard(heard("t" + i), context);
        }
        int id = service.findPlaylistsByName("lately_heard", context).get(0).getId();
        List<Track> history = service.findTracks(id, context);
        assertEquals(30, history.size());
        assertEquals("t1", history.get(0).getTitle());

        service.clearLatelyHeard(context);
        // Clearing removes the lately_heard playlist itself, not only its tracks.
        assertTrue(service.findPlaylistsByName("lately_heard", context).isEmpty());
    }

    @Test
    public void latelyHeardMovesAReplayToTheEnd() {
        for (String name : new String[]{"a", "b", "a"}) {
            service.addTrackToLatelyHeard(heard(name), context);
        }
        int id = service.findPlaylistsByName("lately_heard", context).get(0).getId();
        List<Track> history = service.findTracks(id, context);
        // Playing a again leaves two entries, with a moved after b.
        assertEquals(2, history.size());
        assertEquals("a", history.get(1).getTitle());
    }

    /**
     * Builds the player-side Track type that addTrackToLatelyHeard takes, with a fixed artist so
     * tracks differ only by name.
     */
    private static com.calretra.thundernote.youtube.Track heard(String name) {
        com.calretra.thundernote.youtube.Track track = new com.calretra.thundernote.youtube.Track();
        track.setName(name);
        track.setArtist("A");
        return track;
    }
}
