/*
 * Lazily creates and then keeps returning one shared TopPlaylistsDataSource held in a static
 * field.
 */
package com.calretra.thundernote.repository.datasource.playlist;

public class TopPlaylistsDataSourceFactory {
    private static TopPlaylistsDataSource mTopPlaylistsDataSource;

    public static TopPlaylistsDataSource getDataSource(){
        if (mTopPlaylistsDataSource==null){
            mTopPlaylistsDataSource = new TopPlaylistsDataSource();
        }
        return mTopPlaylistsDataSource;
    }

}
