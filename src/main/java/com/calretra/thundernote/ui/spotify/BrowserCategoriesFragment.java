/*
 * Shows Spotify browse categories as a two-column grid, with a toolbar whose background changes as
 * the content scrolls and a native ad loaded a second after the request. onAttach captures the
 * activity as the list listener. onCreateView then inflates the binding, covers the screen with
 * the loading view, sets up the toolbar, and either sends the user to login or calls
 * getBrowserCategories when a stored access token exists. getBrowserCategories wires the view
 * model to this fragment, requests the categories and observes its LiveData; each emission makes
 * the view model render and swaps the loading view for the content. onDestroyView removes the
 * observer and detaches the list adapter.
 */
package com.calretra.thundernote.ui.spotify;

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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.controller.PlaylistController;
import com.calretra.thundernote.databinding.SpotifyCategoriesFragmentBinding;
import com.calretra.thundernote.model.spotify.browser.BrowserCategory;
import com.calretra.thundernote.spotify.TokenManager;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.ads.AdsUtils;
import com.calretra.thundernote.viewmodel.spotify.BrowserCategoriesViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;

public class BrowserCategoriesFragment extends SpotifyBaseFragment {

    /**
     * Log tag used by the ad loading code.
     */
    private static String TAG = BrowserCategoriesFragment.class.getName();

    private BrowserCategoriesViewModel browserCategoriesViewModel;

    /**
     * Set in onCreateView; every view method below reads it and expects it to be inflated already.
     */
    SpotifyCategoriesFragmentBinding spotifyPlaylistsFragmentBinding;

    /**
     * Activity listener captured in onAttach and handed to the toolbar, the view model and the
     * grid adapter so that taps reach the activity.
     */
    private OnListFragmentInteractionListener mListener;

    public BrowserCategoriesFragment() {
        // Required empty public constructor
    }

    /**
     * Hides the action bar as soon as the instance is created; onCreateView hides it again each
     * time the view is built.
     */
    public static BrowserCategoriesFragment newInstance() {
        BrowserCategoriesFragment fragment = new BrowserCategoriesFragment();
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

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        spotifyPlaylistsFragmentBinding = DataBindingUtil.inflate(
                inflater, R.layout.spotify_categories_fragment, container, false);

        AppUtils.hideActionBar();

        // Must run after inflation, since it resizes the loading view held in the binding; the
        // content stays hidden until finishedLoading.
        this.initLoading();

        // ViewModelProviders.of(this) scopes the toolbar model to this fragment, so it survives
        // configuration changes along with it.
        ToolbarViewModel toolbarModel = ViewModelProviders.of(this).get(ToolbarViewModel.class);
        spotifyPlaylistsFragmentBinding.toolbar.setToolbarViewModel(toolbarModel);
        toolbarModel.renderToolbar(this.getResources().getString(R.string.categories), 0, null, this);
        toolbarModel.setListener(this.mListener);
        toolbarModel.setTitle(this.getResources().getString(R.string.categories_title));

        // Runs after the toolbar model is bound; it clears the background and installs the scroll
        // listener that sets the colour on scroll.
        this.initToolbar();

        // Token presence is checked twice: here through the access code map's "access_token"
        // entry, and again in getBrowserCategories through readAccessToken, which falls back to
        // getTokenClicked.
        Map accessCode = TokenManager.readAccessCode(this.getContext());

        if (accessCode.get("access_token") == null) {
            this.goToLoginLogin();
        } else {
            this.getBrowserCategories();
        }

        return spotifyPlaylistsFragmentBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnListFragmentInteractionListener; attaching to any other
        // context fails at once instead of later on a null listener.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    private void initToolbar() {
        spotifyPlaylistsFragmentBinding.toolbar.toolbar.setBackground(new ColorDrawable(this.getResources().getColor(android.R.color.transparent)));
        this.mToolbarEffectBinding();
    }

