/*
 * Robolectric test of the search screen. It opens search from the home toolbar, types queries,
 * taps filter chips and reads what each result container lists. Each helper polls through
 * Launch.waitFor. type waits until the fragment tagged summary_search_fragment is replaced by a
 * new instance with a view. chip scrolls the chip list and clicks the holder at the option's
 * position. shows, texts and all read row texts. all binds fresh holders through the adapter, so
 * it sees every item and not just the rows laid out on screen. A long press on a track row must
 * open a dialog and leave the current track unchanged.
 */
package com.calretra.thundernote.ui.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.spotify.TokenManager;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.youtube.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void typedQueryListsEachFilterAndAnUnknownOneShowsTheEmptyState() {
        MainActivity main = Launch.mainScreen();
        main.findHomeFragment().homeFragmentBinding.toolbar.searchBtn.performClick();
        EditText term = Launch.waitFor(() -> main.findViewById(R.id.textview_term), 10000);

        // the search key with nothing typed: the summary opens on artists and lists nothing
        term.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNotNull(Launch.fragment(main, "summary_search_fragment"));
        // Waiting 1500 ms before checking gives late results time to arrive, so an empty artist
        // list means nothing was found.
        Launch.idle(1500);
        assertTrue(texts(main, R.id.artist_search_container, R.id.artists).isEmpty());

        // The partial word "harbo" must still match the artist and the titles below.
        type(main, term, "harbo");
        assertTrue(shows(main, R.id.artist_search_container, R.id.artists, "Blue Harbor Trio"));
        chip(main, FilterOptionHelper.TRACK_OPTION);
        assertTrue(shows(main, R.id.tracks_search_container, R.id.tracks, "Harbor Lights"));
        // a long press opens the track's options and plays nothing when the finger lifts
        Track before = PlaybackQueue.getTrackCurrent();
        View row = Launch.shownRow(main.findViewById(R.id.tracks_search_container).findViewById(R.id.tracks), R.id.name, "Harbor Lights");
        // Both events share one down time; the up comes 300 ms after the long-press timeout, so
        // the long-press callback has already fired when the finger lifts.
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Launch.idle(ViewConfiguration.getLongPressTimeout() + 300);
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        Launch.idle(500);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // assertSame compares references, so any other track started by the release would fail
        // here.
        assertSame(before, PlaybackQueue.getTrackCurrent());
        ShadowDialog.getLatestDialog().dismiss();
        // After the track chip, the artist container is no longer shown, because a chip switches
        // which container is visible.
        assertFalse(main.findViewById(R.id.artist_search_container).isShown());
        chip(main, FilterOptionHelper.ALBUM_OPTION);
        assertTrue(shows(main, R.id.album_search_container, R.id.albums, "Harbor Lights"));
        chip(main, FilterOptionHelper.PODCAST_OPTION);
        // Podcast and video rows are read with all, which collects every TextView text; the video
        // match is on the exact lowercase text.
        assertTrue(all(main, R.id.podcast_search_container).contains("Harbor Lights Explained"));
        chip(main, FilterOptionHelper.YOUTUBE_OPTION);
        assertTrue(all(main, R.id.youtube_search_container).contains("blue harbor trio"));
        // playlists come from the streaming service the user signed in to
        TokenManager.saveAccessCode(main, "code-" + System.nanoTime(), 1);
        TokenManager.saveAccessToken(main, "token-" + System.nanoTime(), System.currentTimeMillis() + 3600000);
        chip(main, FilterOptionHelper.PLAYLIST_OPTION);
        // Typing after the chip opens a new summary for the query; radio results are read from the
        // tracks list inside the radio container.
        type(main, term, "jazz");
        assertTrue(shows(main, R.id.playlists_search_container, R.id.playlists, "Jazz Evening"));
        chip(main, FilterOptionHelper.RADIO_OPTION);
        type(main, term, "coast");
        assertTrue(shows(main, R.id.radio_search_container, R.id.tracks, "Coastline FM"));

        chip(main, FilterOptionHelper.TRACK_OPTION);
        // The suffix, a nanoTime remainder modulo 1000, keeps the query from matching any name.
        type(main, term, "zqvx" + System.nanoTime() % 1000);
        // the empty state: the note shows and the list is hidden
        View empty = Launch.waitFor(() -> {
            View container = main.findViewById(R.id.tracks_search_container);
            View v = container.findViewById(R.id.no_results);
            // The lambda returns the note only when it is visible and the list is gone, and null
            // otherwise, so waitFor keeps polling.
            return v != null && v.getVisibility() == View.VISIBLE
                    && container.findViewById(R.id.tracks).getVisibility() == View.GONE ? v : null;
        }, 10000);
        assertNotNull(empty);
    }

    /** Types the query (at once, as a paste) and waits for the summary it opens in place of the one before. */
    private static void type(MainActivity main, EditText term, String query) {
        // The current summary is kept by reference so the wait can require a different instance,
        // and one whose view has been created.
        Object before = main.getSupportFragmentManager().findFragmentByTag("summary_search_fragment");
        term.setText(query);
        assertNotNull(Launch.waitFor(() -> {
            Object now = main.getSupportFragmentManager().findFragmentByTag("summary_search_fragment");
            return now != before && ((androidx.fragment.app.Fragment) now).getView() != null ? now : null;
        }, 10000));
    }

    /** Taps the filter chip of the summary, as the user does. */
    private static void chip(MainActivity main, int option) {
        RecyclerView chips = Launch.waitFor(() -> main.findViewById(R.id.filter_options_toolbar), 10000);
        // The option constant is used as the adapter position. findViewHolderForAdapterPosition
        // returns null for positions not laid out, so the list is scrolled and idled first.
        chips.scrollToPosition(option);
        Launch.idle(100);
        chips.findViewHolderForAdapterPosition(option).itemView.performClick();
    }

    private static boolean shows(MainActivity main, int containerId, int listId, String text) {
        // Boolean.TRUE.equals turns a null from a timed-out wait into false instead of an unboxing
        // error.
        return Boolean.TRUE.equals(Launch.waitFor(() -> texts(main, containerId, listId).contains(text), 15000));
    }

    private static List<String> texts(MainActivity main, int containerId, int listId) {
        return Launch.texts((RecyclerView) main.findViewById(containerId).findViewById(listId), R.id.name);
    }

    /** Every text of the rows of the one list in a container (rows built and bound by its adapter). */
    private static List<String> all(MainActivity main, int containerId) {
        return Launch.waitFor(() -> {
            RecyclerView list = main.findViewById(containerId).findViewById(R.id.tracks);
            List<String> found = new ArrayList<>();
            // The adapter is checked for null on each pass; with no adapter the list stays empty
            // and the lambda returns null.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
                list.getAdapter().bindViewHolder(holder, i);
                collect(holder.itemView, found);
            }
            // An empty result is returned as null so waitFor keeps polling for up to 15000 ms.
            return found.isEmpty() ? null : found;
        }, 15000);
    }

    private static void collect(View v, List<String> found) {
        // Texts are collected depth-first in child order, so a row's texts keep their on-screen
        // nesting order.
        if (v instanceof TextView) found.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), found);
        }
    }
}
