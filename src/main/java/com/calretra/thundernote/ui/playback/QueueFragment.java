/*
 * Shows the playback queue as a paged, scrollable list inside a fragment. onAttach captures the
 * host's interaction listener first, then onCreateView inflates the binding and calls
 * refreshQueue. refreshQueue sets up the scroll paginator, the toolbar, an empty TrackAdapter and
 * a listener on PlaybackQueue's current-track changes, then starts loading page 0 from
 * QueueViewModel. Each list emitted by the view model's tracks LiveData is appended to the adapter
 * through renderList. onDestroyView clears the adapter's disposables and nulls the binding, and
 * onDetach unregisters the change listener; the delayed change handler checks for the null
 * binding.
 */
package com.calretra.thundernote.ui.playback;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calretra.thundernote.R;
import com.calretra.thundernote.databinding.PlayblackplayerQueueBinding;
import com.calretra.thundernote.player.ChangeCurrentListener;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.utils.PaginationScrollListener;
import com.calretra.thundernote.viewmodel.playbackplayer.QueueViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;
import com.calretra.thundernote.viewmodel.track.TracksViewModel;
import com.calretra.thundernote.youtube.Track;

import java.util.ArrayList;
import java.util.List;

public class QueueFragment extends BaseFragment {

    private static final String TAG = QueueFragment.class.getCanonicalName();
    private int mColumnCount = 1;
    private static String mTerm;

    /**
     * Scoped to this fragment through ViewModelProviders.of(this), so it holds the page number,
     * the loading and last-page flags and the tracks LiveData across calls.
     */
    private QueueViewModel tracksViewModel;
    private List<Track> tracks;
    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Kept in a field so onDetach can remove the same instance it registered with PlaybackQueue.
     */
    private ChangeCurrentListener mChangeCurrentListener;
    /**
     * Null after onDestroyView, which is why the asynchronous change callback checks it before
     * touching the list.
     */
    private PlayblackplayerQueueBinding mTracksFragmentsBinding;
    /**
     * Set in onAttach before the view is built, so refreshQueue can pass it to the toolbar and the
     * adapter; cleared in onDetach.
     */
    private OnListFragmentInteractionListener mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static QueueFragment newInstance() {
        QueueFragment fragment = new QueueFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mTracksFragmentsBinding =
                DataBindingUtil.inflate(inflater, R.layout.playblackplayer_queue, container, false);

        // Must run after the binding is assigned, because bindingPaginator and the adapter setup
        // both dereference it.
        refreshQueue();

        return mTracksFragmentsBinding.getRoot();
    }

    /**
     * Installs a fresh empty adapter and resets the page to 0, so the list is rebuilt from the
     * first page rather than merged with old rows.
     */
    public void refreshQueue() {
        bindingPaginator();

        ToolbarViewModel viewModelToolbar =
                ViewModelProviders.of(this).get(ToolbarViewModel.class);
        viewModelToolbar.renderToolbar(getResources().getString(R.string.queue), 0, null, this);

        mTracksFragmentsBinding.toolbar.setToolbarViewModel(viewModelToolbar);
        viewModelToolbar.hideSearch();
        viewModelToolbar.setListener(mListener);

        tracksViewModel = ViewModelProviders.of(this).get(QueueViewModel.class);
        // Paging restarts here; loadMoreItems advances it from this value.
        tracksViewModel.setPage(0);
        List<Track> data = new ArrayList<Track>();
        // The adapter starts with no rows; pages arrive later through renderList. It receives the
        // queue's current index taken at this moment.
        TrackAdapter trackAdapter = new TrackAdapter(data, -1, null,
                QueueFragment.this, mListener, PlaybackQueue.getCurrent());
        mTracksFragmentsBinding.list.setAdapter(trackAdapter);
        // Registered before loading, so current-track changes during the first load already
        // trigger row refreshes.
        initListerPlaybackQueue();

        loadQueueData();
    }

    private void loadQueueData() {
        tracksViewModel.getQueueTracks();
        // The observer is bound to the view lifecycle, so it stops with onDestroyView. renderList
        // appends, so each emitted list is added after the rows already shown.
        tracksViewModel.tracks.observe(getViewLifecycleOwner(), new Observer<List<Track>>() {
            @Override
            public void onChanged(List<Track> tracks) {
                renderList(tracks);
            }
        });
    }

