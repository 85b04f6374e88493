/*
 * getCovers replaces the public coverData field with the LiveData that the factory's data source
 * returns for the given mbid, artist name and entity. coverData is null until the first call, and
 * each later call swaps in a new object, so observers must attach again.
 */
package com.calretra.thundernote.viewmodel.cover;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calretra.thundernote.model.cover.TopCoversResult;
import com.calretra.thundernote.repository.datasource.cover.InfoCoverDataSource;
import com.calretra.thundernote.repository.datasource.cover.InfoCoverDataSourceFactory;

public class InfoCoverViewModel extends AndroidViewModel {
    private InfoCoverDataSource infoCoverDataSource;
    public LiveData<TopCoversResult> coverData;

    public InfoCoverViewModel(Application app) {
        super(app);
    }

    public void getCovers(String mbid, String artistName, int entity) {
        infoCoverDataSource = InfoCoverDataSourceFactory.getDataSource();
        coverData = infoCoverDataSource.infoCover(mbid, artistName, entity);
    }
}
