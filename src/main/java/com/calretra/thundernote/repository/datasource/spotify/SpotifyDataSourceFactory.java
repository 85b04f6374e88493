/*
 * Lazily creates one SpotifyDataSource on the first getDataSource call and returns that same
 * instance afterwards.
 */
package com.calretra.thundernote.repository.datasource.spotify;

public class SpotifyDataSourceFactory  {
    private static SpotifyDataSource mSpotifyDataSource;

    public static SpotifyDataSource getDataSource() {
        if (mSpotifyDataSource == null)   {
            mSpotifyDataSource = new SpotifyDataSource();
        }
        return mSpotifyDataSource;
    }

}
