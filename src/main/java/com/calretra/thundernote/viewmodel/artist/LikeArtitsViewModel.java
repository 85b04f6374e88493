/*
 * Builds the liked-artists list from a stored playlist: getArtists finds playlists with the given
 * name, reads the tracks of the first match and reverses them, so the last stored track comes
 * first, then turns each track's artist name into an Artist. The result is set synchronously into
 * a new MutableLiveData, and unBinding drops it.
 */
package com.calretra.thundernote.viewmodel.artist;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.chart.artist.Artist;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDao;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class LikeArtitsViewModel extends AndroidViewModel {

    public MutableLiveData<List<Artist>> artistsData;

    public LikeArtitsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * setValue is called directly, so this must run on the main thread. Every path ends with a
     * value, an empty list when no playlist or no track exists. Artist names are not merged, so
     * two tracks by one artist give two entries.
     */
    public void getArtists(String favoritesName) {
        artistsData = new MutableLiveData<>();
        List<Artist> artists = new ArrayList<>();
        List<Playlist> playlistList = PlaylistDao.get(SingleContext.context).getPlaylist(favoritesName, SingleContext.context);
        if(playlistList != null && playlistList.size() > 0){
            List<Track> tracks = TrackDao.get(SingleContext.context).getTracks(playlistList.get(0).getId());
            if(CollectionUtils.isNotEmpty(tracks)){ Collections.reverse(tracks);}
            if(tracks !=null && tracks.size()>0){
                for(Track trackData: tracks){
                    Artist artist = new Artist();
                    artist.setName(trackData.getArtist());
                    artists.add(artist);
                }
                artistsData.setValue(artists);
            } else {
                artistsData.setValue(new ArrayList<>());
            }
        } else {
            artistsData.setValue(new ArrayList<>());
        }
    }

    public void unBinding() {
        artistsData = null;
    }
}
