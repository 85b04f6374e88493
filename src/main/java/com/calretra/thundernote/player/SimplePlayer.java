/*
 * Wraps one static SimpleExoPlayer shared across the app. inicialize() creates the wrapper object
 * once; when an app context exists, it releases any previous player and builds a new one on the
 * main looper, using a cached load control and adaptive track selector. It also attaches a
 * metadata listener that rewrites the current radio track's artist and title from stream metadata.
 * Most instance methods post their work to the main looper and check for a player there, so they
 * can be called from any thread and do nothing when no player exists. The getters read the player
 * directly instead.
 */
package com.calretra.thundernote.player;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.calretra.thundernote.SingleContext;

public class SimplePlayer {

    private static final String TAG = SimplePlayer.class .getName();
    /**
     * Static, so every SimplePlayer reference drives the same player, and each inicialize()
     * replaces it.
     */
    private static SimpleExoPlayer mPlayer;

    private static DefaultLoadControl mLoadControl;

    private static DefaultBandwidthMeter mBandWidthMeter;

    private static TrackSelector mTrackSelector;

    private static SimplePlayer simplePlayer;

    public static void inicialize() {

        if(simplePlayer == null){
            simplePlayer = new SimplePlayer();
        }

        // Without a context, no player is built; the wrapper still exists, but its methods find
        // mPlayer null or left over from an earlier build.
        if(SingleContext.context != null) {
            // The previous player is released synchronously before the field is overwritten by the
            // new one.
            startReleaseAndDestroy();
            mPlayer = new SimpleExoPlayer.Builder(SingleContext.context)
            .setLoadControl(getLoadControl())
            .setTrackSelector(getTrackSelector())
                    .setLooper(Looper.getMainLooper()).build();
            // The notification and session threads read position and duration; ExoPlayer 2.14
            // throws on such reads unless told to only warn, as the earlier versions did.
            mPlayer.setThrowsWhenUsingWrongThread(false);

            mPlayer.addMetadataOutput(
                    new MetadataOutput() {

                        @Override
                        public void onMetadata(Metadata metadata) {

                            // Radio streams carry the current song in ICY or ID3 text metadata
                            if(PlaybackQueue.getTrackCurrent() != null && PlaybackQueue.getTrackCurrent().isRadioStream()) {
                                // Each entry is checked in turn, so one metadata event carrying
                                // both an IcyInfo title and a text frame updates the track twice.
                                if(metadata.length() > 0) {
                                    for(int i = 0;i < metadata.length(); i++){
                                        if(metadata.get(i) != null && metadata.get(i) instanceof IcyInfo){
                                            IcyInfo icy = (IcyInfo) metadata.get(i);
                                            if(icy.title != null){
                                                processIcyInfo(icy.title);
                                            }
                                        }else if(metadata.get(i) instanceof TextInformationFrame){
                                            TextInformationFrame frame = (TextInformationFrame) metadata.get(i);
                                            if(frame.value != null){
                                                processIcyInfo(frame.value);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    });

        }
    }

    /**
     * Splits on " - ": the first part becomes the artist, the second the title, and any further
     * parts are ignored. Example: "A - B - C" gives artist "A" and title "B"; a string without the
     * separator sets only the artist.
     */
    private static void processIcyInfo(String pIcyTitle) {
        String artist = null;
        String title = null;
        String[] parts = pIcyTitle.split(" - ");

        if(parts.length > 0){
            artist = parts[0];
            if(parts.length > 1) {
                title = parts[1];
            }
        }

        if(title != null){
            // The station name is appended, giving "B ( @Station)", and both URLs on the track are
            // cleared.
            PlaybackQueue.getTrackCurrent().setName(title + " ( @"+PlaybackQueue.getTrackCurrent().getRadioStationName() +")" );
           PlaybackQueue.getTrackCurrent().setUrl(null);
           PlaybackQueue.getTrackCurrent().setLargeUrl(null);
        }

        if(artist != null) {
            PlaybackQueue.getTrackCurrent().setArtist(artist);
        }

        // Refreshes the notification through the running MediaPlayerService's notification UI.
        MediaPlayerService.getMediaPlayerService().getNotificationManagerUI().notificationCoordinator();
    }

    public void setAudioAttributes(final AudioAttributes audioAttributes) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if(mPlayer != null) {
                // The second argument false means ExoPlayer is told not to manage audio focus for
                // this player.
                mPlayer.setAudioAttributes(audioAttributes, false);
            }
        });
    }

    public void addListener(final Player.EventListener listener){
        new Handler(Looper.getMainLooper()).post(() -> {
            if(mPlayer != null) {
                mPlayer.addListener(listener);
            }
        });
    }

    public void getPlaybackState(){
        new Handler(Looper.getMainLooper()).post(() -> {
            if(mPlayer != null) {
                mPlayer.getPlaybackState();
            }
        });
    }

    public void setProgress(final int position){
        new Handler(Looper.getMainLooper()).post(() -> {
            if(mPlayer != null) {
                // Seeks to the given position in milliseconds of the current item, once the posted
                // call runs.
                mPlayer.seekTo(position);
            }
        });
    }

    public int getDuration(){
        if(mPlayer != null) {
            // The player's long duration is narrowed to int; the result is 0 when no player
            // exists.
            return (int) mPlayer.getDuration();
        }else{
            return 0;
        }
    }

    public int getCurrentPosition(){
        if(mPlayer != null) {
            return (int) mPlayer.getCurrentPosition();
        }else{
            return 0;
        }
    }

    public boolean getPlayWhenReady(){
        if(mPlayer != null) {
            return mPlayer.getPlayWhenReady();
        }else{
            return false;
        }
    }

    public void prepare(final MediaSource mediaSource) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if(mPlayer != null) {
                mPlayer.prepare(mediaSource);
            }
        });
    }

