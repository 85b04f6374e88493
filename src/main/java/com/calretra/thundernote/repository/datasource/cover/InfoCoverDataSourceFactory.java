/*
 * Lazily creates one InfoCoverDataSource on the first call and returns that same instance on every
 * later call.
 */
package com.calretra.thundernote.repository.datasource.cover;

public class InfoCoverDataSourceFactory {

    private static InfoCoverDataSource mInfoCoverDataSource;

    public static InfoCoverDataSource getDataSource ()
    {
        if (mInfoCoverDataSource==null){
            mInfoCoverDataSource = new InfoCoverDataSource();
        }
        return mInfoCoverDataSource;
    }
}
