/*
 * Shows a two-column grid of playlists found for a search term, behind a full-screen loading view
 * that is swapped out once results arrive. onCreateView reads the term, inflates the binding,
 * sizes the loading and container views to the device height and sets up a toolbar whose
 * background follows the scroll. It then either schedules the login screen, when no access code is
 * stored, or starts the search. loadResultPlaylists asks SearchPlaylistsViewModel for results and
 * observes playlistsData; each change rebuilds the adapter and swaps the loading view for the
 * list. The binding field is shared by every view method, so they rely on onCreateView having run
 * first.
 */
package com.calretra.thundernote.ui.spotify;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.databinding.FeaturePlaylistsFragmentBinding;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.spotify.FeaturePlaylists;
import com.calretra.thundernote.spotify.TokenManager;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.viewmodel.spotify.SearchPlaylistsViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

import java.util.List;
import java.util.Map;

public class SearchPlaylistsFragment extends SpotifyBaseFragment {

    private static String TAG = SearchPlaylistsFragment.class.getName();
    private static final String ARG_TERM = "term";
    /**
     * Read from the fragment arguments, so each instance keeps its own term, also after restore.
     */
    private String mTerm;
    /**
     * Set in onAttach, which runs before onCreateView, then handed to the toolbar view model and
     * to each new PlaylistAdapter.
     */
    private OnListFragmentInteractionListener mListener;
    /**
     * Stays null until loadResultPlaylists finds a web token, which is why onDestroyView checks it
     * before removing observers.
     */
    private SearchPlaylistsViewModel searchPlaylistsViewModel;
    /**
     * Assigned in onCreateView and read by every view helper, so those helpers must not run before
     * it is set.
     */
    FeaturePlaylistsFragmentBinding spotifyPlaylistsFragmentBinding;


