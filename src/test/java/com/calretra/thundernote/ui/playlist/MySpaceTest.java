/*
 * Builds a library through the app's own services before launch and checks that my space lists
 * each part of it. It then opens a playlist and plays it in order, and again with shuffle on. The
 * created playlist fixes the expected rows, and the live PlaybackQueue is read to check its size,
 * its current track and its shuffle state.
 */
package com.calretra.thundernote.ui.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.service.ArtistService;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.ui.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class MySpaceTest {

    @Test
    public void mySpaceListsTheLibraryAndPlaysAPlaylistInOrderAndShuffled() {
        // A library made on the spot, stored by the app's own services before it starts.
        Context app = RuntimeEnvironment.getApplication();
        // Set here because the services below are called before any screen has started.
        SingleContext.context = app;
        // A random six-character suffix keeps these names distinct from playlists already stored.
        String mine = "Mix " + UUID.randomUUID().toString().substring(0, 6);
        String saved = "Saved " + UUID.randomUUID().toString().substring(0, 6);
        // The arguments come in artist and title pairs: six strings give three tracks, titled
        // Aurora, Late Set and Ruta 40, as asserted below.
        List<Track> tracks = Launch.tracks("Nordlicht", "Aurora", "Blue Harbor Trio", "Late Set", "Luna Verde", "Ruta 40");
        PlaylistService.getPlaylistService().createPlaylist(new Playlist("u1", mine), tracks, app);
        Long offline = PlaylistService.getPlaylistService().createPlaylist(new Playlist("u1", saved),
                Launch.tracks("Nova Cruz", "Praia"), app);
        // The id comes back as a Long and is narrowed to int for the offline switch; this playlist
        // must then appear under offline data.
        PlaylistService.getPlaylistService().changeEnabledOfflineStatus(offline.intValue(), app);
        TrackDao.get(app).addTrackToLike(Launch.tracks("Jules Marchand", "Minuit").get(0));
        ArtistService.getArtistService().addToFavourite("Carmen Alba", app);

        MainActivity main = Launch.mainScreen();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_playlist);
        MySpaceFragment space = main.findMySpaceFragment();
        View root = space.getView();
        // Each of the four lists gets its own wait, and each must show the entry added above: the
        // playlist, the liked track, the favourite artist and the offline playlist.
        assertNotNull(Launch.waitFor(() -> Launch.row(list(root, R.id.myPlaylists), R.id.name, mine), 10000));
        assertNotNull(Launch.waitFor(() -> Launch.row(list(root, R.id.tracks), R.id.name, "Minuit"), 10000));
        assertNotNull(Launch.waitFor(() -> Launch.row(list(root, R.id.artists), R.id.name, "Carmen Alba"), 10000));
        assertNotNull(Launch.waitFor(() -> Launch.row(list(root, R.id.offline_data), R.id.name, saved), 10000));

        Launch.row(list(root, R.id.myPlaylists), R.id.name, mine).performClick();
        PlaylistFragment playlist = (PlaylistFragment) Launch.fragment(main, "playlist_fragment");
        // The names are returned only once exactly three rows show.
        List<String> shown = Launch.waitFor(() -> Launch.texts(list(playlist.getView(), R.id.list), R.id.name).size() == 3
                ? Launch.texts(list(playlist.getView(), R.id.list), R.id.name) : null, 10000);
        assertEquals(Arrays.asList("Aurora", "Late Set", "Ruta 40"), shown);

        playlist.getView().findViewById(R.id.play_btn).performClick();
        assertEquals("Aurora", Launch.waitFor(() -> PlaybackQueue.getTrackCurrent().getName(), 10000));
        // The queue holds exactly the playlist's three tracks, not shuffled.
        assertEquals(3, PlaybackQueue.getPlayerbackQueue().size());
        assertFalse(PlaybackQueue.isShuffleActive());

        // Goes back to my space and opens the playlist again, so that shuffle is switched on from
        // a fresh playlist screen.
        main.onBackPressed();
        Launch.idle(300);
        Launch.row(list(root, R.id.myPlaylists), R.id.name, mine).performClick();
        PlaylistFragment again = (PlaylistFragment) Launch.fragment(main, "playlist_fragment");
        Launch.waitFor(() -> Launch.texts(list(again.getView(), R.id.list), R.id.name).size() == 3, 10000);
        // Shuffle is turned on before play, so the queue that play builds is shuffled.
        again.getView().findViewById(R.id.shuffle_off_btn).performClick();
        again.getView().findViewById(R.id.play_btn).performClick();
        assertTrue(Launch.waitFor(PlaybackQueue::isShuffleActive, 10000));
        List<String> queued = new ArrayList<>();
        // The queue holds the youtube Track type, named in full because the playlist Track is the
        // one imported.
        for (com.calretra.thundernote.youtube.Track t : PlaybackQueue.getPlayerbackQueue()) {
            queued.add(t.getName());
        }
        // Only membership is checked, since the shuffled order cannot be predicted.
        assertTrue(queued.containsAll(Arrays.asList("Aurora", "Late Set", "Ruta 40")));
    }

    private static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }
}
