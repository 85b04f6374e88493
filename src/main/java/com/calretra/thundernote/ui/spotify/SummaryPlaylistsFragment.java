/*
 * Shows Spotify playlists matching a search term passed in the arguments. onCreateView schedules a
 * callable on the io scheduler whose only work is to post setPlaylists back to the main thread.
 * setPlaylists hides the results container when the stored access code has no access_token.
 * Otherwise loadResultSearch reads the access token, asks the fragment-scoped view model to
 * search, and observes playlistsData to fill a PlaylistAdapter or hide the container. loadData
 * reruns the search, and onDestroyView removes the observers.
 */
package com.calretra.thundernote.ui.spotify;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.calretra.thundernote.R;
import com.calretra.thundernote.databinding.SearchPlaylistsSummaryFragmentBinding;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.spotify.FeaturePlaylists;
import com.calretra.thundernote.spotify.TokenManager;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.viewmodel.spotify.SearchPlaylistsViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SummaryPlaylistsFragment extends SpotifyBaseFragment {

    /**
     * Log tag for errors from the background callable and from the posted runnable.
     */
    private static final String TAG = SummaryPlaylistsFragment.class.getName();

    private SearchPlaylistsViewModel searchPlaylistsViewModel;

    private Context mContext;

    private static final String ARG_TERM = "term";

    /**
     * Per instance, and kept in the arguments bundle so it survives recreation.
     */
    private String mTerm;

    private SearchPlaylistsSummaryFragmentBinding searchPlaylistsSummaryFragmentBinding;

    private OnListFragmentInteractionListener mListener;

    public static SummaryPlaylistsFragment newInstance(String term) {
        SummaryPlaylistsFragment fragment = new SummaryPlaylistsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TERM, term);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (getArguments() != null) {
            // Read on each view creation, so a recreated fragment searches the same term again.
            mTerm = getArguments().getString(ARG_TERM);
        }

        searchPlaylistsSummaryFragmentBinding = DataBindingUtil.inflate(inflater,
                R.layout.search_playlists_summary_fragment, container, false);

        // Disposed from the success consumer once the callable finishes; the error consumer only
        // logs.
        CompositeDisposable disposable = new CompositeDisposable();

        disposable.add(Observable.fromCallable(() -> {
            // Returns false only because fromCallable needs a value; the consumer ignores it.
            searchPlaylist();
            return false;
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(
                        ignored -> disposable.dispose(),
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                Log.e(TAG, throwable.getMessage(), throwable);
                            }
                        }
                )
        );


        return searchPlaylistsSummaryFragmentBinding.getRoot();
    }

    /**
     * Only posts to the main looper, so setPlaylists, which touches views and the view model, runs
     * on the main thread. Its exceptions are logged there instead of reaching the Rx error
     * consumer.
     */
    private void searchPlaylist() {

        // Post of a runnable content in MessageQueue
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    setPlaylists();
                } catch (Exception e) {
                    Log.e(TAG, "fail to set observer", e);
                }
            }
        });

    }

    private void setPlaylists() {
        // Reads access_token from the stored access-code map; a missing entry hides the results
        // container without searching.
        String token = (String) TokenManager.readAccessCode(getContext()).get("access_token");


        if (token == null) {
            searchPlaylistsSummaryFragmentBinding.searchContainer.setVisibility(View.GONE);
        } else {
            loadResultSearch();
        }
    }

    private void loadResultSearch() {
        // Reads the token again through readAccessToken; a null value sends the user to login
        // instead of searching.
        String token = TokenManager.readAccessToken(this.getContext());

        if (token == null) {
            goToLoginLogin();
            return;
        }

        // Scoped to this fragment, so repeated calls reuse one view model.
        searchPlaylistsViewModel = ViewModelProviders.of(this).get(SearchPlaylistsViewModel.class);

        // Searches for mTerm, passing 0 and 40 as the last two arguments.
        searchPlaylistsViewModel.searchPlaylists(token, mTerm,
                0, 40);

        searchPlaylistsViewModel.playlistsData.observe(this, new Observer<FeaturePlaylists>() {
            @Override
            public void onChanged(@Nullable final FeaturePlaylists tracks) {

                // Takes the list from the view model's getPlaylists instead of the emitted
                // FeaturePlaylists value.
                List<Playlist> playlists =
                        searchPlaylistsViewModel.getPlaylists();

                // Mostramos los datos o lo quitamos si no hay resultados
                if (playlists != null && playlists.size() > 0) {
                    searchPlaylistsSummaryFragmentBinding.searchContainer.setVisibility(View.VISIBLE);
                    PlaylistAdapter mAdapter = new PlaylistAdapter(
                            playlists, 1, false, getContext(), mListener);
                    searchPlaylistsSummaryFragmentBinding.playlists.setAdapter(mAdapter);
                } else {
                    searchPlaylistsSummaryFragmentBinding.searchContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Removes every observer registered with this fragment as owner, if a search ever ran.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (searchPlaylistsViewModel != null
                && searchPlaylistsViewModel.playlistsData != null) {
            searchPlaylistsViewModel.playlistsData.removeObservers(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnListFragmentInteractionListener, which is passed on to the
        // adapter; any other host throws.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs the search again without the access-code check that setPlaylists does.
     */
    @Override
    public void loadData() {
        loadResultSearch();
    }
}
