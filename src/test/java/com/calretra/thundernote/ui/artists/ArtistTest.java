/*
 * Drives the artist page end to end through the real activity. open searches the home page for an
 * artist, taps the matching result and returns the page once it has loaded. The test then checks
 * the page's lists and placeholders, likes and unlikes the artist, visits the discography and
 * follows a similar artist. Each asynchronous step is polled through Launch.waitFor with its own
 * timeout, and the back stack is popped so that the "artist_fragment" tag finds the first page
 * again.
 */
package com.calretra.thundernote.ui.artists;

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
import com.calretra.thundernote.service.ArtistService;
import com.calretra.thundernote.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ArtistTest {

    @Test
    public void artistPageShowsInfoTracksAlbumsSimilarDiscographyAndIsLikedAndUnliked() {
        MainActivity main = Launch.mainScreen();
        View page = open(main, "nordl", "Nordlicht");

        assertEquals("Nordlicht", ((TextView) page.findViewById(R.id.playlist_name)).getText().toString());
        // The bio arrives after the page loads, so it is polled for up to 10 s instead of read
        // once.
        assertTrue(Launch.waitFor(() -> ((TextView) page.findViewById(R.id.bio)).getText().toString().contains("Hamburg"), 10000));
        // The tracks are compared as an ordered list, so a reordering fails as well as a missing
        // name.
        assertEquals(Arrays.asList("Signale", "Polarnacht", "Frequenz", "Eisblau"), Launch.texts(list(page, R.id.tracks), R.id.name));
        assertEquals(Arrays.asList("Signale", "Polarnacht"), Launch.texts(list(page, R.id.albums), R.id.name));
        assertTrue(Launch.texts(list(page, R.id.similars), R.id.name).contains("Midnight Arcade"));
        // Both placeholders must be visible, which means this artist has no singles and no
        // collaborations.
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_single).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_collaborations).getVisibility());

        // the stars of the header like and unlike the artist
        ViewGroup likes = page.findViewById(R.id.like_section);
        // Child 0 of the star section likes the artist and child 1 unlikes it; the favourite flag
        // is read back through ArtistService with the activity as context.
        likes.getChildAt(0).performClick();
        assertTrue(Launch.waitFor(() -> ArtistService.getArtistService().isFavourite("Nordlicht", main), 5000));
        likes.getChildAt(1).performClick();
        assertTrue(Launch.waitFor(() -> !ArtistService.getArtistService().isFavourite("Nordlicht", main), 5000));

        // "more" of the albums opens the discography
        page.findViewById(R.id.action_btn_album).performClick();
        Fragment discography = Launch.fragment(main, "discografy_fragment");
        assertEquals(Arrays.asList("Signale", "Polarnacht"),
                Launch.waitFor(() -> Launch.texts(list(discography.getView(), R.id.albums), R.id.name), 10000));
        // Popping returns to the artist page, which the next step finds again by its tag.
        main.getSupportFragmentManager().popBackStackImmediate();

        // a similar artist opens that artist's page; one with a single lists it
        Launch.waitFor(() -> Launch.row(list(main.getSupportFragmentManager().findFragmentByTag("artist_fragment").getView(), R.id.similars),
                R.id.name, "Midnight Arcade"), 15000).performClick();
        // The similar artist's page takes the same tag, so the wait accepts it only once its
        // singles list holds "Overdrive", and returns that view or null.
        View other = Launch.waitFor(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("artist_fragment");
            // The fragment or its view may still be missing while the transaction runs, so both
            // are checked before the lookup.
            RecyclerView singles = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.singles);
            return singles != null && Launch.texts(singles, R.id.name).contains("Overdrive") ? f.getView() : null;
        }, 15000);
        assertNotNull(other);
    }

    /** Types a query in the search of the home page and taps the artist among the results; returns the artist page once loaded. */
    public static View open(MainActivity main, String query, String artist) {
        main.findHomeFragment().homeFragmentBinding.toolbar.searchBtn.performClick();
        EditText term = Launch.waitFor(() -> main.findViewById(R.id.textview_term), 10000);
        // No submit is pressed; only the text of the term field is set before the results are
        // awaited.
        term.setText(query);
        View row = Launch.waitFor(() -> Launch.row(list(main.findViewById(R.id.artist_search_container), R.id.artists), R.id.name, artist), 15000);
        row.performClick();
        // The page counts as loaded only when both the albums list and the tracks list have rows,
        // which can take up to 20 s.
        return Launch.waitFor(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("artist_fragment");
            View v = f == null ? null : f.getView();
            return v != null && Launch.texts(list(v, R.id.albums), R.id.name).size() > 0
                    && Launch.texts(list(v, R.id.tracks), R.id.name).size() > 0 ? v : null;
        }, 20000);
    }

    /**
     * The generic findViewById infers RecyclerView here, so the id must name a RecyclerView or the
     * caller gets a ClassCastException.
     */
    public static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }
}
