/*
 * Shows the signed-in user's liked artists in a three-column grid under a toolbar whose background
 * darkens in steps as the content scrolls, and fills an ad slot shortly after the view is built.
 * onAttach captures the host listener, and onCreateView then inflates the binding, hands that
 * listener to the toolbar view model, wires the scroll effect, starts the artist load and
 * schedules the ad. Artist data comes from a LikeArtitsViewModel scoped to the activity and is
 * observed until onDestroyView removes the observers and detaches the adapter. The host must
 * implement OnListFragmentInteractionListener, or attaching throws.
 */
package com.calretra.thundernote.ui.playlist;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.MyArtistsFragmentBinding;
import com.calretra.thundernote.model.chart.artist.Artist;
import com.calretra.thundernote.model.chart.artist.ArtistsResult;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.ads.AdsUtils;
import com.calretra.thundernote.ui.home.HomeArtistAdapter;
import com.calretra.thundernote.viewmodel.artist.LikeArtitsViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnListFragmentInteractionListener}
 * interface.
 */
public class HomeMyArtistsFragment extends BaseFragment {

    private static final String TAG = HomeMyArtistsFragment.class.getName();
    /**
     * Creates the fragment with an empty arguments bundle, since it reads no arguments.
     */
    public static HomeMyArtistsFragment newInstance() {
        HomeMyArtistsFragment fragment = new HomeMyArtistsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Created in onCreateView; the scroll listener, the ad loader and onDestroyView all reach
     * views through it.
     */
    private MyArtistsFragmentBinding mMyArtistsFragmentBinding;
    ArtistsResult mArtistsResult;
    /**
     * Set in onAttach and cleared in onDetach; it is passed to the toolbar and the adapter so item
     * taps reach the host activity.
     */
    private OnListFragmentInteractionListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mMyArtistsFragmentBinding =
                DataBindingUtil.inflate(inflater, R.layout.my_artists_fragment, container, false);
        mMyArtistsFragmentBinding.list.setHasFixedSize(true);
        // Setup toolbar
        ToolbarViewModel toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel.class);
        toolbarViewModel.renderToolbar(AppUtils.getTranslation(getContext(), "my_artists", MainActivity.getAppPackageName()), 0, null, this);
        mMyArtistsFragmentBinding.toolbar.setToolbarViewModel(toolbarViewModel);
        // onAttach has already run by now, so mListener holds the host activity here.
        toolbarViewModel.setListener(mListener);
        initToolbar();


        // Scoped to the activity, so the view model outlives this fragment's view; it must be
        // assigned before loadArtists, which reads it.
        likeArtitsViewModel = ViewModelProviders.of(getActivity()).get(LikeArtitsViewModel.class);
        loadArtists(this);
        loadAds();

