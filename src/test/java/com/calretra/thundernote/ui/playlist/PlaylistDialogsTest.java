package com.calretra.thundernote.ui.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDao;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.UtilsConstants;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class PlaylistDialogsTest {

    private MainActivity main;

    @Test
    public void playlistsAreMadeRenamedFilledEmptiedLikedAndDeletedThroughTheirDialogs() {
        main = Launch.mainScreen();
        View space = main.findMySpaceFragment().getView();
        String jazz = "Jazz Evening";
        Playlist theirs = Launch.waitFor(() -> PlaylistDao.get(main).findPlaylist(jazz, "sys_user", main), 10000);

        // someone else's playlist: liked, it is copied into my playlists; unliked, the copy goes
        View shown = open(theirs);
        List<String> titles = Launch.texts(list(shown), R.id.name);
        options(shown).findViewById(R.id.add_like).performClick();
        Playlist copy = PlaylistDao.get(main).findPlaylist(jazz, "sys_whistle_copy_user", main);
        assertEquals(titles, titles(copy));
        assertEquals(View.VISIBLE, options(shown).findViewById(R.id.remove_like).getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.remove_like).performClick();
        assertNull(PlaylistDao.get(main).findPlaylist(jazz, "sys_whistle_copy_user", main));
        assertEquals(View.VISIBLE, options(shown).findViewById(R.id.add_like).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();

        // a track of theirs into a new playlist of mine, a second one into the same playlist
        String name = "Night drive " + UUID.randomUUID().toString().substring(0, 6);
        trackOptions(shown, titles.get(0)).findViewById(R.id.add_to_list).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.add_new_playlist).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.title_playlist)).setText(name);
        ShadowDialog.getLatestDialog().findViewById(R.id.add_btn).performClick();
        trackOptions(shown, titles.get(1)).findViewById(R.id.add_to_list).performClick();
        Launch.row(ShadowDialog.getLatestDialog().findViewById(R.id.lists), R.id.name, name).performClick();
        Playlist made = PlaylistDao.get(main).findPlaylist(name, "u1", main);
        assertEquals(titles.subList(0, 2), titles(made));

        // in my space: renamed from its options, then one track removed from inside it
        main.handleBack();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_playlist);
        String renamed = "Late " + name;
        Launch.shownRow(mine(space), R.id.name, name).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.change_playlist_name).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.title_playlist)).setText(renamed);
        ShadowDialog.getLatestDialog().findViewById(R.id.add_btn).performClick();
        assertEquals(renamed, PlaylistDao.get(main).getPlaylistById(made.getId()).getName());
        Launch.shownRow(mine(space), R.id.name, renamed).performClick();
        View mineShown = Launch.fragment(main, "playlist_fragment").getView();
        Launch.waitFor(() -> Launch.texts(list(mineShown), R.id.name).size() == 2, 10000);
        trackOptions(mineShown, titles.get(0)).findViewById(R.id.remove_from_list).performClick();
        assertEquals(titles.subList(1, 2), Launch.waitFor(() -> titles(made).size() == 1 ? titles(made) : null, 5000));

        // and deleted from the options of its screen, which closes
        options(mineShown).findViewById(R.id.remove_playlist).performClick();
        Launch.idle(300);
        assertNull(PlaylistDao.get(main).getPlaylistById(made.getId()));
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
        // it was my only playlist: my space says there are none
        assertTrue(Launch.waitFor(() -> space.findViewById(R.id.no_myplaylists).getVisibility() == View.VISIBLE
                && mine(space).getVisibility() == View.GONE, 5000));
    }

    /** Opens a playlist as its row in a list does, and returns its screen once the tracks show. */
    private View open(Playlist playlist) {
        main.onListFragmentInteraction(playlist, UtilsConstants.SHOW_PLAYLIST, null);
        View shown = Launch.fragment(main, "playlist_fragment").getView();
        Launch.waitFor(() -> Launch.texts(list(shown), R.id.name).size() > 1, 10000);
        return shown;
    }

    /** Taps the options of a track row of a playlist screen; returns the track options sheet. */
    private static View trackOptions(View screen, String title) {
        Launch.row(list(screen), R.id.name, title).findViewById(R.id.options).performClick();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the options of a playlist screen's toolbar; returns the playlist options sheet. */
    private static View options(View screen) {
        // the tap on the icon is taken by the options area around it
        ((View) screen.findViewById(R.id.toolbar).findViewById(R.id.options).getParent()).performClick();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private List<String> titles(Playlist playlist) {
        List<String> titles = new ArrayList<>();
        for (Track t : TrackDao.get(main).getTracks(playlist.getId())) {
            titles.add(t.getTitle());
        }
        return titles;
    }

    private static RecyclerView list(View screen) {
        return screen.findViewById(R.id.list);
    }

    private static RecyclerView mine(View space) {
        return space.findViewById(R.id.myPlaylists);
    }
}
