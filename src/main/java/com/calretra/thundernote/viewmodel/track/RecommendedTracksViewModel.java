/*
 * Fetches recommended tracks from the PlaylistService singleton on the calling thread.
 * getRecommendedTracksSync returns the list directly, while getRecommendedTracks posts it to
 * mTracksData.
 */
package com.calretra.thundernote.viewmodel.track;

import android.app.Application;
import android.os.StrictMode;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.service.PlaylistService;

import java.util.List;

public class RecommendedTracksViewModel extends AndroidViewModel {

    public MutableLiveData<List<Track>> mTracksData = new MutableLiveData<>();

    public RecommendedTracksViewModel(@NonNull Application application) {
        super(application);
    }


    public List<Track> getRecommendedTracksSync(boolean forceUpdate) {
        return getTracksContent(forceUpdate);
    }


    /**
     * Sets a permitAll StrictMode policy on the calling thread so the blocking fetch is not
     * flagged. The policy stays in force after this method returns.
     */
    private List<Track> getTracksContent(boolean forceUpdate) {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        return PlaylistService.getPlaylistService().buildRecommendedTracks(forceUpdate);
    }

    /**
     * LiveData.setValue must be called on the main thread. If unBinding cleared mTracksData, a new
     * instance is created, and observers of the old one do not receive the result.
     */
    public void getRecommendedTracks(boolean forceUpdate) {
        List<com.calretra.thundernote.model.playlists.Track> tracks = getTracksContent(forceUpdate);
        if (mTracksData == null) {
            mTracksData = new MutableLiveData<>();
        }
        mTracksData.setValue(tracks);
    }

    public void unBinding() {
        mTracksData = null;
    }

}
