/*
 * Runs the playlist importer twice in one session. The first link has a random numeric id and must
 * end on the step5 view; the second names a known playlist and must end on step4, showing the
 * playlist's name and a full progress count. The imported playlist is then expected as a row in
 * the My Space playlists list. Each run waits up to 20 s, since the fetch answers off the main
 * thread.
 */
package com.calretra.thundernote.ui.deezer;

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

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class DeezerImporterTest {

    @Test
    public void importAPlaylistByLinkThroughItsStepsIntoMySpace() {
        MainActivity main = Launch.mainScreen();
        View importer = Launch.importer(main, PlaylistDialog.DEEZER, NavigationConstants.IMPORTER_DEEZER).getView();
        importer.findViewById(R.id.next_step2_btn).performClick();
        EditText url = importer.findViewById(R.id.url);

        // The id is 900000000 plus a value in 0..99999998, so it falls in 900000000..999999998 and
        // changes from run to run.
        url.setText("https://www.deezer.com/es/playlist/" + (900000000 + new Random().nextInt(99999999)));
        importer.findViewById(R.id.process_btn).performClick();
        // the fetch runs off the main thread, so the progress step shows until it answers
        assertEquals(View.VISIBLE, importer.findViewById(R.id.step3_progress).getVisibility());
        assertEquals(Boolean.TRUE, Launch.waitFor(() -> importer.findViewById(R.id.step5_success).getVisibility() == View.VISIBLE, 20000));
        // The back button of the step5 view returns to link entry, and the same url field is
        // reused for the second import.
        importer.findViewById(R.id.step5_success).findViewById(R.id.back).performClick();

        url.setText("https://www.deezer.com/es/playlist/pl-jazz-evening");
        importer.findViewById(R.id.process_btn).performClick();
        assertEquals(View.VISIBLE, importer.findViewById(R.id.step3_progress).getVisibility());
        // Unlike the random id, the known playlist must reach step4_success.
        assertEquals(Boolean.TRUE, Launch.waitFor(() -> importer.findViewById(R.id.step4_success).getVisibility() == View.VISIBLE, 20000));
        assertTrue(((TextView) importer.findViewById(R.id.importing_successful)).getText().toString().contains("Jazz Evening"));
        // Both counts must read 11, as the text "11/11".
        assertEquals("11/11", ((TextView) importer.findViewById(R.id.status_progress)).getText().toString());

        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_playlist);
        RecyclerView mine = main.findMySpaceFragment().getView().findViewById(R.id.myPlaylists);
        // The list is polled because the imported row can appear after the tab switch.
        assertNotNull(Launch.waitFor(() -> Launch.row(mine, R.id.name, "Jazz Evening"), 10000));
    }
}
