/*
 * Runs the Spotify home tab. On view creation it sizes and shows a full-screen loading panel, then
 * either shows a login panel or, when an access code is stored, fetches the user's playlists
 * through a fragment-scoped view model and LiveData observer. A successful playlists result chains
 * requests for featured playlists and browse categories, and each result fills its own
 * RecyclerView adapter. Toolbar buttons, scroll-driven toolbar shading, a delayed native ad and a
 * cast button are bound only when online. All view work goes through the shared binding field,
 * which onDestroyView nulls after detaching observers, view models, adapters and listeners.
 */
package com.calretra.thundernote.ui.spotify;

import android.content.Context;
import android.content.res.Resources;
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

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.controller.PlaylistController;
import com.calretra.thundernote.databinding.SpotifyHomeFragmentBinding;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.spotify.FeaturePlaylists;
import com.calretra.thundernote.model.spotify.SpotifyPlaylists;
import com.calretra.thundernote.model.spotify.browser.BrowserCategory;
import com.calretra.thundernote.model.spotify.browser.Item;
import com.calretra.thundernote.spotify.TokenManager;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.ads.AdsUtils;
import com.calretra.thundernote.ui.home.HomeFragment;
import com.calretra.thundernote.viewmodel.spotify.BrowserCategoriesViewModel;
import com.calretra.thundernote.viewmodel.spotify.FeaturePlaylistsViewModel;
import com.calretra.thundernote.viewmodel.spotify.SpotifyPlaylistsViewModel;

import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

public class HomePlaylistsFragment extends SpotifyBaseFragment {


