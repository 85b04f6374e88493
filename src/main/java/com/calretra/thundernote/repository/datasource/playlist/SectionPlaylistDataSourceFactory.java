/*
 * Hands out a single shared SectionPlaylistDataSource, which is created on the first getDataSource
 * call and reused afterwards.
 */
package com.calretra.thundernote.repository.datasource.playlist;

public class SectionPlaylistDataSourceFactory {

    private static SectionPlaylistDataSource mSectionPlaylistDataSource;

    public static SectionPlaylistDataSource getDataSource() {
        if (mSectionPlaylistDataSource == null) {
            mSectionPlaylistDataSource = new SectionPlaylistDataSource();
        }

        return mSectionPlaylistDataSource;
    }
}
