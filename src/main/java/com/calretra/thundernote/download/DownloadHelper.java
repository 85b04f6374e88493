/*
 * Removes everything kept for offline use, in a fixed order on the calling thread: it turns off
 * the offline flag of each playlist the playlist service reports as offline, then deletes each
 * offline podcast session, and finally asks the extractor to delete its cache. Both services are
 * fetched through their shared instance accessors on each loop pass.
 */
package com.calretra.thundernote.download;

import android.content.Context;

import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.extractor.Extractor;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.service.PodcastService;
import com.soltebex.podcast.model.Session;

import java.util.List;

public class DownloadHelper {

    public static void deleteAllOfflineContent(Context context) {
        // disable offline for every offline playlist
        List<Playlist> playlists = PlaylistService.getPlaylistService().findPlaylistsOffline(context);
        for (Playlist playlist : playlists) {
            PlaylistService.getPlaylistService().changeDisableOfflineStatus(playlist.getId(), SingleContext.context);
        }
        // delete offline podcasts
        List<Session> sessions = PodcastService.getInstance().findOfflineSessions();
        for (Session session : sessions) {
            PodcastService.getInstance().deleteSession(session);
        }
        // delete cache
        Extractor.deleteCache();
    }
}
