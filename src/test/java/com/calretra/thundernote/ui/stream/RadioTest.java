/*
 * Drives the radio section of the main screen under Robolectric: the radio tab, browsing by
 * country and by genre, narrowing a station list with a typed term, following and unfollowing a
 * station, and playing one from the favourites list. The second test opens station pages directly
 * through the activity's list callback. It checks that a station with no codec, bitrate or country
 * code, or with no country code at all, can still be followed and unfollowed. Both tests set the
 * shared main field first, because back() and screen() read it. screen() idles before it looks a
 * fragment up by tag, so the tapped screen has been attached.
 */
package com.calretra.thundernote.ui.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.channelStream.Channel;
import com.calretra.thundernote.model.channelStream.Option;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.player.SimplePlayer;
import com.calretra.thundernote.repository.datasource.stream.RadioDao;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.NavigationConstants;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.home.ViewPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RadioTest {

    /**
     * Each test sets this from Launch.mainScreen before it calls back() or screen(); those helpers
     * read it and would fail on null.
     */
    private MainActivity main;

    @Test
    public void radioHomeCountriesGenresStationFollowAndPlayFromFavourites() {
        main = Launch.mainScreen();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(ViewPagerAdapter.RADIO_FRAGMENT_POSITION);
        RadioHomeFragment home = null;
        // Keeps the last RadioHomeFragment the manager holds; if none is attached, home stays null
        // and the next line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RadioHomeFragment) home = (RadioHomeFragment) f;
        }
        View homeView = home.getView();
        // the device's country (US), without the station the directory's patch deletes
        assertEquals(Arrays.asList("Coastline FM", "Desert Highway"), names(homeView, R.id.your_country_list, 2));
        // Expected hidden at this point, since nothing has been followed yet in this test.
        assertEquals(View.GONE, homeView.findViewById(R.id.section_your_favourites).getVisibility());

        // all countries -> Spain, the patched name shown; the name box narrows the list
        homeView.findViewById(R.id.section_by_country).performClick();
        // The country list and the station list of one country share this tag, so the lookup is
        // made again after the tap on Spain to reach the newer screen.
        View countries = screen(NavigationConstants.RADIO_LIST_FRAGMENT);
        Launch.row(list(countries, R.id.countries), R.id.name, "Spain").performClick();
        View spain = screen(NavigationConstants.RADIO_LIST_FRAGMENT);
        assertEquals(Arrays.asList("Hit FM", "Radio Sol", "Onda Latina"), names(spain, R.id.list_radio_channels, 3));
        ((TextView) spain.findViewById(R.id.textview_term)).setText("SOL");
        assertEquals(Arrays.asList("Radio Sol"), names(spain, R.id.list_radio_channels, 1));
        ((TextView) spain.findViewById(R.id.textview_term)).setText("");

        // the station page; follow, unfollow, follow
        Launch.row(list(spain, R.id.list_radio_channels), R.id.name, "Hit FM").performClick();
        View station = screen(NavigationConstants.RADIO_CHANNEL_FRAGMENT);
        assertEquals("Hit FM", text(station, R.id.name));
        assertEquals("Spain", text(station, R.id.country));
        assertEquals("wav", text(station, R.id.codec));
        // Following swaps which of the two buttons is visible; the stored radio count goes 0 after
        // the unfollow and 1 after the second follow, and the favourites check below relies on
        // that one row.
        station.findViewById(R.id.action_like).performClick();
        assertEquals(View.VISIBLE, station.findViewById(R.id.action_liked).getVisibility());
        station.findViewById(R.id.action_liked).performClick();
        assertEquals(View.VISIBLE, station.findViewById(R.id.action_like).getVisibility());
        assertEquals(0, RadioDao.get(SingleContext.context).getRadios().size());
        station.findViewById(R.id.action_like).performClick();
        assertEquals(1, RadioDao.get(SingleContext.context).getRadios().size());

        // all genres -> Rock, then the country picker of that list -> United States
        back();
        // homeView was fetched at the start and is reused, because back() only pops the stack
        // above the radio home.
        assertEquals(Arrays.asList("Hit FM"), names(homeView, R.id.your_favourites_list, 1));
        homeView.findViewById(R.id.more_section_by_genre).performClick();
        View genres = screen(NavigationConstants.RADIO_GENRES_LIST_FRAGMENT);
        // The genre adapter is set asynchronously; waiting for it keeps the Rock lookup from
        // searching an empty list.
        Launch.waitFor(() -> list(genres, R.id.genres).getAdapter(), 10000);
        Launch.row(list(genres, R.id.genres), R.id.name, "Rock").performClick();
        View rock = screen(NavigationConstants.RADIO_LIST_FRAGMENT);
        rock.findViewById(R.id.more_by_country).performClick();
        Launch.row(list(rock, R.id.list_country), R.id.name, "United States").performClick();
        // Rock narrowed to United States leaves only "Desert Highway" among the stations.
        assertEquals(Arrays.asList("Desert Highway"), names(rock, R.id.list_radio_channels, 1));

        // my favourites -> the station page -> play: its stream reaches the player, with the now-playing tag
        back();
        homeView.findViewById(R.id.more_your_favourites).performClick();
        View favourites = screen(NavigationConstants.RADIO_FAVOURITES_LIST_FRAGMENT);
        Launch.row(list(favourites, R.id.list_radio_channels), R.id.name, "Hit FM").performClick();
        screen(NavigationConstants.RADIO_CHANNEL_FRAGMENT).findViewById(R.id.play_button).performClick();
        assertPlays("https://radio.example.com/stream/hit-fm.wav");
        // Compared with Boolean.TRUE, so any other result from the wait, including a timeout,
        // fails the test.
        assertEquals(Boolean.TRUE, Launch.waitFor(() -> PlaybackQueue.getTrackCurrent().getName().endsWith(" ( @Hit FM)"), 20000));
    }

    @Test
    public void stationWithoutCodecAndBitrateStaysFollowed() {
        main = Launch.mainScreen();
        // as the directory gives a station that names no codec, bitrate or country
        Channel station = new Channel();
        station.setName("Pirate Wave");
        station.setCountryCode("GB");
        Option stream = new Option();
        stream.setUrl("https://radio.example.com/stream/pirate-wave.wav");
        station.setOptions(Arrays.asList(stream));
        // Opens the station page through the activity's list callback with an empty extras map,
        // without going through the directory lists.
        main.onListFragmentInteraction(station, UtilsConstants.SHOW_RADIO_STREAM, new HashMap());
        screen(NavigationConstants.RADIO_CHANNEL_FRAGMENT).findViewById(R.id.action_like).performClick();
        back();
        // Opening the page again after back must show it as followed, so the follow was stored and
        // not only kept in the first page.
        main.onListFragmentInteraction(station, UtilsConstants.SHOW_RADIO_STREAM, new HashMap());
        View page = screen(NavigationConstants.RADIO_CHANNEL_FRAGMENT);
        assertEquals(View.VISIBLE, page.findViewById(R.id.action_liked).getVisibility());
        page.findViewById(R.id.action_liked).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.action_like).getVisibility());
        // After the unfollow, the lookup by name and country code finds no row.
        assertEquals(null, RadioDao.get(SingleContext.context).getRadio("Pirate Wave", "GB"));

        // one with no country code at all, opened from that page: it follows and unfollows, and
        // back on the first page that page still shows its own station
        Channel noCode = new Channel();
        noCode.setName("Harbour Radio");
        noCode.setOptions(Arrays.asList(stream));
        // Opened on top of the Pirate Wave page without going back first.
        main.onListFragmentInteraction(noCode, UtilsConstants.SHOW_RADIO_STREAM, new HashMap());
        screen(NavigationConstants.RADIO_CHANNEL_FRAGMENT).findViewById(R.id.action_like).performClick();
        main.handleBack();
        // One back returns to the first page, and its name must still read "Pirate Wave", so
        // opening the second station did not overwrite the first page's station.
        assertEquals("Pirate Wave", text(screen(NavigationConstants.RADIO_CHANNEL_FRAGMENT), R.id.name));
        main.onListFragmentInteraction(noCode, UtilsConstants.SHOW_RADIO_STREAM, new HashMap());
        page = screen(NavigationConstants.RADIO_CHANNEL_FRAGMENT);
        assertEquals(View.VISIBLE, page.findViewById(R.id.action_liked).getVisibility());
        page.findViewById(R.id.action_liked).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.action_like).getVisibility());
    }

    /** The back key until the radio home shows again. */
    private void back() {
        // Stops once the back stack is empty and after at most five presses, so the loop ends even
        // if a press pops nothing; each press is followed by a 200 ms idle.
        for (int i = 0; i < 5 && main.getSupportFragmentManager().getBackStackEntryCount() > 0; i++) {
            main.handleBack();
            Launch.idle(200);
        }
    }

    /** The player has this stream (a URL or a file path) and has started playing it. */
    private static void assertPlays(String stream) {
        // Both conditions must hold together within 20 s: the current media item's URI ends with
        // the expected stream, and the position has moved past 0.
        Boolean started = Launch.waitFor(() -> SimplePlayer.getSimplePlayer().getPlayer().getCurrentMediaItem().playbackProperties.uri.toString().endsWith(stream)
                && SimplePlayer.getSimplePlayer().getCurrentPosition() > 0, 20000);
        // The player is read again only to build the failure message, which gives the URI,
        // playback state, error and position, or "nothing in the player" when there is no player
        // or no item.
        com.google.android.exoplayer2.SimpleExoPlayer p = SimplePlayer.getSimplePlayer() == null ? null : SimplePlayer.getSimplePlayer().getPlayer();
        assertTrue(p == null || p.getCurrentMediaItem() == null ? "nothing in the player" : p.getCurrentMediaItem().playbackProperties.uri
                + ": state " + p.getPlaybackState() + ", error " + p.getPlayerError() + ", at " + p.getCurrentPosition(), Boolean.TRUE.equals(started));
    }

    private View screen(String tag) {
        // The 200 ms idle lets the pending fragment transaction run before the lookup by tag.
        Launch.idle(200);
        return Launch.fragment(main, tag).getView();
    }

    private static RecyclerView list(View screen, int id) {
        return screen.findViewById(id);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The station names a list shows, once it shows the given number of them. */
    private static List<String> names(View screen, int listId, int count) {
        List<String> seen = Launch.waitFor(() -> {
            RecyclerView rv = list(screen, listId);
            // Yields null while the adapter is unset or the list is not visible, so a hidden list
            // is never counted as showing its rows.
            List<String> names = rv.getAdapter() == null || rv.getVisibility() != View.VISIBLE ? null : Launch.texts(rv, R.id.name);
            return names != null && names.size() == count ? names : null;
        }, 10000);
        // On timeout it returns whatever the list shows now, so the caller's assertEquals reports
        // the actual names instead of null.
        return seen != null ? seen : Launch.texts(list(screen, listId), R.id.name);
    }
}
