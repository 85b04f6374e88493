/*
 * Shows an artist's top tracks in a RecyclerView and keeps the playing row up to date as the
 * shared playback queue changes. onCreateView reads the artist name from the arguments and asks
 * TopTracksArtistsViewModel to load its tracks. It shows a spinner until the observed tracks
 * LiveData delivers a list, which is then wrapped in a new TopTrackAdapter. A
 * ChangeCurrentListener registered on PlaybackQueue finds the new track's row by case-insensitive
 * artist and name and the previous row by its isPlaying flag, then has both rows rebound after
 * short delays. Scrolling steps the toolbar background through colour resources, and onDestroyView
 * removes the observer and the adapter.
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
import com.calretra.thundernote.databinding.TopTrackArtistFragmentBinding;
import com.calretra.thundernote.model.artists.toptracks.Track;
import com.calretra.thundernote.player.ChangeCurrentListener;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.viewmodel.album.TopAlbumsArtistsViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;
import com.calretra.thundernote.viewmodel.track.TopTracksArtistsViewModel;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnListFragmentInteractionListener}
 * interface.
 */
public class TopTracksFragment extends BaseFragment {

    /**
     * Argument key for the column count; onCreate copies it into mColumnCount when arguments are
     * present, and otherwise the count stays 1.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";
    private int mColumnCount = 1;
    /**
     * Host activity as list listener, set in onAttach and cleared in onDetach; it is handed to the
     * toolbar model and to each adapter built in the observer.
     */
    private OnListFragmentInteractionListener mListener;

