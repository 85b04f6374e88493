/*
 * Shows a two-column grid of browse categories for the user's country under a toolbar whose
 * background changes in steps as the content scrolls. onCreateView calls AppUtils.hideActionBar,
 * shows a loading view as tall as the screen, sets up the toolbar and its scroll effect, then
 * reads the categories synchronously from the activity-scoped CategoriesViewModel and swaps the
 * loading view for the grid. loadAds waits on the main thread, then fills an ad layout from the
 * main activity's current ad and places it with adsContainer. The host activity must implement
 * OnListFragmentInteractionListener; onAttach throws otherwise, and the listener goes to the
 * toolbar and each category adapter.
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

import com.google.android.gms.ads.nativead.NativeAdView;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.SpotifyCategoriesFragmentBinding;
import com.calretra.thundernote.model.settings.Category;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.ads.AdsUtils;
import com.calretra.thundernote.viewmodel.playlist.CategoriesViewModel;
import com.calretra.thundernote.viewmodel.spotify.BrowserCategoriesViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

/**
 * A fragment representing a list of Items.
 * <p />
 * Activities containing this fragment MUST implement the
 * {@link OnListFragmentInteractionListener} interface.
 */
public class BrowserHomeCategoriesFragment extends BaseFragment {

    /**
     * Full class name, used as the log tag for ad loading.
     */
    private static final String TAG = BrowserHomeCategoriesFragment.class.getName();
    private OnListFragmentInteractionListener mListener;
    private BrowserCategoriesViewModel browserCategoriesViewModel;
    /**
     * Set to this in onCreateView and handed to each CategoryAdapter, so renderList relies on
     * onCreateView having run first.
     */
    private BaseFragment baseFragment;
    /**
     * Every view access in this class goes through this binding, so it must be inflated before
     * initLoading, the toolbar setup or renderList run.
     */
    SpotifyCategoriesFragmentBinding spotifyCategoriesFragmentBinding;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public BrowserHomeCategoriesFragment() {
    }

    /**
     * Calls AppUtils.hideActionBar as soon as an instance is built; onCreateView calls it again
     * each time the view is created.
     */
    public static BrowserHomeCategoriesFragment newInstance() {
        BrowserHomeCategoriesFragment fragment = new BrowserHomeCategoriesFragment();
        AppUtils.hideActionBar();
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        spotifyCategoriesFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.spotify_categories_fragment, container, false);
        AppUtils.hideActionBar();
        baseFragment = this;
        // Must follow inflation: it shows the loading view, which getBrowserCategories hides again
        // once the list is rendered.
        initLoading();

