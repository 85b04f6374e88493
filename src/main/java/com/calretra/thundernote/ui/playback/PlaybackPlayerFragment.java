/*
 * Shows the now-playing screen for whatever PlaybackQueue currently holds: cover pages in a
 * ViewPager or a video surface, plus track and source text, like, playlist, queue, lyrics, timer
 * and quality controls. Playback commands go out through PlayerService's session callback, while
 * progress and duration arrive as LiveData on PlaybackPlayerViewModel and are drawn by observers
 * registered here. The static PlaybackPlayer.STREAM_TYPE is shared state that decides between
 * cover mode and video mode, and several methods both read and change it. onCreateView runs a
 * fixed sequence of setup steps, and onConfigurationChanged reruns it with a null container so the
 * new layout goes straight into the activity's now_playing_container. Programmatic page changes
 * clear mFingerSlider, so only touch-driven swipes move the queue.
 */
package com.calretra.thundernote.ui.playback;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.palette.graphics.Palette;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.PlaybackplayerFragmentBinding;
import com.calretra.thundernote.model.album.search.Album;
import com.calretra.thundernote.model.playback.PlaybackData;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.player.CastPbackPlayer;
import com.calretra.thundernote.player.ControlUI;
import com.calretra.thundernote.player.MediaPlayer;
import com.calretra.thundernote.player.PlaybackPlayer;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.player.PlaybackStatus;
import com.calretra.thundernote.player.PlayerService;
import com.calretra.thundernote.player.SimplePlayer;
import com.calretra.thundernote.repository.datasource.duration.Duration;
import com.calretra.thundernote.repository.datasource.duration.DurationDao;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDao;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.repository.datasource.podcast.SessionDao;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.NavigationComponent;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.playlist.Helper;
import com.calretra.thundernote.ui.playlist.PlaylistDialog;
import com.calretra.thundernote.ui.podcast.PodcastUtils;
import com.calretra.thundernote.ui.tracks.TrackDialog;
import com.calretra.thundernote.viewmodel.playbackplayer.PlaybackPlayerViewModel;
import com.calretra.thundernote.youtube.Track;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.ObjectUtils;

/**
 * Now playing screen.
 * Activities containing this fragment MUST implement the {@link OnListFragmentInteractionListener}
 * interface.
 */
public class PlaybackPlayerFragment extends BaseFragment {

    /**
     * Track tag
     */
    public static final String TAG = PlaybackPlayerFragment.class.getCanonicalName();

    /**
     * Tag log
     */
    public static final String TAG_PLAYBACKPLAYER = "PlaybackPlayer";

    /**
     * Time to player
     */
    private static final String SUB_TAG = "<time_to_player> : -- ";

    /**
     * Slide mode
     */
    private static final String SUB_SLIDE_TAG = "<slide_mode> : -- ";

    /**
     * Written into the hidden sourceTypeCode view by populateToolbarData and compared by the
     * toolbar title click handler, which then opens an album built from the source name and the
     * on-screen artist.
     */
    private static final String ALBUM_CODE = "album";

    /**
     * Marks a playlist source in sourceTypeCode; the click handler then looks the name up among
     * local playlists before building a remote one from the spotifyId text.
     */
    private static final String PLAYLIST_CODE = "playlist";

    /**
     * Pages to operate
     */
    public static final int PAGE_LIMIT = 5;
    /**
     * Replaced on every onCreateView, including rebuilds after a rotation. Listeners read this
     * field when they run, so callbacks created for an earlier layout act on the newest one.
     */
    PlaybackplayerFragmentBinding mPlaybackplayerFragmentBinding;
    /**
     * Scoped to this fragment through ViewModelProviders, so the rebuild in onConfigurationChanged
     * gets the same instance back rather than a new one.
     */
    PlaybackPlayerViewModel mPlaybackPlayerViewModel;
    private Track mPlayingTrack;
    /**
     * True while a page change should count as a user swipe that moves the queue; showImage and
     * slideImage clear it before moving the pager, and a touch down on the pager sets it again.
     */
    private boolean mFingerSlider;
    /**
     * Set in onAttach from the host context; the toolbar, podcast author, queue and lyrics
     * handlers send their navigation requests through it.
     */
    private OnListFragmentInteractionListener mListener;
    private long mLastClickTime;
    /**
     * Last gradient start color computed from the cover palette; 0 means none has been computed
     * yet, which setAppBar treats as nothing to apply.
     */
    private int backgroundColor;
    /**
     * Tells setStream that the current onCreateView is a rotation rebuild, so the current
     * STREAM_TYPE must be kept; onConfigurationChanged sets it to true just before rebuilding.
     */
    private boolean noRefresh = false;
    /**
     * mArtist and mTitle hold the artist and name last written by populateTrackInfo; mArtist is
     * also exposed through getmArtist and setmArtist.
     */
    private String mArtist;
    private String mTitle;
    private boolean mChangedTrack;
    /**
     * Starts as portrait and is changed only in onConfigurationChanged; the binding and icon
     * methods branch on it instead of querying the current configuration.
     */
    private int mOrientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * The one duration observer currently registered, kept so setDurationObserver can remove
     * exactly it before adding the next one.
     */
    private Observer<PlaybackData> mDurationObserver;

    /**
     * Points back at this fragment and is set at the top of onCreateView; the queue and lyrics
     * click handlers pass it to QueueHelper and LyricsHelper.
     */
    private BaseFragment baseContext;

    /* Required empty public constructor */
    public PlaybackPlayerFragment() {
    }

