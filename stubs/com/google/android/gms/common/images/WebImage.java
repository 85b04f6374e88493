// Part of the Cast stand-in (a device is not rebuilt): the image of a cast item's metadata.
// play-services-base, which holds the real one, also holds sign-in classes that the sign-in
// stand-in replaces, so it is not on the class path.
package com.google.android.gms.common.images;

import android.net.Uri;

public final class WebImage {

    private final Uri url;

    public WebImage(Uri url) {
        this.url = url;
    }

    public Uri getUrl() {
        return url;
    }
}
