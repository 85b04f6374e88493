/*
 * Static helpers shared across the app: they pick album cover URLs from a top-albums result, drive
 * the action bar and bottom navigation through the activity held in SingleContext.context, and
 * read state flags kept by BaseActivity. Settings access goes through SettingsDao, where the user
 * is stored as Gson JSON in the first Setting row and audio quality is copied into
 * AppConfig.AUDIO_QUALITY. Locale helpers derive country and language codes from the system
 * configuration. dLog depends on AppConfig.DEBUG_ENABLED, and isOnline depends on the shared
 * context being set.
 */
package com.calretra.thundernote;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.calretra.thundernote.autentication.User;
import com.calretra.thundernote.model.cover.TopCoversResult;
import com.calretra.thundernote.model.settings.Setting;
import com.calretra.thundernote.repository.datasource.settings.SettingsDao;
import com.calretra.thundernote.ui.MainActivity;

import j$.util.DesugarTimeZone;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

public class AppUtils {
    private static final String TAG = AppUtils.class.getName();


    /**
     * Resource type name passed to getIdentifier, so getTranslation resolves only string
     * resources.
     */
    private static final String STRING = "string";

    /**
     * Picks a random album rather than the first one; see the three-argument overload.
     */
    public static String getImage(TopCoversResult topTracks, int position) {
        return getImage(topTracks, position, false);
    }
    /**
     * Returns an empty string when the result, its top albums or the album list is null or empty.
     * Otherwise it returns the text of the image at position in one album: the first album when
     * fixed is true, a random one when it is false.
     */
    public static String getImage(TopCoversResult topTracks, int position, boolean fixed) {
        String url = "";
        if (topTracks != null && topTracks.getTopalbums() != null && topTracks.getTopalbums().getAlbum() != null && topTracks.getTopalbums().getAlbum().size() > 0) {
            int random = 0;

            if (!fixed) {
                // The bound passed to nextInt is the album count, so the index always falls inside
                // the list.
                random = new Random().nextInt(topTracks.getTopalbums().getAlbum().size());
            }

            // Clamps an out-of-range position to the album's last image: with 4 images and
            // position 5, position becomes 3.
            if (topTracks.getTopalbums().getAlbum().get(random).getImage().size() <= position) {
                position = topTracks.getTopalbums().getAlbum().get(random).getImage().size() - 1;
            }

            String textUrl = topTracks.getTopalbums().getAlbum().get(random).getImage().get(position).getText();

            if (textUrl == null || textUrl.equals("")) {
                // Falls back to the first album, with the position clamped to its last image.
                int fallbackPosition = Math.min(position, topTracks.getTopalbums().getAlbum().get(0).getImage().size() - 1);
                textUrl = topTracks.getTopalbums().getAlbum().get(0).getImage().get(fallbackPosition).getText();
            }

            url = textUrl;
        }


        return url;
    }

    /**
     * Requires SingleContext.context to be a MainActivity that has a support action bar; unlike
     * hideActionBar there is no null check, so any other state throws.
     */
    public static void setActionBar(String titleToolbar, boolean icon, boolean homeButtonEnabled, boolean displayShowHomeEnabled, boolean displayHomeAsUpEnabled, int iconImageLogo) {
        MainActivity mainActivity = (MainActivity) SingleContext.context;

        mainActivity.getSupportActionBar().setTitle(titleToolbar);
        mainActivity.getSupportActionBar().setHomeButtonEnabled(homeButtonEnabled);
        mainActivity.getSupportActionBar().setDisplayShowHomeEnabled(displayShowHomeEnabled);
        mainActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(displayHomeAsUpEnabled);

        if (icon) {
            mainActivity.getSupportActionBar().setIcon(iconImageLogo);
        } else {
            // When icon is false, a transparent drawable replaces any previously set icon and
            // iconImageLogo is ignored.
            mainActivity.getSupportActionBar().setIcon(new ColorDrawable(mainActivity.getResources().getColor(android.R.color.transparent)));
        }
    }

