package com.calretra.thundernote.remoteconfig;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * App settings read at start from the JSON asset remote_config.json that ships with the app. Each
 * key present in the file replaces the default below; a missing key keeps it. The API keys are
 * settings: they stay empty until the file gives them a value.
 */
public class RemoteConfigHelper {

    private static final String TAG = RemoteConfigHelper.class.getName();
    private static final String CONFIG_ASSET = "remote_config.json";

    /**
     * Kill switch: false shows "out of service" instead of the app.
     */
    public static boolean enabledApp = true;
    /**
     * Lowest versionCode allowed to start.
     */
    public static int minVersion = 0;
    /**
     * Newest version name, or null when the file gives none.
     */
    public static String lastVersion;
    public static String lastVersionURL = "";
    public static String appURL = "";
    /**
     * True makes a new user ask for an invite; false lets a new user in.
     */
    public static boolean enabledAuthentication = false;
    /**
     * JSON object text mapping an artist to a cover id, or null.
     */
    public static String artistsCovers;
    public static String apiSpotifyKey1 = "";
    public static String apiSpotifyClientSecretKey1 = "";
    public static String apiLastfmKey1 = "";

    public static String getApiLastfmKey1() {
        return apiLastfmKey1;
    }

    /**
     * Reads the file on an io thread and then calls the listener on the main thread with true, or
     * with false when the file could not be read.
     */
    public static void loadRemoteConfig(Context context, final ConfigListener listener) {
        final Context appContext = context.getApplicationContext();
        final CompositeDisposable compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(Observable.fromCallable(() -> readConfig(appContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    compositeDisposable.dispose();
                    listener.onFinish(result);
                }, throwable -> {
                    Log.e(TAG, "fail to load config", throwable);
                    compositeDisposable.dispose();
                    listener.onFinish(false);
                })
        );
    }

    private static Boolean readConfig(Context context) {
        try (InputStream inputStream = context.getAssets().open(CONFIG_ASSET)) {
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                content.write(buffer, 0, read);
            }
            JSONObject config = new JSONObject(content.toString("UTF-8"));
            enabledApp = config.optBoolean("enabled_app", enabledApp);
            minVersion = config.optInt("min_version", minVersion);
            lastVersion = readString(config, "last_version", lastVersion);
            lastVersionURL = readString(config, "last_version_url", lastVersionURL);
            appURL = readString(config, "app_url", appURL);
            enabledAuthentication = config.optBoolean("enabled_authentication", enabledAuthentication);
            artistsCovers = readString(config, "artists_covers", artistsCovers);
            apiSpotifyKey1 = readString(config, "api_spotify_key_1", apiSpotifyKey1);
            apiSpotifyClientSecretKey1 = readString(config, "api_spotify_client_secret_key_1", apiSpotifyClientSecretKey1);
            apiLastfmKey1 = readString(config, "api_lastfm_key_1", apiLastfmKey1);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "fail to read " + CONFIG_ASSET, e);
            return false;
        }
    }

    /**
     * A JSON object value (artists_covers) is kept as its JSON text; a JSON null gives null.
     */
    private static String readString(JSONObject config, String key, String defaultValue) {
        if (!config.has(key)) {
            return defaultValue;
        }
        Object value = config.opt(key);
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }
}
