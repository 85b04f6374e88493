/*
 * Lazily creates one shared MainSearchDataSource on the first getDataSource call and returns that
 * same instance afterward.
 */
package com.calretra.thundernote.repository.datasource.track;

public class MainSearchDataSourceFactory {
    private static MainSearchDataSource mMainSearchDataSource;

    public static MainSearchDataSource getDataSource(){

        if (mMainSearchDataSource == null) {
            mMainSearchDataSource = new MainSearchDataSource();
        }

        return mMainSearchDataSource;
    }
}
