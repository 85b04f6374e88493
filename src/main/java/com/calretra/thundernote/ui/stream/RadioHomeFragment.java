/*
 * Builds the radio home screen: it inflates the binding and wires the toolbar, then shows either
 * the online layout or the offline layout scrolled back to the top. The online layout has country,
 * favourites, local-country and genre sections. Favourites come from RadioDao and are mapped to
 * Channel objects on the calling thread. Local channels and genre filters are fetched through
 * RadioChannelViewModel on an io thread and drawn through main-looper posts. Every tap goes to the
 * host activity with a UtilsConstants code, so onAttach must have set mListener first. Cast button
 * visibility follows the shared cast context, and native ads are taken from the main activity's
 * loader at three delays.
 */
package com.calretra.thundernote.ui.stream;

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

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.RadioHomeFragmentBinding;
import com.calretra.thundernote.model.channelStream.Channel;
import com.calretra.thundernote.model.channelStream.Filter;
import com.calretra.thundernote.model.channelStream.Option;
import com.calretra.thundernote.repository.datasource.stream.Radio;
import com.calretra.thundernote.repository.datasource.stream.RadioDao;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.ads.AdsUtils;
import com.calretra.thundernote.ui.home.StreamChannelAdapter;
import com.calretra.thundernote.ui.search.SearchConstants;
import com.calretra.thundernote.viewmodel.channels.RadioChannelViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

public class RadioHomeFragment extends BaseFragment {
    private static final String TAG = RadioHomeFragment.class.getCanonicalName();

    /**
     * Written by newInstance; being static, the value belongs to the class, so each newInstance
     * call overwrites it for every instance rather than storing it per fragment.
     */
    private static boolean mIsHome = false;
    private RadioChannelViewModel radioChannelViewModel;
    /**
     * Set to this in onCreateView before drawScreen, so that the adapters and posted runnables
     * receive the fragment as their BaseFragment.
     */
    private RadioHomeFragment baseFragment;
    private RadioHomeFragmentBinding radioHomeFragmentBinding;
    /**
     * Host activity cast in onAttach; every section tap and each "more" button goes through it, so
     * it must be set before any click arrives.
     */
    private OnListFragmentInteractionListener mListener;
    /**
     * Kept in a field so that onDestroyView can remove the same instance it registered on the
     * shared cast context.
     */
    private CastStateListener castStateListener;

