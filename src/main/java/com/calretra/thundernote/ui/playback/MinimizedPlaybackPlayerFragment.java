/*
 * Shows a compact player card whose buttons drive the running player service and whose text, cover
 * and button state come from the static PlaybackQueue, ControlUI and MediaPlayer state.
 * onCreateView inflates the binding, attaches the play, pause and skip-next listeners, draws the
 * buttons, draws the track info, and then makes the card visible, in that order. Most drawing is
 * posted to the main looper with zero delay, so the view changes land after the current message,
 * which can be after onCreateView has returned. The static baseFragment field records the instance
 * that most recently built its view.
 */
package com.calretra.thundernote.ui.playback;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.databinding.MinimizedPlaybackplayerFragmentBinding;
import com.calretra.thundernote.player.ControlUI;
import com.calretra.thundernote.player.MediaPlayer;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.player.PlaybackStatus;
import com.calretra.thundernote.player.PlayerService;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.image.OnImageLoadedListener;
import com.calretra.thundernote.viewmodel.playbackplayer.PlaybackPlayerViewModel;
import com.calretra.thundernote.youtube.Track;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

public class MinimizedPlaybackPlayerFragment extends BaseFragment {

    /**
     * Self reference, set in onCreate.
     */
    MinimizedPlaybackPlayerFragment fragment;
    /**
     * Shared by all instances and overwritten by each onCreateView, so it holds whichever instance
     * built its view last.
     */
    private static BaseFragment baseFragment;
    private static final String TAG = MinimizedPlaybackPlayerFragment.class.getName();

    /**
     * Scoped to this fragment in onCreateView; the posted runnables check it for null before
     * pushing names or loading images.
     */
    PlaybackPlayerViewModel mPlaybackPlayerViewModel;
    /**
     * Created in onCreateView and set to null by clear(); the methods that check it for null do
     * nothing, or return false or null, once clear() has run.
     */
    MinimizedPlaybackplayerFragmentBinding mMinimizedPlaybackPlayerFragmentBinding;

    /**
     * Set true when the spinner is drawn and back to false only by drawPause; while true, drawPlay
     * leaves the spinner in place, so after a loading state only a pause state changes the buttons
     * again.
     */
    private boolean isLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the returned root is attached by the fragment machinery,
        // not by this call.
        mMinimizedPlaybackPlayerFragmentBinding =
                DataBindingUtil.inflate(inflater, R.layout.minimized_playbackplayer_fragment, container, false);

        mPlaybackPlayerViewModel = ViewModelProviders.of(this).get(PlaybackPlayerViewModel.class);

        baseFragment = this;

        // Listeners go on first; the two render calls mostly post their work, so the visible
        // changes follow on the main loop.
        bindingControls();
        renderControls();
        renderInfo();

        // Runs synchronously, unlike most of the drawing, so the card shows before the posted
        // updates run.
        showMiniplayer();

