/*
 * Builds the MainSearchDataSource lazily on first use and returns that one instance to all later
 * callers.
 */
package com.calretra.thundernote.repository.datasource.album;

public class MainSearchDataSourceFactory {

    private static MainSearchDataSource mMainSearchDataSource;

    public static MainSearchDataSource getDataSource(){
        if(null == mMainSearchDataSource){
            mMainSearchDataSource = new MainSearchDataSource();
        }
        return mMainSearchDataSource;
    }
}
