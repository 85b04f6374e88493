/*
 * Shows the playlists found for a search term as a two-column grid, with a full-screen loading
 * view until results arrive. onCreateView inflates the binding, sizes the loading view and
 * container to the screen height, and sets up a transparent toolbar wired to the host's listener.
 * It then checks for a stored access token: without one it goes to login, otherwise
 * loadResultPlaylists asks a SearchPlaylistsViewModel for results and observes its playlistsData.
 * Each emission rebuilds the grid and swaps the loading view for the content. onDestroyView
 * removes that observer.
 */
package com.calretra.thundernote.ui.youtube;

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
import com.calretra.thundernote.ui.spotify.PlaylistAdapter;
import com.calretra.thundernote.ui.spotify.SpotifyBaseFragment;
import com.calretra.thundernote.viewmodel.spotify.SearchPlaylistsViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

import java.util.List;
import java.util.Map;

public class SearchFragment extends SpotifyBaseFragment {

    private OnListFragmentInteractionListener mListener;

    private static String TAG = SearchFragment.class.getName();

    private SearchPlaylistsViewModel searchPlaylistsViewModel;

    /**
     * Assigned in onCreateView; every other method reads it, so they may only run after the view
     * has been inflated.
     */
    FeaturePlaylistsFragmentBinding spotifyPlaylistsFragmentBinding;

    /**
     * Stores the term in the fragment arguments, so each instance keeps its own term, also when
     * it is recreated.
     */
    public static SearchFragment newInstance(String term) {
        final SearchFragment fragment = new SearchFragment();
        AppUtils.hideActionBar();
        final Bundle args = new Bundle();
        args.putString("term", term);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        spotifyPlaylistsFragmentBinding = DataBindingUtil.inflate(
                inflater, R.layout.feature_playlists_fragment, container, false);

        // Both sizing steps run before the token check, so the full-screen loading view is already
        // showing while results are fetched.
        initContainer();
        AppUtils.hideActionBar();
        initLoading();

        final ToolbarViewModel toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel.class);
        toolbarViewModel.renderToolbar(getResources().getString(R.string.playlists),0,null, this);

        // onAttach runs before onCreateView, so mListener is already set here.
        toolbarViewModel.setListener(mListener);

        spotifyPlaylistsFragmentBinding.toolbar.setToolbarViewModel(toolbarViewModel);

        initToolbar();

        final Map<?, ?> token = TokenManager.readAccessCode(getContext());

        // Only a stored access_token entry counts; without it the user is sent to login and no
        // search is started.
        if (token.get("access_token") == null) {
            this.goToLoginLogin();
        } else {
            loadResultPlaylists();
        }

        return spotifyPlaylistsFragmentBinding.getRoot();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host lacks the callback interface, because both the toolbar and the
        // list items report through it.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }


    private void initToolbar() {
        spotifyPlaylistsFragmentBinding.toolbar.toolbar.setBackground(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
    }


    private void initLoading() {
        // System display metrics give the full screen height in pixels, so the loading view fills
        // the screen while the data container stays hidden until finishedLoading.
        int heightInt = Resources.getSystem().getDisplayMetrics().heightPixels;
        ViewGroup.LayoutParams params = spotifyPlaylistsFragmentBinding.loadingData.getLayoutParams();
        params.height = heightInt;
        spotifyPlaylistsFragmentBinding.loadingData.setLayoutParams(params);
        spotifyPlaylistsFragmentBinding.loadingData.setVisibility(View.VISIBLE);
        spotifyPlaylistsFragmentBinding.dataContainer.setVisibility(View.GONE);
    }



    public void renderList(List<Playlist> data){
        // A new layout manager and adapter are built on every call, so each result replaces the
        // list instead of adding to it; the span count of 2 is also passed to PlaylistAdapter.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        spotifyPlaylistsFragmentBinding.list.setLayoutManager(gridLayoutManager);

        final PlaylistAdapter playlistAdapter = new PlaylistAdapter(data,
                2, false, getContext(), this.mListener);
        spotifyPlaylistsFragmentBinding.list.setAdapter(playlistAdapter);
    }


    public void loadResultPlaylists() {

        final String token = TokenManager.readAccessToken(getContext());

        // loadData also comes through here, so the token is checked again on each reload.
        if (token == null) {
            getTokenClicked();
            return;
        }

        searchPlaylistsViewModel = ViewModelProviders.of(this).get(SearchPlaylistsViewModel.class);
        searchPlaylistsViewModel.searchPlaylists(token, getArguments().getString("term"), 0, 20);
        // The fragment is the lifecycle owner; the emitted value is ignored and the list is read
        // from getPlaylists(), after which the loading view is swapped for the results.
        searchPlaylistsViewModel.playlistsData.observe(this, new Observer<FeaturePlaylists>() {
            @Override
            public void onChanged(final FeaturePlaylists featurePlaylists) {
                SearchFragment.this.renderList(searchPlaylistsViewModel.getPlaylists());
                SearchFragment.this.finishedLoading();
            }
        });
    }


    @Override
    public void finishedLoading() {
        spotifyPlaylistsFragmentBinding.loadingData.setVisibility(View.GONE);
        spotifyPlaylistsFragmentBinding.dataContainer.setVisibility(View.VISIBLE);
    }



    @Override
    public void loadData() {
        loadResultPlaylists();
    }


    private void initContainer() {
        // A minimum height equal to the screen keeps the container full height even when only a
        // few results are shown.
        int heightInt = Resources.getSystem().getDisplayMetrics().heightPixels;
        spotifyPlaylistsFragmentBinding.displayContainer.setMinimumHeight(heightInt);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view model is only created once a search has been started
        if (searchPlaylistsViewModel != null) {
            // The observer is bound to the fragment, not to its view, so removing it here keeps a
            // recreated view from getting a second observer on top of the old one.
            searchPlaylistsViewModel.playlistsData.removeObservers(this);
        }
    }

}
