/*
 * Checks the generated-playlist flow. One artist is liked beforehand and picked from the generator
 * grid, a second is found by a partial-name search, and the dialog's Based on option is chosen.
 * The test then waits for the playlist screen and matches the stored autogenerate_playlist, its
 * name and its tracks' artists against that choice and the rows shown.
 */
package com.calretra.thundernote.ui.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDao;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.service.ArtistService;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MagicPlaylistTest {

    @Test
    public void pickedArtistsGiveAGeneratedPlaylistThatOpens() {
        // Liked before launch so that the generator's grid already lists this artist.
        ArtistService.getArtistService().addToFavourite("Nordlicht", RuntimeEnvironment.getApplication());
        MainActivity main = Launch.mainScreen();
        main.findHomeFragment().getView().findViewById(R.id.magic_playlist_btn).performClick();
        View magic = Launch.fragment(main, "playlist_magic_generator_fragment").getView();

        // one liked artist from the grid, one found by a search of part of its name
        Launch.waitFor(() -> Launch.row(list(magic, R.id.list), R.id.name, "Nordlicht"), 10000).performClick();
        EditText term = magic.findViewById(R.id.textview_term);
        term.requestFocus();
        // A partial term, so the match on Carmen Alba comes from the search list, not the grid.
        term.setText("Carme");
        Launch.waitFor(() -> Launch.row(list(magic, R.id.search_list), R.id.name, "Carmen Alba"), 10000).performClick();
        assertEquals(View.VISIBLE, magic.findViewById(R.id.magic_playlist_btn).getVisibility());

        magic.findViewById(R.id.magic_playlist_btn).performClick();
        // the two kinds, told apart by their labels: the one of songs similar to the artists' is ticked
        ViewGroup type = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.popup);
        // with is only checked to be present; basedOn is the option clicked before confirming.
        CheckBox with = choice(type, "With these artists"), basedOn = choice(type, "Based on these artists");
        assertNotNull(with);
        basedOn.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btPositive).performClick();
        // The lambda returns null while the playlist list has no names yet, so the wait hands back
        // the screen only once rows show.
        View shown = Launch.waitFor(() -> {
            View v = Launch.fragment(main, "playlist_fragment").getView();
            return Launch.texts(list(v, R.id.list), R.id.name).isEmpty() ? null : v;
        }, 30000);
        assertNotNull("no generated playlist opened", shown);

        List<Playlist> generated = PlaylistDao.get(main).getPlaylist("autogenerate_playlist", main);
        assertEquals(1, generated.size());
        String name = generated.get(0).getName();
        // The expected name lists Carmen Alba first, though Nordlicht was picked first.
        assertEquals("Based on Carmen Alba, Nordlicht", name);
        Set<String> artists = new HashSet<>();
        for (Track t : TrackDao.get(main).getTracks(generated.get(0).getId())) {
            artists.add(t.getArtist());
        }
        // Only one of the two artists has to appear among the stored tracks; the collected set is
        // the failure message.
        assertTrue(artists.toString(), artists.contains("Nordlicht") || artists.contains("Carmen Alba"));
        // Every stored track must have a row on the screen, so the two counts must match.
        assertEquals(TrackDao.get(main).getTracks(generated.get(0).getId()).size(), Launch.texts(list(shown, R.id.list), R.id.name).size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The check box of the dialog whose label starts with the words. */
    private static CheckBox choice(ViewGroup dialog, String words) {
        // Only direct children of the dialog group are scanned, and null is returned when no check
        // box label starts with the words.
        for (int i = 0; i < dialog.getChildCount(); i++) {
            View v = dialog.getChildAt(i);
            if (v instanceof CheckBox && ((CheckBox) v).getText().toString().startsWith(words)) return (CheckBox) v;
        }
        return null;
    }

    private static RecyclerView list(View screen, int id) {
        return screen.findViewById(id);
    }
}
