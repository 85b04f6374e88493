/*
 * Searches for a term and fills one RecyclerView, `tracks`, from one of three sources: radio
 * stream channels, podcasts (channels merged into the returned sessions), or autosuggest results.
 * Radio and podcast lookups run in an RxJava callable on the io scheduler, and each posts its
 * adapter setup back to the main looper through a Handler. The autosuggest path instead observes
 * the `searchData` LiveData of `AutosuggestViewModel` and hands rendering to that view model; the
 * results come back through `renderList`. `onAttach` must supply the host listener before any
 * adapter is built, because every adapter and the podcast click handler forward actions to it.
 */
package com.calretra.thundernote.ui.youtube;

import android.content.Context;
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

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.controller.PlaylistController;
import com.calretra.thundernote.databinding.SearchYoutubeSummaryFragmentBinding;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.player.PlayerService;
import com.calretra.thundernote.repository.datasource.podcast.PodCastDao;
import com.calretra.thundernote.repository.datasource.stream.StreamChannelDataSourceFactory;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.artists.SummaryArtistFragment;
import com.calretra.thundernote.ui.home.StreamChannelAdapter;
import com.calretra.thundernote.ui.podcast.PlayPodcast;
import com.calretra.thundernote.ui.podcast.PodcastUtils;
import com.calretra.thundernote.ui.podcast.SessionAdapter;
import com.calretra.thundernote.ui.search.FilterOptionHelper;
import com.calretra.thundernote.ui.spotify.SpotifyBaseFragment;
import com.calretra.thundernote.viewmodel.podcast.SearchViewModel;
import com.calretra.thundernote.viewmodel.youtube.AutosuggestViewModel;
import com.calretra.thundernote.youtube.Track;
import com.soltebex.podcast.model.Channel;
import com.soltebex.podcast.model.Session;
import com.soltebex.podcast.model.response.ChannelResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;

public class SummarySearchFragment extends SpotifyBaseFragment {

    /**
     * Inflated in `onCreateView`; whichever source is chosen sets its own adapter on `tracks`,
     * replacing any earlier one.
     */
    private SearchYoutubeSummaryFragmentBinding searchYoutubeSummaryFragmentBinding;

    private AutosuggestViewModel autosuggestViewModel;

    /**
     * Set in `onAttach` from the host context, which must implement the interface; it is passed to
     * every adapter and receives the show-channel and show-session actions.
     */
    private OnListFragmentInteractionListener mListener;

    /**
     * Read from the arguments in `onCreateView`; it is null when the fragment has no arguments.
     */
    private String mTerm;

    private Context mContext;

    private boolean mActivePodcast;

    private static final String TAG = SummaryArtistFragment.class.getName();

    /**
     * Set to `this` in `onActivityCreated` so the anonymous Runnable in `loadResultRadios`, where
     * `this` means the Runnable, can hand the fragment to the adapter.
     */
    private BaseFragment baseFragment;

    private SearchViewModel searchViewModel;

    public SummarySearchFragment() {
    }

