/*
 * Lazily creates one shared TopTracksDataSource on the first getDataSource call and returns that
 * same instance afterward.
 */
package com.calretra.thundernote.repository.datasource.track;

public class TopTracksDataSourceFactory {
    private static TopTracksDataSource mTopTracksDataSource;

    public static TopTracksDataSource getDataSource() {

        if (mTopTracksDataSource == null) {
            mTopTracksDataSource = new TopTracksDataSource();
        }

        return mTopTracksDataSource;
    }

}
