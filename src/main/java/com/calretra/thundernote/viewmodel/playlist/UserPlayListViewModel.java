/*
 * Loads playlists from `PlaylistService` and publishes them in `mPlaybackData`, and groups offline
 * content into a keyed map in `mOfflineData`. The two-argument `getPlaylists` merges the user's
 * own playlists with those of the two system copy users. The typed overload picks one source per
 * type code. `getOfflineData` sorts offline playlists by owner id and adds offline podcast
 * sessions. Each loader recreates its LiveData when it is null, so it still works after
 * `unBinding`.
 */
package com.calretra.thundernote.viewmodel.playlist;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.service.IPodcastService;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.service.PodcastService;
import com.calretra.thundernote.ui.MainActivity;
import com.soltebex.podcast.model.Session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserPlayListViewModel extends BasePlaylistViewModel {

    private static final String TAG = UserPlayListViewModel.class.getCanonicalName();

    /**
     * These four values are the keys of the map published in `mOfflineData`.
     */
    public static String OFFLINE_PLAYLISTS = "offline_playlists";
    public static String OFFLINE_ALBUMS = "offline_albums";
    public static String OFFLINE_TRACKS = "offline_tracks";
    public static String OFFLINE_PODCASTS = "offline_podcasts";

    public MutableLiveData<List<Playlist>> mPlaybackData = new MutableLiveData<>();
    /**
     * Map values: `List<Playlist>` for playlists and albums, a single `Playlist` or null for
     * tracks, and a `List<Session>` or null for podcasts.
     */
    public MutableLiveData<Map<String,Object>> mOfflineData = new MutableLiveData<>();

    public UserPlayListViewModel(Application application) {
        super(application);
    }

    /**
     * Returns the merged list directly without touching any LiveData.
     */
    public List<Playlist> getPlaylistsSync(String userId,Context context) {
        return getPlaylistsContent(userId,context);
    }

    public void getPlaylists(String userId,Context context) {

        List<Playlist> content = getPlaylistsContent(userId,context);
        // Recreates the LiveData if `unBinding` cleared it.
        if(mPlaybackData == null)
            mPlaybackData = new MutableLiveData<>();
        // An empty merged list is published as null, so observers have to treat null as "no
        // playlists".
        if(content != null && content.size() > 0 && mPlaybackData != null) {
            mPlaybackData.setValue(content);
        } else {
            if(mPlaybackData != null)
                mPlaybackData.setValue(null);
        }
    }

    /**
     * type picks the source. ANY_TYPE is all, USER_TYPE is userId's own, SYSTEM_PLAYLIST and
     * FAVOURITES_PLAYLISTS are the two system copy users, FAVOURITES_ALBUMS is MainActivity.user
     * with filter ALBUM_TYPE, OFFLINE_CONTENT is offline, and any other value is passed on as a
     * filter. Only that last branch turns an empty result into null.
     */
    public void getPlaylists(String userId, Context context, int type) {
        // Guards against a prior `unBinding` before any branch writes to the LiveData.
        if(mPlaybackData == null)
            mPlaybackData = new MutableLiveData<>();

        if(type == Playlist.ANY_TYPE) {//all
            // Delegates to the merged load, which also publishes null when the merged list is
            // empty.
            getPlaylists(userId,context);
        } else {
            if(type == Playlist.USER_TYPE) {
                List<Playlist> data = PlaylistService.getPlaylistService().findPlaylistsByUser(userId,context);
                mPlaybackData.setValue(data);
            } else if(type == Playlist.SYSTEM_PLAYLIST) {
                // This branch and the `FAVOURITES_PLAYLISTS` branch build the same list, with
                // spotify copies placed before whistle copies.
                List<Playlist> data = PlaylistService.getPlaylistService().findPlaylistsByUser("sys_whistle_copy_user",context);
                List<Playlist> data2 = PlaylistService.getPlaylistService().findPlaylistsByUser("sys_spotify_copy_user",context);
                List<Playlist> aggregate = new ArrayList<>();
                aggregate.addAll(data2);
                aggregate.addAll(data);
                mPlaybackData.setValue(aggregate);
            } else if(type == Playlist.FAVOURITES_PLAYLISTS) {
                List<Playlist> data = PlaylistService.getPlaylistService().findPlaylistsByUser("sys_whistle_copy_user",context);
                List<Playlist> data2 = PlaylistService.getPlaylistService().findPlaylistsByUser("sys_spotify_copy_user",context);
                List<Playlist> aggregate = new ArrayList<>();
                aggregate.addAll(data2);
                aggregate.addAll(data);
                mPlaybackData.setValue(aggregate);
            } else if(type == Playlist.FAVOURITES_ALBUMS) {
                // Uses the logged-in `MainActivity.user` rather than the `userId` argument.
                List<Playlist> data = PlaylistService.getPlaylistService().findPlaylistsByUser(MainActivity.user.getId(),Playlist.ALBUM_TYPE,context);
                mPlaybackData.setValue(data);
            } else if(type == Playlist.OFFLINE_CONTENT) {
                List<Playlist> offline = PlaylistService.getPlaylistService().findPlaylistsOffline(context);
                mPlaybackData.setValue(offline);
            } else {
                // Here the type code is forwarded as a filter; a null or empty result becomes
                // null.
                List<Playlist> data = PlaylistService.getPlaylistService().findPlaylistsByUser(userId,type,context);
                if(data != null && data.size() > 0)
                    mPlaybackData.setValue(data);
                else
                    mPlaybackData.setValue(null);
            }
        }
    }

    public void getOfflineData(String userId, Context context, int type) {
        if(mOfflineData == null)
            mOfflineData = new MutableLiveData<>();

        // Defaults are empty lists for playlists and albums and null for tracks and podcasts. A
        // consumer sees these when nothing matches.
        Map<String,Object> data = new HashMap<>();
        data.put(OFFLINE_PLAYLISTS,new ArrayList<Playlist>());
        data.put(OFFLINE_ALBUMS,new ArrayList<Playlist>());
        data.put(OFFLINE_TRACKS,null);
        data.put(OFFLINE_PODCASTS,null);
        List<Playlist> offline = PlaylistService.getPlaylistService().findPlaylistsOffline(context);
        if(offline != null && offline.size() > 0) {
            for (Playlist p : offline) {
                // Owner id selects the bucket. Only one tracks playlist is kept, so a later match
                // overwrites an earlier one.
                if(p.getUserId().equals("sys_offline_copy_user")) {
                    data.put(OFFLINE_TRACKS,p);
                } else if (p.getUserId().equals("sys_album_copy_user")) {
                    List<Playlist> dataAlbums = (List<Playlist>) data.get(OFFLINE_ALBUMS);
                    dataAlbums.add(p);
                    data.put(OFFLINE_ALBUMS, dataAlbums);
                } else {
                    List<Playlist> dataPlaylists = (List<Playlist>) data.get(OFFLINE_PLAYLISTS);
                    dataPlaylists.add(p);
                    data.put(OFFLINE_PLAYLISTS, dataPlaylists);
                }
            }
        }
        // If the podcast lookup fails, `OFFLINE_PODCASTS` stays null and the rest of the map is
        // still published.
        try{
            IPodcastService podcastService = PodcastService.getInstance();
            List<Session> sessions = podcastService.findOfflineSessions();
            data.put(OFFLINE_PODCASTS,sessions);

        }catch (Exception e) {
            Log.d(TAG, "fail to retrieve podcasts offline");
        }
        // Always publishes, even when every bucket is still at its default.
        mOfflineData.setValue(data);
    }



    /**
     * Order is the user's playlists, then spotify copies, then whistle copies. Each lookup must
     * return a non-null list, because `addAll` throws on null.
     */
    private List<Playlist> getPlaylistsContent(String userId,Context context) {
        List<Playlist> userPlaylists = PlaylistService.getPlaylistService().findPlaylistsByUser(userId,context);
        List<Playlist> whistleCopies = PlaylistService.getPlaylistService().findPlaylistsByUser("sys_whistle_copy_user",context);
        List<Playlist> spotifyCopies = PlaylistService.getPlaylistService().findPlaylistsByUser("sys_spotify_copy_user",context);
        List<Playlist> aggregate = new ArrayList<>();
        aggregate.addAll(userPlaylists);
        aggregate.addAll(spotifyCopies);
        aggregate.addAll(whistleCopies);
        return aggregate;
    }

    public void unBinding() {
        // Only `mPlaybackData` is cleared; `mOfflineData` keeps its instance and value.
        mPlaybackData = null;
    }
}
