/*
 * Declares a single callback that takes an integer type and returns an integer file status.
 */
package com.calretra.thundernote.download;

public interface ListenerDownload {
    int infoFileStatus(int type);
}
