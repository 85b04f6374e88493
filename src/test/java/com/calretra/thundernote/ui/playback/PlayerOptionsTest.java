package com.calretra.thundernote.ui.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.player.DeviceEqualizer;
import com.calretra.thundernote.player.MediaPlayer;
import com.calretra.thundernote.player.PlaybackPlayer;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.player.PlaybackStatus;
import com.calretra.thundernote.player.Playing;
import com.calretra.thundernote.player.RealTimeAudioTrack;
import com.calretra.thundernote.repository.datasource.settings.SettingsDao;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.NavigationConstants;
import com.calretra.thundernote.youtube.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTimeAudioTrack.class, DeviceEqualizer.class})
public class PlayerOptionsTest {

    static {
        // a spinner reports its first selection after layout, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @Test
    public void qualityVideoEqualizerAndSleepTimerFromThePlayer() {
        MainActivity main = Launch.mainScreen();
        Launch.row(Playing.artistTracks(main, "Luna Verde"), R.id.name, "Mareas").performClick();
        assertTrue(Playing.waitPlaying("Mareas", 0));
        main.findViewById(R.id.minimized_player_fragment_container).performClick();
        View full = main.findPlaybackPlayerFragment().getView();
        assertTrue(Launch.waitFor(() -> "0:06".equals(Playing.text(full, R.id.duration)), 5000));

        // quality: low chosen and kept; the next track plays the 50 kbps stream
        assertEquals("HIGH", Playing.text(full, R.id.codec_quality));
        full.findViewById(R.id.formatInfo).performClick();
        choose(R.id.quality_list, 2);
        assertEquals("LOW", Playing.text(full, R.id.codec_quality));
        assertEquals(2, SettingsDao.get(main).getSetting().get(0).getAudioQuality());
        full.findViewById(R.id.next).performClick();
        assertTrue(Playing.waitPlaying("Sal y Sol", 0));
        assertTrue(Playing.source(), Playing.source().contains("itag=249"));
        assertEquals("64kbps", Playing.text(full, R.id.bitrate));

        // video mode: the track plays on in the video view, its video stream of the set quality
        // (720p by default) merged with the audio; another quality set, the next track (which starts
        // as audio) shown as video takes its 360p
        full.findViewById(R.id.show_video).performClick();
        assertTrue(Launch.waitFor(() -> PlaybackPlayer.STREAM_TYPE == PlaybackPlayer.STREAM_TYPE_VIDE0
                && Playing.playing("Sal y Sol", 500), 15000));
        assertEquals(View.VISIBLE, full.findViewById(R.id.player_view).getVisibility());
        assertTrue(Playing.source(), Playing.source().contains("itag=136"));
        main.getPreferences(Context.MODE_PRIVATE).edit().putInt("quality", Utils.TRACK_360_VIDEO).commit();
        full.findViewById(R.id.next).performClick();
        assertTrue(Launch.waitFor(() -> !"Sal y Sol".equals(PlaybackQueue.getTrackCurrent().getName())
                && Playing.playing(PlaybackQueue.getTrackCurrent().getName(), 500), 15000));
        full.findViewById(R.id.show_video).performClick();
        assertTrue(Launch.waitFor(() -> Playing.source().contains("itag=134")
                && Playing.playing(PlaybackQueue.getTrackCurrent().getName(), 500), 15000));

        // the equalizer from the track options: flat bands; on, the lowest band raised by 10 dB
        full.findViewById(R.id.options).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.show_equalizer).performClick();
        View eq = Launch.waitFor(() -> Launch.fragment(main, NavigationConstants.EQUALIZER_FRAGMENT).getView(), 5000);
        SeekBar band = Launch.waitFor(() -> eq.findViewById(0), 5000);
        assertEquals(1500, band.getProgress());
        eq.findViewById(R.id.equalizer_switch).performClick();
        band.setProgress(2500);
        Shadows.shadowOf(band).getOnSeekBarChangeListener().onProgressChanged(band, 2500, true);
        Shadows.shadowOf(band).getOnSeekBarChangeListener().onStopTrackingTouch(band);
        assertTrue(MediaPlayer.equalizerMediaPlayer().getEqualizer().getEnabled());
        assertEquals(1000, MediaPlayer.equalizerMediaPlayer().getEqualizer().getBandLevel((short) 0));
        assertEquals(2500, main.getPreferences(Context.MODE_PRIVATE).getInt("seek_0", 0));
        main.onBackPressed();

        // the sleep timer: 5 minutes, then the (paused) playback stops
        View player = main.findPlaybackPlayerFragment().getView();
        player.findViewById(R.id.ic_timer_off).performClick();
        Launch.idle(200);
        choose(R.id.timer_list, 0);
        // (the icon is set one second of looper time after the pick; a step of the wait runs 10 ms of
        // it, so a slow machine needs real time well beyond that second)
        assertTrue(Launch.waitFor(() -> player.findViewById(R.id.ic_timer_on).getVisibility() == View.VISIBLE, 15000));
        // (paused, as the clock jumps the five minutes at once and a playing track would end meanwhile)
        player.findViewById(R.id.pause_btn).performClick();
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
        assertTrue(Launch.waitFor(() -> PlaybackStatus.getAppStatus() == PlaybackStatus.STOP_STATUS
                && player.findViewById(R.id.ic_timer_off).getVisibility() == View.VISIBLE, 15000));
    }

    /** Taps a row of the list of the sheet just opened. */
    private static void choose(int list, int row) {
        ListView rows = ShadowDialog.getLatestDialog().findViewById(list);
        rows.getAdapter().getView(row, null, rows).performClick();
    }
}
