/*
 * Decides at launch whether the app may start and for which user. onCreate binds and starts the
 * media player service, shows the layout and sets up Firebase. When online it loads the remote
 * config, whose callback shows an out-of-service or update-required message, or else continues.
 * When offline it goes straight to MainActivity with the stored user and skips the config and any
 * sync. Both routes hand the user over through the static MainActivity.user before launching
 * MainActivity and finishing this activity.
 */
package com.calretra.thundernote.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.FirebaseApp;
import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.BaseActivity;
import com.calretra.thundernote.R;
import com.calretra.thundernote.autentication.User;
import com.calretra.thundernote.databinding.LoginBinding;
import com.calretra.thundernote.firebasedb.DataBaseTools;
import com.calretra.thundernote.player.MediaPlayerService;
import com.calretra.thundernote.playlist.SynchronizePlayList;
import com.calretra.thundernote.remoteconfig.ConfigListener;
import com.calretra.thundernote.remoteconfig.RemoteConfigHelper;
import com.calretra.thundernote.ui.image.SyncronizeArtistsCover;
import com.calretra.thundernote.ui.login.StartFragment;

public class LoginActivity extends BaseActivity {


    /**
     * One week in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000, which stays below the int
     * maximum of 2,147,483,647; a few more weeks in the same int arithmetic would overflow.
     */
    public static final int USERLIST_INTERVAL_SYNC = 1000*60*60*24*7;
    private LoginBinding mLoginBinding;
    /**
     * Sign-in request code
     */
    private static int RC_SIGN_IN = 1234;
    private static String TAG = "com.calretra.thundernote.ui.LoginActivity";
    /**
     * Holds this activity so the anonymous ConfigListener can cast it back to LoginActivity to
     * read package info.
     */
    private Context context;
    /**
     * Kept as a field because onDestroy must pass this same instance to unbindService.
     */
    private PlayerServiceConnection playerServiceConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        updateStreamInfoEngineDateLastUse();
        startService();
        // Every display method reads mLoginBinding, so it must be set before the config callback
        // can run.
        mLoginBinding = DataBindingUtil.setContentView(this, R.layout.login);
        context = this;
        getSupportActionBar().hide();
        setAppPackageName(getPackageName());
        //debug level
        setDebugLevel();
        FirebaseApp.initializeApp(this);

