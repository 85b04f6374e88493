/*
 * Creates the shared InfoAlbumDataSource on first request and returns that same instance on every
 * later call.
 */
package com.calretra.thundernote.repository.datasource.album;

public class InfoAlbumDataSourceFactory {

    private static InfoAlbumDataSource mInfoAlbumDataSource;

    public static InfoAlbumDataSource getDataSource(){
        if(null == mInfoAlbumDataSource){
            mInfoAlbumDataSource = new InfoAlbumDataSource();
        }
        return mInfoAlbumDataSource;
    }
}
