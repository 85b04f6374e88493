/*
 * Builds a home screen of content rows from an activity-scoped set of view models. On view
 * creation it inflates the data-bound layout, wires the toolbar, scroll and cast controls, then
 * shows either an offline panel or starts one loader per row. Most loaders run a synchronous
 * view-model call on an RxJava io thread and post a draw method to the main looper. Each draw
 * method builds an adapter for one RecyclerView and shows or hides that row. Sections arrive
 * through LiveData instead, and "more" clicks reach the host through the listener stored in
 * onAttach.
 */
package com.calretra.thundernote.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.HomeFragmentBinding;
import com.calretra.thundernote.model.channelStream.Channel;
import com.calretra.thundernote.model.chart.artist.ArtistsResult;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.model.settings.Category;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.ads.AdsUtils;
import com.calretra.thundernote.ui.stream.StreamHelper;
import com.calretra.thundernote.viewmodel.channels.RadioChannelViewModel;
import com.calretra.thundernote.viewmodel.channels.TvChannelViewModel;
import com.calretra.thundernote.viewmodel.chart.artist.ArtistSearchViewModel;
import com.calretra.thundernote.viewmodel.playlist.CategoriesViewModel;
import com.calretra.thundernote.viewmodel.playlist.LatelyViewModel;
import com.calretra.thundernote.viewmodel.playlist.PlayListViewModel;
import com.calretra.thundernote.viewmodel.playlist.PlayListsViewModel;
import com.calretra.thundernote.viewmodel.playlist.SectionPlaylistsViewModel;
import com.calretra.thundernote.viewmodel.playlist.SectionsHashViewModel;
import com.calretra.thundernote.viewmodel.playlist.TopInternationalViralPlaylistsViewModel;
import com.calretra.thundernote.viewmodel.playlist.TopViralPlaylistsViewModel;
import com.calretra.thundernote.viewmodel.playlist.UserPlayListViewModel;
import com.calretra.thundernote.viewmodel.playlist.ViralViewModel;
import com.calretra.thundernote.viewmodel.podcast.PodcastViewModel;
import com.calretra.thundernote.viewmodel.track.RecommendedTracksViewModel;
import com.soltebex.podcast.model.Section;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;

/**
 * Every row's draw step runs on the main looper. Fetches run on io threads and only hand results
 * back through a Handler post, so view fields are never touched off the main thread.
 */
public class HomeFragment extends BaseFragment {
    private static final String TAG = HomeFragment.class.getCanonicalName();

    /**
     * Cap for horizontal rows. User playlists and radio channels are cut with subList, and the
     * magic-playlist and radio fetches pass it as their limit. For example, 20 playlists become
     * items 0 to 11.
     */
    private static final int HORIZONTAL_MAX_ITEMS = 12;
    private RecommendedTracksViewModel recommendedTracksViewModel;
    private PlayListViewModel trackSearchViewModel;
    private UserPlayListViewModel userPlayListsViewModel;

    private ArtistSearchViewModel artistSearchViewModel;

    private SectionsHashViewModel sectionsHashViewModel;

    private SectionPlaylistsViewModel sectionPlaylistsViewModel;
    private RadioChannelViewModel radioChannelViewModel;
    /**
     * Set in onAttach from the host context. Every "more" click handler calls it without a null
     * check, so clicks rely on onAttach having run.
     */
    private OnListFragmentInteractionListener mListener;
    private long startTab;
    /**
     * Null until onCreateView inflates it. The public entry points sendNotifyDeletePlayList,
     * sendNotifyGeneratedPlayList and displayMode check it first, because the host may call them
     * before the view exists.
     */
    public HomeFragmentBinding homeFragmentBinding;

    private PlayListsViewModel playListsViewModel;
    private TopViralPlaylistsViewModel topViralPlaylistsViewModel;
    private TopInternationalViralPlaylistsViewModel topInternationalViralPlaylistsViewModel;


    private ViralViewModel viralViewModel;
    private PodcastViewModel podcastViewModel;
    private TvChannelViewModel tvChannelViewModel;
    private CategoriesViewModel categoriesViewModel;
    private LatelyViewModel latelyViewModel;

    private boolean loadedTopPlayList;
    /**
     * Set to true by drawRecommendedTrack once a non-empty recommended list has been bound.
     */
    private boolean loadedTracks;
    /**
     * Set at the very start of the background user-playlist fetch, so it is true even when that
     * fetch throws.
     */
    private boolean loadedUserPlaylist;

