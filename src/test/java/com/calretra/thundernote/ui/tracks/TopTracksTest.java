/*
 * Opens an artist page through ArtistTest's search helper, taps its more-songs button and checks
 * that the top-track list holds all 16 tracks of the artist, with "Neon Drive" first. It then taps
 * one of them and checks that it becomes the current track and that all 16 are queued.
 */
package com.calretra.thundernote.ui.tracks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.player.MediaPlayerService;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.artists.ArtistTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Top tracks of an artist. Top albums and the charts screen have no route in the code (nothing opens them). */
@RunWith(RobolectricTestRunner.class)
public class TopTracksTest {

    @Test
    public void moreSongsOfAnArtistListsAllItsTopTracksAndPlaysTheTappedOne() {
        MainActivity main = Launch.mainScreen();
        // The media service is created before any track is tapped, so playback has its service
        // when the tap starts it.
        Robolectric.buildService(MediaPlayerService.class).create();
        View page = ArtistTest.open(main, "midnight arc", "Midnight Arcade");
        page.findViewById(R.id.action_btn_track).performClick();
        Fragment top = Launch.fragment(main, "top_track_fragment");
        List<String> tracks = Launch.waitFor(() -> {
            List<String> t = Launch.texts((RecyclerView) top.getView().findViewById(R.id.list), R.id.name);
            // An empty list becomes null so waitFor keeps polling until the rows arrive.
            return t.isEmpty() ? null : t;
        }, 15000);
        // every track of the artist, most heard first
        assertEquals(16, tracks.size());
        assertEquals("Neon Drive", tracks.get(0));
        assertTrue(tracks.contains("Coin Slot"));

        Launch.row((RecyclerView) top.getView().findViewById(R.id.list), R.id.name, "Retrograde").performClick();
        assertEquals("Retrograde", Launch.waitFor(() -> PlaybackQueue.getTrackCurrent().getName(), 10000));
        // The whole list of 16 is queued, not only the tapped track.
        assertEquals(16, PlaybackQueue.getPlayerbackQueue().size());
    }
}
