/*
 * Keeps one process-wide player front end that owns the MediaSessionCompat for media buttons and
 * transport controls, plus a sleep timer that stops playback. initialize() builds the instance,
 * creates and activates the session, restores the stored queue and current position into
 * PlaybackQueue, then starts MediaPlayerService if no instance of it is running.
 * getPlayerService() runs initialize again whenever release() has dropped the static instance, so
 * callers reach the session through it. The sleep timer posts a runnable on the main looper; when
 * it fires, it stops playback through the session callback, clears the timer and refreshes the
 * player fragment's timer display.
 */
package com.calretra.thundernote.player;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import androidx.media.session.MediaButtonReceiver;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.controller.PlaylistController;
import com.calretra.thundernote.model.playlists.CurrentTrack;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.notification.NotificationManager;
import com.calretra.thundernote.repository.datasource.playlist.CurrentTrackDao;

import java.util.List;

@SuppressWarnings("deprecation")
public class PlayerService {
    private static final String TAG = PlayerService.class.getName();

    /**
     * Remaining milliseconds computed the last time a future timer was posted.
     */
    private long delay;

    /**
     * Shared by every instance; created in initialize() and used by buildMetaInfo().
     */
    private static NotificationManager mNotificationManager;

    /**
     * Set by the constructor and cleared by release(); null means the next getPlayerService() call
     * rebuilds everything.
     */
    private static PlayerService mPlayerService;
    private MediaPlayerSessionCallback mMediaPlayerSessionCallback;
    private Handler mTimerHandler;
    private long endTimestampInMillis;
    private Context mContext;

    private PlayerService(Context context) {
        // initialize() relies on this assignment, since it reaches the new object only through the
        // static field.
        mPlayerService = this;
        this.mContext = context;
    }

    public static void initialize(Context pContext) {
        new PlayerService(pContext);
        mNotificationManager = new NotificationManager();
        // The NotificationManager must already exist here, because initMediaSession() can end in
        // buildMetaInfo(), which calls it.
        mPlayerService.initMediaSession(pContext);
        validateMediaPlayerService(pContext);
    }

    /*
     * Make sure Service is running
     */
    private static void validateMediaPlayerService(Context pContext) {
        // The service is started only when it reports no running instance; a null context skips
        // the start, and a failing start is logged rather than thrown.
        if(MediaPlayerService.getMediaPlayerService() == null) {
            try {
                Intent intent = new Intent(pContext, MediaPlayerService.class);
                if (pContext != null) {
                    pContext.startService(intent);
                }
            } catch (Exception e) {
                Log.e(TAG, "Fail to start Media player service from Player service", e);
            }
        }
    }

    /**
     * Returns true only for an existing, active session; an inactive one is released and dropped
     * as a side effect, so the next initMediaSession() builds a fresh session.
     */
    public static boolean hasSession(){
        boolean hasSession = false;
        if(mPlayerService != null && mPlayerService.getMediaSession() != null){
            if(!mPlayerService.getMediaSession().isActive()){
                mPlayerService.clearMediaSession();
            }else{
                hasSession = true;
            }
        }
        return hasSession;
    }

    /**
     * Releases the session and drops the instance, so the next getPlayerService() call
     * reinitializes.
     */
    public static void release() {
        if (mPlayerService != null) {
            mPlayerService.clearMediaSession();
            mPlayerService = null;
        }
    }

    private void clearMediaSession() {
        // Works on the static instance rather than this, and is a no-op when either the instance
        // or its session is null.
        if(mPlayerService != null && mPlayerService.getMediaSession() != null) {
            mPlayerService.getMediaSession().setActive(false);
            mPlayerService.getMediaSession().release();
            mPlayerService.mMediaSession = null;
        }
    }

    private MediaSessionCompat mMediaSession;

