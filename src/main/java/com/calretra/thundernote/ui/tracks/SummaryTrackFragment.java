/*
 * Runs a track search for the query stored in the fragment's arguments and shows the matching
 * tracks in a list, or a no-results view when nothing comes back. newInstance stores the query
 * under "track", and onCreateView inflates the binding and starts searchTrack on an RxJava io
 * thread. searchTrack asks the view model for tracks, then posts setArtists to the main looper,
 * and setArtists observes tracksData and builds a fresh adapter for each result. The host activity
 * must implement OnListFragmentInteractionListener, and that listener is passed to every adapter.
 * onDestroyView removes the observers and the adapter's listeners.
 */
package com.calretra.thundernote.ui.tracks;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.databinding.SearchTrackSummaryFragmentBinding;
import com.calretra.thundernote.model.tracks.search.Track;
import com.calretra.thundernote.model.tracks.search.TracksResult;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.viewmodel.track.TrackMainSearchViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

/**
 * Shows the track search results for a query.
 */
public class SummaryTrackFragment extends com.calretra.thundernote.ui.BaseFragment {

    private final static String TAG = SummaryTrackFragment.class.getName();

    /**
     * Set in onCreateView and read later by the observer callback and by onDestroyView.
     */
    private SearchTrackSummaryFragmentBinding searchTrackSummaryFragmentBinding;
    private OnListFragmentInteractionListener mListener;
    /**
     * Stays null until searchTrack runs on the io thread, which is why onDestroyView checks it
     * first.
     */
    private TrackMainSearchViewModel trackPreviewTracksViewModel;

    private Context mContext;

    /**
     * The action bar is set up here from the query, before the fragment is attached to anything.
     */
    public static SummaryTrackFragment newInstance(final String track) {
        SummaryTrackFragment fragment = new SummaryTrackFragment();
        AppUtils.setActionBar(track, false, true, true, true, 0);
        Bundle args = new Bundle();
        // This key must match the one searchTrack reads back; a fragment built without newInstance
        // has no arguments, and that read then throws.
        args.putString("track", track);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getContext();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        searchTrackSummaryFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.search_track_summary_fragment, container, false);
        CompositeDisposable disposable = new CompositeDisposable();
        // fromCallable emits the callable's return value, so a dummy false is returned just to
        // give the chain one item after searchTrack finishes.
        disposable.add(Observable.fromCallable(()-> {
            searchTrack();
            return false;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    // The composite is local, so it is disposed here once the single value has
                    // reached the main thread.
                    disposable.dispose();
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(@NonNull Throwable throwable) {
                        // Any exception from searchTrack, for example missing arguments, ends up
                        // here and is only logged.
                        Log.e(TAG, throwable.getMessage(), throwable);
                    }
                })
        );

        // The root is returned at once, and the list is filled in later by the observer when
        // results arrive.
        return searchTrackSummaryFragmentBinding.getRoot();
    }

    private void searchTrack() {
        trackPreviewTracksViewModel = ViewModelProviders.of(this).get(TrackMainSearchViewModel.class);
        // The query string comes from the arguments, and 40 is passed as the second argument of
        // the view-model call.
        trackPreviewTracksViewModel.getTracks(getArguments().getString("track"), 40);
        PlaybackQueue.setShuffleActive(false);
        // Inside the anonymous Runnable, this would mean the Runnable, so the fragment reference
        // is captured here.
        SummaryTrackFragment baseFragment = this;
        // Observing is posted to the main looper because lifecycle observers are registered on the
        // main thread, while this method runs on the io thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    setArtists(baseFragment);
                } catch (Exception e) {
                    Log.e(TAG, "fail to set observer", e);
                }
            }
        });
    }

    /**
     * Observes the search results and fills the track list
     */
    private void setArtists(final BaseFragment baseFragment) {
        // For objects that are not strings, collections, maps or arrays, ObjectUtils.isNotEmpty is
        // a null check, so if either object is null no observer is added and the layout's default
        // visibility stays.
        if (ObjectUtils.isNotEmpty(trackPreviewTracksViewModel) && ObjectUtils.isNotEmpty(trackPreviewTracksViewModel.tracksData)) {
            // The fragment is the lifecycle owner, so updates arrive only while it is active, and
            // each emission replaces the adapter.
            trackPreviewTracksViewModel.tracksData.observe(this, new Observer<TracksResult>() {
                @Override
                public void onChanged(final TracksResult trackResult) {
                    // Every level is null-checked except the track list itself, and an empty list
                    // takes the no-results branch.
                    if (trackResult != null && trackResult.getResults() != null &&
                            trackResult.getResults().getTrackmatches() != null &&
                            trackResult.getResults().getTrackmatches().getTrack().size() > 0) {
                        searchTrackSummaryFragmentBinding.tracks.setVisibility(View.VISIBLE);
                        searchTrackSummaryFragmentBinding.noResults.setVisibility(View.GONE);
                        List<Track> track = trackResult.getResults().getTrackmatches().getTrack();
                        SearchSummaryTrackAdapter mAdapter = new SearchSummaryTrackAdapter(track, baseFragment, mListener);
                        searchTrackSummaryFragmentBinding.tracks.setAdapter(mAdapter);
                        try {
                            // Each row is counted as 96 dp converted to pixels; at density 2.0
                            // that is 192 px, so 10 tracks give a minimum height of 1920 px.
                            int rowHeight = (int) (96 * Resources.getSystem().getDisplayMetrics().density);
                            searchTrackSummaryFragmentBinding.tracks.setMinimumHeight(rowHeight * track.size());
                        } catch (Exception e) {
                            Log.d(TAG, "fail to get display metrics ", e);
                        }
                    } else {
                        searchTrackSummaryFragmentBinding.tracks.setVisibility(View.GONE);
                        searchTrackSummaryFragmentBinding.noResults.setVisibility(View.VISIBLE);
                    }
                }
            });
        }


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws when the host does not implement the listener, so mListener is never null after a
        // successful attach.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleanup runs only if searchTrack got as far as creating the view model.
        if (trackPreviewTracksViewModel != null) {
            if (trackPreviewTracksViewModel.tracksData != null) {
                // Removing the observers stops later emissions from touching a binding whose view
                // has been destroyed.
                trackPreviewTracksViewModel.tracksData.removeObservers(this);
            }
            if (searchTrackSummaryFragmentBinding.tracks != null && searchTrackSummaryFragmentBinding.tracks.getAdapter() != null) {
                // The cast relies on setArtists being the only code that sets an adapter on this
                // list.
                searchTrackSummaryFragmentBinding.tracks.getAdapter().onDetachedFromRecyclerView(searchTrackSummaryFragmentBinding.tracks);
                ((SearchSummaryTrackAdapter) searchTrackSummaryFragmentBinding.tracks.getAdapter()).removeListeners();
            }
        }

    }
}