    /**
     * Stores the search term in the fragment arguments and hides the action bar before the view exists.
     */
    public static SearchPlaylistsFragment newInstance(String term) {
        SearchPlaylistsFragment fragment = new SearchPlaylistsFragment();
        AppUtils.hideActionBar();
        Bundle args = new Bundle();
        args.putString(ARG_TERM, term);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; the term
     * survives through the arguments bundle instead.
     */
    public SearchPlaylistsFragment() {
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments mTerm stays null and is passed to the search as it is.
        if (getArguments() != null) {
            mTerm = getArguments().getString(ARG_TERM);
        }
        spotifyPlaylistsFragmentBinding = DataBindingUtil.inflate(inflater,
                R.layout.feature_playlists_fragment, container, false);
        // initLoading shows loadingData and hides dataContainer, so the list stays hidden until
        // finishedLoading runs.
        initContainer();
        AppUtils.hideActionBar();
        initLoading();

        ToolbarViewModel toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel.class);
        toolbarViewModel.renderToolbar (
                getResources().getString(R.string.playlists),
                0,
                null,
                this);
        // Safe to read here because onAttach has already assigned the listener or thrown.
        toolbarViewModel.setListener(mListener);
        toolbarViewModel.hideSearch();
        spotifyPlaylistsFragmentBinding.toolbar.setToolbarViewModel(toolbarViewModel);
        // Runs after the toolbar binding is set, so the toolbar view exists when its background
        // and scroll listener are installed.
        initToolbar();

        Map<String, Object> creds = TokenManager.readAccessCode(getContext());
        String accessCode = (String)creds.get("access_token");
        // With no stored access token, goToLoginLogin shows the Spotify home and its login after a
        // delay; otherwise the search starts, and it may first have to fetch a web token.
        if (accessCode == null) {
            goToLoginLogin();
        } else {
            loadResultPlaylists();
        }

        return spotifyPlaylistsFragmentBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host makes attaching fail at
        // once with a RuntimeException.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }


    private void initToolbar() {
        // Starts fully transparent, matching the band used while scrollY is below 44.
        spotifyPlaylistsFragmentBinding.toolbar.toolbar.setBackground(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        mToolbarEffectBinding();
    }


    public void mToolbarEffectBinding()
    {

        if (spotifyPlaylistsFragmentBinding != null)
            spotifyPlaylistsFragmentBinding.nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (spotifyPlaylistsFragmentBinding == null) {
                        return;
                    }
                    // Bands are 40 pixels wide from 44 upward: for scrollY 100, the checks for 44
                    // and 84 fail and the check for 124 passes, so toolbar_transparent2 is used;
                    // 244 or more always gives toolbar_transparent6.
                    if (scrollY < 44) {
                        spotifyPlaylistsFragmentBinding.toolbar.toolbar.setBackgroundResource(android.R.color.transparent);

                    } else if (scrollY < 84) {
                        spotifyPlaylistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent1);

                    } else if (scrollY < 124) {
                        spotifyPlaylistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent2);

                    } else if (scrollY < 164) {
                        spotifyPlaylistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent3);

                    } else if (scrollY < 204) {
                        spotifyPlaylistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent4);

                    } else if (scrollY < 244) {
                        spotifyPlaylistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent5);

                    } else  {
                        spotifyPlaylistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent6);

                    }
                }
            });
    }

    private void initLoading() {
        // Uses the whole screen height in pixels from the system metrics, not the height of the
        // fragment's container.
        int mDeviceHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        ViewGroup.LayoutParams layoutParams = spotifyPlaylistsFragmentBinding.loadingData.getLayoutParams();
        // Makes the loading view one screen tall so it fills the space while dataContainer is
        // GONE.
        layoutParams.height = mDeviceHeight;
        spotifyPlaylistsFragmentBinding.loadingData.setLayoutParams(layoutParams);
        spotifyPlaylistsFragmentBinding.loadingData.setVisibility(View.VISIBLE);
        spotifyPlaylistsFragmentBinding.dataContainer.setVisibility(View.GONE);
    }

    public void renderList(List<Playlist> playlists) {

        // The column count here and the 2 passed to the adapter are kept the same.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        spotifyPlaylistsFragmentBinding.list.setLayoutManager(gridLayoutManager);
        // Each call builds a new adapter over the given list and replaces the previous one.
        PlaylistAdapter playlistAdapter = new PlaylistAdapter(playlists, 2, false, getContext(), mListener);
        spotifyPlaylistsFragmentBinding.list.setAdapter(playlistAdapter);
    }

    public void loadResultPlaylists() {
        // This web token is separate from the access code checked in onCreateView. Without it,
        // getTokenClicked runs the token flow, which calls loadData after a token is saved, and
        // loadData comes back here.
        String acessTokenWeb = TokenManager.readAccessToken(getContext());
        if (acessTokenWeb == null) {
            getTokenClicked();
        } else {
            // ViewModelProviders.of(this) returns the same instance for this fragment on repeated
            // calls, so a reload reuses the existing view model.
            searchPlaylistsViewModel =  ViewModelProviders.of(this).get(SearchPlaylistsViewModel.class);
            searchPlaylistsViewModel.searchPlaylists(acessTokenWeb, mTerm, 0, 20);
            // The fragment is the lifecycle owner, so updates arrive only while it is active, and
            // onDestroyView removes every observer added here.
            searchPlaylistsViewModel.playlistsData.observe(this, new Observer<FeaturePlaylists>() {
                @Override
                public void onChanged(FeaturePlaylists searchResponse) {
                    // The list is read from the view model through getPlaylists, not from the
                    // emitted object.
                    List<Playlist> playlists = searchPlaylistsViewModel.getPlaylists();
                    SearchPlaylistsFragment.this.renderList(playlists);
                    finishedLoading();
                }
            });
        }
    }

    /**
     * Reverses initLoading: hides the loading view and shows the data container.
     */
    public void finishedLoading() {
        spotifyPlaylistsFragmentBinding.loadingData.setVisibility(View.GONE);
        spotifyPlaylistsFragmentBinding.dataContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Overrides the base hook that the token flows call after saving a token, so a finished login
     * reruns the search.
     */
    public void loadData() {
        loadResultPlaylists();
    }

    private void initContainer() {
        int mDeviceHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        // Keeps the container at least one screen tall, using the same system height as
        // initLoading.
        spotifyPlaylistsFragmentBinding.displayContainer.setMinimumHeight(mDeviceHeight);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Observers were added with this fragment as owner, so removeObservers(this) drops all of
        // them.
        if (this.searchPlaylistsViewModel != null && this.searchPlaylistsViewModel.playlistsData != null) {
            this.searchPlaylistsViewModel.playlistsData.removeObservers(this);
        }
        if (this.spotifyPlaylistsFragmentBinding != null &&
                this.spotifyPlaylistsFragmentBinding.list != null &&
                this.spotifyPlaylistsFragmentBinding.list.getAdapter() != null) {
            // Calls the adapter's detach callback by hand, then clears the adapter so the list
            // stops holding it and the listener and context it was given.
            this.spotifyPlaylistsFragmentBinding.list.getAdapter().onDetachedFromRecyclerView(spotifyPlaylistsFragmentBinding.list);
            this.spotifyPlaylistsFragmentBinding.list.setAdapter(null);
        }
    }
}