    /**
     * Constructs a new instance of {@code PlaybackPlayerFragment}.
     *
     * @return A new instance of fragment PlaybackPlayerFragment.
     */
    public static PlaybackPlayerFragment newInstance() {
        // No arguments bundle is set, so the fragment reads all its state from the PlaybackQueue,
        // PlaybackPlayer and PlayerService statics.
        PlaybackPlayerFragment fragment = new PlaybackPlayerFragment();
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * With a real container the layout is inflated normally and returned for the framework to
     * attach. With a null container, as onConfigurationChanged passes, the layout is inflated
     * against the activity's now_playing_container, which is emptied and given the new root
     * directly, so that caller does not need the returned view.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.dLog(TAG, "<time_to_player> : -- " + " init create playback fragment !!!");
        baseContext = this;
        // setRotation reads STREAM_TYPE before setStream can reset it. On a first creation
        // setStream then requests portrait anyway; on a rotation rebuild with a video stream the
        // full-sensor request stays.
        setRotation();
        mPlaybackPlayerViewModel =
                ViewModelProviders.of(this).get(PlaybackPlayerViewModel.class);
        if (container != null) {
            mPlaybackplayerFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.playbackplayer_fragment, container, false);
        } else {
            LayoutInflater inflaterContainer = LayoutInflater.from(getContext());
            FrameLayout nowPlayingContainer = getActivity().findViewById(R.id.now_playing_container);
            mPlaybackplayerFragmentBinding = DataBindingUtil.inflate(inflaterContainer, R.layout.playbackplayer_fragment, nowPlayingContainer, false);
            nowPlayingContainer.removeAllViews();
            nowPlayingContainer.addView(mPlaybackplayerFragmentBinding.getRoot());
            // The black root background is set only on this rebuild path; the normal inflation
            // keeps the layout's own background.
            mPlaybackplayerFragmentBinding.getRoot().setBackgroundColor(Color.BLACK);
        }
        AppUtils.hideActionBar();
        initToolbar();
        // Order matters here: setStream may reset STREAM_TYPE to music, and processVideo and
        // enableContainer read it afterwards, so a first creation lands in cover mode.
        setStream();
        processVideo();
        // configViewPager must run before renderInfo, because showImage and
        // setViewPagerCurrentItem use the adapter it installs.
        configViewPager();
        enableContainer();
        setPlayer(true);
        renderInfo();
        renderControls();
        // initControls ends by showing the cover pager, but when the stream is video the runnable
        // processVideo posted 100 ms earlier still switches to the player view after this method
        // returns.
        bindingControls();
        // The root container starts fully transparent and stays invisible until setAlpha is called
        // again with a higher value.
        setAlpha(0);
        AppUtils.dLog(TAG, "<time_to_player> : -- " + " create fragment !!!");
        return mPlaybackplayerFragmentBinding.getRoot();
    }

    /**
     * Reinstalls the pager with a fresh adapter, only logging a failure, then redraws the
     * transport buttons from ControlUI exactly as renderControls does.
     */
    public void renderRadioStation() {
        try {
            configViewPager();
        } catch (Exception ex) {
            Log.e(TAG, "config view pager, render station", ex);
        }

        if (ControlUI.isRenderLoading()) {
            drawLoading();
            drawPause();
            evaluateStreamingType();
        } else if (ControlUI.isRenderAbsolutePlay()) {
            drawPlay();
        } else if (ControlUI.isRenderPause()) {
            drawPause();
            drawLoadedBuffer();
        }
    }

    /**
     * ControlUI flags are checked in order, loading first, so only the first one set is drawn;
     * when none is set the buttons keep their current state. Loading shows the pause button with
     * the buffer spinner and a zeroed seekbar, and in music mode also switches to the cover pager.
     */
    public void renderControls() {
        if (ControlUI.isRenderLoading()) {
            drawLoading();
            drawPause();
            evaluateStreamingType();
        } else if (ControlUI.isRenderAbsolutePlay()) {
            drawPlay();
        } else if (ControlUI.isRenderPause()) {
            drawPause();
            drawLoadedBuffer();
        }
    }

    /**
     * Play and pause share one slot: exactly one of them is visible after either drawPause or
     * drawPlay. Both do nothing while the binding is still null.
     */
    private void drawPause() {
        if (mPlaybackplayerFragmentBinding != null) {
            mPlaybackplayerFragmentBinding.content.playBtn.setVisibility(View.GONE);
            mPlaybackplayerFragmentBinding.content.pauseBtn.setVisibility(View.VISIBLE);
        }
    }

    private void drawPlay() {
        if (mPlaybackplayerFragmentBinding != null) {
            mPlaybackplayerFragmentBinding.content.playBtn.setVisibility(View.VISIBLE);
            mPlaybackplayerFragmentBinding.content.pauseBtn.setVisibility(View.GONE);
        }
    }

    private void drawLoading() {
        drawLoadingBuffer();
    }

    /**
     * Hides the format line, shows the spinner and puts the seekbar back to 0, so the previous
     * position does not linger while loading.
     */
    private void drawLoadingBuffer() {
        if (mPlaybackplayerFragmentBinding != null) {
            mPlaybackplayerFragmentBinding.content.formatInfo.setVisibility(View.GONE);
            mPlaybackplayerFragmentBinding.content.loadingBuffer.setVisibility(View.VISIBLE);
            mPlaybackplayerFragmentBinding.content.seekbar.setProgress(0);
        }
    }

    /**
     * Reverses drawLoadingBuffer; formatInfo is made visible first, and setCodecFormat then fills
     * it only when the current track has format info enabled.
     */
    private void drawLoadedBuffer() {
        if (mPlaybackplayerFragmentBinding != null) {
            mPlaybackplayerFragmentBinding.content.formatInfo.setVisibility(View.VISIBLE);
            mPlaybackplayerFragmentBinding.content.loadingBuffer.setVisibility(View.GONE);
            setCodecFormat();
        }
    }

    /**
     * Only music mode acts here; hideVideo both rebinds the hide button and forces the cover pager
     * visible.
     */
    private void evaluateStreamingType() {
        if (PlaybackPlayer.STREAM_TYPE == PlaybackPlayer.STREAM_TYPE_MUSIC) {
            hideVideo();
        }
    }
    /**
     * Init the controls UI
     */
    private void bindingControls() {
        // initControls runs first and ends by choosing the portrait or landscape control layout
        // from mOrientation; bindingShowQueue and bindingLyrics read the same field and bind
        // nothing in landscape.
        initControls();
        // add option track
        bindingOptions();
        // show queue
        bindingShowQueue();
        // lyrics
        bindingLyrics();
        // set timer
        bindingTimer();
        // binding author name
        bindingAuthor();
        // binding tittle
        bindingTittle();
        bindingToolbarTittle();
        // binding loading buffer
        bindingLoadingbuffer();
    }

    /**
     * Podcasts are liked through PodcastUtils, and the icons swap only when it returns a positive
     * result; any other track goes through addToLike, which writes to TrackDao and swaps the icons
     * itself.
     */
    private void likeBtnBinding() {
        mPlaybackplayerFragmentBinding.content.actionLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                if (ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent())
                        && PlaybackQueue.getTrackCurrent().isPodcastSource()) {
                    long likedResult = PodcastUtils.addSessionToLike();
                    if (likedResult > 0) {
                        PlaybackPlayerFragment.this.mPlaybackplayerFragmentBinding.content.actionLiked.setVisibility(View.VISIBLE);
                        PlaybackPlayerFragment.this.mPlaybackplayerFragmentBinding.content.actionLike.setVisibility(View.GONE);
                    }
                } else {
                    addToLike();
                }
            }
        });
    }

    /**
     * Mirror of the like handler: podcasts are removed through PodcastUtils, other tracks through
     * removeToLike, and a zero or negative podcast result leaves both icons unchanged.
     */
    private void likedBtnBinding() {
        mPlaybackplayerFragmentBinding.content.actionLiked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                if (ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent())
                        && PlaybackQueue.getTrackCurrent().isPodcastSource()) {
                    long likedResult = PodcastUtils.removeSessionToLike();
                    if (likedResult > 0) {
                        PlaybackPlayerFragment.this.mPlaybackplayerFragmentBinding.content.actionLiked.setVisibility(View.GONE);
                        PlaybackPlayerFragment.this.mPlaybackplayerFragmentBinding.content.actionLike.setVisibility(View.VISIBLE);
                    }
                } else {
                    removeToLike();
                }
            }
        });
    }

    private void bindingOptions() {
        options();
    }

    /**
     * Podcast tracks get no options menu: the click is ignored for them, and every other track
     * opens optionsTracks with this fragment as host.
     */
    private void options() {
        final PlaybackPlayerFragment baseFragment = this;
        mPlaybackplayerFragmentBinding.toolbar.options.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                if (!(ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent())
                        && PlaybackQueue.getTrackCurrent().isPodcastSource()
                )) {
                    optionsTracks(baseFragment);
                }
            }
        });
    }

    /**
     * Display the Options Track from queue
     */
    private void optionsTracks(BaseFragment baseFragment) {
        // Builds a playlists-model copy of the current queue track for the options dialog. Names
        // carrying the "( @" marker are cut before it, so "Song ( @Radio)" becomes "Song " with
        // its trailing space. Nothing opens when the queue has no current track.
        com.calretra.thundernote.model.playlists.Track track = new com.calretra.thundernote.model.playlists.Track();
        if (ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent())) {
            track.setArtist(PlaybackQueue.getTrackCurrent().getArtist());
            String trackName = PlaybackQueue.getTrackCurrent().getName();
            if (trackName != null && trackName.contains("( @")) {
                trackName = trackName.substring(0, trackName.indexOf("( @"));
            }
            track.setTitle(trackName);
            // Empty cover URLs are skipped, leaving those fields as the new Track has them by
            // default; small and large covers go to separate fields here.
            if (ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent().getUrl())) {
                track.setCover(PlaybackQueue.getTrackCurrent().getUrl());
            }
            if (ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent().getLargeUrl())) {
                track.setLargeCover(PlaybackQueue.getTrackCurrent().getLargeUrl());
            }
            TrackDialog.showTrackOptions(baseFragment, null, new Long(-1), track, null, null, true);
        }
    }

    /**
     * Binding back button from down
     */
    private void bindingBackBtn() {
        // The host activity is cast to NavigationComponent on each click, so a host that does not
        // implement it fails with ClassCastException at that moment.
        mPlaybackplayerFragmentBinding.toolbar.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((NavigationComponent) getActivity()).handleBack();
            }
        });
    }

    /**
     * Binding Author
     */
    public void bindingAuthor() {
        mPlaybackplayerFragmentBinding.content.authorName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                // Podcasts open their channel by parsed channel id with SHOW_CHANNEL_ACTION. Other
                // tracks open the artist by the displayed name, and empty names are ignored.
                if (ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent())
                        && PlaybackQueue.getTrackCurrent().isPodcastSource()) {
                    if (ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent().getPodcastRef())) {
                        String channelId = PodcastUtils.parseChannelId(PlaybackQueue.getTrackCurrent().getPodcastRef());
                        if (ObjectUtils.isNotEmpty(channelId)) {
                            mListener.onListFragmentInteraction(channelId, UtilsConstants.SHOW_CHANNEL_ACTION, null);
                        }
                    }
                } else if (mPlaybackplayerFragmentBinding.content.authorName != null &&
                        mPlaybackplayerFragmentBinding.content.authorName.getText() != null) {
                    // Non-podcast tracks use the text shown on screen rather than the queue track,
                    // so the artist opened is whatever populateTrackInfo last wrote.
                    String artistName = mPlaybackplayerFragmentBinding.content.authorName.getText().toString();
                    if (artistName != null && !artistName.equals("")) {
                        Map<String, Object> extraInfo = new HashMap<String, Object>();
                        // Only a MainActivity host receives this request, and it goes to the
                        // activity directly rather than through mListener; the extra info map is
                        // empty.
                        if (getContext() != null && getContext() instanceof MainActivity) {
                            ((MainActivity) getContext()).onListFragmentInteraction(artistName, UtilsConstants.ARTIST_SHOW_ACTION, extraInfo);
                        }
                    }
                }
            }
        });
    }

    /**
     * An empty listener still makes the title clickable, so taps on it stop here and do not reach
     * views underneath.
     */
    public void bindingTittle() {
        mPlaybackplayerFragmentBinding.content.trackName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
            }
        });
    }

    /**
     * Same as the title: empty listeners make the codec container and the spinner clickable, so
     * taps on them go nowhere.
     */
    public void bindingLoadingbuffer() {
        mPlaybackplayerFragmentBinding.content.containerProgressCodec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                //nothing to do
            }
        });
        mPlaybackplayerFragmentBinding.content.loadingBuffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                //nothing to do
            }
        });
    }

    /**
     * Binding tool bar tittle
     */
    public void bindingToolbarTittle() {
        // Acts on the hidden code views filled by populateToolbarData rather than on the queue
        // track, so it follows the source shown for the last populated track.
        mPlaybackplayerFragmentBinding.toolbar.infoTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                // Each hidden view is read defensively; a missing view or text leaves its value
                // null, and the matching branch below then does nothing.
                String sourceType = null;
                if (mPlaybackplayerFragmentBinding.toolbar.sourceTypeCode != null
                        && mPlaybackplayerFragmentBinding.toolbar.sourceTypeCode.getText() != null) {
                    sourceType = mPlaybackplayerFragmentBinding.toolbar.sourceTypeCode.getText().toString();
                }
                String sourceName = null;
                if (mPlaybackplayerFragmentBinding.toolbar.sourceNameCode != null &&
                        mPlaybackplayerFragmentBinding.toolbar.sourceNameCode.getText() != null) {
                    sourceName = mPlaybackplayerFragmentBinding.toolbar.sourceNameCode.getText().toString();
                }
                String spotifyId = null;
                if (mPlaybackplayerFragmentBinding.toolbar.spotifyId != null &&
                        mPlaybackplayerFragmentBinding.toolbar.spotifyId.getText() != null) {
                    spotifyId = mPlaybackplayerFragmentBinding.toolbar.spotifyId.getText().toString();
                }
                // A playlist source first tries a local playlist with the same name and opens the
                // first match. Only when none exists and a spotifyId was recorded is a remote
                // playlist built, and never when the name equals the translated lately_heard name.
                if (sourceType != null && sourceType.equals(PLAYLIST_CODE)) {
                    if (sourceName != null && !"".equals(sourceName) && getContext() != null) {
                        List<Playlist> playlists = PlaylistService.getPlaylistService().findPlaylistsByName(sourceName, getContext());
                        if (playlists != null && playlists.size() > 0) {
                            Map<String, Object> extraInfo = new HashMap<String, Object>();
                            mListener.onListFragmentInteraction(playlists.get(0), UtilsConstants.SHOW_PLAYLIST, extraInfo);
                        } else if (spotifyId != null && !"".equals(spotifyId)) { // no local playlist
                            if (!isLatelyPlalist(sourceName)) {
                                // The created playlist is not saved here; it is handed to the
                                // listener with cacheable set to true in its extra info.
                                Playlist createdPlaylist = new Playlist("from_spotify", sourceName);
                                createdPlaylist.setSpotifyId(spotifyId);
                                createdPlaylist.setInfo("by Spotify");
                                Map<String, Object> extraInfo = new HashMap<>();
                                extraInfo.put("cacheable", true);
                                mListener.onListFragmentInteraction(createdPlaylist, UtilsConstants.SHOW_SPOTIFY_PLAYLISTS_TRACKS, extraInfo);
                            }
                        }
                    }
                } else if (sourceType != null && sourceType.equals(ALBUM_CODE)) {
                    // An album is opened from the album name in sourceNameCode and the artist text
                    // shown on screen; no album id is passed.
                    if (sourceName != null && !"".equals(sourceName) && getContext() != null) {
                        if (mPlaybackplayerFragmentBinding.content.authorName != null
                                && mPlaybackplayerFragmentBinding.content.authorName.getText() != null) {
                            String artistName = mPlaybackplayerFragmentBinding.content.authorName.getText().toString();
                            Album album = new Album();
                            album.setArtist(artistName);
                            album.setName(sourceName);
                            Map<String, Object> extraInfo = new HashMap<String, Object>();
                            mListener.onListFragmentInteraction(album, UtilsConstants.ALBUM_SHOW_ACTION, extraInfo);
                        }
                    }
                }
            }
        });
    }

    /**
     * Play button BINDING
     */
    private void playBtnBinding() {
        // Play and pause only forward to the media session callback; the buttons themselves are
        // toggled only by the draw methods.
        mPlaybackplayerFragmentBinding.content.playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerService.getPlayerService().getMediaPlayerSessionCallback().onPlay();
            }
        });
    }

    /**
     * Pause button BINDING
     */
    private void pauseBtnBinding() {
        mPlaybackplayerFragmentBinding.content.pauseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerService.getPlayerService().getMediaPlayerSessionCallback().onPause();
            }
        });
    }

    /**
     * Next button BINDING
     */
    private void nextBtnBinding() {
        // throttleFirst lets the first click in each 120 ms window through and drops the rest, so
        // two taps 50 ms apart skip once. Before skipping, the screen is forced back to music mode
        // and the cover pager, so the next track starts as audio.
        RxView.clicks(mPlaybackplayerFragmentBinding.content.next).throttleFirst(120, TimeUnit.MILLISECONDS).subscribe(
                (view) -> {
                    showVideoDisabledIcon();
                    PlaybackPlayer.STREAM_TYPE = PlaybackPlayer.STREAM_TYPE_MUSIC;
                    hideVideo();
                    PlayerService.getPlayerService().getMediaPlayerSessionCallback().onSkipToNext();
                }
        );
    }

    /**
     * Previous button BINDING
     */
    private void prevBtnBinding() {
        // Same as next: a 120 ms throttle, a reset to music mode and the cover, then a skip
        // backwards through the session callback.
        RxView.clicks(mPlaybackplayerFragmentBinding.content.previous).throttleFirst(120, TimeUnit.MILLISECONDS).subscribe(
                (view) -> {
                    showVideoDisabledIcon();
                    PlaybackPlayer.STREAM_TYPE = PlaybackPlayer.STREAM_TYPE_MUSIC;
                    hideVideo();
                    PlayerService.getPlayerService().getMediaPlayerSessionCallback().onSkipToPrevious();
                });
    }

    private void seekbarBinding() {
        mPlaybackplayerFragmentBinding.content.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user are forwarded; values set from code by the progress
                // observer have fromUser false and are ignored, so mirroring the player never
                // seeks it. The local player and, when available, the cast session both get the
                // same value, in the units given to seekbar.setMax.
                if (fromUser) {
                    if (SimplePlayer.getSimplePlayer() != null)
                        SimplePlayer.getSimplePlayer().setProgress(progress);
                    if (MediaPlayer.getCastPlayer() != null && MediaPlayer.getCastPlayer().isCastSessionAvailable()) {
                        MediaPlayer.getCastPlayer().seekTo(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void bindingCoverPortrail() {
        // In portrait the transport controls and duration bar are always shown; initCoverLandscape
        // hides the same views plus the toolbar.
        mPlaybackplayerFragmentBinding.content.controls.setVisibility(View.VISIBLE);
        mPlaybackplayerFragmentBinding.content.durationBarRtl.setVisibility(View.VISIBLE);
    }

    private void addToPlaylistBinding() {
        final PlaybackPlayerFragment fragmentBase = this;
        mPlaybackplayerFragmentBinding.content.actionAddPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the current queue track, including its playlist id, into a
                // playlists-model Track. When both cover URLs are present the large one is kept,
                // because it is set second.
                if (PlaybackQueue.getTrackCurrent() != null) {
                    com.calretra.thundernote.model.playlists.Track track = new com.calretra.thundernote.model.playlists.Track();
                    track.setArtist(PlaybackQueue.getTrackCurrent().getArtist());
                    track.setTitle(PlaybackQueue.getTrackCurrent().getName());
                    track.setPlaylistId(PlaybackQueue.getTrackCurrent().getPlaylistId());
                    if (ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent().getUrl())) {
                        track.setCover(PlaybackQueue.getTrackCurrent().getUrl());
                    }
                    if (ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent().getLargeUrl())) {
                        track.setCover(PlaybackQueue.getTrackCurrent().getLargeUrl());
                    }
                    // Podcasts never open the playlist dialog; the copy is built first but
                    // discarded for them.
                    if (!(ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent())
                            && PlaybackQueue.getTrackCurrent().isPodcastSource())
                    ) {
                        PlaylistDialog.showPlayLists(fragmentBase, track);
                    }
                }
            }
        });
    }

    /**
     * Init the interfaz UI
     */
    public void renderInfo() {
        // Redraws everything that depends on the current queue track: cover page, seek position,
        // view model data and observers, next-track text, like, options, add-to-playlist and skip
        // buttons, video option and timer icon. None of these steps rebinds the control click
        // handlers, which bindingControls sets per layout.
        showImage();
        setCurrentPosition();
        initPlaybackPlayer();
        updateNextSong();
        drawFavorite(PlaybackQueue.getTrackCurrent());
        drawOptions();
        drawAddToPlaylist();
        drawNextPrevious();
        hideOptionVideo();
        catchLayerClicks();
        showTimer();
    }

    /**
     * Render extra info: duration and video option
     */
    public void renderInfoExtra() {
        // Re-registering the duration observer is deferred by 1000 ms and happens only when a
        // local player exists; the video option is redrawn right away in both cases.
        if (ObjectUtils.isNotEmpty(SimplePlayer.getSimplePlayer())) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // render duration
                    setDurationObserver();
                }
            }, 1000);
        }
        showOptionVideo();
    }

    private void setCurrentPosition() {
        // Seeds the progress from the local player position, or 0 when there is none.
        setProgress(SimplePlayer.getSimplePlayer() != null ? SimplePlayer.getSimplePlayer().getCurrentPosition() : 0);
    }

    private void initObservers() {
        // Skipped when no layout exists yet, since every observer writes into it.
        if (mPlaybackplayerFragmentBinding != null) {
            setTrackNameObserver();
            setArtistNameObserver();
            setDurationObserver();
            setProgressObserver();
        }
    }

    private void initPlaybackPlayer() {
        // Does nothing when the queue has no current track, so observers and background are set up
        // only once a track exists. Values are pushed into the view model before observers are
        // registered, and LiveData hands the latest value to each new observer while the fragment
        // is active.
        if (PlaybackQueue.getTrackCurrent() != null) {
            Track track = PlaybackQueue.getTrackCurrent();
            mPlaybackPlayerViewModel.setTrackName(track.getName());
            mPlaybackPlayerViewModel.setArtistName(track.getArtist());
            mPlaybackPlayerViewModel.setCoverUrl(track.getUrl());
            mPlaybackPlayerViewModel.setCurrent(PlaybackQueue.getCurrent());
            mPlaybackPlayerViewModel.setTracks(PlaybackQueue.getPlayerbackQueue());
            populateToolbarData();
            populateTrackInfo();
            updateNextSong();
            initObservers();
            // setBackground reads the bitmap of the pager's current page, which showImage moved to
            // the queue's current index earlier in renderInfo.
            setBackground();
        }
    }

    /**
     * Looks up the duration stored for the current artist and name in DurationDao. Returns 0 when
     * there is no current track, no stored entry or the lookup throws; a stored value is narrowed
     * with intValue.
     */
    private int loadSavedDuration() {
        int duration = 0;
        if (PlaybackQueue.getTrackCurrent() != null) {
            try {
                Duration durationSaved = DurationDao.get(SingleContext.context)
                        .getDuration(PlaybackQueue.getTrackCurrent().getArtist(),
                                PlaybackQueue.getTrackCurrent().getName());
                if (durationSaved != null) {
                    duration = durationSaved.getDuration().intValue();
                }
            } catch (Exception ex) {
                Log.e(TAG, "fail to load duration ", ex);
            }
        }
        return duration;
    }

    /*
     * Init data player
     */
    public void initDuration(int duration) {
        // Ignored until the view model exists. Non-positive durations are not stored, but codec
        // text, seekbar values, the duration observer and the quality selector are refreshed
        // regardless, and setDurationObserver may then push a duration itself.
        if (mPlaybackPlayerViewModel != null) {
            if (duration > 0) {
                mPlaybackPlayerViewModel.setDuration(duration);
            }
            setCodecFormat();
            setSeekbarInfo();
            setDurationObserver();
            bindingCodedSelector();
        }
    }

    /**
     * Stores the progress and re-registers the progress observer, which first removes earlier ones
     * for this owner, so only one draws the bar.
     */
    public void initProgress(int progress) {
        if (mPlaybackPlayerViewModel != null) {
            mPlaybackPlayerViewModel.setProgress(progress);
            setProgressObserver();
        }
    }


    private void initControls() {
        // binding play button
        playBtnBinding();
        // binding pasue button
        pauseBtnBinding();
        // binding next button
        nextBtnBinding();
        // binding previous button
        prevBtnBinding();
        // adding tracks to playlists
        addToPlaylistBinding();
        // show video
        showVideo();
        // showVideo only binds its button, while hideVideo binds its button and also switches the
        // layout to the cover pager at once, so each new layout starts on the cover.
        hideVideo();
        likeBtnBinding();
        likedBtnBinding();
        seekbarBinding();
        // Landscape hides the controls, duration bar and toolbar until the cover or player view is
        // touched.
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            bindingCoverPortrail();
        } else {
            initCoverLandscape();
        }
    }

    /**
     * Video lets the sensor choose any orientation; any other STREAM_TYPE value locks portrait.
     */
    private void setRotation() {
        if (PlaybackPlayer.STREAM_TYPE == PlaybackPlayer.STREAM_TYPE_VIDE0) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Picks the visible surface from STREAM_TYPE: video shows playerView with its touch handler
     * and the enabled icon, anything else shows the cover pager and the disabled icon.
     */
    private void enableContainer() {
        if (PlaybackPlayer.STREAM_TYPE == PlaybackPlayer.STREAM_TYPE_VIDE0) {
            showVideoUI();
            showVideoEnabledIcon();
        } else {
            showCoverUI();
            showVideoDisabledIcon();
        }
    }

    /**
     * remove song liked
     */
    private void removeToLike() {
        // postDelayed with 0 runs the work on the main thread after the current click handling
        // returns. The title is trimmed at "( @" the same way addToLike does, so the lookup
        // matches the stored row.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                TrackDao trackDao = TrackDao.get(PlaybackPlayerFragment.this.getContext());
                com.calretra.thundernote.model.playlists.Track track = new com.calretra.thundernote.model.playlists.Track();
                String trackName = PlaybackQueue.getTrackCurrent().getName();
                if (trackName != null && trackName.contains("( @")) {
                    trackName = trackName.substring(0, trackName.indexOf("( @"));
                }
                track.setTitle(trackName);
                track.setArtist(PlaybackQueue.getTrackCurrent().getArtist());
                // A false result from TrackDao shows the error message and leaves both icons as
                // they were.
                if (trackDao.removeTrackToLike(track)) {
                    AlertUtils.showAlertDownMessenger(getContext(), AppUtils.getTranslation(getContext(), "delete_from_favourites", MainActivity.getAppPackageName()),
                            Toast.LENGTH_SHORT);
                    mPlaybackplayerFragmentBinding.content.actionLiked.setVisibility(View.GONE);
                    mPlaybackplayerFragmentBinding.content.actionLike.setVisibility(View.VISIBLE);
                    // send to fragments
                    sendNotifyTrackUnliked();
                } else {
                    // delete from dismiss error
                    AlertUtils.showAlertDownMessenger(getContext(),
                            AppUtils.getTranslation(getContext(), "error_delete_track_in_favourites", MainActivity.getAppPackageName()),
                            Toast.LENGTH_SHORT);
                }
            }
        }, 0);
    }

    /**
     * Add current track to Like
     */
    private void addToLike() {
        // Builds the row to store from the current queue track, with the same title trimming as
        // removeToLike; the large cover replaces the small one when both exist.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                TrackDao trackDao = TrackDao.get(PlaybackPlayerFragment.this.getContext());
                com.calretra.thundernote.model.playlists.Track track = new com.calretra.thundernote.model.playlists.Track();
                String trackName = PlaybackQueue.getTrackCurrent().getName();
                if (trackName != null && trackName.contains("( @")) {
                    trackName = trackName.substring(0, trackName.indexOf("( @"));
                }
                track.setTitle(trackName);
                track.setArtist(PlaybackQueue.getTrackCurrent().getArtist());
                if (ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent().getUrl())) {
                    track.setCover(PlaybackQueue.getTrackCurrent().getUrl());
                }
                if (ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent().getLargeUrl())) {
                    track.setCover(PlaybackQueue.getTrackCurrent().getLargeUrl());
                }
                // A returned id of 0 is read as an existing like and only shows the exists
                // message; any other id marks the activity as pending sync, swaps the icons and
                // notifies other fragments through MainActivity.
                long idTrack = trackDao.addTrackToLike(track);
                if (idTrack != 0) {
                    ((MainActivity) getContext()).changeStatusToPendingSyncStatus();
                    AlertUtils.showAlertDownMessenger(getContext(), AppUtils.getTranslation(getContext(), "add_in_favourites", MainActivity.getAppPackageName()),
                            Toast.LENGTH_SHORT);
                    mPlaybackplayerFragmentBinding.content.actionLiked.setVisibility(View.VISIBLE);
                    mPlaybackplayerFragmentBinding.content.actionLike.setVisibility(View.GONE);
                    // send to fragments
                    sendNotifyTrackLiked();
                } else {
                    AlertUtils.showAlertDownMessenger(getContext(), AppUtils.getTranslation(getContext(), "exist_in_favourites", MainActivity.getAppPackageName()),
                            Toast.LENGTH_SHORT);
                }
            }
        }, 0);
    }

    /**
     * update next song to reproduce
     */
    private void updateNextSong() {
        // Shows " -- " when there is no next track or it has no name.
        if (mPlaybackplayerFragmentBinding != null) {
            String trackName = (PlaybackQueue.getTrackNext() != null && PlaybackQueue.getTrackNext().getName() != null) ?
                    PlaybackQueue.getTrackNext().getName() : " -- ";
            mPlaybackplayerFragmentBinding.content.latestAddedSongTitle.setText(trackName);
        }
    }

    /*
     * Config ViewPager<br/>
     */
    private void configViewPager() {
        // Each call installs a fresh ImageAdapter and clears earlier page change listeners, so
        // repeated calls from renderRadioStation, resetViewPager or a rebuild do not stack
        // listeners. The pager keeps PAGE_LIMIT pages alive on each side of the current one.
        if (ObjectUtils.isNotEmpty(mPlaybackplayerFragmentBinding) &&
                ObjectUtils.isNotEmpty(mPlaybackplayerFragmentBinding.content) &&
                ObjectUtils.isNotEmpty(mPlaybackplayerFragmentBinding.content.viewPager)) {
            ViewPager viewPager = mPlaybackplayerFragmentBinding.content.viewPager;
            viewPager.setOffscreenPageLimit(PAGE_LIMIT);
            viewPager.clearOnPageChangeListeners();
            if (viewPager != null) {
                ImageAdapter imageAdapter = new ImageAdapter(this);
                try {
                    viewPager.setAdapter(imageAdapter);
                    // mFingerSlider is true here, but the current item is set before the page
                    // change listener is added below, so this initial jump never moves the queue.
                    mFingerSlider = true;
                    // set current item
                    setViewPagerCurrentItem(PlaybackQueue.getCurrent());
                    setListenerViewPagerAdapter();
                    // The data set observer only logs adapter changes; it does not touch the
                    // pager.
                    mPlaybackplayerFragmentBinding.content.viewPager.getAdapter().registerDataSetObserver(new DataSetObserver() {
                        @Override
                        public void onChanged() {
                            super.onChanged();
                            AppUtils.dLog(TAG, "----------------------------change adapter---------------------------------------------");
                        }
                    });
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // With mFingerSlider set, a page to the right of the queue index
                            // advances the queue by one and any other page steps back by one,
                            // whatever the distance. With current at 3, selecting page 4 stops
                            // playback, calls next and restarts it as audio; at the last track
                            // hasNext is false and nothing changes.
                            if (mFingerSlider) {
                                if (position > PlaybackQueue.getCurrent()) {
                                    if (PlaybackQueue.hasNext()) {
                                        // Playback is stopped before the queue moves and restarted
                                        // afterwards, with STREAM_TYPE forced to music and the
                                        // progress reset to 0.
                                        PlayerService.getPlayerService().getMediaPlayerSessionCallback().onStop();
                                        PlaybackQueue.next();
                                        PlaybackPlayer.STREAM_TYPE = PlaybackPlayer.STREAM_TYPE_MUSIC;
                                        hideVideo();
                                        PlayerService.getPlayerService().getMediaPlayerSessionCallback().onPlay();
                                        setProgress(0);
                                    }
                                } else {
                                    if (PlaybackQueue.hasPrevious()) {
                                        PlayerService.getPlayerService().getMediaPlayerSessionCallback().onStop();
                                        PlaybackQueue.previous();
                                        PlaybackPlayer.STREAM_TYPE = PlaybackPlayer.STREAM_TYPE_MUSIC;
                                        hideVideo();
                                        PlayerService.getPlayerService().getMediaPlayerSessionCallback().onPlay();
                                        setProgress(0);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                    // CAPTURE TOUCH
                    viewPager.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Only the down event is inspected; returning false leaves the swipe
                            // itself to the pager. In landscape the touch also reveals the
                            // controls for two seconds.
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                mFingerSlider = true;
                                if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                                    clickCoverLandscape();
                                }
                            }
                            return false;
                        }
                    });
                } catch (Exception ex) {
                    Log.e(TAG, "fail to config view pager", ex);
                }
            }
        }
    }


    /**
     * Draw and render the like icon<br/>
     *
     * @param track
     */
    public void drawFavorite(Track track) {
        // Work is posted to the main looper and does nothing without a layout. A track missing its
        // name or artist leaves both icons as they were.
        if (mPlaybackplayerFragmentBinding != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TrackDao trackDao = TrackDao.get(getContext());
                    SessionDao sessionDao = SessionDao.get(getContext());
                    com.calretra.thundernote.model.playlists.Track trackRest = new com.calretra.thundernote.model.playlists.Track();
                    if (ObjectUtils.isNotEmpty(track)
                            && ObjectUtils.isNotEmpty(track.getName())
                            && ObjectUtils.isNotEmpty(track.getArtist())) {
                        // Radio streams count as music only when the name carries the "( @"
                        // marker; the title is then trimmed from the current queue track's name
                        // and looked up in TrackDao, while radio without the marker hides both
                        // icons.
                        if (ObjectUtils.isNotEmpty(track.isRadioStream())
                                && track.isRadioStream()) {
                            if (track != null && track.getName() != null && track.getName().contains("( @")) {
                                String trackName = PlaybackQueue.getTrackCurrent().getName();
                                if (trackName != null && trackName.contains("( @")) {
                                    trackName = trackName.substring(0, trackName.indexOf("( @"));
                                }
                                trackRest.setTitle(trackName);
                                trackRest.setArtist(track.getArtist());
                                if (trackDao.isTrackInLike(trackRest)) {
                                    mPlaybackplayerFragmentBinding.content.actionLiked.setVisibility(View.VISIBLE);
                                    mPlaybackplayerFragmentBinding.content.actionLike.setVisibility(View.GONE);
                                } else {
                                    mPlaybackplayerFragmentBinding.content.actionLiked.setVisibility(View.GONE);
                                    mPlaybackplayerFragmentBinding.content.actionLike.setVisibility(View.VISIBLE);
                                }
                            } else { // no music
                                mPlaybackplayerFragmentBinding.content.actionLiked.setVisibility(View.GONE);
                                mPlaybackplayerFragmentBinding.content.actionLike.setVisibility(View.GONE);
                            }
                        } else if (ObjectUtils.isNotEmpty(track.isPodcastSource())
                                && track.isPodcastSource()) {
                            // Podcasts are checked by podcast id in SessionDao rather than by
                            // name.
                            if (sessionDao.existInFavorites(track.getPodcastId())) {
                                mPlaybackplayerFragmentBinding.content.actionLiked.setVisibility(View.VISIBLE);
                                mPlaybackplayerFragmentBinding.content.actionLike.setVisibility(View.GONE);
                            } else {
                                mPlaybackplayerFragmentBinding.content.actionLiked.setVisibility(View.GONE);
                                mPlaybackplayerFragmentBinding.content.actionLike.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Other tracks are looked up by their untrimmed name and artist.
                            trackRest.setTitle(track.getName());
                            trackRest.setArtist(track.getArtist());
                            if (trackDao.isTrackInLike(trackRest)) {
                                mPlaybackplayerFragmentBinding.content.actionLiked.setVisibility(View.VISIBLE);
                                mPlaybackplayerFragmentBinding.content.actionLike.setVisibility(View.GONE);
                            } else {
                                mPlaybackplayerFragmentBinding.content.actionLiked.setVisibility(View.GONE);
                                mPlaybackplayerFragmentBinding.content.actionLike.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }, 0);
        }
    }

    /**
     * Draw options menu<br/>
     */
    private void drawOptions() {
        // Visibility is reset to visible first, so a hidden state from a previous radio track does
        // not carry over. It is hidden only for a radio stream whose name is null or lacks the "(
        // @" marker; podcasts keep it visible, and the click handler ignores them.
        mPlaybackplayerFragmentBinding.toolbar.options.setVisibility(View.VISIBLE);
        if (PlaybackQueue.getTrackCurrent() != null) {
            if (PlaybackQueue.getTrackCurrent().isRadioStream() &&
                    (PlaybackQueue.getTrackCurrent().getName() == null || !PlaybackQueue.getTrackCurrent().getName().contains("( @"))) {
                mPlaybackplayerFragmentBinding.toolbar.options.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Draw add song to playlists<br/>
     */
    private void drawAddToPlaylist() {
        // Same rule as drawOptions, applied to the add-to-playlist button; podcasts keep it
        // visible and its click handler skips them.
        mPlaybackplayerFragmentBinding.content.actionAddPlaylist.setVisibility(View.VISIBLE);
        if (PlaybackQueue.getTrackCurrent() != null) {
            if (PlaybackQueue.getTrackCurrent().isRadioStream() &&
                    (PlaybackQueue.getTrackCurrent().getName() == null || !PlaybackQueue.getTrackCurrent().getName().contains("( @"))) {
                mPlaybackplayerFragmentBinding.content.actionAddPlaylist.setVisibility(View.GONE);
            }
        }
    }

    private void drawNextPrevious() {
        // Radio and podcast tracks hide both skip buttons; with no current track they are shown.
        if (PlaybackQueue.getTrackCurrent() != null &&
                (PlaybackQueue.getTrackCurrent().isRadioStream() ||
                        PlaybackQueue.getTrackCurrent().isPodcastSource())) {
            mPlaybackplayerFragmentBinding.content.next.setVisibility(View.GONE);
            mPlaybackplayerFragmentBinding.content.previous.setVisibility(View.GONE);
        } else {
            mPlaybackplayerFragmentBinding.content.next.setVisibility(View.VISIBLE);
            mPlaybackplayerFragmentBinding.content.previous.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same effect as drawPause, and drawPlayUI below matches drawPlay.
     */
    private void drawPauseUI() {
        if (mPlaybackplayerFragmentBinding != null) {
            mPlaybackplayerFragmentBinding.content.playBtn.setVisibility(View.GONE);
            mPlaybackplayerFragmentBinding.content.pauseBtn.setVisibility(View.VISIBLE);
        }
    }

    private void drawPlayUI() {
        if (mPlaybackplayerFragmentBinding != null) {
            mPlaybackplayerFragmentBinding.content.playBtn.setVisibility(View.VISIBLE);
            mPlaybackplayerFragmentBinding.content.pauseBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Process video media<br/>
     */
    private void processVideo() {
        // STREAM_TYPE_VIDE0 shows playerView, and STREAM_TYPE_MUSIC shows the cover pager. The
        // 100 ms delay lets the orientation request apply before the views are swapped and the
        // video surface is attached.
        if (PlaybackPlayer.STREAM_TYPE == PlaybackPlayer.STREAM_TYPE_VIDE0) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPlaybackplayerFragmentBinding.content.playerView.setVisibility(View.VISIBLE);
                    mPlaybackplayerFragmentBinding.content.viewPager.setVisibility(View.GONE);
                    setBufferLoaded();
                    continueShowVideo();
                }
            }, 100);
        }
    }

    /**
     * Without a local player it forces a restart through the session callback, a stop and then a
     * play with true, and nothing is attached this time. With a player whose inner player exists,
     * the view is widened to at least the display width, focused and given that player.
     */
    private void continueShowVideo() {
        if (SimplePlayer.getSimplePlayer() == null) {
            Log.e(TAG, "no session to continue Show View!!!!");
            if (PlayerService.getPlayerService() != null &&
                    PlayerService.getPlayerService().getMediaPlayerSessionCallback() != null) {
                // in some scenario must force to play
                PlayerService.getPlayerService().getMediaPlayerSessionCallback().onStop();
                PlayerService.getPlayerService().getMediaPlayerSessionCallback().onPlay(true);
            }
        } else {
            // The display width comes from the WindowManager's default display metrics, in pixels.
            if (SimplePlayer.getSimplePlayer().getPlayer() != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                mPlaybackplayerFragmentBinding.content.playerView.setMinimumWidth(displayMetrics.widthPixels);
                mPlaybackplayerFragmentBinding.content.playerView.requestFocus();
                SimplePlayer.getSimplePlayer().setVideoScalingMode(2);
                mPlaybackplayerFragmentBinding.content.playerView.setPlayer(SimplePlayer.getSimplePlayer().getPlayer());
            }
        }
    }

    /**
     * Init toolbar
     */
    private void initToolbar() {
        // binding back button
        bindingBackBtn();
    }

    private void handleToolbarVisibility(float percentage) {
        // Above 0.7 the toolbar turns solid black and the cover alpha is left as it was. At or
        // below it the toolbar is translucent and the cover fades as 1 - 1.5 x percentage: 0.2
        // gives 0.7 and 0.6 gives 0.1.
        if (percentage > 0.7) {
            mPlaybackplayerFragmentBinding.toolbar.toolbar.setBackground(new ColorDrawable(getResources().getColor(R.color.black)));
        } else {
            mPlaybackplayerFragmentBinding.toolbar.toolbar.setBackground(new ColorDrawable(getResources().getColor(R.color.transparent_black)));
            mPlaybackplayerFragmentBinding.content.cover.setAlpha(new Float((1.0 - percentage * 1.5)));
        }
    }

    private void setTrackNameObserver() {
        // Any change in mPlaybackData re-reads the current queue track rather than the delivered
        // data, so the toolbar and track text follow PlaybackQueue.
        mPlaybackPlayerViewModel.mPlaybackData.observe(this, new Observer<PlaybackData>() {
            @Override
            public void onChanged(final PlaybackData playbackData) {
                populateToolbarData();
                populateTrackInfo();
            }
        });
    }

    private void setArtistNameObserver() {
        // Registers an observer with an empty body, so it has no effect on the screen.
        mPlaybackPlayerViewModel.mPlaybackData.observe(this, new Observer<PlaybackData>() {
            @Override
            public void onChanged(final PlaybackData playbackData) {
            }
        });
    }

    private void setProgressObserver() {
        // removeObservers(this) drops every progress observer tied to this fragment's lifecycle,
        // so at most one of them is active after each call.
        if (mPlaybackPlayerViewModel.mPlaybackProgressData.hasObservers()) {
            mPlaybackPlayerViewModel.mPlaybackProgressData.removeObservers(this);
        }
        mPlaybackPlayerViewModel.mPlaybackProgressData.observe(this, new Observer<PlaybackData>() {
            @Override
            public void onChanged(final PlaybackData playbackData) {
                // Drawing is posted to the main looper, so it runs after the current message even
                // when LiveData already calls on the main thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // PREPARE_FOR_PLAYING_STATUS pins the bar and the elapsed text at zero,
                        // whatever progress is reported.
                        if (PlaybackStatus.getAppStatus() == PlaybackStatus.PREPARE_FOR_PLAYING_STATUS) {
                            mPlaybackplayerFragmentBinding.content.seekbar.setProgress(0);
                            mPlaybackplayerFragmentBinding.content.current.setText(PlaybackUtils.formatTime(0));
                        } else {
                            // During a cast session a progress of exactly 0 leaves the bar and the
                            // elapsed text at their previous values.
                            if (CastPbackPlayer.instanceOf().isCastSession() &&
                                    playbackData.getProgress() == 0) {
                                // avoiding chromecast dummy
                            } else {
                                mPlaybackplayerFragmentBinding.content.seekbar.setProgress(playbackData.getProgress());
                                mPlaybackplayerFragmentBinding.content.current.setText(PlaybackUtils.formatTime(playbackData.getProgress()));
                            }
                        }
                    }
                });
            }
        });
    }

    public void setDurationObserver() {
        // Only the duration observer added by the previous call is removed, so the other
        // observers on mPlaybackData stay in place.
        if (mDurationObserver != null) {
            mPlaybackPlayerViewModel.mPlaybackData.removeObserver(mDurationObserver);
        }
        mDurationObserver = new Observer<PlaybackData>() {
            @Override
            public void onChanged(final PlaybackData playbackData) {
                // The local player's own duration sets the text and max when above 1; a cast
                // duration above 1 only changes the text. A view model duration above 1 then sets
                // max again, and any positive one clears the spinner through setBufferLoaded.
                if (mPlaybackplayerFragmentBinding.content != null &&
                        mPlaybackplayerFragmentBinding.content.duration != null &&
                        mPlaybackplayerFragmentBinding.content.seekbar != null) {
                    // in some scenario to add sync process
                    if (ObjectUtils.isNotEmpty(SimplePlayer.getSimplePlayer())
                            && SimplePlayer.getSimplePlayer().getPlayer() != null) {
                        // The long duration is cast to int for setMax, so a value beyond the int
                        // range would wrap.
                        long duration = SimplePlayer.getSimplePlayer().getPlayer().getDuration();
                        if (duration > 1) {
                            mPlaybackplayerFragmentBinding.content.duration.setText(PlaybackUtils.formatTime(duration));
                            AppUtils.dLog(TAG, "seekbar2, setMax to : " + ((int) duration));
                            mPlaybackplayerFragmentBinding.content.seekbar.setMax((int) duration);
                        }
                    }
                    if (MediaPlayer.getCastPlayer() != null && MediaPlayer.getCastPlayer().isCastSessionAvailable()) {
                        long duration = MediaPlayer.getCastPlayer().getDuration();
                        if (duration > 1) {
                            mPlaybackplayerFragmentBinding.content.duration.setText(PlaybackUtils.formatTime(duration));
                        }
                    }
                    AppUtils.dLog(TAG, "seekbar3, setMax to : " + playbackData.getDuration());
                    if (playbackData.getDuration() > 1) {
                        mPlaybackplayerFragmentBinding.content.seekbar.setMax(playbackData.getDuration());
                    }
                    if (playbackData.getDuration() > 0) {
                        setBufferLoaded();
                    }
                }
            }
        };
        // After registering, durations are pushed from the local player and then either from the
        // cast session or, with no cast session, from loadSavedDuration. In that second case the
        // saved value, possibly 0, is the last duration the view model receives.
        mPlaybackPlayerViewModel.mPlaybackData.observe(this, mDurationObserver);
        if (SimplePlayer.getSimplePlayer() != null && SimplePlayer.getSimplePlayer().getPlayer() != null) {
            mPlaybackPlayerViewModel.setDuration((int) SimplePlayer.getSimplePlayer().getPlayer().getDuration());
        }
        if (MediaPlayer.getCastPlayer() != null && MediaPlayer.getCastPlayer().isCastSessionAvailable()) {
            mPlaybackPlayerViewModel.setDuration((int) MediaPlayer.getCastPlayer().getDuration());
        } else {
            mPlaybackPlayerViewModel.setDuration(loadSavedDuration());
        }
    }

    /**
     * Set codec format<br/>
     */
    private void setCodecFormat() {
        // Fills the format line only when the current track has format info enabled; otherwise its
        // views keep whatever visibility and text they had. The quality text comes from
        // getCodecQuality, so it follows AppConfig.AUDIO_QUALITY rather than the track.
        if (PlaybackQueue.getTrackCurrent() != null &&
                PlaybackQueue.getTrackCurrent().isFormatEnabled()) {
            mPlaybackplayerFragmentBinding.content.formatInfo.setVisibility(View.VISIBLE);
            mPlaybackplayerFragmentBinding.content.codec.setText(PlaybackQueue.getTrackCurrent().getFormat());
            mPlaybackplayerFragmentBinding.content.bitrate.setText(PlaybackQueue.getTrackCurrent().getBitRate());
            mPlaybackplayerFragmentBinding.content.samplerate.setText(PlaybackQueue.getTrackCurrent().getKhz());
            mPlaybackplayerFragmentBinding.content.codecQuality.setText(getCodecQuality());
        }
    }

    private void setSeekbarInfo() {
        // set duration
        this.setDuration();
        // set progress
        this.setProgress();
    }

    private void setDuration() {
        // Reads the session callback duration, narrowed to int, and stores it only when positive.
        if (new Integer((int) PlayerService.getPlayerService().getMediaPlayerSessionCallback().getDuration()) > 0) {
            this.setDuration(new Integer((int) PlayerService.getPlayerService().getMediaPlayerSessionCallback().getDuration()));
        }
    }

    private void setProgress() {
        // Same seed as setCurrentPosition: the local player position, or 0 without a player.
        this.setProgress(SimplePlayer.getSimplePlayer() != null ? SimplePlayer.getSimplePlayer().getCurrentPosition() : 0);
    }

    private void initCoverLandscape() {
        // Landscape starts with controls, duration bar and toolbar hidden, so only the cover or
        // the video fills the screen.
        mPlaybackplayerFragmentBinding.content.controls.setVisibility(View.GONE);
        mPlaybackplayerFragmentBinding.content.durationBarRtl.setVisibility(View.GONE);
        mPlaybackplayerFragmentBinding.toolbar.toolbar.setVisibility(View.GONE);
    }

    private void clickCoverLandscape() {
        // Shows the three views and hides them again 2000 ms later. Each call posts its own hide,
        // so taps at 0 and 1500 ms leave them hidden at 2000 ms, only 500 ms after the second tap.
        mPlaybackplayerFragmentBinding.content.controls.setVisibility(View.VISIBLE);
        mPlaybackplayerFragmentBinding.content.durationBarRtl.setVisibility(View.VISIBLE);
        mPlaybackplayerFragmentBinding.toolbar.toolbar.setVisibility(View.VISIBLE);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPlaybackplayerFragmentBinding.content.controls.setVisibility(View.GONE);
                mPlaybackplayerFragmentBinding.content.durationBarRtl.setVisibility(View.GONE);
                mPlaybackplayerFragmentBinding.toolbar.toolbar.setVisibility(View.GONE);
            }
        }, 2000);
    }

    private void showCoverUI() {
        // showCoverUI and showVideoUI each make exactly one of pager and player view visible;
        // showVideoUI also binds the player view's touch handler.
        mPlaybackplayerFragmentBinding.content.viewPager.setVisibility(View.VISIBLE);
        mPlaybackplayerFragmentBinding.content.playerView.setVisibility(View.GONE);
    }

    private void showVideoUI() {
        mPlaybackplayerFragmentBinding.content.viewPager.setVisibility(View.GONE);
        mPlaybackplayerFragmentBinding.content.playerView.setVisibility(View.VISIBLE);
        // show control player
        showControlPlayer();
    }

    public void resetViewPager() {
        // Public entry point that reinstalls the adapter and listeners through configViewPager.
        configViewPager();
    }

    public void showImage() {
        // set cover
        try {
            // Only music mode with a current track that has an artist moves the pager.
            // mFingerSlider is cleared first, so the resulting onPageSelected does not step the
            // queue; any exception, such as a missing adapter, is only logged.
            if (PlaybackPlayer.STREAM_TYPE == PlaybackPlayer.STREAM_TYPE_MUSIC &&
                    PlaybackQueue.getTrackCurrent() != null && PlaybackQueue.getTrackCurrent().getArtist() != null) {
                mFingerSlider = false;
                mPlaybackplayerFragmentBinding.content.viewPager.getAdapter().notifyDataSetChanged();
                setViewPagerCurrentItem(PlaybackQueue.getCurrent());

            }
        } catch (Exception ex) {
            AppUtils.dLog(TAG, "fail to show image");
        }
    }

    public void slideImage(int position) {
        // -1 is treated as no position and ignored, and video mode ignores every call; otherwise
        // the pager moves without stepping the queue.
        if (PlaybackPlayer.STREAM_TYPE == PlaybackPlayer.STREAM_TYPE_MUSIC) {
            if (position != -1) {
                mFingerSlider = false;
                setViewPagerCurrentItem(position);
            }
        }
    }

    /*
     * Refreshes the covers when similar tracks are added to the queue
     */
    public void setListenerViewPagerAdapter() {
        if (mPlaybackplayerFragmentBinding != null) {
            // PlaybackQueue calls this listener when similar tracks are added; the refresh is
            // posted to the main looper, where adapter changes must happen. onDestroyView replaces
            // it with null.
            PlaybackQueue.setAddSimilarsListener(() -> new Handler(Looper.getMainLooper()).post(() -> {
                mPlaybackplayerFragmentBinding.content.viewPager.getAdapter().notifyDataSetChanged();
            }));
        }
    }

    /**
     * Binds the hide video button and shows the cover
     */
    private void hideVideo() {
        // Clicking returns to audio: portrait lock, music mode, cover pager, then a stop and a
        // play so the session restarts the track as audio.
        mPlaybackplayerFragmentBinding.content.hideVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                PlaybackPlayer.STREAM_TYPE = PlaybackPlayer.STREAM_TYPE_MUSIC;
                mPlaybackplayerFragmentBinding.content.viewPager.setVisibility(View.VISIBLE);
                mPlaybackplayerFragmentBinding.content.playerView.setVisibility(View.GONE);
                PlayerService.getPlayerService().getMediaPlayerSessionCallback().onStop();
                PlayerService.getPlayerService().getMediaPlayerSessionCallback().onPlay();
            }
        });
        // Besides binding, each call switches to the cover pager at once, whatever STREAM_TYPE is.
        mPlaybackplayerFragmentBinding.content.viewPager.setVisibility(View.VISIBLE);
        mPlaybackplayerFragmentBinding.content.playerView.setVisibility(View.GONE);
    }

    /**
     * Binds the show video button
     */
    private void showVideo() {
        mPlaybackplayerFragmentBinding.content.showVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the fragment is detached, the orientation request falls back to the main
                // activity held by SingleContext, and is skipped if that context is not a
                // MainActivity.
                if (getActivity() != null) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                } else {
                    if (SingleContext.context instanceof MainActivity) {
                        SingleContext.getMainActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                    }
                }
                // STREAM_TYPE must be STREAM_TYPE_VIDE0 before processVideo, which does nothing
                // otherwise.
                PlaybackPlayer.STREAM_TYPE = PlaybackPlayer.STREAM_TYPE_VIDE0;
                // Playback is stopped before processVideo schedules the view swap, and the session
                // is asked to play video last.
                PlayerService.getPlayerService().getMediaPlayerSessionCallback().onStop();
                processVideo();
                showVideoEnabledIcon();
                MainActivity.mOpenMinimizedPlayeReady = false;
                PlayerService.getPlayerService().getMediaPlayerSessionCallback().onPlayVideo();
            }
        });
    }


    public void setBufferLoaded() {
        if (mPlaybackplayerFragmentBinding.content != null) {
            // A spinner left INVISIBLE is treated as already handled, and neither it nor the
            // format line changes. VISIBLE or GONE leads to GONE, with the format line visible for
            // tracks with format info and INVISIBLE otherwise.
            if (mPlaybackplayerFragmentBinding.content.loadingBuffer.getVisibility() != View.INVISIBLE) {
                mPlaybackplayerFragmentBinding.content.loadingBuffer.setVisibility(View.GONE);
                if (PlaybackQueue.getTrackCurrent() != null && PlaybackQueue.getTrackCurrent().isFormatEnabled()) {
                    mPlaybackplayerFragmentBinding.content.formatInfo.setVisibility(View.VISIBLE);
                } else {
                    mPlaybackplayerFragmentBinding.content.formatInfo.setVisibility(View.INVISIBLE);
                }
            }
        }
        showOptionVideo();
        // In music mode only the pager is made visible and playerView is left as it is; in video
        // mode the player view is shown, the pager hidden, and the player attached 100 ms later by
        // continueShowVideo.
        if (PlaybackPlayer.STREAM_TYPE == PlaybackPlayer.STREAM_TYPE_MUSIC) {
            mPlaybackplayerFragmentBinding.content.viewPager.setVisibility(View.VISIBLE); //disabled
        } else {
            mPlaybackplayerFragmentBinding.content.playerView.setVisibility(View.VISIBLE);//enabled
            mPlaybackplayerFragmentBinding.content.viewPager.setVisibility(View.GONE);//disabled
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    continueShowVideo();
                }
            }, 100);
            // show control player again
            showControlPlayer();
        }
    }

    public void setDuration(int duration) {
        // Zero and negative values are dropped, so an unknown duration never replaces a stored one
        // through this method.
        if (duration > 0) {
            mPlaybackPlayerViewModel.setDuration(duration);
        }
    }

    /**
     * setProgress, setCurrent and setTracks pass values straight to the view model; unlike
     * setDuration, a progress of 0 is stored.
     */
    public void setProgress(int progress) {
        mPlaybackPlayerViewModel.setProgress(progress);
    }

    public void setCurrent(int current) {
        mPlaybackPlayerViewModel.setCurrent(current);
    }

    public void setTracks(List<Track> tracks) {
        mPlaybackPlayerViewModel.setTracks(tracks);
    }

    /**
     * Orientations other than landscape and portrait keep the previous mOrientation. The old
     * layout is updated first, then noRefresh is set so setStream keeps STREAM_TYPE, and
     * onCreateView runs with a null container, which swaps a freshly inflated layout into
     * now_playing_container.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mOrientation = Configuration.ORIENTATION_LANDSCAPE;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mOrientation = Configuration.ORIENTATION_PORTRAIT;
        }
        setBufferLoaded();
        showVideoEnabledIcon();
        noRefresh = true;
        onCreateView((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), null, null);
    }

    /**
     * Restores the bottom navigation and the portrait lock, detaches the pager adapter, and clears
     * the similars listener so PlaybackQueue no longer posts refreshes for this view.
     */
    public void onDestroyView() {
        super.onDestroyView();
        AppUtils.showBottomNavigation();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (mPlaybackplayerFragmentBinding.content.viewPager != null &&
                mPlaybackplayerFragmentBinding.content.viewPager.getAdapter() != null) {
            mPlaybackplayerFragmentBinding.content.viewPager.setAdapter(null);
            mPlaybackplayerFragmentBinding.content.viewPager.addOnAdapterChangeListener(null);
            mPlaybackplayerFragmentBinding.content.viewPager.addOnPageChangeListener(null);
            mPlaybackplayerFragmentBinding.content.viewPager.removeAllViews();
        }
        // When call to destroying, remove listener to optimization
        PlaybackQueue.setAddSimilarsListener(null);
        // System.gc only requests a collection; the runtime decides whether one happens.
        System.gc();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Hosts must implement OnListFragmentInteractionListener; any other context makes attaching
     * throw a RuntimeException naming that context.
     */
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
     * Chooses the toolbar source line from the current queue track in priority order: stored
     * playlist id, album name, playlist name, and otherwise the track name alone. The hidden
     * sourceTypeCode and sourceNameCode views record the choice for the toolbar click handler.
     */
    private void populateToolbarData() {
        Track track = PlaybackQueue.getTrackCurrent();
        if (track != null) {
            if (track != null && track.getPlaylistId() > 0) {
                mPlaybackplayerFragmentBinding.toolbar.sourceType.setVisibility(View.VISIBLE);
                mPlaybackplayerFragmentBinding.toolbar.source.setVisibility(View.VISIBLE);
                mPlaybackplayerFragmentBinding.toolbar.trackName.setVisibility(View.GONE);
                // A positive playlist id is resolved through PlaylistDao; user playlists show the
                // stored name after resource translation, and the stored name itself goes to
                // sourceNameCode.
                Playlist playlist = PlaylistDao.get(getContext()).getPlaylistById(track
                        .getPlaylistId());
                if (playlist != null && Helper.isUserPlaylist(playlist.getUserId())) {
                    mPlaybackplayerFragmentBinding.toolbar.sourceTypeCode.setText(PLAYLIST_CODE);
                    mPlaybackplayerFragmentBinding.toolbar.sourceType.setText(SingleContext.context.getResources().getString(R.string.playing_from_playlist_system));
                    String playlistName = playlist.getName();
                    mPlaybackplayerFragmentBinding.toolbar.sourceNameCode.setText(playlistName);
                    String playlistTranslated = translatePlaylistName(playlistName);
                    mPlaybackplayerFragmentBinding.toolbar.source.setText(playlistTranslated);
                } else {
                    mPlaybackplayerFragmentBinding.toolbar.sourceTypeCode.setText(PLAYLIST_CODE);
                    mPlaybackplayerFragmentBinding.toolbar.sourceType.setText(SingleContext.context.getResources().getString(R.string.playing_from_playlist_system));
                    String playlistName = null;
                    // Other playlists are translated with AppUtils.getTranslation, falling back to
                    // the stored name when that is null or empty. If no playlist was found,
                    // playlist.getName() throws inside the try and the name becomes "unknown",
                    // which translatePlaylistName then maps only if a string resource of that name
                    // exists.
                    try {
                        playlistName = AppUtils.getTranslation(getContext(), playlist.getName(), MainActivity.getAppPackageName());
                        if (playlistName == null || playlistName.equals("")) {
                            playlistName = playlist.getName();
                        }
                    } catch (Exception ex) {
                        if (playlist != null) {
                            playlistName = playlist.getName();
                        } else {
                            playlistName = "unknown";
                        }
                    }
                    // On this path sourceNameCode holds the translated name, so the click handler
                    // searches local playlists by that text.
                    mPlaybackplayerFragmentBinding.toolbar.sourceNameCode.setText(playlistName);
                    String playlistTranslated = translatePlaylistName(playlistName);
                    mPlaybackplayerFragmentBinding.toolbar.source.setText(playlistTranslated);
                }
            } else if (track.getAlbumName() != null && !track.getAlbumName().equals("")) {
                // An album name makes the toolbar read as playing from an album, and the click
                // handler then opens that album by name and on-screen artist.
                mPlaybackplayerFragmentBinding.toolbar.sourceTypeCode.setText(ALBUM_CODE);
                mPlaybackplayerFragmentBinding.toolbar.sourceNameCode.setText(track.getAlbumName());
                mPlaybackplayerFragmentBinding.toolbar.sourceType.setVisibility(View.VISIBLE);
                mPlaybackplayerFragmentBinding.toolbar.source.setVisibility(View.VISIBLE);
                mPlaybackplayerFragmentBinding.toolbar.trackName.setVisibility(View.GONE);
                mPlaybackplayerFragmentBinding.toolbar.sourceType.setText(SingleContext.context.getResources().getString(R.string.playing_from_album));
                mPlaybackplayerFragmentBinding.toolbar.source.setText(track.getAlbumName());
            } else if (track.getPlaylistName() != null && !track.getPlaylistName().equals("")) {
                mPlaybackplayerFragmentBinding.toolbar.sourceTypeCode.setText(PLAYLIST_CODE);
                mPlaybackplayerFragmentBinding.toolbar.sourceType.setText(SingleContext.context.getResources().getString(R.string.playing_from_playlist_system));
                mPlaybackplayerFragmentBinding.toolbar.sourceNameCode.setText(track.getPlaylistName());
                String playlistName = track.getPlaylistName();
                String namePlaylistTranslated = AppUtils.getTranslation(SingleContext.context, playlistName, MainActivity.getAppPackageName());
                mPlaybackplayerFragmentBinding.toolbar.source.setText(namePlaylistTranslated);
                // evaluate spotify id
                if (track.getSpotifyId() != null && !"".equals(track.getSpotifyId())) {
                    // spotifyId is set or cleared only in this branch; the click handler builds a
                    // remote playlist only when it is non-empty.
                    mPlaybackplayerFragmentBinding.toolbar.spotifyId.setText(track.getSpotifyId());
                } else {
                    mPlaybackplayerFragmentBinding.toolbar.spotifyId.setText("");
                }
            } else {
                // No source known: both source lines are hidden and the track name is shown in the
                // toolbar instead.
                mPlaybackplayerFragmentBinding.toolbar.sourceType.setVisibility(View.GONE);
                mPlaybackplayerFragmentBinding.toolbar.source.setVisibility(View.GONE);
                mPlaybackplayerFragmentBinding.toolbar.trackName.setVisibility(View.VISIBLE);
                mPlaybackplayerFragmentBinding.toolbar.trackName.setText(track.getName());
            }
        }
    }

    /**
     * Translate Playlist Name
     *
     * @param playlistName
     * @return
     */
    private String translatePlaylistName(String playlistName) {
        try {
            // Treats the playlist name as a string resource name in the app package; getIdentifier
            // returns 0 when no such resource exists, and the name comes back unchanged. A found
            // but empty string also returns the input, and any exception is logged and handled the
            // same way.
            int resid = getResources().getIdentifier(playlistName, "string", SingleContext.context.getPackageName());
            if (resid > 0) {
                String translated = SingleContext.context.getResources().getString(resid);
                if (translated != null && !translated.equals("")) {
                    return translated;
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "android.content.res.Resources$NotFoundException " + playlistName);
        }
        return playlistName;
    }

    private void populateTrackInfo() {
        Track track = PlaybackQueue.getTrackCurrent();
        if (track != null) {
            // Selecting the views lets their marquee scroll when the layout sets ellipsize to
            // marquee, since marquee runs only on selected or focused text.
            mPlaybackplayerFragmentBinding.content.trackName.setText(track.getName());
            mPlaybackplayerFragmentBinding.content.trackName.setSelected(true);
            mPlaybackplayerFragmentBinding.content.authorName.setText(track.getArtist());
            mPlaybackplayerFragmentBinding.content.authorName.setSelected(true);
            mTitle = track.getName();
            mArtist = track.getArtist();
        }
    }

    /**
     * First creation (noRefresh false) always resets STREAM_TYPE to STREAM_TYPE_MUSIC and locks
     * portrait. A rotation rebuild (noRefresh true) keeps STREAM_TYPE as it is. In the video branch,
     * noRefresh is left true, so the next rebuild also keeps video mode. The audio branch clears it.
     */
    private void setStream() {
        if (PlaybackPlayer.STREAM_TYPE == PlaybackPlayer.STREAM_TYPE_MUSIC) {
            if (!noRefresh) {
                PlaybackPlayer.STREAM_TYPE = PlaybackPlayer.STREAM_TYPE_MUSIC;
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            showVideoDisabledIcon();
            noRefresh = false;
        } else {
            showVideoEnabledIcon();
            if (!noRefresh) {
                PlaybackPlayer.STREAM_TYPE = PlaybackPlayer.STREAM_TYPE_MUSIC;
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            // show like a disable stream
            showVideoDisabledIcon();
            noRefresh = true;
        }
    }

    private void showControlPlayer() {
        // Returning true for the down event claims the gesture for the player view, and in
        // landscape also reveals the controls for two seconds; every other event returns false.
        mPlaybackplayerFragmentBinding.content.playerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View pView, MotionEvent pEvent) {
                if (pEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                        clickCoverLandscape();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Allow the view to show UI video state
     */
    private void showVideoEnabledIcon() {
        // Landscape shows only the hide button. Portrait shows both buttons with swapped
        // backgrounds, hide drawn inactive and show drawn active; the show button is made visible
        // only for tracks that are neither podcast nor radio, and otherwise keeps its state.
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mPlaybackplayerFragmentBinding.content != null &&
                    mPlaybackplayerFragmentBinding.content.hideVideo != null &&
                    mPlaybackplayerFragmentBinding.content.showVideo != null) {
                mPlaybackplayerFragmentBinding.content.hideVideo.setVisibility(View.VISIBLE);
                mPlaybackplayerFragmentBinding.content.showVideo.setVisibility(View.GONE);
            }
        } else {
            if (mPlaybackplayerFragmentBinding.content != null &&
                    mPlaybackplayerFragmentBinding.content.hideVideo != null &&
                    mPlaybackplayerFragmentBinding.content.showVideo != null) {
                mPlaybackplayerFragmentBinding.content.hideVideo.setBackgroundResource(R.drawable.action_unactived_stream_btn);
                mPlaybackplayerFragmentBinding.content.hideVideo.setVisibility(View.VISIBLE);
                mPlaybackplayerFragmentBinding.content.showVideo.setBackgroundResource(R.drawable.action_actived_stream_btn);
                boolean processPodcast = isPodcast();
                boolean processStreamRadio = isStreamRadio();
                if (!processPodcast && !processStreamRadio) {
                    mPlaybackplayerFragmentBinding.content.showVideo.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Allow the view to show UI disable video state
     */
    private void showVideoDisabledIcon() {
        // Inverse of the enabled state: landscape hides the hide button and shows the show button
        // for tracks other than podcasts and radio, while portrait swaps the two backgrounds the
        // other way round.
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mPlaybackplayerFragmentBinding.content != null &&
                    mPlaybackplayerFragmentBinding.content.hideVideo != null &&
                    mPlaybackplayerFragmentBinding.content.showVideo != null) {
                boolean processPodcast = isPodcast();
                boolean processsRadio = isStreamRadio();
                if (!processPodcast && !processsRadio) {
                    mPlaybackplayerFragmentBinding.content.showVideo.setVisibility(View.VISIBLE);
                }
                mPlaybackplayerFragmentBinding.content.hideVideo.setVisibility(View.GONE);
            }
        } else {
            if (mPlaybackplayerFragmentBinding.content != null &&
                    mPlaybackplayerFragmentBinding.content.hideVideo != null &&
                    mPlaybackplayerFragmentBinding.content.showVideo != null) {
                mPlaybackplayerFragmentBinding.content.hideVideo.setBackgroundResource(R.drawable.action_actived_stream_btn);
                mPlaybackplayerFragmentBinding.content.hideVideo.setVisibility(View.VISIBLE);
                mPlaybackplayerFragmentBinding.content.showVideo.setBackgroundResource(R.drawable.action_unactived_stream_btn);
                boolean processPodcast = isPodcast();
                boolean processStreamRadio = isStreamRadio();
                if (!processPodcast && !processStreamRadio) {
                    mPlaybackplayerFragmentBinding.content.showVideo.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Hides the show video option in portrait; in landscape toggles it by stream type
     */
    public void hideOptionVideo() {
        // Portrait always hides the show button and resets its background to inactive; landscape
        // shows whichever button switches to the other mode, with show limited to tracks that are
        // neither podcast nor radio.
        if (mPlaybackplayerFragmentBinding != null) {
            if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                mPlaybackplayerFragmentBinding.content.showVideo.setBackgroundResource(R.drawable.action_unactived_stream_btn);
                mPlaybackplayerFragmentBinding.content.showVideo.setVisibility(View.GONE);
            } else {
                if (PlaybackPlayer.STREAM_TYPE == PlaybackPlayer.STREAM_TYPE_MUSIC) {
                    boolean processPodcast = isPodcast();
                    boolean processStreamRadio = isStreamRadio();
                    if (!processPodcast && !processStreamRadio) {
                        mPlaybackplayerFragmentBinding.content.showVideo.setVisibility(View.VISIBLE);
                    }
                    mPlaybackplayerFragmentBinding.content.hideVideo.setVisibility(View.GONE);
                } else {
                    mPlaybackplayerFragmentBinding.content.hideVideo.setVisibility(View.VISIBLE);
                    mPlaybackplayerFragmentBinding.content.showVideo.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Shows the video options according to orientation and stream type
     */
    public void showOptionVideo() {
        // Portrait redraws the icons for the current STREAM_TYPE and then shows the show button
        // for non-podcast, non-radio tracks; landscape follows the same rule as hideOptionVideo.
        if (mPlaybackplayerFragmentBinding != null) {
            if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                if (PlaybackPlayer.STREAM_TYPE == PlaybackPlayer.STREAM_TYPE_MUSIC) {
                    showVideoDisabledIcon();
                } else {
                    showVideoEnabledIcon();
                }
                boolean processPodcast = isPodcast();
                boolean processStreamRadio = isStreamRadio();
                if (!processPodcast && !processStreamRadio) {
                    mPlaybackplayerFragmentBinding.content.showVideo.setVisibility(View.VISIBLE);
                }
            } else {
                if (PlaybackPlayer.STREAM_TYPE == PlaybackPlayer.STREAM_TYPE_MUSIC) {
                    boolean processPodcast = isPodcast();
                    boolean processStreamRadio = isStreamRadio();
                    if (!processPodcast && !processStreamRadio) {
                        mPlaybackplayerFragmentBinding.content.showVideo.setVisibility(View.VISIBLE);
                    }
                    mPlaybackplayerFragmentBinding.content.hideVideo.setVisibility(View.GONE);
                } else {
                    mPlaybackplayerFragmentBinding.content.hideVideo.setVisibility(View.VISIBLE);
                    mPlaybackplayerFragmentBinding.content.showVideo.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Add queue to listener<br/>
     */
    private void bindingShowQueue() {
        // Bound only in portrait; a layout built in landscape leaves the queue button without a
        // handler until a portrait rebuild.
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT &&
                mPlaybackplayerFragmentBinding.content != null &&
                mPlaybackplayerFragmentBinding.content.showQueue != null) {
            mPlaybackplayerFragmentBinding.content.showQueue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QueueHelper.showQueue(baseContext, mListener);
                }
            });
        }
    }

    /**
     * Show Lyrics<br/>
     */
    private void bindingLyrics() {
        // Same portrait-only rule as the queue button.
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            mPlaybackplayerFragmentBinding.content.lyrics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LyricsHelper.showLyrics(baseContext, mListener);
                }
            });
        }
    }

    /**
     * Both notifications cast the host activity to MainActivity, which relays them to other
     * fragments.
     */
    private void sendNotifyTrackLiked() {
        // send to fragments
        ((MainActivity) getActivity()).sendNotifyTrackLiked();
    }

    private void sendNotifyTrackUnliked() {
        // send to fragments
        ((MainActivity) getActivity()).sendNotifyTrackUnliked();
    }

    public void sendNotificationLiked() {
        // new Handler() binds to the calling thread's looper, so these must be called from a
        // thread that has one, such as the main thread; the icon swap then runs after the current
        // message.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPlaybackplayerFragmentBinding.content.actionLiked.setVisibility(View.VISIBLE);
                mPlaybackplayerFragmentBinding.content.actionLike.setVisibility(View.GONE);
            }
        }, 0);


    }

    public void sendNotificationunLiked() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPlaybackplayerFragmentBinding.content.actionLiked.setVisibility(View.GONE);
                mPlaybackplayerFragmentBinding.content.actionLike.setVisibility(View.VISIBLE);
            }
        }, 0);
    }

    private boolean isLatelyPlalist(String sourceNameCode) {
        try {
            // Compares with the translated lately_heard name, so the check follows the current
            // language. Any exception, such as a null name, yields false.
            String latelyHeardName = AppUtils.getTranslation(SingleContext.context, "lately_heard", MainActivity.getAppPackageName());
            if (sourceNameCode.equals(latelyHeardName)) {
                return true;
            }
        } catch (Exception ex) {

        }
        return false;
    }

    private String getCodecQuality() {
        // AUDIO_QUALITY 0 maps to the hight string, 1 to medium and 2 to low, all upper-cased; any
        // other value keeps the hight default.
        String codecQuality = SingleContext.context.getResources().getString(R.string.hight).toUpperCase();
        if (AppConfig.AUDIO_QUALITY == 2) {
            codecQuality = SingleContext.context.getResources().getString(R.string.low).toUpperCase();
        } else if (AppConfig.AUDIO_QUALITY == 1) {
            codecQuality = SingleContext.context.getResources().getString(R.string.medium).toUpperCase();
        } else if (AppConfig.AUDIO_QUALITY == 0) {
            codecQuality = SingleContext.context.getResources().getString(R.string.hight).toUpperCase();
        }
        return codecQuality;
    }

    /**
     * Allow to select codec quality requested<br/>
     */
    private void bindingCodedSelector() {
        mPlaybackplayerFragmentBinding.content.formatInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is built on the main activity from SingleContext rather than on this
                // fragment's context.
                final Dialog bottomSheetDialog = new BottomSheetDialog(SingleContext.getMainActivity());
                final View view = SingleContext.getMainActivity().getLayoutInflater().inflate(
                        R.layout.quality_selector, null);
                bottomSheetDialog.setContentView(view);
                bottomSheetDialog.setCancelable(true);

                // set height
                int screenHeight = new Long(Resources.getSystem().getDisplayMetrics().heightPixels).intValue();
                // The parent set by setContentView carries the BottomSheetBehavior; giving it a
                // peek height of the full screen height opens the sheet at full height, and the
                // popup container gets the same height.
                View parent = (View) view.getParent();
                BottomSheetBehavior.from(parent).setPeekHeight(screenHeight);

                // change container by adding screen height
                final LinearLayout modeContainer = (LinearLayout) view.findViewById(R.id.popup);
                FrameLayout.LayoutParams modeContainerParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        screenHeight
                );
                modeContainer.setLayoutParams(modeContainerParams);

                // go backs event
                View btnDismiss = modeContainer.findViewById(R.id.back_btn);
                btnDismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomSheetDialog.cancel();
                    }
                });
                // quality list
                ArrayList<String> items = new ArrayList<>();
                // Labels are added as high, medium and low, the same order as the AUDIO_QUALITY
                // values 0, 1 and 2 read by getCodecQuality.
                items.add(PlaybackPlayerFragment.this.getResources().getString(R.string.hight));
                items.add(PlaybackPlayerFragment.this.getResources().getString(R.string.medium));
                items.add(PlaybackPlayerFragment.this.getResources().getString(R.string.low));
                final QualityAdapter qualityAdapter = new QualityAdapter(items, AppConfig.AUDIO_QUALITY, SingleContext.context,
                        new OnListFragmentInteractionListener() {
                            public void onListFragmentInteraction(Object item, int codeAction, Map extraInfo) {
                                // The action code from QualityAdapter is stored as the new quality
                                // and the format line is refreshed; the sheet stays open until
                                // cancelled.
                                AppConfig.AUDIO_QUALITY = codeAction;
                                setCodecFormat();
                            }
                        });
                final ListView listView = (ListView) modeContainer.findViewById(R.id.quality_list);
                listView.setAdapter(qualityAdapter);
                bottomSheetDialog.show();
            }
        });
    }

    /**
     * Catch click to avoid click to others layers and manage the fragment only<br/>
     */
    private void catchLayerClicks() {
        // Only logs; the effect comes from the container becoming clickable once it has a
        // listener.
        mPlaybackplayerFragmentBinding.containerNowPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.dLog(TAG, "capture");
            }
        });
    }

    public String getmArtist() {
        return mArtist;
    }

    public void setmArtist(String mArtist) {
        this.mArtist = mArtist;
    }

    public void setBackground() {
        // Skipped when the queue or current track is missing or isOnline returns false. The lookup
        // runs on an io scheduler thread, the composite is disposed once the callable emits, and
        // errors are only logged; the false it returns carries no meaning.
        final CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(Observable.fromCallable(() -> {
            try {
                if (PlaybackQueue.getPlayerbackQueue() != null && PlaybackQueue.getTrackCurrent() != null) {
                    if (isOnline()) {
                        // get image
                        setBackground(PlaybackQueue.getTrackCurrent());
                    }
                }
            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage(), ex);
            }
            return false;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((p) -> disposable.dispose(), new Consumer<Throwable>() {
            @Override
            public void accept(Throwable pThrowable) throws Exception {
                Log.e(TAG, pThrowable.getMessage(), pThrowable);
            }
        }));
    }

    public void setBackground(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                // Palette generation is asynchronous, so the gradient is built in its callback. A
                // vibrant swatch is preferred, then a muted one; with neither, the background, app
                // bar and mini player stay unchanged.
                Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                    public void onGenerated(Palette palette) {
                        Palette.Swatch vibrantSwatch = palette.getVibrantSwatch();

                        if (vibrantSwatch == null) {
                            vibrantSwatch = palette.getMutedSwatch();
                        }
                        if (vibrantSwatch != null) {
                            // The swatch color is darkened with factor 0.84 and stored in
                            // backgroundColor for setAppBar and setMiniPlayerBackground.
                            final int startColor = ImageUtils.darkerColor(vibrantSwatch.getRgb(), 0.84f);
                            backgroundColor = startColor;
                            ShapeDrawable.ShaderFactory sf = new ShapeDrawable.ShaderFactory() {
                                @Override
                                public Shader resize(int width, int height) {
                                    // Vertical gradient down the middle: the start color holds
                                    // from the top to 27 percent of the height, then fades to
                                    // opaque black at the bottom. For a 1000 px tall view it is
                                    // solid to 270 px and black at 1000 px; the factory recomputes
                                    // it on every resize.
                                    return new LinearGradient(width / 2, 0, width / 2, height,
                                            new int[]{startColor, startColor, 0xFF000000},
                                            new float[]{0, .27f, 1},
                                            Shader.TileMode.CLAMP);
                                }
                            };
                            PaintDrawable p = new PaintDrawable();
                            p.setShape(new RectShape());
                            p.setShaderFactory(sf);
                            // setBackground exists from API level 16; older levels use
                            // setBackgroundDrawable.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                mPlaybackplayerFragmentBinding.containerNowPlayer.setBackground(p);
                            } else {
                                mPlaybackplayerFragmentBinding.containerNowPlayer.setBackgroundDrawable(p);
                            }
                            setAppBar();
                            setMiniPlayerBackground();
                        }
                    }
                });
            } catch (Exception ex) {
                Log.d(TAG, "fail to inizialize dinamic background", ex);
            }
        }
    }

    public void setBackground(Track track) {
        if (mPlaybackplayerFragmentBinding != null &&
                mPlaybackplayerFragmentBinding.content != null &&
                mPlaybackplayerFragmentBinding.content.viewPager != null) {
            // Prefers the bitmap already shown on the pager's current page; only a BitmapDrawable
            // can be used, so other drawables produce no background. Without a drawable it loads a
            // low-resolution bitmap for the normalized artist name.
            int currentIndex = mPlaybackplayerFragmentBinding.content.viewPager.getCurrentItem();
            if (mPlaybackplayerFragmentBinding.content.viewPager.getAdapter() != null) {
                try {
                    ImageAdapter imageAdapter = ((ImageAdapter) mPlaybackplayerFragmentBinding.content.viewPager.getAdapter());
                    ImageView imageView = imageAdapter.getImageView(currentIndex);
                    if (imageView != null && imageView.getDrawable() != null) {
                        Drawable drawable = imageView.getDrawable();
                        if (drawable instanceof BitmapDrawable) {
                            setBackground(((BitmapDrawable) drawable).getBitmap());
                        }
                    } else {
                        if (track != null) {
                            Bitmap bitmap = ImageUtils.getBitmap(AlertUtils.normalizeArtist(track.getArtist()), ImageUtils.RESOLUTION_LOW);
                            setBackground(bitmap);
                        }
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "fail to set background int player ", ex);
                }
            }
        }
    }

    public void setAppBar() {
        MainActivity mainActivity = SingleContext.getMainActivity();
        if (ObjectUtils.isNotEmpty(mainActivity)) {
            // Applies only while the main activity shows the player component and a color has been
            // computed.
            if (mainActivity.isShowPlayerComponent()) {
                if (backgroundColor != 0) {
                    mainActivity.setAppBarColor(backgroundColor);
                }
            }
        }
    }

    public void setMiniPlayerBackground() {
        MainActivity mainActivity = SingleContext.getMainActivity();
        if (ObjectUtils.isNotEmpty(mainActivity)) {
            // The minimized player gets the same color, including 0 when none has been computed.
            if (mainActivity.findMinimizedPlaybackPlayerFragment() != null) {
                mainActivity.findMinimizedPlaybackPlayerFragment().setBackgroundColor(backgroundColor);
            }
        }
    }

    /**
     * Set current item to ViewPager<br/>
     */
    private void setViewPagerCurrentItem() {
        // Always refreshes the adapter before moving, unlike the overload below, which refreshes
        // only when the counts differ.
        if (PlaybackQueue.getTrackCurrent() != null) {
            mPlaybackplayerFragmentBinding.content.viewPager.getAdapter().notifyDataSetChanged();
            setViewPagerCurrentItem(PlaybackQueue.getCurrent());
        }
    }

    /**
     * Set current item to ViewPager<br/>
     *
     * @param pCurrent
     */
    public void setViewPagerCurrentItem(int pCurrent) {
        // Indexes at or past the queue size are ignored. When queue and adapter counts differ the
        // adapter is notified first, so the pager knows about new pages; a queue of 12 with an
        // adapter count of 10 is refreshed before moving to index 11.
        if (PlaybackQueue.getPlayerbackQueue() != null && pCurrent < PlaybackQueue.getPlayerbackQueue().size()) {
            try {
                if (PlaybackQueue.getPlayerbackQueue().size() != mPlaybackplayerFragmentBinding.content.viewPager.getAdapter().getCount()) {
                    mPlaybackplayerFragmentBinding.content.viewPager.getAdapter().notifyDataSetChanged();
                }
            } catch (Exception ex) {
                Log.d(TAG, "fail to setCurrentItem in viewPager<ImageView>", ex);
            }
            try {
                mPlaybackplayerFragmentBinding.content.viewPager.setCurrentItem(pCurrent);
            } catch (Exception ex) {
                Log.d(TAG, "fail to setCurrentItem in viewPager<ImageView>", ex);
            }
        }
    }

    /**
     * Evaluate current Track as podcast
     *
     * @return true, posible podcast stream
     */
    private boolean isPodcast() {
        // False when there is no current track; the podcast flag is read only after that check.
        return ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent()) &&
                ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent().isPodcastSource()) &&
                PlaybackQueue.getTrackCurrent().isPodcastSource();
    }

    /**
     * Evaluate current Track as StreamRadio
     *
     * @return true, posible radio stream
     */
    private boolean isStreamRadio() {
        // Same shape as isPodcast, using the radio flag.
        return ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent()) &&
                ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent().isRadioStream()) &&
                PlaybackQueue.getTrackCurrent().isRadioStream();
    }

    /**
     * Binding timer<br/>
     */
    private void bindingTimer() {
        // Both timer icons open the same selector, whichever of them is showing.
        mPlaybackplayerFragmentBinding.content.icTimerOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processTimer();
            }
        });
        mPlaybackplayerFragmentBinding.content.icTimerOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processTimer();
            }
        });
    }

    /**
     * Shows the timer selector on the main thread
     */
    private void processTimer() {
        // Posting with delay 0 lets the click finish before the sheet is built on the main looper.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                displayTimerSelector();
            }
        }, 0);
    }

    private void displayTimerSelector() {
        // Builds a full-height bottom sheet listing nine timer choices, shows a live countdown of
        // the remaining time, and restarts the sleep timer when a choice is made.
        final Dialog bottomSheetDialog = new BottomSheetDialog(SingleContext.getMainActivity());
        final View view = SingleContext.getMainActivity().getLayoutInflater().inflate(
                R.layout.timer_selector, null);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(true);

        // set height
        int screenHeight = new Long(Resources.getSystem().getDisplayMetrics().heightPixels).intValue();
        View parent = (View) view.getParent();
        BottomSheetBehavior.from(parent).setPeekHeight(screenHeight);

        // change container by adding screen height
        final LinearLayout popup = (LinearLayout) view.findViewById(R.id.popup);
        FrameLayout.LayoutParams modeContainerParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                screenHeight
        );
        popup.setLayoutParams(modeContainerParams);

        // go back event
        View btnDismiss = popup.findViewById(R.id.back_btn);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.cancel();
            }
        });
        // get selected option
        final int finalTimerOption = PlayerService.getPlayerService() != null ? PlayerService.getPlayerService().getTimerOption() : -1;

        // render timer
        CountDownTimer countDownTimer = new CountDownTimer(PlayerService.getPlayerService().timerRest(), 1000) {
            // The option is read once when the sheet opens, -1 without a service. The countdown
            // starts from the service's remaining time and ticks every 1000 ms, each tick
            // re-reading timerRest for the text; when it finishes the text is hidden, and
            // dismissing the sheet cancels it.
            public void onTick(long millisUntilFinished) {
                if (PlayerService.getPlayerService() != null && PlayerService.getPlayerService().timerRest() > 0
                        && finalTimerOption != -1 && finalTimerOption != 9) {
                    TextView textView = (TextView) popup.findViewById(R.id.timer_rest);
                    textView.setText(PlaybackUtils.formatTime(PlayerService.getPlayerService().timerRest()));
                }
            }

            public void onFinish() {
                TextView textView = (TextView) popup.findViewById(R.id.timer_rest);
                textView.setVisibility(View.GONE);
            }
        }.start();
        bottomSheetDialog.setOnDismissListener(dialog -> countDownTimer.cancel());

        // timer list
        ArrayList<String> items = new ArrayList<>();
        // List positions 0 to 8 line up with the cases of the switch below: 5, 10, 20, 30 and 45
        // minutes, 1, 2 and 3 hours, then turn off.
        items.add("5 " + getResources().getString(R.string.minutes));
        items.add("10 " + getResources().getString(R.string.minutes));
        items.add("20 " + getResources().getString(R.string.minutes));
        items.add("30 " + getResources().getString(R.string.minutes));
        items.add("45 " + getResources().getString(R.string.minutes));
        items.add("1 " + getResources().getString(R.string.hour));
        items.add("2 " + getResources().getString(R.string.hours));
        items.add("3 " + getResources().getString(R.string.hours));
        items.add(getResources().getString(R.string.turn_off_timer));
        final TimerAdapter timerAdapter = new TimerAdapter(items, finalTimerOption, SingleContext.context,
                new OnListFragmentInteractionListener() {
                    public void onListFragmentInteraction(Object item, int codeAction, Map extraInfo) {
                        long miliseconds = 0;
                        // Durations are in milliseconds: case 0 gives 5 x 60 x 1000 = 300000 and
                        // case 7 gives 3 x 60 x 60 x 1000 = 10800000. Case 8 cancels the timer and
                        // leaves 0.
                        switch (codeAction) {
                            case 0:
                                miliseconds = 5 * 60 * 1000;
                                break;
                            case 1:
                                miliseconds = 10 * 60 * 1000;
                                break;
                            case 2:
                                miliseconds = 20 * 60 * 1000;
                                break;
                            case 3:
                                miliseconds = 30 * 60 * 1000;
                                break;
                            case 4:
                                miliseconds = 45 * 60 * 1000;
                                break;
                            case 5:
                                miliseconds = 60 * 60 * 1000;
                                break;
                            case 6:
                                miliseconds = 2 * 60 * 60 * 1000;
                                break;
                            case 7:
                                miliseconds = 3 * 60 * 60 * 1000;
                                break;
                            case 8:
                                PlayerService.getPlayerService().cancelSleepTimer();
                                break;
                        }
                        // configuration
                        if (PlayerService.getPlayerService() != null &&
                                PlayerService.getPlayerService().getMediaPlayerSessionCallback() != null) {
                            // turn off timer
                            PlayerService.getPlayerService().cancelSleepTimer();
                            // The timer is always cancelled and restarted with end time now plus
                            // the chosen span. For case 8 this stores option 8 with a span of 0,
                            // which showTimer draws as off.
                            long endTime = System.currentTimeMillis() + miliseconds;
                            PlayerService.getPlayerService().startSleepTimer(endTime, codeAction);
                            // render timer
                            showTimer();
                            bottomSheetDialog.dismiss();
                        }
                    }
                });
        final ListView timerList = (ListView) popup.findViewById(R.id.timer_list);
        timerList.setAdapter(timerAdapter);
        bottomSheetDialog.show();
    }

    public void showTimer() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 1000 ms later on the main looper. Options -1 and 8 draw the off icon; any
                // other option draws the on icon.
                int timerOption = PlayerService.getPlayerService() != null ? PlayerService.getPlayerService().getTimerOption() : -1;
                if (timerOption != -1 && timerOption != 8) {
                    mPlaybackplayerFragmentBinding.content.icTimerOn.setVisibility(View.VISIBLE);
                    mPlaybackplayerFragmentBinding.content.icTimerOff.setVisibility(View.GONE);
                } else {
                    mPlaybackplayerFragmentBinding.content.icTimerOn.setVisibility(View.GONE);
                    mPlaybackplayerFragmentBinding.content.icTimerOff.setVisibility(View.VISIBLE);
                }
            }
        }, 1000);
    }

    public void setAlpha(float alpha) {
        // Any exception, such as a call before the layout exists, is swallowed and leaves the
        // alpha unchanged.
        try {
            mPlaybackplayerFragmentBinding.containerNowPlayer.setAlpha(alpha);
        } catch (Exception e) {
            //nothing to do
        }
    }


}
