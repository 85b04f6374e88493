/*
 * Seeds the database with a user playlist, a generated playlist and a lately heard track, then
 * launches the activity. The test checks that each row of the home page fills from those records
 * or from the server. Each "more" link is then tapped in turn: more opens the screen, waits for
 * the expected text in its list, and pops back so the next tap starts from the home page. shows
 * polls a list for a text, and nonEmpty maps an empty list to null, which the callers here treat
 * as nothing shown yet.
 */
package com.calretra.thundernote.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Test
    public void homeRowsFillFromServerAndDatabaseAndEachMoreOpensItsFullList() {
        // What the user made before: a playlist, a generated playlist and one heard track.
        Context app = RuntimeEnvironment.getApplication();
        SingleContext.context = app;
        // A random five-character suffix keeps each playlist name distinct, so a match must come
        // from this run's records.
        String mine = "Trip " + UUID.randomUUID().toString().substring(0, 5);
        String magic = "Based on " + UUID.randomUUID().toString().substring(0, 5);
        PlaylistService.getPlaylistService().createPlaylist(new Playlist("u1", mine), Launch.tracks("Nordlicht", "Aurora"), app);
        // The test expects a playlist with the owner id "autogenerate_playlist" in the generated
        // row, while the one owned by "u1" is expected in My playlists.
        PlaylistService.getPlaylistService().createPlaylist(new Playlist("autogenerate_playlist", magic), Launch.tracks("DJ Sable", "Pulse"), app);
        com.calretra.thundernote.youtube.Track heard = new com.calretra.thundernote.youtube.Track();
        heard.setArtist("Midnight Arcade");
        heard.setName("Neon Drive");
        PlaylistService.getPlaylistService().addTrackToLatelyHeard(heard, app);

        MainActivity main = Launch.mainScreen();
        View home = Launch.waitFor(() -> main.findHomeFragment().getView(), 10000);
        assertTrue(shows(home, R.id.myPlaylists, R.id.name, mine));
        assertTrue(shows(home, R.id.magic_playlist_tracks, R.id.name, magic));
        // The row is expected to read "Neon drive", which differs in case from the stored "Neon
        // Drive".
        assertTrue(shows(home, R.id.lately, R.id.name, "Neon drive"));
        // recommended: tracks like the heard one, one per artist, from the server
        List<String> recommended = Launch.waitFor(() -> nonEmpty(Launch.texts(list(home, R.id.recommended_tracks), R.id.author)), 15000);
        assertNotNull(recommended);
        // Equal counts after distinct mean that no author repeats among the recommended rows.
        assertEquals(recommended.size(), recommended.stream().distinct().count());
        assertTrue(shows(home, R.id.section_playlist_1, R.id.name, "Summer Hits"));
        assertEquals("Genres", ((android.widget.TextView) home.findViewById(R.id.title_section_3)).getText().toString());
        // the server has three sections: no empty ones show
        assertEquals(View.VISIBLE, home.findViewById(R.id.section_3).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.section_4).getVisibility());
        assertTrue(shows(home, R.id.artists, R.id.name, "Luna Verde"));
        assertTrue(shows(home, R.id.categories_lists, R.id.name, "Jazz"));
        assertTrue(shows(home, R.id.podcasts_lists, R.id.name, "Charts and Hearts"));
        assertTrue(shows(home, R.id.list_radio_channels, R.id.name, "Coastline FM"));

        assertTrue(more(main, R.id.my_playlist, "my_playlists_fragment", R.id.list, mine));
        assertTrue(more(main, R.id.top_artists, "top_artists_fragment", R.id.list, "Basement Tapes Collective"));
        assertTrue(more(main, R.id.more_section_1, "playlists_fragment", R.id.list, "Latin Nights"));
        assertTrue(more(main, R.id.more_magic_playlists, "generated_playlists_fragment", R.id.list, magic));
        assertTrue(more(main, R.id.more_categories, "home_categories_fragment", R.id.list, "Party"));
        // An empty text accepts any row, for lists whose contents the test does not fix.
        assertTrue(more(main, R.id.more_recommended_songs, "playlist_fragment", R.id.list, ""));
        assertTrue(more(main, R.id.more__podcasts, "home_podcast_fragment", R.id.podcasts_lists_1, ""));
        assertTrue(more(main, R.id.more_radio_channels, "radios_home_fragment", R.id.your_country_list, "Coastline FM"));
    }

    /** Taps a "more" link of the home page and waits for the list listId of the screen it opens to show text (any row for ""). */
    private static boolean more(MainActivity main, int moreId, String tag, int listId, String text) {
        // The home view is looked up again on every call, because the previous call popped back to
        // it.
        Launch.waitFor(() -> main.findHomeFragment().getView(), 10000).findViewById(moreId).performClick();
        Fragment opened = Launch.fragment(main, tag);
        // The tag doubles as the failure message, so a screen that never opened is named in the
        // failure.
        assertNotNull(tag, opened);
        // For an empty text the list is awaited for up to 15 s until it has texts; a null result
        // from the wait counts as nothing shown.
        boolean shown = text.isEmpty() ? Launch.waitFor(() -> nonEmpty(Launch.texts(list(opened.getView(), listId), R.id.name)), 15000) != null
                : shows(opened.getView(), listId, R.id.name, text);
        main.getSupportFragmentManager().popBackStackImmediate();
        return shown;
    }

    private static boolean shows(View root, int listId, int textId, String text) {
        // Comparing with Boolean.TRUE turns a null result from the wait into false, instead of
        // failing when it is unboxed.
        return Boolean.TRUE.equals(Launch.waitFor(() -> Launch.texts(list(root, listId), textId).contains(text), 15000));
    }

    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    private static <T> List<T> nonEmpty(List<T> list) {
        return list.isEmpty() ? null : list;
    }
}
