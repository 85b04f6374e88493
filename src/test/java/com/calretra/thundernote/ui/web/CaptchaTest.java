/*
 * Checks the path of a track whose stream is refused with a captcha. A prompt dialog appears and
 * the track does not play. The positive button opens a WebView sheet on the captcha page. When the
 * page's client sees the return address, the sheet closes and the track plays. The class runs with
 * RealTimeAudioTrack installed as a shadow, and the Playing helpers open the artist's tracks and
 * report playback.
 */
package com.calretra.thundernote.ui.web;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.player.Playing;
import com.calretra.thundernote.player.RealTimeAudioTrack;
import com.calretra.thundernote.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealTimeAudioTrack.class)
public class CaptchaTest {

    @Test
    public void solvedCaptchaResumesTheTrack() {
        MainActivity main = Launch.mainScreen();
        // the video site asks this track's stream for a captcha
        Launch.row(Playing.artistTracks(main, "Iron Meridian"), R.id.name, "Thunder Road Kings").performClick();
        // The prompt is recognised as the latest showing dialog that has a tvDescription view;
        // anything else yields null and the wait goes on.
        Dialog ask = Launch.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.tvDescription) != null ? d : null;
        }, 15000);
        assertNotNull("no captcha sheet", ask);
        // While the prompt is up, the track must not be playing.
        assertFalse(Playing.playing("Thunder Road Kings", 0));

        ask.findViewById(R.id.btPositive).performClick();
        Dialog browser = ShadowDialog.getLatestDialog();
        WebView page = browser.findViewById(R.id.webView);
        String captcha = Shadows.shadowOf(page).getLastLoadedUrl();
        // The failure message carries the actual URL that was loaded.
        assertTrue(captcha, captcha.startsWith("https://www.google.com/sorry/index?continue="));
        // solved: the page sends the browser back with the exemption cookie in the address
        String back = "https://www.youtube.com/watch?v=x&google_abuse=GOOGLE_ABUSE_EXEMPTION%3DID%3D5e1f%3ATM%3D1%3BS%3Dq9"
                + "+path%3D%2F%3B+domain%3Dyoutube.com";
        // The client's hooks are called directly, in the order a real redirect would fire them:
        // the URL override first, then page finished.
        WebViewClient client = Shadows.shadowOf(page).getWebViewClient();
        client.shouldOverrideUrlLoading(page, back);
        client.onPageFinished(page, back);
        // Finishing the return page must close the sheet before playback resumes.
        assertFalse(browser.isShowing());
        assertTrue(Playing.waitPlaying("Thunder Road Kings", 0));
    }
}
