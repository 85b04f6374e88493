package com.calretra.thundernote.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.media.MediaBrowserCompat.MediaItem;

import androidx.media.BrowseResult;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.Launch;
import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A car's media browser, with no screen of the app open: what it lists and what it plays. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealTimeAudioTrack.class)
public class MediaBrowserTest {

    private MediaBrowserService browser;

    @Test
    public void carBrowsesCategoriesPlaysAPickedTrackThenSeesQueueAndRecent() {
        stubserver.StubServer.start();
        Launch.androidHost();
        // the process start runs Firebase's init provider (merged from its library's manifest on a device)
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // the user signed in at an earlier start of the app, which kept them in its settings
        AppUtils.saveUserInDB(Launch.storeUser("u1"), RuntimeEnvironment.getApplication());
        browser = Robolectric.buildService(MediaBrowserService.class).create().get();
        // Android runs the player service the new media session started
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(MediaPlayerService.class, started).create();

        String root = browser.onGetRoot("com.google.android.projection.gearhead", 1000, null).getRootId();
        assertEquals(Arrays.asList("Browse", "Generated playlists", "Playlists", "Songs", "Artists", "Albums", "Podcasts",
                "Recently played", "Queue"), titles(load(root)));
        assertEquals(Arrays.asList("My playlists", "Liked", "Downloaded"), titles(load("root_playlists")));

        // Browse -> Pop -> Summer Hits -> its third track
        List<MediaItem> categories = load("root_browse");
        assertEquals("Pop", categories.get(0).getDescription().getTitle().toString());
        List<MediaItem> playlists = load(categories.get(0).getMediaId());
        assertEquals("Summer Hits", playlists.get(0).getDescription().getTitle().toString());
        List<MediaItem> tracks = load(playlists.get(0).getMediaId());
        assertTrue(tracks.size() > 10 && tracks.get(2).isPlayable());
        String picked = tracks.get(2).getDescription().getTitle().toString();
        PlayerService.getPlayerService().getMediaPlayerSessionCallback().onPlayFromMediaId(tracks.get(2).getMediaId(), null);
        assertTrue(Playing.waitPlaying(picked, 500));

        // the playlist became the queue; the track is the latest heard
        assertEquals(titles(tracks).size(), titles(load("root_queue")).size());
        assertEquals(picked, load("root_lately_play").get(0).getDescription().getTitle().toString());
    }

    /** What the service sends for a parent id, as the browser's host receives it. */
    private List<MediaItem> load(String parentId) {
        BrowseResult<List<MediaItem>> result = new BrowseResult<>();
        browser.onLoadChildren(parentId, result);
        return Launch.waitFor(result::sent, 10000);
    }

    private static List<String> titles(List<MediaItem> items) {
        List<String> titles = new ArrayList<>();
        for (MediaItem i : items) titles.add(i.getDescription().getTitle().toString());
        return titles;
    }
}
