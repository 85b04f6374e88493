/*
 * Shows the search results for one term in a list and keeps the row of the playing track marked.
 * newInstance puts the term and column count in the arguments, and onCreate reads them back.
 * onCreateView starts the search through TracksViewModel, sets up the toolbar, and builds a new
 * SearchTrackAdapter each time the tracks LiveData emits. When the playback queue reports a new
 * current track, a delayed callback runs updateAdapter. It clears the flags on the old row, flags
 * the row whose artist and name match, and posts notifyItemChanged for both. onDestroyView removes
 * the observers and tears the adapter down.
 */
package com.calretra.thundernote.ui.tracks;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.databinding.TracksFragmentsBinding;
import com.calretra.thundernote.model.tracks.search.Track;
import com.calretra.thundernote.player.ChangeCurrentListener;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;
import com.calretra.thundernote.viewmodel.track.TracksViewModel;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class TracksSearchFragment extends BaseFragment {

    /**
     * Tag for the log lines written when a delayed item refresh fails in updateAdapter.
     */
    private static final String TAG = TracksSearchFragment.class.getName();

    private static final String ARG_COLUMN_COUNT = "column-count";
    private static final String ARG_TERM = "term";
    /**
     * Stays 1 when the fragment has no arguments.
     */
    private int mColumnCount = 1;
    /**
     * Set in onAttach and cleared in onDetach; passed to the toolbar view model and to every
     * adapter built in onChanged.
     */
    private OnListFragmentInteractionListener mListener;
    private List<Track> tracks;

    /**
     * Replaced on every onCreateView, so the callbacks below always read the binding of the latest
     * view.
     */
    private TracksFragmentsBinding mTracksFragmentsBinding;
    // **************************
    // view model
    // **************************
    private TracksViewModel tracksViewModel;
    /**
     * Per instance, kept in the arguments bundle by newInstance and read back in onCreate.
     */
    private String mTerm;

    /**
     * Sets the action bar title to the term as a side effect at creation time, before the fragment
     * is attached. The column count and the term travel in the arguments.
     */
    public static TracksSearchFragment newInstance(String term, int columnCount) {
        TracksSearchFragment fragment = new TracksSearchFragment();
        Bundle args = new Bundle();
        // Read back under the same key in onCreate, which is how the value survives the fragment
        // being recreated.
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        AppUtils.setActionBar(term, false, true, true,
                true, 0);
        args.putString(ARG_TERM, term);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mTerm stays null, and onCreateView still starts a search with that
        // null term.
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
            mTerm = getArguments().getString(ARG_TERM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mTracksFragmentsBinding = DataBindingUtil.inflate(inflater, R.layout.tracks_fragments,
                container, false);
        initContainer();

        // **********************
        // init view model
        // **********************
        tracksViewModel = ViewModelProviders.of(this).get(TracksViewModel.class);
        // The search runs again every time the view is created, with this instance's term.
        tracksViewModel.geSearchTracks(mTerm);

        // The toolbar inside the layout shows the tracks string, while newInstance set the action
        // bar title to the term.
        ToolbarViewModel toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel.class);
        toolbarViewModel.renderToolbar(getResources().getString(R.string.tracks), 0, null, this);
        mTracksFragmentsBinding.toolbar.setToolbarViewModel(toolbarViewModel);
        toolbarViewModel.hideSearch();
        toolbarViewModel.setListener(mListener);

        // Tells RecyclerView that item changes never resize the list, so notifyItemChanged avoids
        // a full relayout; up to 8 off-screen rows are kept without rebinding.
        mTracksFragmentsBinding.list.setHasFixedSize(true);
        mTracksFragmentsBinding.list.setItemViewCacheSize(8);
        mTracksFragmentsBinding.list.setDrawingCacheEnabled(true);
        mTracksFragmentsBinding.list.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Adds the scroll listener that fades the toolbar background in as the list scrolls.
        initToolbar();
        // Shuffle is turned off each time this view is created.
        PlaybackQueue.setShuffleActive(false);

        // Captured because inside the anonymous Observer, this refers to the Observer and not the
        // fragment.
        final BaseFragment baseFragment = this;
        // Observed with the activity as lifecycle owner, so the observer outlives this view unless
        // onDestroyView removes it; each emission swaps in a whole new adapter rather than
        // updating the old one.
        tracksViewModel.tracks.observe(getActivity(), new Observer<List<Track>>() {
            @Override
            public void onChanged(List<Track> tracks) {
                SearchTrackAdapter adapter = new SearchTrackAdapter(tracks, -1L, null, baseFragment, mListener);
                mTracksFragmentsBinding.list.setAdapter(adapter);
            }
        });

        initListerPlaybackQueue();
        return mTracksFragmentsBinding.getRoot();
    }


    /**
     * The queue listener waits 1000 ms before touching the list. new Handler() binds to the looper
     * of the thread that calls change, so that thread must have one.
     */
    private void initListerPlaybackQueue() {
        PlaybackQueue.setChangeCurrentListener(new ChangeCurrentListener() {
            @Override
            public void change(final com.calretra.thundernote.youtube.Track track) {

                if (mTracksFragmentsBinding.list != null && mTracksFragmentsBinding.list.getAdapter() != null) {

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again after the delay, because onDestroyView may have set
                            // the adapter to null in the meantime.
                            if (mTracksFragmentsBinding.list.getAdapter() != null) {
                                updateAdapter(50, track, true);
                            }
                        }
                    }, 1000);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host activity does not implement the listener, rather than failing
        // later when a row or toolbar uses it.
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
        // Dropped so the fragment keeps no reference to the activity after detaching.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the same activity owner as observe(). Without this, each recreated view would add
        // another observer that still sets adapters.
        tracksViewModel.tracks.removeObservers(getActivity());
        if (mTracksFragmentsBinding.list != null && mTracksFragmentsBinding.list.getAdapter() != null) {
            ((SearchTrackAdapter) mTracksFragmentsBinding.list.getAdapter()).getDisposables().clear();
            mTracksFragmentsBinding.list.getAdapter().onDetachedFromRecyclerView(mTracksFragmentsBinding.list);
            mTracksFragmentsBinding.list.setAdapter(null);
        }
    }

    private void initContainer() {
    }

    private void initToolbar() {
        mToolbarEffectBinding();
    }


    /**
     * Maps scrollY to a toolbar background: below 44 it is transparent, each further 40-pixel band
     * moves to the next toolbar_transparent color, and 244 or more uses toolbar_transparent6. For
     * example, scrollY 100 fails the 44 and 84 checks and stops at 124, giving
     * toolbar_transparent2.
     */
    public void mToolbarEffectBinding() {
        if (mTracksFragmentsBinding != null) {
            mTracksFragmentsBinding.nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (mTracksFragmentsBinding != null) {
                        if (scrollY < 44) {
                            mTracksFragmentsBinding.toolbar.toolbar.setBackgroundResource(android.R.color.transparent);
                        } else if (scrollY < 84) {
                            mTracksFragmentsBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent1);
                        } else if (scrollY < 124) {
                            mTracksFragmentsBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent2);
                        } else if (scrollY < 164) {
                            mTracksFragmentsBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent3);
                        } else if (scrollY < 204) {
                            mTracksFragmentsBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent4);
                        } else if (scrollY < 244) {
                            mTracksFragmentsBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent5);
                        } else {
                            mTracksFragmentsBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent6);
                        }
                    }
                }
            });
        }
    }

    /**
     * Runs only when a list with items exists and the track has both a name and an artist. delay
     * sets when the row refreshes are posted.
     */
    private void updateAdapter(final int delay, final com.calretra.thundernote.youtube.Track track, boolean isPlay) {
        if (mTracksFragmentsBinding != null &&
                mTracksFragmentsBinding.list != null &&
                mTracksFragmentsBinding.list.getAdapter() != null &&
                tracksViewModel != null &&
                tracksViewModel.tracks != null &&
                CollectionUtils.isNotEmpty(tracksViewModel.tracks.getValue()) &&
                StringUtils.isNotEmpty(track.getName()) &&
                StringUtils.isNotEmpty(track.getArtist()))
        {

            // The old position is looked up and its flags cleared first; the new lookup then flags
            // the matched track as playing.
            final List<Track> items = ((SearchTrackAdapter) mTracksFragmentsBinding.list.getAdapter()).getItems();
            // The scan runs over the adapter's items, while findPositionNewTrack scans the view
            // model list. Both results are used as adapter positions, so the two lists must be in
            // the same order.
            final int positionOldSelectedTrack = findPositionOldSelectedTrack(items);
            if (positionOldSelectedTrack >= 0) {
                items.get(positionOldSelectedTrack).setPlaying(false);
                items.get(positionOldSelectedTrack).setPlayingMark(false);
            }
            // The lookup also sets both playing flags on the matched track.
            final int positionActualSelected = findPositionNewTrack(track.getArtist(), track.getName());

            // With no match, or with the fragment detached from its activity, only the old row is
            // redrawn, so it loses its mark.
            if (positionActualSelected == -1 || getActivity() == null) {
                if (positionOldSelectedTrack >= 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                sendNotifyItemChange(positionOldSelectedTrack, delay);
                            } catch (Exception e) {
                                AppUtils.dLog(TAG, "fail to update adapter item");
                            }
                        }
                    }, 0);
                }

            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        try {
                            // The old row refreshes after delay and the new one 50 ms later. With
                            // the caller's delay of 50, they refresh at 50 ms and 100 ms.
                            sendNotifyItemChange(positionOldSelectedTrack, delay + 0);
                            sendNotifyItemChange(positionActualSelected, delay + 50);
                        } catch (Exception e) {
                            AppUtils.dLog(TAG, "fail to update adapter item");
                        }
                    }
                }, 0);

            }
        }

    }


    /**
     * Returns the index of the first item flagged as playing or playing-marked in the given list,
     * or -1. It returns -1 when nothing is flagged or when the view model's list is empty or null.
     */
    private int findPositionOldSelectedTrack(List<Track> tracks) {
        int i = 0;
        if (tracksViewModel != null &&
                tracksViewModel.tracks != null &&
                CollectionUtils.isNotEmpty(tracksViewModel.tracks.getValue())) {

            if (tracksViewModel.tracks.getValue() != null && tracksViewModel.tracks.getValue().size() > 0) {
                for (Track track : tracks) {
                    if (track != null && (track.isPlaying() || track.isPlayingMark())) {
                        return i;
                    }
                    i++;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the index of the first view model track whose artist and name both equal the
     * selection ignoring case, for example "Artist"/"Song" matches "ARTIST"/"song". It sets that
     * track's flags and returns -1 when nothing matches. The counter advances for skipped items
     * too, so the result stays an index into the whole list.
     */
    private int findPositionNewTrack(String artistSelected, String nameSelected) {
        int position = 0;
        if (tracksViewModel != null &&
                tracksViewModel.tracks != null &&
                CollectionUtils.isNotEmpty(tracksViewModel.tracks.getValue())) {

            if (CollectionUtils.isNotEmpty(tracksViewModel.tracks.getValue())) {
                for (Track track : tracksViewModel.tracks.getValue()) {
                    if (StringUtils.isNotEmpty(artistSelected) &&
                            StringUtils.isNotEmpty(nameSelected) &&
                            StringUtils.isNotEmpty(track.getArtist()) &&
                            StringUtils.isNotEmpty(track.getName()) &&
                            track.getArtist().toLowerCase().equals(artistSelected.toLowerCase()) &&
                            track.getName().toLowerCase().equals(nameSelected.toLowerCase())) {

                        track.setPlaying(true);
                        track.setPlayingMark(true);

                        return position;
                    }
                    position++;
                }
            }
        }
        return -1;
    }

    /**
     * Posts the change after delay ms and checks the binding again when it runs. Removing the item
     * animator stops the default change animation for this list from then on.
     */
    private void sendNotifyItemChange(final int position, int delay) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (mTracksFragmentsBinding != null && mTracksFragmentsBinding.list.getAdapter() != null) {
                    mTracksFragmentsBinding.list.setItemAnimator(null);
                    mTracksFragmentsBinding.list.getAdapter().notifyItemChanged(position);
                }
            }
        }, delay);
    }


    private void observeViewModel(TracksViewModel viewModel) {


    }


}
