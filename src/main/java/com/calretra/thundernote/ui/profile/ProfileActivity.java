/*
 * Builds the profile and settings screen. onCreate sets the data-bound layout, fills in the user,
 * autoplay, sync and version state, and then calls a chain of binding methods that each attach
 * listeners to views in the shared mProfileBinding. The version check takes one of two paths,
 * chosen by MainActivity.mGooglePlayVersion: a store version string is compared with versionName,
 * or a deploy result is compared by version code, and both are observed with this activity as
 * lifecycle owner. Reading the Spotify profile and uploading playlists run on RxJava io threads
 * and return to the main thread for view changes. Settings are split across the first SettingsDao
 * row, a shared-preferences file and static AppConfig fields, so this screen and other code read
 * the same values.
 */
package com.calretra.thundernote.ui.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.example.DeployInfoResult;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.BaseActivity;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.autentication.User;
import com.calretra.thundernote.databinding.ProfileBinding;
import com.calretra.thundernote.download.DownloadHelper;
import com.calretra.thundernote.extractor.Extractor;
import com.calretra.thundernote.firebasedb.SyncStatus;
import com.calretra.thundernote.installer.ApkInstaller;
import com.calretra.thundernote.model.settings.Setting;
import com.calretra.thundernote.model.spotify.profile.Profile;
import com.calretra.thundernote.playlist.SynchronizePlayList;
import com.calretra.thundernote.remoteconfig.RemoteConfigHelper;
import com.calretra.thundernote.repository.datasource.settings.SettingsDao;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.spotify.TokenManager;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.ads.AdsUtils;
import com.calretra.thundernote.ui.home.HomeFragment;
import com.calretra.thundernote.ui.home.ViewPagerAdapter;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.playback.QualityAdapter;
import com.calretra.thundernote.ui.playlist.MySpaceFragment;
import com.calretra.thundernote.ui.terms.TermsActivity;
import com.calretra.thundernote.ui.terms.TypeTarget;
import com.calretra.thundernote.viewmodel.googledrive.GoogleDriveViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Every view is reached through mProfileBinding, which onCreate assigns before any other method
 * here runs.
 */
public class ProfileActivity extends BaseActivity  {

    /**
     * Log tag passed to every Log call in this class.
     */
    private static String TAG="com.calretra.thundernote.ui.profile.ProfileActivity";
    private OnListFragmentInteractionListener mListener;
    /**
     * Assigned this in onCreate. Listeners cast it back to ProfileActivity or Activity, so it must
     * stay this activity instance.
     */
    private Context  mContext;
    private ProfileBinding mProfileBinding;
    /**
     * setQuality fills this once per onCreate with three labels in the order high, medium, low. A
     * list index equals the AppConfig.AUDIO_QUALITY value for that label.
     */
    private ArrayList<String> qualityLists = new ArrayList<>();
    /**
     * Token in the deprecatedVersion string that is replaced with the remote version name when a
     * newer deploy is found.
     */
    public static final String VERSION_PLACE_HOLDER = "{{version}}";
    /**
     * Kept as a field so showAdd can ask whether more ads of the same request are still loading.
     */
    private AdLoader adLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil both sets the content view and returns the binding. Every later call
        // dereferences mProfileBinding, so this must run first.
        mProfileBinding = DataBindingUtil.setContentView(this,R.layout.profile);
        // Set before initToolbar, whose back listener casts mContext.
        mContext = this;
        initToolbar();

        // Static user shared with MainActivity. When it is null, the name and mail views keep
        // their layout defaults.
        User user = MainActivity.user;

        // The toolbar inside the binding replaces the action bar, which initToolbar has already
        // filled.
        getSupportActionBar().hide();

        // Must run before bindingAudioSpinner, because the quality adapter is built from
        // qualityLists.
        setQuality();

        if (user!=null) {
            mProfileBinding.textName.setText(user.getName());
            mProfileBinding.textMail.setText(user.getEmail());
        }

        // The screen opens on the profile panel. The donate button swaps to the donate panel, and
        // no code in this class swaps back.
        mProfileBinding.donateContainer.setVisibility(View.GONE);
        mProfileBinding.profileContainer.setVisibility(View.VISIBLE);

