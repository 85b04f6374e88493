// Stand-in for the Cast SDK's CastButtonFactory (see CastContext): with no cast device there is
// no route to offer, so the media route button is left as the layout made it.
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

public final class CastButtonFactory {

    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
    }
}
