/*
 * Lazily creates one shared SearchDataSource on the first getDataSource call and returns that same
 * instance afterward.
 */
package com.calretra.thundernote.repository.datasource.track;

public class SearchDataSourceFactory {
    private static SearchDataSource mSearchDataSource;

    public static SearchDataSource getDataSource() {

        if (mSearchDataSource == null) {
            mSearchDataSource = new SearchDataSource();
        }

        return mSearchDataSource;
    }
}
