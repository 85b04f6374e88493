/*
 * Lazily creates one SearchDataSource on first use and hands the same instance to every later
 * caller.
 */
package com.calretra.thundernote.repository.datasource.album;

public class SearchDataSourceFactory {

    private static SearchDataSource mSearchDataSource;

    public static SearchDataSource getDataSource(){
        if(null == mSearchDataSource){
            mSearchDataSource = new SearchDataSource();
        }
        return mSearchDataSource;
    }
}
