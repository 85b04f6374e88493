/*
 * Lazily creates and then returns one shared ViralDataSource held in a static field.
 */
package com.calretra.thundernote.repository.datasource.playlist;

public class ViralDataSourceFactory {
    private static ViralDataSource mViralDataSource;

    public static ViralDataSource getDataSource(){
        if (mViralDataSource==null){
            mViralDataSource = new ViralDataSource();
        }
        return mViralDataSource;
    }

}
