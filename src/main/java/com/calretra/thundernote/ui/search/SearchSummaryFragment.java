/*
 * Shows the search results for one term in seven result containers, with a row of filter options
 * above them. The term comes from the fragment arguments, and the visible container comes from
 * FilterOptionHelper's shared selection, read in onCreateView and again after each tap. Tapping an
 * option updates that selection and SearchFragment.mMode and rebuilds the option row. It then
 * makes the matching container the only visible one and puts a new result fragment for the term
 * into it. After creation the display container gets a minimum height equal to the screen height.
 */
package com.calretra.thundernote.ui.search;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.databinding.SearchSummaryFragmentBinding;
import com.calretra.thundernote.model.search.FilterOption;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.album.SummaryAlbumFragment;
import com.calretra.thundernote.ui.artists.SummaryArtistFragment;
import com.calretra.thundernote.ui.spotify.SummaryPlaylistsFragment;
import com.calretra.thundernote.ui.tracks.SummaryTrackFragment;
import com.calretra.thundernote.ui.youtube.SummarySearchFragment;

import java.util.Map;

public class SearchSummaryFragment extends BaseFragment {

    private Context mContext;
    private SearchSummaryFragmentBinding searchSummaryFragmentBinding;
    /**
     * Per instance: read from the arguments set by newInstance.
     */
    private String mTerm;
    /**
     * Key under which newInstance stores the term and onCreateView reads it back.
     */
    private static final String ARG_TERM = "term";

    public static SearchSummaryFragment newInstance(final String term) {
        SearchSummaryFragment fragment = new SearchSummaryFragment();
        // The same action bar setup call as in SearchFragment.newInstance, made with this term.
        AppUtils.setActionBar(term, false, true, true, true, 0);
        Bundle args = new Bundle();
        args.putString(ARG_TERM, term);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getContext();
        // Runs after onCreateView, so the binding that initContainer uses already exists.
        initContainer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mTerm = getArguments() != null ? getArguments().getString(ARG_TERM) : null;
        searchSummaryFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.search_summary_fragment, container, false);
        drawFilterOption();
        // Loads whichever option is selected now, which SearchFragment.drawResults resets from its
        // mode before creating this fragment; if nothing is selected the value is NONE and no
        // container is shown.
        loadFragment(FilterOptionHelper.getSelectedOption());

        AppUtils.hideBottomNavigation();

