/*
 * Hands out one shared `StreamChannelDataSource`, created on first request, so every caller sees
 * the same instance.
 */
package com.calretra.thundernote.repository.datasource.stream;

public class StreamChannelDataSourceFactory {
    private static StreamChannelDataSource streamChannelDataSource;

    // Lazily created shared instance
    public static StreamChannelDataSource getDataSource() {
        if (streamChannelDataSource == null) {
            streamChannelDataSource = new StreamChannelDataSource();
        }
        return streamChannelDataSource;
    }
}
