/*
 * Plays a track picked from an artist page's top-track list, then checks the player state, the
 * chosen stream and both player screens. Launch.mainScreen opens the main screen,
 * Playing.artistTracks opens the artist page and waits until its list fills, and
 * Playing.waitPlaying polls the player. RealTimeAudioTrack moves the play position with the wall
 * clock, so the 1000 ms check shows real progress.
 */
package com.calretra.thundernote.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.youtube.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealTimeAudioTrack.class)
public class PlaybackTest {

    @Test
    public void trackPickedInAListPlaysItsChosenStreamAndAdvances() {
        MainActivity main = Launch.mainScreen();
        Launch.row(Playing.artistTracks(main, "Luna Verde"), R.id.name, "Ciudad Dormida").performClick();

        assertTrue(Playing.waitPlaying("Ciudad Dormida", 0));
        // Sampling the position and then waiting for early + 1000 shows that playback moves on;
        // for example, early = 300 needs a position above 1300 within 15 s.
        int early = SimplePlayer.getSimplePlayer().getCurrentPosition();
        assertTrue(Playing.waitPlaying("Ciudad Dormida", early + 1000));
        // the high quality (the default): the 160 kbps stream, as the player screen tells
        assertTrue(Playing.source(), Playing.source().contains("itag=251"));
        View full = main.findPlaybackPlayerFragment().getView();
        assertEquals("Ciudad Dormida", Playing.text(full, R.id.track_name));
        assertEquals("160kbps", Playing.text(full, R.id.bitrate));
        assertEquals("Ciudad Dormida", Playing.text(main.findMinimizedPlaybackPlayerFragment().getView(), R.id.track_name));
        // the video id is kept for the next time; no cast device, so it plays here
        assertNotNull(new Utils().findVideoInInLocalStore("Luna Verde", "Ciudad Dormida"));
        assertFalse(MediaPlayer.getCastPlayer().isCastSessionAvailable());
    }
}