    /**
     * Maps the vertical scroll offset to one of seven toolbar colours in 40-pixel bands starting
     * at 44. For example, scrollY 100 is not below 84 but is below 124, so toolbar_transparent2 is
     * used; anything from 244 up gets toolbar_transparent6.
     */
    public void mToolbarEffectBinding() {
        if (spotifyPlaylistsFragmentBinding != null) {
            // The toolbar gets more opaque the further the content is scrolled
            spotifyPlaylistsFragmentBinding.nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    if (spotifyPlaylistsFragmentBinding != null) {
                        if (scrollY < 44) {
                            spotifyPlaylistsFragmentBinding.toolbar.toolbar.setBackgroundResource(android.R.color.transparent);
                        } else if (scrollY < 84) {
                            spotifyPlaylistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent1);
                        } else if (scrollY < 124) {
                            spotifyPlaylistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent2);
                        } else if (scrollY < 164) {
                            spotifyPlaylistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent3);
                        } else if (scrollY < 204) {
                            spotifyPlaylistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent4);
                        } else if (scrollY < 244) {
                            spotifyPlaylistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent5);
                        } else {
                            spotifyPlaylistsFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent6);
                        }
                    }
                }
            });
        }
    }

    private void initLoading() {
        // The loading view fills the full screen height in physical pixels.
        int deviceHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        ViewGroup.LayoutParams params = spotifyPlaylistsFragmentBinding.loadingData.getLayoutParams();
        params.height = deviceHeight;
        spotifyPlaylistsFragmentBinding.loadingData.setLayoutParams(params);
        spotifyPlaylistsFragmentBinding.loadingData.setVisibility(View.VISIBLE); // Displayed by default
        // The content container stays hidden until finishedLoading shows it; showError leaves it
        // hidden.
        spotifyPlaylistsFragmentBinding.dataContainer.setVisibility(View.GONE);
    }

    /**
     * Expects dataValue to be a List of categories; each call builds a new two-column layout
     * manager and adapter, replacing what the list held before.
     */
    @Override
    public void renderList(Object dataValue) {
        List categories = (List) dataValue;
        GridLayoutManager llm = new GridLayoutManager(getContext(), 2);
        spotifyPlaylistsFragmentBinding.list.setLayoutManager(llm);
        BrowserCategoriesAdapter adapter = new BrowserCategoriesAdapter(categories, getContext(), mListener);
        spotifyPlaylistsFragmentBinding.list.setAdapter(adapter);
    }

    public void getBrowserCategories() {
        // A missing token leads to getTokenClicked instead of a data request; nothing is observed
        // in that branch, so the loading view stays.
        String accessToken = TokenManager.readAccessToken(this.getContext());
        if (accessToken == null) {
            this.getTokenClicked();
        } else {
            // The view model is given the fragment, listener and playlist controller before the
            // request so that the response can be rendered here.
            this.browserCategoriesViewModel = ViewModelProviders.of(this).get(BrowserCategoriesViewModel.class);
            this.browserCategoriesViewModel.setBrowseCategoriesFragment(this);
            this.browserCategoriesViewModel.setListener(this.mListener);
            this.browserCategoriesViewModel.setPlaylistController(PlaylistController.getInstance());

            // The ad is scheduled one second later on the main thread, whether or not the
            // categories request succeeds.
            this.loadAds();

            String country = AppUtils.getCountry();
            String locale = AppUtils.getLanguage() + "_" + country;
            // Requests 40 categories from offset 0. The locale is language and country joined by
            // "_", e.g. "en_US".
            this.browserCategoriesViewModel.getBrowserCategories(accessToken, country, locale, 0, 40);

            // The observed value itself is unused: on each emission the view model renders what it
            // holds, and then the loading view is replaced by the content. The fragment is the
            // lifecycle owner, so delivery follows its lifecycle.
            this.browserCategoriesViewModel.browserCategoryLiveData.observe(this, new Observer<BrowserCategory>() {
                @Override
                public void onChanged(BrowserCategory playlists) {
                    BrowserCategoriesFragment.this.browserCategoriesViewModel.renderPlaylists();
                    BrowserCategoriesFragment.this.finishedLoading();
                }
            });
        }
    }

    @Override
    public void finishedLoading() {
        spotifyPlaylistsFragmentBinding.loadingData.setVisibility(View.GONE);
        spotifyPlaylistsFragmentBinding.dataContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Re-runs the whole fetch path, including the token check and ad scheduling.
     */
    @Override
    public void loadData() {
        this.getBrowserCategories();
    }

    /**
     * Shows the message and hides the loading view; the content container keeps its current
     * visibility, which is hidden if loading never finished.
     */
    @Override
    public void showError(String message) {
        spotifyPlaylistsFragmentBinding.errorContent.setVisibility(View.VISIBLE);
        spotifyPlaylistsFragmentBinding.loadingData.setVisibility(View.GONE);
        spotifyPlaylistsFragmentBinding.errorText.setText(message);
    }

    /**
     * Removes this fragment's observers from the view model's LiveData so that no later emission
     * renders into a destroyed view, then tells the adapter it is detached and clears it from the
     * list.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (this.browserCategoriesViewModel != null && this.browserCategoriesViewModel.browserCategoryLiveData != null) {
            this.browserCategoriesViewModel.browserCategoryLiveData.removeObservers(this);
        }

        if (spotifyPlaylistsFragmentBinding != null
                && spotifyPlaylistsFragmentBinding.list != null) {
            if(spotifyPlaylistsFragmentBinding.list.getAdapter() != null) {
                spotifyPlaylistsFragmentBinding.list.getAdapter().onDetachedFromRecyclerView(spotifyPlaylistsFragmentBinding.list);

                spotifyPlaylistsFragmentBinding.list.setAdapter(null);
            }
        }
    }

    /**
     * Default one-second delay before trying to show an ad.
     */
    private void loadAds() {
        this.loadAds(1000L);
    }

    /**
     * Runs on the main looper after the delay; any exception from the ad code is caught and
     * logged, so it does not reach the caller.
     */
    public void loadAds(long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                try {
                    loadAdsDiffer();
                } catch(Exception e) {
                    AppUtils.dLog(TAG, "error to loadAds" + e.getMessage());
                }
            }
        }, delay);
    }

    /**
     * Shows an ad only when the main activity and its ad loader exist and the loader is not still
     * loading. It then inflates ad_unified, fills it with the activity's current ad inside
     * adsContainer, and asks the activity to refresh ads. ObjectUtils.isNotEmpty is true here for
     * any non-null object.
     */
    private void loadAdsDiffer() {
        if (ObjectUtils.isNotEmpty(SingleContext.getMainActivity()) && ObjectUtils.isNotEmpty(SingleContext.getMainActivity().getAdLoader()) && !SingleContext.getMainActivity().getAdLoader().isLoading()) {
            Log.d(TAG, "ads availables");
            if (SingleContext.getMainActivity() != null) {
                NativeAdView adView = (NativeAdView) SingleContext.getMainActivity().getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                AdsUtils.populateUnifiedNativeAdView(SingleContext.getMainActivity().getAd(), adView, spotifyPlaylistsFragmentBinding.adsContainer);
                SingleContext.getMainActivity().refreshAds();
            }
        }
    }


}