    public static void hideActionBar() {
        MainActivity mainActivity = (MainActivity) SingleContext.context;
        // Failures are swallowed and are logged only when debug logging is on.
        try {
            if (mainActivity != null && mainActivity.getSupportActionBar() != null) {
                mainActivity.getSupportActionBar().hide();
            }
        } catch (Exception e) {
            dLog(TAG, "fail to hide action bar");
        }
    }

    public static void showBottomNavigation() {
        MainActivity mainActivity = (MainActivity) SingleContext.context;
        MainActivity.mMainActivityBinding.bottomNavigation.setVisibility(View.VISIBLE);
    }

    public static void hideBottomNavigation() {
        MainActivity mainActivity = (MainActivity) SingleContext.context;

        MainActivity.mMainActivityBinding.bottomNavigation.setVisibility(View.GONE);
    }

    /**
     * Returns true only when the context is a BaseActivity whose fragment manager holds a fragment
     * tagged player_fragment; any other context yields false.
     */
    public static boolean isPlayerOpen(Context context) {
        if (context instanceof BaseActivity) {
            FragmentManager mFragmentManager = ((BaseActivity) context).getSupportFragmentManager();
            for (int i= 0; i < mFragmentManager.getFragments().size(); i++) {

                if ("player_fragment".equals(mFragmentManager.getFragments().get(i).getTag())) {
                    return  true;
                }
            }
        }
        return false;
    }

    /**
     * Any context that is not a BaseActivity counts as being in the background; otherwise the
     * static flag kept by BaseActivity is returned.
     */
    public static boolean isInBackground(Context context) {
        if (context instanceof BaseActivity) {
            return BaseActivity.isAppBackground;
        }
        return true;
    }

    /**
     * Uses the same rule as isInBackground: a context that is not a BaseActivity counts as screen
     * off.
     */
    public static boolean isScreenOff(Context context) {
        if (context instanceof BaseActivity) {
            return BaseActivity.isScreenOff;
        }
        return true;
    }

    /**
     * Looks up a string resource by name in the given package. When the name resolves to nothing,
     * getIdentifier gives 0, getString throws, and the catch returns the name itself if it is
     * non-empty, or Top playlists for null or empty input.
     */
    public static String getTranslation(Context activity, String string, String resourceAndroidName){
        int resId = activity.getResources().getIdentifier(string, AppUtils.STRING, resourceAndroidName);
        try {
            string = activity.getString(resId);
        } catch (Exception e) {
            if (string != null && !"".equals(string) && noKeyForPlaylist(string)) {
                string = string;
            } else {
                string = "Top playlists";
            }

        }
        return string;
    }

    private static boolean noKeyForPlaylist(String string) {
        return true;
    }

    /**
     * Does nothing for a null user; otherwise the id, email and name are attached to later crash
     * reports.
     */
    public static void registerUserCrashlytics(User user) {
        if (user != null) {
            FirebaseCrashlytics.getInstance().setUserId(user.getId());
            FirebaseCrashlytics.getInstance().setCustomKey("email", user.getEmail());
            FirebaseCrashlytics.getInstance().setCustomKey("name", user.getName());
        }
    }

