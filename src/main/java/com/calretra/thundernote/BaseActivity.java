/*
 * Supplies shared base behavior for the app's activities: it loads playback settings, keeps
 * process-wide static state (wake and Wi-Fi locks, screen and background flags, the main binding,
 * timing marks) and persists sync status, session counters and the user as JSON. Configuration
 * warm-up and ad loading run on an RxJava io thread and finish on the main thread, each disposing
 * its own local subscription when done. Subclasses register and unregister the screen and
 * connectivity receivers in pairs. Some calls depend on earlier ones: setNavigationSelectId needs
 * mMainActivityBinding, refreshAds needs loadAds to have run, and the expiry check expects
 * updateDates to have been called first.
 */
package com.calretra.thundernote;

import android.Manifest.permission;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.gson.Gson;
import com.calretra.thundernote.autentication.User;
import com.calretra.thundernote.databinding.MainActivityBinding;
import com.calretra.thundernote.firebasedb.SyncStatus;
import com.calretra.thundernote.model.settings.Setting;
import com.calretra.thundernote.player.MediaPlayerService;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.player.PlayerService;
import com.calretra.thundernote.repository.datasource.playlist.SyncStatusDao;
import com.calretra.thundernote.repository.datasource.settings.SettingsDao;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.youtube.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;
import org.schabi.newpipe.extractor.stream.StreamInfo;

public class BaseActivity extends AppCompatActivity {
  /**
   * Request code sent with the RECORD_AUDIO permission request, so the permission result can be
   * matched to that request.
   */
  protected static final int PERMISSION = 1234;

  public static final int IMAGE_ALPHA = 180;
  public static final int MINIMIZED_PLAYER_HEIGHT = 200;

  public static Messenger messenger = null;
  /**
   * Written by ScreenReceiver: true after ACTION_SCREEN_OFF and false after ACTION_SCREEN_ON.
   */
  public static boolean isScreenOff = false;

  /**
   * Both locks are created lazily by the acquire helpers and reset to null when released, so the
   * next acquire builds a fresh lock.
   */
  public static WifiManager.WifiLock mWifiLock;
  public static PowerManager.WakeLock mWakeLock;
  public static boolean isVisible = false;
  public static boolean mOpenMinimizedPlayeReady = false;

  /**
   * True between onPause and onResume; networkChangeReceiver uses it to skip the toast while the
   * app is in the background.
   */
  public static boolean isAppBackground = false;

  private static String packageName;
  /**
   * Epoch milliseconds set by updateDates. They stay 0 until it runs, and with 0 the expiry check
   * treats both limits as already passed.
   */
  private static long startAppDate;
  private static long streamInfoEngineDateLastUse;

  private static final String TAG = BaseActivity.class.getName();
  /**
   * Static, so it is shared by every activity; it must be assigned before setNavigationSelectId is
   * called, or that call fails.
   */
  public static MainActivityBinding mMainActivityBinding;

  /**
   * Preference key for the stored playlist hash code; reads return -1 when it is absent.
   */
  private static final String MINOR_CHANGE = "minor_change";
  /**
   * Per-instance flag that lets networkChangeReceiver ignore only the first broadcast it receives.
   */
  private boolean startedConnection = false;
  private AdLoader adLoader;
  /**
   * Holds the native ad delivered most recently; each ad loaded by adLoader overwrites the
   * previous one.
   */
  private NativeAd ad;

  public BroadcastReceiver mScreenReceiver = null;

