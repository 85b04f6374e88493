/*
 * Exercises pause, resume, next, previous and seek from the full player, the same controls from
 * the mini player, and the four actions of the player notification, all on one queue. Checks read
 * the player state through SimplePlayer and Playing, and the media session through PlayerService.
 * The notification is read through the Robolectric NotificationManager shadow held in the
 * notifications field, so that field must be set before tap runs. Finally the test waits for the
 * track after Mareas to start by itself.
 */
package com.calretra.thundernote.ui.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.SeekBar;

import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.notification.NotificationUtils;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.player.PlaybackStatus;
import com.calretra.thundernote.player.PlayerService;
import com.calretra.thundernote.player.Playing;
import com.calretra.thundernote.player.RealTimeAudioTrack;
import com.calretra.thundernote.player.SimplePlayer;
import com.calretra.thundernote.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealTimeAudioTrack.class)
public class PlayerControlsTest {

    private NotificationManager notifications;

    @Test
    public void pauseResumeNextPreviousSeekFromPlayerMiniPlayerAndNotification() throws Exception {
        MainActivity main = Launch.mainScreen();
        notifications = main.getSystemService(NotificationManager.class);
        Launch.row(Playing.artistTracks(main, "Luna Verde"), R.id.name, "Ciudad Dormida").performClick();
        assertTrue(Playing.waitPlaying("Ciudad Dormida", 0));
        View full = main.findPlaybackPlayerFragment().getView();
        View mini = main.findMinimizedPlaybackPlayerFragment().getView();

        // the full player; the media session (lock screen, car) tells the pause too
        full.findViewById(R.id.pause_btn).performClick();
        assertPaused();
        assertEquals(View.VISIBLE, full.findViewById(R.id.play_btn).getVisibility());
        // The pause must also reach the media session's playback state.
        assertEquals(PlaybackStateCompat.STATE_PAUSED, sessionState());
        full.findViewById(R.id.play_btn).performClick();
        // Resuming is proved when the position passes the paused one by 300.
        int at = SimplePlayer.getSimplePlayer().getCurrentPosition();
        assertTrue(Playing.waitPlaying("Ciudad Dormida", at + 300));
        full.findViewById(R.id.next).performClick();
        assertTrue(Playing.waitPlaying("Mareas", 0));
        full.findViewById(R.id.previous).performClick();
        assertTrue(Playing.waitPlaying("Ciudad Dormida", 0));
        // dragged to 3 s: there within moments, not by playing on
        SeekBar bar = full.findViewById(R.id.seekbar);
        // The listener is called directly with fromUser true, standing in for a drag to 3000.
        Shadows.shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 3000, true);
        // From a position near 0, reaching 2999 by playing on would take about 3 s, longer than
        // the 1 s allowed, so only the seek can pass.
        assertTrue(Launch.waitFor(() -> Playing.playing("Ciudad Dormida", 2999), 1000));

        // the mini player
        mini.findViewById(R.id.pause_player).performClick();
        assertPaused();
        mini.findViewById(R.id.play_player).performClick();
        assertTrue(Playing.waitPlaying("Ciudad Dormida", SimplePlayer.getSimplePlayer().getCurrentPosition()));
        mini.findViewById(R.id.skip_next_player).performClick();
        assertTrue(Playing.waitPlaying("Mareas", 0));

        // the notification: previous, pause, play, next
        tap("Mareas", "Previous");
        assertTrue(Playing.waitPlaying("Ciudad Dormida", 0));
        tap("Ciudad Dormida", "Pause");
        assertPaused();
        tap("Ciudad Dormida", "Play");
        assertTrue(Playing.waitPlaying("Ciudad Dormida", SimplePlayer.getSimplePlayer().getCurrentPosition()));
        tap("Ciudad Dormida", "Next");
        assertTrue(Playing.waitPlaying("Mareas", 0));

        // at its end a track hands on to the next
        assertTrue(Playing.waitPlaying("Luces de Neón", 0));
        // Once the track has handed on to the next, the queue's current index is 2.
        assertEquals(2, PlaybackQueue.getCurrent());
    }

    private static int sessionState() {
        return PlayerService.getPlayerService().getMediaSession().getController().getPlaybackState().getState();
    }

    /** Paused: the player holds its position (once its playback thread took the pause). */
    private void assertPaused() {
        // Both the app status and the player's play-when-ready flag must show the pause before the
        // position is sampled.
        assertTrue(Launch.waitFor(() -> PlaybackStatus.getAppStatus() == PlaybackStatus.PAUSE_STATUS
                && !SimplePlayer.getSimplePlayer().getPlayWhenReady(), 5000));
        // The first idle lets the playback thread settle; the position must then stay the same
        // over the next 600 ms.
        Launch.idle(300);
        int at = SimplePlayer.getSimplePlayer().getCurrentPosition();
        Launch.idle(600);
        assertEquals(at, SimplePlayer.getSimplePlayer().getCurrentPosition());
    }

    /** Taps the action of the player notification once it shows the track. */
    private void tap(String title, String action) throws Exception {
        // Waiting for the notification title to match the track ensures the action is not sent
        // from the previous track's notification.
        Notification shown = Launch.waitFor(() -> {
            Notification n = Shadows.shadowOf(notifications).getNotification(NotificationUtils.NOTIFICATION_ID);
            return n != null && title.equals(n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
                    && find(n, action) != null ? n : null;
        }, 10000);
        // PendingIntent.send can throw CanceledException, hence the throws clause.
        find(shown, action).actionIntent.send();
    }

    /**
     * Returns the first action whose title equals the given text and that has an intent, or null,
     * which keeps the wait in tap polling.
     */
    private static Notification.Action find(Notification n, String title) {
        for (Notification.Action a : n.actions) {
            if (title.contentEquals(a.title) && a.actionIntent != null) return a;
        }
        return null;
    }
}