        return mMyArtistsFragmentBinding.getRoot();
    }
    private void loadArtists(BaseFragment baseFragment) {
        // Loads only when a user with an id is signed in; otherwise no observer is added and the
        // list keeps no adapter.
        if (MainActivity.user != null && MainActivity.user.getId() != null) {
            likeArtitsViewModel.getArtists("user_artist_liked");
                    // Observes with the fragment as owner; onDestroyView removes these observers
                    // when the view goes away.
                    likeArtitsViewModel.artistsData.observe(this, new Observer<List<Artist>>() {
                        @Override
                        public void onChanged(final List<Artist> artists) {
                            // A null or empty emission changes nothing, so any earlier adapter
                            // stays on screen.
                            if (artists != null && artists.size() > 0) {
                                // Each non-empty emission builds a fresh three-column grid and
                                // adapter rather than updating the existing one.
                                GridLayoutManager gridLayoutManager
                                            = new GridLayoutManager(getContext(), 3);
                                mMyArtistsFragmentBinding.list.setLayoutManager(gridLayoutManager);
                                // baseFragment is this fragment, passed in by onCreateView.
                                HomeArtistAdapter artistAdapter = new HomeArtistAdapter(artists, baseFragment, mListener);
                                mMyArtistsFragmentBinding.list.setHasFixedSize(true);
                                mMyArtistsFragmentBinding.list.setItemViewCacheSize(15);
                                mMyArtistsFragmentBinding.list.setDrawingCacheEnabled(true);
                                mMyArtistsFragmentBinding.list.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                                mMyArtistsFragmentBinding.list.setAdapter(artistAdapter);
                            }
                        }
                    });
                }

        }

    /**
     * Assigned in onCreateView and read by loadArtists and onDestroyView.
     */
    private LikeArtitsViewModel likeArtitsViewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Enforces the host contract early, so a wrong host fails at attach time instead of on the
        // first tap.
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
        /**
     * Init the view
     */
    private void initToolbar() {
        mToolbarEffectBinding();
    }

    /**
     * Bind the listener
     */
    public void mToolbarEffectBinding() {
        // Called from initToolbar right after the binding is inflated, so the check passes on that
        // path.
        if (mMyArtistsFragmentBinding != null) {
            // Fade in the toolbar background while scrolling down
            mMyArtistsFragmentBinding.nestedScrollView.setOnScrollChangeListener(
                    new View.OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(View v, int scrollX, int scrollY,
                                                   int oldScrollX, int oldScrollY) {
                            if (mMyArtistsFragmentBinding != null) {
                                // Steps through 40 px bands of vertical scroll: for example,
                                // scrollY 100 falls in the band from 84 to 124 and gets
                                // toolbar_transparent2, and 244 or more gets toolbar_transparent6.
                                if (scrollY < 44) {
                                    mMyArtistsFragmentBinding.toolbar
                                            .toolbar.setBackgroundResource(android.R.color.transparent);
                                } else if (scrollY < 84) {
                                    mMyArtistsFragmentBinding.toolbar
                                            .toolbar.setBackgroundResource(R.color.toolbar_transparent1);
                                } else if (scrollY < 124) {
                                    mMyArtistsFragmentBinding.toolbar
                                            .toolbar.setBackgroundResource(R.color.toolbar_transparent2);
                                } else if (scrollY < 164) {
                                    mMyArtistsFragmentBinding.toolbar
                                            .toolbar.setBackgroundResource(R.color.toolbar_transparent3);
                                } else if (scrollY < 204) {
                                    mMyArtistsFragmentBinding.toolbar
                                            .toolbar.setBackgroundResource(R.color.toolbar_transparent4);
                                } else if (scrollY < 244) {
                                    mMyArtistsFragmentBinding.toolbar
                                            .toolbar.setBackgroundResource(R.color.toolbar_transparent5);
                                } else {
                                    mMyArtistsFragmentBinding.toolbar
                                            .toolbar.setBackgroundResource(R.color.toolbar_transparent6);
                                }
                            }

                        }
                    });

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the observer first so a later emission cannot rebuild the list on a destroyed
        // view.
        likeArtitsViewModel.artistsData.removeObservers(this);
        if (mMyArtistsFragmentBinding != null && mMyArtistsFragmentBinding.list != null) {
            if (mMyArtistsFragmentBinding.list.getAdapter() != null) {
                // Tells the adapter it is leaving the list, then setAdapter(null) drops the list's
                // reference to it.
                mMyArtistsFragmentBinding.list.getAdapter().onDetachedFromRecyclerView(mMyArtistsFragmentBinding.list);
            }
            mMyArtistsFragmentBinding.list.setAdapter(null);
        }
    }

    private void loadAds() {
        // Uses a default delay of 1000 ms.
        loadAds(1000);
    }

    public void loadAds(long timeToDelay) {
        // Posts on the main looper so the ad view is inflated and attached on the UI thread.
        final Handler handlerAds = new Handler(Looper.getMainLooper());
        handlerAds.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // Any exception while placing the ad is only logged, so a failed ad never breaks
                // the screen.
                try {
                    loadAdsDiffer();
                } catch (Exception e) {
                    AppUtils.dLog(TAG, "error to loadAds" + e.getMessage());
                }
            }
        }, timeToDelay);
    }

    private void loadAdsDiffer() {
        // Proceeds only when the main activity and its ad loader exist and the loader is not still
        // loading; isNotEmpty on a plain object is true for any non-null value.
        if(ObjectUtils.isNotEmpty(SingleContext.getMainActivity())
                && ObjectUtils.isNotEmpty(SingleContext.getMainActivity().getAdLoader())
                && !SingleContext.getMainActivity().getAdLoader().isLoading()){
            Log.d(TAG, "ads availables");
            if (SingleContext.getMainActivity() != null) {
                // Inflated with no parent; populateUnifiedNativeAdView then fills it with the
                // activity's current ad and places it in adsContainer.
                NativeAdView adView = (NativeAdView) SingleContext.getMainActivity().getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                AdsUtils.populateUnifiedNativeAdView(SingleContext.getMainActivity().getAd(), adView, mMyArtistsFragmentBinding.adsContainer);
                // Asks the activity to refresh its ads once this one has been placed.
                SingleContext.getMainActivity().refreshAds();
            }
        }
    }
}
