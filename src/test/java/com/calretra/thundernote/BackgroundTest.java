package com.calretra.thundernote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.player.MediaPlayerService;
import com.calretra.thundernote.player.Playing;
import com.calretra.thundernote.player.RealTimeAudioTrack;
import com.calretra.thundernote.ui.MainActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealTimeAudioTrack.class)
public class BackgroundTest {

    @Test
    public void receiversAnswerAndCrashReportsCarryTheUser() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Android keeps the last connectivity broadcast and hands it to a receiver as it registers
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        MainActivity main = Launch.mainScreen();
        assertEquals(null, ShadowToast.getLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Launch.idle(100);
        assertEquals(main.getString(R.string.connection_unavailable), ShadowToast.getTextOfLatestToast());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Launch.idle(100);
        assertTrue(AppUtils.isScreenOff(main));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        Launch.idle(100);
        assertFalse(AppUtils.isScreenOff(main));

        // the stored user the launcher read tags the crash reports
        Object metadata = crashlyticsUserMetadata();
        assertEquals("u1", metadata.getClass().getMethod("getUserId").invoke(metadata));
        assertEquals("u1@mail.test", ((java.util.Map<?, ?>) metadata.getClass().getMethod("getCustomKeys").invoke(metadata)).get("email"));
    }

    @Test
    public void locksAreHeldWhilePlayingAndFreedWhenTheAppIsClosed() {
        MainActivity main = Launch.mainScreen();
        RecyclerView tracks = Playing.artistTracks(main, "Luna Verde");
        // two tracks started: each start takes the locks again
        String other = Launch.texts(tracks, R.id.name).stream().filter(t -> !t.equals("Ciudad Dormida")).findFirst().get();
        Launch.row(tracks, R.id.name, other).performClick();
        assertTrue(Playing.waitPlaying(other, 0));
        Launch.row(tracks, R.id.name, "Ciudad Dormida").performClick();
        assertTrue(Playing.waitPlaying("Ciudad Dormida", 0));
        WifiManager.WifiLock wifi = BaseActivity.mWifiLock;
        PowerManager.WakeLock wake = BaseActivity.mWakeLock;
        assertTrue(wifi.isHeld());
        assertTrue(wake.isHeld());

        // the close button of the media notification
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(MediaPlayerService.ACTION_STRING_SERVICE)
                .putExtra(MediaPlayerService.NOTIFICATION_ACTION, MediaPlayerService.ACTION_CLOSE));
        Launch.idle(200);
        assertFalse(wifi.isHeld());
        assertFalse(wake.isHeld());
    }

    /** Crashlytics keeps the user id and keys in its controller's user metadata. */
    private static Object crashlyticsUserMetadata() throws Exception {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        Field core = FirebaseCrashlytics.class.getDeclaredField("core");
        core.setAccessible(true);
        Object coreValue = core.get(crashlytics);
        Field controller = coreValue.getClass().getDeclaredField("controller");
        controller.setAccessible(true);
        Object controllerValue = controller.get(coreValue);
        Method metadata = controllerValue.getClass().getDeclaredMethod("getUserMetadata");
        metadata.setAccessible(true);
        return metadata.invoke(controllerValue);
    }
}
