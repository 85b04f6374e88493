/*
 * Builds the podcast home page. It has a transparent toolbar with search, plus profile and cast
 * buttons in home mode, a native ad placed one second after creation, and podcast sections loaded
 * off the main thread. loadData fetches the sections for the device's ISO language from the
 * activity-scoped PodcastViewModel on the io scheduler, then posts them to the main looper, where
 * drawPodcasts fills numbered slots of the layout in section order. mIsHome is read from the
 * arguments in onCreate, before onCreateView uses it through initToolbar. In home mode a cast
 * state listener is registered during toolbar setup and removed again in onDestroyView.
 */
package com.calretra.thundernote.ui.podcast;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.HomePodcastFragmentBinding;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.ads.AdsUtils;
import com.calretra.thundernote.ui.home.ChannelAdapter;
import com.calretra.thundernote.ui.search.SearchConstants;
import com.calretra.thundernote.viewmodel.podcast.PodcastViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;
import com.soltebex.podcast.model.Section;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public class HomePodcastFragment extends BaseFragment {

    private static final String TAG = HomePodcastFragment.class.getCanonicalName();
    private static final String ARG_IS_HOME = "isHome";
    /**
     * Read from the arguments, so each instance controls its own profile and cast buttons.
     */
    private boolean mIsHome;

    /**
     * Set in onCreateView and never cleared, so later callbacks such as the cast listener and the
     * delayed ad task still see the last binding.
     */
    HomePodcastFragmentBinding homePodcastFragmentBinding;

    /**
     * Set in onAttach, which runs before onCreateView, so it is non-null when handed to the
     * toolbar view model and to the channel adapters.
     */
    private OnListFragmentInteractionListener mListener;

    private PodcastViewModel podcastViewModel;

    /**
     * Points to this same fragment; set in onCreateView and used by drawPodcasts for the activity,
     * the package name and the view lookups.
     */
    private BaseFragment baseFragment;

    /**
     * Non-null only while a listener is registered on the shared cast context; onDestroyView uses
     * it to unregister.
     */
    private CastStateListener castStateListener;


    public static Fragment newInstance(boolean pIsHome) {
        HomePodcastFragment fragment = new HomePodcastFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_HOME, pIsHome);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public HomePodcastFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mIsHome keeps its default false, which hides the profile and cast
        // buttons.
        if (getArguments() != null) {
            mIsHome = getArguments().getBoolean(ARG_IS_HOME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        homePodcastFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.home_podcast_fragment, container, false);

        baseFragment = HomePodcastFragment.this;

        // Scoped to the activity rather than the fragment, so every fragment of that activity that
        // asks for PodcastViewModel gets the same instance.
        podcastViewModel = ViewModelProviders.of(getActivity()).get(PodcastViewModel.class);

        // The toolbar view model is scoped to this fragment and receives the listener set in
        // onAttach.
        ToolbarViewModel toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel.class);
        toolbarViewModel.renderToolbar("", 0, null, this);
        toolbarViewModel.setListener(mListener);

        // Toolbar setup must follow the inflate, because every binding method reads
        // homePodcastFragmentBinding; loadData returns at once, and drawing happens only when its
        // result arrives.
        initToolbar();
        loadAds();
        loadData();


        return homePodcastFragmentBinding.getRoot();
    }

    public void loadData() {
        if (podcastViewModel != null) {

            // The language is read on the calling thread, before the work moves to the io
            // scheduler.
            String lang = AppUtils.getIsoLanguage();

            // Each call makes its own CompositeDisposable, which the success handler disposes once
            // the single result arrives.
            CompositeDisposable disposables = new CompositeDisposable();
            disposables.add(
                    Observable.fromCallable(
                            () -> {
                                try {

                                    // loadSections runs on an io thread; a null result draws
                                    // nothing, and an exception is logged here, so the callable
                                    // still returns normally.
                                    final List<Section> data = podcastViewModel.loadSections(lang);

                                    if(data != null) {
                                        // Drawing is posted to the main looper with no delay
                                        // because views may only be touched on the main thread,
                                        // and getView() is checked because the view may have been
                                        // destroyed during loading.
                                        android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {


                                                if (getView() != null) {
                                                    drawPodcasts(data);
                                                }

                                            }
                                        }, 0);
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, e.getMessage(), e);
                                }
                                // The returned value is ignored; the subscriber uses the emission
                                // only to dispose.
                                return false;
                            }
                    )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    results -> {

                                        disposables.dispose();
                                    },
                                    new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) {
                                            Log.e(TAG, throwable.getMessage(), throwable);
                                        }
                                    }));
        }
    }

    private void drawPodcasts(List<Section> data){


        // A null or empty list leaves every section slot as inflated.
        if(data != null && data.size() > 0){
            // Numbering starts at 1 and counts every section, including empty ones that are
            // skipped. The third section maps to ids podcasts3, section_text_3 and
            // podcasts_lists_3. Sections past the last number the layout defines are not drawn.
            int sectionCount = 0;

            for(Section section : data) {
                sectionCount++;

                // A section with no channels is skipped but still counted, so its slot stays
                // untouched.
                if (section.getChannels() != null && section.getChannels().size() > 0) {

                    // The package for resource lookups comes from this fragment's activity,
                    // otherwise from the main activity, otherwise it stays empty.
                    String packageName ="";

                    if(baseFragment != null && baseFragment.getActivity() != null && baseFragment.getActivity().getPackageName() != null) {
                        packageName = baseFragment.getActivity().getPackageName();
                    }else if(SingleContext.getMainActivity() != null && SingleContext.getMainActivity().getPackageName() != null){
                        packageName = SingleContext.getMainActivity().getPackageName();
                    }

                    int idPodcastSection = SingleContext.context.getResources().getIdentifier("podcasts" + sectionCount, "id", packageName);
                    // getIdentifier yields 0 for an unknown name, and the loop breaks there rather
                    // than skipping only that section.
                    if (idPodcastSection == 0) {
                        break;
                    }
                    // Views are found through this fragment's own view, not the activity's, which
                    // may hold another podcasts page (the main pager's).
                    baseFragment.getView().findViewById(idPodcastSection).setVisibility(View.VISIBLE);


                    int idTexttitle = SingleContext.context.getResources().getIdentifier("section_text_" + sectionCount, "id", packageName);
                    TextView sectionText =  baseFragment.getView().findViewById(idTexttitle);
                    // The title id is looked up with the same number as the section container.
                    sectionText.setText(section.getTitle());



                    // Each drawn section gets a new ChannelAdapter over its channels, with this
                    // fragment and the host listener.
                    ChannelAdapter adapterChannels = new ChannelAdapter(section.getChannels(), baseFragment, mListener);
                    int idChannelListView  = getResources().getIdentifier("podcasts_lists_" + sectionCount, "id", packageName);
                    RecyclerView recyclerViewSearch = baseFragment.getView().findViewById(idChannelListView);
                    // setHasFixedSize tells the RecyclerView that adapter changes don't alter its
                    // size, and up to 6 offscreen item views are kept for reuse without rebinding.
                    recyclerViewSearch.setHasFixedSize(true);
                    recyclerViewSearch.setItemViewCacheSize(6);

                    // Cache the drawing of the list at high quality
                    recyclerViewSearch.setDrawingCacheEnabled(true);
                    recyclerViewSearch.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

                    recyclerViewSearch.setAdapter(adapterChannels);
                    // The list is made visible along with its section container.
                    recyclerViewSearch.setVisibility(View.VISIBLE);
                }
            }

        }
    }


    private void bindingSearchBth() {
        homePodcastFragmentBinding.toolbar.searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).openSummarySearch("", SearchConstants.MODE_PODCAST);
            }
        });

    }

    private void bindingProfileBtn() {

        // Outside home mode the profile button is hidden and gets no click handler.
        if (mIsHome) {

            homePodcastFragmentBinding.toolbar.profileBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) getActivity()).openProfile();
                }
            });

            homePodcastFragmentBinding.toolbar.profileBtn.setVisibility(View.VISIBLE);
        } else {
            homePodcastFragmentBinding.toolbar.profileBtn.setVisibility(View.GONE);
        }
    }

    private void bindingChromeCastOption() {

        if (mIsHome) {


            homePodcastFragmentBinding.toolbar.mediaRouteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking opens the media route dialog directly from the button.
                    homePodcastFragmentBinding.toolbar.mediaRouteButton.showDialog();
                }
            });
            // CastButtonFactory binds the button to the cast framework's route selector.
            CastButtonFactory.setUpMediaRouteButton(SingleContext.context, homePodcastFragmentBinding.toolbar.mediaRouteButton);

            // The button is shown up front whenever the cast state is anything other than
            // NO_DEVICES_AVAILABLE.
            if (SingleContext.castContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {

                if (homePodcastFragmentBinding != null && homePodcastFragmentBinding.toolbar != null && homePodcastFragmentBinding.toolbar.mediaRouteButton != null) {
                    homePodcastFragmentBinding.toolbar.mediaRouteButton.setVisibility(View.VISIBLE);
                }
            }

            castStateListener = new CastStateListener() {
                @Override
                public void onCastStateChanged(int newState) {
                    // The listener reacts only to NO_DEVICES_AVAILABLE; other state changes leave
                    // visibility alone.
                    if (newState == CastState.NO_DEVICES_AVAILABLE) {
                        if (homePodcastFragmentBinding != null && homePodcastFragmentBinding.toolbar != null && homePodcastFragmentBinding.toolbar.mediaRouteButton != null) {
                            homePodcastFragmentBinding.toolbar.mediaRouteButton.setVisibility(View.VISIBLE);
                        } else if (homePodcastFragmentBinding != null && homePodcastFragmentBinding.toolbar != null && homePodcastFragmentBinding.toolbar.mediaRouteButton != null && homePodcastFragmentBinding.toolbar.mediaRouteButton.getVisibility() == View.GONE) {
                            homePodcastFragmentBinding.toolbar.mediaRouteButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            };
            // Registered on the global cast context, so it must be removed in onDestroyView.
            SingleContext.castContext.addCastStateListener(castStateListener);

            // In home mode the button ends up visible whatever the cast state check above found.
            homePodcastFragmentBinding.toolbar.mediaRouteButton.setVisibility(View.VISIBLE);
        } else {
            homePodcastFragmentBinding.toolbar.mediaRouteButton.setVisibility(View.GONE);
        }


    }

    private void initToolbar() {

        // The toolbar background and title text are made transparent, so no bar or title color
        // shows over the page.
        homePodcastFragmentBinding.toolbar.toolbar.setBackground(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        homePodcastFragmentBinding.toolbar.textviewTitle.setTextColor(getResources().getColor(android.R.color.transparent));

        bindingSearchBth();
        bindingProfileBtn();
        bindingChromeCastOption();

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            // A host that does not implement the listener fails at attach time with a
            // RuntimeException.
            throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        // The listener exists only when home mode registered it, and nulling it makes a repeated
        // destroy skip the removal.
        if (castStateListener != null) {
            SingleContext.castContext.removeCastStateListener(castStateListener);
            castStateListener = null;
        }
        super.onDestroyView();
    }

    private void loadAds(){
        loadAds(1000);
    }

    /**
     * Runs loadAdsDiffer on the main looper after millis milliseconds, and exceptions are caught
     * and logged so a failing ad does not crash the page.
     */
    public void loadAds(long millis){
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    loadAdsDiffer();
                }catch (Exception e){
                    AppUtils.dLog(TAG, "error to loadAds" + e.getMessage());
                }
            }
        }, millis);
    }

    private void loadAdsDiffer() {


        // Nothing is shown and nothing is retried unless the main activity and its ad loader exist
        // and the loader is idle.
        if (ObjectUtils.isNotEmpty(SingleContext.getMainActivity()) && ObjectUtils.isNotEmpty(SingleContext.getMainActivity().getAdLoader()) && !SingleContext.getMainActivity().getAdLoader().isLoading()) {


            Log.d(TAG, "ads availables");

            if(SingleContext.getMainActivity() != null) {

                NativeAdView adView = (NativeAdView) SingleContext.getMainActivity().getLayoutInflater().inflate(R.layout.ad_unified, null);
                // Unlike the channel page, the full unified layout fills adsContainer, and then
                // the activity is asked to refresh its ads.
                AdsUtils.populateUnifiedNativeAdView(SingleContext.getMainActivity().getAd(), adView, homePodcastFragmentBinding.adsContainer);
                SingleContext.getMainActivity().refreshAds();
            }
        }
    }


}
