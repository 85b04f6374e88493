/*
 * Robolectric tests of the streaming-service features. They link the account through the auth
 * SDK's LoginActivity or through the web login, browse home lists, categories and search, play a
 * playlist, import one by link, and unlink from the profile. completeSdkLogins drives each
 * LoginActivity the app starts and hands its result back to MainActivity. redirect reads the
 * accounts page's 302 Location without following it. Lists are read by their R.id.name texts, and
 * names and texts return null until enough rows exist, so Launch.waitFor keeps polling.
 */
package com.calretra.thundernote.ui.spotify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.controller.PlaylistController;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.player.MediaPlayerService;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.spotify.TokenManager;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.NavigationConstants;
import com.calretra.thundernote.ui.playlist.PlaylistDialog;
import com.calretra.thundernote.ui.profile.ProfileActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.spotify.sdk.android.auth.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class SpotifyImporterTest {

    @Test
    public void linkTheAccountThroughTheSdkSeeItInTheProfileAndUnlinkIt() throws Exception {
        MainActivity main = Launch.mainScreen();
        View home = openHome(main).getView();
        // Before linking, the home shows its error content in place of the lists.
        assertEquals(View.VISIBLE, home.findViewById(R.id.error_content).getVisibility());

        home.findViewById(R.id.login_spotify).performClick();
        // The login button starts LoginActivity for a result, and that result only reaches
        // MainActivity through completeSdkLogins.
        completeSdkLogins(main);
        assertNotNull(Launch.waitFor(() -> Launch.row(list(home, R.id.my_playlists), R.id.name, "Road Trip"), 10000));
        assertEquals(View.GONE, home.findViewById(R.id.error_content).getVisibility());

        ProfileActivity profile = Launch.profile(main);
        assertEquals(Boolean.TRUE, Launch.waitFor(() -> profile.findViewById(R.id.spofify_account_info).getVisibility() == View.VISIBLE, 5000));
        assertEquals("Alex Example", ((TextView) profile.findViewById(R.id.spofify_account_displayname)).getText().toString());
        // Clearing the account in the profile shows the home error content again and removes the
        // stored access token.
        profile.findViewById(R.id.clearSpotifyAccountBtn).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.error_content).getVisibility());
        assertNull(TokenManager.readAccessToken(main));
    }

    @Test
    public void browseTheListsCategoriesAndSearchThenOpenAPlaylistAndPlayIt() throws Exception {
        MainActivity main = Launch.mainScreen();
        View home = openHome(main).getView();
        home.findViewById(R.id.login_spotify).performClick();
        completeSdkLogins(main);
        assertNotNull(Launch.waitFor(() -> Launch.row(list(home, R.id.my_playlists), R.id.name, "Sunday Morning"), 10000));
        // the service counts from 0: each list starts with its first item
        assertTrue(Launch.texts(list(home, R.id.top_lists), R.id.name).containsAll(List.of("Summer Hits", "Rock Anthems")));

        // my playlists and the featured ones, each on its own screen
        PlaylistController.getInstance().onMySpotifyPlaylists(home);
        // The minimum of 5 keeps polling until at least five rows are bound, so a partly loaded
        // list does not pass.
        List<String> mine = Launch.waitFor(() -> names(main, NavigationConstants.MY_SPOTIFY_PLAYLISTS_FRAGMENT, R.id.list, 5), 10000);
        assertTrue(mine.containsAll(List.of("Road Trip", "Sunday Morning", "Jazz Evening")));
        // Going back returns to the home, so the next button is clicked on the home view.
        main.onBackPressed();
        home.findViewById(R.id.more_top_lists).performClick();
        assertTrue(Launch.waitFor(() -> names(main, NavigationConstants.FEATURE_PLAYLISTS_FRAGMENT, R.id.list, 1), 10000).containsAll(List.of("Summer Hits", "Dance Floor")));
        main.onBackPressed();

        // a search for a word of a playlist's name, shown under the playlists filter
        home.findViewById(R.id.search_btn).performClick();
        // The search screen's term field is typed into and submitted with the search action, as
        // the keyboard would do.
        EditText term = Launch.fragment(main, NavigationConstants.SEARCH_FRAGMENT).getView().findViewById(R.id.textview_term);
        term.setText("latin");
        term.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView filters = Launch.waitFor(() -> main.findViewById(R.id.filter_options_toolbar), 10000);
        // The playlists filter is found by its label text rather than by position.
        Launch.row(filters, R.id.label, main.getString(R.string.playlists)).performClick();
        // The comparison is with a one-item list, so exactly one playlist may match "latin".
        assertEquals(List.of("Latin Nights"), Launch.waitFor(() -> texts(main.findViewById(R.id.playlists)), 10000));
        main.onBackPressed();

        // the first category of the home, its playlists, the first of them opened and played
        String category = Launch.texts(list(home, R.id.categories_lists), R.id.name).get(0);
        assertEquals("Pop", category);
        home.findViewById(R.id.more_categories).performClick();
        View categories = Launch.fragment(main, NavigationConstants.OPEN_BROWSER_CATEGORY_FRAGMENT).getView();
        // The category row is found by the first name the home showed, so the home and the
        // category screen must agree on order.
        Launch.waitFor(() -> Launch.row(list(categories, R.id.list), R.id.name, category), 10000).performClick();
        View playlists = Launch.fragment(main, NavigationConstants.CATEGORY_PLAYLIST_FRAGMENT).getView();
        String name = Launch.waitFor(() -> Launch.texts(list(playlists, R.id.list), R.id.name).get(0), 10000);
        assertEquals("Summer Hits", name);
        Launch.row(list(playlists, R.id.list), R.id.name, name).performClick();
        View playlist = Launch.fragment(main, NavigationConstants.SPOTIFY_PLAYLIST_FRAGMENT).getView();
        List<String> tracks = Launch.waitFor(() -> texts(playlist.findViewById(R.id.list)), 10000);
        // More than five tracks must be listed before play; their first name is the one expected
        // to play.
        assertTrue(tracks.size() > 5);
        assertEquals(View.GONE, playlist.findViewById(R.id.error_content).getVisibility());
        // the system runs the player service that LoginActivity started (Robolectric does not on its own)
        Robolectric.buildService(MediaPlayerService.class).create();
        playlist.findViewById(R.id.play_btn).performClick();
        // The first listed track becomes the current track once play is pressed.
        assertEquals(tracks.get(0), Launch.waitFor(() -> PlaybackQueue.getTrackCurrent().getName(), 10000));
    }

    @Test
    public void importAPlaylistByLinkThroughItsStepsIntoMySpace() {
        MainActivity main = Launch.mainScreen();
        // The importer is opened for the SPOTIFY source under the IMPORTER tag and advanced to the
        // step with the link field.
        View importer = Launch.importer(main, PlaylistDialog.SPOTIFY, NavigationConstants.IMPORTER).getView();
        importer.findViewById(R.id.next_step2_btn).performClick();
        EditText url = importer.findViewById(R.id.url);

        // A random 8-character playlist id makes the import end on the step5_success view.
        url.setText("https://open.spotify.com/playlist/" + UUID.randomUUID().toString().substring(0, 8));
        importer.findViewById(R.id.process_btn).performClick();
        assertEquals(View.VISIBLE, importer.findViewById(R.id.step3_progress).getVisibility());
        assertEquals(Boolean.TRUE, Launch.waitFor(() -> importer.findViewById(R.id.step5_success).getVisibility() == View.VISIBLE, 10000));
        // The back button of that view returns the importer to the link step so the same field can
        // be reused.
        importer.findViewById(R.id.step5_success).findViewById(R.id.back).performClick();

        // A random si query parameter after the id must not stop the known playlist from being
        // recognised.
        url.setText("https://open.spotify.com/playlist/pl-indie-folk?si=" + UUID.randomUUID().toString().substring(0, 8));
        importer.findViewById(R.id.process_btn).performClick();
        assertEquals(View.VISIBLE, importer.findViewById(R.id.step3_progress).getVisibility());
        assertEquals(Boolean.TRUE, Launch.waitFor(() -> importer.findViewById(R.id.step4_success).getVisibility() == View.VISIBLE, 20000));
        assertTrue(((TextView) importer.findViewById(R.id.importing_successful)).getText().toString().contains("Indie Folk Mornings"));

        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_playlist);
        View space = main.findMySpaceFragment().getView();
        assertNotNull(Launch.waitFor(() -> Launch.row(list(space, R.id.myPlaylists), R.id.name, "Indie Folk Mornings"), 10000));
        // The track count is asserted only for a playlist of that exact name among the user's
        // playlists.
        for (Playlist p : PlaylistService.getPlaylistService().findPlaylistsByUser("u1", main)) {
            if (p.getName().equals("Indie Folk Mornings")) {
                assertEquals(12, PlaylistService.getPlaylistService().findTracks(p.getId(), main).size());
            }
        }
    }

    @Test
    public void webLoginSendsTheCodeBackAndExchangesItForTokens() throws Exception {
        MainActivity main = Launch.mainScreen();
        View home = openHome(main).getView();
        home.findViewById(R.id.login_web_spotify).performClick();
        // The web login button starts a VIEW of the accounts page and not an activity for a
        // result.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());

        // the browser comes back to the app at the redirect URI the accounts page answers with
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(redirect(page.getData().toString())));
        // With CATEGORY_BROWSABLE added, resolveActivity checks that the manifest routes the
        // redirect URI to MainActivity.
        back.addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(MainActivity.class.getName(), main.getPackageManager().resolveActivity(back, 0).activityInfo.name);
        // The intent is delivered through onNewIntent to the running activity, as a browser
        // returning to it would do.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, back);
        assertNotNull(Launch.waitFor(() -> Launch.row(list(home, R.id.my_playlists), R.id.name, "Road Trip"), 10000));
        assertNotNull(TokenManager.readRefreshToken(main));
        assertNotNull(TokenManager.readAccessToken(main));
    }

    private static HomePlaylistsFragment openHome(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_spotify);
        // The fragment is returned only once its view exists, and null until then so the wait goes
        // on.
        return Launch.waitFor(() -> main.findHomeSpotifyFragment().getView() != null ? main.findHomeSpotifyFragment() : null, 10000);
    }

    /**
     * Plays the auth SDK's login screens the app opens: each loads the accounts page in its
     * WebView, and where the page sends the browser goes to the SDK's WebView client, which ends
     * the screen with its result for the app.
     */
    private static void completeSdkLogins(MainActivity main) throws Exception {
        ShadowActivity.IntentForResult started;
        // The loop drains every activity started for a result. Others than LoginActivity are
        // skipped with continue and are not handed back.
        while ((started = shadowOf(main).getNextStartedActivityForResult()) != null) {
            if (!LoginActivity.class.getName().equals(started.intent.getComponent().getClassName())) continue;
            ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, started.intent);
            // The calling activity is set so the login screen's setResult is recorded for
            // MainActivity.
            shadowOf(login.get()).setCallingActivity(main.getComponentName());
            login.setup();
            // setup runs the login screen up to resumed, and the SDK's WebView sits in the dialog
            // it shows.
            WebView web = ShadowDialog.getLatestDialog().findViewById(com.spotify.sdk.android.auth.R.id.com_spotify_sdk_login_webview);
            // The accounts page's redirect is passed to the SDK's WebView client, which finishes
            // the login screen with its result.
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect(shadowOf(web).getLastLoadedUrl()));
            // receiveResult calls MainActivity's onActivityResult with the code and intent the
            // login screen set.
            shadowOf(main).receiveResult(started.intent, shadowOf(login.get()).getResultCode(), shadowOf(login.get()).getResultIntent());
            // Idling lets the app's follow-up work run, so a login it starts next is picked up by
            // the loop.
            Launch.idle(100);
        }
    }

    /** Where the accounts page at this address sends a signed-in user's browser. */
    private static String redirect(String page) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(page).openConnection();
        // Redirects are turned off; otherwise the 302 would be followed and its Location header
        // lost.
        http.setInstanceFollowRedirects(false);
        assertEquals(302, http.getResponseCode());
        return http.getHeaderField("Location");
    }

    /** The names a screen's list shows, once it shows at least min of them. */
    private static List<String> names(MainActivity main, String tag, int listId, int min) {
        Fragment screen = main.getSupportFragmentManager().findFragmentByTag(tag);
        List<String> names = Launch.texts(list(screen.getView(), listId), R.id.name);
        // Fewer than min names gives null, so the caller's waitFor keeps polling.
        return names.size() >= min ? names : null;
    }

    private static List<String> texts(RecyclerView list) {
        List<String> names = Launch.texts(list, R.id.name);
        return names.isEmpty() ? null : names;
    }

    private static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }
}
