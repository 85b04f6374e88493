// Stand-in for the Cast SDK's CastContext (play-services-cast-framework is not used): no cast
// device is ever found, so there is no session and the state stays NO_DEVICES_AVAILABLE; the
// app's local-playback path runs.
package com.google.android.gms.cast.framework;

import android.content.Context;

public class CastContext {

    private static CastContext instance;

    private final SessionManager sessionManager = new SessionManager();

    private CastContext() {
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (instance == null) {
            instance = new CastContext();
        }
        return instance;
    }

    public int getCastState() {
        return CastState.NO_DEVICES_AVAILABLE;
    }

    /**
     * With no device the state never changes, so the listener is never called.
     */
    public void addCastStateListener(CastStateListener listener) {
    }

    public void removeCastStateListener(CastStateListener listener) {
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
