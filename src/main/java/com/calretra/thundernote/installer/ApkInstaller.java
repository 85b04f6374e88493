package com.calretra.thundernote.installer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.calretra.thundernote.remoteconfig.RemoteConfigHelper;

/**
 * Installer to install the new version found in the Remote Config system
 */

public class ApkInstaller {

    /**
     * ACTION_VIEW hands the URI to whichever app handles it. If none does, startActivity throws
     * ActivityNotFoundException.
     */
    public static void installApplication(Context context, String locationApp) {
        Intent goToMarket = null;
        goToMarket = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(locationApp));
        context.startActivity(goToMarket);
    }

    /**
     * Condition that determines if it is required to install a new version when entering in the app.
     */
    public static boolean isDepecatedVersion(PackageInfo pInfo) {
        // Versions compare as decimal numbers. "1.10" parses to 1.1 and ranks below "1.9". A
        // non-numeric versionName throws NumberFormatException.
        float currentVersion = Float.parseFloat(pInfo.versionName);
        // A null remote version counts as not deprecated.
        return RemoteConfigHelper.lastVersion != null && Float.parseFloat(RemoteConfigHelper.lastVersion) > currentVersion;
    }
}
