/*
 * Lazily creates one MainSearchDataSource on the first call and returns that same shared instance
 * on every later call.
 */
package com.calretra.thundernote.repository.datasource.artist;

public class MainSearchDataSourceFactory {

    private static MainSearchDataSource mMainSearchDataSource;

    public static MainSearchDataSource getDataSource() {
        if (mMainSearchDataSource == null) {
            mMainSearchDataSource = new MainSearchDataSource();
        }
        return mMainSearchDataSource;
    }
}
