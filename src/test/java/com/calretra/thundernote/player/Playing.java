package com.calretra.thundernote.player;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.NavigationConstants;
import com.calretra.thundernote.ui.UtilsConstants;

/**
 * What the player tests share: an artist's page as a tap on the artist opens it, and what the
 * player plays. Not a test itself.
 */
public final class Playing {

    private Playing() {
    }

    /** The top-track list of the artist's page, opened as a tap on the artist opens it, once filled. */
    public static RecyclerView artistTracks(MainActivity main, String artist) {
        main.onListFragmentInteraction(artist, UtilsConstants.ARTIST_SHOW_ACTION, null);
        View page = Launch.fragment(main, NavigationConstants.ARTIST_FRAGMENT).getView();
        return Launch.waitFor(() -> {
            RecyclerView list = page.findViewById(R.id.tracks);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
        }, 20000);
    }

    /** Whether the queue's current track is the named one and the player plays it past the position (ms). */
    public static boolean playing(String title, int pastMs) {
        return PlaybackStatus.getAppStatus() == PlaybackStatus.PLAYING_STATUS && PlaybackQueue.getTrackCurrent() != null
                && title.equals(PlaybackQueue.getTrackCurrent().getName()) && SimplePlayer.getSimplePlayer().getPlayWhenReady()
                && SimplePlayer.getSimplePlayer().getCurrentPosition() > pastMs;
    }

    /** Waits until the named track plays past the position (ms); false if it does not within 15 s. */
    public static boolean waitPlaying(String title, int pastMs) {
        return Launch.waitFor(() -> playing(title, pastMs), 15000);
    }

    /** The address the player reads the playing track from. */
    public static String source() {
        return SimplePlayer.getSimplePlayer().getPlayer().getCurrentMediaItem().playbackProperties.uri.toString();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