    public static final int AUTH_TOKEN_REQUEST_CODE = 16;
    public static final int AUTH_CODE_REQUEST_CODE = 17;
    public static final int AUTH_CODE_WEBVIEW = 1;
    public static final int AUTH_CODE_BROWSER = 0;
    /**
     * Used as the tag for this class's debug logging; its value is HomeFragment's class name, so
     * log lines carry that name.
     */
    private static String TAG = HomeFragment.class.getName();
    private final OkHttpClient mOkHttpClient = new OkHttpClient();
    SpotifyHomeFragmentBinding spotifyPlaylistsFragmentBinding;
    /**
     * Wall-clock time in milliseconds, captured each time the view is created.
     */
    private long startTab;
    /**
     * Set in onAttach and handed to every adapter and to the playlists and categories view models.
     */
    private OnListFragmentInteractionListener mListener;
    private SpotifyPlaylistsViewModel spotifyPlaylistsViewModel;
    private FeaturePlaylistsViewModel featurePlaylistsViewModel;
    private BrowserCategoriesViewModel browserCategoriesViewModel;
    private Call mCall;
    private CastStateListener castStateListener;
    /**
     * Set true when the first user-playlists result arrives, whether it succeeded or failed;
     * setUserVisibleHint reads it to decide whether to load again.
     */
    private boolean loaded = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * Inflates the layout and starts loading the Spotify data.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.hideActionBar();
        spotifyPlaylistsFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.spotify_home_fragment, container, false);
        AppUtils.dLog(TAG, "starting Spotify TAG --->");
        this.startTab = Calendar.getInstance().getTimeInMillis();
        // initLoading hides dataContainer and shows the loading panel, then initData shows
        // dataContainer again and branches on the stored code, so the panel state after this line
        // depends on whether the user is logged in.
        initLoading();
        initData();
        // Runs last, so the online/offline panels are chosen after the login branch has set the
        // data panels.
        drawScreen();
        return spotifyPlaylistsFragmentBinding.getRoot();
    }

    /**
     * Picks the online or offline panel from isOnline. Only the online branch schedules the ad
     * load (4000 ms later) and binds the toolbar and login buttons, so offline screens have no
     * working toolbar actions until drawScreen runs again.
     */
    private void drawScreen() {
        if (isOnline()) {
            loadAds();
            initToolbar();
            bidingLogin();
            spotifyPlaylistsFragmentBinding.offlineMode.setVisibility(View.GONE);
            spotifyPlaylistsFragmentBinding.onlineMode.setVisibility(View.VISIBLE);
        } else {
            spotifyPlaylistsFragmentBinding.offlineMode.setVisibility(View.VISIBLE);
            spotifyPlaylistsFragmentBinding.onlineMode.setVisibility(View.GONE);
            // A zero-delay post still runs after the current main-thread message, so the fling(0)
            // and scrollTo(0, 0) apply after the visibility changes above have been handled,
            // stopping any fling and resetting the offline view to the top.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    spotifyPlaylistsFragmentBinding.nestedScrollView.fling(0);
                    spotifyPlaylistsFragmentBinding.nestedScrollView.scrollTo(0, 0);

                }
            }, 0);
        }
    }

    /**
     * Differs from initData only when no access_token is stored: here it starts the code flow
     * through getCodeClicked instead of just showing the login panel.
     */
    public void startLogin() {
        if (spotifyPlaylistsFragmentBinding != null && spotifyPlaylistsFragmentBinding.dataContainer != null) {
            spotifyPlaylistsFragmentBinding.dataContainer.setVisibility(View.VISIBLE);
            // The access code map is read on every call, so a code stored since the last call is
            // picked up; the value is cast to String.
            String authToken = (String) TokenManager.readAccessCode(getContext()).get("access_token");
            if (authToken == null) {
                getCodeClicked();
            } else {
                hideLoginSpotify();
                getPlaylists();
            }
            resetViewPagerPlayer();
        }
    }

    /**
     * Called on view creation and on the first visible hint; with a stored access_token it goes
     * straight to loading, otherwise it shows the login panel.
     */
    public void initData() {
        if (spotifyPlaylistsFragmentBinding != null && spotifyPlaylistsFragmentBinding.dataContainer != null) {
            spotifyPlaylistsFragmentBinding.dataContainer.setVisibility(View.VISIBLE);
            String authToken = (String) TokenManager.readAccessCode(getContext()).get("access_token");
            if (authToken == null) {
                showLogin();
            } else {
                hideLoginSpotify();
                getPlaylists();
            }
            resetViewPagerPlayer();
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; otherwise attaching fails at once with a
        // RuntimeException instead of failing later in an adapter.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    private void initToolbar() {
        bindingSearchBth();
        bindingProfileBtn();
        bindingScroll();
        bindingChromeCastOption();
    }

    private void bindingSearchBth() {
        spotifyPlaylistsFragmentBinding.toolbar.searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes the host activity is a MainActivity; an empty query and 0 are
                // passed to the summary search.
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).openSummarySearch("", 0);
                }
            }
        });
    }

    private void initLoading() {
        // Uses the full display height from system resources, not the window or container height;
        // the Long wrapper only converts back to an int.
        int screenHeight = new Long(Resources.getSystem().getDisplayMetrics().heightPixels).intValue();
        ViewGroup.LayoutParams params = spotifyPlaylistsFragmentBinding.loadingData.getLayoutParams();
        params.height = screenHeight;
        spotifyPlaylistsFragmentBinding.loadingData.setLayoutParams(params);
        // errorContent receives the same params object, so both panels take the full-screen
        // height.
        spotifyPlaylistsFragmentBinding.errorContent.setLayoutParams(params);
        spotifyPlaylistsFragmentBinding.loadingData.setVisibility(View.VISIBLE);
        spotifyPlaylistsFragmentBinding.dataContainer.setVisibility(View.GONE);
    }

    private void bindingProfileBtn() {
        spotifyPlaylistsFragmentBinding.toolbar.profileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).openProfile();
                }
            }
        });
    }


    /**
     * Renders the user's own playlists.
     *
     * @param topPlaylists playlists to show
     */
    public void renderList(List<Playlist> topPlaylists, boolean includePlus) {
        // A new adapter is built on every call, so the list is fully replaced rather than updated
        // in place.
        PlaylistAdapter playlistAdapter = new PlaylistAdapter(topPlaylists, 3, includePlus, getContext(), mListener);
        spotifyPlaylistsFragmentBinding.myPlaylists.setAdapter(playlistAdapter);
    }

    public void getPlaylists() {
        // Reads the access token, which is stored separately from the access code checked in
        // initData.
        String authToken = TokenManager.readAccessToken(getContext());
        if (authToken == null) {
            // With no token, getTokenClicked is asked to obtain one, and validateAccess then shows
            // the authentication error if a token is still missing.
            getTokenClicked();
            this.validateAccess();
            return;
        }
        // ViewModelProviders.of(this) scopes the view model to this fragment, so repeat calls
        // return the same instance while the fragment's store lives.
        this.spotifyPlaylistsViewModel = ViewModelProviders.of(this).get(SpotifyPlaylistsViewModel.class);
        this.spotifyPlaylistsViewModel.setSpotifyPlaylistsFragment(this);
        this.spotifyPlaylistsViewModel.setListener(this.mListener);
        this.spotifyPlaylistsViewModel.setPlaylistController(PlaylistController.getInstance());
        spotifyPlaylistsFragmentBinding.setViewModel(this.spotifyPlaylistsViewModel);
        this.spotifyPlaylistsViewModel.getMyPlaylists(authToken, 0, 12);
        // The observer is tied to the fragment lifecycle, so results are delivered only while the
        // fragment is at least started.
        this.spotifyPlaylistsViewModel.playlistsData.observe(this, new Observer<SpotifyPlaylists>() {
            @Override
            public void onChanged(SpotifyPlaylists playlists) {
                // Set before the result is checked, so a failed load also counts as loaded and a
                // later visible hint will not call initData again.
                loaded = true;
                // The token is read again at delivery time, since it may have been cleared after
                // the request was sent.
                String authToken = TokenManager.readAccessToken(SingleContext.context);
                // A total of -1, or a null or empty token, counts as failure: stored credentials
                // are deleted and the authentication error is shown. Featured playlists and
                // categories are requested only after this succeeds.
                if (playlists.getTotal() != -1 && !StringUtils.isEmpty(authToken)) {
                    playlists.getTotal();
                    spotifyPlaylistsViewModel.renderPlaylists(false);
                    HomePlaylistsFragment.this.loadFeaturePlaylists();
                    HomePlaylistsFragment.this.getBrowserCategories();
                    HomePlaylistsFragment.this.finishedLoading();
                } else {
                    TokenManager.deleteCredentials(SingleContext.context);
                    showAuthenticationError();
                }
            }
        });
    }

    private void validateAccess() {
        // StringUtils.isEmpty is true for both null and "", so either counts as no token.
        String authToken = TokenManager.readAccessToken(SingleContext.context);
        if (StringUtils.isEmpty(authToken)) {
            // The zero-delay post lets the error show after the current main-thread message has
            // finished.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAuthenticationError();
                }
            }, 0);
        }
    }

    /**
     * Requires a token like getPlaylists; without one it asks for a token and loads nothing.
     */
    public void loadFeaturePlaylists() {
        String authToken = TokenManager.readAccessToken(getContext());
        if (authToken == null) {
            getTokenClicked();
            return;
        }
        this.featurePlaylistsViewModel = ViewModelProviders.of(this).get(FeaturePlaylistsViewModel.class);
        this.featurePlaylistsViewModel.setSpotifyPlaylistsFragment(this);
        String country = AppUtils.getCountry();
        String lang = AppUtils.getLanguage();
        // Combines language and country into one locale string; for example, language es and
        // country MX give es_MX.
        lang = lang + "_" + country;
        // Feature playlists are requested from offset 0 (the first item) with at most 40 items.
        Integer offset = 0;
        Integer limit = 40;
        this.featurePlaylistsViewModel.getPlaylists(authToken, country, lang, offset, limit);
        this.featurePlaylistsViewModel.playlistsData.observe(this, new Observer<FeaturePlaylists>() {
            @Override
            public void onChanged(FeaturePlaylists playlists) {
                // Builds the adapter from the list the view model holds rather than from the
                // emitted object, with includePlus true.
                PlaylistAdapter playlistAdapter = new PlaylistAdapter(
                        featurePlaylistsViewModel.getPlaylists(),
                        3, true,
                        getContext(), mListener);
                spotifyPlaylistsFragmentBinding.topLists.setAdapter(playlistAdapter);
                // Hides the loading panel again, so the content shows even if this result arrives
                // after the user's playlists have already rendered.
                HomePlaylistsFragment.this.finishedLoading();
            }
        });
    }

    public void getBrowserCategories() {
        String authToken = TokenManager.readAccessToken(getContext());
        if (authToken == null) {
            getTokenClicked();
            return;
        }
        // Stored both in the field, for cleanup in onDestroyView, and in a final local that the
        // observer below captures.
        final BrowserCategoriesViewModel browserCategoriesViewModel = this.browserCategoriesViewModel = ViewModelProviders.of(this).get(BrowserCategoriesViewModel.class);
        browserCategoriesViewModel.setBrowseCategoriesFragment(this);
        browserCategoriesViewModel.setListener(this.mListener);
        browserCategoriesViewModel.setPlaylistController(PlaylistController.getInstance());
        String country = AppUtils.getCountry();
        String lang = AppUtils.getLanguage();
        lang = lang + "_" + country;
        // Categories use the same offset 0 and limit of 40 as the feature playlists.
        Integer offset = 0;
        Integer limit = 40;
        browserCategoriesViewModel.getBrowserCategories(authToken, country, lang, offset, limit);
        browserCategoriesViewModel.browserCategoryLiveData.observe(this, new Observer<BrowserCategory>() {
            @Override
            public void onChanged(BrowserCategory browserCategory) {
                // Reads the categories the view model holds rather than the emitted object; unlike
                // the featured playlists, this result does not call finishedLoading.
                List<Item> categories = browserCategoriesViewModel.getCategories();
                BrowserCategoriesAdapter browserCategoriesAdapter = new BrowserCategoriesAdapter(categories, getContext(), mListener);
                spotifyPlaylistsFragmentBinding.categoriesLists.setAdapter(browserCategoriesAdapter);
            }
        });
    }

    /**
     * Only delegates to finishedLoading, so "hiding login" means showing the data panels.
     */
    public void hideLoginSpotify() {
        finishedLoading();
    }

    @Override
    public void finishedLoading() {
        // Visibility is set now and then again in the posted runnable.
        spotifyPlaylistsFragmentBinding.loadingData.setVisibility(View.GONE);
        spotifyPlaylistsFragmentBinding.dataContainer.setVisibility(View.VISIBLE);
        // The posted pass runs after the current main-thread message, so it overrides any change
        // to these panels made later in that same message, and it also shows scrollContainer and
        // hides errorContent.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                spotifyPlaylistsFragmentBinding.loadingData.setVisibility(View.GONE);
                spotifyPlaylistsFragmentBinding.dataContainer.setVisibility(View.VISIBLE);
                spotifyPlaylistsFragmentBinding.scrollContainer.setVisibility(View.VISIBLE);
                spotifyPlaylistsFragmentBinding.errorContent.setVisibility(View.GONE);
            }
        }, 0);
    }

    @Override
    public void showError(String message) {
        // Hides every content panel and shows only errorContent with the message, and sets the
        // login button to the web-view login label so the user can retry.
        this.spotifyPlaylistsFragmentBinding.loadingData.setVisibility(View.GONE);
        this.spotifyPlaylistsFragmentBinding.errorContent.setVisibility(View.VISIBLE);
        this.spotifyPlaylistsFragmentBinding.scrollContainer.setVisibility(View.GONE);
        this.spotifyPlaylistsFragmentBinding.dataContainer.setVisibility(View.GONE);
        this.spotifyPlaylistsFragmentBinding.errorText.setText(message);
        this.spotifyPlaylistsFragmentBinding.loginSpotify.setText(SingleContext.context.getText(R.string.login_spotifiy_webView));
    }

    @Override
    public void loadData() {
        // Same path as the logged-in branch of initData, without the access-code check;
        // getPlaylists still handles a missing token.
        hideLoginSpotify();
        getPlaylists();
    }

    public void setScrollToStart() {
        // Scrolls scrollContainer, not the nestedScrollView that drawScreen resets.
        this.spotifyPlaylistsFragmentBinding.scrollContainer.scrollTo(0, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cast context is shared outside this fragment, so the listener must be removed or it
        // would keep a reference to this fragment.
        if (this.castStateListener != null) {
            SingleContext.castContext.removeCastStateListener(this.castStateListener);
            this.castStateListener = null;
        }
        // Observers are removed before the view models are destroyed, so no result is delivered to
        // a view that is being torn down.
        if (this.spotifyPlaylistsViewModel != null && this.spotifyPlaylistsViewModel.playlistsData != null) {
            this.spotifyPlaylistsViewModel.playlistsData.removeObservers(this);
        }
        if (this.browserCategoriesViewModel != null && this.browserCategoriesViewModel.browserCategoryLiveData != null) {
            this.browserCategoriesViewModel.browserCategoryLiveData.removeObservers(this);
        }
        if (this.featurePlaylistsViewModel != null && this.featurePlaylistsViewModel.playlistsData != null) {
            this.featurePlaylistsViewModel.playlistsData.removeObservers(this);
        }
        // Each view model is destroyed and its field nulled, so a later getPlaylists or load call
        // fetches a fresh reference through ViewModelProviders.
        if (this.spotifyPlaylistsViewModel != null) {
            this.spotifyPlaylistsViewModel.destroy();
            this.spotifyPlaylistsViewModel = null;
        }
        if (this.browserCategoriesViewModel != null) {
            this.browserCategoriesViewModel.destroy();
            this.browserCategoriesViewModel = null;
        }
        if (this.featurePlaylistsViewModel != null) {
            this.featurePlaylistsViewModel.destroy();
            this.featurePlaylistsViewModel = null;

        }
        // Adapters are told they are detached and then removed from their RecyclerViews before the
        // binding is dropped.
        if (this.spotifyPlaylistsFragmentBinding != null) {
            if (this.spotifyPlaylistsFragmentBinding.myPlaylists != null && this.spotifyPlaylistsFragmentBinding.myPlaylists.getAdapter() != null) {
                this.spotifyPlaylistsFragmentBinding.myPlaylists.getAdapter().onDetachedFromRecyclerView(spotifyPlaylistsFragmentBinding.myPlaylists);
                this.spotifyPlaylistsFragmentBinding.myPlaylists.setAdapter(null);
            }
            if (this.spotifyPlaylistsFragmentBinding.topLists != null && this.spotifyPlaylistsFragmentBinding.topLists.getAdapter() != null) {
                this.spotifyPlaylistsFragmentBinding.topLists.getAdapter().onDetachedFromRecyclerView(spotifyPlaylistsFragmentBinding.topLists);
                this.spotifyPlaylistsFragmentBinding.topLists.setAdapter(null);
            }
            if (this.spotifyPlaylistsFragmentBinding.categoriesLists != null && this.spotifyPlaylistsFragmentBinding.categoriesLists.getAdapter() != null) {
                this.spotifyPlaylistsFragmentBinding.categoriesLists.getAdapter().onDetachedFromRecyclerView(spotifyPlaylistsFragmentBinding.categoriesLists);
                this.spotifyPlaylistsFragmentBinding.categoriesLists.setAdapter(null);
            }
            if (this.spotifyPlaylistsFragmentBinding.toolbar != null) {
                this.spotifyPlaylistsFragmentBinding.toolbar.searchBtn.setOnClickListener(null);
                this.spotifyPlaylistsFragmentBinding.toolbar.profileBtn.setOnClickListener(null);
            }
        }
        // Nulled last; the null checks in setUserVisibleHint, bindingScroll, displayMode and the
        // cast listener then turn their work into no-ops.
        this.spotifyPlaylistsFragmentBinding = null;
    }

    /**
     * Loads the data the first time the tab becomes visible and selects it in the navigation.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Before onCreateView or after onDestroyView the hint is not passed to the superclass
        // either, so the call is ignored.
        if (spotifyPlaylistsFragmentBinding == null) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Loads only until the first user-playlists result arrives; after that, becoming
            // visible only selects the navigation item.
            if (!this.loaded) {
                initData();
                showHomeComponent();
            }
            setNavigationSelectId(R.id.navigation_spotify);
        }
    }

    private void bidingLogin() {
        // loginSpotify goes through startLogin, which uses a stored access code if present and
        // otherwise starts the code flow; loginWebSpotify starts the web login.
        spotifyPlaylistsFragmentBinding.loginSpotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLogin();
            }
        });

        spotifyPlaylistsFragmentBinding.loginWebSpotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWebLogin();
            }
        });


    }

    /**
     * Fades the toolbar background in as the content is scrolled.
     */
    public void bindingScroll() {
        if (spotifyPlaylistsFragmentBinding != null) {
            // The bands are 40 px wide starting at 44 px: below 44 the toolbar is transparent and
            // from 244 up it uses the last shade. For example, scrollY 100 fails the < 44 and < 84
            // checks and gets toolbar_transparent2.
            spotifyPlaylistsFragmentBinding.nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Guards against the binding having been nulled by onDestroyView before the
                    // listener fires.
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

    private void loadAds() {
        // Waits 4000 ms before the first ad attempt.
        loadAds(4000L);
    }


    /**
     * Load the unified ads for the application
     *
     * @param delay time for load ads
     */
    public void loadAds(long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any exception from loading the ad is logged and dropped, so it never escapes the
                // posted runnable on the main thread.
                try {
                    loadAdsDiffer();
                } catch (Exception e) {
                    AppUtils.dLog(HomePlaylistsFragment.TAG, "error to loadAds" + e.getMessage());
                }
            }
        }, delay);
    }

    private void loadAdsDiffer() {
        // ObjectUtils.isNotEmpty on these objects is a null check; the ad is shown only when an ad
        // loader exists and is not in the middle of a load.
        if (ObjectUtils.isNotEmpty(SingleContext.getMainActivity()) &&
                ObjectUtils.isNotEmpty(SingleContext.getMainActivity().getAdLoader()) &&
                !SingleContext.getMainActivity().getAdLoader().isLoading()) {
            Log.d(TAG, "ads availables");
            try {
                // The ad layout is inflated without a parent; it is then passed with adsContainer
                // to AdsUtils, and refreshAds is called after populating it.
                NativeAdView adViewNative = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
                // This method sets the text, images and the native ad, etc into the ad
                // view.
                AdsUtils.populateUnifiedNativeAdView(SingleContext.getMainActivity().getAd(), adViewNative, spotifyPlaylistsFragmentBinding.adsContainer);
                SingleContext.getMainActivity().refreshAds();
            } catch (IllegalStateException ise) {
                // When the context is disattached
                AppUtils.dLog(TAG, "context disattached");
            }
        }
    }

    /**
     * Sets up the cast button and keeps its visibility in step with the cast state.
     */
    private void bindingChromeCastOption() {
        spotifyPlaylistsFragmentBinding.toolbar.mediaRouteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click opens the route dialog directly.
                spotifyPlaylistsFragmentBinding.toolbar.mediaRouteButton.showDialog();
            }
        });
        // Links the button to the cast framework using the shared application-level context.
        CastButtonFactory.setUpMediaRouteButton(SingleContext.context, spotifyPlaylistsFragmentBinding.toolbar.mediaRouteButton);
        // The listener is registered only if devices were available when this ran; if the state
        // starts as NO_DEVICES_AVAILABLE, no listener is added and the button keeps its layout
        // visibility.
        if (SingleContext.castContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
            if (spotifyPlaylistsFragmentBinding != null && spotifyPlaylistsFragmentBinding.toolbar != null && spotifyPlaylistsFragmentBinding.toolbar.mediaRouteButton != null) {
                this.spotifyPlaylistsFragmentBinding.toolbar.mediaRouteButton.setVisibility(View.VISIBLE);
            }
            // Any earlier listener is removed before it is replaced, so repeated drawScreen calls
            // do not stack listeners on the shared cast context.
            if (this.castStateListener != null) {
                SingleContext.castContext.removeCastStateListener(this.castStateListener);
            }
            this.castStateListener = new CastStateListener() {
                @Override
                public void onCastStateChanged(int i) {
                    // No devices hides the button; every other state shows it again if it was
                    // hidden.
                    switch (i) {
                        case CastState.NO_DEVICES_AVAILABLE:
                            if (spotifyPlaylistsFragmentBinding != null && spotifyPlaylistsFragmentBinding.toolbar != null && spotifyPlaylistsFragmentBinding.toolbar.mediaRouteButton != null) {
                                spotifyPlaylistsFragmentBinding.toolbar.mediaRouteButton.setVisibility(View.GONE);
                            }
                            break;
                        default: {
                            if (spotifyPlaylistsFragmentBinding != null && spotifyPlaylistsFragmentBinding.toolbar != null && spotifyPlaylistsFragmentBinding.toolbar.mediaRouteButton != null) {
                                if (spotifyPlaylistsFragmentBinding.toolbar.mediaRouteButton.getVisibility() == View.GONE) {
                                    spotifyPlaylistsFragmentBinding.toolbar.mediaRouteButton.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            };
            SingleContext.castContext.addCastStateListener(this.castStateListener);
        }
    }

    public void showLogin() {
        // Same panel state as showError, but the error text is left as it was.
        this.spotifyPlaylistsFragmentBinding.loadingData.setVisibility(View.GONE);
        this.spotifyPlaylistsFragmentBinding.errorContent.setVisibility(View.VISIBLE);
        this.spotifyPlaylistsFragmentBinding.scrollContainer.setVisibility(View.GONE);
        this.spotifyPlaylistsFragmentBinding.dataContainer.setVisibility(View.GONE);
        this.spotifyPlaylistsFragmentBinding.loginSpotify.setText(SingleContext.context.getText(R.string.login_spotifiy_webView));
    }

    /**
     * Redraws the screen for the current online or offline state.
     */
    public void displayMode() {
        // Redraws only while a view exists; redrawing rebinds the click listeners and replaces the
        // cast listener.
        if (spotifyPlaylistsFragmentBinding != null) {
            drawScreen();
        }
    }

}