  protected void loadConfig() {
    // Defaults when nothing is stored: tracks play without pause and the cross-fade is
    // DEFAULT_CROSS_FADING_TIME (5000 ms). A stored Setting row then overrides audio quality, and
    // only its first row is used.
    SharedPreferences sharedPref = this.getSharedPreferences("config_prefrence", Context.MODE_PRIVATE);
    AppConfig.NO_PAUSE_TRACKS_VALUE = sharedPref.getBoolean("no_pause_tracks", true);
    AppConfig.CROSS_FADING_TIME_VALUE = sharedPref.getInt("cross_fading_time", AppConfig.DEFAULT_CROSS_FADING_TIME);
    AppUtils.readAudioQuality(SingleContext.context);
    List<Setting> settings = SettingsDao.get(SingleContext.context).getSetting();
    if (settings != null && settings.size() > 0) {
      AppConfig.AUDIO_QUALITY = settings.get(0).getAudioQuality();
    }

    // Warms the stream extractor on an io thread so the network lookup never blocks the main
    // thread; when offline nothing is fetched and the callable just returns false.
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    compositeDisposable.add(Observable.fromCallable(() -> {
              if (isOnline(BaseActivity.this)) {
                prepareStreamInfoConfig();
              }
              return false;
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(i -> {
              // The composite is local, so disposing it here, once the single result arrives, is
              // the only place this subscription is released.
              compositeDisposable.dispose();
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                Log.e(TAG, throwable.getMessage(), throwable);
              }
            })
    );
  }

  /**
   * Looks up a YouTube id for the current track's artist and name, falling back to a fixed id, and
   * fetches its StreamInfo to initialize the extractor. Errors are only logged, so loadConfig
   * never sees a failure. StackOverflowError needs its own catch because it is an Error, not an
   * Exception.
   */
  private void prepareStreamInfoConfig() {
    try {
      Map<String, String> map = new HashMap<>();
      if (ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent())
              && ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent()) &&
              ObjectUtils.isNotEmpty(PlaybackQueue.getTrackCurrent())) {
        // A null result from findYoutubeId keeps the empty map, which the next check then fills
        // with the fallback id.
        map = ObjectUtils.defaultIfNull(new Utils().findYoutubeId(PlaybackQueue.getTrackCurrent().getArtist(), PlaybackQueue.getTrackCurrent().getName()), map);
      }
      if (ObjectUtils.isEmpty(map) && map.size() == 0) {
        map.put("video_id", "kJQP7kiw5Fk");  //fallback video to init the extractor when no track is detected
      }
      String urlYoutube = "https://www.youtube.com/watch?v=" + map.get("video_id");
      // The returned info is not stored; the call is made only to run the extractor once for this
      // URL.
      StreamInfo.getInfo(Utils.initYoutubeService(), urlYoutube);
    } catch (StackOverflowError s) {
      Log.e(TAG, "fail to parse ", s);
    } catch (java.lang.Exception e) {
      Log.e(TAG, "fail to parse ", e);
    }
  }

  /**
   * Static holder that returns null until setAppPackageName has been called.
   */
  public static String getAppPackageName() {
    return packageName;
  }

  public static void setAppPackageName(String packageName) {
    BaseActivity.packageName = packageName;
  }


  /**
   * Removes any tint and sets alpha to 255, which is fully opaque.
   */
  public static void setUnlocked(ImageView imageView) {
    imageView.setColorFilter(null);
    imageView.setImageAlpha(255);
  }

  public static void hideKeyboard(Activity activity) {
    // Check if no view has focus:
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
    //Find the currently focused view, so we can grab the correct window token from it.
    View view = activity.getCurrentFocus();
    //If no view currently has focus, create a new one, just so we can grab a window token from it
    if (view == null) {
      view = new View(activity);
    }
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  /**
   * Posts to the main looper with zero delay, so the work runs after the current main-thread
   * message. verifyServiceRunning may restart the player service first, and the null checks still
   * guard in case the callback is not ready yet.
   */
  public void updateProgress() {
    Handler handler = new Handler(Looper.getMainLooper());
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        verifyServiceRunning();
        if (ObjectUtils.isNotEmpty(PlayerService.getPlayerService()) &&
                ObjectUtils.isNotEmpty(PlayerService.getPlayerService().getMediaPlayerSessionCallback())) {
          PlayerService.getPlayerService().getMediaPlayerSessionCallback().updateProgress();
        }
      }
    }, 0);
  }

  /**
   * One timestamp is used both for the stored last-sync date and for the new SyncStatus, which is
   * saved with pending set to false.
   */
  public void updateSyncStatus() {
    long dateLastUpdate = Calendar.getInstance().getTimeInMillis();
    saveUserPlaylistLastSync(dateLastUpdate);
    SyncStatus syncStatus = new SyncStatus();
    syncStatus.setDateLastUpdate(dateLastUpdate);
    syncStatus.setSycnPending(false);
    saveSyncStatus(syncStatus);
  }

  /**
   * Reads the current row (creating it if absent), sets pending to true and writes it back.
   */
  public void changeStatusToPendingSyncStatus() {
    SyncStatus syncStatus = readSyncStatus();
    syncStatus.setSycnPending(true);
    saveSyncStatus(syncStatus);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Marks the app foreground again before refreshing progress, so connectivity toasts show from
    // here on.
    isAppBackground = false;
    updateProgress();
  }

  @Override
  public void onPause() {
    super.onPause();
    BaseActivity.isVisible = false;
    isAppBackground = true;
  }

  /**
   * Takes the Wi-Fi lock first, then the CPU lock. The CPU lock lapses by itself after 10 s, while
   * the Wi-Fi lock is held until releaseWakeLock.
   */
  public static void createWakeLock() {
    acquireWakeWifi(SingleContext.context);
    acquireWakeLock(SingleContext.context);
  }

  /**
   * Each lock is released and cleared only if it is currently held. A lock that exists but is not
   * held stays cached for reuse.
   */
  public static void releaseWakeLock() {
    if (mWakeLock != null && mWakeLock.isHeld()) {
      mWakeLock.release();
      mWakeLock = null;
    }
    if (mWifiLock != null && mWifiLock.isHeld()) {
      mWifiLock.release();
      mWifiLock = null;
    }
  }

  /**
   * Any failure while creating or acquiring is only logged, so the caller goes on without the
   * Wi-Fi lock.
   */
  private static void acquireWakeWifi(Context context) {
    try {

      if (mWifiLock == null) {
        WifiManager wifi = (WifiManager) SingleContext.context.getSystemService(Context.WIFI_SERVICE);
        mWifiLock = wifi.createWifiLock(getWifiLockMode(), TAG);
        // Like the wake lock: repeated acquires do not stack, so one release frees the lock.
        mWifiLock.setReferenceCounted(false);
      }
      mWifiLock.acquire();
    } catch (Exception e) {
      AppUtils.dLog(TAG, "Fail. Acquiring wake wifi");
    }
  }

  /**
   * Non-reference-counted with a 10000 ms timeout, so each call renews a single 10-second hold and
   * nothing has to release it.
   */
  private static void acquireWakeLock(Context context) {
    if (mWakeLock == null) {
      Context applicationContext = SingleContext.context.getApplicationContext();
      PowerManager powerManager = (PowerManager) applicationContext.getSystemService(Context.POWER_SERVICE);
      mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "myapp:whistlePlayer");
      mWakeLock.setReferenceCounted(false);
    }
    long mWakeLockDuration = 10000;
    mWakeLock.acquire(mWakeLockDuration);
  }

  /**
   * Uses WIFI_MODE_FULL when Util.SDK_INT is below 12 and WIFI_MODE_FULL_HIGH_PERF otherwise.
   */
  private static final int getWifiLockMode() {
    return (Util.SDK_INT < 12) ? WifiManager.WIFI_MODE_FULL : WifiManager.WIFI_MODE_FULL_HIGH_PERF;
  }

  /**
   * Multiplies by the system display density and truncates; for example, 3 dp at density 2.75
   * gives 8.25, returned as 8.
   */
  public static int dpToPx(int dp) {
    return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
  }

  /**
   * getPreferences stores one file per activity class, so this value and the other getPreferences
   * values here are separate for each subclass. The default quality is 2.
   */
  public int readVideoQualityShared() {
    SharedPreferences sharedPreferences = this.getPreferences(Context.MODE_PRIVATE);
    int qualityCommitTypeValue = sharedPreferences.getInt("quality", 2);
    return qualityCommitTypeValue;
  }

  /**
   * Returns 0 when no count has been saved yet.
   */
  public int readSessionsNumber() {
    SharedPreferences sharedPreferences = this.getPreferences(Context.MODE_PRIVATE);
    int sessionsNumber = sharedPreferences.getInt("sessions_number", 0);
    return sessionsNumber;
  }

  public int readSessionsWithPendingUpdates() {
    SharedPreferences sharedPreferences = this.getPreferences(Context.MODE_PRIVATE);
    int sessionsNumberWithPendingUpdates = sharedPreferences.getInt("session_number_with_pending_update", 0);
    return sessionsNumberWithPendingUpdates;
  }

  public void saveSessionsNumber(int sessionsNumber) {
    SharedPreferences sharedPreferences = this.getPreferences(Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putInt("sessions_number", sessionsNumber);
    editor.apply();
  }

  public void saveSessionsWithPendingUpdates(int sessionNumberWithPendingUpdate) {
    SharedPreferences sharedPreferences = this.getPreferences(Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putInt("session_number_with_pending_update", sessionNumberWithPendingUpdate);
    editor.apply();
  }

  /**
   * When a "user" entry exists, the JSON is parsed, published to MainActivity.user, saved to the
   * database and registered with Crashlytics. When no entry exists, it returns null with no side
   * effects.
   */
  public User readUserShared(Context context) {
    User user = null;
    SharedPreferences sharedPreferences = this.getPreferences(Context.MODE_PRIVATE);
    String userJson = sharedPreferences.getString("user", "");
    if (userJson != null && userJson != "") {
      user = new Gson().fromJson(userJson, User.class);
      MainActivity.user = user;
      AppUtils.saveUserInDB(user, context);
      AppUtils.registerUserCrashlytics(user);
    }

    return user;
  }

  /**
   * Writes the user both to this activity's preferences as JSON and to the database, keeping the
   * two copies in step.
   */
  public void saveUserShared(User user, Context context) {
    SharedPreferences sharedPreferences = this.getPreferences(Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString("user", new Gson().toJson(user));
    editor.apply();
    AppUtils.saveUserInDB(user, context);
  }

  /**
   * Because readSyncStatus creates a row when none exists, this returns the current time on the
   * very first call.
   */
  public long readUserPlaylistLastSync() {
    SyncStatus syncStatus = readSyncStatus();
    return syncStatus.getDateLastUpdate();
  }

  public void saveUserPlaylistLastSync(long timeInMillis) {
    SyncStatus syncStatus = readSyncStatus();
    syncStatus.setDateLastUpdate(timeInMillis);
    saveSyncStatus(syncStatus);
  }

  /**
   * Returns the first stored row. With no rows, it inserts a default row (not pending, dated now),
   * so later saves through update have a row to change.
   */
  public SyncStatus readSyncStatus() {
    SyncStatus syncStatus = null;
    SyncStatusDao syncStatusDao = SyncStatusDao.get(BaseActivity.this);
    List<SyncStatus> syncStatuses = syncStatusDao.getSyncStatus();
    if (syncStatuses != null && syncStatuses.size() != 0) {
      syncStatus = syncStatuses.get(0);
    } else {
      syncStatus = new SyncStatus();
      syncStatus.setSycnPending(false);
      syncStatus.setDateLastUpdate(Calendar.getInstance().getTimeInMillis());
      syncStatusDao.insert(syncStatus);
    }
    return syncStatus;
  }

  /**
   * Only updates and never inserts, so it depends on the row that readSyncStatus creates.
   */
  public void saveSyncStatus(SyncStatus syncStatus) {
    SyncStatusDao syncStatusDao = SyncStatusDao.get(BaseActivity.this);
    syncStatusDao.update(syncStatus);
  }

  public int readHashCodeMinorShared() {
    SharedPreferences sharedPreferences = this.getPreferences(Context.MODE_PRIVATE);
    int hashCodePlaylist = sharedPreferences.getInt(MINOR_CHANGE, -1);
    return hashCodePlaylist;
  }

  public void saveHashCodeMinorPlaylistShared(int hashCodeMinor) {
    SharedPreferences sharedPreferences = this.getPreferences(Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putInt(MINOR_CHANGE, hashCodeMinor);
    editor.apply();
  }

  /**
   * Must be called after mMainActivityBinding has been assigned.
   */
  public void setNavigationSelectId(int selectId) {
    mMainActivityBinding.bottomNavigation.setSelectedItemId(selectId);
  }

  /**
   * Restarts the player service if any of the three pieces is missing: the media player service,
   * the player service or its session callback.
   */
  public void verifyServiceRunning() {
    if (MediaPlayerService.getMediaPlayerService() == null || PlayerService.getPlayerService() == null ||
            PlayerService.getPlayerService().getMediaPlayerSessionCallback() == null) {
      AppUtils.dLog(TAG, "restart service from BaseActivity");
      PlayerService.initialize(getApplicationContext());
    }
  }

  /**
   * Ads load only after MobileAds reports initialization, on an io thread. Exceptions from loadAds
   * are logged inside the callable, so the error consumer sees only failures outside it.
   */
  protected void initializaAds() {
    MobileAds.initialize(this, new OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.d(TAG, "Mobile Ads initialized!!!");
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(Observable.fromCallable(() -> {
          try {
            loadAds();
          } catch (Exception e) {
            Log.e(TAG, "fail to load ads ", e);
          }
          return false;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> {
                  compositeDisposable.dispose();
                }, new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) throws Exception {
                    Log.e(TAG, throwable.getMessage(), throwable);
                  }
                })
        );
      }
    });
  }

  /**
   * Returns false when there is no active network; a network that is still connecting already
   * counts as online.
   */
  public static boolean isOnline(Context mContext) {
    ConnectivityManager cm =
            (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo netInfo = cm.getActiveNetworkInfo();
    return netInfo != null && netInfo.isConnectedOrConnecting();
  }

  /**
   * Requests up to 3 native ads in one call. Since each delivered ad replaces ad, only the last
   * one to arrive is kept.
   */
  private void loadAds() {
    AdLoader.Builder builder = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000");
    adLoader = builder.forNativeAd(
                    new NativeAd.OnNativeAdLoadedListener() {
                      // OnLoadedListener implementation.
                      @Override
                      public void onNativeAdLoaded(NativeAd nativeAd) {
                        ad = nativeAd;
                      }
                    })
            .build();
    // Load the native ads.
    adLoader.loadAds(new AdRequest.Builder().build(), 3);
  }

  /**
   * adLoader is set only in loadAds, so calling this before ads were initialized and loaded fails
   * with a null adLoader.
   */
  public void refreshAds() {
    adLoader.loadAds(new AdRequest.Builder().build(), 3);
  }

  public NativeAd getAd() {
    return ad;
  }

  public void setAd(NativeAd ad) {
    this.ad = ad;
  }

  public AdLoader getAdLoader() {
    return adLoader;
  }

  /**
   * Updates isScreenOff for screen on and off and refreshes the playback notification for every
   * broadcast it receives.
   */
  private final class ScreenReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
      if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
        isScreenOff = true;
      } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
        isScreenOff = false;
      }
      updateMediaNotification();
    }

    /**
     * Skipped when the media player service does not exist. Any exception is logged, so a
     * notification failure never escapes onReceive.
     */
    public void updateMediaNotification() {
      try {
        if (MediaPlayerService.getMediaPlayerService() != null) {
          MediaPlayerService.getMediaPlayerService().notificationControlProcessor();
        }
      } catch (Exception e) {
        AppUtils.dLog(TAG, "fail to update notification");
      }
    }
  }

  /**
   * Creates a new receiver on each call; it must be paired with screenUnregister to avoid leaking
   * the registration.
   */
  protected void screenRegister() {
    IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
    filter.addAction(Intent.ACTION_SCREEN_OFF);
    mScreenReceiver = new ScreenReceiver();
    registerReceiver(mScreenReceiver, filter);
  }

  protected void screenUnregister() {
    if (mScreenReceiver != null) {
      unregisterReceiver(mScreenReceiver);
      mScreenReceiver = null;
    }
  }

  /**
   * Shows a toast with the new state only while the app is in the foreground, but calls
   * onInternetConnectivityChanged whenever an event is handled.
   */
  public BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      Log.d("app", "Network connectivity change");
      // We make sure we ignore the first Event for when the app starts
      if (startedConnection) {
        String message = getString(R.string.connection_unavailable);
        if (AppUtils.isOnline()) message = getString(R.string.connection_available);
        if (!isAppBackground) {
          Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
        onInternetConnectivityChanged();
      }
      // Set after the check, so the first broadcast only arms the flag. The flag is never reset,
      // so if the same instance registers again its events are handled at once.
      startedConnection = true;
    }
  };

  protected void networkChangeReceiverRegister() {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    this.registerReceiver(networkChangeReceiver, intentFilter);
  }

  /**
   * The field is assigned at construction, so the null check always passes; calling this without a
   * matching register makes unregisterReceiver throw.
   */
  protected void networkChangeReceiverUnregister() {
    if (networkChangeReceiver != null) {
      this.unregisterReceiver(networkChangeReceiver);
    }
  }

  //method can overide in case want to react to change
  public void onInternetConnectivityChanged() {
  }

  public void initStartAppDate() {
    startAppDate = Calendar.getInstance().getTimeInMillis();
  }

  public void updateStreamInfoEngineDateLastUse() {
    streamInfoEngineDateLastUse = Calendar.getInstance().getTimeInMillis();
  }

  public void updateDates() {
    initStartAppDate();
    updateStreamInfoEngineDateLastUse();
  }

  /**
   * Example: if the app started 25 h ago and the extractor was last used 5 h ago, both limits are
   * passed and a restart is offered. If it was last used 3 h ago, nothing happens. The check only
   * runs while a main activity exists.
   */
  public void isStreamInfoEngineExpired() {
    long currentDate = Calendar.getInstance().getTimeInMillis();
    if (SingleContext.getMainActivity() != null
            //if passed +24h from start the APP and +4h from last stream info extractor use
            && (currentDate > startAppDate + 86400000L) && (currentDate > streamInfoEngineDateLastUse + 14400000L)) {
      triggerRebirth(getApplicationContext());
    }
  }

  /**
   * Shows the reset dialog; nothing restarts unless the user taps its positive button. If
   * resetSession returns null, the method does nothing.
   */
  public static void triggerRebirth(Context context) {
    AlertDialog alertDialog = AlertUtils.resetSession(SingleContext.context);

    if (alertDialog != null) {
      View btPositive = alertDialog.findViewById(R.id.btPositive);
      btPositive.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Handler handler = new Handler(Looper.getMainLooper());
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              if (SingleContext.context != null) {
                alertDialog.dismiss();
                // restart the whole application
                Intent mStartActivity = Intent.makeRestartActivityTask(context.getPackageManager()
                        .getLaunchIntentForPackage(context.getPackageName()).getComponent());
                SingleContext.context.startActivity(mStartActivity);
                // Ending the process right after launching the restart task means every static
                // field here starts from its default in the new process.
                Runtime.getRuntime().exit(0);
              }
            }
          }, 0);
        }
      });
    }
  }

  //audio permission
  public static boolean hasAudioSettingsPermission(Context context) {
    // True only when RECORD_AUDIO is currently granted.
    return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, permission.RECORD_AUDIO);
  }

  public static void requestAudioSettingsPermission(Activity activity) {
    // The result is delivered to the activity's permission callback with request code PERMISSION.
    ActivityCompat.requestPermissions(activity, new String[]{permission.RECORD_AUDIO}, PERMISSION);
  }
}
