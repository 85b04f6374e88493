/*
 * Walks the podcast part of the app in one long test. It covers the podcast home's sections, a
 * search, a channel to follow, a session to like, play and download, the author link, the podcast
 * space tabs and offline playback. Helper methods wait for lists to reach a given size, read
 * texts, step back to the home and check that the player has started a given stream. They share
 * the field main, which is set at the start of the test.
 */
package com.calretra.thundernote.ui.podcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.extractor.Extractor;
import com.calretra.thundernote.player.SimplePlayer;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.NavigationConstants;
import com.calretra.thundernote.ui.home.ViewPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PodcastTest {

    /**
     * Key of the episode: the end of its stream name and the name of its downloaded file, as used
     * with assertPlays and Extractor.
     */
    private static final String EPISODE = "jazz-notes-ep2";
    private MainActivity main;

    @Test
    public void podcastHomeSearchChannelSessionLikeFollowDownloadSpaceAndOfflinePlay() {
        main = Launch.mainScreen();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(ViewPagerAdapter.PODCAST_FRAGMENT_POSITION);
        // Found by scanning the manager's fragments; if more than one matched, the last would be
        // kept.
        HomePodcastFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePodcastFragment) home = (HomePodcastFragment) f;
        }
        View homeView = home.getView();
        assertEquals(Arrays.asList("Charts and Hearts", "Backstage Pass", "The Quiet Hour"), names(homeView, R.id.podcasts_lists_1, 3));
        assertEquals("Popular podcasts", text(homeView, R.id.section_text_1));
        assertEquals("Relax", text(homeView, R.id.section_text_3));

        // search from the podcast home: the channel first, then its episodes
        homeView.findViewById(R.id.search_btn).performClick();
        View search = screen(NavigationConstants.SEARCH_FRAGMENT);
        ((TextView) search.findViewById(R.id.textview_term)).setText("countdown");
        // Takes the names from the first child fragment of the search summary whose tracks list
        // has an adapter, or returns null to keep waiting.
        List<String> found = Launch.waitFor(() -> {
            Fragment summary = main.getSupportFragmentManager().findFragmentByTag("summary_search_fragment");
            for (Fragment f : summary.getChildFragmentManager().getFragments()) {
                RecyclerView rv = f.getView().findViewById(R.id.tracks);
                if (rv.getAdapter() != null) return Launch.texts(rv, R.id.name);
            }
            return null;
        }, 10000);
        // Only the first three rows are compared: the channel, shown in capitals, followed by two
        // of its episodes.
        assertEquals(Arrays.asList("CHARTS AND HEARTS", "Week 10 Countdown", "Week 9 Countdown"), found.subList(0, 3));
        // back() empties the back stack so that the rows of the home view can be tapped again.
        back();

        // a channel of the home, its sessions; follow it
        Launch.row(list(homeView, R.id.podcasts_lists_2), R.id.name, "Jazz Notes").performClick();
        View channel = screen(NavigationConstants.CHANNEL_FRAGMENT);
        assertEquals("Blue Harbor Trio", text(channel, R.id.author));
        assertEquals(Arrays.asList("Harbor Lights Explained", "Playing the Late Set", "Brass and Rain Session"), names(channel, R.id.sessions, 3));
        channel.findViewById(R.id.follow).performClick();
        assertEquals(View.VISIBLE, channel.findViewById(R.id.unfollow).getVisibility());

        // a session's page: like it, play it, download it
        Launch.row(list(channel, R.id.sessions), R.id.name, "Playing the Late Set").performClick();
        View session = screen(NavigationConstants.SESSION_FRAGMENT);
        assertEquals("Jazz Notes", text(session, R.id.author));
        assertEquals("Feb 13, 2024", text(session, R.id.date));
        session.findViewById(R.id.action_like).performClick();
        assertEquals(View.VISIBLE, session.findViewById(R.id.action_liked).getVisibility());
        session.findViewById(R.id.play_button).performClick();
        // A session played from its page streams from its URL, while the offline check at the end
        // expects the cached file's path instead.
        assertPlays("https://podcasts.example.com/audio/jazz-notes/" + EPISODE + ".wav");
        session.findViewById(R.id.download).performClick();
        assertEquals(Boolean.TRUE, Launch.waitFor(() -> session.findViewById(R.id.downloaded).getVisibility() == View.VISIBLE, 20000));
        assertTrue(Extractor.existFile(EPISODE));
        // its author opens the channel page once
        int depth = main.getSupportFragmentManager().getBackStackEntryCount();
        session.findViewById(R.id.author).performClick();
        assertEquals("Jazz Notes", text(screen(NavigationConstants.CHANNEL_FRAGMENT), R.id.name));
        assertEquals(depth + 1, main.getSupportFragmentManager().getBackStackEntryCount());
        // another session from there, then back: the first session's page shows its own session
        Launch.row(list(screen(NavigationConstants.CHANNEL_FRAGMENT), R.id.sessions), R.id.name, "Brass and Rain Session").performClick();
        assertEquals("Brass and Rain Session", text(screen(NavigationConstants.SESSION_FRAGMENT), R.id.name));
        // Two backs, with an idle between them, pop the second session and the channel page and
        // return to the first session.
        main.handleBack();
        Launch.idle(200);
        main.handleBack();
        // The first session's page must still show its own title, not that of the session opened
        // later.
        assertEquals("Playing the Late Set", text(screen(NavigationConstants.SESSION_FRAGMENT), R.id.name));

        // the podcast space (from my space): followed channel, liked and downloaded session
        back();
        main.findViewById(R.id.navigation_playlist).performClick();
        Launch.idle(300);
        main.findViewById(R.id.podcasts_more_btn).performClick();
        View space = screen(NavigationConstants.PODCAST_SPACE_FRAGMENT);
        // The podcast space's three tabs, 0 to 2, list followed channels, liked sessions and
        // downloaded sessions.
        assertEquals(Arrays.asList("JAZZ NOTES"), names(space, R.id.channels, 1));
        tab(space, 1);
        assertEquals(Arrays.asList("Playing the Late Set"), names(space, R.id.sessions, 1));
        tab(space, 2);
        assertEquals(Arrays.asList("Playing the Late Set"), names(space, R.id.offline, 1));

        // my downloads -> offline sessions: the session plays from its file
        back();
        main.findViewById(R.id.downloader_more_btn).performClick();
        screen(NavigationConstants.OFFLINE_CONTENT).findViewById(R.id.more_podcasts_btn).performClick();
        View offline = screen(NavigationConstants.SESSIONS_OFFLINE_FRAGMENT);
        Launch.row(list(offline, R.id.podcasts), R.id.name, "Playing the Late Set").findViewById(R.id.play_btn).performClick();
        // Offline playback must use the cached file's path, which assertPlays matches by its
        // ending.
        assertPlays(Extractor.getCacheFile(EPISODE).getPath());
    }

    /**
     * Selects a tab by index, then idles so the newly shown page can fill its list.
     */
    private static void tab(View space, int index) {
        ((com.google.android.material.tabs.TabLayout) space.findViewById(R.id.tabs)).getTabAt(index).select();
        Launch.idle(200);
    }

    /** The back key until the home pages show again. */
    private void back() {
        // At most five presses, stopping early once the back stack is empty.
        for (int i = 0; i < 5 && main.getSupportFragmentManager().getBackStackEntryCount() > 0; i++) {
            main.handleBack();
            Launch.idle(200);
        }
    }

    /** The player has this stream (a URL or a file path) and has started playing it. */
    private static void assertPlays(String stream) {
        // Waits until the current media item's URI ends with the stream and the position has
        // passed 0; matching on the ending lets either a full URL or a file path match.
        Boolean started = Launch.waitFor(() -> SimplePlayer.getSimplePlayer().getPlayer().getCurrentMediaItem().playbackProperties.uri.toString().endsWith(stream)
                && SimplePlayer.getSimplePlayer().getCurrentPosition() > 0, 20000);
        // The player is read again after the wait only to build the failure message: URI, playback
        // state, error and position, or a plain note when nothing is loaded.
        com.google.android.exoplayer2.SimpleExoPlayer p = SimplePlayer.getSimplePlayer() == null ? null : SimplePlayer.getSimplePlayer().getPlayer();
        assertTrue(p == null || p.getCurrentMediaItem() == null ? "nothing in the player" : p.getCurrentMediaItem().playbackProperties.uri
                + ": state " + p.getPlaybackState() + ", error " + p.getPlayerError() + ", at " + p.getCurrentPosition(), Boolean.TRUE.equals(started));
    }

    private View screen(String tag) {
        // Idles before looking up the fragment by tag, so a navigation started just before has had
        // time to run.
        Launch.idle(200);
        return Launch.fragment(main, tag).getView();
    }

    private static RecyclerView list(View screen, int id) {
        return screen.findViewById(id);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The names a list shows, once it shows the given number of them. */
    private static List<String> names(View screen, int listId, int count) {
        List<String> seen = Launch.waitFor(() -> {
            RecyclerView rv = list(screen, listId);
            List<String> names = rv.getAdapter() == null ? null : Launch.texts(rv, R.id.name);
            return names != null && names.size() == count ? names : null;
        }, 10000);
        // When the count is never reached, the list's current names are returned, so the assertion
        // reports what was actually shown rather than null.
        return seen != null ? seen : Launch.texts(list(screen, listId), R.id.name);
    }
}
