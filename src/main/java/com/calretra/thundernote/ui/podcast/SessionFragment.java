/*
 * Shows one podcast session and connects its play, download and like controls to the app's shared
 * player, download tracker and favorites store. onCreate reads the session from the arguments.
 * onCreateView then binds the click handlers, draws the like, play and download states from
 * SessionDao, PlaybackQueue and PlaybackStatus, registers a queue listener, schedules the ads and
 * fills the text fields and cover. A download tap starts an AsyncSessionDownloadStreams task,
 * registers it with DownloadManager under the session id, and polls that entry once a second until
 * it reports 100. The listener is removed in onDestroyView and the poller is disposed in
 * onDestroy.
 */
package com.calretra.thundernote.ui.podcast;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jakewharton.rxbinding.view.RxView;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.InfoSessionFragmentBinding;
import com.calretra.thundernote.download.DownloadManager;
import com.calretra.thundernote.extractor.AsyncSessionDownloadStreams;
import com.calretra.thundernote.player.ChangeCurrentListener;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.player.PlaybackStatus;
import com.calretra.thundernote.player.PlayerService;
import com.calretra.thundernote.repository.datasource.podcast.SessionDao;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.NavigationComponent;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.ads.AdsUtils;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.search.SearchConstants;
import com.calretra.thundernote.viewmodel.podcast.SearchViewModel;
import com.calretra.thundernote.youtube.Track;
import com.soltebex.podcast.model.Session;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.SerialDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.ObjectUtils;

/**
 * Detail screen for one podcast session: metadata, play/pause, download with progress, like toggle
 * and native ads. The session is kept in the fragment's arguments, so it must be set through
 * newInstance before the view is created.
 */
public class SessionFragment extends Fragment {

    private static final String TAG = SessionFragment.class.getName();
    
    /**
     * Static, so every instance shares it; it holds whichever instance the latest newInstance call
     * created.
     */
    private static SessionFragment sessionFragment;
    /**
     * Assigned in onCreate, which the fragment lifecycle runs before onCreateView, so every draw
     * step and click handler below can read it.
     */
    private Session mSession;
    private static LinearLayout viewAds;

    /**
     * Assigned in onAttach; the author click sends channel-open requests to it.
     */
    private OnListFragmentInteractionListener mListener;
    /**
     * onActivityCreated runs after onCreateView, so the helpers that onCreateView calls use
     * getContext() or SingleContext.context instead of this field.
     */
    private Context mContext;

    private InfoSessionFragmentBinding mInfoSessionFragmentsBinding;

    private SearchViewModel mSearchViewModel;
    /**
     * Holds the one-second progress subscription. It is replaced on each new download, disposed
     * when progress reaches 100, and disposed in onDestroy.
     */
    private SerialDisposable progressUpdateReactor;
    /**
     * The listener lambda is kept here so that onDestroyView can remove the same instance it
     * registered.
     */
    private ChangeCurrentListener mChangeCurrentListener;

    public SessionFragment() {
    }

    /**
     * Stores the session in the arguments, so each instance shows its own session, also after
     * the fragment is recreated.
     */
    public static SessionFragment newInstance(Session session) {
        sessionFragment = new SessionFragment();
        Bundle args = new Bundle();
        args.putSerializable("session", session);
        sessionFragment.setArguments(args);
        return sessionFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() has the "session" entry only when the fragment was built through
        // newInstance; the cast expects a Session stored under that key.
        mSession = (Session) getArguments().getSerializable("session");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout's own toolbar binding provides the search and back controls used below.
        AppUtils.hideActionBar();
        mInfoSessionFragmentsBinding = DataBindingUtil.inflate(inflater, R.layout.info_session_fragment, container, false);
        // The ViewModel is scoped to this fragment. Here it only serves as a non-null gate for
        // filling in the text fields.
        mSearchViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);

