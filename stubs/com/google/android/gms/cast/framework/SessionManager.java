// Stand-in for the Cast SDK's SessionManager (see CastContext): no device, so no session.
package com.google.android.gms.cast.framework;

public class SessionManager {

    SessionManager() {
    }

    public CastSession getCurrentCastSession() {
        return null;
    }
}
