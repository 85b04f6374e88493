/*
 * Exercises the options sheets of a track and of an artist. For the track it covers like and
 * unlike, adding it to a user playlist, opening the video, the offline copy and jumping to the
 * artist page; for the artist it covers like, unlike and the back button. It then checks that,
 * inside a playlist that holds the track, the sheet also removes it. A playlist with a random name
 * suffix is created first so its row can be found by name, and the track is reached through the
 * search screen. sheet(row) is called again before each action instead of reusing one dialog.
 * Effects are checked through the DAOs and services with waitFor, since each action completes
 * asynchronously.
 */
package com.calretra.thundernote.ui.tracks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.service.ArtistService;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.search.FilterOptionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    @Test
    public void trackAndArtistOptionSheetsCarryOutEachOfTheirActions() {
        Context app = RuntimeEnvironment.getApplication();
        // Set before the service calls below, which run outside any screen; titles() also reads
        // it.
        SingleContext.context = app;
        String mine = "Keep " + UUID.randomUUID().toString().substring(0, 5);
        int playlist = PlaylistService.getPlaylistService().createPlaylist(new Playlist("u1", mine), Launch.tracks("Nordlicht", "Aurora"), app).intValue();
        MainActivity main = Launch.mainScreen();
        // neon is the track object used to query the like state, matching the "Neon Drive" row
        // found by the search.
        Track neon = Launch.tracks("Midnight Arcade", "Neon Drive").get(0);

        // the sheet of a track found by the search
        main.findHomeFragment().homeFragmentBinding.toolbar.searchBtn.performClick();
        EditText term = Launch.waitFor(() -> main.findViewById(R.id.textview_term), 10000);
        term.setText("neon dr");
        RecyclerView chips = Launch.waitFor(() -> main.findViewById(R.id.filter_options_toolbar), 10000);
        // Taps the track chip by its adapter position so that the track results container is the
        // one filled.
        chips.findViewHolderForAdapterPosition(FilterOptionHelper.TRACK_OPTION).itemView.performClick();
        View row = Launch.waitFor(() -> Launch.row(main.findViewById(R.id.tracks_search_container).findViewById(R.id.tracks), R.id.name, "Neon Drive"), 15000);

        Dialog sheet = sheet(row);
        assertEquals("Midnight Arcade", ((TextView) sheet.findViewById(R.id.artist)).getText().toString());
        // Hidden for a search result, since the row belongs to no playlist to remove it from.
        assertEquals(View.GONE, sheet.findViewById(R.id.remove_from_list).getVisibility());
        sheet.findViewById(R.id.add_like).performClick();
        assertTrue(Launch.waitFor(() -> TrackDao.get(app).isTrackInLike(neon), 5000));
        sheet(row).findViewById(R.id.remove_like).performClick();
        assertTrue(Launch.waitFor(() -> !TrackDao.get(app).isTrackInLike(neon), 5000));

        sheet(row).findViewById(R.id.add_to_list).performClick();
        RecyclerView lists = ShadowDialog.getLatestDialog().findViewById(R.id.lists);
        // The add-to-list action opens a dialog of the user's playlists; the one created above is
        // picked by its unique name.
        Launch.row(lists, R.id.name, mine).performClick();
        assertTrue(Launch.waitFor(() -> titles(playlist).contains("Neon Drive"), 5000));

        sheet(row).findViewById(R.id.show_in_youtube).performClick();
        Intent video = Shadows.shadowOf(main).getNextStartedActivity();
        // The started intent's data must be the vnd.youtube scheme followed by an 11-character id
        // of word characters or hyphens; the message shows the actual string on failure.
        assertTrue(video.getDataString(), video.getDataString().matches("vnd\\.youtube:[\\w-]{11}"));

        sheet(row).findViewById(R.id.download_file).performClick();
        assertTrue(Launch.waitFor(() -> {
            // The offline copy is expected to land in a playlist of this fixed user id; the wait
            // passes once its first playlist holds the track.
            List<Playlist> offline = PlaylistService.getPlaylistService().findPlaylists("sys_offline_copy_user", app);
            return offline != null && !offline.isEmpty() && titles(offline.get(0).getId()).contains("Neon Drive");
        }, 15000));

        sheet(row).findViewById(R.id.show_artist).performClick();
        Fragment artist = Launch.fragment(main, "artist_fragment");
        // Returns null until the artist fragment has a view whose header reads the artist's name,
        // so waitFor keeps polling until the page is filled.
        View page = Launch.waitFor(() -> artist.getView() != null && "Midnight Arcade".equals(
                ((TextView) artist.getView().findViewById(R.id.playlist_name)).getText().toString()) ? artist.getView() : null, 15000);
        assertNotNull(page);

        // the sheet of the artist: like, unlike, back
        View likes = page.findViewById(R.id.like_section);
        // The options button has no id looked up here; it is taken as the sibling right after
        // like_section in the same parent.
        View options = ((ViewGroup) likes.getParent()).getChildAt(((ViewGroup) likes.getParent()).indexOfChild(likes) + 1);
        options.performClick();
        Dialog artistSheet = ShadowDialog.getLatestDialog();
        assertEquals("Midnight Arcade", ((TextView) artistSheet.findViewById(R.id.title)).getText().toString());
        artistSheet.findViewById(R.id.add_like).performClick();
        assertTrue(Launch.waitFor(() -> ArtistService.getArtistService().isFavourite("Midnight Arcade", app), 5000));
        options.performClick();
        // Each tap shows a new sheet, so the latest dialog is fetched again; now that the artist
        // is a favourite, remove_like is expected visible.
        artistSheet = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, artistSheet.findViewById(R.id.remove_like).getVisibility());
        artistSheet.findViewById(R.id.remove_like).performClick();
        assertTrue(Launch.waitFor(() -> !ArtistService.getArtistService().isFavourite("Midnight Arcade", app), 5000));
        options.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.back_btn).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // in one of the user's playlists the sheet also removes the track from it
        main.getSupportFragmentManager().popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        View home = main.findHomeFragment().getView();
        Launch.waitFor(() -> Launch.row(home.findViewById(R.id.myPlaylists), R.id.name, mine), 10000).performClick();
        Fragment opened = Launch.fragment(main, "playlist_fragment");
        View aurora = Launch.waitFor(() -> Launch.row(opened.getView().findViewById(R.id.list), R.id.name, "Aurora"), 10000);
        Dialog inList = sheet(aurora);
        // Unlike the search result, a row opened from the user's own playlist shows the remove
        // action.
        assertEquals(View.VISIBLE, inList.findViewById(R.id.remove_from_list).getVisibility());
        inList.findViewById(R.id.remove_from_list).performClick();
        assertTrue(Launch.waitFor(() -> !titles(playlist).contains("Aurora"), 5000));
    }

    /** Taps the options button of a track row; returns the sheet it shows. */
    private static Dialog sheet(View row) {
        row.findViewById(R.id.options).performClick();
        // The 100 ms idle lets the tap show its dialog before the latest one is read.
        Launch.idle(100);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the playlist's current track titles from the service on each call, so it can be polled
     * inside waitFor.
     */
    private static List<String> titles(int playlistId) {
        return PlaylistService.getPlaylistService().findTracks(playlistId, SingleContext.context).stream()
                .map(Track::getTitle).collect(Collectors.toList());
    }
}
