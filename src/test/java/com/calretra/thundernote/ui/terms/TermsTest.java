/*
 * Checks that each of the four legal and website links on the profile starts a TermsActivity that
 * loads its own address into its WebView. It then checks that the donate button swaps the profile
 * layout for an in-screen WebView that shows a page bundled in the app's assets. Each started
 * intent is taken from Robolectric's record and built into a real activity, so the URL it loads
 * can be read from the WebView's shadow.
 */
package com.calretra.thundernote.ui.terms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.ui.profile.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class TermsTest {

    @Test
    public void legalPagesAndTheDonationPageOpenFromTheProfile() throws Exception {
        ProfileActivity profile = Launch.profile(Launch.mainScreen());
        // links and pages are parallel arrays: the link at index i must load the page at the same
        // index.
        int[] links = {R.id.terms, R.id.privacity, R.id.copyright, R.id.website};
        String[] pages = {"https://app-site.example/terms.html", "https://app-site.example/privacity.html",
                "https://app-site.example/copyright.html", "https://app-site.example"};
        for (int i = 0; i < links.length; i++) {
            profile.findViewById(links[i]).performClick();
            Intent next = Shadows.shadowOf(profile).getNextStartedActivity();
            // setup() runs the lifecycle through onCreate, which is where the WebView gets its
            // URL, before the shadow is queried.
            TermsActivity terms = Robolectric.buildActivity(TermsActivity.class, next).setup().get();
            assertEquals(pages[i], Shadows.shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
        }

        profile.findViewById(R.id.donate_btn).performClick();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.donate_container).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.profile_container).getVisibility());
        WebView donate = profile.findViewById(R.id.webView);
        String url = Shadows.shadowOf(donate).getLastLoadedUrl();
        assertEquals("file:///android_asset/donate.html", url);
        // Strips the asset prefix so the same file can be opened from the APK assets and its text
        // checked for "donation".
        try (InputStream page = profile.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("donation"));
        }
    }
}