    /**
     * Stores the term and flag under the keys "term" and "activePodcast", which `onCreateView`
     * reads back; keeping them in the arguments Bundle lets a recreated fragment see the same
     * values.
     */
    public static SummarySearchFragment newInstance(String term, boolean activePodcast) {
        final SummarySearchFragment fragment = new SummarySearchFragment();
        Bundle args = new Bundle();
        args.putString("term", term);
        args.putBoolean("activePodcast", activePodcast);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after `onCreateView` has already started a background load; the posted podcast
        // adapter setup reads `mContext` when it runs.
        mContext = getContext();
        baseFragment = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container
            , Bundle savedInstanceState) {
        mTerm = getArguments() != null ? getArguments().getString("term") : null;
        // A missing argument or missing key reads as false, which selects the autosuggest path
        // unless the radio filter is active.
        mActivePodcast = getArguments() != null && getArguments().getBoolean("activePodcast");
        searchYoutubeSummaryFragmentBinding = DataBindingUtil.inflate(
                inflater, R.layout.search_youtube_summary_fragment, container, false);

        // The radio filter option is checked first, so it wins over the podcast flag. Radios and
        // podcasts are fetched on an io thread; autosuggest goes through the view model instead.
        if (FilterOptionHelper.getSelectedOption() == FilterOptionHelper.RADIO_OPTION) {
            // Each background branch holds its single subscription in a local CompositeDisposable,
            // and the success consumer disposes it. The callable returns false only because
            // `fromCallable` must produce a non-null value; that value is ignored.
            CompositeDisposable disposables = new CompositeDisposable();
            disposables.add(Observable.fromCallable(() -> {
                loadResultRadios();
                return false;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ignored -> disposables.dispose(),
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable e) {
                                    // Any exception thrown by the load on the io thread ends here
                                    // and is only logged, so the list stays empty.
                                    Log.e(TAG, e.getMessage(), e);
                                }

                            })
            );
        } else if (mActivePodcast == false) {
            // The autosuggest search is started from the main thread; the view model performs the
            // lookup and reports through `searchData`.
            loadResultSearch();
        } else {
            if (mActivePodcast == true) {
                CompositeDisposable disposables = new CompositeDisposable();
                disposables.add(Observable.fromCallable(() -> {
                    loadResultPodcasts();
                    return false;
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ignored -> disposables.dispose(),
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable e) {
                                        Log.e(TAG, e.getMessage(), e);
                                    }

                                })
                );
            }
        }

        return searchYoutubeSummaryFragmentBinding.getRoot();
    }

    private void loadResultRadios() {
        // This call blocks; it runs on the io thread because it is reached from the `fromCallable`
        // above.
        List data = StreamChannelDataSourceFactory.getDataSource().getAllRadios(mTerm, 200);
        // The adapter must be set on the main thread, so the io thread posts this Runnable to the
        // main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null or empty result sets no adapter, leaving whatever the list already
                    // showed.
                    if (data != null && data.size() > 0) {
                        // show at most 800 radios
                        List results = data;
                        if (data.size() > 800)
                            results = data.subList(0, 800);
                        StreamChannelAdapter podcastAdapter = new StreamChannelAdapter(results, 1, baseFragment, mListener);
                        searchYoutubeSummaryFragmentBinding.tracks.setAdapter(podcastAdapter);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "fail to set observer", e);
                }

            }
        });
    }

    private void loadResultPodcasts() {
        final String language = AppUtils.getLanguage();
        searchViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        // This blocking search also runs on the io thread through `fromCallable`, with the
        // language from `AppUtils` passed along.
        final ChannelResult result = PodCastDao.getInstance().search(mTerm, language);

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    ArrayList<View> views = new ArrayList<>();
                    // The session list returned by the search is changed in place: matching
                    // channels are inserted into it, so the adapter shows channels and sessions
                    // together.
                    final List<Session> sessions = result.getSessions();
                    if (CollectionUtils.isNotEmpty(result.getChannels())) {
                        for (Channel channel : result.getChannels()) {
                            // Only channels with a non-empty name and author are added. A channel
                            // with a description goes to the front and one without goes to the
                            // end. Example: sessions [s1, s2] and channels A (description), B
                            // (none), C (description) end up as [C, A, s1, s2, B], so described
                            // channels appear in reverse order.
                            if (ObjectUtils.isNotEmpty(channel.getName()) && ObjectUtils.isNotEmpty(channel.getAuthor())) {
                                Session session = new Session();
                                session.setTitle(channel.getName());
                                // The Channel kept here is read back through `getChannel()` by
                                // both the play and the show-channel branches below.
                                session.setChannel(channel);
                                session.setArtCover(channel.getCoverart());
                                session.setDescription(channel.getDescription());
                                session.setChannel(true);
                                session.setId(channel.getId());
                                if (ObjectUtils.isNotEmpty(channel.getDescription()))
                                    sessions.add(0, session);
                                else {
                                    sessions.add(session);
                                }
                            }
                        }
                    }

                    // One handler serves every row. It dispatches on the status constant, and any
                    // other status does nothing.
                    final SessionAdapter sessionAdapter = new SessionAdapter(sessions, mContext, 0, new OnListFragmentInteractionListener() {
                        @Override
                        public void onListFragmentInteraction(Object item, int status, Map extraInfo) {
                            // The cast assumes every adapter item is a Session, which holds for
                            // the list built above.
                            final Session session = (Session) item;
                            if (status == UtilsConstants.PLAY_TRACK_ACTION) {
                                // The URL is normalized once and used both for the track and for
                                // `PlayPodcast.play`.
                                String streamUrl = PodcastUtils.normalizeUrl(session.getStreamUrl());
                                final Track track = new Track();
                                track.setName(session.getTitle());
                                track.setArtist(session.getChannel().getName());
                                // The session's art cover is used as both the small and the large
                                // image URL.
                                track.setUrl(session.getArtCover());
                                track.setLargeUrl(session.getArtCover());
                                track.setPodcastSource(true);
                                track.setPodcastUrl(streamUrl);
                                track.setPodcastId(session.getId());
                                track.setPodcastRef(session.getUrl());
                                track.setPublishDateText(session.getPublishDateText());
                                track.setDurationText(session.getDurationText());
                                track.setDescription(session.getDescription());
                                List<Track> list = new ArrayList<>();
                                list.add(track);
                                // Playback uses a temporary one-track list, so the queue is
                                // prepared at index 0, which is that track.
                                PlaybackQueue.setPlayListBrowserTemp(list, session.getArtCover());
                                // `PlayerService.getPlayerService()` is dereferenced directly, so
                                // the player service must exist before a play action arrives.
                                PlayerService.getPlayerService().getMediaPlayerSessionCallback().onStop();
                                PlaybackQueue.prepare(0, "", -1, "", "");
                                PlayPodcast.play(track.getPodcastId(), streamUrl);
                            } else if (status == UtilsConstants.SHOW_CHANNEL_ACTION) {
                                // An empty id is forwarded when the session has no channel or the
                                // channel has no reference URL.
                                String channeId = "";
                                if (ObjectUtils.isNotEmpty(session.getChannel()) && ObjectUtils.isNotEmpty(session.getChannel().getRefUrl())) {
                                    channeId = session.getChannel().getRefUrl();
                                }
                                mListener.onListFragmentInteraction(channeId, status, null);
                            } else if (status == UtilsConstants.SHOW_SESSION_ACTION) {
                                mListener.onListFragmentInteraction(session, status, null);
                            }
                        }
                    });

                    searchYoutubeSummaryFragmentBinding.tracks.setAdapter(sessionAdapter);
                } catch (Exception e) {
                    Log.e(TAG, "fail to set observer", e);
                }

            }
        });
    }


    private void loadResultSearch() {
        // The view model is scoped to this fragment, and it receives the playlist controller and
        // the fragment itself before the search starts.
        autosuggestViewModel = ViewModelProviders.of(this).get(AutosuggestViewModel.class);
        autosuggestViewModel.setPlaylistController(PlaylistController.getInstance());
        autosuggestViewModel.setSpotifyPlaylistsFragment(this);
        autosuggestViewModel.search("firefox", "yt", mTerm, 10);
        autosuggestViewModel.searchData.observe(this, new Observer<AutosuggestResult>() {
            @Override
            public void onChanged(final AutosuggestResult list) {
                // The emitted value is not used here; rendering is delegated to the view model,
                // which was given this fragment when the search was set up.
                autosuggestViewModel.renderPlaylists();
            }
        });
    }

    @Override
    public void renderList(Object list) {
        if (list != null) {
            AutosuggestResult suggestResult = (AutosuggestResult) list;
            if (suggestResult.getSuggests() != null && suggestResult.getSuggests().size() > 0) {
                AutosuggestAdapter autosuggestAdapter = new AutosuggestAdapter(suggestResult.getSuggests(), this, mListener);
                searchYoutubeSummaryFragmentBinding.tracks.setAdapter(autosuggestAdapter);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; otherwise attaching fails at once with a
        // RuntimeException instead of failing later on a null listener.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void loadData() {
        loadResultSearch();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the autosuggest path creates this view model, so it may be null. Removing the
        // observers owned by this fragment ends the updates to a destroyed view.
        if (autosuggestViewModel != null && autosuggestViewModel.searchData != null) {
            autosuggestViewModel.searchData.removeObservers(this);
        }
    }

}
