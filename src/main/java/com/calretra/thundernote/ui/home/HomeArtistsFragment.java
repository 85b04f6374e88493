/*
 * Shows a three-column grid of artists with a toolbar that grows more opaque as the page scrolls,
 * and places a native ad one second after the view is built. onAttach stores the host as the list
 * listener. onCreateView then renders the toolbar, starts the artist request on an activity-scoped
 * view model, observes its live data to build the grid, and schedules the ad. The binding is
 * shared by the observer, the scroll listener and the ad callback. onDestroyView removes the
 * observer, cancels pending ad callbacks and detaches the adapter before it nulls the binding.
 */
package com.calretra.thundernote.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.ArtistsFragmentBinding;
import com.calretra.thundernote.model.chart.artist.ArtistsResult;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.ads.AdsUtils;
import com.calretra.thundernote.viewmodel.chart.artist.ArtistSearchViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

import org.apache.commons.lang3.ObjectUtils;

public class HomeArtistsFragment extends BaseFragment {
    private static final String TAG = HomeArtistsFragment.class.getCanonicalName();

    /**
     * The host activity, set in onAttach and cleared in onDetach. It is handed to the toolbar view
     * model and to every adapter built by the observer.
     */
    private OnListFragmentInteractionListener mListener;
    private ArtistsFragmentBinding artistsFragmentBinding;
    private ArtistSearchViewModel artistSearchViewModel;
    /**
     * The last result the observer delivered. It is replaced on each emission.
     */
    ArtistsResult mArtistsResult;
    /**
     * Bound to the main looper, so ad placement runs on the UI thread. onDestroyView clears its
     * queue so a delayed ad cannot run after the binding is gone.
     */
    private final Handler adsHandler = new Handler(Looper.getMainLooper());

    public HomeArtistsFragment() {
    }

    /**
     * The arguments bundle is empty, so the fragment needs no input to build its screen.
     */
    public static HomeArtistsFragment newInstance() {
        final HomeArtistsFragment fragment = new HomeArtistsFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        artistsFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.artists_fragment, container, false);
        artistsFragmentBinding.list.setHasFixedSize(true);
        // Scoped to this fragment, while the artist view model below is scoped to the activity and
        // so keeps its data across recreations of this fragment.
        ToolbarViewModel toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel.class);
        toolbarViewModel.renderToolbar(AppUtils.getTranslation(this.getContext(), "top_artists",
                MainActivity.getAppPackageName()),0, null, this);
        artistsFragmentBinding.toolbar.setToolbarViewModel(toolbarViewModel);
        toolbarViewModel.setListener(mListener);
        initToolbar();
        // getActivity() must be non-null here, which holds once onAttach has run.
        artistSearchViewModel = ViewModelProviders.of(getActivity()).get(ArtistSearchViewModel.class);
        final BaseFragment baseFragment = this;
        loadArtists(baseFragment);
        loadAds();
        return artistsFragmentBinding.getRoot();
    }

    private void loadArtists(final BaseFragment baseFragment) {
        // Starts the request, then observes artistsData. Every emission builds a new layout
        // manager and adapter, so a repeated emission replaces the grid instead of adding to it.
        artistSearchViewModel.getArtists();
        artistSearchViewModel.artistsData.observe(this, artistsResult -> {
            mArtistsResult = artistsResult;
            final RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(),
                    3);
            artistsFragmentBinding.list.setLayoutManager(layoutManager);
            artistsFragmentBinding.list.setHasFixedSize(true);
            artistsFragmentBinding.list.setItemViewCacheSize(20);
            artistsFragmentBinding.list.setDrawingCacheEnabled(true);
            artistsFragmentBinding.list.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // A null result, or one without an artists object, throws here inside the observer.
            final HomeArtistAdapter adapter = new HomeArtistAdapter(artistsResult.getArtists().getArtist(),
                    baseFragment,
                    mListener);
            artistsFragmentBinding.list.setAdapter(adapter);
        });

    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Fails at attach time when the host cannot receive list clicks, rather than later when a
        // row is tapped.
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
     * The third callback argument is the current vertical offset in pixels, named scrollDistance
     * here. It picks one of seven backgrounds: transparent below 44, then a new tint every 40
     * pixels up to 244. For example, an offset of 100 is under 124 and gets toolbar_transparent2,
     * and 300 gets toolbar_transparent6.
     */
    public void mToolbarEffectBinding() {
        if (artistsFragmentBinding != null) {
            artistsFragmentBinding.nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {

                @Override
                public void onScrollChange(final View view, final int scrollX, final int scrollDistance,
                                           final int oldScrollX,
                                           final int oldScrollY) {
                    // The listener belongs to the scroll view and may still fire after
                    // onDestroyView has nulled the binding.
                    if (artistsFragmentBinding != null) {
                        if (scrollDistance < 44) {
                            artistsFragmentBinding.toolbar.toolbar.setBackgroundResource(android.R.color.transparent);
                        } else if (scrollDistance < 84) {
                            artistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent1);
                        } else if (scrollDistance < 124) {
                            artistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent2);
                        } else if (scrollDistance < 164) {
                            artistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent3);
                        } else if (scrollDistance < 204) {
                            artistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent4);
                        } else if (scrollDistance < 244) {
                            artistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent5);
                        } else {
                            artistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent6);
                        }
                    }
                }
            });
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removed before the binding is nulled, so a late emission cannot reach a null binding.
        artistSearchViewModel.artistsData.removeObservers(this);
        // Cancels any ad placement still waiting on the one-second delay.
        adsHandler.removeCallbacksAndMessages(null);
        if (artistsFragmentBinding.list.getAdapter() != null) {
            // The adapter holds this fragment and the listener, so it is notified and unset before
            // the view is released.
            artistsFragmentBinding.list.getAdapter().onDetachedFromRecyclerView(artistsFragmentBinding.list);
            artistsFragmentBinding.list.setAdapter(null);
        }
        artistsFragmentBinding = null;

    }


    /**
     * The default delay is 1000 ms.
     */
    private void loadAds() {
        long milliseconds = 1000;
        loadAds(milliseconds);
    }

    /**
     * Each call posts one more callback on the same handler. Calling it twice places the ad twice.
     */
    public void loadAds(long milliseconds) {
        // Runs on the main thread after the delay, unless the view is destroyed first.
        // Any exception is only logged, so failing to place an ad never crashes the screen.
        adsHandler.postDelayed(new Runnable() {
            public void run() {
                try {
                    loadAdsDiffer();
                } catch (Exception e) {
                    AppUtils.dLog(TAG, "error to loadAds" + e.getMessage());
                }

            }
        }, milliseconds);

    }

    private void loadAdsDiffer() {
        // Proceeds only when SingleContext holds a main activity with an ad loader that is not
        // currently loading. Otherwise nothing is placed and nothing retries.
        if (ObjectUtils.isNotEmpty(SingleContext.getMainActivity()) &&
                ObjectUtils.isNotEmpty(SingleContext.getMainActivity().getAdLoader())
                && !SingleContext.getMainActivity().getAdLoader().isLoading()) {
            Log.d(TAG, "ads availables");
            if (SingleContext.getMainActivity() != null) {

                // Inflated from the activity's inflater with no parent. The ad, this view and
                // adsContainer go to AdsUtils, and then the activity's refreshAds is called.
                final NativeAdView adView = (NativeAdView) SingleContext.getMainActivity().getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                AdsUtils.populateUnifiedNativeAdView(SingleContext.getMainActivity().getAd(), adView,
                        artistsFragmentBinding.adsContainer);
                SingleContext.getMainActivity().refreshAds();
            }
        }
    }
}
