/*
 * Opens a station from the radio home's country list and checks that its web button shows a dialog
 * whose WebView loads the station's website, and that the dialog's back button closes it again.
 */
package com.calretra.thundernote.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.NavigationConstants;
import com.calretra.thundernote.ui.home.ViewPagerAdapter;
import com.calretra.thundernote.ui.stream.RadioHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebSheetTest {

    @Test
    public void stationWebsiteOpensInTheWebSheet() {
        MainActivity main = Launch.mainScreen();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(ViewPagerAdapter.RADIO_FRAGMENT_POSITION);
        RadioHomeFragment radios = null;
        // Keeps the last RadioHomeFragment attached; if there were none, radios would stay null
        // and the next line would throw.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RadioHomeFragment) radios = (RadioHomeFragment) f;
        }
        RecyclerView country = radios.getView().findViewById(R.id.your_country_list);
        // Polls up to 10 s, since the country list fills asynchronously after the tab is selected.
        View row = Launch.waitFor(() -> Launch.row(country, R.id.name, "Coastline FM"), 10000);
        row.performClick();
        // Lets the station fragment's transaction run before it is looked up by tag.
        Launch.idle(200);
        View station = Launch.fragment(main, NavigationConstants.RADIO_CHANNEL_FRAGMENT).getView();

        station.findViewById(R.id.web).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        WebView page = sheet.findViewById(R.id.webView);
        // The shadow records the last URL handed to the WebView, which must be the station's own
        // site.
        assertEquals("https://radio.example.com/station/coastline-fm", Shadows.shadowOf(page).getLastLoadedUrl());
        sheet.findViewById(R.id.back_btn).performClick();
        assertFalse(sheet.isShowing());
    }
}
