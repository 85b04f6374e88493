/*
 * Lazily creates one InfoArtistDataSource on the first call and returns that same shared instance
 * on every later call.
 */
package com.calretra.thundernote.repository.datasource.artist;

public class InfoArtistDataSourceFactory {

    private static InfoArtistDataSource mInfoArtistDataSource;

    public static InfoArtistDataSource getDataSource() {
        if (mInfoArtistDataSource == null) {
            mInfoArtistDataSource = new InfoArtistDataSource();
        }

        return mInfoArtistDataSource;
    }


}
