/*
 * Serves playlist lists: one user's playlists are published through mPlaybackData, and the
 * autogenerate_playlist entries are returned reversed and trimmed to a requested count.
 */
package com.calretra.thundernote.viewmodel.playlist;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDao;
import com.calretra.thundernote.service.PlaylistService;

import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class PlayListsViewModel extends AndroidViewModel {

    public MutableLiveData<List<Playlist>> mPlaybackData = new MutableLiveData<>();

    public PlayListsViewModel(Application application) {
        super(application);
    }

    /**
     * A null or empty result publishes nothing, so observers keep the previous value.
     */
    public void getPlaylists(String userId,Context context) {
        List<Playlist> playlists =PlaylistService.getPlaylistService().findPlaylistsByUser(userId,context);
        if (playlists != null && playlists.size() >0){
            mPlaybackData.setValue(playlists);
        }
    }

    /**
     * Reverses the stored list in place; total -1 returns all of it, a total at least the list
     * size returns all of it (5 playlists with total 5 or 7 gives 5), any smaller total returns
     * that many, and an empty or null result returns null.
     */
    public List<Playlist> getRecommendedPlaylists(int total) {
        List<Playlist> list = PlaylistDao.get(SingleContext.context)
                .getPlaylist("autogenerate_playlist", SingleContext.context);
        if(CollectionUtils.isNotEmpty(list)){
            if(CollectionUtils.isNotEmpty(list)){
                Collections.reverse(list);
                if(total==-1){
                    return list;
                }else if(total > list.size()-1){
                    return list.subList(0,list.size());
                }else{
                    return list.subList(0,total);
                }
            }
        }
        return null;
    }
}
