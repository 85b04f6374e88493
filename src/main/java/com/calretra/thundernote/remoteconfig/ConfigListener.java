package com.calretra.thundernote.remoteconfig;

/**
 * Called once the configuration has been read, on the main thread, whether the read worked or not.
 */
public interface ConfigListener {

    /**
     * The result is true when the configuration was read and false when the defaults stay.
     */
    public void onFinish(Object result);
}
