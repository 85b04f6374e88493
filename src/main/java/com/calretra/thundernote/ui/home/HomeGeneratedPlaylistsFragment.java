/*
 * Shows the signed-in user's recommended playlists in a two-column grid, with the same
 * scroll-tinted toolbar and delayed native ad as the artists screen. onCreateView renders the
 * toolbar and then starts the load. The load runs only when MainActivity.user has an id: it
 * queries the playlists view model on an io thread and posts the list to the main handler, which
 * draws it if the view still exists. The binding, the main handler and the request's disposable
 * are shared between these paths. onDestroyView cancels the request, clears queued callbacks and
 * observers, and detaches the adapter before nulling the binding.
 */
package com.calretra.thundernote.ui.home;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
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
import com.calretra.thundernote.databinding.SimplePlaylistsFragmentsBindingImpl;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.settings.Category;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.ads.AdsUtils;
import com.calretra.thundernote.viewmodel.playlist.PlayListsViewModel;
import com.calretra.thundernote.viewmodel.playlist.SectionPlaylistsViewModel;
import com.calretra.thundernote.viewmodel.playlist.TopViralPlaylistsViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public class HomeGeneratedPlaylistsFragment extends BaseFragment {
    private static final String TAG = HomeGeneratedPlaylistsFragment.class.getCanonicalName();

    /**
     * The host activity, cast in onAttach and cleared in onDetach. It is passed to the toolbar and
     * to the adapter.
     */
    private OnListFragmentInteractionListener mListener;
    private SimplePlaylistsFragmentsBindingImpl simplePlaylistsFragmentsBinding;
    /**
     * Set through setSection.
     */
    private int mSection;
    /**
     * Set through setAction.
     */
    private int mAction;
    private PlayListsViewModel playListsViewModel;
    private PlayListsViewModel topPlayListsViewModel;
    private TopViralPlaylistsViewModel topViralPlaylistsViewModel;
    private SectionPlaylistsViewModel sectionPlaylistsViewModel;
    ToolbarViewModel toolbarViewModel;
    private Category mCategory;
    /**
     * Carries both the drawing of loaded playlists and the delayed ad placement. onDestroyView
     * clears every queued callback on it at once.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the container of the running request so onDestroyView can cancel it. It stays null
     * when no user with an id is present.
     */
    private CompositeDisposable playlistsDisposable;

    public HomeGeneratedPlaylistsFragment() {
    }

    public static HomeGeneratedPlaylistsFragment newInstance() {
        final HomeGeneratedPlaylistsFragment fragment = new HomeGeneratedPlaylistsFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setAction(final int action) {
        mAction = action;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        simplePlaylistsFragmentsBinding = DataBindingUtil.inflate(inflater, R.layout.simple_playlists_fragments, container, false);
        simplePlaylistsFragmentsBinding.list.setHasFixedSize(true);
        toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel.class);

        // Translated title looked up by the key top_lists.
        final String topListsText = AppUtils.getTranslation(this.getContext(), "top_lists",
                MainActivity.getAppPackageName());

        toolbarViewModel.renderToolbar(topListsText, 0, null, this);
        simplePlaylistsFragmentsBinding.toolbar.setToolbarViewModel(toolbarViewModel);
        toolbarViewModel.setListener(mListener);
        // Must run after the binding is inflated, because initToolbar dereferences it without a
        // null check.
        initToolbar();

        final BaseFragment baseFragment = this;
        loadGneratedPlaylists(baseFragment);
        loadAds();
        return simplePlaylistsFragmentsBinding.getRoot();
    }

    private void loadGneratedPlaylists(final BaseFragment baseFragment) {
        // Without a user or a user id nothing is requested and the grid stays empty, though the ad
        // is still scheduled.
        if (MainActivity.user != null && MainActivity.user.getId() != null) {
            // A fresh container for each load, remembered in playlistsDisposable so it can be
            // cancelled from onDestroyView.
            final CompositeDisposable compositeDisposable = new CompositeDisposable();
            playlistsDisposable = compositeDisposable;
            // Fetch recommended playlists off the main thread
            compositeDisposable.add(Observable
                    .fromCallable(() -> {
                        // The view model lookup and getRecommendedPlaylists run on an io thread.
                        // Exceptions, including one from a null activity after detaching, are
                        // caught and logged, so the chain still emits normally.
                        try {
                            // Get the ViewModel.
                            playListsViewModel =
                                    ViewModelProviders.of(getActivity()).get(PlayListsViewModel.class);
                            final List<Playlist> playlists = playListsViewModel.getRecommendedPlaylists(-1);
                            if (playlists != null) {
                                // Views may only be touched on the main thread, so the list is
                                // posted with zero delay. The binding is checked at run time
                                // because the view may have been destroyed while the query ran.
                                mainHandler.postDelayed(new Runnable() {
                                    public void run() {
                                        if (simplePlaylistsFragmentsBinding != null) {
                                            drawMagicPlaylists(playlists, baseFragment);
                                        }
                                    }
                                }, 0);
                            }
                        } catch (final Exception ex) {
                            Log.e(TAG, ex.getMessage(), ex);
                        }
                        // The emitted value is ignored and only serves to complete the chain.
                        return false;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(b -> {
                        // Runs on the main thread after emission and disposes the container
                        // itself. A later dispose in onDestroyView on the same container has no
                        // further effect.
                        compositeDisposable.dispose();
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(final Throwable throwable) {
                            Log.e(TAG, throwable.getMessage(), throwable);
                        }
                    })
            );
        }
    }

    private void setToolbarName(final String name) {
        toolbarViewModel.setTitle(name);
    }

    @Override
    public void onAttach(final Context context) {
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
        // Starts fully transparent, matching the lowest scroll band before any scroll event
        // arrives.
        simplePlaylistsFragmentsBinding.toolbar.toolbar
                .setBackground(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        mToolbarEffectBinding();
    }

    /**
     * Tints the toolbar by vertical offset in 40-pixel bands from 44 to 244. For example, an
     * offset of 150 is under 164 and gets toolbar_transparent3, and anything at 244 or above gets
     * toolbar_transparent6.
     */
    public void mToolbarEffectBinding() {
        if (simplePlaylistsFragmentsBinding != null) {
            simplePlaylistsFragmentsBinding.nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {

                @Override
                public void onScrollChange(final View view, final int scrollX, final int scrollY, final int oldScrollX,
                                           final int oldScrollY) {
                    if (simplePlaylistsFragmentsBinding != null) {
                        if (scrollY < 44) {
                            simplePlaylistsFragmentsBinding.toolbar.toolbar.setBackgroundResource(android.R.color.transparent);
                        } else if (scrollY < 84) {
                            simplePlaylistsFragmentsBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent1);
                        } else if (scrollY < 124) {
                            simplePlaylistsFragmentsBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent2);
                        } else if (scrollY < 164) {
                            simplePlaylistsFragmentsBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent3);
                        } else if (scrollY < 204) {
                            simplePlaylistsFragmentsBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent4);
                        } else if (scrollY < 244) {
                            simplePlaylistsFragmentsBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent5);
                        } else {
                            simplePlaylistsFragmentsBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent6);
                        }
                    }
                }
            });
        }

    }

    /**
     * Only called through the main handler after a null check of the binding, so the binding is
     * non-null here.
     */
    private void drawMagicPlaylists(final List<Playlist> playlists, final BaseFragment baseFragment) {
        final RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(),
                2);
        simplePlaylistsFragmentsBinding.list.setLayoutManager(layoutManager);
        // The 2 passed here matches the span count of the grid above.
        final PlaylistsAdapter adapter = new PlaylistsAdapter(playlists,
                2,
                baseFragment,
                mListener);

        simplePlaylistsFragmentsBinding.list.setHasFixedSize(true);
        simplePlaylistsFragmentsBinding.list.setItemViewCacheSize(20);
        simplePlaylistsFragmentsBinding.list.setDrawingCacheEnabled(true);
        simplePlaylistsFragmentsBinding.list.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The full physical display height in pixels, taken from system metrics rather than the
        // fragment's window. A 2400-pixel-tall display makes the list at least 2400 pixels tall
        // even with few playlists.
        final int height = new Long(Resources.getSystem().getDisplayMetrics().heightPixels).intValue();
        simplePlaylistsFragmentsBinding.list.setMinimumHeight(height);

        simplePlaylistsFragmentsBinding.list.setAdapter(adapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled first so the subscriber gets nothing further. A runnable the io thread already
        // posted is removed just below, and one posted later still finds a null binding and does
        // nothing.
        if (playlistsDisposable != null) {
            playlistsDisposable.dispose();
            playlistsDisposable = null;
        }
        mainHandler.removeCallbacksAndMessages(null);
        if (topPlayListsViewModel != null) {
            if (topPlayListsViewModel.mPlaybackData != null) {
                topPlayListsViewModel.mPlaybackData.removeObservers(this);
            }
            topPlayListsViewModel = null;
        }

        // For these single objects, isNotEmpty amounts to a null check.
        if (ObjectUtils.isNotEmpty(simplePlaylistsFragmentsBinding.list)
                && ObjectUtils.isNotEmpty(simplePlaylistsFragmentsBinding.list.getAdapter())) {
            simplePlaylistsFragmentsBinding.list.getAdapter().onDetachedFromRecyclerView(simplePlaylistsFragmentsBinding.list);
            simplePlaylistsFragmentsBinding.list.setAdapter(null);
        }
        simplePlaylistsFragmentsBinding = null;

    }


    public void setSection(final int section) {
        this.mSection = section;

    }

    private void loadAds() {
        long milliseconds = 1000;
        loadAds(milliseconds);
    }

    public void loadAds(long milliseconds) {
        mainHandler.postDelayed(new Runnable() {
            public void run() {
                try {
                    loadAdsDiffer();
                } catch (Exception e) {
                    AppUtils.dLog(TAG, "error to loadAds" + e.getMessage());
                }

            }
        }, milliseconds);

    }

    /**
     * Same gate as in the artists screen. This version inflates with the fragment's own inflater
     * and puts the ad in dataContainer, so it needs a live view. A null binding throws here and is
     * caught and logged by the caller.
     */
    private void loadAdsDiffer() {
        if (ObjectUtils.isNotEmpty(SingleContext.getMainActivity()) &&
                ObjectUtils.isNotEmpty(SingleContext.getMainActivity().getAdLoader())
                && !SingleContext.getMainActivity().getAdLoader().isLoading()) {
            Log.d(TAG, "ads availables");
            final NativeAdView adView = (NativeAdView) getLayoutInflater()
                    .inflate(R.layout.ad_unified, null);
            AdsUtils.populateUnifiedNativeAdView(SingleContext.getMainActivity().getAd(), adView,
                    simplePlaylistsFragmentsBinding.dataContainer);
            SingleContext.getMainActivity().refreshAds();

        }
    }
}
