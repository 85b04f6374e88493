/*
 * Shows the playlists of one Spotify category as a two-column grid, titled from the category id
 * passed in the fragment arguments. onCreateView reads that id and builds the title and toolbar.
 * It then either sends the user to login or, when a token is stored, calls loadCategoryPlaylists
 * and schedules an ad one second later. loadCategoryPlaylists requests the first page of 50
 * playlists through the view model and observes its LiveData, letting the view model render and
 * then hiding the loading view on each emission. onDestroyView removes the observer and detaches
 * the adapter.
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
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.ads.AdsUtils;
import com.calretra.thundernote.viewmodel.spotify.FeaturePlaylistsViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;

public class CategoryPlaylistsFragment extends SpotifyBaseFragment {

    private static String TAG = CategoryPlaylistsFragment.class.getName();

    private FeaturePlaylistsViewModel featurePlaylistsViewModel;

    private OnListFragmentInteractionListener mListener;

    /**
     * Category id read from the arguments; used both for the toolbar title and for the playlists
     * request.
     */
    private String mCategoryId;

    FeaturePlaylistsFragmentBinding spotifyPlaylistsFragmentBinding;

    public CategoryPlaylistsFragment() {
        // Required empty public constructor
    }

    /**
     * Sets no arguments, so callers must attach a bundle holding CATEGORY_ID_KEY before the view
     * is created; onCreateView reads it without checks.
     */
    public static CategoryPlaylistsFragment newInstance() {
        CategoryPlaylistsFragment fragment = new CategoryPlaylistsFragment();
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

        Bundle args = getArguments();
        mCategoryId = args.getString(UtilsConstants.CATEGORY_ID_KEY);

        // The title is the id with underscores removed and the first letter upper-cased, so
        // "hip_hop" becomes "hiphop" and then "Hiphop"; ids of one character are left as they are.
        // Locale.ROOT keeps the upper-casing independent of the device language.
        String categoryName = this.mCategoryId.replace("_", "");
        if (categoryName.length() > 1) {
            categoryName = categoryName.substring(0, 1).toUpperCase(Locale.ROOT) + categoryName.substring(1, categoryName.length());
        }

        spotifyPlaylistsFragmentBinding = DataBindingUtil.inflate(
                inflater, R.layout.feature_playlists_fragment, container, false);

        AppUtils.hideActionBar();

        // The toolbar model, scoped to this fragment, is rendered with the category title and then
        // bound to the toolbar view.
        ToolbarViewModel toolbarModel = ViewModelProviders.of(this).get(ToolbarViewModel.class);
        toolbarModel.renderToolbar(categoryName, 0, null, this);
        toolbarModel.setListener(this.mListener);

        spotifyPlaylistsFragmentBinding.toolbar.setToolbarViewModel(toolbarModel);

        // Only clears the toolbar background; unlike the categories screen, no scroll listener
        // changes it here.
        this.initToolbar();

        Map accessCode = TokenManager.readAccessCode(this.getContext());

        // The ad is scheduled only on the token branch; the login branch shows no ad.
        if (accessCode.get("access_token") == null) {
            this.goToLoginLogin();
        } else {
            loadCategoryPlaylists();
            this.loadAds();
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
        spotifyPlaylistsFragmentBinding.toolbar.toolbar.setBackground(new ColorDrawable(this.getResources().getColor(android.R.color.transparent)));
    }

    private void initLoading() {
        int deviceHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        ViewGroup.LayoutParams params = spotifyPlaylistsFragmentBinding.loadingData.getLayoutParams();
        params.height = deviceHeight;
        spotifyPlaylistsFragmentBinding.loadingData.setLayoutParams(params);
        spotifyPlaylistsFragmentBinding.loadingData.setVisibility(View.VISIBLE); // Displayed by default
        spotifyPlaylistsFragmentBinding.dataContainer.setVisibility(View.GONE);
    }

    /**
     * Each call builds a fresh two-column layout manager and PlaylistAdapter, replacing the list's
     * previous adapter.
     */
    public void renderList(List<Playlist> playlists) {
        GridLayoutManager llm = new GridLayoutManager(getContext(), 2);
        spotifyPlaylistsFragmentBinding.list.setLayoutManager(llm);
        PlaylistAdapter adapter = new PlaylistAdapter(playlists, 2, true, getContext(), mListener);
        spotifyPlaylistsFragmentBinding.list.setAdapter(adapter);
    }

    /**
     * A missing access token leads to getTokenClicked, and nothing is requested or observed.
     */
    public void loadCategoryPlaylists() {
        String accessToken = TokenManager.readAccessToken(this.getContext());
        if (accessToken == null) {
            this.getTokenClicked();
        } else {
            this.featurePlaylistsViewModel = ViewModelProviders.of(this).get(FeaturePlaylistsViewModel.class);
            // The view model receives this fragment before the request so that the response can be
            // rendered here.
            this.featurePlaylistsViewModel.setSpotifyPlaylistsFragment(this);

            String country = AppUtils.getCountry();
            String locale = AppUtils.getLanguage() + "_" + country;
            // Only the first page of 50 playlists is requested; this class never fetches a later
            // page.
            Integer pageNumber = 0;
            Integer pageSize = 50;
            this.featurePlaylistsViewModel.getCategoryPlaylists(accessToken, this.mCategoryId, country, locale, pageNumber, pageSize);

            // The emitted value is unused: the view model renders what it holds, and then the
            // loading view is replaced by the content. This fragment is the lifecycle owner, so
            // delivery follows its lifecycle.
            this.featurePlaylistsViewModel.playlistsData.observe(this, new Observer<FeaturePlaylists>() {
                @Override
                public void onChanged(FeaturePlaylists playlists) {
                    CategoryPlaylistsFragment.this.featurePlaylistsViewModel.renderPlaylists();
                    CategoryPlaylistsFragment.this.finishedLoading();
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
     * Reloads by re-running the token check and the playlist request; the ad is not rescheduled
     * here.
     */
    @Override
    public void loadData() {
        loadCategoryPlaylists();
    }

    /**
     * Stops LiveData delivery to this fragment, then tells the adapter it is detached and clears
     * it so that the list no longer holds it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (this.featurePlaylistsViewModel != null && this.featurePlaylistsViewModel.playlistsData != null) {
            this.featurePlaylistsViewModel.playlistsData.removeObservers(this);
        }

        if (spotifyPlaylistsFragmentBinding != null
                && spotifyPlaylistsFragmentBinding.list != null
                && spotifyPlaylistsFragmentBinding.list.getAdapter() != null) {
            spotifyPlaylistsFragmentBinding.list.getAdapter().onDetachedFromRecyclerView(spotifyPlaylistsFragmentBinding.list);

            spotifyPlaylistsFragmentBinding.list.setAdapter(null);
        }
    }

    private void loadAds() {
        this.loadAds(1000L);
    }

    /**
     * Runs on the main looper after the delay; exceptions from the ad code are caught and logged.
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
     * Uses the same guard as the categories screen: the main activity and its ad loader must exist
     * and the loader must not be loading. Here the ad view is inflated with the fragment's own
     * inflater and placed into dataContainer, the same container that holds the playlist grid. The
     * activity then refreshes its ads.
     */
    private void loadAdsDiffer() {
        if (ObjectUtils.isNotEmpty(SingleContext.getMainActivity()) && ObjectUtils.isNotEmpty(SingleContext.getMainActivity().getAdLoader()) && !SingleContext.getMainActivity().getAdLoader().isLoading()) {
            Log.d(TAG, "ads availables");
            NativeAdView adView = (NativeAdView) getLayoutInflater()
                    .inflate(R.layout.ad_unified, null);
            AdsUtils.populateUnifiedNativeAdView(SingleContext.getMainActivity().getAd(), adView, spotifyPlaylistsFragmentBinding.dataContainer);
            SingleContext.getMainActivity().refreshAds();
        }
    }

}
