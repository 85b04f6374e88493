/*
 * Shows a two-column grid of playlists picked by an integer action: top playlists, top viral for
 * the user's country, global top viral, one section, or one category. The setters write the
 * action, the section and the category into the arguments bundle, and onCreate reads them back.
 * onCreateView then takes one activity-scoped view model, starts its request and observes its live
 * data. Each emission rebuilds the grid through setPlaylist. The toolbar darkens in steps as the
 * scroll view moves, and a native ad is placed one second after the view is built.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.SimplePlaylistsFragmentsBindingImpl;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.settings.Category;
import com.calretra.thundernote.model.settings.Section;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.ads.AdsUtils;
import com.calretra.thundernote.viewmodel.playlist.PlayListsViewModel;
import com.calretra.thundernote.viewmodel.playlist.SectionPlaylistsViewModel;
import com.calretra.thundernote.viewmodel.playlist.TopViralPlaylistsViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public class HomePlaylistsFragment extends BaseFragment {

    private final static String TAG = HomePlaylistsFragment.class.getCanonicalName();

    /**
     * An action of 0 is handled the same as SHOW_TOP_PLAYLISTS in onCreateView. A fragment whose
     * action was never set therefore shows the top playlists, since getInt returns 0 for a missing
     * key.
     */
    private int mAction;

    /**
     * Set in onAttach and cleared in onDetach. It is handed to the toolbar view model and to every
     * PlaylistsAdapter built in setPlaylist.
     */
    private OnListFragmentInteractionListener mListener;
    /**
     * Only the view model that matches the action is assigned; the others stay null. Because they
     * come from the activity, other fragments of the same activity share them and the data they
     * last loaded.
     */
    private PlayListsViewModel topPlayListsViewModel;
    private TopViralPlaylistsViewModel topViralPlaylistsViewModel;
    private SectionPlaylistsViewModel sectionPlaylistsViewModel;
    ToolbarViewModel toolbarViewModel;
    private SimplePlaylistsFragmentsBindingImpl simplePlaylistsFragmentsBinding;
    /**
     * Read only for SHOW_SECTION_PLAYLISTS and mCategory only for SHOW_CATEGORY. Both must be set
     * before onCreateView, since the request is made there. The setters also keep them, and the
     * action, in the arguments, which onCreate reads back when the fragment is recreated.
     */
    private int mSection;
    private Category mCategory;

    /**
     * Default constructor
     */
    public HomePlaylistsFragment() {
    }

    /**
     * Main factory
     */
    public static HomePlaylistsFragment newInstance() {
        // The empty bundle is needed because setAction, setSection and setmCategory call
        // getArguments().put... directly. A fragment made with the bare constructor has no
        // arguments, so those calls would throw NullPointerException.
        HomePlaylistsFragment fragment = new HomePlaylistsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setAction(int action) {
        mAction = action;
        // Kept in the arguments so that onCreate can restore it after the system recreates the
        // fragment.
        getArguments().putInt("action", action);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys give 0 for the action and section and null for the category, so an unset
        // fragment falls back to the top-playlists branch.
        mAction = getArguments().getInt("action");
        mSection = getArguments().getInt("section");
        mCategory = (Category) getArguments().getSerializable("category");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {

        simplePlaylistsFragmentsBinding = DataBindingUtil.inflate(inflater,
                R.layout.simple_playlists_fragments, container, false
        );


        simplePlaylistsFragmentsBinding.list.setHasFixedSize(true);

        // Scoped to this fragment, unlike the playlist view models, which belong to the activity.
        toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel.class);
        // The title starts as the "top_lists" translation. The section and category branches
        // replace it with the loaded name when their data arrives.
        String toolbarTitle = AppUtils.getTranslation(getContext(), "top_lists",
                MainActivity.getAppPackageName());
        toolbarViewModel.renderToolbar(toolbarTitle, 0, null, this);
        simplePlaylistsFragmentsBinding.toolbar.setToolbarViewModel(toolbarViewModel);

        // onAttach runs before onCreateView, so mListener is already set here.
        toolbarViewModel.setListener(mListener);

        initToolbar();

        // An action that matches no branch leaves the list without an adapter, but ads are still
        // loaded below.
        if (mAction == 0 || mAction == UtilsConstants.SHOW_TOP_PLAYLISTS) {
            topPlayListsViewModel = ViewModelProviders.of(getActivity()).get(
                    PlayListsViewModel.class);
            loadTopPlaylist(this);
        } else if (mAction == UtilsConstants.SHOW_TOP_VIRAL_PLAYLISTS) {
            topViralPlaylistsViewModel = ViewModelProviders.of(getActivity()).get(
                    TopViralPlaylistsViewModel.class);
            loadTopViralPlaylist(this);
        } else if (mAction == UtilsConstants.SHOW_INTERNATIONAL_TOP_VIRAL_PLAYLISTS) {
            topViralPlaylistsViewModel = ViewModelProviders.of(getActivity()).get(
                    TopViralPlaylistsViewModel.class);
            loadInternationalTopViralPlaylist(this);
        } else if (mAction == UtilsConstants.SHOW_SECTION_PLAYLISTS) {
            sectionPlaylistsViewModel = ViewModelProviders.of(getActivity()).get(
                    SectionPlaylistsViewModel.class);
            loadSectionPlaylist(this);
        } else if (mAction == UtilsConstants.SHOW_CATEGORY) {
            sectionPlaylistsViewModel = ViewModelProviders.of(getActivity()).get(
                    SectionPlaylistsViewModel.class);
            loadCategoryPlaylists(this);
        }

        // Scheduled after the branch has been chosen, so the ad appears about one second after the
        // view is created.
        loadAds();
        return simplePlaylistsFragmentsBinding.getRoot();
    }

    private void loadTopPlaylist(BaseFragment baseFragment) {
        // Without a user id nothing is requested and no observer is attached, so the grid stays
        // empty.
        if (MainActivity.user != null && MainActivity.user.getId() != null) {
            topPlayListsViewModel.getPlaylists("top_playlists", getContext());
            // The observer is tied to the fragment's lifecycle. Since the live data lives in an
            // activity-scoped view model, a value it already holds is delivered as soon as
            // observation starts.
            topPlayListsViewModel.mPlaybackData.observe(this, new Observer<List<Playlist>>() {
                @Override
                public void onChanged(final List<Playlist> playlists) {
                    setPlaylist(playlists, baseFragment);
                }
            });
        }
    }

    public void loadTopViralPlaylist(BaseFragment baseFragment) {
        if (MainActivity.user != null && MainActivity.user.getId() != null) {
            // The country code is lower-cased before being used as the playlist key.
            String country = AppUtils.getCountry(true);
            topViralPlaylistsViewModel.getPlaylists(country.toLowerCase(), false);
            topViralPlaylistsViewModel.mPlaybackData.observe(this, new Observer<List<Playlist>>() {
                @Override
                public void onChanged(final List<Playlist> playlists) {
                    setPlaylist(playlists, baseFragment);
                }
            });
        }
    }

    public void loadInternationalTopViralPlaylist(BaseFragment baseFragment) {
        if (MainActivity.user != null && MainActivity.user.getId() != null) {
            // The fixed key "global" selects the international chart from the same view model as
            // the country chart.
            topViralPlaylistsViewModel.getPlaylists("global", false);
            topViralPlaylistsViewModel.mPlaybackData.observe(this, new Observer<List<Playlist>>() {
                @Override
                public void onChanged(final List<Playlist> playlists) {
                    setPlaylist(playlists, baseFragment);
                }
            });
        }
    }

    public void loadSectionPlaylist(BaseFragment baseFragment) {
        if (MainActivity.user != null && MainActivity.user.getId() != null) {
            String country = AppUtils.getCountry(true);
            // mSection comes from setSection or from the restored arguments and must be set before
            // onCreateView.
            sectionPlaylistsViewModel.getSection(mSection, country);
            sectionPlaylistsViewModel.data.observe(this, new Observer<Section>() {
                @Override
                public void onChanged(final Section section) {
                    // Each emission overwrites the toolbar title with the section name before the
                    // grid is rebuilt.
                    setToolbarName(section.getName());
                    setPlaylist(section.getPlaylists(), baseFragment);
                }
            });
        }
    }

    private void loadCategoryPlaylists(BaseFragment baseFragment) {
        if (MainActivity.user != null && MainActivity.user.getId() != null) {
            String country = AppUtils.getCountry(true);
            // mCategory is the serialized Category from setmCategory or the arguments; the view
            // model returns a Category that carries its playlists.
            sectionPlaylistsViewModel.getCategory(mCategory, country);
            sectionPlaylistsViewModel.categoryData.observe(this, new Observer<Category>() {
                @Override
                public void onChanged(final Category category) {
                    setToolbarName(category.getName());
                    setPlaylist(category.getPlaylists(), baseFragment);
                }
            });
        }
    }

    private void setToolbarName(String name) {
        toolbarViewModel.setTitle(name);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, or attaching fails with a
        // RuntimeException.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(
                    context.toString() + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the detached activity is not held. Adapters built after this point would
        // receive a null listener.
        mListener = null;
    }

    private void initToolbar() {

        // Starts fully transparent; the scroll listener below changes the colour from then on.
        simplePlaylistsFragmentsBinding.toolbar.toolbar.setBackground(
                new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        mToolbarEffectBinding();
    }

    public void mToolbarEffectBinding() {
        if (simplePlaylistsFragmentsBinding != null) {
            simplePlaylistsFragmentsBinding.nestedScrollView.setOnScrollChangeListener(
                    new View.OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX,
                                int oldScrollY) {
                            if (simplePlaylistsFragmentsBinding != null) {
                                // scrollY is in pixels and each band is 40 px wide above 44. For
                                // example, scrollY 100 falls in 84..123 and gives
                                // toolbar_transparent2, while anything from 244 up gives
                                // toolbar_transparent6.
                                if (scrollY < 44) {
                                    simplePlaylistsFragmentsBinding.toolbar.toolbar
                                            .setBackgroundResource(android.R.color.transparent);
                                } else if (scrollY < 84) {
                                    simplePlaylistsFragmentsBinding.toolbar.toolbar
                                            .setBackgroundResource(R.color.toolbar_transparent1);
                                } else if (scrollY < 124) {
                                    simplePlaylistsFragmentsBinding.toolbar.toolbar
                                            .setBackgroundResource(R.color.toolbar_transparent2);
                                } else if (scrollY < 164) {
                                    simplePlaylistsFragmentsBinding.toolbar.toolbar
                                            .setBackgroundResource(R.color.toolbar_transparent3);
                                } else if (scrollY < 204) {
                                    simplePlaylistsFragmentsBinding.toolbar.toolbar
                                            .setBackgroundResource(R.color.toolbar_transparent4);
                                } else if (scrollY < 244) {
                                    simplePlaylistsFragmentsBinding.toolbar.toolbar
                                            .setBackgroundResource(R.color.toolbar_transparent5);
                                } else {
                                    simplePlaylistsFragmentsBinding.toolbar.toolbar
                                            .setBackgroundResource(R.color.toolbar_transparent6);
                                }
                            }
                        }
                    }
            );
        }
    }

    private void setPlaylist(List<Playlist> playlists, BaseFragment baseFragment) {
        // A new layout manager and adapter are built on every emission, so each update replaces
        // the whole grid instead of diffing it.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        simplePlaylistsFragmentsBinding.list.setLayoutManager(layoutManager);

        PlaylistsAdapter adapter = new PlaylistsAdapter(playlists, 2, baseFragment, mListener);

        simplePlaylistsFragmentsBinding.list.setHasFixedSize(true);
        simplePlaylistsFragmentsBinding.list.setItemViewCacheSize(20);
        simplePlaylistsFragmentsBinding.list.setDrawingCacheEnabled(true);

        simplePlaylistsFragmentsBinding.list.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Sets the list's minimum height to the full screen height in pixels from the system
        // display metrics; the Long only wraps the int before intValue.
        Long size = new Long(Resources.getSystem().getDisplayMetrics().heightPixels);
        simplePlaylistsFragmentsBinding.list.setMinimumHeight(size.intValue());
        // The adapter is attached last, after the layout manager and cache settings are in place.
        simplePlaylistsFragmentsBinding.list.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the top-playlists observers are removed by hand. The other branches observed with
        // the fragment as owner, so theirs are removed when the fragment is destroyed.
        if (topPlayListsViewModel != null) {
            if (topPlayListsViewModel.mPlaybackData != null) {
                topPlayListsViewModel.mPlaybackData.removeObservers(this);
            }
            topPlayListsViewModel = null;
        }
        // For objects that are not strings, arrays or collections, ObjectUtils.isNotEmpty is a
        // plain non-null check.
        if (ObjectUtils.isNotEmpty(simplePlaylistsFragmentsBinding.list)) {
            if (ObjectUtils.isNotEmpty(simplePlaylistsFragmentsBinding.list.getAdapter())) {
                // Detaching and then clearing the adapter stops the destroyed view's list from
                // keeping the adapter, and with it the fragment and listener.
                simplePlaylistsFragmentsBinding.list.getAdapter().onDetachedFromRecyclerView(
                        simplePlaylistsFragmentsBinding.list);
                simplePlaylistsFragmentsBinding.list.setAdapter(null);
            }
        }
    }

    public Category getmCategory() {
        return mCategory;
    }

    public void setmCategory(Category mCategory) {
        this.mCategory = mCategory;
        // Stored in the arguments for the same recreation path as the action; getArguments must be
        // non-null, as newInstance ensures.
        getArguments().putSerializable("category", mCategory);
    }

    public void setSection(int section) {
        this.mSection = section;
        getArguments().putInt("section", section);
    }

    private void loadAds() {
        // The default delay is 1000 ms.
        loadAds(1000);
    }

    public void loadAds(long time) {
        // Posting to the main looper runs the ad work on the UI thread. Any exception is logged
        // instead of reaching the caller.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    loadAdsDiffer();
                } catch (Exception e) {
                    AppUtils.dLog(TAG, "error to loadAds" + e.getMessage());
                }
            }
        }, time);
    }

    private void loadAdsDiffer() {
        // An ad is shown only when the main activity and its ad loader exist and the loader is not
        // busy loading. Otherwise this call does nothing and does not retry.
        if (ObjectUtils.isNotEmpty(SingleContext.getMainActivity()) && ObjectUtils.isNotEmpty(
                SingleContext.getMainActivity().getAdLoader()) && SingleContext.getMainActivity()
                .getAdLoader().isLoading() == false) {
            Log.d(TAG, "ads availables");
            NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(
                    R.layout.ad_unified, null);
            // Fills the inflated ad view with the activity's current ad inside dataContainer.
            // refreshAds then asks the activity for its next ad.
            AdsUtils.populateUnifiedNativeAdView(SingleContext.getMainActivity().getAd(),
                    adView,
                    simplePlaylistsFragmentsBinding.dataContainer);
            SingleContext.getMainActivity().refreshAds();
        }
    }
}
