/*
 * Shows the signed-in user's downloaded tracks in a list under a transparent toolbar titled with
 * the translated "downloaded_tracks" text. onCreateView builds the binding and toolbar, turns
 * shuffle off in PlaybackQueue, then asks the activity-scoped UserPlayListViewModel for offline
 * data and observes its mOfflineData LiveData. When a playlist arrives under OFFLINE_TRACKS, its
 * tracks are looked up through PlaylistService, staged in PlaybackQueue and handed to a
 * TrackOfflineAdapter. The host activity must implement OnListFragmentInteractionListener;
 * onAttach enforces this before onCreateView passes the listener to the toolbar and adapter.
 */
package com.calretra.thundernote.ui.download;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.OfflineTracksBinding;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.tracks.TrackOfflineAdapter;
import com.calretra.thundernote.viewmodel.playlist.UserPlayListViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

import java.util.List;
import java.util.Map;

public class OfflineTracksFragment extends BaseFragment {

    private UserPlayListViewModel userPlayListsViewModel;
    /**
     * Host activity cast in onAttach and cleared in onDetach; it is read when the toolbar and
     * track adapter are built, which happens between those two calls.
     */
    private OnListFragmentInteractionListener mListener;
    private int selectedIndex = 0;

    private OfflineTracksBinding mOfflineTracksBinding;

    public OfflineTracksFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept in a field because the observer, initToolbar and onDestroyView all reach the list
        // and toolbar through it.
        mOfflineTracksBinding = DataBindingUtil.inflate(inflater, R.layout.offline_tracks, container, false);

        ToolbarViewModel toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel.class);
        toolbarViewModel.renderToolbar(AppUtils.getTranslation(getContext(), "downloaded_tracks", MainActivity.getAppPackageName()),
                0, null, this);
        mOfflineTracksBinding.toolbar.setToolbarViewModel(toolbarViewModel);

        toolbarViewModel.setListener(mListener);
        initToolbar();

        // Shuffle is switched off each time the view is created, before any offline tracks are
        // staged in the queue.
        PlaybackQueue.setShuffleActive(false);

        // Scoped to the activity, so this view model and its mOfflineData are shared with other
        // fragments of that activity and outlive this fragment's view.
        userPlayListsViewModel = ViewModelProviders.of(getActivity()).get(UserPlayListViewModel.class);

        // Requests offline data with type code 8 and registers the observer that fills the list.
        loadOfflineData(this, 8);

        return mOfflineTracksBinding.getRoot();
    }

    private void loadOfflineData(BaseFragment baseFragment, int typeInt) {

        // Without a signed-in user that has an id, nothing is requested or observed and the list
        // never receives an adapter.
        if (MainActivity.user != null && MainActivity.user.getId() != null) {
            final BaseFragment baseFragmentFinal = baseFragment;
            userPlayListsViewModel.getOfflineData(MainActivity.user.getId(), getContext(), typeInt);
            // Observing with the view lifecycle owner ties the observer to this view, so it is
            // removed when the view is destroyed; because the LiveData lives in the
            // activity-scoped view model, a value it already holds is delivered as soon as the
            // view becomes active.
            userPlayListsViewModel.mOfflineData.observe(getViewLifecycleOwner(), new Observer<Map<String, Object>>() {
                @Override
                public void onChanged(final Map<String, Object> offlineData) {

                    if(offlineData!=null && offlineData.get(UserPlayListViewModel.OFFLINE_TRACKS)!=null) {

                        Playlist playList = (Playlist) offlineData.get(UserPlayListViewModel.OFFLINE_TRACKS);

                        if(playList!=null) {
                            List<Track> tracks = PlaylistService.getPlaylistService().findTracks(playList.getId(), SingleContext.context);
                            // A null or empty track list leaves the RecyclerView without any
                            // adapter instead of an empty one.
                            if (tracks != null && tracks.size() > 0) {
                                // The playback queue and the adapter below receive the same List
                                // instance.
                                PlaybackQueue.setPlayListBrowserTemp(tracks, null);
                                TrackOfflineAdapter trackAdapter = new TrackOfflineAdapter(tracks, -1L, "", baseFragmentFinal, mListener);
                                // Each emission builds a fresh adapter that replaces the previous
                                // one, and these list settings are applied again every time.
                                mOfflineTracksBinding.tracks.setHasFixedSize(true);
                                mOfflineTracksBinding.tracks.setItemViewCacheSize(20);
                                mOfflineTracksBinding.tracks.setDrawingCacheEnabled(true);
                                mOfflineTracksBinding.tracks.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                                mOfflineTracksBinding.tracks.setAdapter(trackAdapter);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        mListener = null;
    }

    private void initToolbar() {
        mOfflineTracksBinding.toolbar.toolbar.setBackground(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching and clearing the adapter drops the list's reference to it as the view is torn
        // down; the null checks cover a list that never received an adapter.
        if (mOfflineTracksBinding != null && mOfflineTracksBinding.tracks != null && mOfflineTracksBinding.tracks.getAdapter() != null) {
            mOfflineTracksBinding.tracks.getAdapter().onDetachedFromRecyclerView(mOfflineTracksBinding.tracks);
            mOfflineTracksBinding.tracks.setAdapter(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
