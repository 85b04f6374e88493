/*
 * Checks offline downloads in two tests that share the main field, which each test sets before its
 * helpers read it. The first test creates a two-track playlist and downloads it from its page,
 * then checks the files and the progress notification. It then opens the playlist from the offline
 * content screen, plays a track from its file, and switches the download off until the files are
 * gone. The second test downloads the playing track through the options sheet and plays it back
 * from the offline tracks list.
 */
package com.calretra.thundernote.ui.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.extractor.Extractor;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.player.Playing;
import com.calretra.thundernote.player.RealTimeAudioTrack;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.NavigationConstants;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.youtube.Utils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * RealTimeAudioTrack is registered as a Robolectric shadow for both tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealTimeAudioTrack.class)
public class DownloadTest {

    private MainActivity main;

    @Test
    public void playlistDownloadLandsAsFilesListsOfflinePlaysFromItsFileAndIsRemoved() {
        Context app = RuntimeEnvironment.getApplication();
        // The shared context is set before the playlist is written, because the activity is only
        // launched afterwards.
        SingleContext.context = app;
        // The four strings give two tracks as artist–title pairs: the same pairs downloaded checks
        // later, and the two rows playlistPage waits for.
        PlaylistService.getPlaylistService().createPlaylist(new Playlist("u1", "Road Trip"),
                Launch.tracks("Luna Verde", "Mareas", "Carmen Alba", "Alba"), app);
        main = Launch.mainScreen();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_playlist);
        View space = main.findMySpaceFragment().getView();
        Launch.waitFor(() -> Launch.row(space.findViewById(R.id.myPlaylists), R.id.name, "Road Trip"), 10000).performClick();
        View page = playlistPage();
        page.findViewById(R.id.download).performClick();

        // both tracks land as files, with a progress notification for the playlist
        assertTrue(Launch.waitFor(() -> downloaded("Luna Verde", "Mareas") && downloaded("Carmen Alba", "Alba"), 20000));
        // The progress notification is looked up with the hash of the playlist name as its id.
        Notification progress = Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getNotification("Road Trip".hashCode());
        assertEquals("download_channel", progress.getChannelId());

        // the playlist page hears that the download finished (posted right after the last file lands)
        Launch.idle(1000);
        // my downloads list it; from there a track plays from its file
        main.findViewById(R.id.downloader_more_btn).performClick();
        View offline = Launch.fragment(main, NavigationConstants.OFFLINE_CONTENT).getView();
        RecyclerView playlists = Launch.waitFor(() -> offline.findViewById(R.id.playlists), 10000);
        assertEquals(Collections.singletonList("Road Trip"), Launch.waitFor(() -> Launch.texts(playlists, R.id.name), 10000));
        Launch.row(playlists, R.id.name, "Road Trip").performClick();
        // The offline playlist opens under the same playlist fragment tag, so playlistPage again
        // waits for its two rows.
        Launch.row(playlistPage().findViewById(R.id.list), R.id.name, "Alba").performClick();
        assertTrue(Playing.waitPlaying("Alba", 500));
        // The source is passed as the failure message, so a source that is not a file is printed
        // when the check fails.
        assertTrue(Playing.source(), Playing.source().startsWith("file:"));

        // the download switched off: the files go
        playlistPage().findViewById(R.id.download_off).performClick();
        assertTrue(Launch.waitFor(() -> !downloaded("Luna Verde", "Mareas") && !downloaded("Carmen Alba", "Alba"), 10000));
    }

    @Test
    public void trackDownloadedFromThePlayerIsListedInMyDownloadedTracksAndPlaysOffline() {
        main = Launch.mainScreen();
        Launch.row(Playing.artistTracks(main, "Luna Verde"), R.id.name, "Mareas").performClick();
        assertTrue(Playing.waitPlaying("Mareas", 0));
        main.findPlaybackPlayerFragment().getView().findViewById(R.id.options).performClick();
        // The options sheet is taken as the latest dialog straight after the click that opened it.
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.download_file).performClick();
        assertTrue(Launch.waitFor(() -> downloaded("Luna Verde", "Mareas"), 20000));

        // The offline tracks screen is reached by calling the activity's list-interaction handler
        // directly with the show-offline-tracks action and no item.
        main.onListFragmentInteraction(null, UtilsConstants.SHOW_OFFLINE_TRACKS_ACTION, null);
        View tracks = Launch.fragment(main, NavigationConstants.OFFLINE_TRACKS).getView();
        View row = Launch.waitFor(() -> Launch.row(tracks.findViewById(R.id.tracks), R.id.name, "Mareas"), 10000);
        assertNotNull(row);
        row.performClick();
        // Playback of the track and a file source are polled together for up to 15 s.
        assertTrue(Launch.waitFor(() -> Playing.playing("Mareas", 500) && Playing.source().startsWith("file:"), 15000));
    }

    private View playlistPage() {
        View page = Launch.fragment(main, NavigationConstants.PLAYLIST_FRAGMENT).getView();
        // The list is ready when its adapter holds exactly 2 rows, one for each track of the
        // playlist.
        Launch.waitFor(() -> ((RecyclerView) page.findViewById(R.id.list)).getAdapter().getItemCount() == 2, 10000);
        return page;
    }

    /**
     * Asks the local store where the artist–title pair would be saved and checks whether that file
     * exists.
     */
    private static boolean downloaded(String artist, String title) {
        return Extractor.existFile(new Utils().findVideoInInLocalStore(artist, title));
    }
}