    private List<Track> mTracksResult;
    /**
     * Holds this fragment and is assigned in onCreateView before drawScreen. Loaders pass it to
     * every adapter, and drawSection uses it to reach the activity's views.
     */
    private BaseFragment baseFragment;
    /**
     * Kept so that onDestroyView can remove exactly the instance that bindingChromeCastOption
     * added to the shared cast context.
     */
    private CastStateListener castStateListener;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Step order matters here. The binding must exist before initToolbar and drawScreen
     * dereference it, and baseFragment must be assigned before drawScreen passes it to loadData,
     * or adapters would receive null. Shuffle is switched off on every view creation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        AppUtils.hideActionBar();
        homeFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false);
        AppUtils.dLog(TAG, "starting home TAG --->");
        // Wall-clock milliseconds at which this view was created.
        startTab = Calendar.getInstance().getTimeInMillis();
        initToolbar();
        PlaybackQueue.setShuffleActive(false);
        baseFragment = this;
        drawScreen();
        return homeFragmentBinding.getRoot();
    }

    /**
     * Chooses between the two panels with BaseFragment.isOnline. The online branch starts every
     * row load, shows the mini player through the MainActivity cast and schedules the ad attempts.
     * displayMode calls this again, so a second online call restarts all loads and ad attempts.
     */
    private void drawScreen() {
        if(isOnline()){
            homeFragmentBinding.offlineMode.setVisibility(View.GONE);
            homeFragmentBinding.onlineMode.setVisibility(View.VISIBLE);
            loadData(baseFragment);
            ((MainActivity) getActivity()).showMiniPlayerComponent();
            loadAds();
        }
        else{
            homeFragmentBinding.offlineMode.setVisibility(View.VISIBLE);
            homeFragmentBinding.onlineMode.setVisibility(View.GONE);
            // A zero-delay post runs after the messages already queued on the main looper, so the
            // fling stop and scroll reset happen once the offline panel's visibility change has
            // been handled.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    homeFragmentBinding.nestedScrollView.fling(0);
                    homeFragmentBinding.nestedScrollView.scrollTo(0, 0);
                }
            }, 0);
        }
    }

    /**
     * Binds the My Playlists button at once, then defers the view-model lookups and loads to a
     * main-thread post. Each view model comes from ViewModelProviders.of(activity), so the same
     * instances are reused when the fragment's view is recreated. Requests start in block order,
     * but their results are drawn independently as each fetch returns.
     */
    private void loadData(final BaseFragment baseFragment) {
        Handler handler = new Handler(Looper.getMainLooper());
        final Runnable activityRun = new Runnable() {
            @Override
            public void run() {
                // The fragment may be detached by the time this posted runnable runs. Each block
                // therefore re-checks the activity and its application before asking the provider.
                if (getActivity() != null) {
                    if (getActivity() != null && getActivity().getApplication() != null) {

                        sectionsHashViewModel = ViewModelProviders.of(HomeFragment.this.getActivity()).get(SectionsHashViewModel.class);
                        loadSections(baseFragment);
                    }
                    if (getActivity() != null && getActivity().getApplication() != null) {

                        artistSearchViewModel = ViewModelProviders.of(HomeFragment.this.getActivity()).get(ArtistSearchViewModel.class);
                        loadArtists(baseFragment);
                    }
                    if (getActivity() != null && getActivity().getApplication() != null) {
                        userPlayListsViewModel = ViewModelProviders.of(HomeFragment.this.getActivity()).get(UserPlayListViewModel.class);
                        loadUserPlaylist(baseFragment);
                    }
                    // Does its own activity check and looks up its view model on the io thread.
                    loadRecommendedTrack(baseFragment);
                    if (getActivity() != null && getActivity().getApplication() != null) {
                        latelyViewModel = ViewModelProviders.of(HomeFragment.this.getActivity()).get(LatelyViewModel.class);
                        // Looks up PlayListsViewModel itself on the io thread. The lately view
                        // model fetched here is fetched again for loadLately in the next block.
                        loadMagicPlaylists(baseFragment);
                    }
                    if (getActivity() != null && getActivity().getApplication() != null) {
                        latelyViewModel = ViewModelProviders.of(HomeFragment.this.getActivity()).get(LatelyViewModel.class);
                        loadLately(baseFragment);
                    }
                    if (getActivity() != null && getActivity().getApplication() != null) {
                        categoriesViewModel = ViewModelProviders.of(HomeFragment.this.getActivity()).get(CategoriesViewModel.class);
                        loadCategories(baseFragment);
                    }
                    if (getActivity() != null && getActivity().getApplication() != null) {
                        podcastViewModel = ViewModelProviders.of(HomeFragment.this.getActivity()).get(PodcastViewModel.class);
                        loadPodcasts(baseFragment);
                    }
                    if (getActivity() != null && getActivity().getApplication() != null) {
                        radioChannelViewModel = ViewModelProviders.of(HomeFragment.this.getActivity()).get(RadioChannelViewModel.class);
                        loadRadioChannel(baseFragment);
                    }
                }
            }
        };
        // Bound before the post so the button responds even before any data arrives.
        bindingMyPlaylists();
        handler.postDelayed(activityRun, 0);
    }

    /**
     * Only signed-in users with an id get a fetch; otherwise the row keeps its layout default. The
     * Callable fetches synchronously and posts drawPlaylists for a non-null result. The subscriber
     * disposes the per-call CompositeDisposable once the single value is emitted. Nothing outside
     * this method holds that disposable.
     */
    private void loadUserPlaylist(final BaseFragment baseFragment) {
        if (MainActivity.user == null || MainActivity.user.getId() == null) {
            return;
        }

        if (userPlayListsViewModel == null) {
            return;
        }

        String currentCountry = AppUtils.getCountry(false);
        final CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(io.reactivex.Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                try {
                    loadedUserPlaylist = true;
                    // getContext() is read on the io thread. A detached fragment yields null here.
                    final List<Playlist> playlists = userPlayListsViewModel.getPlaylistsSync(MainActivity.user.getId(), getContext());
                    if(playlists != null) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        final Runnable activityRun = new Runnable() {
                            @Override
                            public void run() {
                                drawPlaylists(playlists, baseFragment);

                            }
                        };
                        // Posting is needed because drawPlaylists touches views.
                        // observeOn(mainThread) applies only to the subscriber below, not to this
                        // Callable body.
                        handler.postDelayed(activityRun, 0);
                    }
                } catch (Exception error) {
                    Log.e(TAG, error.getMessage(), error);
                }
                // The Boolean carries no meaning; the subscriber only uses its arrival to dispose.
                return false;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    // Releases this one-shot subscription after its onNext.
                    disposable.dispose();
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.e(TAG, throwable.getMessage(), throwable);
                    }
                }));
    }

    /**
     * Null or empty input hides the list and shows the noMyplaylists placeholder. Otherwise at
     * most 12 items are bound: for example, 15 playlists give subList(0, 12) and 5 playlists are
     * used whole. subList is a view backed by the original list.
     */
    private void drawPlaylists(List<Playlist> playlists, BaseFragment baseFragment) {
        if (playlists != null && playlists.size() > 0) {
            List<Playlist> newLists = (playlists != null && playlists.size() > HORIZONTAL_MAX_ITEMS ? playlists.subList(0, HORIZONTAL_MAX_ITEMS) : playlists);
            PlayerlistsAdapter playerlistsAdapter = new PlayerlistsAdapter(newLists, baseFragment, PlayerlistsAdapter.MEDIUM, mListener);
            // Fixed size lets RecyclerView skip relayout when the adapter's contents change. Six
            // offscreen item views are kept for quick horizontal scrolling back.
            homeFragmentBinding.myPlaylists.setHasFixedSize(true);
            homeFragmentBinding.myPlaylists.setItemViewCacheSize(6);
            homeFragmentBinding.myPlaylists.setDrawingCacheEnabled(true);
            homeFragmentBinding.myPlaylists.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            homeFragmentBinding.myPlaylists.setAdapter(playerlistsAdapter);
            homeFragmentBinding.myPlaylists.setVisibility(View.VISIBLE);
            homeFragmentBinding.noMyplaylists.setVisibility(View.GONE);
        } else {
            homeFragmentBinding.myPlaylists.setVisibility(View.GONE);
            homeFragmentBinding.noMyplaylists.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For a signed-in user, configures the row and fetches up to 12 recommended playlists in the
     * background. bindingMagicPlaylisBtn runs in every case, so the generator button works for
     * guests too. The two sendNotify methods call this again to refresh the row after a playlist
     * change.
     */
    private void loadMagicPlaylists(final BaseFragment baseFragment) {
        if (MainActivity.user != null && MainActivity.user.getId() != null) {
            homeFragmentBinding.magicPlaylistTracks.setHasFixedSize(true);
            homeFragmentBinding.magicPlaylistTracks.setItemViewCacheSize(8);
            homeFragmentBinding.magicPlaylistTracks.setDrawingCacheEnabled(true);
            homeFragmentBinding.magicPlaylistTracks.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            final CompositeDisposable disposable = new CompositeDisposable();
            disposable.add(io.reactivex.Observable.fromCallable(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    try {
                        // Any exception from this lookup or from the fetch is caught below and
                        // logged, and the row is left as it was.
                        playListsViewModel = ViewModelProviders.of(getActivity()).get(PlayListsViewModel.class);
                        final List<Playlist> playlists = playListsViewModel.getRecommendedPlaylists(HORIZONTAL_MAX_ITEMS);
                        if(playlists != null) {
                            Handler handler = new Handler(Looper.getMainLooper());
                            final Runnable activityRun = new Runnable() {
                                @Override
                                public void run() {
                                    drawMagicPlaylists(playlists, baseFragment);
                                }
                            };
                            handler.postDelayed(activityRun, 0);
                        }
                    } catch (Exception error) {
                        Log.e(TAG, error.getMessage(), error);
                    }
                    return false;
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(b -> {
                        disposable.dispose();
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            Log.e(TAG, throwable.getMessage(), throwable);
                        }
                    }));
        }
        // Runs on the calling thread, independent of whether a fetch was started.
        bindingMagicPlaylisBtn();
    }

    /**
     * Only signed-in users get a fetch, which loads tracks stored under the key "lately_heard".
     * Unlike the other loaders, the draw is posted even when the result is null, so a null list
     * hides the container instead of leaving it untouched.
     */
    private void loadLately(final BaseFragment baseFragment) {
        if (MainActivity.user == null || MainActivity.user.getId() == null) {
            return;
        }

        homeFragmentBinding.lately.setHasFixedSize(true);
        homeFragmentBinding.lately.setItemViewCacheSize(8);
        homeFragmentBinding.lately.setDrawingCacheEnabled(true);
        homeFragmentBinding.lately.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        final CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(io.reactivex.Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                try {
                    // latelyViewModel is assigned in loadData just before this call. A null field
                    // skips the post entirely.
                    if (latelyViewModel != null) {
                        final List<Track> tracks = latelyViewModel.getTracksSync("lately_heard", getContext());

                        Handler handler = new Handler(Looper.getMainLooper());
                        final Runnable activityRun = new Runnable() {
                            @Override
                            public void run() {
                                drawLatelyTracks(tracks, baseFragment);

                            }
                        };
                        handler.postDelayed(activityRun, 0);
                    }
                } catch (Exception error) {
                    Log.e(TAG, error.getMessage(), error);
                }
                return false;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    disposable.dispose();
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.e(TAG, throwable.getMessage(), throwable);
                    }
                }));
    }

    /**
     * A null or empty list hides the whole lately container. Otherwise a horizontal
     * LinearLayoutManager is set on each draw, and the adapter takes the playlist id of the first
     * track with the tag "user_track_liked".
     */
    private void drawLatelyTracks(List<Track> tracks, BaseFragment baseFragment) {
        if (tracks != null && tracks.size() > 0) {
            homeFragmentBinding.latelyContainer.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            homeFragmentBinding.lately.setLayoutManager(layoutManager);

            if (tracks != null && tracks.size() > 0) {
                int playlistId = tracks.get(0).getPlaylistId();
                TrackAdapter trackAdapter = new TrackAdapter(tracks, playlistId, "user_track_liked", baseFragment, TrackAdapter.SMALL, mListener);
                homeFragmentBinding.lately.setAdapter(trackAdapter);
                homeFragmentBinding.lately.setVisibility(View.VISIBLE);
            }
        } else {
            homeFragmentBinding.latelyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The language code is read on the calling thread and captured by the Callable. A non-null
     * result posts both the podcast draw and the "more podcasts" binding, so that button is wired
     * only after a successful fetch.
     */
    private void loadPodcasts(final BaseFragment baseFragment) {
        if (podcastViewModel == null) {
            return;
        }

        String language = AppUtils.getIsoLanguage();

        final CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(io.reactivex.Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                try {
                    final List<Section> items = podcastViewModel.loadSections(language);
                    if(items != null) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        final Runnable activityRun = new Runnable() {
                            @Override
                            public void run() {
                                drawPodcasts(items, baseFragment);
                                bindingMorePodcasts();
                            }
                        };
                        handler.postDelayed(activityRun, 0);
                    }
                } catch (Exception error) {
                    Log.e(TAG, error.getMessage(), error);
                }
                return false;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    disposable.dispose();
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.e(TAG, throwable.getMessage(), throwable);
                    }
                }));

    }

    /**
     * Returns early without a view model. On the io thread the country is mapped through
     * StreamHelper.getAllowCountry, and at most 12 channels are requested for it. A null result
     * posts nothing.
     */
    private void loadRadioChannel(final BaseFragment baseFragment) {
        if (radioChannelViewModel == null) {
            return;
        }

        String currentCountry = AppUtils.getCountry(true);

        final CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(io.reactivex.Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                try {
                    // Recomputes the country inside the background call rather than using the
                    // value read above.
                    String allowCountry = StreamHelper.getAllowCountry(AppUtils.getCountry(true));
                    final List<Channel> channels = radioChannelViewModel.getChannelsByCountry(allowCountry, HORIZONTAL_MAX_ITEMS);
                    if(channels != null) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        final Runnable activityRun = new Runnable() {
                            @Override
                            public void run() {
                                drawRadioChannels(channels, baseFragment);
                            }
                        };
                        handler.postDelayed(activityRun, 0);
                    }
                } catch (Exception error) {
                    Log.e(TAG, error.getMessage(), error);
                }
                return false;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    disposable.dispose();
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.e(TAG, throwable.getMessage(), throwable);
                    }
                }));

    }

    /**
     * Reads the country on the calling thread and captures it for the background call. A non-null
     * list is posted to drawCategories, which handles the empty case.
     */
    private void loadCategories(final BaseFragment baseFragment) {
        if (categoriesViewModel == null) {
            return;
        }

        String currentCountry = AppUtils.getCountry(true);

        final CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(io.reactivex.Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                try {
                    final List<Category> categories = categoriesViewModel.getCategories(currentCountry);
                    if(categories != null) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        final Runnable activityRun = new Runnable() {
                            @Override
                            public void run() {
                                drawCategories(categories, baseFragment);
                            }
                        };
                        handler.postDelayed(activityRun, 0);
                    }
                } catch (Exception error) {
                    Log.e(TAG, error.getMessage(), error);
                }
                return false;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    disposable.dispose();
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.e(TAG, throwable.getMessage(), throwable);
                    }
                }));
    }

    /**
     * Hides the whole radio block when the list is null or empty. Otherwise it trims to 12 again
     * (for example, 30 channels become 12) and wires the "more" button to SHOW_RADIO_HOME with
     * null arguments.
     */
    private void drawRadioChannels(List<Channel> channels, BaseFragment baseFragment) {
        if (channels != null && channels.size() > 0) {
            homeFragmentBinding.radioChannels.setVisibility(View.VISIBLE);
            List<Channel> newList = channels.size() > HORIZONTAL_MAX_ITEMS ? channels.subList(0, HORIZONTAL_MAX_ITEMS) : channels;
            StreamChannelAdapter channelAdapter = new StreamChannelAdapter(newList, 2, baseFragment, mListener);
            homeFragmentBinding.listRadioChannels.setHasFixedSize(true);
            homeFragmentBinding.listRadioChannels.setItemViewCacheSize(6);
            homeFragmentBinding.listRadioChannels.setDrawingCacheEnabled(true);
            homeFragmentBinding.listRadioChannels.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            homeFragmentBinding.listRadioChannels.setAdapter(channelAdapter);
            homeFragmentBinding.listRadioChannels.setVisibility(View.VISIBLE);
            homeFragmentBinding.moreRadioChannels.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mListener.onListFragmentInteraction(null, UtilsConstants.SHOW_RADIO_HOME, null);
                }
            });
        } else {
            homeFragmentBinding.radioChannels.setVisibility(View.GONE);
        }
    }


    /**
     * Only the channels of the first section are shown. The row appears only when index 0 is
     * non-null and has at least one channel. For example, [sectionA with 0 channels, sectionB with
     * 5] hides the row, because later sections are never inspected.
     */
    private void drawPodcasts(List<Section> items, BaseFragment baseFragment) {
        if (items != null && items.size() > 0 && items.get(0) != null && items.get(0).getChannels() != null && items.get(0).getChannels().size() > 0) {
            homeFragmentBinding.podcasts.setVisibility(View.VISIBLE);
            ChannelAdapter channelAdapter = new ChannelAdapter(items.get(0).getChannels(), baseFragment, mListener);
            homeFragmentBinding.podcastsLists.setHasFixedSize(true);
            homeFragmentBinding.podcastsLists.setItemViewCacheSize(6);
            homeFragmentBinding.podcastsLists.setDrawingCacheEnabled(true);
            homeFragmentBinding.podcastsLists.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            homeFragmentBinding.podcastsLists.setAdapter(channelAdapter);
            homeFragmentBinding.podcastsLists.setVisibility(View.VISIBLE);
        }
        else{
            homeFragmentBinding.podcasts.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty categories hide the block. Otherwise all items are bound with no cap, and the
     * "more" button is wired to SHOW_HOME_CATEGORIES.
     */
    private void drawCategories(List<Category> items, BaseFragment baseFragment) {
        if (items != null && items.size() > 0) {
            homeFragmentBinding.categories.setVisibility(View.VISIBLE);
            CategoryAdapter categoryAdapter = new CategoryAdapter(items, baseFragment, mListener);
            homeFragmentBinding.categoriesLists.setHasFixedSize(true);
            homeFragmentBinding.categoriesLists.setItemViewCacheSize(6);
            homeFragmentBinding.categoriesLists.setDrawingCacheEnabled(true);
            homeFragmentBinding.categoriesLists.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            homeFragmentBinding.categoriesLists.setAdapter(categoryAdapter);
            homeFragmentBinding.categoriesLists.setVisibility(View.VISIBLE);
            homeFragmentBinding.moreCategories.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mListener.onListFragmentInteraction(null, UtilsConstants.SHOW_HOME_CATEGORIES, null);
                }
            });
        }
        else{
            homeFragmentBinding.categories.setVisibility(View.GONE);
        }
    }

    /**
     * Removes this fragment's earlier observers before observing again, so repeated drawScreen
     * calls do not stack handlers. Each emitted map is published to MainActivity.sectionsHashs,
     * even when null. Each key starts its own io job running loadSection; map values are not read
     * here. loaded() runs on every emission, including null or empty maps, right after the jobs
     * are scheduled and not after they finish.
     */
    private void loadSections(final BaseFragment baseFragment) {
        String currentCountry = AppUtils.getCountry(true);
        // removeObservers(this) drops only observers registered with this fragment as lifecycle
        // owner.
        sectionsHashViewModel.data.removeObservers(this);
        sectionsHashViewModel.getHashs(currentCountry);
        sectionsHashViewModel.data.observe(this, new Observer<Map<Integer, Integer>>() {
            @Override
            public void onChanged(@Nullable final Map<Integer, Integer> sectionsHash) {
                MainActivity.sectionsHashs = sectionsHash;
                if (sectionsHash != null && sectionsHash.size() > 0) {
                    // The view model is fetched on the main thread before any job starts, so the
                    // io jobs read a field that is already set.
                    sectionPlaylistsViewModel = ViewModelProviders.of(getActivity()).get(SectionPlaylistsViewModel.class);
                    for (Map.Entry<Integer, Integer> entry : sectionsHash.entrySet()) {
                        final CompositeDisposable disposable = new CompositeDisposable();
                        disposable.add(io.reactivex.Observable.fromCallable(new Callable<Boolean>() {
                            @Override
                            public Boolean call() {
                                try {
                                    // The enhanced-for variable is effectively final, so each
                                    // Callable captures its own entry's key.
                                    loadSection(entry.getKey(), baseFragment);
                                } catch (Exception error) {
                                    Log.e(TAG, error.getMessage(), error);
                                }
                                return false;
                            }
                        })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(b -> {
                                    disposable.dispose();
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        Log.e(TAG, throwable.getMessage(), throwable);
                                    }
                                }));
                    }
                }
                loaded();
            }
        });
    }

    /**
     * Runs on an io thread and returns at once for guests. It fetches the section's playlists
     * synchronously and logs the elapsed milliseconds. A non-empty result is posted to drawSection
     * inside a try/catch, so a failure while drawing one section only logs and leaves the other
     * sections unaffected.
     */
    private void loadSection(final int section, final BaseFragment baseFragment) {
        if (MainActivity.user == null || MainActivity.user.getId() == null) {
            return;
        }
        long init = Calendar.getInstance().getTimeInMillis();
        AppUtils.dLog(TAG, "find sections!!!");
        String currentCountry = AppUtils.getCountry(true);
        // Fully qualified because the imported Section type is the podcast model.
        final com.calretra.thundernote.model.settings.Section playlistSection = sectionPlaylistsViewModel.getPlaylists(section, currentCountry);
        AppUtils.dLog(TAG, "retrieve call sections!!! " + (Calendar.getInstance().getTimeInMillis() - init));

        // For a plain object, ObjectUtils.isNotEmpty is a null check.
        if (ObjectUtils.isNotEmpty(playlistSection)) {
            Handler handler = new Handler(Looper.getMainLooper());
            final Runnable activityRun = new Runnable() {
                @Override
                public void run() {
                    try {
                        drawSection(section, baseFragment, playlistSection);
                    }
                    catch (Exception e){
                        Log.e(TAG, "fail to draw section");
                    }
                }
            };
            handler.postDelayed(activityRun, 0);
        }
        else{
            Log.e(TAG, "retro" +
                    "if no return data about sections, the server responde timeout");
        }
        AppUtils.dLog(TAG, "render sections!!! " + (Calendar.getInstance().getTimeInMillis() - init));
    }

    /**
     * Resolves view ids by name at run time in the app package. For section 3 it looks up
     * section_3, title_section_3, section_playlist_3 and more_section_3. getIdentifier returns 0
     * for an unknown name, and the resulting null view throws inside the caller's try. The views
     * are found through the activity, so the fragment's layout must already be attached.
     */
    private void drawSection(final int section, BaseFragment baseFragment, final com.calretra.thundernote.model.settings.Section playlistSection) {
            int newSectionResId = SingleContext.context.getResources().
                    getIdentifier("section_" + section, "id",
                            baseFragment.getActivity().getPackageName());
            // For a collection, both checks test non-null and non-empty. The container is hidden
            // otherwise, but the title, adapter and click below are still set.
            if(ObjectUtils.isNotEmpty(playlistSection.getPlaylists()) && CollectionUtils.isNotEmpty(playlistSection.getPlaylists())) {
                baseFragment.getActivity().findViewById(newSectionResId).setVisibility(View.VISIBLE);
            } else{
                baseFragment.getActivity().findViewById(newSectionResId).setVisibility(View.GONE);
            }
            int newTitleSectionResId = SingleContext.context.getResources().
                    getIdentifier("title_section_" + section, "id",
                            baseFragment.getActivity().getPackageName());
            ((TextView) baseFragment.getActivity().findViewById(newTitleSectionResId)).setText(playlistSection.getName());

            int newSectionPlaylistId = SingleContext.context.getResources().
                    getIdentifier("section_playlist_" + section, "id",
                            baseFragment.getActivity().getPackageName());
            RecyclerView sectionPlaylistRecyclerView = baseFragment.getActivity().findViewById(newSectionPlaylistId);

            PlayerlistsAdapter playerlistsAdapter = new PlayerlistsAdapter(playlistSection.getPlaylists(), baseFragment, PlayerlistsAdapter.MEDIUM, mListener);
            sectionPlaylistRecyclerView.setHasFixedSize(true);
            sectionPlaylistRecyclerView.setItemViewCacheSize(6);
            sectionPlaylistRecyclerView.setDrawingCacheEnabled(true);
            sectionPlaylistRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            sectionPlaylistRecyclerView.setAdapter(playerlistsAdapter);

            int newMoreSectionId = SingleContext.context.getResources().
                    getIdentifier("more_section_" + section, "id",
                            baseFragment.getActivity().getPackageName());
            baseFragment.getActivity().findViewById(newMoreSectionId).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Passes the section id so the host can open that section's full playlist
                    // list.
                    mListener.onListFragmentInteraction(section, UtilsConstants.SHOW_SECTION_PLAYLISTS, null);
                }
            });
    }

    /**
     * Relies on loadData having assigned artistSearchViewModel just before the call. The fetched
     * result is posted to drawArtist only when it is non-null.
     */
    private void loadArtists(final BaseFragment baseFragment) {
        final CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(io.reactivex.Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                try {
                    final ArtistsResult artistsResult = artistSearchViewModel.getTopArtists();
                    if(artistsResult != null) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        final Runnable activityRun = new Runnable() {
                            @Override
                            public void run() {
                                drawArtist(artistsResult, baseFragment);
                            }
                        };
                        handler.postDelayed(activityRun, 0);
                    }
                } catch (Exception error) {
                    Log.e(TAG, error.getMessage(), error);
                }
                return false;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    disposable.dispose();
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.e(TAG, throwable.getMessage(), throwable);
                    }
                }));
    }

    /**
     * Builds the adapter from the nested artist list, then stores it in the view model and reads
     * it back for the RecyclerView. Afterwards the view model is released and the field nulled.
     * loadData reassigns the field before each loadArtists call, so each load has a model to use.
     */
    private void drawArtist(ArtistsResult artistsResult, BaseFragment baseFragment) {
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        homeFragmentBinding.artists.setLayoutManager(layoutManager);

        ArtistAdapter artistAdapter = new ArtistAdapter(artistsResult.getArtists().getArtist(), baseFragment, mListener);
        // Returns with the layout manager set but no adapter when the field has already been
        // cleared.
        if (artistSearchViewModel == null) {
            return;
        }

        artistSearchViewModel.setArtistAdapter(artistAdapter);
        homeFragmentBinding.artists.setHasFixedSize(true);
        homeFragmentBinding.artists.setItemViewCacheSize(6);
        homeFragmentBinding.artists.setDrawingCacheEnabled(true);
        homeFragmentBinding.artists.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        homeFragmentBinding.artists.setAdapter(artistSearchViewModel.getArtistAdapter());

        // Must follow setAdapter, because removeArtistSearchViewModel nulls the field that the
        // adapter was read from.
        removeArtistSearchViewModel();
        bindingTopArtists();
    }

    /**
     * No trimming is done here because the fetch already asked for at most 12. The "more" button
     * is bound only when the list is non-empty; an empty list hides the row.
     */
    private void drawMagicPlaylists(List<Playlist> playlists, BaseFragment baseFragment) {
        if(CollectionUtils.isNotEmpty(playlists)) {
            PlayerlistsAdapter playerlistsAdapter = new PlayerlistsAdapter(playlists, baseFragment, PlayerlistsAdapter.MEDIUM, mListener);
            homeFragmentBinding.magicPlaylistTracks.setHasFixedSize(true);
            homeFragmentBinding.magicPlaylistTracks.setItemViewCacheSize(6);
            homeFragmentBinding.magicPlaylistTracks.setDrawingCacheEnabled(true);
            homeFragmentBinding.magicPlaylistTracks.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            homeFragmentBinding.magicPlaylistTracks.setAdapter(playerlistsAdapter);
            homeFragmentBinding.magicPlaylistTracks.setVisibility(View.VISIBLE);
            bindingMoreMagicPlaylists();
        }
        else{
            homeFragmentBinding.magicPlaylistTracks.setVisibility(View.GONE);
        }
    }

    /**
     * Sends PLAYLISTS_MAGIC_GENERATOR, distinct from the PLAYLIST_MAGIC_GENERATOR constant used by
     * the generator button.
     */
    private void bindingMoreMagicPlaylists(){
        homeFragmentBinding.moreMagicPlaylists.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mListener.onListFragmentInteraction(null, UtilsConstants.PLAYLISTS_MAGIC_GENERATOR, null);
            }
        });
    }

    /**
     * Checks the activity on the calling thread, then looks up the view model and fetches on the
     * io thread. Only a non-empty result is posted. An empty result posts nothing, so the
     * container keeps its current visibility. showRecommended calls this to reload the row.
     */
    private void loadRecommendedTrack(final BaseFragment baseFragment) {
        if (getActivity() == null || getActivity().getApplication() == null) {
            return;
        }

        final CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(io.reactivex.Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                try {
                    recommendedTracksViewModel = ViewModelProviders.of(HomeFragment.this.getActivity()).get(RecommendedTracksViewModel.class);
                    final List<Track> tracksResult = recommendedTracksViewModel.getRecommendedTracksSync(false);

                    if(tracksResult != null && tracksResult.size() > 0) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        final Runnable activityRun = new Runnable() {
                            @Override
                            public void run() {
                                drawRecommendedTrack(tracksResult, baseFragment);
                            }
                        };
                        handler.postDelayed(activityRun, 0);
                    }
                } catch (Exception error) {
                    Log.e(TAG, error.getMessage(), error);
                }
                return false;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    disposable.dispose();
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.e(TAG, throwable.getMessage(), throwable);
                    }
                }));
    }

    /**
     * Binds the tracks with playlist id -1 and the tag "recommended_track", then wires the "more"
     * button. The view model is released right after binding, so the next loadRecommendedTrack
     * looks up a fresh instance.
     */
    private void drawRecommendedTrack(List<Track> tracksResult, BaseFragment baseFragment) {
        if(tracksResult != null && tracksResult.size() > 0) {
            TrackAdapter trackAdapter = new TrackAdapter(tracksResult, -1, "recommended_track", baseFragment, TrackAdapter.SMALL, mListener);
            homeFragmentBinding.recommendedTracks.setHasFixedSize(true);
            homeFragmentBinding.recommendedTracks.setItemViewCacheSize(6);
            homeFragmentBinding.recommendedTracks.setDrawingCacheEnabled(true);
            homeFragmentBinding.recommendedTracks.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            homeFragmentBinding.recommendedTracks.setAdapter(trackAdapter);
            bindingRecommendedTrack();
            removeRecommendedTracks();
            loadedTracks = true;
            homeFragmentBinding.containerRecommended.setVisibility(View.VISIBLE);
        }
        else{
            homeFragmentBinding.containerRecommended.setVisibility(View.GONE);
        }
    }

    /**
     * The host must implement OnListFragmentInteractionListener. Any other context fails fast with
     * a RuntimeException, before any click handler could dereference a null listener.
     */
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

    /**
     * Called from onCreateView after inflation, since each binding step dereferences the toolbar
     * views.
     */
    private void initToolbar() {
        bindingSearchBth();
        bindingProfileBtn();
        bindingScroll();
        bindingChromeCastOption();
    }

    /**
     * Opens the activity's search with an empty query string.
     */
    private void bindingSearchBth() {
        homeFragmentBinding.toolbar.searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).openSummarySearch("", 0);
            }
        });
    }

    private void bindingProfileBtn() {
        homeFragmentBinding.toolbar.profileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).openProfile();
            }
        });
    }

    /**
     * Wires the top-artists header to TOP_ARTISTS. It is bound after artists have been drawn and
     * cleared in onDestroyView.
     */
    private void bindingTopArtists() {
        homeFragmentBinding.topArtists.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mListener.onListFragmentInteraction(null, UtilsConstants.TOP_ARTISTS, null);
            }
        });
    }

    private void bindingMorePodcasts() {
        homeFragmentBinding.morePodcasts.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mListener.onListFragmentInteraction(null, UtilsConstants.HOME_PODCASTS, null);
            }
        });
    }

    public void bindingRecommendedTrack() {
        homeFragmentBinding.moreRecommendedSongs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mListener.onListFragmentInteraction(null, UtilsConstants.RECOMMENDED_TRACK, null);
            }
        });
    }

    private void bindingMyPlaylists() {
        homeFragmentBinding.myPlaylist.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mListener.onListFragmentInteraction(null, UtilsConstants.MY_PLAYLISTS, null);
            }
        });
    }

    /**
     * For the four rows listed, it clears each adapter's disposables, notifies detachment and
     * nulls the adapter. The casts assume the adapter types set by the matching draw methods.
     * Podcast, category, radio, section and magic rows keep their adapters. Four click listeners
     * are cleared, and the cast listener is removed from the shared context so it stops acting on
     * this view's binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (homeFragmentBinding.myPlaylists != null && homeFragmentBinding.myPlaylists.getAdapter() != null) {
            ((PlayerlistsAdapter) homeFragmentBinding.myPlaylists.getAdapter()).getDisposables().clear();
            homeFragmentBinding.myPlaylists.getAdapter().onDetachedFromRecyclerView(homeFragmentBinding.myPlaylists);
            homeFragmentBinding.myPlaylists.setAdapter(null);
        }
        if (homeFragmentBinding.artists != null && homeFragmentBinding.artists.getAdapter() != null) {
            ((ArtistAdapter) homeFragmentBinding.artists.getAdapter()).getDisposables().clear();
            homeFragmentBinding.artists.getAdapter().onDetachedFromRecyclerView(homeFragmentBinding.artists);
            homeFragmentBinding.artists.setAdapter(null);
        }
        if (homeFragmentBinding.recommendedTracks != null && homeFragmentBinding.recommendedTracks.getAdapter() != null) {
            ((TrackAdapter) homeFragmentBinding.recommendedTracks.getAdapter()).getDisposables().clear();
            homeFragmentBinding.recommendedTracks.getAdapter().onDetachedFromRecyclerView(homeFragmentBinding.recommendedTracks);
            homeFragmentBinding.recommendedTracks.setAdapter(null);
        }
        if (homeFragmentBinding.lately != null && homeFragmentBinding.lately.getAdapter() != null) {
            ((TrackAdapter) homeFragmentBinding.lately.getAdapter()).getDisposables().clear();
            homeFragmentBinding.lately.getAdapter().onDetachedFromRecyclerView(homeFragmentBinding.lately);
            homeFragmentBinding.lately.setAdapter(null);
        }
        homeFragmentBinding.toolbar.profileBtn.setOnClickListener(null);
        homeFragmentBinding.toolbar.searchBtn.setOnClickListener(null);
        homeFragmentBinding.topArtists.setOnClickListener(null);
        homeFragmentBinding.myPlaylist.setOnClickListener(null);
        if (castStateListener != null) {
            SingleContext.castContext.removeCastStateListener(castStateListener);
            castStateListener = null;
        }
    }

    /**
     * Each remove method stops observing with this fragment as owner, unbinds the view model and
     * nulls the field. A later use then needs a fresh provider lookup.
     */
    private void removeTrackSearchViewModel() {
        if (trackSearchViewModel != null) {
            if(trackSearchViewModel.mTracks != null)
                trackSearchViewModel.mTracks.removeObservers(this);
            trackSearchViewModel.unBinding();
            trackSearchViewModel = null;
        }
    }

    private void removeViralsViewModel() {
        if (viralViewModel != null) {
            if(viralViewModel.mPlaybackData != null)
                viralViewModel.mPlaybackData.removeObservers(this);
            viralViewModel.unBinding();
            viralViewModel = null;
        }
    }

    /**
     * unBinding runs only when mTracksData is non-null, but the field is nulled in either case.
     */
    private void removeRecommendedTracks() {
        if (recommendedTracksViewModel != null) {
            if(recommendedTracksViewModel.mTracksData != null)
                recommendedTracksViewModel.unBinding();
            recommendedTracksViewModel = null;
        }
    }

    /**
     * The null guard covers only removeObservers. unBinding dereferences the field
     * unconditionally, so callers must hold a non-null model, as drawArtist does by returning
     * earlier.
     */
    private void removeArtistSearchViewModel() {
        if (artistSearchViewModel != null && artistSearchViewModel.artistsData != null) {
            artistSearchViewModel.artistsData.removeObservers(this);
        }
        artistSearchViewModel.unBinding();
        artistSearchViewModel = null;
    }

    /**
     * As with the artist model, unBinding and the nulling need a non-null field; the guard covers
     * only removeObservers.
     */
    private void removeTopViralPlaylistViewModel() {
        if (topViralPlaylistsViewModel != null) {
            topViralPlaylistsViewModel.mPlaybackData.removeObservers(this);
        }
        topViralPlaylistsViewModel.unBinding();
        topViralPlaylistsViewModel = null;
    }

    public void removeTopInternationViralPlaylistViewModel() {
        if (topInternationalViralPlaylistsViewModel != null) {
            topInternationalViralPlaylistsViewModel.mPlaybackData.removeObservers(this);
        }
        topInternationalViralPlaylistsViewModel.unBinding();
        topInternationalViralPlaylistsViewModel = null;
    }

    /**
     * Becoming visible shows the home component and selects the home navigation item. Losing
     * visibility changes nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            showHomeComponent();
            setNavigationSelectId(R.id.navigation_home);
        }
    }

    /**
     * Public hook for reloading the recommended row from outside.
     */
    public void showRecommended() {
        loadRecommendedTrack(this);
    }

    /**
     * Steps the toolbar background through seven colors as the scroll offset grows, in 40-pixel
     * bands starting at 44. For example, scrollY 0–43 is transparent, 44–83 is level 1, 130 falls
     * below 164 and gives level 3, and 244 or more gives level 6.
     */
    public void bindingScroll() {
        if (homeFragmentBinding != null) {
            homeFragmentBinding.nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (homeFragmentBinding != null) {
                        if (scrollY < 44) {
                            homeFragmentBinding.toolbar.toolbar.setBackgroundResource(android.R.color.transparent);
                        } else if (scrollY < 84) {
                            homeFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent1);
                        } else if (scrollY < 124) {
                            homeFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent2);
                        } else if (scrollY < 164) {
                            homeFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent3);
                        } else if (scrollY < 204) {
                            homeFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent4);
                        } else if (scrollY < 244) {
                            homeFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent5);
                        } else {
                            homeFragmentBinding.toolbar.toolbar.setBackgroundResource(R.color.toolbar_transparent6);
                        }
                    }
                }
            });
        }
    }

    /**
     * Three spaced attempts, at 1, 4 and 10 seconds after an online draw, each showing whatever ad
     * the activity holds at that moment.
     */
    private void loadAds() {
        loadAds(1000);
        loadAds(4000);
        loadAds(10000);
    }

    /**
     * Runs the attempt on the main thread after delayMillis milliseconds. Any exception from the
     * attempt is logged and dropped, so a failed attempt does not affect the others.
     */
    public void loadAds(long delayMillis){
        Handler handler = new Handler(Looper.getMainLooper());
        final Runnable activityRun = new Runnable() {
            @Override
            public void run() {
                try {
                    loadAdsDiffer();
                } catch (Exception e) {
                    AppUtils.dLog(TAG, "error to loadAds" + e.getMessage());
                }
            }
        };
        handler.postDelayed(activityRun, delayMillis);
    }

    /**
     * Acts only when the main activity and its ad loader exist and the loader is idle. It inflates
     * a native ad view, fills it with the activity's current ad inside dataContainer, then asks
     * the activity to refresh ads so a later attempt can show a new one. An IllegalStateException,
     * for example from a fragment without a host, is only logged.
     */
    private void loadAdsDiffer() {
        if (ObjectUtils.isNotEmpty(SingleContext.getMainActivity()) && ObjectUtils.isNotEmpty(SingleContext.getMainActivity().getAdLoader()) && !SingleContext.getMainActivity().getAdLoader().isLoading()) {
            Log.d(TAG, "ads availables");
            try {
                NativeAdView adView = (NativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);

                AdsUtils.populateUnifiedNativeAdView(SingleContext.getMainActivity().getAd(), adView, homeFragmentBinding.dataContainer);

                SingleContext.getMainActivity().refreshAds();
            }
            catch (IllegalStateException e){
                AppUtils.dLog(TAG, "context disattached");
            }
        }
    }

    /**
     * resetViewPagerPlayer runs on the calling thread. loadedInitialsPlaylists then runs on an io
     * thread, and any exception from it is logged.
     */
    private void loaded() {
            // BaseFragment's reset of the player pager runs on every section emission.
            resetViewPagerPlayer();
        final CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(io.reactivex.Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                try {
                    if (ObjectUtils.isNotEmpty(SingleContext.getMainActivity())) {
                        SingleContext.getMainActivity().loadedInitialsPlaylists();
                    }

                } catch (Exception error) {
                    Log.e(TAG, error.getMessage(), error);
                }
                return false;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    disposable.dispose();
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.e(TAG, throwable.getMessage(), throwable);
                    }
                }));
    }

    /**
     * The route button is shown at start unless the cast state reports no devices. A new state
     * listener is added to the shared cast context on every view creation and removed when the
     * view is destroyed.
     */
    private void bindingChromeCastOption(){
        homeFragmentBinding.toolbar.mediaRouteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the route chooser explicitly on click.
                homeFragmentBinding.toolbar.mediaRouteButton.showDialog();
            }
        });
        // Links the button to the cast framework's route selector through the shared application
        // context.
        CastButtonFactory.setUpMediaRouteButton(SingleContext.context, homeFragmentBinding.toolbar.mediaRouteButton);
        // Sets the initial visibility from the current cast state. With no devices, the button
        // keeps its layout default.
        if(SingleContext.castContext.getCastState() != CastState.NO_DEVICES_AVAILABLE){
            if(homeFragmentBinding != null && homeFragmentBinding.toolbar != null && homeFragmentBinding.toolbar.mediaRouteButton != null) {
                homeFragmentBinding.toolbar.mediaRouteButton.setVisibility(View.VISIBLE);
            }
        }

        // Hides the button when devices disappear. It shows the button again only if it is
        // currently gone, so repeated non-empty states cause no redundant changes.
        castStateListener = new CastStateListener() {
            @Override
            public void onCastStateChanged(int state) {
                if (state == CastState.NO_DEVICES_AVAILABLE) {
                    if(homeFragmentBinding != null && homeFragmentBinding.toolbar != null && homeFragmentBinding.toolbar.mediaRouteButton != null) {
                        homeFragmentBinding.toolbar.mediaRouteButton.setVisibility(View.GONE);
                    }
                }
                else if (homeFragmentBinding != null &&  homeFragmentBinding.toolbar != null && homeFragmentBinding.toolbar.mediaRouteButton != null && homeFragmentBinding.toolbar.mediaRouteButton.getVisibility() ==  View.GONE){
                    homeFragmentBinding.toolbar.mediaRouteButton.setVisibility(View.VISIBLE);
                }
            }
        };
        SingleContext.castContext.addCastStateListener(castStateListener);
    }

    /**
     * The playlist id is not read. Any deletion reloads the whole magic-playlist row.
     */
    public void sendNotifyDeletePlayList(Long playlistId) {
        if (homeFragmentBinding != null) {
            loadMagicPlaylists(baseFragment);
        }
    }

    /**
     * As with deletion, the id is not read and the magic row is reloaded.
     */
    public void sendNotifyGeneratedPlayList(Long playlistId) {
        if (homeFragmentBinding != null) {
            loadMagicPlaylists(baseFragment);
        }
    }

    /**
     * Re-runs the online or offline choice, for example after a connectivity change. When online,
     * every row load and ad attempt starts again.
     */
    public void displayMode() {
        if(homeFragmentBinding != null){
            drawScreen();
        }
    }

    /**
     * Wires the generator button to PLAYLIST_MAGIC_GENERATOR. It is reached from every
     * loadMagicPlaylists call, signed-in or not.
     */
    private void bindingMagicPlaylisBtn(){
        if (homeFragmentBinding != null) {
            homeFragmentBinding.magicPlaylistBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mListener.onListFragmentInteraction(null, UtilsConstants.PLAYLIST_MAGIC_GENERATOR, null);
                }
            });
        }
    }
}
