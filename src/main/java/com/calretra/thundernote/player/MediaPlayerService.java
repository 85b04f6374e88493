/*
 * Runs the app's playback notification as an Android service. It builds a media-style notification
 * whose buttons fire PendingIntent broadcasts carrying a NOTIFICATION_ACTION extra, and a receiver
 * registered in startComponents turns those broadcasts into calls on PlayerService's session
 * callback or into opening MainActivity. Each notification update goes through
 * notificationControlProcessorAsync, which starts a worker thread; workers lock on the service,
 * and only the newest one runs createNotificationControl. That method loads cover art, takes a
 * color from it and moves the service into or out of the foreground according to PlaybackStatus. A
 * static instance, set by onCreate or simpleInstance, gives other code access to the service, and
 * onDestroy releases the players, session helpers and wake lock.
 */
package com.calretra.thundernote.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.os.StrictMode;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.notification.NotificationManager;
import com.calretra.thundernote.notification.NotificationUtils;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.image.ImageUtils;

import java.lang.reflect.Method;

import org.apache.commons.lang3.ObjectUtils;

public class MediaPlayerService extends Service {
    public static final String ACTION_CLOSE = "action_close";
    public static final String ACTION_PREVIOUS = "action_previous";
    /**
     * The value differs from the constant's name; the receiver compares against the constant, so
     * the string only has to stay distinct from the other actions.
     */
    public static final String ACTION_PAUSE = "action_stop";
    public static final String ACTION_PLAY = "action_play";
    public static final String ACTION_NEXT = "action_next";
    public static final String ACTION_OPEN_PLAYER = "action_open_player";
    public static final String NOTIFICATION_ACTION = "notification_action";
    /**
     * The PendingIntents and the receiver's IntentFilter both use this action, so changing it on
     * one side only would stop notification buttons from reaching the service.
     */
    public static final String ACTION_STRING_SERVICE = "broadcastPlayerReceiver";
    public static final String MY_MUSIC_SERVICE = "my-music-service";
    public static PlaybackStateCompat.Builder mStateBuilder;
    private static String TAG = "com.calretra.thundernote.player.MediaPlayerService";
    /**
     * Overwritten by both onCreate and simpleInstance; onDestroy does not clear it, so hasInstance
     * stays true after destruction.
     */
    private static MediaPlayerService mMediaPlayerService;
    /**
     * Used as the channel id, name and description; deleteNotification removes this same channel
     * on API 26 and above.
     */
    private static String channel_id = NotificationUtils.CHANNEL_DEFAULT_ID;
    boolean mAllowRebind;
    private IBinder mBinder;
    /**
     * Nothing in this class assigns it, so onStartCommand returns its default of 0.
     */
    private int mStartMode;
    private boolean initialized;
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotificationManagerUI;
    private Context mContext;
    private long lastActionDate = 0;
    /**
     * Volatile because the worker thread reads it to check that it is still the newest run, while
     * the caller's thread replaces it.
     */
    private volatile Thread mThread;
    /**
     * True after this class called startForeground and has not since called stopForeground; it
     * decides which branch createNotificationControl takes.
     */
    private boolean inForeground = false;
    private Notification notificationStart;
    /**
     * The last cover with a non-zero byte count, reused by loadBitmap when a new fetch yields
     * nothing.
     */
    private Bitmap oldBitmap;
    /**
     * Set only by simpleInstance, and it is the last fallback in getSupportContext.
     */
    private Context supportContext;
    /**
     * Dispatches the notification button broadcasts; the extra's value selects exactly one branch
     * and unknown values do nothing.
     */
    private final BroadcastReceiver serviceReceiverUI = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without the extra are ignored.
            if (intent.hasExtra(NOTIFICATION_ACTION)) {
                if (intent.getStringExtra(NOTIFICATION_ACTION).equals(ACTION_CLOSE)) {
                    // Close only acts when the shared context is a MainActivity; with any other
                    // context it does nothing.
                    if (com.calretra.thundernote.SingleContext.context instanceof MainActivity) {
                        ((MainActivity) com.calretra.thundernote.SingleContext.context).closeApp();
                    }
                } else if (intent.getStringExtra(NOTIFICATION_ACTION).equals(ACTION_PLAY)) {
                    // Play and pause are delegated to PlayerService's session callback; a null
                    // PlayerService here would throw inside the receiver.
                    PlayerService.getPlayerService().getMediaPlayerSessionCallback().onPlay();
                } else if (intent.getStringExtra(NOTIFICATION_ACTION).equals(ACTION_PAUSE)) {
                    PlayerService.getPlayerService().getMediaPlayerSessionCallback().onPause();
                } else if (intent.getStringExtra(NOTIFICATION_ACTION).equals(ACTION_OPEN_PLAYER)) {
                    try {
                        // The shade is collapsed first so the activity is visible once it comes
                        // forward.
                        collapsableNotifications();

                        Intent mIntent = new Intent(com.calretra.thundernote.SingleContext.context, MainActivity.class);
                        try {
                            MainActivity mainActivity = com.calretra.thundernote.SingleContext.getMainActivity();
                            // With no MainActivity instance, the activity is started in a new task.
                            if (mainActivity != null) {
                                // These flags bring the existing activity forward instead of
                                // stacking another instance, and showPlayerComponent then switches
                                // it to the player view.
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                mainActivity.startActivity(mIntent);
                                mainActivity.showPlayerComponent();
                            } else {
                                // A start from the application context needs
                                // FLAG_ACTIVITY_NEW_TASK because there is no calling activity
                                // task.
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getApplicationContext().startActivity(mIntent);
                            }
                        } catch (Exception e) {
                            // Any failure on the existing-activity path falls back to a new-task
                            // start.
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getApplicationContext().startActivity(mIntent);
                        }

                    } catch (Exception e) {
                    }
                } else if (intent.getStringExtra(NOTIFICATION_ACTION).equals(ACTION_PREVIOUS)) {
                    // Previous is sent only when the current index is above 0, the same test
                    // hasPrevNotification uses to enable the button.
                    if (com.calretra.thundernote.player.PlaybackQueue.getCurrent() > 0) {
                        PlayerService.getPlayerService().getMediaPlayerSessionCallback().onSkipToPrevious();
                    }
                } else if (intent.getStringExtra(NOTIFICATION_ACTION).equals(ACTION_NEXT)) {
                    // Next is sent only when PlaybackQueue reports a following track, so a stale
                    // button after the last track does nothing.
                    if (PlaybackQueue.hasNext()) {
                        PlayerService.getPlayerService().getMediaPlayerSessionCallback().onSkipToNext();
                    }
                }
            }
        }
    };

    /**
     * Builds the service with new instead of through the system, so onCreate does not run:
     * initialized stays false, mContext stays null, no media session is set up, and the given
     * context is kept as supportContext.
     */
    public static void simpleInstance(android.content.Context con) {
        MediaPlayerService.mMediaPlayerService = new MediaPlayerService();
        mMediaPlayerService.supportContext = con;
        mMediaPlayerService.startComponents(con);
    }

    public static boolean hasInstance() {
        return MediaPlayerService.mMediaPlayerService != null;
    }

    @Override
    public void onCreate() {
        AppUtils.dLog(TAG, "Initialize Media Media Player Service !!!!!!");

        // Published before startComponents so the static accessor already points at the live
        // service; initialized becomes true only on this path.
        MediaPlayerService.mMediaPlayerService = this;
        initialized = true;
        this.startComponents(this);
        this.mContext = this;

        // Runs last because it passes this service to PlayerService.initialize when no session
        // exists yet.
        initMediaSession();
    }

    private void startComponents(android.content.Context context) {
        // A fresh NotificationManager is created on every call, replacing any earlier one.
        mNotificationManagerUI = new NotificationManager();
        // The receiver is registered only when the context is a Service; from simpleInstance with
        // a non-service context, no button actions are received.
        if (context instanceof Service && serviceReceiverUI != null) {
            IntentFilter filter = new IntentFilter(ACTION_STRING_SERVICE);

            try {
                // Registered as not exported, so broadcasts from other apps are not delivered to
                // it.
                ContextCompat.registerReceiver(context, serviceReceiverUI, filter,
                        ContextCompat.RECEIVER_NOT_EXPORTED);
            } catch (Exception e) {
                // A registration failure is only logged, and the service then gets no button
                // actions.
                Log.e(TAG, "fail to registry the service receiver in Media Play Service, " +
                        "context used <" + context + ">", e);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return mStartMode;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return mAllowRebind;
    }

    @Override
    public void onRebind(Intent intent) {

    }

    @Override
    public void onDestroy() {
        // Both unregister calls share one try, so if the first throws, the second is skipped.
        try {
            this.unregisterReceiver(serviceReceiverUI);
            // getSupportContext returns the shared context first, so this also tries to unregister
            // from that context.
            this.getSupportContext().unregisterReceiver(serviceReceiverUI);
        } catch (Exception e) {
            Log.e(TAG, "uuregister serviceReciverUI");
        }

        // The players and browser service are released before leaving the foreground, and the wake
        // lock held by MainActivity is released as well.
        PlayerService.release();

        if (SimplePlayer.getSimplePlayer() != null) {
            SimplePlayer.getSimplePlayer().release();
        }

        if (MediaBrowserService.getMediaBrowserService() != null) {
            MediaBrowserService.getMediaBrowserService().onDestroy();
        }

        if (MainActivity.mWakeLock != null) {
            MainActivity.mWakeLock.release();
        }

        // true also removes the notification, in contrast to the stopForeground(false) in
        // createNotificationControl.
        stopForeground(true);
        AppUtils.dLog(TAG, "flow -> stopForeground; remove notification true");
        mContext = null;

        initialized = false;

        stopSelf();

        AppUtils.dLog(TAG, "Destroy Media Player Service !!!!!!");
    }

    public static void deleteNotification() {
        if (com.calretra.thundernote.SingleContext.context != null) {
            try {
                android.app.NotificationManager nManager = (android.app.NotificationManager) com.calretra.thundernote.SingleContext.context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
                // On API 26 and above the whole channel is deleted, which also removes its
                // notifications; createNotificationControl recreates it on the next update. Older
                // versions cancel by id.
                if (Build.VERSION.SDK_INT >= 26) {
                    nManager.deleteNotificationChannel(channel_id);
                } else {
                    nManager.cancel(NotificationUtils.NOTIFICATION_ID);
                }
            } catch (Exception e) {
                AppUtils.dLog(TAG, "error to delete notifications");
            }
        }
    }

    /**
     * Runs on a worker thread because loadBitmap may fetch images over the network.
     */
    private void createNotificationControl() {
        AppUtils.dLog(TAG, "notification -  createNotificationControl!!");
        // Nothing is posted until the shared context exists.
        if (com.calretra.thundernote.SingleContext.context == null)
            return;
        try {
            AppUtils.dLog(TAG, "notification -  createNotificationControl 1!!");

            android.app.NotificationManager nManager = (android.app.NotificationManager) this.getSupportContext().getSystemService(android.content.Context.NOTIFICATION_SERVICE);


            if (Build.VERSION.SDK_INT >= 26) {
                // The channel has default importance with no sound or vibration, and together with
                // setOnlyAlertOnce this keeps frequent progress updates silent.
                NotificationChannel nChannel = new NotificationChannel(channel_id, channel_id, android.app.NotificationManager.IMPORTANCE_DEFAULT);
                nChannel.setLightColor(Color.GRAY);
                nChannel.enableLights(true);
                nChannel.setDescription(channel_id);
                nChannel.setVibrationPattern(new long[]{0});
                nChannel.enableVibration(false);
                nChannel.setSound(null, null);
                if (nManager != null) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        nManager.createNotificationChannel(nChannel);
                    }
                } else {
                    Log.e(TAG, "notification manager is null!!!!");
                }
            }

            AppUtils.dLog(TAG, "notification -  createNotificationControl 2!!");

            // Each button's PendingIntent uses its own request code (1, 2, 3, 4, 6) because the
            // intents differ only in extras, which PendingIntent matching ignores; with one shared
            // code, every button would reuse the first intent and send the same action.
            Intent prevIntent = new Intent(ACTION_STRING_SERVICE);
            prevIntent.putExtra(NOTIFICATION_ACTION, ACTION_PREVIOUS);
            PendingIntent prevPendingIntent =
                    PendingIntent.getBroadcast(this.getSupportContext(), 1, prevIntent, PendingIntent.FLAG_IMMUTABLE);


            Intent nextIntent = new Intent(ACTION_STRING_SERVICE);
            nextIntent.putExtra(NOTIFICATION_ACTION, ACTION_NEXT);
            PendingIntent nextPendingIntent =
                    PendingIntent.getBroadcast(this.getSupportContext(), 2, nextIntent,  PendingIntent.FLAG_IMMUTABLE);

            Intent playIntent = new Intent(ACTION_STRING_SERVICE);
            playIntent.putExtra(NOTIFICATION_ACTION, ACTION_PLAY);
            PendingIntent playPendingIntent =
                    PendingIntent.getBroadcast(this.getSupportContext(), 3, playIntent,  PendingIntent.FLAG_IMMUTABLE);

            Intent pauseIntent = new Intent(ACTION_STRING_SERVICE);
            pauseIntent.putExtra(NOTIFICATION_ACTION, ACTION_PAUSE);
            PendingIntent pausePendingIntent =
                    PendingIntent.getBroadcast(this.getSupportContext(), 4, pauseIntent,  PendingIntent.FLAG_IMMUTABLE);

            Intent openPlayerIntent = new Intent(ACTION_STRING_SERVICE);
            openPlayerIntent.putExtra(NOTIFICATION_ACTION, ACTION_OPEN_PLAYER);
            PendingIntent opePlayerPendingIntent =
                    PendingIntent.getBroadcast(this.getSupportContext(), 6,
                            openPlayerIntent,  PendingIntent.FLAG_IMMUTABLE);

            int notificationPlayId = R.drawable.quantum_ic_play_arrow_grey600_36;
            int notificationPauseId = R.drawable.quantum_ic_pause_grey600_36;
            int notificationNextId = R.drawable.ic_skip_next_32dp;
            int notificationNextDisableId = R.drawable.ic_skip_next_unabled_32dp;
            int notificationPrevId = R.drawable.ic_skip_previous_32dp;
            int notificationPrevDisableId = R.drawable.ic_skip_previous_unabled_32dp;

            Bitmap largeIcon;

            AppUtils.dLog(TAG, "notification -  createNotificationControl 3!!");
            // May block on the network; it returns a placeholder when offline and the previous
            // cover when nothing loads.
            largeIcon = loadBitmap();

            AppUtils.dLog(TAG, "notification -  createNotificationControl 51!!");
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this.getSupportContext(), channel_id)
                            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                            .setSmallIcon(R.drawable.ic_notification_app)
                            .setLargeIcon(largeIcon)
                            .setOngoing(false)
                            .setOnlyAlertOnce(true);

            // Disabled buttons keep their slot with a grey icon and a null intent, so the compact
            // view indexes 0, 1 and 2 always map to previous, play/pause and next.
            if (hasPrevNotification()) {
                mBuilder.addAction(notificationPrevId, "Previous", prevPendingIntent);
            } else {
                mBuilder.addAction(notificationPrevDisableId, "Previous", null);
            }


            // Pause is offered for every status except STOP_STATUS, PAUSE_STATUS and END_STATUS.
            // This set must stay the same as the one in isCancelableStatus(), so the button shown
            // matches whether the notification may be dismissed.
            if (PlaybackStatus.getAppStatus() != PlaybackStatus.STOP_STATUS &&
                    PlaybackStatus.getAppStatus() != PlaybackStatus.END_STATUS &&
                    PlaybackStatus.getAppStatus() != PlaybackStatus.PAUSE_STATUS) {
                mBuilder.addAction(notificationPauseId, "Pause", pausePendingIntent);
            } else {
                mBuilder.addAction(notificationPlayId, "Play", playPendingIntent);
            }

            if (hasNextNotification()) {
                mBuilder.addAction(notificationNextId, "Next", nextPendingIntent);
            } else {
                mBuilder.addAction(notificationNextDisableId, "Next", null);
            }

            // getTrackCurrent is not null-checked here; a missing track throws, the outer catch
            // logs it, and no notification is posted.
            mBuilder.setContentTitle(PlaybackQueue.getTrackCurrent().getName())
                    .setContentText(PlaybackQueue.getTrackCurrent().getArtist())
                    .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                            .setShowActionsInCompactView(0, 1, 2)
                            .setShowCancelButton(true)
                            .setMediaSession(
                                    PlayerService.getPlayerService().getMediaSession().getSessionToken()));

            // Tapping the notification body broadcasts ACTION_OPEN_PLAYER to the receiver.
            mBuilder.setContentIntent(opePlayerPendingIntent);

            // Colorizing is applied only when the icon has bytes, and the color comes from
            // calculateBackground.
            boolean isLoaded = isLoadedImage(largeIcon);
            if (isLoaded) {
                int color = this.calculateBackground(largeIcon);
                mBuilder.setColor(color);
                mBuilder.setColorized(true);
            }

            // While a cast session is available the method returns before building, so nothing is
            // posted and the foreground state does not change here.
            if (com.calretra.thundernote.player.MediaPlayer.getCastPlayer() != null && com.calretra.thundernote.player.MediaPlayer.getCastPlayer().isCastSessionAvailable()) {
                return;
            } else if (ObjectUtils.isNotEmpty(SimplePlayer.getSimplePlayer()) && SimplePlayer.getSimplePlayer().getDuration() > 0) {
                mBuilder.setProgress(SimplePlayer.getSimplePlayer().getDuration(),
                        SimplePlayer.getSimplePlayer().getCurrentPosition(), false);
            }

            Notification notification = mBuilder.build();

            AppUtils.dLog(TAG, "notification -  inForeground: " + this.inForeground + ", isCancelable:" + isCancelableStatus() + ", loadImage: " + isLoaded);
            // Leaves foreground when the status is dismissable. stopForeground(false) keeps the
            // notification posted. It is skipped while the screen is off, and inForeground is
            // then kept so a later update tries again.
            if (this.inForeground && isCancelableStatus()) {
                if (!AppUtils.isScreenOff(com.calretra.thundernote.SingleContext.context)) {
                    stopForeground(false);
                    AppUtils.dLog(TAG, "flow -> stopForeground; remove notification false");
                    this.inForeground = false;
                }
                mBuilder.setOngoing(false);
                mBuilder.setAutoCancel(true);
                notification = mBuilder.build();

                AppUtils.dLog(TAG, "notification -  stop!!");
            } else if (!this.inForeground || PlaybackStatus.PREPARE_FOR_PLAYING_STATUS == PlaybackStatus.getAppStatus()) {
                this.inForeground = true;
                if (com.calretra.thundernote.SingleContext.context != null) {
                    Intent startIntent = new Intent(this.getBaseContext(), MediaPlayerService.class);
                    // The service is started through startForegroundService before
                    // startForeground, and startForeground itself posts the notification under
                    // NOTIFICATION_ID.
                    ContextCompat.startForegroundService(com.calretra.thundernote.SingleContext.context, startIntent);
                }
                startForeground(NotificationUtils.NOTIFICATION_ID, notification);
                AppUtils.dLog(TAG, "flow -> startForeground");
            }

            if (nManager != null) {
                // Plain notify runs only with a loaded image, so an update without cover art
                // changes the shown notification only through startForeground.
                if (isLoaded) {
                    nManager.notify(NotificationUtils.NOTIFICATION_ID, notification);
                }
            }
        } catch (Exception e) {
            // Every failure ends here and is only logged, so one failed update is replaced by the
            // next call.
            android.util.Log.e(TAG, "fail to send notification " + e.toString());
        }
    }

    private Bitmap loadBitmap() {
        // When offline, a generated placeholder is returned, with "" for a missing artist or name,
        // and oldBitmap is left unchanged.
        if (!AppUtils.isOnline()) {
            String artist = PlaybackQueue.getTrackCurrent() != null && PlaybackQueue.getTrackCurrent().getArtist() != null ? PlaybackQueue.getTrackCurrent().getArtist() : "";
            String track = PlaybackQueue.getTrackCurrent() != null && PlaybackQueue.getTrackCurrent().getName() != null ? PlaybackQueue.getTrackCurrent().getName() : "";
            return ImageUtils.getNoImage(com.calretra.thundernote.SingleContext.context, artist, track);
        }

        android.graphics.Bitmap bm = null;
        try {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            // Allows everything for the current thread's StrictMode policy so that the blocking
            // image fetch below is not flagged.
            StrictMode.setThreadPolicy(policy);
            if (PlaybackQueue.getTrackCurrent() != null) {
                try {
                    if (org.apache.commons.lang3.ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent().getLargeUrl())) {
                        bm = ImageUtils.getBitmap(PlaybackQueue.getTrackCurrent().getLargeUrl());
                    }
                    // With an empty large URL, the first fetch is skipped and bm is null, so this
                    // falls through to the artist-and-name lookup at medium resolution.
                    if (bm == null) {

                        if (org.apache.commons.lang3.ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent().getLargeUrl())) {
                            bm = ImageUtils.getBitmap(PlaybackQueue.getTrackCurrent().getLargeUrl());
                        } else {
                            bm = ImageUtils.getBitmap(AlertUtils.normalizeArtist(PlaybackQueue.getTrackCurrent().getArtist()),
                                    AlertUtils.normalizeArtist(PlaybackQueue.getTrackCurrent().getName()),
                                    ImageUtils.RESOLUTION_MEDIUM);
                        }
                    }
                } catch (Exception e) {
                    // If fetching by URL throws, the artist-and-name lookup is tried; if that also
                    // throws, the outer catch only logs it.
                    bm = ImageUtils.getBitmap(AlertUtils.normalizeArtist(PlaybackQueue.getTrackCurrent().getArtist()),
                            AlertUtils.normalizeArtist(PlaybackQueue.getTrackCurrent().getName()),
                            ImageUtils.RESOLUTION_MEDIUM);
                }
            }
        } catch (Exception e) {
            AppUtils.dLog(TAG, "notification -  createNotificationControl 4!!");
            AppUtils.dLog(TAG, "get image error");
        }

        // A fetch without bytes falls back to the last good cover, which is null until one has
        // loaded; a good fetch becomes the new fallback.
        if (!isLoadedImage(bm)) {
            bm = oldBitmap;
        } else {
            oldBitmap = bm;
        }

        return bm;
    }

    /**
     * This must stay the same status set that chooses Play over Pause in
     * createNotificationControl.
     */
    private boolean isCancelableStatus() {
        return PlaybackStatus.getAppStatus() == PlaybackStatus.STOP_STATUS ||
                PlaybackStatus.getAppStatus() == PlaybackStatus.END_STATUS ||
                PlaybackStatus.getAppStatus() == PlaybackStatus.PAUSE_STATUS;
    }

    /**
     * Returns false for null, because the NullPointerException is swallowed, and for a bitmap with
     * a zero byte count.
     */
    private boolean isLoadedImage(android.graphics.Bitmap img) {
        boolean loadImg = false;
        try {
            if (img.getByteCount() > 0) {
                loadImg = true;
            }
        } catch (Exception e) {
        }

        return loadImg;
    }

    /**
     * Calls StatusBarManager through reflection: collapse on API 16 and below, collapsePanels
     * above. Failures are ignored so opening the player still goes ahead.
     */
    private void collapsableNotifications() {
        try {
            Object sbservice = this.getSystemService("statusbar");
            Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
            if (Build.VERSION.SDK_INT <= 16) {
                Method collapse = statusbarManager.getMethod("collapse");
                collapse.setAccessible(true);
                collapse.invoke(sbservice);
            } else {
                Method collapse2 = statusbarManager.getMethod("collapsePanels");
                collapse2.setAccessible(true);
                collapse2.invoke(sbservice);
            }
        } catch (Exception e) {

        }
    }

    private void initMediaSession() {
        // A session is created only when PlayerService has none; in both cases it is then made
        // active and its metadata rebuilt.
        if (!PlayerService.hasSession()) {
            android.util.Log.d(TAG, "no session o delete in mediabrowser, create the session media!!");
            PlayerService.initialize(this);
        }

        PlayerService.getPlayerService().getMediaSession().setActive(true);
        PlayerService.getPlayerService().buildMetaInfo();
    }

    private boolean hasPrevNotification() {
        // Index 0 gives -1, so previous is disabled on the first track.
        int prevQue = PlaybackQueue.getCurrent() - 1;

        return prevQue >= 0;
    }

    private boolean hasNextNotification() {
        // A null or empty queue disables next.
        if (PlaybackQueue.getPlayerbackQueue() == null || PlaybackQueue.getPlayerbackQueue().size() == 0) {
            return false;
        }

        // For a queue of size 5, index 4 gives 5, which equals the size, so next is disabled;
        // index 2 gives 3, so it is enabled.
        int nextQue = PlaybackQueue.getCurrent() + 1;
        return nextQue != PlaybackQueue.getPlayerbackQueue().size();
    }

    public void notificationControlProcessor() {
        // Every update goes through the worker thread, never on the caller's thread.
        notificationControlProcessorAsync();
    }

    /**
     * interrupt() only sets the flag. Runs are serialized, and a run superseded before it starts
     * is skipped, so the newest run posts last.
     */
    public void notificationControlProcessorAsync() {
        if (mThread != null) {
            try {
                mThread.interrupt();
            } catch (Exception e) {
                android.util.Log.e(TAG, "fail to cancel Event manager thread");
            }
        }

        // mThread is replaced before the new thread starts, so any older worker that has not yet
        // passed its check sees that it is no longer current.
        mThread = new Thread(new createNotificationControlProcessor());
        mThread.start();
    }

    public MediaSessionCompat getMediaSession() {
        return PlayerService.getPlayerService().getMediaSession();
    }

    public static MediaPlayerService getMediaPlayerService() {
        return mMediaPlayerService;
    }

    public MediaPlayerSessionCallback getMediaPlayerSessionCallback() {
        return PlayerService.getPlayerService().getMediaPlayerSessionCallback();
    }

    public NotificationManager getNotificationManagerUI() {
        return mNotificationManagerUI;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Lookup order: the shared context, then mContext (set in onCreate, cleared in onDestroy),
     * then the context given to simpleInstance.
     */
    private android.content.Context getSupportContext() {
        if (com.calretra.thundernote.SingleContext.context != null) {
            return com.calretra.thundernote.SingleContext.context;
        }

        if (this.mContext != null) {
            return this.mContext;
        }

        return this.supportContext;
    }

    public android.content.Context getBasicContext() {
        return getSupportContext();
    }

    /**
     * Uses the vibrant swatch, or the muted one when there is none, passed through
     * ImageUtils.darkerColor with 0.84; it returns white for a null image, no swatch, or any
     * exception.
     */
    public int calculateBackground(android.graphics.Bitmap img) {
        int defaultColor = Color.WHITE;
        if (img != null) {
            try {
                android.graphics.Bitmap bitmap = img;
                final Palette palette = Palette.from(bitmap).generate();
                if (palette == null) {
                    return defaultColor;
                } else {
                    Palette.Swatch vibrantSwatch = palette.getVibrantSwatch();
                    if (vibrantSwatch == null) {
                        vibrantSwatch = palette.getMutedSwatch();
                    }
                    if (vibrantSwatch != null) {
                        return ImageUtils.darkerColor(vibrantSwatch.getRgb(), 0.84f);
                    }
                }
            } catch (Exception e) {
                android.util.Log.d(TAG, "fail to inizialize dinamic background", e);
            }
        }

        return defaultColor;
    }

    /**
     * Holding the service's monitor lets only one build run at a time, and the identity check
     * makes a superseded worker exit without building.
     */
    private class createNotificationControlProcessor implements Runnable {
        @Override
        public void run() {
            try {
                synchronized (MediaPlayerService.this) {
                    if (Thread.currentThread() == mThread) {
                        createNotificationControl();
                    }
                }
            } catch (Exception e) {
                android.util.Log.e(TAG, "error in sendNotificationProcessor thread");
            }
        }
    }
}
