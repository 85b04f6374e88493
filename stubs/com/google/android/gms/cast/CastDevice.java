// Stand-in for the Cast SDK's CastDevice (see framework/CastContext): none is ever found here.
package com.google.android.gms.cast;

public abstract class CastDevice {

    public abstract String getFriendlyName();
}
