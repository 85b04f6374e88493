/*
 * Keeps one shared static list of the seven search filter options and converts between filter
 * option numbers and SearchConstants modes. initialize rebuilds the list with artists selected,
 * and initialize(mode) then moves the selection to the option for that mode. setSelected leaves
 * exactly one option selected, and setMode writes a chosen option back into SearchFragment.mMode.
 * Every caller gets the same list object, so an adapter built on getFilterOptions shows these
 * changes when it rebinds.
 */
package com.calretra.thundernote.ui.search;

import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.search.FilterOption;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class FilterOptionHelper {
    public static final int NONE = -1;
    public static final int ARTIST_OPTION = 0;
    public static final int TRACK_OPTION = 1;
    public static final int ALBUM_OPTION = 2;
    public static final int PLAYLIST_OPTION = 3;
    public static final int PODCAST_OPTION = 4;
    public static final int YOUTUBE_OPTION = 5;
    public static final int RADIO_OPTION = 6;
    /**
     * Entries are added in option order, so each option's value is also its index here;
     * setSelected and the scroll in SearchSummaryFragment rely on that.
     */
    private static List<FilterOption> FILTER_OPTIONS = new LinkedList<>();

    public static List<FilterOption> initialize() {
        // Clearing in place instead of making a new list keeps references handed out earlier
        // valid.
        if (CollectionUtils.isNotEmpty(FILTER_OPTIONS)) {
            FILTER_OPTIONS.clear();
        }
        // Artists starts selected, so it stays the selection when initialize(mode) gets a mode
        // that matches no branch.
        FILTER_OPTIONS.add(new FilterOption(ARTIST_OPTION, SingleContext.context.getString(R.string.artists), true));
        FILTER_OPTIONS.add(new FilterOption(TRACK_OPTION, SingleContext.context.getString(R.string.tracks), false));
        FILTER_OPTIONS.add(new FilterOption(ALBUM_OPTION, SingleContext.context.getString(R.string.albums), false));
        FILTER_OPTIONS.add(new FilterOption(PLAYLIST_OPTION, SingleContext.context.getString(R.string.playlists), false));
        FILTER_OPTIONS.add(new FilterOption(PODCAST_OPTION, SingleContext.context.getString(R.string.podcasts), false));
        FILTER_OPTIONS.add(new FilterOption(YOUTUBE_OPTION, SingleContext.context.getString(R.string.youtube), false));
        FILTER_OPTIONS.add(new FilterOption(RADIO_OPTION, SingleContext.context.getString(R.string.radio), false));

        return FILTER_OPTIONS;
    }

    public static void initialize(int mode) {
        initialize();

        // Two numbers differ between modes and options: MODE_RADIO is 5 but RADIO_OPTION is 6, and
        // MODE_YOUTUBE is 6 but YOUTUBE_OPTION is 5, hence the explicit mapping.
        if (mode == SearchConstants.MODE_ARTIST) setSelected(ARTIST_OPTION);
        else if (mode == SearchConstants.MODE_TRACK) setSelected(TRACK_OPTION);
        else if (mode == SearchConstants.MODE_ALBUM) setSelected(ALBUM_OPTION);
        else if (mode == SearchConstants.MODE_PLAYLIST) setSelected(PLAYLIST_OPTION);
        else if (mode == SearchConstants.MODE_PODCAST) setSelected(PODCAST_OPTION);
        else if (mode == SearchConstants.MODE_YOUTUBE) setSelected(YOUTUBE_OPTION);
        else if (mode == SearchConstants.MODE_RADIO) setSelected(RADIO_OPTION);
    }

    /**
     * Reverse of the mapping above; a value outside 0 to 6, such as NONE, leaves
     * SearchFragment.mMode unchanged.
     */
    public static void setMode(final int option) {
        if (option == ARTIST_OPTION) SearchFragment.mMode = SearchConstants.MODE_ARTIST;
        else if (option == TRACK_OPTION) SearchFragment.mMode = SearchConstants.MODE_TRACK;
        else if (option == ALBUM_OPTION) SearchFragment.mMode = SearchConstants.MODE_ALBUM;
        else if (option == PLAYLIST_OPTION) SearchFragment.mMode = SearchConstants.MODE_PLAYLIST;
        else if (option == PODCAST_OPTION) SearchFragment.mMode = SearchConstants.MODE_PODCAST;
        else if (option == RADIO_OPTION) SearchFragment.mMode = SearchConstants.MODE_RADIO;
        else if (option == YOUTUBE_OPTION) SearchFragment.mMode = SearchConstants.MODE_YOUTUBE;
    }

    public static void setSelected(int position) {
        if (CollectionUtils.isNotEmpty(FILTER_OPTIONS)) {
            for (FilterOption filterOption : FILTER_OPTIONS) {
                filterOption.setSelected(false);
            }
        }

        // The argument is used as a list index, which equals the option value; on an empty list,
        // before initialize has run, this get throws IndexOutOfBoundsException.
        FILTER_OPTIONS.get(position).setSelected(true);
    }

    public static int getSelectedOption() {
        // Returns the first selected option's value, or NONE (-1) when the list is empty or
        // nothing is selected.
        if (CollectionUtils.isNotEmpty(FILTER_OPTIONS)) {
            for (FilterOption filterOption : FILTER_OPTIONS) {
                if (filterOption.isSelected()) return filterOption.getOption();
            }
        }
        return NONE;
    }

    public static List<FilterOption> getFilterOptions() {
        return FILTER_OPTIONS;
    }
}