    public static void logCrashlytics(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    /**
     * Keeps a single settings row. It takes the first existing row, deletes every row, then
     * inserts that row, or a new Setting when there was none, with the user serialised as JSON, so
     * the other fields of the first row survive.
     */
    public static void saveUserInDB(User user, Context context) {
        SettingsDao settingsDao = SettingsDao.get(context);

        List<Setting> settings = settingsDao.getSetting();

        Setting setting = null;

        if (settings != null && settings.size() > 0) {
            setting = settings.get(0);
        }

        settingsDao.deleteAll();

        String usersJson = new Gson().toJson(user);

        if (setting == null) {
            setting = new Setting();
        }

        setting.setUser(usersJson);


        settingsDao.insert(setting);
    }

    /**
     * Reads the user from the first settings row and returns null when there is no row or no JSON.
     * MainActivity.user is filled only while it is still null, so a user that is already set is
     * not replaced.
     */
    public static User readUserInDB(Context context) {
        SettingsDao settingsDao = SettingsDao.get(context);

        List<Setting> settings = settingsDao.getSetting();

        User user = null;

        if (settings != null && settings.size() > 0) {
            String userJson = settings.get(0).getUser();
            if (userJson != null && userJson != "") {
                user = new Gson().fromJson(userJson, User.class);
                if (MainActivity.user == null) {
                    MainActivity.user = user;
                }

            }

        }
        return user;
    }

    /**
     * Copies the first row's audio quality into AppConfig.AUDIO_QUALITY; with no rows, or when the
     * read throws, the previous value stays.
     */
    public static void readAudioQuality(Context context) {
        SettingsDao settingsDao = SettingsDao.get(context);

        List<Setting> settings = settingsDao.getSetting();

        Setting setting = null;

        if (settings != null && settings.size() > 0) {
            setting = settings.get(0);
            try {
                AppConfig.AUDIO_QUALITY = setting.getAudioQuality();
            } catch (Exception e) {
                AppUtils.dLog(TAG, "fail to get audio quality");
            }
        }
    }

    /**
     * Formats to whole seconds with no milliseconds or zone suffix, always in UTC whatever the
     * device time zone is.
     */
    public static String formatDateAsUTC(Date date) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        TimeZone gmtTimeZone = DesugarTimeZone.getTimeZone("UTC");
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        sdf.setTimeZone(gmtTimeZone);

        return sdf.format(date);

    }

    public static String getCountry() {
        return getCountry(false);
    }

    /**
     * With onlyDefined, a country that isCountryAllow rejects becomes us, so JP gives us while ES
     * gives es; without it the system country is returned as is. The result is always lowercased.
     */
    public static String getCountry(boolean onlyDefined) {
        String country = Resources.getSystem().getConfiguration().locale.getCountry();


        if (onlyDefined) {
            if (country != null && isCountryAllow(country)) {

            } else {
                country = "us";
            }
        }

        return country.toLowerCase();
    }

    /**
     * Joins the language and the upper-cased country, so es and ES give es-ES; if that throws, the
     * lowercase country is returned alone.
     */
    public static String getIsoLanguage() {
        String country = getCountry(false);
        String isoLanguage = null;
        try {
            isoLanguage = getLanguage() + "-" + country.toUpperCase();
        } catch (Exception e) {
            isoLanguage = country;
        }
        return isoLanguage;
    }

    public static String getLanguage() {
        return Resources.getSystem().getConfiguration().locale.getLanguage();
    }

    /**
     * Case-insensitive match against fifteen two-letter codes.
     */
    private static boolean isCountryAllow(String country) {
        if (
                "es".equalsIgnoreCase(country)
                ||
                "de".equalsIgnoreCase(country)
                ||
                "fr".equalsIgnoreCase(country)
                ||
                "gb".equalsIgnoreCase(country)
                ||
                "it".equalsIgnoreCase(country)
                ||
                "ar".equalsIgnoreCase(country)
                ||
                "br".equalsIgnoreCase(country)
                ||
                "ro".equalsIgnoreCase(country)
                ||
                "in".equalsIgnoreCase(country)
                ||
                "nl".equalsIgnoreCase(country)
                ||
                "ph".equalsIgnoreCase(country)
                ||
                "ni".equalsIgnoreCase(country)
                ||
                "mx".equalsIgnoreCase(country)
                ||
                "co".equalsIgnoreCase(country)
                ||
                "pe".equalsIgnoreCase(country)
                 ) {
            return true;
        }
        return false;
    }

    /**
     * Writes to Logcat only when AppConfig.DEBUG_ENABLED is true; otherwise the message is
     * dropped.
     */
    public static void dLog(String tag, String message) {
        if (AppConfig.DEBUG_ENABLED) {
            Log.d(tag, message);
        }
    }

    /**
     * Returns true when no shared context is set, since connectivity cannot be checked then.
     * Otherwise it returns false when there is no active network or the network is neither
     * connected nor connecting.
     */
    public static boolean isOnline() {
        boolean isOnline = true;
        if (SingleContext.context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) SingleContext.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            if (netInfo == null || !netInfo.isConnectedOrConnecting()) {
                isOnline = false;
            }
        }

        return isOnline;
    }
}
