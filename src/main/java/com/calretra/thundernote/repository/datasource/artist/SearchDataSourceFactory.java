/*
 * Lazily creates one SearchDataSource on the first call and returns that same shared instance
 * afterwards.
 */
package com.calretra.thundernote.repository.datasource.artist;

public class SearchDataSourceFactory {

    private static SearchDataSource mSearchDataSource;

    public static SearchDataSource getDataSource() {
        if (mSearchDataSource == null) {
            mSearchDataSource = new SearchDataSource();
        }

        return mSearchDataSource;
    }


}