    public RadioHomeFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Stores isHome in the static flag and returns a new fragment with no arguments bundle.
     */
    public static RadioHomeFragment newInstance(boolean isHome) {
        mIsHome = isHome;
        return new RadioHomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        AppUtils.hideActionBar();
        // The binding must exist before initToolbar and drawScreen touch its views, and
        // baseFragment must be set before drawScreen passes it to loadData.
        radioHomeFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.radio_home_fragment, container, false);
        initToolbar();
        baseFragment = this;
        drawScreen();
        return radioHomeFragmentBinding.getRoot();
    }

    private void drawScreen() {
        // Online or offline is decided once per view creation from isOnline(); the online branch
        // also casts the host to MainActivity to show the mini player.
        if (isOnline()) {
            radioHomeFragmentBinding.offlineMode.setVisibility(View.GONE);
            radioHomeFragmentBinding.onlineMode.setVisibility(View.VISIBLE);
            loadData(baseFragment);
            ((MainActivity) getActivity()).showMiniPlayerComponent();
            loadAds();
        } else {
            radioHomeFragmentBinding.offlineMode.setVisibility(View.VISIBLE);
            radioHomeFragmentBinding.onlineMode.setVisibility(View.GONE);
            // Posted with zero delay so that it runs on the main thread after onCreateView
            // returns; fling(0) halts any running fling so that scrollTo(0, 0) is not overridden
            // by it.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    radioHomeFragmentBinding.nestedScrollView.fling(0);
                    radioHomeFragmentBinding.nestedScrollView.scrollTo(0, 0);
                }
            }, 0);
        }
    }

    /**
     * Posts all section building to run after onCreateView returns. Countries and favourites are
     * drawn synchronously from local data, and the two remote loads start only while an activity
     * with an application is present.
     */
    private void loadData(BaseFragment baseFragment) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                drawCountries(true);
                drawFavourites();
                if (getActivity() != null && getActivity().getApplication() != null) {
                    // The view model is scoped to the activity, so it is shared with other
                    // fragments of that activity rather than owned by this one.
                    radioChannelViewModel = ViewModelProviders.of(getActivity()).get(RadioChannelViewModel.class);
                    loadRadioChannel(baseFragment);
                }
                if (getActivity() != null && getActivity().getApplication() != null) {
                    radioChannelViewModel = ViewModelProviders.of(getActivity()).get(RadioChannelViewModel.class);
                    loadGenre(baseFragment);
                }
            }
        }, 0);
    }

    /**
     * isMine is captured as reset and travels with each country tap as the "reset" entry of the
     * info map built in showAllRadiosByCountry.
     */
    private void drawCountries(boolean isMine) {
        final boolean reset = isMine;
        CountryAdapter countryAdapter = new CountryAdapter(StreamHelper.initializeMainCountry(), baseFragment, false, new OnListFragmentInteractionListener() {
            @Override
            public void onListFragmentInteraction(Object item, int pos, Map info) {
                if (item != null) {
                    // Items are cast to Country; taps with a null item or a null code send
                    // nothing.
                    Country country = (Country) item;
                    if (country != null && country.getCode() != null) {
                        showAllRadiosByCountry(country.getCode(), reset);
                    }
                }
            }
        });
        radioHomeFragmentBinding.byCountryList.setAdapter(countryAdapter);
        radioHomeFragmentBinding.sectionByCountry.setVisibility(View.VISIBLE);
        radioHomeFragmentBinding.sectionByCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each section sends its own code to the listener: SHOW_RADIO_LIST for one country,
                // SHOW_MY_FAVOURITES_RADIOS for more favourites, SHOW_ALL_COUNTRIES_RADIOS for the
                // country section, and SHOW_ALL_RADIO_GENRE for more genres.
                mListener.onListFragmentInteraction(null, UtilsConstants.SHOW_ALL_COUNTRIES_RADIOS, null);
            }
        });
    }

    /**
     * Reads the saved radios through RadioDao with the app-wide context on the calling thread. The
     * section is hidden for a null or empty result. Otherwise it is shown and filled in a posted
     * runnable that resolves the allowed country code at that moment.
     */
    private void drawFavourites() {
        List<Radio> radios = RadioDao.get(SingleContext.context).getRadios();
        if (CollectionUtils.isNotEmpty(radios)) {
            List<Channel> channels = populateRadios(radios);
            if (channels != null) {
                final List<Channel> data = channels;
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public void run() {
                        String countryCode = StreamHelper.getAllowCountry(AppUtils.getCountry(true));
                        radioHomeFragmentBinding.sectionYourFavourites.setVisibility(View.VISIBLE);

                        drawRadioYourRadios(data, baseFragment, countryCode);
                    }
                }, 0);
            } else {
                radioHomeFragmentBinding.sectionYourFavourites.setVisibility(View.GONE);
            }
        } else {
            radioHomeFragmentBinding.sectionYourFavourites.setVisibility(View.GONE);
        }
    }

    /**
     * Maps each stored Radio to one Channel, in order, and returns null for null or empty input.
     */
    private List<Channel> populateRadios(List<Radio> radios) {
        List<Channel> channels = null;
        if (CollectionUtils.isNotEmpty(radios)) {
            channels = new ArrayList<Channel>();
            for (Radio r : radios) {
                Channel channel = new Channel();
                channel.setName(r.getName());
                channel.setCountry(r.getCountry());
                channel.setCountryCode(r.getCountryCode());
                channel.setCodec(r.getCodec());
                channel.setBitrate(r.getBitrate());
                channel.setLogo(r.getLogo());
                channel.setWeb(r.getWeb());
                if (StringUtils.isNotEmpty(r.getTags())) {
                    // Tags are stored as one comma-joined string. For example "rock,pop" becomes
                    // [rock, pop] with no trimming, so "rock, pop" keeps " pop". The list from
                    // Arrays.asList is fixed-size.
                    channel.setTags(Arrays.asList(r.getTags().split(",")));
                }
                // A non-empty stream URL becomes the channel's single Option; without one the
                // options are left unset.
                if (StringUtils.isNotEmpty(r.getStreamUrl())) {
                    Option option = new Option();
                    option.setUrl(r.getStreamUrl());
                    channel.setOptions(Arrays.asList(option));
                }
                channels.add(channel);
            }
        }
        return channels;
    }

    /**
     * Fetches the local country's channels off the main thread. The allowed country code comes
     * from StreamHelper, the view model is called with 12 as the second argument, and a non-null
     * result is posted back to draw the section.
     */
    private void loadRadioChannel(BaseFragment baseFragment) {
        if (radioChannelViewModel != null) {
            AppUtils.getCountry(true);
            CompositeDisposable compositeDisposable = new CompositeDisposable();
            // Runs on Schedulers.io(), so the view model call happens in the background while
            // drawRadioChannels is sent to the main looper explicitly.
            compositeDisposable.add(Observable.fromCallable(() -> {
                        try {
                            String countryCode = StreamHelper.getAllowCountry(AppUtils.getCountry(true));
                            List<Channel> data = radioChannelViewModel.getChannelsByCountry(countryCode, 12);
                            if (data != null) {
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    public void run() {
                                        drawRadioChannels(data, baseFragment, countryCode);
                                    }
                                }, 0);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage(), e);
                        }
                        // The emitted value is never read; it exists so that the success consumer
                        // runs once and disposes.
                        return false;
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(b -> {
                                // This local CompositeDisposable holds only this subscription, so
                                // disposing it after the single value releases it.
                                compositeDisposable.dispose();
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    Log.e(TAG, throwable.getMessage(), throwable);
                                }
                            })
            );

        }
    }

    /**
     * Shows at most 12 favourites with a "more" button for the full list. The adapter gets 2 as
     * its second argument and mListener for item taps.
     */
    private void drawRadioYourRadios(final List<Channel> data, BaseFragment baseFragment, String countryCode) {
        if (data != null && data.size() > 0) {
            radioHomeFragmentBinding.sectionYourFavourites.setVisibility(View.VISIBLE);
            // Example: 15 channels give subList(0, 12), a view of the first 12 backed by data; 8
            // channels are used as they are.
            final List<Channel> dataLimit = data.size() > 12 ? data.subList(0, 12) : data;
            StreamChannelAdapter streamRadioAdapter = new StreamChannelAdapter(dataLimit, 2, baseFragment, mListener);
            // setHasFixedSize(true) lets RecyclerView skip re-measuring itself when adapter
            // contents change; setItemViewCacheSize(6) keeps six off-screen item views ready for
            // reuse.
            radioHomeFragmentBinding.yourFavouritesList.setHasFixedSize(true);
            radioHomeFragmentBinding.yourFavouritesList.setItemViewCacheSize(6);
            radioHomeFragmentBinding.yourFavouritesList.setDrawingCacheEnabled(true);
            radioHomeFragmentBinding.yourFavouritesList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            radioHomeFragmentBinding.yourFavouritesList.setAdapter(streamRadioAdapter);
            radioHomeFragmentBinding.yourFavouritesList.setVisibility(View.VISIBLE);
            radioHomeFragmentBinding.moreYourFavourites.setVisibility(View.VISIBLE);
            radioHomeFragmentBinding.moreYourFavourites.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListFragmentInteraction(null, UtilsConstants.SHOW_MY_FAVOURITES_RADIOS, null);
                }
            });
        } else {
            radioHomeFragmentBinding.sectionYourFavourites.setVisibility(View.GONE);
        }
    }

    /**
     * Draws up to 12 channels for the resolved country, using the same cap and adapter setup as
     * the favourites section.
     */
    private void drawRadioChannels(final List<Channel> data, BaseFragment baseFragment, String countryCode) {
        if (data != null && data.size() > 0) {
            radioHomeFragmentBinding.sectionYourCountry.setVisibility(View.VISIBLE);
            final List<Channel> dataLimit = data.size() > 12 ? data.subList(0, 12) : data;
            StreamChannelAdapter streamRadioAdapter = new StreamChannelAdapter(dataLimit, 2, baseFragment, mListener);
            radioHomeFragmentBinding.yourCountryList.setHasFixedSize(true);
            radioHomeFragmentBinding.yourCountryList.setItemViewCacheSize(6);
            radioHomeFragmentBinding.yourCountryList.setDrawingCacheEnabled(true);
            radioHomeFragmentBinding.yourCountryList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            radioHomeFragmentBinding.yourCountryList.setAdapter(streamRadioAdapter);
            radioHomeFragmentBinding.yourCountryList.setVisibility(View.VISIBLE);
            // The "more" button reopens the full list for the code captured when the section was
            // drawn, always with reset true.
            radioHomeFragmentBinding.moreYourCountry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAllRadiosByCountry(countryCode, true);
                }
            });
        } else {
            radioHomeFragmentBinding.sectionYourCountry.setVisibility(View.GONE);
        }
    }

    /**
     * Loads genre filters with the same pattern as loadRadioChannel: getFilters runs on an io
     * thread, the result is drawn through a main-looper post, and the subscriber disposes after
     * one value.
     */
    private void loadGenre(BaseFragment baseFragment) {
        if (radioChannelViewModel != null) {
            CompositeDisposable compositeDisposable = new CompositeDisposable();
            compositeDisposable.add(Observable.fromCallable(() -> {
                        try {
                            List<Filter> data = radioChannelViewModel.getFilters();
                            if (data != null) {
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    public void run() {
                                        drawGenres(data, baseFragment);
                                    }
                                }, 0);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage(), e);
                        }
                        return false;
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(b -> {
                                compositeDisposable.dispose();
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    Log.e(TAG, throwable.getMessage(), throwable);
                                }
                            })
            );
        }
    }

    /**
     * Shows the genre section with a FilterAdapter that gets true as its third argument and
     * forwards taps straight to mListener; null or empty data hides the section.
     */
    private void drawGenres(List<Filter> data, BaseFragment baseFragment) {

        if (data != null && data.size() > 0) {
            radioHomeFragmentBinding.sectionByGenre.setVisibility(View.VISIBLE);
            FilterAdapter filterAdapter = new FilterAdapter(data, baseFragment, true, mListener);
            radioHomeFragmentBinding.byGenreList.setHasFixedSize(true);
            radioHomeFragmentBinding.byGenreList.setItemViewCacheSize(6);
            radioHomeFragmentBinding.byGenreList.setDrawingCacheEnabled(true);
            radioHomeFragmentBinding.byGenreList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            radioHomeFragmentBinding.byGenreList.setAdapter(filterAdapter);
            radioHomeFragmentBinding.byGenreList.setVisibility(View.VISIBLE);
            radioHomeFragmentBinding.moreSectionByGenre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListFragmentInteraction(null, UtilsConstants.SHOW_ALL_RADIO_GENRE, null);
                }
            });
        } else {
            radioHomeFragmentBinding.sectionByGenre.setVisibility(View.GONE);
        }
    }

    /**
     * Each binder attaches listeners to views of the inflated toolbar, so this runs only after the
     * binding exists.
     */
    private void initToolbar() {
        bindingSearchBth();
        bindingProfileBtn();
        bindingScroll();
        bindingChromeCastOption();
    }

    private void bindingSearchBth() {
        radioHomeFragmentBinding.toolbar.searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) RadioHomeFragment.this.getActivity()).openSummarySearch("", SearchConstants.MODE_RADIO);
            }
        });
    }

    private void bindingProfileBtn() {
        radioHomeFragmentBinding.toolbar.profileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) RadioHomeFragment.this.getActivity()).openProfile();
            }
        });
    }

    /**
     * Steps the toolbar background through seven colors by vertical scroll offset in pixels. Below
     * 44 it is transparent, then each 40-pixel band picks the next shade. For example, scrollY 100
     * falls in [84, 124) and selects toolbar_transparent2; 244 and above use toolbar_transparent6.
     */
    public void bindingScroll() {
        if (radioHomeFragmentBinding != null) {
            radioHomeFragmentBinding.nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Checked again inside the callback because the field is read at scroll time,
                    // not when the listener was attached.
                    if (radioHomeFragmentBinding != null) {
                        if (scrollY < 44) {
                            radioHomeFragmentBinding.toolbar.toolbar.setBackgroundResource(android.R.color.transparent);
                        } else if (scrollY < 84) {
                            radioHomeFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent1);
                        } else if (scrollY < 124) {
                            radioHomeFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent2);
                        } else if (scrollY < 164) {
                            radioHomeFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent3);
                        } else if (scrollY < 204) {
                            radioHomeFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent4);
                        } else if (scrollY < 244) {
                            radioHomeFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent5);
                        } else {
                            radioHomeFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent6);
                        }
                    }
                }
            });
        }
    }

    /**
     * CastButtonFactory binds the media route button to the cast framework. The button is shown at
     * once if the current cast state has devices, and the listener shows it again on later state
     * changes. Both branches only set VISIBLE, so nothing here hides the button.
     */
    private void bindingChromeCastOption() {
        radioHomeFragmentBinding.toolbar.mediaRouteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioHomeFragmentBinding.toolbar.mediaRouteButton.showDialog();
            }
        });
        CastButtonFactory.setUpMediaRouteButton(SingleContext.context,
                radioHomeFragmentBinding.toolbar.mediaRouteButton);
        // SingleContext.castContext is dereferenced without a check and must already be
        // initialized when the toolbar is built.
        if (SingleContext.castContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
            if (radioHomeFragmentBinding != null && radioHomeFragmentBinding.toolbar != null &&
                    radioHomeFragmentBinding.toolbar.mediaRouteButton != null) {
                radioHomeFragmentBinding.toolbar.mediaRouteButton.setVisibility(View.VISIBLE);
            }
        }
        castStateListener = new CastStateListener() {
            @Override
            public void onCastStateChanged(int newState) {
                if (newState != CastState.NO_DEVICES_AVAILABLE) {
                    if (radioHomeFragmentBinding != null && radioHomeFragmentBinding.toolbar != null &&
                            radioHomeFragmentBinding.toolbar.mediaRouteButton != null) {
                        radioHomeFragmentBinding.toolbar.mediaRouteButton.setVisibility(View.VISIBLE);
                    } else if (radioHomeFragmentBinding != null && radioHomeFragmentBinding.toolbar != null &&
                            radioHomeFragmentBinding.toolbar.mediaRouteButton != null &&
                        radioHomeFragmentBinding.toolbar.mediaRouteButton.getVisibility() == View.GONE) {
                        radioHomeFragmentBinding.toolbar.mediaRouteButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        SingleContext.castContext.addCastStateListener(castStateListener);
    }

    /**
     * Three independent attempts at 1, 4 and 10 seconds. An attempt that finds the loader still
     * loading does nothing and leaves the next one to try. Each attempt that succeeds fills the
     * container again and asks for a refresh.
     */
    private void loadAds() {
        loadAds(1000);
        loadAds(4000);
        loadAds(10000);
    }

    /**
     * Public overload; any exception thrown by the attempt is caught and logged through dLog, so
     * it does not propagate out of the main-looper runnable.
     */
    public void loadAds(long millis) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                try {
                    loadAdsDiffer();
                } catch (Exception e) {
                    AppUtils.dLog(TAG, "error to loadAds" + e.getMessage());
                }
            }
        }, millis);
    }

    /**
     * Proceeds only when the main activity and its ad loader are present and the loader is not
     * mid-load. It inflates a new parentless NativeAdView, lets AdsUtils fill it with the
     * activity's current ad inside dataContainer, then calls refreshAds for the next one.
     */
    private void loadAdsDiffer() {
        if ((ObjectUtils.isNotEmpty(SingleContext.getMainActivity())) &&
                (ObjectUtils.isNotEmpty(SingleContext.getMainActivity().getAdLoader())) &&
                !SingleContext.getMainActivity().getAdLoader().isLoading()) {
            Log.d(TAG, "ads availables");
            try {
                NativeAdView unifiedNativeAdView = (NativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                AdsUtils.populateUnifiedNativeAdView(SingleContext.getMainActivity().getAd(),
                        unifiedNativeAdView, radioHomeFragmentBinding.dataContainer);
                SingleContext.getMainActivity().refreshAds();
            } catch (IllegalStateException e) {
                AppUtils.dLog(TAG, "context disattached");
            }
        }
    }

    /**
     * Resets the pager player through BaseFragment, then runs the main activity's
     * loadedInitialsPlaylists on an io thread. Exceptions inside the callable are caught without
     * logging, and the subscriber only disposes.
     */
    private void loaded() {
        resetViewPagerPlayer();
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(Observable.fromCallable(() -> {
                    try {
                        if (ObjectUtils.isNotEmpty(SingleContext.getMainActivity())) {
                            SingleContext.getMainActivity().loadedInitialsPlaylists();
                        }
                    } catch (Exception e) {
                    }
                    return false;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    compositeDisposable.dispose();
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.e(TAG, throwable.getMessage(), throwable);
                    }
                })
        );
    }

    /**
     * Sends SHOW_RADIO_LIST with the country code as the item and a raw map whose "reset" key
     * holds a Boolean. For example, "FR" with reset true gives item "FR" and info {reset=true}.
     */
    private void showAllRadiosByCountry(String countryCode, boolean reset) {
        Map info = new HashMap();
        info.put("reset", reset);
        mListener.onListFragmentInteraction(countryCode, UtilsConstants.SHOW_RADIO_LIST, info);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host does not implement the listener, so
        // mListener is non-null for every click handler once the fragment is attached.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        // Removed before super so that the shared cast context stops calling into this fragment;
        // nulling the field makes a second call skip the removal.
        if (castStateListener != null) {
            SingleContext.castContext.removeCastStateListener(castStateListener);
            castStateListener = null;
        }
        super.onDestroyView();
    }

    /**
     * Public entry to rebuild the favourites section from the DAO; the guard skips the redraw
     * until onCreateView has created the binding.
     */
    public void refreshDataFavourites() {
        if (radioHomeFragmentBinding != null) {
            drawFavourites();
        }
    }
}
