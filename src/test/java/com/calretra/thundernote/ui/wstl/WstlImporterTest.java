/*
 * Runs the whistle playlist importer under Robolectric from the main screen through its numbered
 * steps. A random .wstl link is processed first, and the test expects the URL error label to show
 * invalid_url. The test then answers the scanner's activity with a DES-encrypted JSON playlist and
 * waits for the progress step, then the success step. It checks that the success text names the
 * playlist and that the opened playlist lists its titled tracks in order.
 */
package com.calretra.thundernote.ui.wstl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.NavigationConstants;
import com.calretra.thundernote.ui.playlist.PlaylistDialog;
import com.calretra.thundernote.utils.EncryptDecryptStringWithDES;
import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class WstlImporterTest {

    @Test
    public void importAScannedQrThroughTheStepsAndOpenThePlaylist() throws Exception {
        MainActivity main = Launch.mainScreen();
        // Every later lookup goes through this importer root view, so the step views found are the
        // importer's own.
        View importer = Launch.importer(main, PlaylistDialog.WHISTLE, NavigationConstants.WSTL_IMPORTER).getView();
        assertEquals(View.VISIBLE, importer.findViewById(R.id.step1_import).getVisibility());
        importer.findViewById(R.id.next_step2_btn).performClick();

        ((EditText) importer.findViewById(R.id.url)).setText("https://raw.githubusercontent.com/example-user/playlists/master/" + UUID.randomUUID() + ".wstl");
        importer.findViewById(R.id.process_btn).performClick();
        // The visibility is polled through Launch.waitFor with a 10000 ms limit rather than
        // asserted at once, because it may change only after the click has returned.
        assertEquals(Boolean.TRUE, Launch.waitFor(() -> importer.findViewById(R.id.label_url_error).getVisibility() == View.VISIBLE, 10000));
        assertEquals(main.getString(R.string.invalid_url), ((TextView) importer.findViewById(R.id.label_url_error)).getText().toString());

        // the camera scanner hands back the text of a shared playlist's QR code
        String name = "Night drive " + UUID.randomUUID().toString().substring(0, 6);
        // The third track has an empty title, and the final assertion expects just two rows, so
        // the test expects that track to be left out.
        String shared = "{\"name\":\"" + name + "\",\"tracks\":[{\"title\":\"Neon Drive\",\"artist\":\"Midnight Arcade\"},"
                + "{\"title\":\"Aurora\",\"artist\":\"Nordlicht\"},{\"title\":\"\",\"artist\":\"Nordlicht\"}]}";
        importer.findViewById(R.id.qr_code).performClick();
        // Robolectric records the scanner activity that the qr_code click starts, and
        // receiveResult answers that same intent as if the scan had returned RESULT_OK.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, new EncryptDecryptStringWithDES().encrypt(shared)));
        assertEquals(Boolean.TRUE, Launch.waitFor(() -> importer.findViewById(R.id.step3_progress).getVisibility() == View.VISIBLE, 10000));
        assertEquals(Boolean.TRUE, Launch.waitFor(() -> importer.findViewById(R.id.step4_success).getVisibility() == View.VISIBLE, 10000));
        // The name carries a random suffix, so the success text must refer to the playlist from
        // this run.
        assertTrue(((TextView) importer.findViewById(R.id.importing_successful)).getText().toString().contains(name));

        importer.findViewById(R.id.go_to_playlist).performClick();
        View playlist = Launch.fragment(main, NavigationConstants.PLAYLIST_FRAGMENT).getView();
        RecyclerView tracks = playlist.findViewById(R.id.list);
        // The lambda gives null until exactly two names are bound, so waitFor keeps polling; the
        // expected order matches the JSON.
        assertEquals(List.of("Neon Drive", "Aurora"), Launch.waitFor(() -> Launch.texts(tracks, R.id.name).size() == 2 ? Launch.texts(tracks, R.id.name) : null, 10000));
    }
}