    public void setPlayWhenReady(final boolean playWhenReady) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if(mPlayer != null) {
                mPlayer.setPlayWhenReady(playWhenReady);
            }
        });
    }

    public void stop() {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only a player that is currently playing is stopped; a paused one is left as it is.
            if (mPlayer != null && Looper.getMainLooper().isCurrentThread() && mPlayer.isPlaying()) {
                    mPlayer.stop();
            }
        });
    }

    public void release(){
        // Posted, so the release happens later on the main thread rather than before this method
        // returns.
        new Handler(Looper.getMainLooper()).post(() -> {
            if(mPlayer != null) {
                mPlayer.release();
            }
        });
    }

    /**
     * Queues stop() and then release() on the main looper, so the stop runs before the release.
     */
    public void destroy() {
        if(mPlayer != null) {
            releaseAndDestroy();
        }
    }

    public void removeListener(final Player.EventListener mListener) {

        if(mPlayer != null) {
            try {
                // The listener is removed later on the main thread, and only when both the player
                // and the listener are non-null at that point.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (mPlayer != null && mListener != null) {
                        mPlayer.removeListener(mListener);
                    }
                });
            } catch (Exception e) {
                Log.e(TAG, "removeListener ->", e);
            }
        }
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    public void setVolume(final float volume) {
        if(mPlayer != null) {
            // ExoPlayer takes volume as a gain from 0 (silent) to 1 (full).
            new Handler(Looper.getMainLooper()).post(() -> mPlayer.setVolume(volume));
        }
    }

    public void setVideoScalingMode(final int videoScalingMode) {
        if(mPlayer != null) {
            new Handler(Looper.getMainLooper()).post(() -> mPlayer.setVideoScalingMode(videoScalingMode));
        }
    }

    public static SimplePlayer getSimplePlayer() {
        return simplePlayer;
    }

    public SimpleExoPlayer getPlayer() {
        return mPlayer;
    }

    /**
     * Built once and kept in a static field, so every rebuilt player reuses the same adaptive
     * track selector.
     */
    private static TrackSelector getTrackSelector() {
        if(mTrackSelector == null) {
            AdaptiveTrackSelection.Factory adaptiveSelectionFactory = new AdaptiveTrackSelection.Factory();
            mTrackSelector = new DefaultTrackSelector(adaptiveSelectionFactory);
        }
        return mTrackSelector;
    }

    private static DefaultBandwidthMeter getBandwidthMeter() {
        if(mBandWidthMeter  == null){
            mBandWidthMeter = new DefaultBandwidthMeter();
        }
        return mBandWidthMeter;
    }

    /**
     * Cached like the track selector, so every rebuilt player shares one DefaultLoadControl.
     */
    private static LoadControl getLoadControl() {
        if(mLoadControl  == null) {
            mLoadControl = new DefaultLoadControl();
        }

        return mLoadControl;

    }

    private void releaseAndDestroy(){
        if(mPlayer != null) {
            stop();
            release();
        }
    }

    /**
     * Releases immediately on the calling thread, unlike release(), which posts to the main
     * looper.
     */
    private static void startReleaseAndDestroy(){
        if(mPlayer != null) {
            mPlayer.release();
        }
    }
}
