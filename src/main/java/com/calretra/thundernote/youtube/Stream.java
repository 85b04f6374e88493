/*
 * Caches a set of AudioStream entries keyed by int together with the time they were stored, and
 * reports when the cache must be rebuilt.
 */
package com.calretra.thundernote.youtube;

import android.util.SparseArray;

import com.calretra.thundernote.AppConfig;

public class Stream {
    SparseArray<AudioStream> ytFileMap;
    long timestamp;

    public SparseArray<AudioStream> getYtFileMap() {
        return ytFileMap;
    }

    public void setYtFileMap(SparseArray<AudioStream> ytFileMap) {
        this.ytFileMap = ytFileMap;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isYtFileMapTimestampExpired(){
        // Expired if missing, empty, or at least TTL_YTFILE old; timestamp is in milliseconds like
        // currentTimeMillis, so with timestamp 1000 and a TTL of 500 it expires at 1500.
        if(ytFileMap == null || ytFileMap.size() == 0 || timestamp+ AppConfig.TTL_YTFILE <= System.currentTimeMillis())
            return true;
        return false;
    }
}