    private void initListerPlaybackQueue() {
        mChangeCurrentListener = new ChangeCurrentListener() {
            @Override
            public void change(Track track) {
                // The callback can fire after onDestroyView, when there is no view to update.
                if (mTracksFragmentsBinding == null) {
                    return;
                }
                if (mTracksFragmentsBinding.list.getAdapter() == null) {
                    return;
                }
                // The refresh is deferred by 1000 ms on the calling thread's looper, so the checks
                // are repeated inside run in case the view was destroyed during the delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mTracksFragmentsBinding == null) {
                            return;
                        }
                        if (mTracksFragmentsBinding.list.getAdapter() == null) {
                            return;
                        }

                        if (mTracksFragmentsBinding == null) {
                            return;
                        }
                        // Reads the queue index at run time instead of using the passed track, and
                        // treats adapter positions as queue indices. Example: current 3 in a queue
                        // of 10 redraws rows 2, 3 and 4; current 0 redraws only 0 and 1; current 9
                        // redraws 8 and 9.
                        final int current = PlaybackQueue.getCurrent();
                        if (current > 0) {
                            mTracksFragmentsBinding.list.getAdapter().notifyItemChanged(current -1);
                        }
                        if (current + 1 < PlaybackQueue.getPlayerbackQueue().size()) {
                            mTracksFragmentsBinding.list.getAdapter().notifyItemChanged(current +1);
                        }

                        mTracksFragmentsBinding.list.getAdapter().notifyItemChanged(current);
                    }
                }, 1000);

            }
        };
        // PlaybackQueue is static, so it keeps a reference to this fragment until onDetach removes
        // it.
        PlaybackQueue.setChangeCurrentListener(mChangeCurrentListener);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the interface; otherwise attaching fails with an
        // exception.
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
        // Removed here rather than in onDestroyView, so the listener stays registered while the
        // view is gone; the null checks in change cover that gap.
        PlaybackQueue.removeChangeCurrentListener(mChangeCurrentListener);
        mListener = null;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Every path through this method ends with the binding set to null.
        if (mTracksFragmentsBinding.list == null) {
            mTracksFragmentsBinding = null;
            return;
        }

        if (mTracksFragmentsBinding.list.getAdapter() == null) {
            mTracksFragmentsBinding = null;
            return;
        }

        ((TrackAdapter)mTracksFragmentsBinding.list.getAdapter()).getDisposables().clear();
        // The adapter's disposables are cleared first, then it is detached so the RecyclerView
        // drops its reference.
        mTracksFragmentsBinding.list.setAdapter(null);

        mTracksFragmentsBinding = null;
    }


    /**
     * Metodo per la gestione dello scrolling infinito
     */
    private void bindingPaginator() {

        mTracksFragmentsBinding.list.setHasFixedSize(true);
        mTracksFragmentsBinding.list.setItemViewCacheSize(20);
        mTracksFragmentsBinding.list.setDrawingCacheEnabled(true);
        mTracksFragmentsBinding.list.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mTracksFragmentsBinding.list.setItemAnimator(new DefaultItemAnimator());
        // The list must already have a LinearLayoutManager from the inflated layout; any other
        // type makes the cast throw.
        final LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(mTracksFragmentsBinding.list.getLayoutManager());

        mTracksFragmentsBinding.list.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // The page is advanced before the fetch, so the view model loads the next page.
                // The result comes through the tracks LiveData observed in loadQueueData.
                tracksViewModel.incrementPage();
                tracksViewModel.getQueueTracks();
            }

            @Override
            public boolean isLastPage() {
                return tracksViewModel.isLastPage();
            }

            @Override
            public boolean isLoading() {
                return tracksViewModel.isLoading();
            }
        });
    }

    /**
     * Takes Object to match BaseFragment's signature; the caller must pass a List of Track, which
     * is appended to the current adapter.
     */
    @Override
    public void renderList(Object tracks) {
        ((TrackAdapter) mTracksFragmentsBinding.list.getAdapter()).addAll((List<Track>) tracks);
    }

    private void observeViewModel(TracksViewModel viewModel) {
    }
}
