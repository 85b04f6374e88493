/*
 * Drives the app under Robolectric to check the playback queue from end to end. A queue built by
 * playing an artist's track is saved as a playlist, restored after a simulated restart, shown in
 * the queue sheet, reordered by a move and played by a tap. A second case checks album shuffle and
 * the similar tracks added after an album's last track. Both tests read the live queue through
 * names() and compare it with what the screens show.
 */
package com.calretra.thundernote.ui.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.controller.PlaylistController;
import com.calretra.thundernote.model.album.search.Album;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.player.PlaybackStatus;
import com.calretra.thundernote.player.PlayerService;
import com.calretra.thundernote.player.Playing;
import com.calretra.thundernote.player.RealTimeAudioTrack;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.NavigationConstants;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.youtube.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealTimeAudioTrack.class)
public class QueueTest {

    @Test
    public void queueShownReorderedByDragAndRestoredAtTheNextStart() {
        MainActivity main = Launch.mainScreen();
        Launch.row(Playing.artistTracks(main, "Luna Verde"), R.id.name, "Ciudad Dormida").performClick();
        assertTrue(Playing.waitPlaying("Ciudad Dormida", 0));
        // Skipping from the first track makes Mareas the current entry, index 1, which the
        // restored queue must later report as its current position.
        main.findMinimizedPlaybackPlayerFragment().getView().findViewById(R.id.skip_next_player).performClick();
        assertTrue(Playing.waitPlaying("Mareas", 0));
        List<String> queue = names();
        // More than three entries are needed so that positions 2 and 3 exist for the move made
        // later in the queue sheet.
        assertTrue(queue.size() > 3);
        // stored in the background as the queue playlist
        assertTrue(Launch.waitFor(() -> stored() == queue.size(), 10000));

        // the next start: the app closed, a new process with an empty queue and no playback
        main.findMinimizedPlaybackPlayerFragment().getView().findViewById(R.id.pause_player).performClick();
        // The four steps below remove what a fresh process would not have: the screen, the player
        // service, the in-memory queue and the playback status. Only the stored queue playlist is
        // left to restore from.
        Launch.closeMainScreen();
        PlayerService.release();
        PlaybackQueue.clear();
        PlaybackStatus.setAppStatus(PlaybackStatus.STOP_STATUS);
        main = Launch.mainScreen();
        // The same names in the same order show that the queue was rebuilt from storage, since
        // PlaybackQueue.clear() emptied it just before.
        assertEquals(queue, names());
        assertEquals(1, PlaybackQueue.getCurrent());
        main.findPlaybackPlayerFragment().getView().findViewById(R.id.play_btn).performClick();
        assertTrue(Playing.waitPlaying("Mareas", 0));

        // the queue sheet shows the queue; the row after the current one dragged a row down plays later
        main.findPlaybackPlayerFragment().getView().findViewById(R.id.show_queue).performClick();
        // The lambda yields null until the adapter is set and a view holder exists for position 3,
        // so the move below gets bound holders for positions 2 and 3.
        RecyclerView rows = Launch.waitFor(() -> {
            RecyclerView r = ShadowDialog.getLatestDialog().findViewById(R.id.queue);
            return r.getAdapter() != null && r.findViewHolderForAdapterPosition(3) != null ? r : null;
        }, 5000);
        assertEquals(queue, Launch.texts(rows, R.id.name));
        // The touch helper's callback is called directly with the two holders instead of a drag
        // gesture; the asserts after it check that the live queue swapped entries 2 and 3.
        new ItemQueueTouchHelper((TrackAdapter) rows.getAdapter(), main).getCallback()
                .onMove(rows, rows.findViewHolderForAdapterPosition(2), rows.findViewHolderForAdapterPosition(3));
        assertEquals(queue.get(3), names().get(2));
        assertEquals(queue.get(2), names().get(3));
        // a tap on a row plays it
        Launch.row(rows, R.id.name, queue.get(2)).performClick();
        assertTrue(Playing.waitPlaying(queue.get(2), 0));
        // Worked example: the track that was at position 2 was moved to 3 by the swap, so tapping
        // it makes the current index 3, not 2.
        assertEquals(3, PlaybackQueue.getCurrent());
    }

    @Test
    public void albumShuffleKeepsThePlayingTrackAndItsLastTrackBringsSimilarTracks() {
        MainActivity main = Launch.mainScreen();
        Album album = new Album();
        album.setArtist("Luna Verde");
        album.setName("Mareas");
        main.onListFragmentInteraction(album, UtilsConstants.ALBUM_SHOW_ACTION, null);
        View page = Launch.fragment(main, NavigationConstants.ALBUM_FRAGMENT).getView();
        RecyclerView tracks = Launch.waitFor(() -> {
            RecyclerView list = page.findViewById(R.id.tracks);
            // Waits for exactly 6 rows, the album's full track list, before the order is read.
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 6 ? list : null;
        }, 15000);
        List<String> inOrder = Launch.texts(tracks, R.id.name);
        Launch.row(tracks, R.id.name, "Sal y Sol").performClick();
        assertTrue(Playing.waitPlaying("Sal y Sol", 0));
        assertEquals(inOrder, names());

        // shuffled: the same tracks, the playing one in its place; in order again: the album's order
        page.findViewById(R.id.shuffle_off_btn).performClick();
        assertTrue(PlaybackQueue.isShuffleActive());
        // Compared as sets because shuffling changes only the order, while the current track must
        // stay the one playing.
        assertEquals(new HashSet<>(inOrder), new HashSet<>(names()));
        assertEquals("Sal y Sol", PlaybackQueue.getTrackCurrent().getName());
        page.findViewById(R.id.shuffle_btn).performClick();
        assertEquals(inOrder, names());
        assertEquals("Sal y Sol", PlaybackQueue.getTrackCurrent().getName());

        // the album's last track: similar tracks join the queue, and play after it
        Launch.row(tracks, R.id.name, "Volver al Puerto").performClick();
        assertTrue(Playing.waitPlaying("Volver al Puerto", 0));
        assertTrue(Launch.waitFor(() -> names().size() > 6, 10000));
        // Index 6 is the first entry after the album's six tracks (0 to 5), so it must be a track
        // from outside the album.
        String similar = names().get(6);
        assertTrue(similar, !inOrder.contains(similar));
        assertTrue(Playing.waitPlaying(similar, 0));
    }

    private static List<String> names() {
        List<String> names = new ArrayList<>();
        for (Track t : PlaybackQueue.getPlayerbackQueue()) names.add(t.getName());
        return names;
    }

    /**
     * Counts the tracks of the first playlist named player_queue, or returns 0 when no such
     * playlist exists yet.
     */
    private static int stored() {
        List<Playlist> found = PlaylistController.getInstance().findPlaylists("player_queue", SingleContext.context);
        return found == null || found.isEmpty() ? 0 : PlaylistController.getInstance().findTracks(found.get(0).getId(), SingleContext.context).size();
    }
}
