/*
 * Lazily creates one shared YoutubeDataSource on the first getDataSource call and returns that
 * same instance afterward.
 */
package com.calretra.thundernote.repository.datasource.youtube;

public class YoutubeDataSourceFactory {
    private static YoutubeDataSource mYoutubeDataSource;

    public static YoutubeDataSource getDataSource() {

        if (mYoutubeDataSource == null) {
            mYoutubeDataSource = new YoutubeDataSource();
        }

        return mYoutubeDataSource;
    }
}
