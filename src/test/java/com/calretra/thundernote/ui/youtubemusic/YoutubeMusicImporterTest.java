/*
 * Runs the YouTube Music importer under Robolectric, submitting two links into the same URL field
 * in turn. A link with a random list id is expected to reach step5_success, whose back button
 * returns to the form. A link to "pl-retro-synth" is expected to reach step4_success, naming
 * "Retro Synth". The test then switches the bottom navigation to the playlist tab and waits for a
 * "Retro Synth" row in my space.
 */
package com.calretra.thundernote.ui.youtubemusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.NavigationConstants;
import com.calretra.thundernote.ui.playlist.PlaylistDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class YoutubeMusicImporterTest {

    @Test
    public void importAPlaylistByLinkThroughItsStepsIntoMySpace() {
        MainActivity main = Launch.mainScreen();
        View importer = Launch.importer(main, PlaylistDialog.YOUTUBE_MUSIC, NavigationConstants.IMPORTER_YOUTUBEMUSIC).getView();
        importer.findViewById(R.id.next_step2_btn).performClick();
        EditText url = importer.findViewById(R.id.url);

        // The random UUID without dashes gives a list id of "PL" plus 32 hex digits, which differs
        // on each run.
        url.setText("https://music.youtube.com/playlist?list=PL" + UUID.randomUUID().toString().replace("-", ""));
        importer.findViewById(R.id.process_btn).performClick();
        // This is asserted without waiting, so the progress step must already be visible when the
        // click returns.
        assertEquals(View.VISIBLE, importer.findViewById(R.id.step3_progress).getVisibility());
        assertEquals(Boolean.TRUE, Launch.waitFor(() -> importer.findViewById(R.id.step5_success).getVisibility() == View.VISIBLE, 20000));
        importer.findViewById(R.id.step5_success).findViewById(R.id.back).performClick();

        // Only the si value is random; the success text must still name "Retro Synth", so the list
        // id alone decides the playlist.
        url.setText("https://music.youtube.com/playlist?list=pl-retro-synth&si=" + UUID.randomUUID().toString().substring(0, 6));
        importer.findViewById(R.id.process_btn).performClick();
        assertEquals(View.VISIBLE, importer.findViewById(R.id.step3_progress).getVisibility());
        assertEquals(Boolean.TRUE, Launch.waitFor(() -> importer.findViewById(R.id.step4_success).getVisibility() == View.VISIBLE, 20000));
        assertTrue(((TextView) importer.findViewById(R.id.importing_successful)).getText().toString().contains("Retro Synth"));

        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_playlist);
        RecyclerView mine = main.findMySpaceFragment().getView().findViewById(R.id.myPlaylists);
        // Polls up to 10000 ms for a non-null row whose name view reads "Retro Synth".
        assertNotNull(Launch.waitFor(() -> Launch.row(mine, R.id.name, "Retro Synth"), 10000));
    }
}
