// Stand-in for the Cast SDK's RemoteMediaClient (see CastContext): the player of a cast session;
// none is ever opened here.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaStatus;

public abstract class RemoteMediaClient {

    public abstract MediaStatus getMediaStatus();

    public abstract int getIdleReason();
}
