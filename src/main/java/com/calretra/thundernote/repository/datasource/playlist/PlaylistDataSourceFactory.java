/*
 * Hands out one lazily created PlaylistDataSource, shared by every caller of getDataSource().
 */
package com.calretra.thundernote.repository.datasource.playlist;

public class PlaylistDataSourceFactory {

    private static PlaylistDataSource mPlaylistDataSource;

    public static PlaylistDataSource getDataSource() {
        if (mPlaylistDataSource == null) {
            mPlaylistDataSource = new PlaylistDataSource(
            );
        }
        return mPlaylistDataSource;
    }
}