    public static final String TAG = TopTracksFragment.class.getName();
    private TopTrackArtistFragmentBinding mTopTracksFragmentBinding;
    private TopTracksArtistsViewModel tracksViewModel;
    /**
     * Holds the fragment itself because inside the anonymous observer "this" is the Observer, and
     * TopTrackAdapter needs the fragment.
     */
    private BaseFragment baseFragment;
    private List<Track> tracks;


    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public TopTracksFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }

    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The artist name under ARTIST_NAME_KEY is the only input to the track request made below.
        final String artistName = getArguments().getString(UtilsConstants.ARTIST_NAME_KEY);

        mTopTracksFragmentBinding = DataBindingUtil.inflate(inflater,
                R.layout.top_track_artist_fragment, container, false);

        ToolbarViewModel model = ViewModelProviders.of(this).get(ToolbarViewModel.class);
        // The toolbar title is the localized "more_songs" string, resolved through AppUtils with
        // the app's package name.
        model.renderToolbar(AppUtils.getTranslation(getContext(), "more_songs", MainActivity.getAppPackageName()), 0, null, this);
        mTopTracksFragmentBinding.toolbar.setToolbarViewModel(model);
        model.setListener(mListener);

        // Must run after the binding is inflated, because the scroll listener is attached only
        // when mTopTracksFragmentBinding is non-null.
        initToolbar();

        // Each time the view is created, shuffle is switched off in the shared PlaybackQueue
        // state.
        PlaybackQueue.setShuffleActive(false);
        baseFragment = this;
        tracksViewModel = ViewModelProviders.of(this).get(TopTracksArtistsViewModel.class);

        // setHasFixedSize tells the list its own size does not depend on adapter content, and up
        // to 8 off-screen rows are kept bound for reuse.
        mTopTracksFragmentBinding.list.setHasFixedSize(true);
        mTopTracksFragmentBinding.list.setItemViewCacheSize(8);
        mTopTracksFragmentBinding.list.setDrawingCacheEnabled(true);
        mTopTracksFragmentBinding.list.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // The spinner is shown and the list hidden before the request goes out, so the observer
        // below is what swaps them once data arrives.
        mTopTracksFragmentBinding.loading.setVisibility(View.VISIBLE);
        mTopTracksFragmentBinding.list.setVisibility(View.GONE);
        tracksViewModel.geTopTracks(artistName);

        // The activity is the lifecycle owner here; onDestroyView removes the observer under that
        // owner.
        tracksViewModel.tracks.observe(getActivity(), new Observer<List<Track>>() {
            @Override
            public void onChanged(final List<Track> tracks) {

                // A new adapter is built for every emitted list, so each delivery replaces all
                // rows at once.
                TopTrackAdapter adapter = new TopTrackAdapter(tracks, -1L, null, baseFragment, mListener);
                mTopTracksFragmentBinding.list.setAdapter(adapter);
                mTopTracksFragmentBinding.loading.setVisibility(View.GONE);
                mTopTracksFragmentBinding.list.setVisibility(View.VISIBLE);
            }
        });
        // Registered after the observer, so a track change can arrive before any list is
        // delivered; updateAdapter then does nothing because the list has no adapter yet.
        initListerPlaybackQueue();
        return mTopTracksFragmentBinding.getRoot();
    }

    private void initListerPlaybackQueue() {


        // The listener is held by the static PlaybackQueue and reaches back into this fragment's
        // binding, so it checks the list before each refresh.
        PlaybackQueue.setChangeCurrentListener(new ChangeCurrentListener() {
            @Override
            public void change(com.calretra.thundernote.youtube.Track selectedTrack) {

                if (mTopTracksFragmentBinding.list != null) {
                    // 120 ms is the delay for the previously playing row; updateAdapter schedules
                    // the new row 50 ms later.
                    updateAdapter(120, selectedTrack, true);

                }

            }
        });
    }

    /**
     * Refreshes the two rows a track change affects: the row that was playing, found by its
     * isPlaying flag in the adapter items, and the new track's row, found by artist and name in
     * the view model's list. Nothing happens if the list has no adapter, if the track has an empty
     * name or artist, or if the new track is not in the list. With delay 120 the old row is
     * rebound at 120 ms and the new row at 170 ms.
     */
    private void updateAdapter(final int delay, final com.calretra.thundernote.youtube.Track track, boolean isPlay) {

        if (mTopTracksFragmentBinding != null && mTopTracksFragmentBinding.list != null
                && mTopTracksFragmentBinding.list.getAdapter() != null &&
                track != null && StringUtils.isNotEmpty(track.getName())
                && StringUtils.isNotEmpty(track.getArtist())
        ) {

            final int positionActualSelected = findPositionNewTrack(track.getArtist(), track.getName());
            final int positionOldSelectedTrack = findPositionOldSelectedTrack(((TopTrackAdapter) mTopTracksFragmentBinding.list.getAdapter()).getItems());

            if (positionActualSelected != -1 && getActivity() != null) {
                // Running on the UI thread makes the Handler created in sendNotifyItemChange use
                // the main looper, since new Handler() takes the looper of the thread that creates
                // it.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            sendNotifyItemChange(positionOldSelectedTrack, delay);
                            sendNotifyItemChange(positionActualSelected, delay + 50);
                        } catch (Exception e) {
                            AppUtils.dLog(TAG, "fail to update adapter item");
                        }

                    }
                });
            }
        }
    }

    /**
     * Posts a rebind of one row after delay milliseconds; the adapter is checked again when the
     * task runs, because onDestroyView may have set it to null in between.
     */
    private void sendNotifyItemChange(final int position, int delay) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (mTopTracksFragmentBinding != null && mTopTracksFragmentBinding.list.getAdapter() != null) {
                    // Removing the item animator makes notifyItemChanged rebind the row in place
                    // without the change animation.
                    mTopTracksFragmentBinding.list.setItemAnimator(null);
                    mTopTracksFragmentBinding.list.getAdapter().notifyItemChanged(position);
                }

            }
        }, delay);
    }


    /**
     * Returns the index of the first item whose isPlaying flag is set, or -1 when none is set, the
     * list is null or empty, or the view model holds no tracks. If only the third item is playing,
     * the result is 2.
     */
    private int findPositionOldSelectedTrack(List<Track> tracks) {
        int i = 0;
        if (tracksViewModel.getTracks() != null
                && tracksViewModel.getTracks().size() > 0) {
            if (tracks != null && tracks.size() > 0) {

                for (Track track : tracks) {
                    if (track != null && track.isPlaying()) {
                        return i;
                    }
                    i += 1;
                }

            }
        }
        return -1;
    }

    /**
     * Returns the index, in the view model's track list, of the first track whose artist name and
     * title equal the given ones ignoring case, or -1; that index is then used as an adapter row.
     * For artist "The Band" and song "Song", a track with "the band" and "SONG" matches.
     */
    private int findPositionNewTrack(String artist, String songName) {
        int i = 0;
        if (tracksViewModel.getTracks() != null
                && tracksViewModel.getTracks().size() > 0) {
            if (tracksViewModel.getTracks() != null && tracksViewModel.getTracks().size() > 0) {

                for (Track track : tracksViewModel.getTracks()) {
                    // An empty artist or song fails the first checks for every track, so such
                    // input yields -1.
                    if (StringUtils.isNotEmpty(artist) && StringUtils.isNotEmpty(songName)
                            && StringUtils.isNotEmpty(track.getArtist().getName())
                            && StringUtils.isNotEmpty(track.getName())
                            && track.getArtist().getName().toLowerCase().equals(artist.toLowerCase())
                            && track.getName().toLowerCase().equals(songName.toLowerCase())) {
                        return i;
                    }
                    i += 1;
                }
            }
        }
        return -1;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OnListFragmentInteractionListener fails at attach time
        // with a RuntimeException.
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
        mToolbarEffectBinding();
    }


    /**
     * Colours the toolbar by vertical scroll offset in 40-pixel bands: below 44 it is transparent,
     * 44 to 83 gives toolbar_transparent1, and so on up to toolbar_transparent6 from 244 upward. A
     * scrollY of 100 falls in the 84 to 123 band and sets toolbar_transparent2.
     */
    public void mToolbarEffectBinding() {
        if (mTopTracksFragmentBinding != null) {
            mTopTracksFragmentBinding.nestedScrollView
                    .setOnScrollChangeListener(
                            new View.OnScrollChangeListener() {
                                @Override
                                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                    // The binding is checked again inside the listener because the
                                    // callback runs later, whenever the view scrolls.
                                    if (mTopTracksFragmentBinding != null) {
                                        if (scrollY < 44) {
                                            mTopTracksFragmentBinding.toolbar.toolbar.setBackgroundResource(android.R.color.transparent);
                                        } else if (scrollY < 84) {
                                            mTopTracksFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent1);
                                        } else if (scrollY < 124) {
                                            mTopTracksFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent2);
                                        } else if (scrollY < 164) {
                                            mTopTracksFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent3);
                                        } else if (scrollY < 204) {
                                            mTopTracksFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent4);
                                        } else if (scrollY < 244) {
                                            mTopTracksFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent5);
                                        } else {
                                            mTopTracksFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent6);
                                        }
                                    }
                                }
                            }
                    );
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observer was registered with the activity as owner, so it is removed under that owner.
        if (tracksViewModel != null && tracksViewModel.tracks != null) {
            tracksViewModel.tracks.removeObservers(getActivity());
        }
        // After the adapter's listeners and the adapter itself are removed, later rebinds posted
        // by sendNotifyItemChange find no adapter and do nothing.
        if (mTopTracksFragmentBinding != null && mTopTracksFragmentBinding.list != null && mTopTracksFragmentBinding.list.getAdapter() != null) {
            ((TopTrackAdapter) mTopTracksFragmentBinding.list.getAdapter()).removeListeners();
            mTopTracksFragmentBinding.list.getAdapter().onDetachedFromRecyclerView(mTopTracksFragmentBinding.list);
            mTopTracksFragmentBinding.list.setAdapter(null);
        }
    }

    private void observeViewModel(TopAlbumsArtistsViewModel viewModel) {
    }

}