        // Handlers are bound first and the current states drawn next. drawPlayerStatus sets the
        // initial label before the queue listener starts updating it. loadAds only posts a delayed
        // task, so the ads are filled after this view is returned.
        initToolbar();
        bindingControls();
        drawLiked();
        drawPlayerStatus();
        initListerPlaybackQueue();
        drawDonwloaded();
        loadAds();
        if (ObjectUtils.isNotEmpty(mSearchViewModel)) {

            // Each field is set only when the session value is non-empty; otherwise the layout's
            // default text stays.
            if (ObjectUtils.isNotEmpty(mSession.getTitle())) mInfoSessionFragmentsBinding.name.setText(mSession.getTitle());

            if (ObjectUtils.isNotEmpty(mSession.getChannel()) &&
                    ObjectUtils.isNotEmpty(mSession.getChannel().getName())) {
                mInfoSessionFragmentsBinding.author.setText(mSession.getChannel().getName());
            }
            if (ObjectUtils.isNotEmpty(mSession.getDescription())) mInfoSessionFragmentsBinding.description.setText(mSession.getDescription());
            if (ObjectUtils.isNotEmpty(mSession.getPublishDateText())) mInfoSessionFragmentsBinding.date.setText(mSession.getPublishDateText());
            if (ObjectUtils.isNotEmpty(mSession.getDurationText())) mInfoSessionFragmentsBinding.duration.setText(mSession.getDurationText());
            if (ObjectUtils.isNotEmpty(mSession.getArtCover())) {
                // Loads with the application-level context, scales the image to fit inside the
                // view, caches the decoded resource on disk and gives up after
                // ImageUtils.IMAGE_TIMEOUT.
                Glide.with(SingleContext.context).load(mSession.getArtCover()).centerInside().
                        diskCacheStrategy(DiskCacheStrategy.RESOURCE).apply(RequestOptions.timeoutOf(ImageUtils.IMAGE_TIMEOUT)
                ).
                into(mInfoSessionFragmentsBinding.coverView);
                mInfoSessionFragmentsBinding.coverViewText.setVisibility(View.GONE);
            } else {
                mInfoSessionFragmentsBinding.coverView.setVisibility(View.GONE);
                mInfoSessionFragmentsBinding.coverViewText.setVisibility(View.VISIBLE);
                // An empty string stays when the channel or its name is missing, which leaves a
                // blank text cover.
                String textCoverText = "";
                if (ObjectUtils.isNotEmpty(mSession.getChannel()) &&
                        ObjectUtils.isNotEmpty(mSession.getChannel().getName())) {
                    textCoverText = mSession.getChannel().getName();
                    // Names of 50 characters or fewer are kept whole. A 60-character name fails
                    // nothing but is cut by substring(0,49) to its first 49 characters.
                    if (textCoverText.length() > 50)  {
                        textCoverText = textCoverText.substring(0,49);
                    }
                }
                mInfoSessionFragmentsBinding.textCover.setText(textCoverText);
            }
        }
        return mInfoSessionFragmentsBinding.getRoot();
    }



    /**
     * The label changes only when the queue's current track is this session. Otherwise the
     * layout's default label stays.
     */
    private void drawPlayerStatus() {
        if (isPlayingActive()) {
            if (PlaybackQueue.getTrackCurrent().isPlaying()) {
                mInfoSessionFragmentsBinding.playButton.setText(getResources().getText(R.string.pause));
            } else {
                mInfoSessionFragmentsBinding.playButton.setText(getResources().getText(R.string.play));
            }
        }
    }

    private void initToolbar() {
        bindingSearchBtn();
        bindingBackBtn();
        bindingChannel();
    }

    /**
     * Tapping the author opens the channel once through the host listener with
     * SHOW_CHANNEL_ACTION, by the channel id parsed from the reference URL or else by the URL
     * itself, and only when the channel has a reference URL.
     */
    private void bindingChannel() {
        mInfoSessionFragmentsBinding.author.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ObjectUtils.isNotEmpty(mSession) && ObjectUtils.isNotEmpty(mSession.getChannel()) && ObjectUtils.isNotEmpty(mSession.getChannel().getRefUrl())) {
                    String channelId = PodcastUtils.parseChannelId(mSession.getChannel().getRefUrl());
                    if (ObjectUtils.isNotEmpty(channelId)) {
                        mListener.onListFragmentInteraction(channelId, UtilsConstants.SHOW_CHANNEL_ACTION, null);
                    } else {
                        mListener.onListFragmentInteraction(mSession.getChannel().getRefUrl(), UtilsConstants.SHOW_CHANNEL_ACTION, null);
                    }
                }
            }
        });
    }

    private void bindingSearchBtn() {
        mInfoSessionFragmentsBinding.toolbar.searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Assumes the host activity is MainActivity. The search opens with an empty query
                // in podcast mode.
                MainActivity mainActivity = (MainActivity) SessionFragment.this.getActivity();
                mainActivity.openSummarySearch("", SearchConstants.MODE_PODCAST);
            }
        });
    }

    private void bindingBackBtn() {
        // The tap target is the whole toolbar view. It calls handleBack on SingleContext.context,
        // which must implement NavigationComponent.
        mInfoSessionFragmentsBinding.toolbar.toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((NavigationComponent)SingleContext.context).handleBack();
            }
        });
    }

    private void bindingControls() {
        bindingPlay();
        bindingDownload();
        bindingControlLiked();
    }

    private void bindingDownload() {
        // throttleFirst drops any tap within 220 ms of an accepted one, so a double tap starts
        // only one download.
        RxView.clicks(mInfoSessionFragmentsBinding.download)
                .throttleFirst(220, TimeUnit.MILLISECONDS)
                .subscribe(s -> {
                    SessionDao sessionDao = SessionDao.get(SingleContext.context);
                    // Skipped when the DAO already reports this id for -2. drawDonwloaded uses the
                    // same check to show the downloaded icon.
                    if (!sessionDao.exists(mSession.getId(), -2)) {
                        AsyncSessionDownloadStreams downLoadTask =
                                new AsyncSessionDownloadStreams();

                        // Registering the task under the session id lets
                        // DownloadManager.getProgress find it from the poller that
                        // initUpdateProgress starts next.
                        downLoadTask.execute(mSession);
                        DownloadManager.startProgress(mSession.getId(), downLoadTask);
                        initUpdateProgress();
                        PodcastUtils.notifyDownlaod();
                    }
                });
    }

    private void initUpdateProgress() {
        // Swaps both download icons for the progress bar until updateProgressDownload sees 100.
        mInfoSessionFragmentsBinding.progressbar.setVisibility(View.VISIBLE);
        mInfoSessionFragmentsBinding.downloaded.setVisibility(View.GONE);
        mInfoSessionFragmentsBinding.download.setVisibility(View.GONE);

        // Disposing the previous poller first keeps two pollers from updating the same bar after a
        // repeated download.
        if (progressUpdateReactor != null)  {
            progressUpdateReactor.dispose();
        }
        progressUpdateReactor = new SerialDisposable();
        progressUpdateReactor.set(getProgressReactor());
    }

    private Disposable getProgressReactor() {
        // The first tick comes after one second and then one every second, all on the main thread,
        // so the views can be touched directly. Errors are only logged.
        return Observable.interval(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(u -> {
                            updateProgressDownload();
                        },
                        e -> Log.e(TAG, "Progress update failure: ", e));
    }

    private void updateProgressDownload() {
        // Only an exact 100 ends polling. Any other value, such as 99, just moves the bar and the
        // poller keeps running until onDestroy.
        int progressDownload = DownloadManager.getProgress(mSession.getId());
        Log.d(TAG, "progress ---> " + progressDownload);
        mInfoSessionFragmentsBinding.progressbar.setProgress(progressDownload);
        if (progressDownload == 100) {
            if (progressUpdateReactor != null) {
                // Disposing the serial container stops further ticks. The views then switch to the
                // downloaded icon.
                progressUpdateReactor.dispose();
                mInfoSessionFragmentsBinding.progressbar.setVisibility(View.GONE);
                mInfoSessionFragmentsBinding.downloaded.setVisibility(View.VISIBLE);
                mInfoSessionFragmentsBinding.download.setVisibility(View.GONE);
            }
        }
    }


    private void bindingPlay() {
        RxView.clicks(mInfoSessionFragmentsBinding.playButton).throttleFirst(220, TimeUnit.MILLISECONDS)
                .subscribe(s -> {
                    // The stream URL is normalized once and used both in the track and in
                    // PlayPodcast.play, so the two always agree.
                    String streamUrl = PodcastUtils.normalizeUrl(mSession.getStreamUrl());
                    Track trackToPlay = new Track();
                    trackToPlay.setName(mSession.getTitle());
                    trackToPlay.setArtist(mSession.getChannel().getName());
                    // The art cover URL serves as both the small and the large image of the track.
                    trackToPlay.setUrl(mSession.getArtCover());
                    trackToPlay.setLargeUrl(mSession.getArtCover());
                    trackToPlay.setPodcastSource(true);
                    trackToPlay.setPodcastUrl(streamUrl);
                    trackToPlay.setPodcastId(mSession.getId());
                    trackToPlay.setPodcastRef(mSession.getUrl());
                    trackToPlay.setPublishDateText(mSession.getPublishDateText());
                    trackToPlay.setDurationText(mSession.getDurationText());
                    trackToPlay.setDescription(mSession.getDescription());

                    List<Track> tracks = new ArrayList<>();
                    tracks.add(trackToPlay);

                    // The one-track temporary playlist is set before the branch below, so it is in
                    // place for every path, including pause and resume.
                    PlaybackQueue.setPlayListBrowserTemp(tracks, mSession.getArtCover());

                    // For this session: playing pauses, PAUSE_STATUS resumes, anything else starts
                    // the stream again. For another track: stop it, reset the queue, then play.
                    if (isPlayingActive()) {
                        if ((PlaybackQueue.getTrackCurrent() != null) &&
                                PlaybackQueue.getTrackCurrent().isPlaying()) {
                            PlayerService.getPlayerService().getMediaPlayerSessionCallback().onPause();
                        } else if (PlaybackStatus.getAppStatus() == PlaybackStatus.PAUSE_STATUS) {
                            PlayerService.getPlayerService().getMediaPlayerSessionCallback().onResume();
                        } else {
                            PlayPodcast.play(trackToPlay.getPodcastId(), streamUrl);
                        }
                    } else {
                        PlayerService.getPlayerService().getMediaPlayerSessionCallback().onStop();
                        // Index 0 points at the single track just placed in the temporary
                        // playlist.
                        PlaybackQueue.prepare(0, "", -1, "", "");
                        PlayPodcast.play(trackToPlay.getPodcastId(), streamUrl);
                    }
                });
    }

    /**
     * The like and liked icons are separate views. Each swap happens only when the store call
     * returns a value above 0, so a failed insert or removal leaves the icons as they were.
     */
    private void bindingControlLiked() {
        RxView.clicks(mInfoSessionFragmentsBinding.actionLike).throttleFirst(220, TimeUnit.MILLISECONDS)
                .subscribe(s -> {
                    long insert = PodcastUtils.addSessionToLike(mSession);
                    if (insert> 0) {
                        mInfoSessionFragmentsBinding.actionLiked.setVisibility(View.VISIBLE);
                        mInfoSessionFragmentsBinding.actionLike.setVisibility(View.GONE);
                    }
                });
        RxView.clicks(mInfoSessionFragmentsBinding.actionLiked).throttleFirst(220, TimeUnit.MILLISECONDS)
                .subscribe(s -> {
                    long removed = PodcastUtils.removeSessionToLike(mSession);
                    if (removed> 0) {
                        mInfoSessionFragmentsBinding.actionLiked.setVisibility(View.GONE);
                        mInfoSessionFragmentsBinding.actionLike.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void drawLiked() {
        // A null session is drawn as not liked. Exactly one of the two icons is visible
        // afterwards.
        SessionDao sessionDao = SessionDao.get(this.getContext());
        boolean liked = false;
        if ((mSession != null)) {
            liked = sessionDao.existInFavorites(mSession.getId());
        }

        if (liked) {
            mInfoSessionFragmentsBinding.actionLiked.setVisibility(View.VISIBLE);
            mInfoSessionFragmentsBinding.actionLike.setVisibility(View.GONE);
        } else {
            mInfoSessionFragmentsBinding.actionLiked.setVisibility(View.GONE);
            mInfoSessionFragmentsBinding.actionLike.setVisibility(View.VISIBLE);
        }
    }


    private void drawDonwloaded() {
        // Exactly one of download and downloaded is shown, using the same exists(id, -2) check as
        // the download handler.
        SessionDao sessionDao = SessionDao.get(SingleContext.context);
        if (sessionDao.exists(mSession.getId(), -2)) {
            mInfoSessionFragmentsBinding.download.setVisibility(View.GONE);
            mInfoSessionFragmentsBinding.downloaded.setVisibility(View.VISIBLE);
        } else {
            mInfoSessionFragmentsBinding.download.setVisibility(View.VISIBLE);
            mInfoSessionFragmentsBinding.downloaded.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; otherwise attaching fails with a RuntimeException.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The queue holds a single static listener; onCreateView sets it again.
        PlaybackQueue.removeChangeCurrentListener(mChangeCurrentListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The download goes on without this screen; only its progress poller stops here.
        if (progressUpdateReactor != null) {
            progressUpdateReactor.dispose();
        }
    }

    private void loadAds() {
        // The default one-second delay lets the host's ad loader finish before the views are
        // filled.
        loadAds(1000);
    }


    /**
     * Posts to the main looper after delayMillis milliseconds, 1000 by default. Any exception is
     * logged and dropped so an ad failure cannot reach the caller.
     */
    public void loadAds(long delayMillis) {

        // The post goes to the main looper, so loadAdsDiffer always runs on the UI thread,
        // whatever thread calls this.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                try {
                    SessionFragment.this.loadAdsDiffer();
                } catch (Exception e) {
                    AppUtils.dLog(TAG, "error to loadAds" + e.getMessage());
                }
            }
        }, delayMillis);


    }

    private void loadAdsDiffer() {
        // Ads are drawn only when MainActivity exists, has an ad loader and that loader is not
        // loading. Otherwise nothing is shown, and no retry is scheduled.
        if (ObjectUtils.isNotEmpty(SingleContext.getMainActivity())
                && (ObjectUtils.isNotEmpty(SingleContext.getMainActivity().getAdLoader()))
                && !SingleContext.getMainActivity().getAdLoader().isLoading()) {
            Log.d(TAG,"ads availables");
            if(SingleContext.getMainActivity() != null
            ) {
                // The same getAd() result fills both a full layout and a small layout in their own
                // containers.
                NativeAdView adView = (NativeAdView) SingleContext.getMainActivity().getLayoutInflater().inflate(R.layout.ad_unified, null);
                AdsUtils.populateUnifiedNativeAdView(SingleContext.getMainActivity().getAd(), adView, mInfoSessionFragmentsBinding.adsContainer);

                NativeAdView adViewSmall = (NativeAdView) SingleContext.getMainActivity().getLayoutInflater().inflate(R.layout.ad_unified_small, null);
                AdsUtils.populateUnifiedNativeAdViewSmall(SingleContext.getMainActivity().getAd(), adViewSmall, mInfoSessionFragmentsBinding.adsSmallContainer);

                // The ad is refreshed only after both views are filled from it.
                SingleContext.getMainActivity().refreshAds();
            }
        }
    }

    /**
     * True only when the queue's current track is a podcast whose podcastId equals this session's
     * id. A null track, session or id gives false.
     */
    private boolean isPlayingActive() {
        if ((PlaybackQueue.getTrackCurrent() != null) && (mSession != null) &&
                (mSession.getId() != null) ) {
            return (PlaybackQueue.getTrackCurrent().isPodcastSource()
                    && (PlaybackQueue.getTrackCurrent().getPodcastId().equals(mSession.getId())));
        } else {
            return false;
        }
    }

    private void  initListerPlaybackQueue() {
        // The assignment inside the call both registers the listener and keeps the reference for
        // removal.
        PlaybackQueue.setChangeCurrentListener(mChangeCurrentListener = track -> {
            if (isPlayingActive()) {
                // PAUSE_STATUS shows the play label; any other status while this session is current
                // shows pause.
                if (PlaybackStatus.getAppStatus() == PlaybackStatus.PAUSE_STATUS) {
                    mInfoSessionFragmentsBinding.playButton.setText(getResources().getText(R.string.play));
                } else {
                    mInfoSessionFragmentsBinding.playButton.setText(getResources().getText(R.string.pause));
                }
            }
        });
    }
}
