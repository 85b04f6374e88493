/*
 * Exercises the profile screen in three tests: what it shows and the actions it runs, settings
 * that must survive a restart, and a linked streaming account that can be logged out. Before the
 * screen opens, state is set up through the app's services, files and token storage. Each action
 * is then checked both on the screen and in the storage it changes.
 */
package com.calretra.thundernote.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.extractor.Extractor;
import com.calretra.thundernote.model.spotify.profile.Profile;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDao;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.spotify.TokenManager;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.home.HomeFragment;
import com.calretra.thundernote.youtube.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void profileShowsTheUserStorageAndRunsItsActions() throws Exception {
        // a track heard before, as the player records it, and a downloaded file
        Track heard = new Track();
        heard.setName("Faro");
        heard.setArtist("Luna Verde");
        // Added before launch so the home's recently heard section is visible; the clear action
        // must later hide it.
        PlaylistService.getPlaylistService().addTrackToLatelyHeard(heard, RuntimeEnvironment.getApplication());
        MainActivity main = Launch.mainScreen();
        // Takes the first HomeFragment among the manager's fragments; its binding is read directly
        // in the asserts.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        assertTrue(Launch.waitFor(() -> home.homeFragmentBinding.latelyContainer.getVisibility() == View.VISIBLE, 10000));
        File download = Extractor.getCacheFile("faro-download");
        download.getParentFile().mkdirs();
        // A file of 300 * 1024 zero bytes in the download cache, so the downloads size shown is
        // not 0 and delete-all has a file to remove.
        Files.write(download.toPath(), new byte[300 * 1024]);

        ProfileActivity profile = Launch.profile(main);
        assertEquals("User u1", text(profile, R.id.text_name));
        assertEquals("u1@mail.test", text(profile, R.id.text_mail));
        assertEquals("Version: 2.012.002", text(profile, R.id.appVersion));
        // 1000 blocks, 250 of them available
        assertEquals(75, ((SeekBar) profile.findViewById(R.id.disk_stats)).getProgress());
        assertNotEquals("0", text(profile, R.id.store_download));

        // no pause between tracks: explained, then asked for the microphone permission
        profile.findViewById(R.id.switch_without_break).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btPositive).performClick();
        // The explanation's positive button leads to a runtime request for the microphone, read
        // back from the activity's shadow.
        assertEquals(Manifest.permission.RECORD_AUDIO, Shadows.shadowOf(profile).getLastRequestedPermission().requestedPermissions[0]);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The grant and its result are delivered by hand; after them, both the switch and the
        // stored no_pause_tracks flag must be on.
        profile.onRequestPermissionsResult(1234, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(((Switch) profile.findViewById(R.id.switch_without_break)).isChecked());
        assertTrue(profile.getSharedPreferences("config_prefrence", Context.MODE_PRIVATE).getBoolean("no_pause_tracks", false));

        // clear recently heard: gone from the database and from the home page
        profile.findViewById(R.id.clearBtn).performClick();
        // The lately_heard playlist query must come back empty, and the home section must be
        // hidden at once.
        assertEquals(0, PlaylistDao.get(profile).findPlaylist("lately_heard", profile).size());
        assertEquals(View.GONE, home.homeFragmentBinding.latelyContainer.getVisibility());

        // delete all downloads, confirmed in the dialog
        profile.findViewById(R.id.cacheClearBtn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btPositive).performClick();
        assertFalse(download.exists());
        // With the only cached file deleted, the downloads size shown goes back to 0.
        assertEquals("0", text(profile, R.id.store_download));

        // share the app link, then write to support
        profile.findViewById(R.id.sharedBtn).performClick();
        // The started intent carries the share intent in its EXTRA_INTENT extra, and that inner
        // intent is the one checked.
        Intent share = Shadows.shadowOf(profile).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://app-site.example", share.getStringExtra(Intent.EXTRA_TEXT));
        profile.findViewById(R.id.contact_Btn).performClick();
        Intent mail = Shadows.shadowOf(profile).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void settingsChosenSurviveARestart() {
        MainActivity main = Launch.mainScreen();
        ProfileActivity profile = Launch.profile(main);
        // autoplay off; no pause refused at the explanation; low quality from the sheet
        profile.findViewById(R.id.switch_autoplay).performClick();
        profile.findViewById(R.id.switch_without_break).performClick();
        // Refused at the explanation, so the no pause setting stays off, as asserted after the
        // restart.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btNegative).performClick();
        profile.findViewById(R.id.selected_quality).performClick();
        ListView qualities = ShadowDialog.getLatestDialog().findViewById(R.id.quality_list);
        // Builds the row at position 2 of the quality list and taps it; that row is Low, stored as
        // quality 2.
        qualities.getAdapter().getView(2, null, qualities).performClick();
        assertEquals("Low", text(profile, R.id.selected_quality_text));

        // a new process: the options start from their defaults, the main screen loads the stored ones
        AppConfig.AUDIO_QUALITY = 0;
        AppConfig.NO_PAUSE_TRACKS_VALUE = true;
        profile.finish();
        Launch.closeMainScreen();
        // Built directly through Robolectric as a fresh activity rather than through Launch.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(2, AppConfig.AUDIO_QUALITY);
        assertFalse(AppConfig.NO_PAUSE_TRACKS_VALUE);
        ProfileActivity reopened = Launch.profile(again);
        assertFalse(((Switch) reopened.findViewById(R.id.switch_autoplay)).isChecked());
        assertEquals("Low", text(reopened, R.id.selected_quality_text));
    }

    @Test
    public void linkedStreamingAccountShowsAndLogsOut() {
        MainActivity main = Launch.mainScreen();
        Profile account = new Profile();
        account.setDisplayName("Marta Listener");
        account.setEmail("marta@music.test");
        // The access code and profile are written before the profile screen opens, so the screen
        // finds a linked account.
        TokenManager.saveAccessCode(main, "code-7", 1);
        TokenManager.saveProfile(account, main);

        ProfileActivity profile = Launch.profile(main);
        assertEquals(Boolean.TRUE, Launch.waitFor(() -> profile.findViewById(R.id.spofify_account_info).getVisibility() == View.VISIBLE, 5000));
        assertEquals("Marta Listener", text(profile, R.id.spofify_account_displayname));
        assertEquals("marta@music.test", text(profile, R.id.spofify_account_email));

        profile.findViewById(R.id.clearSpotifyAccountBtn).performClick();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.no_spofify_account_info).getVisibility());
        // Logging out must clear both the stored access token and the stored profile.
        assertEquals(null, TokenManager.readAccessCode(main).get(TokenManager.ACCESS_TOKEN));
        assertEquals(null, TokenManager.readProfile(main));
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