        return searchSummaryFragmentBinding.getRoot();
    }

    private void drawFilterOption() {
        // The adapter wraps the shared list itself, so it shows whatever state FilterOptionHelper
        // holds.
        searchSummaryFragmentBinding.filterOptionsToolbar.setAdapter(new FilterOptionAdapter(FilterOptionHelper.getFilterOptions(), this, new OnListFragmentInteractionListener() {
            @Override
            public void onListFragmentInteraction(Object object, int action, Map extraInfo) {

                FilterOption item = (FilterOption) object;
                // The selection is updated before drawFilterOption so the new adapter and scroll
                // position show the tapped option; setMode keeps SearchFragment.mMode in step so a
                // later drawResults restores this filter.
                FilterOptionHelper.setSelected(item.getOption());
                FilterOptionHelper.setMode(item.getOption());
                // A new adapter is set rather than notifying the old one, which rebinds every row
                // with the new colours.
                drawFilterOption();
                loadFragment(item.getOption());
            }
        }));
        // Uses the option value as the row position because options are stored in value order; for
        // example, selecting albums (2) scrolls to the third row.
        searchSummaryFragmentBinding.filterOptionsToolbar.scrollToPosition(FilterOptionHelper.getSelectedOption());
    }

    private void loadFragment(int option) {
        drawActivatedContainer(option);
        // Each branch pairs one FilterOptionHelper option with its container id and result
        // fragment; podcast and radio pass true to SummarySearchFragment, and YouTube passes
        // false.
        if (option == FilterOptionHelper.ARTIST_OPTION) {
            SummaryArtistFragment summaryArtistFragment = SummaryArtistFragment.newInstance(mTerm);
            // commitNowAllowingStateLoss runs the replacement synchronously and does not throw if
            // state has already been saved; replace removes the fragment already in that
            // container.
            getChildFragmentManager().beginTransaction().replace(R.id.artist_search_container, summaryArtistFragment, null).commitNowAllowingStateLoss();
        } else if (option == FilterOptionHelper.TRACK_OPTION) {
            SummaryTrackFragment summaryTrackFragment = SummaryTrackFragment.newInstance(mTerm);
            getChildFragmentManager().beginTransaction().replace(R.id.tracks_search_container, summaryTrackFragment, null).commitNowAllowingStateLoss();
        } else if (option == FilterOptionHelper.ALBUM_OPTION) {
            SummaryAlbumFragment summaryAlbumFragment = SummaryAlbumFragment.newInstance(mTerm);
            getChildFragmentManager().beginTransaction().replace(R.id.album_search_container, summaryAlbumFragment, null).commitNowAllowingStateLoss();
        } else if (option == FilterOptionHelper.PLAYLIST_OPTION) {
            SummaryPlaylistsFragment summaryPlaylistFragment = SummaryPlaylistsFragment.newInstance(mTerm);
            getChildFragmentManager().beginTransaction().replace(R.id.playlists_search_container, summaryPlaylistFragment, null).commitNowAllowingStateLoss();
        } else if (option == FilterOptionHelper.PODCAST_OPTION) {
            SummarySearchFragment summarySearchFragment = SummarySearchFragment.newInstance(mTerm, true);
            getChildFragmentManager().beginTransaction().replace(R.id.podcast_search_container, summarySearchFragment, null).commitNowAllowingStateLoss();
        } else if (option == FilterOptionHelper.YOUTUBE_OPTION) {
            SummarySearchFragment summarySearchFragment = SummarySearchFragment.newInstance(mTerm, false);
            getChildFragmentManager().beginTransaction().replace(R.id.youtube_search_container, summarySearchFragment, null).commitNowAllowingStateLoss();
        } else if (option == FilterOptionHelper.RADIO_OPTION) {
            SummarySearchFragment summarySearchFragment = SummarySearchFragment.newInstance(mTerm, true);
            getChildFragmentManager().beginTransaction().replace(R.id.radio_search_container, summarySearchFragment, null).commitNowAllowingStateLoss();
        }
    }

    /**
     * Hides all seven containers first, so at most one is visible afterwards. The option values
     * compared are FilterOptionHelper options, not SearchConstants modes.
     */
    public void drawActivatedContainer(int option) {
        searchSummaryFragmentBinding.containerArtist.setVisibility(View.GONE);
        searchSummaryFragmentBinding.containerTracks.setVisibility(View.GONE);
        searchSummaryFragmentBinding.containerAlbums.setVisibility(View.GONE);
        searchSummaryFragmentBinding.containerPlaylists.setVisibility(View.GONE);
        searchSummaryFragmentBinding.containerPodcast.setVisibility(View.GONE);
        searchSummaryFragmentBinding.containerYoutube.setVisibility(View.GONE);
        searchSummaryFragmentBinding.containerRadio.setVisibility(View.GONE);
        // NONE (-1) matches no branch, which leaves every container hidden.
        if (option == FilterOptionHelper.ARTIST_OPTION) {
            searchSummaryFragmentBinding.containerArtist.setVisibility(View.VISIBLE);
        } else if (option == FilterOptionHelper.TRACK_OPTION) {
            searchSummaryFragmentBinding.containerTracks.setVisibility(View.VISIBLE);
        } else if (option == FilterOptionHelper.ALBUM_OPTION) {
            searchSummaryFragmentBinding.containerAlbums.setVisibility(View.VISIBLE);
        } else if (option == FilterOptionHelper.PLAYLIST_OPTION) {
            searchSummaryFragmentBinding.containerPlaylists.setVisibility(View.VISIBLE);
        } else if (option == FilterOptionHelper.PODCAST_OPTION) {
            searchSummaryFragmentBinding.containerPodcast.setVisibility(View.VISIBLE);
        } else if (option == FilterOptionHelper.YOUTUBE_OPTION) {
            searchSummaryFragmentBinding.containerYoutube.setVisibility(View.VISIBLE);
        } else if (option == FilterOptionHelper.RADIO_OPTION) {
            searchSummaryFragmentBinding.containerRadio.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Restores the bottom navigation hidden in onCreateView.
        AppUtils.showBottomNavigation();
    }

    private void initContainer() {
        // The full display height in pixels from system resources; for example, a 2400 px tall
        // screen gives a 2400 px minimum height even when results are short.
        int height = new Long(Resources.getSystem().getDisplayMetrics().heightPixels).intValue();
        searchSummaryFragmentBinding.displayContainer.setMinimumHeight(height);
    }

    private boolean isActiveContainer(int containerTagId) {
        // True only when the root view contains the given id, the fragment is attached, and the
        // activity's fragment manager holds the fragment that SearchFragment.drawResults tagged
        // "summary_search_fragment".
        return searchSummaryFragmentBinding.getRoot() != null && searchSummaryFragmentBinding.getRoot().findViewById(containerTagId) != null && getActivity() != null && getActivity().getSupportFragmentManager().findFragmentByTag("summary_search_fragment") != null;
    }

}
