/*
 * Holds the now-playing screen's state as two LiveData holders of PlaybackData: one for track
 * metadata (name, artist, cover, duration, track list) and one for playback progress. The metadata
 * object is created in the constructor, while the progress object is created on the first progress
 * or current-position update. The setters change the held object in place and none calls setValue
 * on it afterwards, so observers see the new fields only when they next read the value.
 */
package com.calretra.thundernote.viewmodel.playbackplayer;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.model.playback.PlaybackData;
import com.calretra.thundernote.youtube.Track;

import java.util.List;

public class PlaybackPlayerViewModel extends AndroidViewModel {

    public final MutableLiveData<PlaybackData> mPlaybackData;
    /**
     * Stays empty until setProgress or setCurrent runs, so a reader observing it earlier gets
     * null.
     */
    public final MutableLiveData<PlaybackData> mPlaybackProgressData;

    public PlaybackPlayerViewModel(Application application) {
        super(application);
        mPlaybackData = new MutableLiveData<>();
        mPlaybackProgressData = new MutableLiveData<>();
        initData();
    }

    /**
     * Relies on initData having filled mPlaybackData in the constructor, so getValue returns the
     * shared PlaybackData here.
     */
    public void setTrackName(String trackName){
        mPlaybackData.getValue().setTrackName(trackName);
    }

    public void setArtistName(String artistName){
        mPlaybackData.getValue().setArtistName(artistName);
    }

    public void setCoverUrl(String coverUrl){
        mPlaybackData.getValue().setCoverUrl(coverUrl);
    }

    /**
     * Zero and negative durations are dropped, so the last positive duration stays in place.
     */
    public void setDuration(int duration){
        if(duration > 0){
            mPlaybackData.getValue().setDuration(duration);
        }
    }

    /**
     * initProgressData must run first because the progress holder is created lazily.
     */
    public void setProgress(int currentProgress){
        initProgressData();
        mPlaybackProgressData.getValue().setProgress(currentProgress);
    }

    public void setCurrent(int current){
        initProgressData();
        mPlaybackProgressData.getValue().setCurrent(current);
    }

    public void setTracks(List<Track> tracks){
        mPlaybackData.getValue().setTracks(tracks);
    }

    private void initData(){
        PlaybackData playbackData = new PlaybackData();
        mPlaybackData.setValue(playbackData);
    }

    private void initProgressData(){
        if(mPlaybackProgressData.getValue() == null){
            mPlaybackProgressData.setValue(new PlaybackData());
        }
    }

}
