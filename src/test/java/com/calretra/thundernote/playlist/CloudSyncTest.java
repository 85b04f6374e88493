/*
 * Checks playlist sync end to end over three app starts, using a temporary folder as the cloud's
 * storage directory through the stub.firebase.dir property. First it opens a system playlist, adds
 * a track to a new playlist, and starts the main screen again so the change goes up. Next it adds
 * a second track and sends it from the profile's sync button. Last it wipes the local playlists
 * and the saved account and signs in again, expecting both tracks back in order. The helpers open,
 * addToList and signIn act through the UI and poll with Launch.waitFor, because loads and uploads
 * finish on other threads.
 */
package com.calretra.thundernote.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDao;
import com.calretra.thundernote.ui.LoginActivity;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.profile.ProfileActivity;
import com.google.android.gms.auth.api.signin.SignInActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class CloudSyncTest {

    /**
     * TemporaryFolder gives each run an empty root and removes it afterwards, so an earlier run's
     * u1.json cannot satisfy the waits.
     */
    @Rule
    public TemporaryFolder cloud = new TemporaryFolder();

    @After
    public void tearDown() {
        System.clearProperty("stub.firebase.dir");
        System.clearProperty("stub.signin.id");
    }

    @Test
    public void changesGoUpAtStartAndFromTheProfileAndComeBackAfterSignInOnAFreshInstall() throws Exception {
        // the cloud keeps its files away from the device's
        System.setProperty("stub.firebase.dir", cloud.getRoot().getPath());
        // This is where the upload for account u1 is expected; the test only reads the file.
        File stored = new File(cloud.getRoot(), "storage/playlists/u1.json");
        MainActivity main = Launch.mainScreen();
        // The playlist is owned by sys_user and is found by polling, because it shows up in the
        // local store only after a load.
        Playlist theirs = Launch.waitFor(() -> PlaylistDao.get(main).findPlaylist("Latin Nights", "sys_user", main), 10000);
        List<String> titles = open(main, theirs);

        // a new playlist is a pending change: it goes up when the app starts again
        String name = "Synced " + UUID.randomUUID().toString().substring(0, 6);
        // The sheet's new-playlist button opens a dialog, and the dialog's title field and add
        // button create the playlist holding the first track.
        addToList(main, titles.get(0)).findViewById(R.id.add_new_playlist).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.title_playlist)).setText(name);
        ShadowDialog.getLatestDialog().findViewById(R.id.add_btn).performClick();
        // Starting the main screen a second time is what sends the pending change.
        MainActivity again = Launch.mainScreen();
        // The file must exist and hold both the new playlist's name and the first track's title.
        assertTrue(Launch.waitFor(() -> stored.isFile() && read(stored).contains(name) && read(stored).contains(titles.get(0)), 10000));

        // another track added: sent from the profile's sync button
        open(again, theirs);
        // This time the existing row of the new playlist is tapped in the sheet, adding the second
        // track to it.
        Launch.row(addToList(again, titles.get(1)).findViewById(R.id.lists), R.id.name, name).performClick();
        ProfileActivity profile = Launch.profile(again);
        profile.findViewById(R.id.syncBtn).performClick();
        assertTrue(Launch.waitFor(() -> read(stored).contains(titles.get(1)), 10000));
        // After the sync, the profile's status line shows the playlist_sync string.
        assertEquals(profile.getString(R.string.playlist_sync), ((TextView) profile.findViewById(R.id.statusupdate)).getText().toString());

        // a fresh install: no local playlists, no stored account; signing in brings them back
        PlaylistDao.get(main).deleteAll();
        RuntimeEnvironment.getApplication().getSharedPreferences("ui.LoginActivity", Context.MODE_PRIVATE).edit().clear().commit();
        MainActivity fresh = signIn("u1");
        ((BottomNavigationView) fresh.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_playlist);
        RecyclerView mine = fresh.findMySpaceFragment().getView().findViewById(R.id.myPlaylists);
        // Waits until a row with the created playlist's name appears, then opens it.
        Launch.waitFor(() -> Launch.row(mine, R.id.name, name), 10000).performClick();
        View shown = Launch.fragment(fresh, "playlist_fragment").getView();
        // The lambda returns null until exactly two rows exist, so waitFor keeps polling; the
        // titles must then equal the first two titles, in order.
        assertEquals(titles.subList(0, 2), Launch.waitFor(() -> Launch.texts(shown.findViewById(R.id.list), R.id.name).size() == 2
                ? Launch.texts(shown.findViewById(R.id.list), R.id.name) : null, 10000));
    }

    /** Opens a playlist as its row does; returns its track titles once shown. */
    private static List<String> open(MainActivity main, Playlist playlist) {
        // The same call a playlist row makes when it is tapped.
        main.onListFragmentInteraction(playlist, UtilsConstants.SHOW_PLAYLIST, null);
        View shown = Launch.fragment(main, "playlist_fragment").getView();
        return Launch.waitFor(() -> {
            List<String> titles = Launch.texts(shown.findViewById(R.id.list), R.id.name);
            // More than one title is needed because the test later adds titles 0 and 1.
            return titles.size() > 1 ? titles : null;
        }, 10000);
    }

    /** A track's options -> add to a list: the sheet of my playlists. */
    private static View addToList(MainActivity main, String title) {
        View shown = Launch.fragment(main, "playlist_fragment").getView();
        // A row's options, then add_to_list; the latest dialog is then the sheet, and its decor
        // view is returned so callers can find views in it.
        Launch.row(shown.findViewById(R.id.list), R.id.name, title).findViewById(R.id.options).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.add_to_list).performClick();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The launcher with no stored account, signed in with the given one; the main screen once the playlists are back. */
    private static MainActivity signIn(String account) {
        // The property names the account the sign-in should return; it is set before LoginActivity
        // is built.
        System.setProperty("stub.signin.id", account);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Launch.waitFor(() -> login.<View>findViewById(R.id.continue_btn), 10000).performClick();
        ShadowActivity.IntentForResult request = Launch.waitFor(() -> {
            // Drains the for-result requests and skips those not for SignInActivity; each call
            // removes a request, so the loop ends.
            for (ShadowActivity.IntentForResult r; (r = shadowOf(login).getNextStartedActivityForResult()) != null; ) {
                if (r.intent.getComponent().getClassName().equals(SignInActivity.class.getName())) return r;
            }
            return null;
        }, 10000);
        // The picker runs with the request's intent, and its result goes back to the login screen,
        // as it would on return.
        Activity picker = Robolectric.buildActivity(SignInActivity.class, request.intent).setup().get();
        shadowOf(login).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Intent next = Launch.waitFor(() -> {
            // The same draining, on the application's started activities, looking for
            // MainActivity.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().equals(MainActivity.class.getName())) return i;
            }
            return null;
        }, 10000);
        assertNotNull("no main screen after sign-in", next);
        // Waits until the account's playlists are back in the local store before the main screen
        // is built.
        Launch.waitFor(() -> !PlaylistDao.get(login).getPlaylist(account, login).isEmpty(), 10000);
        // Built from the captured intent, so MainActivity gets the extras the login screen put in.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
