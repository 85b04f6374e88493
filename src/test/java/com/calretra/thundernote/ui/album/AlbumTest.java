/*
 * Drives the album screens on the main activity with a player service created. The first test
 * opens an album from search results, checks its tracks, cover and info line, plays it, turns
 * shuffle on, copies it into a playlist and removes the copy, then opens the artist page and plays
 * an album listed there. The second checks that going back to an earlier album results page shows
 * that page's own results. The helpers find views and fragments and read the playback queue's
 * track names.
 */
package com.calretra.thundernote.ui.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.player.MediaPlayerService;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDao;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.NavigationConstants;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.search.FilterOptionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /**
     * The Mareas album's track titles in list order; the first title equals the album name.
     */
    private static final List<String> MAREAS = Arrays.asList("Mareas", "Sal y Sol", "Noches de Agosto", "Faro", "Corazón de Arena", "Volver al Puerto");

    @Test
    public void albumPagesOfBothSourcesListTracksPlayShuffleAndCopyIntoAPlaylist() {
        MainActivity main = Launch.mainScreen();
        Robolectric.buildService(MediaPlayerService.class).create();

        // from the album results of the search
        main.findHomeFragment().homeFragmentBinding.toolbar.searchBtn.performClick();
        EditText term = Launch.waitFor(() -> main.findViewById(R.id.textview_term), 10000);
        term.setText("mare");
        RecyclerView chips = Launch.waitFor(() -> main.findViewById(R.id.filter_options_toolbar), 10000);
        // The album chip is the filter row at index FilterOptionHelper.ALBUM_OPTION.
        chips.findViewHolderForAdapterPosition(FilterOptionHelper.ALBUM_OPTION).itemView.performClick();
        Launch.waitFor(() -> Launch.row(list(main.findViewById(R.id.album_search_container), R.id.albums), R.id.name, "Mareas"), 15000).performClick();
        View page = page(main, "album_fragment");
        assertEquals(MAREAS, Launch.texts(list(page, R.id.tracks), R.id.name));
        assertTrue(((TextView) page.findViewById(R.id.info_album)).getText().toString().contains("Mareas"));
        // The check waits up to 10000 ms for the first cover view to get a drawable.
        assertNotNull(Launch.waitFor(() -> ((android.widget.ImageView) page.findViewById(R.id.coverView1)).getDrawable(), 10000));

        page.findViewById(R.id.play_btn).performClick();
        // Playing starts with the first track, Mareas, and the queue then holds the album's tracks
        // in list order.
        assertEquals("Mareas", Launch.waitFor(() -> PlaybackQueue.getTrackCurrent().getName(), 10000));
        assertEquals(MAREAS, queue());
        // The button shown while shuffle is off is the one that turns it on.
        page.findViewById(R.id.shuffle_off_btn).performClick();
        assertTrue(Launch.waitFor(PlaybackQueue::isShuffleActive, 5000));

        // the star copies the album into a playlist of its own
        ViewGroup cover = (ViewGroup) page.findViewById(R.id.like_section).getParent();
        ((ViewGroup) cover.getChildAt(cover.indexOfChild(page.findViewById(R.id.like_section)) - 1)).getChildAt(0).performClick();
        // The copy is found by the name "Mareas - Luna Verde" under the user sys_album_copy_user,
        // and must hold the album's tracks in order.
        Playlist copy = Launch.waitFor(() -> PlaylistDao.get(main).findPlaylist("Mareas - Luna Verde", "sys_album_copy_user", main), 10000);
        assertNotNull(copy);
        assertEquals(MAREAS, PlaylistService.getPlaylistService().findTracks(copy.getId(), main).stream()
                .map(t -> t.getTitle()).collect(Collectors.toList()));
        // the other star takes the copy away again
        ((ViewGroup) cover.getChildAt(cover.indexOfChild(page.findViewById(R.id.like_section)) - 1)).getChildAt(1).performClick();
        assertEquals(Boolean.TRUE, Launch.waitFor(() -> PlaylistDao.get(main).findPlaylist("Mareas - Luna Verde", "sys_album_copy_user", main) == null, 10000));

        // the album's artist line opens the artist page, whose albums come from the other source
        page.findViewById(R.id.info_album).performClick();
        Fragment artist = Launch.fragment(main, "artist_fragment");
        // Clicking Ciudad Dormida on the artist page opens a page tagged summary_album_fragment,
        // not album_fragment.
        Launch.waitFor(() -> Launch.row(list(artist.getView(), R.id.albums), R.id.name, "Ciudad Dormida"), 20000).performClick();
        View summary = page(main, "summary_album_fragment");
        List<String> ciudad = Launch.texts(list(summary, R.id.tracks), R.id.name);
        assertEquals(Arrays.asList("Ciudad Dormida", "Luces de Neón", "Madrugada", "Tren de las Siete", "Sin Mapa", "Azoteas", "Última Canción"), ciudad);
        summary.findViewById(R.id.play_btn).performClick();
        // Playback is checked by both the whole queue and the current track.
        assertTrue(Launch.waitFor(() -> queue().equals(ciudad) && "Ciudad Dormida".equals(PlaybackQueue.getTrackCurrent().getName()), 10000));
    }

    @Test
    public void anEarlierAlbumResultsPageListsItsOwnTermAgainAfterBack() {
        MainActivity main = Launch.mainScreen();
        // Two album searches open two results pages, one for mareas and one for kindling.
        main.onListFragmentInteraction("mareas", UtilsConstants.SEARCH_ALBUMS_ACTION, null);
        assertNotNull(Launch.waitFor(() -> Launch.row(results(main), R.id.name, "Mareas"), 15000));
        main.onListFragmentInteraction("kindling", UtilsConstants.SEARCH_ALBUMS_ACTION, null);
        assertNotNull(Launch.waitFor(() -> Launch.row(results(main), R.id.name, "Kindling"), 15000));

        // Popping the back stack returns to the mareas page, which must list Mareas again and no
        // Kindling row.
        main.getSupportFragmentManager().popBackStackImmediate();
        assertNotNull(Launch.waitFor(() -> Launch.row(results(main), R.id.name, "Mareas"), 15000));
        assertTrue(!Launch.texts(results(main), R.id.name).contains("Kindling"));
    }

    private static RecyclerView results(MainActivity main) {
        return list(Launch.fragment(main, NavigationConstants.ALBUM_SEARCH_FRAGMENT).getView(), R.id.list);
    }

    /**
     * Gives the view of the tagged fragment once it exists and its tracks list shows at least one
     * name; until then null, so the wait does not end on an empty page.
     */
    private static View page(MainActivity main, String tag) {
        return Launch.waitFor(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null && Launch.texts(list(f.getView(), R.id.tracks), R.id.name).size() > 0 ? f.getView() : null;
        }, 20000);
    }

    /**
     * Names of the playback queue's tracks, in queue order.
     */
    private static List<String> queue() {
        return PlaybackQueue.getPlayerbackQueue().stream().map(t -> t.getName()).collect(Collectors.toList());
    }

    /**
     * The generic findViewById takes its result type from the caller, here RecyclerView.
     */
    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }
}