    public void initMediaSession(Context pContext) {

        Log.i(TAG, "Initializing MediaSession");

        ComponentName mMediaButtonReceiver = new ComponentName(pContext, MediaButtonReceiver.class.getName()); //MEDIA BUTTONS

        // A session is built at most once per instance; later calls do nothing while it exists.
        if (mMediaSession == null) {

            mMediaSession = new MediaSessionCompat(pContext, TAG, mMediaButtonReceiver, null);

            mMediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                    MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

            mMediaPlayerSessionCallback  = new MediaPlayerSessionCallback(pContext);

            mMediaSession.setCallback(mMediaPlayerSessionCallback);

            if (pContext != null) {
                Intent mMediaButtonReceiverIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
                mMediaButtonReceiverIntent.setClass(pContext, MediaButtonReceiver.class);

                // From Android 12 (API S) a PendingIntent must state its mutability, so
                // FLAG_MUTABLE is passed there; older versions get no flag.
                int intentFlag = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    intentFlag = PendingIntent.FLAG_MUTABLE;
                }

                PendingIntent mMediaPendingIntent =
                        PendingIntent.getBroadcast(pContext, 0, mMediaButtonReceiverIntent, intentFlag);
                mMediaSession.setMediaButtonReceiver(mMediaPendingIntent);
            }

            // The session is active before the queue is restored and the playback state is
            // published to it.
            mMediaSession.setActive(true);

            loadQueue();

             PlaybackStatus.setPlaybackState(PlaybackStatus.getAppStatus());

            // With the service's notification UI available, the notification is coordinated there;
            // otherwise metadata is built directly, and only when a current track was restored.
            if (MediaPlayerService.getMediaPlayerService() != null && MediaPlayerService.getMediaPlayerService().getNotificationManagerUI() != null) {
                MediaPlayerService.getMediaPlayerService().getNotificationManagerUI().notificationCoordinator();
            } else {
                if (PlaybackQueue.getTrackCurrent() != null) {
                    buildMetaInfo();
                }
            }
        }
    }

    public void buildMetaInfo() {
        mNotificationManager.buildMetaInfo();
    }

    /*
     * Restores the stored player queue and the current position into the PlaybackQueue
     */
    private void loadQueue() {
        // Reads the stored current-track record and the playlist named "player_queue"; only the
        // first match supplies tracks.
        CurrentTrack currentTrack = CurrentTrackDao.get(mContext).getCurrentTrack(mContext);
        List<Playlist> fPlaylist = PlaylistController.getInstance().findPlaylists("player_queue", mContext);
        List<Track> queueTracks = null;
        if(fPlaylist != null && fPlaylist.size() > 0 && fPlaylist.get(0) != null){
            queueTracks = PlaylistController.getInstance().findTracks(fPlaylist.get(0).getId(), mContext);
            for (Track track : queueTracks){
                com.calretra.thundernote.youtube.Track utubeTrack = new com.calretra.thundernote.youtube.Track();
                utubeTrack.setName(track.getTitle());
                utubeTrack.setArtist(track.getArtist());
                utubeTrack.setYoutubeId(track.getYoutubeId());

                // The same source details from the current-track record are copied onto every
                // queued track: a playlist source sets the playlist name and, when present, the
                // Spotify id, and an album source sets the album name.
                if(currentTrack != null && currentTrack.getSourceTypeCode() != null) {
                    if (currentTrack.getSourceTypeCode().equals("playlist")) {
                        utubeTrack.setPlaylistName(currentTrack.getSourceNameCode());
                        if(currentTrack.getSpotifyId() != null) {
                            utubeTrack.setSpotifyId(currentTrack.getSpotifyId());
                        }
                    } else if (currentTrack.getSourceTypeCode().equals("album")) {
                        utubeTrack.setAlbumName(currentTrack.getSourceNameCode());
                    }
                }

                PlaybackQueue.add(utubeTrack, false);
            }
        }
        // The position is restored even when no queue playlist was found. The false save flag skips
        // saveCurrent() during this restore.
        if(currentTrack != null && currentTrack.getPosition() != null){
            boolean save = false;
            PlaybackQueue.setCurrent(currentTrack.getPosition().intValue(), save);
        }
    }

    /**
     * Get the playerservice reference, if it is lost initialize it again
     *
     * @return PlayerService reference
     */
    public static PlayerService getPlayerService() {

        // Rebuilds from getBasicContext(), which can return null when neither the service nor
        // SingleContext holds a context.
        if (mPlayerService == null) {
            AppUtils.dLog(TAG, "restart service from BaseActivity");
            initialize(getBasicContext());
        }

        return mPlayerService;
    }

    public MediaSessionCompat getMediaSession() {
        return mMediaSession;
    }


    public MediaPlayerSessionCallback getMediaPlayerSessionCallback() {
        return mMediaPlayerSessionCallback;
    }

    /**
     * Kept in a field so removeCallbacks() can match the exact runnable that was posted.
     */
    private final Runnable mSleepTimerRunnable = this::onSleepTimerEnd;

    /**
     * -1 marks no timer option set; it is reset on cancel and when the timer ends.
     */
    private int timerOption = -1;

    /***
     * Start playback sleep timer
     * @param pEndTimestampInMillis The end timestamp of the timer
     */
    public void startSleepTimer(long pEndTimestampInMillis, int pTimerOption) {

        // The handler is created lazily on the main looper, so the timer callback always runs on
        // the UI thread.
        if (mTimerHandler == null) {
            mTimerHandler = new Handler(Looper.getMainLooper());
        }
        // Drops any earlier pending timer, so at most one is ever queued.
        mTimerHandler.removeCallbacks(mSleepTimerRunnable);

        // Store timer timestamp
        timerOption = pTimerOption;
        endTimestampInMillis = pEndTimestampInMillis;

        // Calculate the remaining time between the current time and the final time
        if (pEndTimestampInMillis <= System.currentTimeMillis()) {
            if (mTimerHandler != null) {
                mTimerHandler.removeCallbacks(mSleepTimerRunnable);
            }
        } else {
            delay = pEndTimestampInMillis - System.currentTimeMillis();
            if (mTimerHandler != null) {
                mTimerHandler.postDelayed(mSleepTimerRunnable, (delay));
            }
        }
    }

    /**
     * Called when the sleep timer ends
     */
    private void onSleepTimerEnd() {
        // Stop and dispose playback
        timerOption = -1;

        // Goes through getPlayerService(), which reinitializes if the instance was released while
        // the timer was pending.
        PlayerService.getPlayerService().getMediaPlayerSessionCallback().onStop();

        // Resets the option to -1 and removes any callback still queued.
        cancelSleepTimer();
        if (SingleContext.getMainActivity() != null) {
            SingleContext.getMainActivity().findPlaybackPlayerFragment().showTimer();
        }
    }

    /**
     * Cancel the sleep timer
     * If no timer is running, nothing happens
     */
    public void cancelSleepTimer() {
        timerOption = -1;
        if (mTimerHandler != null) {
            mTimerHandler.removeCallbacks(mSleepTimerRunnable);
        }
    }

    /**
     * Calculates the time remaining for the timer to end in milliseconds
     *
     * @return Remaining time
     */
    public long timerRest() {

        // Can be negative: after the end time passes, or when no timer was ever started and the
        // end timestamp is still 0. Example: an end set 10000 ms ahead, read 4000 ms later,
        // returns 6000.
        return endTimestampInMillis - System.currentTimeMillis();
    }

    public static Context getBasicContext() {
        // Prefers the running service's context, then SingleContext.context, and otherwise returns
        // null.
        if (MediaPlayerService.getMediaPlayerService() != null && MediaPlayerService.getMediaPlayerService().getBasicContext() != null) {
            return MediaPlayerService.getMediaPlayerService().getBasicContext();
        } else {
            if (SingleContext.context != null) {
                return SingleContext.context;
            } else {
                return null;
            }
        }
    }

    public int getTimerOption() {
        return timerOption;
    }

}