        ToolbarViewModel toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel.class);
        spotifyCategoriesFragmentBinding.toolbar.setToolbarViewModel(toolbarViewModel);
        toolbarViewModel.renderToolbar(getResources().getString(R.string.categories),
                0, null, this);
        toolbarViewModel.setListener(mListener);
        toolbarViewModel.setTitle(getResources().getString(R.string.categories_title));
        // Besides the background, this installs the scroll listener, so it needs the inflated
        // nestedScrollView.
        initToolbar();
        getBrowserCategories();

        return spotifyCategoriesFragmentBinding.getRoot();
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

    private void initToolbar() {
        spotifyCategoriesFragmentBinding.toolbar.toolbar.setBackground(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        mToolbarEffectBinding();
    }

    public void mToolbarEffectBinding() {
        if (spotifyCategoriesFragmentBinding != null) {
            spotifyCategoriesFragmentBinding.nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The binding field is checked again on every scroll event before the toolbar
                    // is touched.
                    if (spotifyCategoriesFragmentBinding != null) {
                        // Picks one of seven backgrounds from scrollY in pixels: transparent below
                        // 44, then the next toolbar_transparent colour every 40 px up to 244, and
                        // toolbar_transparent6 from 244 on; for example scrollY 100 falls in the
                        // 84 to 123 band and selects toolbar_transparent2.
                        if (scrollY < 44)
                            spotifyCategoriesFragmentBinding.toolbar.toolbar.setBackgroundResource(android.R.color.transparent);
                        else if (scrollY >= 44 && scrollY < 84)
                            spotifyCategoriesFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent1);
                        else if (scrollY >= 84 && scrollY < 124)
                            spotifyCategoriesFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent2);
                        else if (scrollY >= 124 && scrollY < 164)
                            spotifyCategoriesFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent3);
                        else if (scrollY >= 164 && scrollY < 204)
                            spotifyCategoriesFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent4);
                        else if (scrollY >= 204 && scrollY < 244)
                            spotifyCategoriesFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent5);
                        else
                            spotifyCategoriesFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent6);
                    }
                }
            });
        }
    }

    private void initLoading() {
        Long desiredHeight;
        // The height comes from the system resources' display metrics in pixels, so the loading
        // view is as tall as the whole display.
        desiredHeight = new Long(Resources.getSystem().getDisplayMetrics().heightPixels);
        Integer heigth = desiredHeight.intValue();
        ViewGroup.LayoutParams params = spotifyCategoriesFragmentBinding.loadingData.getLayoutParams();
        params.height = heigth;
        spotifyCategoriesFragmentBinding.loadingData.setLayoutParams(params);
        // Loading shown and data hidden until getBrowserCategories reverses both.
        spotifyCategoriesFragmentBinding.loadingData.setVisibility(View.VISIBLE);
        spotifyCategoriesFragmentBinding.dataContainer.setVisibility(View.GONE);
    }

    public void renderList(List<Category> categories) {
        // Fixed two columns; a new layout manager and adapter are built on every call, replacing
        // any previous ones.
        int columns = 2;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), columns);
        spotifyCategoriesFragmentBinding.list.setLayoutManager(layoutManager);
        CategoryAdapter categoryAdapter = new CategoryAdapter(categories, baseFragment, mListener);
        spotifyCategoriesFragmentBinding.list.setAdapter(categoryAdapter);
    }

    public void getBrowserCategories() {
        CategoriesViewModel categoriesViewModel = ViewModelProviders.of(getActivity()).get(CategoriesViewModel.class);
        // The activity-scoped CategoriesViewModel is read directly. No observer is registered.
        List<Category> browserCategoryList = categoriesViewModel.getCategories(AppUtils.getCountry(true));
        // The list is read in the same call chain as initLoading, so the loading view is replaced
        // by the data container before onCreateView returns.
        spotifyCategoriesFragmentBinding.loadingData.setVisibility(View.GONE);
        spotifyCategoriesFragmentBinding.dataContainer.setVisibility(View.VISIBLE);
        renderList(browserCategoryList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (browserCategoriesViewModel != null && browserCategoriesViewModel.browserCategoryLiveData != null) {
            browserCategoriesViewModel.browserCategoryLiveData.removeObservers(this);
        }

        // Detaching and clearing the adapter drops the list's reference to it as the view is torn
        // down; the null checks cover a list that never got an adapter.
        if (spotifyCategoriesFragmentBinding != null && spotifyCategoriesFragmentBinding.list != null && spotifyCategoriesFragmentBinding.list.getAdapter() != null) {
            spotifyCategoriesFragmentBinding.list.getAdapter().onDetachedFromRecyclerView(spotifyCategoriesFragmentBinding.list);
            spotifyCategoriesFragmentBinding.list.setAdapter(null);
        }
    }

    private void loadAds() {
        // Default delay of 1000 ms.
        loadAds(1000);
    }

    public void loadAds(long delay_millis) {
        (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    loadAdsDiffer();
                } catch (Exception exception) {
                    AppUtils.dLog(TAG, "error to loadAds" + exception.getMessage());
                }
            }
        }, delay_millis);
    }

    private void loadAdsDiffer() {
        // Ads are filled only when the main activity and its ad loader exist and the loader is not
        // still loading; ObjectUtils.isNotEmpty on these plain objects acts as a null check.
        if (ObjectUtils.isNotEmpty(SingleContext.getMainActivity()) &&
                ObjectUtils.isNotEmpty(SingleContext.getMainActivity().getAdLoader()) &&
                !SingleContext.getMainActivity().getAdLoader().isLoading()) {
            Log.d(TAG, "ads availables");
            NativeAdView adView = null;
            if (SingleContext.getMainActivity() != null) {
                // Inflated with no parent; this view and adsContainer are both passed to AdsUtils
                // together with the activity's current ad.
                adView = (NativeAdView) SingleContext.getMainActivity().getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                AdsUtils.populateUnifiedNativeAdView(SingleContext.getMainActivity().getAd(),
                        adView,
                        spotifyCategoriesFragmentBinding.adsContainer);
                // Called only after the current ad has been handed to AdsUtils.
                SingleContext.getMainActivity().refreshAds();
            }
        }
    }
}
