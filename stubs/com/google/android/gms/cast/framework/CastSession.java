// Stand-in for the Cast SDK's CastSession (see CastContext): the calls the app makes on a
// session; none is ever opened here.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public abstract class CastSession {

    public abstract boolean isConnected();

    public abstract CastDevice getCastDevice();

    public abstract RemoteMediaClient getRemoteMediaClient();
}
