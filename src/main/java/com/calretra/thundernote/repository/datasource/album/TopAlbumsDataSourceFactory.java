/*
 * Creates the TopAlbumsDataSource on the first call and returns that same shared instance
 * afterwards.
 */
package com.calretra.thundernote.repository.datasource.album;

public class TopAlbumsDataSourceFactory {

    private static TopAlbumsDataSource mTopAlbumsDataSource;

    public static TopAlbumsDataSource getDataSource(){
        if(null == mTopAlbumsDataSource){
            mTopAlbumsDataSource = new TopAlbumsDataSource();
        }
        return mTopAlbumsDataSource;
    }
}
