/*
 * Creates one SearchDataSource on the first getDataSource call and returns that same instance on
 * every later call.
 */
package com.calretra.thundernote.repository.datasource.chart.Artist;

public class SearchDataSourceFactory {

    private static SearchDataSource mSearchDataSource;

    public static SearchDataSource getDataSource ()
    {
        if (mSearchDataSource==null){
            mSearchDataSource = new SearchDataSource();
        }
        return mSearchDataSource;
    }
}
