/*
 * Keeps favourite artists as track rows in one playlist named "user_artist_liked", using
 * PlaylistDao and TrackDao obtained from the given Context. addToFavourite creates that playlist
 * on first use, then stores a row holding the playlist id and the artist. isFavourite and
 * deleteFromFavourite both rely on the shared lookup in findRecordForFavouriteArtist. A lazily
 * created shared instance comes from getArtistService.
 */
package com.calretra.thundernote.service;

import android.content.Context;

import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDao;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;

import java.util.List;

public class ArtistService implements IArtistService {

    /**
     * Instance handed out by getArtistService, created on its first call without locking.
     */
    private static IArtistService mArtistService;


    public ArtistService() {
    }

    @Override
    public boolean isFavourite(String artist, Context context) {
        return (findRecordForFavouriteArtist(artist, context) != null) ? true : false;
    }

    @Override
    public int deleteFromFavourite(String artist, Context context) {
        // Uses the same lookup as isFavourite to find the stored row for this artist.
        Track track = findRecordForFavouriteArtist(artist, context);
        TrackDao trackDao = TrackDao.get(context);
        trackDao.delete(track);
        // Returns 0 whatever the delete did.
        return 0;
    }

    @Override
    public int addToFavourite(String artist, Context context) {
        PlaylistDao dao = PlaylistDao.get(context);
        long playlistId = 0;
        // Only the first playlist with this name is used, here and in the lookup. If none exists,
        // one is created and its generated id is used.
        List<Playlist> playlists = dao.getPlaylist("user_artist_liked", context);

        if(playlists == null || playlists.size() == 0){
            Playlist playlistLiked = new Playlist("user_artist_liked","user_artist_liked");
            playlistId = dao.addPlaylist(playlistLiked, context);
        } else{
            playlistId = playlists.get(0).getId();
        }
        TrackDao trackDao = TrackDao.get(context);
        // The long id is narrowed to int, matching the int id findTrack is later queried with. No
        // check is made for an existing entry, so adding an artist twice stores two rows.
        Track trackDac = new Track(Long.valueOf(playlistId).intValue(), "", artist, null,null,null);
        trackDao.addTrackToPlayList(trackDac);
        return 0;
    }

    private Track findRecordForFavouriteArtist (String artist, Context context){
        PlaylistDao dao = PlaylistDao.get(context);
        List<Playlist> playlists = dao.getPlaylist("user_artist_liked", context);
        if(playlists != null && playlists.size() != 0) {
            long playlistId = playlists.get(0).getId();
            TrackDao trackDao = TrackDao.get(context);
            Track track = new Track(Long.valueOf(playlistId).intValue(),"",artist,null,null,null);
            // Matches the empty string, the artist and the playlist id, so it finds rows shaped as
            // addToFavourite writes them. With duplicates, the first result wins.
            List<Track> listTack = trackDao.findTrack("",artist,Long.valueOf(playlistId).intValue());
            if(listTack != null && listTack.size() > 0){
                return  listTack.get(0);
            }
        }
        return null;
    }

    /**
     * Lazy creation with no synchronization. The public constructor still allows separate
     * instances.
     */
    public static IArtistService getArtistService(){
        if(mArtistService == null){
            mArtistService = new ArtistService();
        }
        return mArtistService;
    }
}
