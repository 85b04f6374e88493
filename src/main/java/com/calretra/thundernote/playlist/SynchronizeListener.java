/*
 * Callback interface whose single method, onfinish, receives one untyped result object.
 */
package com.calretra.thundernote.playlist;

public interface SynchronizeListener {
    public void onfinish(Object object);
}
