/*
 * Plays a track and opens the lyrics sheet from the full player, then checks the sheet's title
 * line and the opening words of the lyrics. It then skips to the next track, for which no lyrics
 * are known, and expects the no-lyrics note instead. Each sheet is taken as the latest dialog
 * right after its button is clicked.
 */
package com.calretra.thundernote.ui.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.player.Playing;
import com.calretra.thundernote.player.RealTimeAudioTrack;
import com.calretra.thundernote.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealTimeAudioTrack.class)
public class LyricsTest {

    @Test
    public void lyricsOfThePlayingTrackOrTheNoLyricsNote() {
        MainActivity main = Launch.mainScreen();
        Launch.row(Playing.artistTracks(main, "Luna Verde"), R.id.name, "Mareas").performClick();
        assertTrue(Playing.waitPlaying("Mareas", 0));
        View full = main.findPlaybackPlayerFragment().getView();

        full.findViewById(R.id.lyrics).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The title is the track name, a dash, then the artist.
        assertEquals("Mareas - Luna Verde", Playing.text(sheet.getWindow().getDecorView(), R.id.title));
        // The lyrics arrive after the sheet opens, so their opening words are polled for up to 10
        // s.
        assertTrue(Launch.waitFor(() -> Playing.text(sheet.getWindow().getDecorView(), R.id.lyrics)
                .startsWith("Las mareas vuelven siempre al mismo lugar"), 10000));
        sheet.findViewById(R.id.back_btn).performClick();

        // a track the search knows no lyrics of
        full.findViewById(R.id.next).performClick();
        assertTrue(Playing.waitPlaying("Sal y Sol", 0));
        full.findViewById(R.id.lyrics).performClick();
        Dialog none = ShadowDialog.getLatestDialog();
        // The note resource holds HTML, so it is rendered to plain text before being compared with
        // the shown lyrics.
        String note = android.text.Html.fromHtml(main.getString(R.string.no_lyrics)).toString();
        assertTrue(Launch.waitFor(() -> note.equals(Playing.text(none.getWindow().getDecorView(), R.id.lyrics)), 10000));
    }
}