        mProfileBinding.donateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mProfileBinding.donateContainer.setVisibility(View.VISIBLE);
                mProfileBinding.profileContainer.setVisibility(View.GONE);
            }
        });

        // A stored autoplay value of 0 means on, the same encoding bindingAutoPlay writes. For
        // example, with no settings row autoplayActivated returns 1, so the switch starts
        // unchecked.
        if (autoplayActivated()==0){
            mProfileBinding.switchAutoplay.setChecked(true);
        }else{
            mProfileBinding.switchAutoplay.setChecked(false);
        }

        // A pending sync shows the sync button so the user can upload. Otherwise the button is
        // hidden and the text reports the playlists as synced.
        SyncStatus status = readSyncStatus();
        if(status.isSycnPending()){
            mProfileBinding.statusupdate.setText(getResources().getText(R.string.playlist_pending_sync));
            mProfileBinding.syncBtn.setVisibility(View.VISIBLE);
        }else{
            mProfileBinding.statusupdate.setText(getResources().getText(R.string.playlist_sync));
            mProfileBinding.syncBtn.setVisibility(View.GONE);
        }
        // The stored epoch-millisecond value is wrapped in java.sql.Date, a subclass of
        // java.util.Date, and formatted as day/month/year with 24-hour time in the device time
        // zone.
        java.util.Date time=new java.sql.Date(status.getDateLastUpdate());
        SimpleDateFormat dt1 = new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

        mProfileBinding.dateupdate.setText(dt1.format(time));

        // Declared final so the deploy observer below can capture it.
        final long currentVersionCode;
        try {
            // getPackageInfo can throw NameNotFoundException. The catch below then logs it and
            // skips all version wiring, leaving the layout's own state.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(),PackageManager.GET_ACTIVITIES);
            mProfileBinding.appVersion.setText(getResources().getText(R.string.version)+": "+info.versionName);

            // The int versionCode is widened to long so it can be compared with the deploy
            // result's version code.
            currentVersionCode = new Integer(info.versionCode).longValue();
            final String versionName = info.versionName;
            // ViewModelProviders scopes view models to this activity, so the get call in the store
            // branch returns this same instance.
            GoogleDriveViewModel googleDriveViewModel = ViewModelProviders.of(ProfileActivity.this).get(GoogleDriveViewModel.class);

            // Shows a searching state until one of the observers below fires.
            String refresh_update = getResources().getText(R.string.find_update).toString();
            mProfileBinding.deprecatedVersion.setText(refresh_update);
            mProfileBinding.deprecatedVersion.setVisibility(View.VISIBLE);
            mProfileBinding.searching.setVisibility(View.VISIBLE);
            mProfileBinding.updated.setVisibility(View.GONE);
            mProfileBinding.pendingUpdate.setVisibility(View.GONE);
            // Store builds compare version names as strings. Other builds compare numeric version
            // codes against a deploy record.
            if (MainActivity.mGooglePlayVersion){
                GoogleDriveViewModel mGoogleDriveViewModel = ViewModelProviders.of(ProfileActivity.this).get(GoogleDriveViewModel.class);
                mGoogleDriveViewModel.getPackageGooglePlayInfo();
                mGoogleDriveViewModel.googlePlayVersion.observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(final String deployInfoResult) {
                        try {
                            // Plain string equality, so any difference counts as an update,
                            // whatever the direction. For example, a remote "2.1" against a local
                            // "2.0" shows the update button, and "2.0" against "2.0" shows the
                            // updated state. A null value throws inside equals, is logged by the
                            // catch, and leaves the searching state visible.
                            if (!deployInfoResult.equals(versionName)) {
                                // This path hides the whole status block and shows the update
                                // button instead of changing the status text.
                                bindingUpdateVersionPlayGoogleBtn();
                            } else {
                                String deprecatedUpdate = getResources().getText(R.string.updated_app).toString();
                                mProfileBinding.deprecatedVersion.setText(deprecatedUpdate);
                                mProfileBinding.deprecatedVersion.setVisibility(View.VISIBLE);
                                mProfileBinding.searching.setVisibility(View.GONE);
                                mProfileBinding.updated.setVisibility(View.VISIBLE);
                                mProfileBinding.pendingUpdate.setVisibility(View.GONE);
                            }
                        }catch (Exception e){
                            Log.e(TAG,"fail to update");
                        }
                    }
                });
            }else {
                googleDriveViewModel.getPackageInfo();
                googleDriveViewModel.mDeployInfoResult.observe(this, new Observer<DeployInfoResult>() {
                    @Override
                    public void onChanged(final DeployInfoResult deployInfoResult) {
                        // Numeric comparison. For example, a current code of 41 and a remote code
                        // of 42 show the pending state with the remote version name substituted,
                        // while a remote code of 41 or lower shows the updated state.
                        if (currentVersionCode < deployInfoResult.getApkInfo().getVersionCode()) {
                            String deprecatedUpdate = getResources().getText(R.string.deprecatedVersion).toString().replace(VERSION_PLACE_HOLDER, deployInfoResult.getApkInfo().getVersionName());
                            mProfileBinding.deprecatedVersion.setText(deprecatedUpdate);
                            mProfileBinding.deprecatedVersion.setVisibility(View.VISIBLE);
                            mProfileBinding.searching.setVisibility(View.GONE);
                            mProfileBinding.updated.setVisibility(View.GONE);
                            mProfileBinding.pendingUpdate.setVisibility(View.VISIBLE);
                            bindingUpdateVersionBtn();
                        } else {
                            String deprecatedUpdate = getResources().getText(R.string.updated_app).toString();
                            mProfileBinding.deprecatedVersion.setText(deprecatedUpdate);
                            mProfileBinding.deprecatedVersion.setVisibility(View.VISIBLE);
                            mProfileBinding.searching.setVisibility(View.GONE);
                            mProfileBinding.updated.setVisibility(View.VISIBLE);
                            mProfileBinding.pendingUpdate.setVisibility(View.GONE);
                        }
                    }
                });
            }

        } catch (Exception e) {
            Log.e(TAG,"no found version");
        }

        // Each call from here on fills or wires its own group of views.
        loadWebView();

        bindingSyncBtn();

        bindingAudioSpinner();

        bindingAutoPlay();

        bindingWithoutBreak();

        bindingClearOfflineContent();

        bindingLegalTerms();

        bindingWhistle();

        bindingContactUs();

        loadSpotifyProfile();

        loadStoreInfo();

        bindingPlaybackClear();

        loadAds();
    }

    /**
     * The clear button is wired first so it works whichever panel ends up shown.
     */
    private void loadSpotifyProfile() {

        bindingClearSpotifyAccountBtn();

        // A missing or null access_token entry means no Spotify session, so the plain no-profile
        // panel is shown without reading the stored profile.
        String accessCode = (String) TokenManager.readAccessCode(SingleContext.context).get("access_token");
        if (accessCode==null) {
            showNoSpofityProfile();
        }else{
            showSpotifyProfile();
        }
    }

    /**
     * Of the three Spotify panels, only the "no account" panel stays visible, and the logout
     * button is hidden.
     */
    private void showNoSpofityProfile(){

        mProfileBinding.spofifyAccountInfo.setVisibility(View.GONE);
        mProfileBinding.noSpofifyAccountInfo.setVisibility(View.VISIBLE);
        mProfileBinding.clearSpotifyAccountBtn.setVisibility(View.GONE);
        mProfileBinding.noSpofifyAccountWithoutInfo.setVisibility(View.GONE);

    }

    /**
     * The no-account panel stays up until the background read below posts one of the two display
     * methods.
     */
    private void showSpotifyProfile(){

        mProfileBinding.spofifyAccountInfo.setVisibility(View.GONE);
        mProfileBinding.noSpofifyAccountInfo.setVisibility(View.VISIBLE);
        mProfileBinding.clearSpotifyAccountBtn.setVisibility(View.GONE);
        mProfileBinding.noSpofifyAccountWithoutInfo.setVisibility(View.GONE);

        // Local container whose only job is to be disposed on the main thread after the single
        // emission arrives.
        CompositeDisposable disposables = new CompositeDisposable();

        //read the stored Spotify profile on a background thread
        disposables.add(
                Observable.fromCallable(() -> {

                    try {
                        // Runs on an io thread. The display methods post their view changes to the
                        // main looper, because views must be touched on the main thread.
                        Profile profile = TokenManager.readProfile(SingleContext.context);

                        if (profile != null) {

                            displaySpofityAccount(profile);
                        } else {
                            displaySpofityAccountWithoutInfo();
                        }

                    } catch (Exception ex) {
                        // Exceptions are caught here, so a failed read still completes the stream
                        // normally and leaves the no-account panel visible.
                        Log.e(TAG, ex.getMessage(), ex);
                    }
                    // The value is ignored. It exists because RxJava 2 treats a null result from
                    // fromCallable as an error.
                    return false;
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())

                        .subscribe(ignored -> {
                                    // dispose the disposable object on main thread
                                    disposables.dispose();
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        Log.e(TAG,throwable.getMessage(),throwable);
                                    }
                                }

                        )
        );
    }

    private void displaySpofityAccountWithoutInfo() {

        // A zero delay on a main-looper handler just queues the view changes on the main thread,
        // since the caller runs on an io thread.
        new android.os.Handler(Looper.getMainLooper()).postDelayed(
                new Runnable() {
                    public void run()
                    {
                        mProfileBinding.spofifyAccountInfo.setVisibility(View.GONE);
                        mProfileBinding.noSpofifyAccountInfo.setVisibility(View.GONE);
                        // A session whose stored profile could not be read still gets the logout
                        // button, so the user can clear it.
                        mProfileBinding.noSpofifyAccountWithoutInfo.setVisibility(View.VISIBLE);
                        mProfileBinding.clearSpotifyAccountBtn.setVisibility(View.VISIBLE);
                    }
                },
                0);
    }

    private void displaySpofityAccount(final Profile userProfile) {

        // Each field is applied only when present, so a missing name, email or image leaves that
        // view's previous content.
        if (userProfile!=null) {
            new android.os.Handler(Looper.getMainLooper()).postDelayed(
                    new Runnable() {
                        public void run() {

                            mProfileBinding.spofifyAccountInfo.setVisibility(View.VISIBLE);
                            mProfileBinding.noSpofifyAccountInfo.setVisibility(View.GONE);
                            mProfileBinding.noSpofifyAccountWithoutInfo.setVisibility(View.GONE);
                            mProfileBinding.clearSpotifyAccountBtn.setVisibility(View.VISIBLE);

                            if (userProfile.getDisplayName() != null) {
                                mProfileBinding.spofifyAccountDisplayname.setText(userProfile.getDisplayName());
                            }
                            if (userProfile.getEmail() != null) {
                                mProfileBinding.spofifyAccountEmail.setText(userProfile.getEmail());
                            }
                            if (userProfile.getImage() != null) {
                                Bitmap bitmap = ImageUtils.getBitmap(userProfile.getImage());
                                mProfileBinding.coverViewSpotify.setImageBitmap(bitmap);
                            }

                            mProfileBinding.clearSpotifyAccountBtn.setVisibility(View.VISIBLE);
                        }
                    },
                    0);
        }
    }

    /**
     * Logout clears the stored credentials and the cached profile, notifies the home Spotify
     * fragment, and then switches this screen to the no-account panel.
     */
    private void bindingClearSpotifyAccountBtn() {
        mProfileBinding.clearSpotifyAccountBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TokenManager.deleteCredentials(SingleContext.context);
                TokenManager.saveProfile(null,SingleContext.context);
                Toast.makeText(mContext,getString(R.string.logout_spotify),Toast.LENGTH_LONG).show();

                // The notification is skipped when either the main activity or its Spotify
                // fragment lookup returns null.
                if (SingleContext.getMainActivity() != null && SingleContext.getMainActivity().findHomeSpotifyFragment() != null) {
                    SingleContext.getMainActivity().findHomeSpotifyFragment().showAuthenticationError();
                }

                showNoSpofityProfile();
            }
        });
    }

    /**
     * All sizes are in bytes. For example, with a 64 GB total and 20 GB free, used is 44 GB. If
     * music is 5 GB and cache is 1 GB, other apps get 38 GB, and the gauge shows 44*100/64, which
     * truncates to 68.
     */
    private void loadStoreInfo() {

        //app music content
        long space_music = space_music_app();

        //cache content
        long space_cache = space_cache_app();

        //sd card
        long sd_card_free = sd_card_free();
        // Total and free come from two separate StatFs reads of the external storage root.
        long sd_card_total = sd_card_total();
        long sd_card_used = sd_card_total - sd_card_free;

        // Everything used on the volume that is neither app downloads nor cache. It goes negative
        // when music plus cache exceed used.
        long other_app = sd_card_used - space_music - space_cache;

        // Zero or negative figures show "0" instead of being passed to bytesToHuman.
        String storeUsed = sd_card_used > 0 ? Extractor.bytesToHuman(sd_card_used) : "0";
        mProfileBinding.storeUsed.setText(storeUsed);

        String storeOther = other_app > 0 ? Extractor.bytesToHuman(other_app) : "0";
        mProfileBinding.storeOtherApps.setText(storeOther);

        String storeMusic = space_music > 0 ? Extractor.bytesToHuman(space_music) : "0";
        mProfileBinding.storeDownload.setText(storeMusic);

        String storeCache = space_cache > 0 ? Extractor.bytesToHuman(space_cache) : "0";
        mProfileBinding.storeCache.setText(storeCache);

        String storeFree = sd_card_free > 0 ? Extractor.bytesToHuman(sd_card_free) : "0";
        mProfileBinding.storeFree.setText(storeFree);

        // Multiplying by 100 before dividing keeps the integer percentage exact up to truncation.
        // The long arithmetic avoids int overflow for multi-gigabyte values.
        final int unavailableSpacePercentage = (int) (sd_card_used * 100 / sd_card_total);

        mProfileBinding.diskStats.setMax(100);

        mProfileBinding.diskStats.setProgress(unavailableSpacePercentage);

        // Each progress change resets the bar to the computed value, so a user drag snaps back and
        // the seek bar works as a read-only gauge.
        mProfileBinding.diskStats.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mProfileBinding.diskStats.setProgress(unavailableSpacePercentage);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Size of the app download directory as reported by Extractor, read as bytes by loadStoreInfo.
     */
    public long space_music_app(){

        return Extractor.getUsedDownloadDir();

    }

    /**
     * Size of the app cache directory as reported by Extractor, read as bytes by loadStoreInfo.
     */
    public long space_cache_app(){

        return Extractor.getUsedCacheDir();

    }
    /**
     * Total bytes of the filesystem holding the external storage root.
     */
    public long sd_card_total(){

        StatFs stat_dir_music = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat_dir_music.getTotalBytes();
    }

    /**
     * Counts only the blocks available to apps, not reserved ones, times the block size. For
     * example, 1,000,000 blocks of 4096 bytes give 4,096,000,000 bytes.
     */
    public long sd_card_free(){

        StatFs stat_music = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long bytesAvailable = stat_music.getAvailableBlocksLong() *
                stat_music.getBlockSizeLong();

        return bytesAvailable;
    }

    /**
     * Clears the recently heard list through PlaylistService, then hides the matching sections in
     * MainActivity's pages so they stop showing the cleared tracks.
     */
    private void bindingPlaybackClear() {

        mProfileBinding.clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlaylistService
                        .getPlaylistService()
                        .clearLatelyHeard(SingleContext.context);
                clearHomeTracksLately();
            }
        });
    }


    /**
     * Sets the title, hides search, and makes back behave like the system back button.
     */
    private void initToolbar(){
        mProfileBinding.toolbar.textviewTitle.setText(getResources().getString(R.string.profile));
        mProfileBinding.toolbar.searchBtn.setVisibility(View.GONE);

        mProfileBinding.toolbar.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ProfileActivity)mContext).onBackPressed();
            }
        });

    }


    /**
     * Setting a WebViewClient keeps page navigation inside this WebView instead of handing links
     * to an external browser. JavaScript is enabled for the bundled page.
     */
    private void loadWebView(){

        WebSettings settings = mProfileBinding.webView.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        mProfileBinding.webView.setWebViewClient(new WebViewClient());
        mProfileBinding.webView.loadUrl("file:///android_asset/donate.html");
    }

    /**
     * Nothing happens when no user is signed in. Otherwise the button is swapped for a progress
     * indicator until the upload finishes or fails.
     */
    private void bindingSyncBtn(){
            mProfileBinding.syncBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The upload runs on an io thread. The UI update and saving the new status
                    // follow on the main thread once it completes.
                    new android.os.Handler(Looper.getMainLooper()).postDelayed(
                            new Runnable() {
                                public void run()
                                {
                                    // The user is read at click time, so a sign-in after onCreate
                                    // is picked up. It is copied into a final local so the io
                                    // lambda can use it.
                                    final User syncUser = MainActivity.user;
                                    if (syncUser == null) {
                                        return;
                                    }
                                    mProfileBinding.syncBtn.setVisibility(View.GONE);
                                    mProfileBinding.syncProgress.setVisibility(View.VISIBLE);
                                    Observable.fromCallable(() -> {
                                        SynchronizePlayList.savePlaylistsInCloud(syncUser.getId(), getBaseContext());
                                        return true;
                                    }).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(done -> {
                                    // After the base status update, the label and timestamp are
                                    // refreshed from the current time.
                                    updateSyncStatus();

                                    mProfileBinding.statusupdate.setText(getResources().getText(R.string.playlist_sync));
                                    java.util.Date time=new java.sql.Date(Calendar.getInstance().getTimeInMillis());
                                    SimpleDateFormat dt1 = new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                                    mProfileBinding.dateupdate.setText(dt1.format(time));

                                    mProfileBinding.syncBtn.setVisibility(View.GONE);

                                    // The stored status is re-read and then modified, so its other
                                    // fields are kept when it is saved again.
                                    SyncStatus syncStatus = readSyncStatus();
                                    syncStatus.setSycnPending(false);
                                    syncStatus.setDateLastUpdate(Calendar.getInstance().getTimeInMillis());
                                    saveSyncStatus(syncStatus);
                                    mProfileBinding.syncBtn.setVisibility(View.GONE);
                                    mProfileBinding.syncProgress.setVisibility(View.GONE);
                                            }, throwable -> {
                                                // On failure the stored status is left unchanged and
                                                // the button comes back, so the user can retry.
                                                Log.e(TAG, "fail to sync playlists", throwable);
                                                mProfileBinding.syncProgress.setVisibility(View.GONE);
                                                mProfileBinding.syncBtn.setVisibility(View.VISIBLE);
                                            });
                                }
                            },
                            0);
                }
            });

    }

    /**
     * Uses SingleContext.context when set, otherwise the application context. Returns the autoplay
     * value of the first settings row, or 1 (off) when there are no rows.
     */
    private int autoplayActivated() {

        List<Setting> setting =null;
        Context context = SingleContext.context;
        if(context==null) {
            context = this.getApplicationContext();
        }
        if (context!=null) {
            SettingsDao settingsDao = SettingsDao.get(context);
            setting = settingsDao.getSetting();
            if (setting != null && setting.size() > 0) {
                return setting.get(0).getAutoplay();
            }
        }
        return 1;
    }


    /**
     * Shows the update button. A click installs from RemoteConfigHelper.lastVersionURL, read at
     * click time, so a later config fetch is honoured.
     */
    private void bindingUpdateVersionBtn(){
        mProfileBinding.updateVersionBtn.setVisibility(View.VISIBLE);
        mProfileBinding.updateVersionBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                String lastVersionURL = RemoteConfigHelper.lastVersionURL;
                ApkInstaller.installApplication(mContext, lastVersionURL);
            }
        });
    }

        /**
         * Store variant: hides the status block and makes the update button open the app's store
         * listing through an ACTION_VIEW intent.
         */
        private void bindingUpdateVersionPlayGoogleBtn(){
            mProfileBinding.updateVersionBtn.setVisibility(View.VISIBLE);
            mProfileBinding.statusContent.setVisibility(View.GONE);
            mProfileBinding.updateVersionBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SingleContext.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.calretra.thundernote")));
                }
            });
        }

    /**
     * By the time onClick runs, isChecked already holds the new state. Checked writes 0 (on) and
     * unchecked writes 1 (off). With no settings row nothing is saved, even though the switch
     * still toggles.
     */
    private void bindingAutoPlay() {

         mProfileBinding.switchAutoplay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<Setting> setting = null;
                        if (mProfileBinding.switchAutoplay.isChecked()) {
                            SettingsDao settingsDao = SettingsDao.get(SingleContext.context);
                            setting = settingsDao.getSetting();

                            if (setting != null && setting.size() > 0) {
                                Setting settingItem = setting.get(0);
                                settingItem.setAutoplay(0);
                                settingsDao.update(settingItem);
                            }
                        } else {
                            SettingsDao settingsDao = SettingsDao.get(SingleContext.context);
                            setting = settingsDao.getSetting();

                            if (setting != null && setting.size() > 0) {
                                Setting settingItem = setting.get(0);
                                settingItem.setAutoplay(1);
                                settingsDao.update(settingItem);
                            }
                        }
                    }
                });
     }

    /**
     * The switch is set from preferences only when the audio permission is held. The preference
     * defaults to true when its key is absent. Without the permission, the switch keeps its layout
     * default.
     */
    private void bindingWithoutBreak() {

        if (hasAudioSettingsPermission(this)) {
            SharedPreferences sharedPreferences = getSharedPreferences("config_prefrence", 0);
            AppConfig.NO_PAUSE_TRACKS_VALUE = sharedPreferences.getBoolean("no_pause_tracks", true);
            if (AppConfig.NO_PAUSE_TRACKS_VALUE) {
                mProfileBinding.switchWithoutBreak.setChecked(true);
            } else {
                mProfileBinding.switchWithoutBreak.setChecked(false);
            }
        }

        mProfileBinding.switchWithoutBreak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning the option on needs the permission. If it is already held, the value is
                // saved at once. Otherwise a dialog asks first. Turning it off always saves false.
                if (mProfileBinding.switchWithoutBreak.isChecked()) {

                    if (hasAudioSettingsPermission(mContext)) {
                        AppConfig.NO_PAUSE_TRACKS_VALUE = true;
                        // commit writes the preference synchronously, so the value is on disk
                        // before the handler returns.
                        getSharedPreferences("config_prefrence", 0).edit().putBoolean("no_pause_tracks", true).commit();
                    } else {
                        final AlertDialog dialog = AlertUtils.alertDialogInfo(getString(R.string.allowed), SingleContext.context.getString(R.string.record_audio_permission_info), SingleContext.context.getString(R.string.accept_btn), mContext);
                        dialog.findViewById(R.id.btPositive).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // The request's outcome arrives in onRequestPermissionsResult,
                                // which saves the value and sets the switch.
                                requestAudioSettingsPermission((Activity) mContext);
                            }
                        });
                        dialog.findViewById(R.id.btNegative).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // Declining keeps the static flag, the stored preference and the
                                // switch in agreement by setting all three to false.
                                AppConfig.NO_PAUSE_TRACKS_VALUE = false;
                                getSharedPreferences("config_prefrence", 0).edit().putBoolean("no_pause_tracks", false).commit();
                                mProfileBinding.switchWithoutBreak.setChecked(false);
                            }
                        });
                    }
                } else {
                    AppConfig.NO_PAUSE_TRACKS_VALUE = false;
                    getSharedPreferences("config_prefrence", 0).edit().putBoolean("no_pause_tracks", false).commit();
                }
            }

        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code PERMISSION is handled here. An empty grantResults, as from a cancelled
        // prompt, counts as denied.
        if (requestCode == PERMISSION) {
            // Only the first result is examined, which fits a request for a single permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppConfig.NO_PAUSE_TRACKS_VALUE = true;
                getSharedPreferences("config_prefrence", 0).edit().putBoolean("no_pause_tracks", true).commit();
                mProfileBinding.switchWithoutBreak.setChecked(true);
            } else {
                AppConfig.NO_PAUSE_TRACKS_VALUE = false;
                getSharedPreferences("config_prefrence", 0).edit().putBoolean("no_pause_tracks", false).commit();
                mProfileBinding.switchWithoutBreak.setChecked(false);
            }
        }
    }

    /**
     * Asks for confirmation before deleting all offline content. Cancel only closes the dialog.
     */
    public void bindingClearOfflineContent(){

        mProfileBinding.cacheClearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final AlertDialog dialog = AlertUtils.alertClearOfflineContent(getString(R.string.clear_cotent),SingleContext.context.getString(R.string.clear_content_description),SingleContext.context.getString(R.string.accept_btn),mContext);

                dialog.findViewById(R.id.loading).setVisibility(View.GONE);
                dialog.findViewById(R.id.tvDescription).setVisibility(View.VISIBLE);

                dialog.findViewById(R.id.btPositive).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        DownloadHelper.deleteAllOfflineContent(SingleContext.context);
                        dialog.findViewById(R.id.loading).setVisibility(View.VISIBLE);
                        dialog.findViewById(R.id.tvDescription).setVisibility(View.GONE);
                        // Re-reads the storage figures so the gauge and labels reflect the
                        // deletion.
                        loadStoreInfo();
                    }
                });
                dialog.findViewById(R.id.btNegative).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      dialog.dismiss();
                    }
                });
            }

        });
    }

    /**
     * All four links open TermsActivity. The TYPE_KEY extra carries which TypeTarget page is
     * wanted.
     */
    private void bindingLegalTerms() {

        mProfileBinding.terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detailIntent = new Intent(mContext, TermsActivity.class);
                detailIntent.putExtra("TYPE_KEY", TypeTarget.TERMS);
                mContext.startActivity(detailIntent);

            }
        });

        mProfileBinding.privacity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detailIntent = new Intent(mContext, TermsActivity.class);
                detailIntent.putExtra("TYPE_KEY", TypeTarget.PRIVACITY);
                mContext.startActivity(detailIntent);

            }
        });

        mProfileBinding.copyright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detailIntent = new Intent(mContext, TermsActivity.class);
                detailIntent.putExtra("TYPE_KEY", TypeTarget.COPYRIGHT);
                mContext.startActivity(detailIntent);

            }
        });

        mProfileBinding.website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detailIntent = new Intent(mContext, TermsActivity.class);
                detailIntent.putExtra("TYPE_KEY", TypeTarget.WEBSITE);
                mContext.startActivity(detailIntent);

            }
        });
    }

    /**
     * Opens a plain-text share chooser whose text is RemoteConfigHelper.appURL.
     */
    private void sharedApp(){

        ShareCompat.IntentBuilder
                .from((ProfileActivity) mContext)
                .setType("text/plain")
                .setChooserTitle("link to whisle app")
                .setText(RemoteConfigHelper.appURL)
                .startChooser();

    }

    private void bindingWhistle(){

        mProfileBinding.sharedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharedApp();
            }
        });

    }

    /**
     * ACTION_SENDTO with a bare mailto URI limits the targets to mail apps. If there is no
     * handler, ActivityNotFoundException is caught and a toast is shown.
     */
    private void bindingContactUs() {

        mProfileBinding.contactBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app-contact.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "support whistle");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                }catch (ActivityNotFoundException ex){
                    Toast.makeText(ProfileActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Opens a full-height bottom sheet listing the qualities. A pick updates the label and
     * AppConfig.AUDIO_QUALITY at once, and the sheet stays open until back or cancel. The inflater
     * comes from the main activity, so SingleContext.getMainActivity() must be non-null at click
     * time.
     */
    private void bindingAudioSpinner(){

        mProfileBinding.selectedQuality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final BottomSheetDialog bottomSheet = new BottomSheetDialog(mContext);
                LayoutInflater inflater = SingleContext.getMainActivity().getLayoutInflater();
                View bottomview = inflater.inflate(R.layout.quality_selector, null);
                bottomSheet.setContentView(bottomview);
                bottomSheet.setCancelable(true);

                // Screen height in pixels from system display metrics, used for both the peek
                // height and the list height so the sheet opens at full size.
                int height = new Long(Resources.getSystem().getDisplayMetrics().heightPixels).intValue();
                BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) bottomview.getParent());
                mBehavior.setPeekHeight(height);

                LinearLayout layout = (LinearLayout) bottomview.findViewById(R.id.popup);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
                layout.setLayoutParams(params);

                layout.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomSheet.cancel();
                    }
                });

                // The adapter receives the current AUDIO_QUALITY so it can mark the selected row.
                final QualityAdapter qualityAdapter = new QualityAdapter(qualityLists,AppConfig.AUDIO_QUALITY,SingleContext.context ,new OnListFragmentInteractionListener() {
                    @Override
                    public void onListFragmentInteraction(Object item, int position, Map extraInfo) {
                        // The position indexes qualityLists directly, so 0, 1 and 2 map to high,
                        // medium and low.
                        String currentQuality = qualityLists.get(position);
                        mProfileBinding.selectedQualityText.setText(currentQuality);
                        AppConfig.AUDIO_QUALITY =position;
                    }
                });
                ListView listViewTracksFound = (ListView) layout.findViewById(R.id.quality_list);
                listViewTracksFound.setAdapter(qualityAdapter);

                bottomSheet.show();
            }
        });
    }

    /**
     * AppConfig.AUDIO_QUALITY must be 0, 1 or 2 here, or get throws IndexOutOfBoundsException.
     */
    private String setQuality() {
        qualityLists.add(getResources().getString(R.string.hight));
        qualityLists.add(getResources().getString(R.string.medium));
        qualityLists.add(getResources().getString(R.string.low));
        String currentQuality = qualityLists.get(AppConfig.AUDIO_QUALITY);
        mProfileBinding.selectedQualityText.setText(currentQuality);
        return currentQuality;
    }

    /**
     * Requests up to three native ads in one call. Each ad that loads triggers its own call to
     * showAdd.
     */
    private void loadAds() {

        AdLoader.Builder builder = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000")
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        showAdd(nativeAd);
                    }
                });

        adLoader = builder.build();
        adLoader.loadAds(new AdRequest.Builder().build(), 3);
    }

    /**
     * Renders only once the loader reports it has finished, so ads delivered while others are
     * still loading are skipped, and the one arriving after loading ends is placed into the
     * container.
     */
    public void showAdd(NativeAd nativeAd){
        if(!adLoader.isLoading()) {
            Log.d(TAG, "ads availables");
            NativeAdView adView = (NativeAdView) getLayoutInflater()
                    .inflate(R.layout.ad_unified, null);
            AdsUtils.populateUnifiedNativeAdView(nativeAd, adView, mProfileBinding.container);
        }
    }

    /**
     * Reaches MainActivity's pager through the inherited mMainActivityBinding. Any failure, such
     * as a null adapter or an unexpected fragment type, is logged and ignored.
     */
    public void clearHomeTracksLately() {

        try {
            ViewPagerAdapter viewPagerAdapter = (ViewPagerAdapter) mMainActivityBinding.viewPager.getAdapter();
            Fragment f = viewPagerAdapter.getCurrentPrimaryItem(0);
            // Page 0 is cast to HomeFragment and its recently heard container is hidden.
            if (f != null) {
                ((HomeFragment) f).homeFragmentBinding.latelyContainer.setVisibility(View.GONE);
            }
            // Page 4 is cast to MySpaceFragment. Its recent list is hidden and the "no recent
            // tracks" view is shown.
            f = viewPagerAdapter.getCurrentPrimaryItem(4);
            if (f != null) {
                ((MySpaceFragment) f).homeFragmentBinding.lately.setVisibility(View.GONE);
                ((MySpaceFragment) f).homeFragmentBinding.noTracksLately.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.e(TAG, "fail to clear home track lately ", e);
        }

    }

}
