/*
 * Robolectric tests for the profile screen's update check and for the restart prompt that
 * MainActivity shows. The first test runs the check with the installed version code. It then
 * lowers that code through the shadow package manager and opens a new profile. It follows the
 * update button's VIEW intent to the download address and reads the first zip entry of the package
 * served there. The second test marks the install as coming from the store and checks that the
 * screen stays on its searching state. The third writes two static timestamps of BaseActivity by
 * reflection before each call to isStreamInfoEngineExpired.
 */
package com.calretra.thundernote.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.calretra.thundernote.BaseActivity;
import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipInputStream;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Test
    public void deployInfoIsComparedWithTheInstalledVersion() throws Exception {
        MainActivity main = Launch.mainScreen();
        // the server's deploy info names the installed version code, 494
        ProfileActivity profile = Launch.profile(main);
        // waitFor polls the condition for up to 10000 ms, and its result must be true before the
        // text is read.
        assertTrue(Launch.waitFor(() -> profile.findViewById(R.id.updated).getVisibility() == View.VISIBLE, 10000));
        assertEquals("The app is up to date", ((TextView) profile.findViewById(R.id.deprecatedVersion)).getText().toString());

        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The installed PackageInfo is reinstalled through the shadow with version code 493, one
        // below the 494 named by the deploy info, so the next profile screen sees an older build.
        PackageInfo older = pm.getPackageInfo(main.getPackageName(), 0);
        older.versionCode = 493;
        Shadows.shadowOf(pm).installPackage(older);
        // A new ProfileActivity is launched so the check runs again against the lowered version
        // code.
        ProfileActivity outdated = Launch.profile(main);
        assertTrue(Launch.waitFor(() -> outdated.findViewById(R.id.pending_update).getVisibility() == View.VISIBLE, 10000));
        assertEquals("Version 2.012.002 is available", ((TextView) outdated.findViewById(R.id.deprecatedVersion)).getText().toString());
        outdated.findViewById(R.id.updateVersionBtn).performClick();
        // getNextStartedActivity returns the intent the update button started, here a VIEW of the
        // download address.
        Intent install = Shadows.shadowOf(outdated).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("https://app-site.example/download/thundernote.apk", install.getDataString());
        // the app's site answers it with the package of the version the deploy info names
        HttpURLConnection http = (HttpURLConnection) new URL(install.getDataString()).openConnection();
        assertEquals(200, http.getResponseCode());
        assertEquals("application/vnd.android.package-archive", http.getContentType());
        // On a ZipInputStream, readAllBytes after getNextEntry stops at the end of that entry, so
        // the text read is only version.json.
        try (ZipInputStream apk = new ZipInputStream(http.getInputStream())) {
            assertEquals("META-INF/version.json", apk.getNextEntry().getName());
            String version = new String(apk.readAllBytes(), StandardCharsets.UTF_8);
            // The version text is passed as the failure message, so a mismatch prints what the
            // package declared.
            assertTrue(version, version.contains("\"versionName\":\"2.012.002\"") && version.contains("thundernote.apk"));
        }
    }

    @Test
    public void storeBuildAsksTheStoreWhichRobolectricLacks() {
        // The installer name is set before the main screen launches, and the next assert checks
        // that the activity turned it into the store flag.
        RuntimeEnvironment.getApplication().getPackageManager().setInstallerPackageName("com.calretra.thundernote", "com.android.vending");
        MainActivity main = Launch.mainScreen();
        assertTrue(MainActivity.mGooglePlayVersion);
        ProfileActivity profile = Launch.profile(main);
        // Idling 2000 ms lets any pending check finish; after that, only the searching view may be
        // visible.
        Launch.idle(2000);
        // no store answers: the screen keeps looking, and the deploy info is not used instead
        assertEquals(View.VISIBLE, profile.findViewById(R.id.searching).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.updated).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.pending_update).getVisibility());
    }

    @Test
    public void restartIsOfferedOnlyAfterALongSessionAndALongIdleExtractor() throws Exception {
        MainActivity main = Launch.mainScreen();
        long hour = 3600000L;
        long now = System.currentTimeMillis();
        // Session started 25 hours ago and extractor idle for 3 hours: the call must create no
        // alert at all.
        setDates(now - 25 * hour, now - 3 * hour);
        main.isStreamInfoEngineExpired();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With the same session start and 5 idle hours, the dialog appears, so the idle threshold
        // lies between 3 and 5 hours.
        setDates(now - 25 * hour, now - 5 * hour);
        main.isStreamInfoEngineExpired();
        AlertDialog restart = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(restart.isShowing());
        assertFalse(Shadows.shadowOf(restart).isCancelable());
        assertTrue(restart.findViewById(R.id.btPositive).hasOnClickListeners());
    }

    /** The start of the session and the last use of the extractor, as updateDates left them hours ago. */
    private static void setDates(long start, long lastUse) throws Exception {
        // setLong(null, ...) works only because both fields are static longs; for an instance
        // field it would throw NullPointerException, and setAccessible lets reflection write them
        // whatever their access modifier.
        Field startAppDate = BaseActivity.class.getDeclaredField("startAppDate");
        Field lastUseDate = BaseActivity.class.getDeclaredField("streamInfoEngineDateLastUse");
        startAppDate.setAccessible(true);
        lastUseDate.setAccessible(true);
        startAppDate.setLong(null, start);
        lastUseDate.setLong(null, lastUse);
    }
}