        if(isOnline(this)) {
            RemoteConfigHelper.loadRemoteConfig(this, new ConfigListener() {
                @Override
                public void onFinish(Object object) {
                    // The disabled check comes before the version check, so a disabled app shows
                    // out-of-service even when it is also outdated.
                    if (!RemoteConfigHelper.enabledApp) {
                        displayAppOutService();
                    } else {
                        try {
                            // With minVersion 12 and versionCode 10 the update message shows; with
                            // versionCode 12 the app proceeds, since only a strictly greater
                            // minimum blocks it.
                            int compilationVersion = ((LoginActivity) context).getPackageManager().getPackageInfo(((LoginActivity)
                                    context).getPackageName(), PackageManager.GET_ACTIVITIES).versionCode;
                            if (RemoteConfigHelper.minVersion > compilationVersion) {
                                displayUpdateVersion();
                            } else {
                                initalizeApp();
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "fail to retrieve compile version ");
                        }

                    }
                }
            });
        }else {
            Toast.makeText(this, R.string.mode_offline_enabled, Toast.LENGTH_LONG).show();
            inicializeModeOffline();
        }
    }

    private void inicializeModeOffline(){
        User user = readUserShared(this);
        // With no stored user in offline mode nothing more happens besides the toast, and the
        // splash is never hidden.
        if(user != null) {
            mLoginBinding.fragmentInitContainer.setVisibility(View.VISIBLE);
            mLoginBinding.messageContainer.setVisibility(View.GONE);
            MainActivity.user = user;
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Start without transition animation
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            getApplicationContext().startActivity(intent);
            // Pops the whole back stack, including the fragment added by openFragmentStartApp,
            // before this activity finishes.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            finish();
        }
    }

    private void initalizeApp(){
        User user = readUserShared(this);
        // A stored user skips the start fragment and goes straight to startApp.
        if(user !=null){
            startApp(user);
        }else{
            openFragmentStartApp();
        }
    }

    public void openFragmentStartApp() {
        // This is the only path in the activity that swaps the splash for the content.
        hideSplash();
        StartFragment fragmentStart = StartFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .addToBackStack("init_login_app")
                .replace(R.id.fragment_init_container, fragmentStart, null)
                .commit();
    }

    /**
     * Read a stored hash code
     * @return the hash code saved under the key, or 0
     */
    public int readHashCodeShared(String key){
        // Returns 0 when the key is absent. getPreferences is scoped to this activity, so only
        // hashes saved by saveHashCodePlaylistShared here are found.
        Integer hash= getPreferences(MODE_PRIVATE).getInt(key, 0);
        return hash;
    }

    /**Save hash code play lists
     * @param key
     */
    public void saveHashCodePlaylistShared(String key, int hashCode){
        SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(key, hashCode);
        // apply writes to disk in the background, but the new value can be read at once.
        editor.apply();
    }

    public void startApp(User user) {
        mLoginBinding.fragmentInitContainer.setVisibility(View.VISIBLE);
        mLoginBinding.messageContainer.setVisibility(View.GONE);
        // Must be set before the sync below, which reads the user id from MainActivity.user.
        MainActivity.user = user;
        SyncronizeArtistsCover syncronizeArtistsCover = SyncronizeArtistsCover.getInstance();
        // Cover sync runs only when the remote config supplied covers.
        if (RemoteConfigHelper.artistsCovers != null) {
            syncronizeArtistsCover.syc(RemoteConfigHelper.artistsCovers, this);
        }
        // Pending playlists are uploaded first, and only then is the sync status updated.
        if (readSyncStatus().isSycnPending()) {
            SynchronizePlayList.savePlaylistsInCloud(MainActivity.user.getId(), this);
            updateSyncStatus();
        }
        // Wait until the artist covers are synchronized
        while (RemoteConfigHelper.artistsCovers != null && !syncronizeArtistsCover.isFinished()) ;
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Start without transition animation
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        getApplicationContext().startActivity(intent);
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        finish();
    }


    /**
     * Hides the fragment area and shows a message in the shared message container;
     * displayAppOutService does the same with different text.
     */
    private void displayUpdateVersion(){
        mLoginBinding.fragmentInitContainer.setVisibility(View.GONE);
        mLoginBinding.messageContainer.setVisibility(View.VISIBLE);
        mLoginBinding.message.setText(R.string.update_version);
    }

    private void displayAppOutService(){
        mLoginBinding.fragmentInitContainer.setVisibility(View.GONE);
        mLoginBinding.messageContainer.setVisibility(View.VISIBLE);
        mLoginBinding.message.setText(R.string.out_service);
    }

    /**
     * Only logs connect and disconnect events; the IBinder it receives is not kept.
     */
    public class PlayerServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.i(TAG, "Service connected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i(TAG, "Service disconnected");
        }

    }

    public void startService(){
        //start servicePlayer
        playerServiceConnection = new PlayerServiceConnection();
        Intent intent = new Intent(getBaseContext(), MediaPlayerService.class);
        // BIND_AUTO_CREATE creates the service if needed, and BIND_WAIVE_PRIORITY leaves its
        // priority unraised. The application-context binding is released in onDestroy.
        this.getApplicationContext().bindService(intent, playerServiceConnection, Context.BIND_WAIVE_PRIORITY | Context.BIND_AUTO_CREATE);
        // From Android O (API 26) a service is started with startForegroundService, and the
        // platform then expects it to call startForeground within a time limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            getApplicationContext().startService(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinds through the application context, which is the same context bindService used.
        getApplicationContext().unbindService(playerServiceConnection);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back ends the whole process instead of navigating back; every other key takes the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }


    private void hideSplash(){
        mLoginBinding.activityContent.setVisibility(View.VISIBLE);
        mLoginBinding.splash.setVisibility(View.GONE);
    }


    private void setDebugLevel(){
        // Forces the debug flag off on every launch.
        AppConfig.DEBUG_ENABLED = false;
    }


    /**
     * Builds a fixed user, saves its info and permission through DataBaseTools, then enters the
     * app as that user.
     */
    private void makeFakeLoginRobotech(){
        User user = new User("1", "FAKEUSER@TESTMAIL.EXAMPLE",
                "FAKEUSER", 0, 1, new Double(2));
        DataBaseTools.saveUserInfo(user);
        DataBaseTools.saveUserPermission(user);
        startApp(user);
    }

}