        return mMinimizedPlaybackPlayerFragmentBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the shared reference only if it still points here, so a newer instance that
        // already replaced it keeps its entry.
        if (baseFragment == this) {
            baseFragment = null;
        }
    }

    /**
     * Reads the current track once; if there is none, nothing is posted and the previous text and
     * cover stay.
     */
    public void renderInfo(){
        final Track track = PlaybackQueue.getTrackCurrent();
        if (track != null) {
            // A zero delay on the main looper defers the work to after the current message and
            // keeps every view change on the UI thread, whatever thread calls this.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mPlaybackPlayerViewModel != null && track != null) {
                        mPlaybackPlayerViewModel.setTrackName(track.getName());
                        mPlaybackPlayerViewModel.setArtistName(track.getArtist());

                        // A non-empty URL is loaded directly; otherwise the cover is looked up
                        // from the track's artist and name.
                        if (StringUtils.isNotEmpty(track.getUrl())) {
                            loadImage(track.getUrl());
                        } else {
                            loadImage(track);
                        }

                        mMinimizedPlaybackPlayerFragmentBinding.authorName.setText(track.getArtist());
                        // setSelected(true) is what lets a TextView with marquee ellipsizing
                        // scroll long text.
                        mMinimizedPlaybackPlayerFragmentBinding.authorName.setSelected(true);
                        mMinimizedPlaybackPlayerFragmentBinding.trackName.setText(track.getName());
                        mMinimizedPlaybackPlayerFragmentBinding.trackName.setSelected(true);
                    }
                }
            }, 0);
        }
    }
    
    /**
     * Attaches the play, pause and skip-next click listeners.
     */
    private void bindingControls() {
        playBtnBinding();
        pauseBtnBinding();
        skipNextBtBinding();
    }

    public void renderControls() {

        // Loading takes precedence over play, and play over pause; if none of the three holds, the
        // buttons keep their current state.
        if (ControlUI.isRenderLoading()) {
            drawLoading();
        } else if (ControlUI.isRenderPlay()) {
            drawPlay();
        } else if (ControlUI.isRenderPause()) {
            drawPause();
        }

        // Runs in every case, even when no button state was chosen.
        drawNextPrevious();
    }

    private void playBtnBinding() {
        if (mMinimizedPlaybackPlayerFragmentBinding != null && mMinimizedPlaybackPlayerFragmentBinding.pausePlayer != null) {
            mMinimizedPlaybackPlayerFragmentBinding.playPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ObjectUtils.isNotEmpty acts as a null check on these plain objects; only the
                    // play click first asks the main activity to verify the service is running,
                    // and if there is no main activity the click does nothing.
                    if (ObjectUtils.isNotEmpty(SingleContext.getMainActivity())) {
                        SingleContext.getMainActivity().verifyServiceRunning();
                        if (ObjectUtils.isNotEmpty(PlayerService.getPlayerService()) && ObjectUtils.isNotEmpty(PlayerService.getPlayerService().getMediaPlayerSessionCallback())) {
                            PlayerService.getPlayerService().getMediaPlayerSessionCallback().onPlay();
                        }
                    }
                }
            });
        }
    }

    private void pauseBtnBinding() {
        if (mMinimizedPlaybackPlayerFragmentBinding != null && mMinimizedPlaybackPlayerFragmentBinding.pausePlayer != null) {
            mMinimizedPlaybackPlayerFragmentBinding.pausePlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a running service or its session callback the click is ignored.
                    if (ObjectUtils.isNotEmpty(PlayerService.getPlayerService()) && ObjectUtils.isNotEmpty(PlayerService.getPlayerService().getMediaPlayerSessionCallback())) {
                        PlayerService.getPlayerService().getMediaPlayerSessionCallback().onPause();
                    }
                }
            });
        }
    }

    private void skipNextBtBinding() {
        if (mMinimizedPlaybackPlayerFragmentBinding != null && mMinimizedPlaybackPlayerFragmentBinding.skipNextPlayer != null) {
            mMinimizedPlaybackPlayerFragmentBinding.skipNextPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same guard as pause; the skip request goes through the session callback.
                    if (ObjectUtils.isNotEmpty(PlayerService.getPlayerService()) && ObjectUtils.isNotEmpty(PlayerService.getPlayerService().getMediaPlayerSessionCallback())) {
                        PlayerService.getPlayerService().getMediaPlayerSessionCallback().onSkipToNext();
                    }
                }
            });
        }
    }

    /**
     * Shows the pause button while playback runs, hides play and the spinner, and ends the loading
     * state so later drawPlay calls take effect again.
     */
    private void drawPause() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mMinimizedPlaybackPlayerFragmentBinding != null && mMinimizedPlaybackPlayerFragmentBinding.playPlayer != null) {
                    mMinimizedPlaybackPlayerFragmentBinding.playPlayer.setVisibility(View.GONE);
                    mMinimizedPlaybackPlayerFragmentBinding.pausePlayer.setVisibility(View.VISIBLE);
                    mMinimizedPlaybackPlayerFragmentBinding.loading.setVisibility(View.GONE);
                    isLoading = false;
                }
            }
        }, 0);
    }

    private void drawPlay() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skipped while isLoading is true, so a play state cannot hide the spinner.
                if (mMinimizedPlaybackPlayerFragmentBinding != null && mMinimizedPlaybackPlayerFragmentBinding.playPlayer != null && !isLoading) {
                    mMinimizedPlaybackPlayerFragmentBinding.playPlayer.setVisibility(View.VISIBLE);
                    mMinimizedPlaybackPlayerFragmentBinding.pausePlayer.setVisibility(View.GONE);
                    mMinimizedPlaybackPlayerFragmentBinding.loading.setVisibility(View.GONE);
                }
            }
        }, 0);
    }

    /**
     * Hides both buttons, shows the spinner and sets isLoading.
     */
    private void drawLoading() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mMinimizedPlaybackPlayerFragmentBinding.playPlayer.setVisibility(View.GONE);
                mMinimizedPlaybackPlayerFragmentBinding.pausePlayer.setVisibility(View.GONE);
                mMinimizedPlaybackPlayerFragmentBinding.loading.setVisibility(View.VISIBLE);
                isLoading = true;
            }
        }, 0);

    }

    /**
     * Does the same as renderInfo for the given track, or for the queue's current track when null,
     * and then also syncs the buttons from MediaPlayer's status.
     */
    private void initPlaybackPlayer(Track trackInfo) {

        if (trackInfo == null) {
            trackInfo = PlaybackQueue.getTrackCurrent();
        }

        if (trackInfo != null) {
            final Track finalTrackInfo = trackInfo;

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mPlaybackPlayerViewModel != null && finalTrackInfo != null) {

                        mPlaybackPlayerViewModel.setTrackName(finalTrackInfo.getName());
                        mPlaybackPlayerViewModel.setArtistName(finalTrackInfo.getArtist());

                        if (StringUtils.isNotEmpty(finalTrackInfo.getUrl())) {
                            loadImage(finalTrackInfo.getUrl());
                        } else {
                            loadImage(finalTrackInfo);
                        }

                        mMinimizedPlaybackPlayerFragmentBinding.authorName.setText(finalTrackInfo.getArtist());
                        mMinimizedPlaybackPlayerFragmentBinding.authorName.setSelected(true);
                        mMinimizedPlaybackPlayerFragmentBinding.trackName.setText(finalTrackInfo.getName());
                        mMinimizedPlaybackPlayerFragmentBinding.trackName.setSelected(true);

                        // PLAYING_STATUS draws pause and PAUSE_STATUS draws play; any other status
                        // leaves the buttons as they are.
                        if (MediaPlayer.getMediaPlayerStatus() == PlaybackStatus.PLAYING_STATUS) {
                            drawPause();
                        } else if (MediaPlayer.getMediaPlayerStatus() == PlaybackStatus.PAUSE_STATUS) {
                            drawPlay();
                        }

                    }
                }
            }, 0);
        }

    }


    /**
     * A null track falls back to the queue's current one; artist and name pass through
     * AlertUtils.normalizeArtist before the low-resolution lookup, and the listener loads whatever
     * URL the lookup reports into the cover view.
     */
    private void loadImage(Track track) {
        if (track == null) {
            track = PlaybackQueue.getTrackCurrent();
        }

        if (track != null) {
            ImageUtils.setTrackImage(
                    AlertUtils.normalizeArtist(track.getArtist()),
                    AlertUtils.normalizeArtist(track.getName()),
                    track.getUrl(),
                    mMinimizedPlaybackPlayerFragmentBinding.coverView, ImageUtils.RESOLUTION_LOW, SingleContext.context,
                    new OnImageLoadedListener() {
                        @Override
                        public void onLoadedImageView(String url, ImageView imageView) {
                            ImageUtils.setImage(url,
                                    imageView, ImageUtils.RESOLUTION_LOW, SingleContext.context);
                        }
                    });
        }
    }

    /**
     * Posted like the other drawing, and gated on the view model rather than the binding.
     */
    private void loadImage(final String url) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPlaybackPlayerViewModel != null) {
                    ImageUtils.setImage(url, mMinimizedPlaybackPlayerFragmentBinding.coverView, ImageUtils.RESOLUTION_LOW, SingleContext.context);
                }
            }
        }, 0);
    }

    public void showMiniplayer() {
        mMinimizedPlaybackPlayerFragmentBinding.playerMin.setVisibility(View.VISIBLE);
    }

    /**
     * True only while the binding and its card exist, that is after onCreateView and before
     * clear().
     */
    public boolean isRendering() {
        if (mMinimizedPlaybackPlayerFragmentBinding != null && mMinimizedPlaybackPlayerFragmentBinding.playerMin != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Skip-next shows for ordinary tracks, hides for radio streams and podcast sources, and shows
     * when there is no current track; the change is made at once, not posted.
     */
    private void drawNextPrevious() {
        if (PlaybackQueue.getTrackCurrent() != null) {
            if (!PlaybackQueue.getTrackCurrent().isRadioStream() && !PlaybackQueue.getTrackCurrent().isPodcastSource()) {
                mMinimizedPlaybackPlayerFragmentBinding.skipNextPlayer.setVisibility(View.VISIBLE);
            } else {
                mMinimizedPlaybackPlayerFragmentBinding.skipNextPlayer.setVisibility(View.GONE);
            }
        } else {
            mMinimizedPlaybackPlayerFragmentBinding.skipNextPlayer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True exactly when the queue has a current track.
     */
    private boolean isVisibleComponent() {
        if (PlaybackQueue.getTrackCurrent() != null) {
            return true;
        } else {
            return false;
        }
    }



    /**
     * Drops the binding so that the null-checking methods stop touching the views.
     */
    public void clear() {
        if (mMinimizedPlaybackPlayerFragmentBinding != null) {
            mMinimizedPlaybackPlayerFragmentBinding = null;
        }
    }

    /**
     * Darkens the given color through manipulateColor with factor 0.9 before applying it to the
     * card.
     */
    public void setBackgroundColor(int color) {
        if (mMinimizedPlaybackPlayerFragmentBinding != null) {
            mMinimizedPlaybackPlayerFragmentBinding.playerMin.setCardBackgroundColor(manipulateColor(color, 0.9f));
        }
    }

    /**
     * Green and blue are scaled by factor, while red is always scaled by 0.3 and alpha is kept;
     * for example 0xFF808080 with factor 0.9 gives red round(38.4)=38 and green and blue
     * round(115.2)=115, so argb(255,38,115,115). The min calls cap factors above 1, so a green of
     * 200 at factor 1.5 gives 255 rather than 300.
     */
    public static int manipulateColor(int color, float factor) {
        int a = Color.alpha(color);
        int r = Math.round(Color.red(color) * 0.3f);
        int g = Math.round(Color.green(color) * factor);
        int b = Math.round(Color.blue(color) * factor);
        return Color.argb(a,
                Math.min(r, 255),
                Math.min(g, 255),
                Math.min(b, 255));
    }


    /**
     * Returns null once clear() has run; otherwise it returns the displayed title.
     */
    public String getTitleTxt() {
        if (mMinimizedPlaybackPlayerFragmentBinding != null && mMinimizedPlaybackPlayerFragmentBinding.trackName.getText() != null) {
            return mMinimizedPlaybackPlayerFragmentBinding.trackName.getText().toString();
        } else {
            return null;
        }
    }


    /**
     * Same as getTitleTxt, but for the displayed artist.
     */
    public String getArtistTxt() {
        if (mMinimizedPlaybackPlayerFragmentBinding != null && mMinimizedPlaybackPlayerFragmentBinding.authorName.getText() != null) {
            return mMinimizedPlaybackPlayerFragmentBinding.authorName.getText().toString();
        } else {
            return null;
        }
    }


    
}
