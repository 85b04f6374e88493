/*
 * Runs a YouTube search under Robolectric. It types "midnight", picks the YouTube filter chip and
 * taps the "midnight arcade" suggestion. It then checks the video list's first page of 10 rows,
 * their authors, titles and publish ages. Scrolling to the end must append a further page that
 * keeps the first 10 names in place. No title may repeat after that scroll or after one more.
 */
package com.calretra.thundernote.ui.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.Launch;
import com.calretra.thundernote.R;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.search.FilterOptionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoSearchTest {

    @Test
    public void aVideoSuggestionListsItsVideosAndScrollingToTheEndLoadsTheNextPage() {
        MainActivity main = Launch.mainScreen();
        main.findHomeFragment().homeFragmentBinding.toolbar.searchBtn.performClick();
        EditText term = Launch.waitFor(() -> main.findViewById(R.id.textview_term), 10000);
        term.setText("midnight");
        RecyclerView chips = Launch.waitFor(() -> main.findViewById(R.id.filter_options_toolbar), 10000);
        // RecyclerView gives a view holder only for a laid-out position, so the YouTube chip must
        // be on screen by this point.
        chips.findViewHolderForAdapterPosition(FilterOptionHelper.YOUTUBE_OPTION).itemView.performClick();
        RecyclerView suggestions = Launch.waitFor(() -> {
            RecyclerView r = main.findViewById(R.id.youtube_search_container).findViewById(R.id.tracks);
            return r != null && r.getAdapter() != null && r.getAdapter().getItemCount() > 0 ? r : null;
        }, 15000);
        // the suggestions are rows of text; the user taps the artist's name among them
        TextView suggestion = null;
        for (int i = 0; suggestion == null && i < suggestions.getAdapter().getItemCount(); i++) {
            // Suggestion rows may be off screen, so each position is bound to a fresh holder of
            // view type 0 and its text is compared. The loop stops at the first exact match, and
            // the click goes to that detached row, so it reaches whatever listener binding set.
            RecyclerView.ViewHolder row = suggestions.getAdapter().createViewHolder(suggestions, 0);
            suggestions.getAdapter().bindViewHolder(row, i);
            suggestion = "midnight arcade".equals(((TextView) row.itemView).getText().toString()) ? (TextView) row.itemView : null;
        }
        suggestion.performClick();

        Fragment videos = Launch.fragment(main, "video_player_fragment");
        RecyclerView list = Launch.waitFor(() -> {
            RecyclerView r = videos.getView().findViewById(R.id.list);
            return r.getAdapter() != null && r.getAdapter().getItemCount() > 0 ? r : null;
        }, 15000);
        List<String> page = Launch.texts(list, R.id.name);
        assertEquals(10, page.size());
        assertTrue(Launch.texts(list, R.id.author).contains("Midnight Arcade"));
        assertTrue(page.toString(), page.stream().anyMatch(t -> t.contains("Neon Drive")));
        // each row tells how long ago the video was published, e.g. "8 years ago"
        String age = Launch.texts(list, R.id.publishAt).get(0);
        // Matches "8 years ago" (digits, space, one word, " ago"); "a year ago" would fail.
        assertTrue(age, age.matches("\\d+ \\w+ ago"));

        // Position 9 is the last row of the first page; the wait below needs more than 10 rows.
        list.smoothScrollToPosition(9);
        assertTrue(Launch.waitFor(() -> list.getAdapter().getItemCount() > 10, 15000));
        List<String> both = Launch.texts(list, R.id.name);
        assertEquals(page, both.subList(0, 10));
        // Distinctness is checked on titles, so any title appearing twice fails, even for two
        // different videos.
        assertEquals(both.size(), both.stream().distinct().count());

        // scrolling to the end once more lists no video twice
        list.smoothScrollToPosition(both.size() - 1);
        // This is a fixed wait rather than a condition, since a further page may or may not
        // arrive.
        Launch.idle(3000);
        List<String> again = Launch.texts(list, R.id.name);
        assertEquals(again.size(), again.stream().distinct().count());
    }
}
