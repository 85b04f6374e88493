/*
 * Shows Spotify featured playlists as a two-column grid, with a full-screen loading panel, a
 * toolbar that darkens as the user scrolls, and a native ad added after a delay. onAttach stores
 * the host activity as the list listener, and onCreateView uses it when it builds the toolbar.
 * onCreateView then checks for a stored access token and either sends the user to login or starts
 * the playlist request and the ad timer. The view model fetches the playlists, and this fragment
 * observes its LiveData; each emission calls back into the view model to render, then swaps the
 * loading panel for the data container. onDestroyView removes the observers and the adapter.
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
import com.calretra.thundernote.databinding.FeaturePlaylistsFragmentBinding;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.spotify.FeaturePlaylists;
import com.calretra.thundernote.spotify.TokenManager;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.ads.AdsUtils;
import com.calretra.thundernote.viewmodel.spotify.FeaturePlaylistsViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;

public class FeaturePlaylistsFragment extends SpotifyBaseFragment {

    private FeaturePlaylistsViewModel featurePlaylistsViewModel;
    /**
     * Null until onCreateView inflates it; the scroll listener and onDestroyView check for null
     * before using it.
     */
    FeaturePlaylistsFragmentBinding spotifyPlaylistsFragmentBinding;
    private static String TAG = FeaturePlaylistsFragment.class.getName();
    /**
     * Set in onAttach, which runs before onCreateView, so it is non-null when passed to the
     * toolbar view model and to each adapter.
     */
    private OnListFragmentInteractionListener mListener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        spotifyPlaylistsFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.feature_playlists_fragment, container, false);
        AppUtils.hideActionBar();
        // Runs before the token check, so the loading panel stays up until finishedLoading or
        // showError hides it.
        initLoading();
        ToolbarViewModel toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel.class);
        toolbarViewModel.renderToolbar(getResources().getString(R.string.top_playlists), 0, null, this);
        toolbarViewModel.setListener(mListener);
        spotifyPlaylistsFragmentBinding.toolbar.setToolbarViewModel(toolbarViewModel);
        initToolbar();
        Map<String, Object> authTokens = TokenManager.readAccessCode(getContext());
        String token = (String) authTokens.get("access_token");
        // A missing "access_token" entry in the stored map sends the user to login, and no
        // playlist request or ad timer is started.
        if (token == null) {
            goToLoginLogin();
        } else {
            loadFeaturePlaylists();
            loadAds();
        }

        return spotifyPlaylistsFragmentBinding.getRoot();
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
        // The toolbar starts fully transparent; the scroll listener then swaps in darker tints.
        spotifyPlaylistsFragmentBinding.toolbar.toolbar.setBackground(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        mToolbarEffectBinding();
    }

    public void mToolbarEffectBinding() {
        if (spotifyPlaylistsFragmentBinding != null) {
            spotifyPlaylistsFragmentBinding.nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (spotifyPlaylistsFragmentBinding != null) {
                        // Bands are 40 px wide starting at 44: scrollY 100 fails 44 and 84 but
                        // passes 124, giving toolbar_transparent2. Any scrollY of 244 or more
                        // gives toolbar_transparent6.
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
        // The panel height is set to the full screen height in pixels, so the placeholder fills
        // the screen while the data container is GONE.
        Long displayHeight = Long.valueOf(Resources.getSystem().getDisplayMetrics().heightPixels);
        ViewGroup.LayoutParams layoutParams = spotifyPlaylistsFragmentBinding.loadingData.getLayoutParams();
        layoutParams.height = displayHeight.intValue();
        spotifyPlaylistsFragmentBinding.loadingData.setLayoutParams(layoutParams);
        spotifyPlaylistsFragmentBinding.loadingData.setVisibility(View.VISIBLE);
        spotifyPlaylistsFragmentBinding.dataContainer.setVisibility(View.GONE);
    }

    public void renderList(List<Playlist> playlistList) {
        // Two spans, matching the column count of 2 given to the adapter.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        spotifyPlaylistsFragmentBinding.list.setLayoutManager(gridLayoutManager);
        PlaylistAdapter adapter = new PlaylistAdapter(playlistList, 2, true, getContext(), mListener);
        spotifyPlaylistsFragmentBinding.list.setAdapter(adapter);
    }

    public void loadFeaturePlaylists() {
        String accessToken = TokenManager.readAccessToken(getContext());
        // Without a readable token, getTokenClicked is called and no view model or observer is set
        // up.
        if (accessToken == null) {
            getTokenClicked();
            return;
        }
        // The provider is scoped to this fragment, so repeat calls get the same view model
        // instance. The view model gets a reference back to the fragment.
        featurePlaylistsViewModel = ViewModelProviders.of(this).get(FeaturePlaylistsViewModel.class);
        featurePlaylistsViewModel.setSpotifyPlaylistsFragment(this);
        String country = AppUtils.getCountry();
        // Language plus country, for example "es" and "MX" give "es_MX".
        String locale = AppUtils.getLanguage() + "_" + country;
        // Requests the first page of 40 playlists, starting at offset 0.
        Integer limit = 40;
        Integer offset = 0;

        // The request starts before the observer is attached. LiveData still hands the latest
        // value to an observer once it becomes active, so an early result is not lost.
        featurePlaylistsViewModel.getPlaylists(accessToken, country, locale, offset, limit);
        featurePlaylistsViewModel.playlistsData.observe(this, new Observer<FeaturePlaylists>() {
            @Override
            public void onChanged(FeaturePlaylists spotifyPlaylists) {
                // Each emitted value triggers a render through the view model, then reveals the
                // data container.
                featurePlaylistsViewModel.renderPlaylists();
                finishedLoading();
            }
        });
    }

    @Override
    public void finishedLoading() {
        spotifyPlaylistsFragmentBinding.loadingData.setVisibility(View.GONE);
        spotifyPlaylistsFragmentBinding.dataContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadData() {
        loadFeaturePlaylists();
    }

    @Override
    public void showError(String error) {
        // The data container stays GONE, as initLoading left it, so only the error text replaces
        // the loading panel.
        spotifyPlaylistsFragmentBinding.errorContent.setVisibility(View.VISIBLE);
        spotifyPlaylistsFragmentBinding.loadingData.setVisibility(View.GONE);
        spotifyPlaylistsFragmentBinding.errorText.setText(error);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observers were registered with the fragment as owner, not its view, so they stay
        // active after the view is destroyed. Removing them stops callbacks from reaching this
        // discarded binding.
        if (featurePlaylistsViewModel != null && featurePlaylistsViewModel.playlistsData != null) {
            featurePlaylistsViewModel.playlistsData.removeObservers(this);
        }
        if (spotifyPlaylistsFragmentBinding != null && spotifyPlaylistsFragmentBinding.list != null
                && spotifyPlaylistsFragmentBinding.list.getAdapter() != null) {
            // The adapter is detached and cleared so the RecyclerView no longer holds it after the
            // view is gone.
            spotifyPlaylistsFragmentBinding.list.getAdapter().onDetachedFromRecyclerView(spotifyPlaylistsFragmentBinding.list);
            spotifyPlaylistsFragmentBinding.list.setAdapter(null);
        }
    }

    private void loadAds() {
        // One second delay before the first ad attempt.
        final long delay = 1000L;
        loadAds(delay);
    }

    public void loadAds(long delay) {
        // Posting to the main looper runs the ad inflation on the UI thread. Any exception is
        // logged and dropped, so a failed ad never crashes the screen.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    loadAdsDiffer();
                } catch (Exception ex) {
                    AppUtils.dLog(TAG, "error to loadAds" + ex.getMessage());
                }
            }
        }, delay);
    }

    private void loadAdsDiffer() {
        // An ad is shown only when the main activity and its loader both exist and the loader is
        // not mid-load; otherwise this attempt does nothing.
        if (ObjectUtils.isNotEmpty(SingleContext.getMainActivity()) &&
                ObjectUtils.isNotEmpty(SingleContext.getMainActivity().getAdLoader()) &&
                !SingleContext.getMainActivity().getAdLoader().isLoading()
        ) {
            Log.d(TAG, "ads availables");
            // Inflated with no parent; populateUnifiedNativeAdView is given the data container as
            // the place for the ad.
            NativeAdView adView = (NativeAdView) getLayoutInflater()
                    .inflate(R.layout.ad_unified, null);
            AdsUtils.populateUnifiedNativeAdView(SingleContext.getMainActivity().getAd(), adView, spotifyPlaylistsFragmentBinding.dataContainer);
            // Asks the activity for a new ad once this one has been used.
            SingleContext.getMainActivity().refreshAds();
        }
    }
}
