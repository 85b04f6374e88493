/*
 * Shows the signed-in user's playlists under four tabs. The first three tabs load online lists
 * from an activity-scoped view model, and the fourth loads an offline summary of playlists, albums
 * and tracks. onAttach takes the host activity as the listener. onCreateView then inflates the
 * binding, sets up the toolbar and the tab listener, selects the stored tab and loads its data
 * through showData. Each load sends a request to the view model and re-registers one observer on
 * its LiveData, which rebuilds the lists and switches between the online and offline panes.
 */
package com.calretra.thundernote.ui.home;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.PlaylistsFragmentBindingImpl;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.viewmodel.playlist.UserPlayListViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public class HomeMyPlaylistsFragment extends BaseFragment {

    /**
     * Host activity, set in onAttach and cleared in onDetach; it is handed to the toolbar view
     * model, every adapter and the "more" button click handlers.
     */
    private OnListFragmentInteractionListener mListener;
    private PlaylistsFragmentBindingImpl mTracksPlaylistFragmentsBinding;
    /**
     * Tab position from 0 to 3, which showData maps to a list type; it lives as long as the
     * fragment instance, so a recreated view reselects the same tab.
     */
    private int selectedIndex = 0;
    /**
     * Assigned in onCreateView before showData runs; both loaders dereference it, so neither may
     * be called earlier.
     */
    private UserPlayListViewModel userPlayListsViewModel;


    public HomeMyPlaylistsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater is not told to attach to the container, because the fragment framework adds
        // the returned root view itself.
        mTracksPlaylistFragmentsBinding = DataBindingUtil.inflate(
                inflater, R.layout.playlists_fragment, container, false);

        mTracksPlaylistFragmentsBinding.list.setHasFixedSize(true);
        // Needs the binding above, since it sizes one of the binding's views.
        initContainer();

        // Scoped to this fragment, unlike the playlist view model further down, which is shared
        // through the activity.
        ToolbarViewModel toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel.class);
        toolbarViewModel.renderToolbar(AppUtils.getTranslation(getContext(), "my_playlist", MainActivity.getAppPackageName()), 0, null, this);
        mTracksPlaylistFragmentsBinding.toolbar.setToolbarViewModel(toolbarViewModel);
        toolbarViewModel.setListener(mListener);
        // Also registers the tab listener, so it must run before the tab selection further down
        // for tab changes to reach showData.
        initToolbar();

        // Activity scope lets the fetched data outlive this fragment's view; it is also where the
        // request state for all tabs is held.
        userPlayListsViewModel = ViewModelProviders.of(getActivity()).get(UserPlayListViewModel.class);

        // If this changes the selection, the listener added in initToolbar also calls showData;
        // the loaders clear older observers first, so the repeated call still leaves one observer.
        mTracksPlaylistFragmentsBinding.tabs.getTabAt(selectedIndex).select();

        showData(selectedIndex);
        showFilterOptions();

        return mTracksPlaylistFragmentsBinding.getRoot();
    }

    /**
     * Requests the list of the given type for the current user, then observes the result so that
     * each emission rebuilds the main list. With no user or no user id, nothing is requested and
     * both panes keep their current visibility.
     */
    private void loadUserPlaylist(BaseFragment baseFragment, int listType) {
        if (MainActivity.user != null && MainActivity.user.getId() != null) {

            userPlayListsViewModel.getPlaylists(MainActivity.user.getId(), getContext(), listType);
            // Drops the observers added by earlier tab switches; without this, every switch would
            // stack another observer that rebuilds the same list.
            userPlayListsViewModel.mPlaybackData.removeObservers(this);

            // LiveData hands a newly added observer its latest value once this fragment is
            // started, so the list may first show whatever the shared view model already holds.
            userPlayListsViewModel.mPlaybackData.observe(this, new Observer<List<com.calretra.thundernote.model.playlists.Playlist>>() {
                @Override
                public void onChanged(@Nullable final List<com.calretra.thundernote.model.playlists.Playlist> playlist) {

                    // A new adapter is built on every emission; the list argument is marked
                    // nullable and is passed on unchecked.
                    PlaylistsAdapter adapter = new PlaylistsAdapter(playlist, 1, baseFragment, mListener);
                    mTracksPlaylistFragmentsBinding.list.setHasFixedSize(true);
                    mTracksPlaylistFragmentsBinding.list.setItemViewCacheSize(20);
                    mTracksPlaylistFragmentsBinding.list.setDrawingCacheEnabled(true);
                    mTracksPlaylistFragmentsBinding.list.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                    mTracksPlaylistFragmentsBinding.list.setAdapter(adapter);

                    // Online pane shown and offline pane hidden, so switching back from the
                    // offline tab restores the list.
                    mTracksPlaylistFragmentsBinding.onlineContent.setVisibility(View.VISIBLE);
                    mTracksPlaylistFragmentsBinding.offlineContent.setVisibility(View.GONE);

                }
            });
        }
    }

    /**
     * Makes every summary section visible and scrolls to the top, then requests offline data and
     * observes a map holding playlists, albums and a tracks playlist. Each section shows at most
     * five items, with its "more" button when more exist, or its empty view when there are none.
     */
    private void loadOfflineData(BaseFragment baseFragment, int listType) {

        mTracksPlaylistFragmentsBinding.containerPlaylists.setVisibility(View.VISIBLE);
        mTracksPlaylistFragmentsBinding.containerAlbums.setVisibility(View.VISIBLE);
        mTracksPlaylistFragmentsBinding.containerTracks.setVisibility(View.VISIBLE);

        mTracksPlaylistFragmentsBinding.summaryPlaylistHead.setVisibility(View.VISIBLE);
        mTracksPlaylistFragmentsBinding.summaryAlbumHead.setVisibility(View.VISIBLE);
        mTracksPlaylistFragmentsBinding.summaryTrackHead.setVisibility(View.VISIBLE);
        mTracksPlaylistFragmentsBinding.filterOptions.setVisibility(View.VISIBLE);
        mTracksPlaylistFragmentsBinding.toolbar.toolbar.setVisibility(View.VISIBLE);

        // Resets the scroll position so a refreshed summary opens at its first section.
        mTracksPlaylistFragmentsBinding.offlineContent.setScrollY(0);

        if (MainActivity.user != null && MainActivity.user.getId() != null) {
            userPlayListsViewModel.getOfflineData(MainActivity.user.getId(), getContext(), listType);
            userPlayListsViewModel.mOfflineData.removeObservers(this);

            userPlayListsViewModel.mOfflineData.observe(this, new Observer<Map<String, Object>>() {
                @Override
                public void onChanged(@Nullable final Map<String, Object> mObservableItems) {

                    if (mObservableItems != null) {
                        // Both buttons are hidden first so that a button shown by an earlier
                        // emission does not stay visible when the new list has five items or
                        // fewer.
                        mTracksPlaylistFragmentsBinding.morePlaylistsBtn.setVisibility(View.GONE);
                        mTracksPlaylistFragmentsBinding.moreAlbumsBtn.setVisibility(View.GONE);

                        // Map values are plain Objects, so each entry is cast unchecked to a list
                        // of playlists; a missing or empty entry takes the else branch and shows
                        // the empty view.
                        if (mObservableItems.get(UserPlayListViewModel.OFFLINE_PLAYLISTS) != null && ((List<com.calretra.thundernote.model.playlists.Playlist>) mObservableItems.get(UserPlayListViewModel.OFFLINE_PLAYLISTS)).size() > 0) {
                            List<com.calretra.thundernote.model.playlists.Playlist> playlists = (List<com.calretra.thundernote.model.playlists.Playlist>) mObservableItems.get(UserPlayListViewModel.OFFLINE_PLAYLISTS);
                            if(CollectionUtils.isNotEmpty(playlists)){
                                // Reverses a copy of the list held in the map, before trimming. For
                                // stored items a to g, the row shows g, f, e, d, c and the more
                                // button appears.
                                playlists = new ArrayList<>(playlists);
                                Collections.reverse(playlists);
                            }
                            // subList returns a view backed by the reversed copy, so the list held
                            // in the map stays unchanged.
                            if (playlists != null && playlists.size() > 5) {
                                playlists = playlists.subList(0, 5);
                                mTracksPlaylistFragmentsBinding.morePlaylistsBtn.setVisibility(View.VISIBLE);
                                mTracksPlaylistFragmentsBinding.morePlaylistsBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mListener.onListFragmentInteraction(null, UtilsConstants.SHOW_OFFLINE_PLAYLISTS_ACTION, null);
                                    }
                                });
                            }
                            // SMALL selects the item size that this adapter uses for the
                            // horizontal row.
                            PlayerlistsAdapter adapter = new PlayerlistsAdapter(playlists, baseFragment, PlayerlistsAdapter.SMALL, mListener);

                            // A fresh horizontal layout manager is set on every emission, which
                            // also replaces the one from the previous emission.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                            mTracksPlaylistFragmentsBinding.playlists.setLayoutManager(linearLayoutManager);
                            mTracksPlaylistFragmentsBinding.playlists.setHasFixedSize(true);
                            mTracksPlaylistFragmentsBinding.playlists.setItemViewCacheSize(20);
                            mTracksPlaylistFragmentsBinding.playlists.setDrawingCacheEnabled(true);
                            mTracksPlaylistFragmentsBinding.playlists.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                            mTracksPlaylistFragmentsBinding.playlists.setAdapter(adapter);
                            mTracksPlaylistFragmentsBinding.playlists.setVisibility(View.VISIBLE);
                            mTracksPlaylistFragmentsBinding.noPlaylists.setVisibility(View.GONE);

                        } else {
                            mTracksPlaylistFragmentsBinding.playlists.setVisibility(View.GONE);
                            mTracksPlaylistFragmentsBinding.noPlaylists.setVisibility(View.VISIBLE);
                        }


                        PlayerlistsAdapter adapter;
                        if (mObservableItems.get(UserPlayListViewModel.OFFLINE_ALBUMS) != null && ((List<com.calretra.thundernote.model.playlists.Playlist>) mObservableItems.get(UserPlayListViewModel.OFFLINE_ALBUMS)).size() > 0) {
                            List<com.calretra.thundernote.model.playlists.Playlist> albumsList = (List<com.calretra.thundernote.model.playlists.Playlist>) mObservableItems.get(UserPlayListViewModel.OFFLINE_ALBUMS);

                            // Albums are not reversed, unlike playlists, so the first five in
                            // stored order are shown. Here subList is a view over the map's own
                            // list, with no copy made.
                            if (albumsList != null && albumsList.size() > 5) {
                                albumsList = albumsList.subList(0, 5);
                                mTracksPlaylistFragmentsBinding.moreAlbumsBtn.setVisibility(View.VISIBLE);
                                mTracksPlaylistFragmentsBinding.moreAlbumsBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mListener.onListFragmentInteraction(null, UtilsConstants.SHOW_OFFLINE_ALBUMS_ACTION, null);
                                    }
                                });
                            }

                            adapter = new PlayerlistsAdapter(albumsList, baseFragment, PlayerlistsAdapter.SMALL, mListener);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                            mTracksPlaylistFragmentsBinding.albums.setLayoutManager(linearLayoutManager);
                            mTracksPlaylistFragmentsBinding.albums.setHasFixedSize(true);
                            mTracksPlaylistFragmentsBinding.albums.setItemViewCacheSize(20);
                            mTracksPlaylistFragmentsBinding.albums.setDrawingCacheEnabled(true);
                            mTracksPlaylistFragmentsBinding.albums.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                            mTracksPlaylistFragmentsBinding.albums.setAdapter(adapter);
                            mTracksPlaylistFragmentsBinding.albums.setVisibility(View.VISIBLE);
                            mTracksPlaylistFragmentsBinding.noAlbums.setVisibility(View.GONE);

                        } else {
                            mTracksPlaylistFragmentsBinding.albums.setVisibility(View.GONE);
                            mTracksPlaylistFragmentsBinding.noAlbums.setVisibility(View.VISIBLE);
                        }

                        // This entry is a single Playlist rather than a list; its tracks are
                        // looked up by id through PlaylistService, using SingleContext.context
                        // instead of this fragment's context.
                        if (mObservableItems.get(UserPlayListViewModel.OFFLINE_TRACKS) != null) {
                            com.calretra.thundernote.model.playlists.Playlist playlist = (com.calretra.thundernote.model.playlists.Playlist) mObservableItems.get(UserPlayListViewModel.OFFLINE_TRACKS);
                            if (playlist != null) {

                                // The lookup runs inside onChanged, which LiveData calls on the
                                // main thread. The raw List type means the elements are not
                                // type-checked here.
                                List tracks = PlaylistService.getPlaylistService().findTracks(playlist.getId(), SingleContext.context);
                                if (tracks != null && tracks.size() > 0) {
                                    // Cleared first for the same reason as the other two buttons,
                                    // which are hidden at the top of onChanged.
                                    mTracksPlaylistFragmentsBinding.moreTracksBtn.setVisibility(View.GONE);
                                    if (tracks != null && tracks.size() > 5) {
                                        tracks = tracks.subList(0, 5);
                                        mTracksPlaylistFragmentsBinding.moreTracksBtn.setVisibility(View.VISIBLE);
                                        mTracksPlaylistFragmentsBinding.moreTracksBtn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mListener.onListFragmentInteraction(null, UtilsConstants.SHOW_OFFLINE_TRACKS_ACTION, null);
                                            }
                                        });
                                    }

                                    // Each row is reserved 92 dp, converted with the system
                                    // display density. For example, at density 2.0 a row is 184
                                    // px, and five tracks give a minimum height of 920 px.
                                    int tmpContainerHeight = (int) (92 * Resources.getSystem().getDisplayMetrics().density);
                                    int finalCHeight = tracks.size() * tmpContainerHeight;

                                    com.calretra.thundernote.ui.playlist.TrackAdapter trackAdapter = new com.calretra.thundernote.ui.playlist.TrackAdapter(tracks, -1L, "", baseFragment, mListener, null);

                                    mTracksPlaylistFragmentsBinding.tracks.setHasFixedSize(true);
                                    mTracksPlaylistFragmentsBinding.tracks.setItemViewCacheSize(20);
                                    mTracksPlaylistFragmentsBinding.tracks.setDrawingCacheEnabled(true);
                                    mTracksPlaylistFragmentsBinding.tracks.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                                    // Nested scrolling is off and the minimum height covers every
                                    // row, so the rows take their full height inside the offline
                                    // content pane instead of scrolling on their own.
                                    mTracksPlaylistFragmentsBinding.tracks.setNestedScrollingEnabled(false);
                                    mTracksPlaylistFragmentsBinding.tracks.setMinimumHeight(finalCHeight);
                                    mTracksPlaylistFragmentsBinding.tracks.setAdapter(trackAdapter);

                                    mTracksPlaylistFragmentsBinding.tracks.setVisibility(View.VISIBLE);
                                    mTracksPlaylistFragmentsBinding.noTracks.setVisibility(View.GONE);
                                } else {
                                    // The tracks playlist exists but holds no tracks, so the empty
                                    // view replaces the list.
                                    mTracksPlaylistFragmentsBinding.moreTracksBtn.setVisibility(View.GONE);
                                    mTracksPlaylistFragmentsBinding.tracks.setVisibility(View.GONE);
                                    mTracksPlaylistFragmentsBinding.noTracks.setVisibility(View.VISIBLE);
                                }
                            } else {
                                mTracksPlaylistFragmentsBinding.tracks.setVisibility(View.GONE);
                                mTracksPlaylistFragmentsBinding.noTracks.setVisibility(View.VISIBLE);
                            }

                        } else {
                            mTracksPlaylistFragmentsBinding.tracks.setVisibility(View.GONE);
                            mTracksPlaylistFragmentsBinding.noTracks.setVisibility(View.VISIBLE);
                            mTracksPlaylistFragmentsBinding.moreTracksBtn.setVisibility(View.GONE);
                        }

                    }

                    // These two lines also run when the map is null. In that case the offline pane
                    // is shown with whatever the sections held before.
                    mTracksPlaylistFragmentsBinding.onlineContent.setVisibility(View.GONE);
                    mTracksPlaylistFragmentsBinding.offlineContent.setVisibility(View.VISIBLE);

                }
            });
        }
    }

    /**
     * Tabs 0, 1 and 2 load online lists of types 4, 6 and 7, and tab 3 loads offline type 8. Any
     * other index does nothing.
     */
    private void showData(int index) {
        if (index == 0) {
            loadUserPlaylist(this, 4);
        } else if (index == 1) {
            loadUserPlaylist(this, 6);
        } else if (index == 2) {
            loadUserPlaylist(this, 7);
        } else if (index == 3) {
            loadOfflineData(this, 8);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; otherwise attaching fails at once with a
        // RuntimeException.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the activity reference so the detached fragment no longer holds it.
        mListener = null;
    }

    private void initToolbar() {
        // A transparent background lets the content behind the toolbar show through.
        mTracksPlaylistFragmentsBinding.toolbar.toolbar.setBackground(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        // Each call adds a listener to the tabs of the current binding; since onCreateView
        // inflates a new binding each time, only one listener exists per tab bar.
        bidingListType();
    }

    private void bidingListType() {
        mTracksPlaylistFragmentsBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stored before loading so that a recreated view selects this tab again.
                selectedIndex = tab.getPosition();
                showData(selectedIndex);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    private void showFilterOptions() {
        // loadOfflineData makes the same view visible again, so the filter options show on every
        // tab.
        mTracksPlaylistFragmentsBinding.filterOptions.setVisibility(View.VISIBLE);
    }

    private void initContainer() {
        // Resources.getSystem() reports the full display height in pixels, not the window's
        // height; the round trip through Long leaves the value unchanged.
        int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
        Long lHeight = new Long(heightPixels);
        mTracksPlaylistFragmentsBinding.displayContainer.setMinimumHeight(lHeight.intValue());
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Calls the adapter's detach callback explicitly and then clears the adapter, so the old
        // list no longer refers to it once the view is torn down.
        if (mTracksPlaylistFragmentsBinding != null && mTracksPlaylistFragmentsBinding.list != null && mTracksPlaylistFragmentsBinding.list.getAdapter() != null) {
            mTracksPlaylistFragmentsBinding.list.getAdapter().onDetachedFromRecyclerView(mTracksPlaylistFragmentsBinding.list);
            mTracksPlaylistFragmentsBinding.list.setAdapter(null);
        }
    }

    /**
     * Nothing is reloaded here; data reaches the view only through the observers registered in
     * showData.
     */
    @Override public void onResume() {
        super.onResume();
    }
}
