/*
 * Publishes a map of integer section hashes for a country through the `data` LiveData. `getHashs`
 * fills it synchronously on the calling thread. It prefers the map already held in
 * `MainActivity.sectionsHashs` and asks the playlist data source only when that map is missing or
 * empty.
 */
package com.calretra.thundernote.viewmodel.playlist;

import android.app.Application;
import android.os.StrictMode;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.repository.datasource.playlist.SectionPlaylistDataSourceFactory;
import com.calretra.thundernote.ui.MainActivity;

import java.util.Map;

public class SectionsHashViewModel extends AndroidViewModel {

    public MutableLiveData<Map<Integer, Integer>> data;



    public SectionsHashViewModel(Application application) {
        super(application);
        data = new MutableLiveData<>();
    }

    public void getHashs(String country) {
        try{
            // Replaces the current thread's StrictMode policy with one that permits everything,
            // and the change stays in force on that thread after this method returns.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            Map<Integer, Integer> sectionsHashs = MainActivity.sectionsHashs;
            // The data source is consulted only when the shared map is null or has no entries;
            // otherwise the shared map instance itself is published.
            if(sectionsHashs == null || sectionsHashs.size() == 0){
                MutableLiveData<Map<Integer, Integer>> hashesData = SectionPlaylistDataSourceFactory.getDataSource().getHashs(country);
                // The returned LiveData is read once, right away, so `data` is set only if it
                // already holds a non-empty map at this point.
                if(hashesData.getValue() != null && hashesData.getValue().size() > 0)
                    data.setValue(hashesData.getValue());
            } else {
                data.setValue(sectionsHashs);
            }
        } catch (Exception e) {
            // Any exception is logged and `data` keeps whatever value it had before.
            Log.e("SectionsHashViewModel", "Failed to load section hashes", e);
        }

    }


}
