/*
 * Copies a playlist described by a PlaylistDto into local storage on a background thread. A new
 * Playlist is built from the DTO's user id and name, typed as a regular playlist, and passed to
 * PlaylistDao.clonePlaylist together with the current user's id. Each DTO track is then copied
 * under the new playlist id. doInBackground returns 0, or -1 if any exception is thrown, and
 * onPostExecute ignores that result.
 */
package com.calretra.thundernote.playlist;

import android.os.AsyncTask;
import android.util.Log;

import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.PlaylistDto;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDao;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.ui.MainActivity;

public class AsynCreatePlaylist extends AsyncTask<PlaylistDto, Void, Integer> {
    private static final String TAG = AsynCreatePlaylist.class.getName();

    public AsynCreatePlaylist() {

    }

    @Override
    protected Integer doInBackground(PlaylistDto... params) {
        try {
            final PlaylistDto playlistDto = params[0];
            Playlist playlist = new Playlist(playlistDto.getUserId(), playlistDto.getName());
            playlist.setType(Playlist.PLAYLIST_TYPE);
            Long newPlaylistId = PlaylistDao.get(SingleContext.context)
                    .clonePlaylist(playlist, MainActivity.user.getId(), SingleContext.context);
            // A -1 id from clonePlaylist skips every track, yet the task still returns 0.
            if (newPlaylistId != -1) {
                for (Track track : playlistDto.getTracks()) {
                    Track clonedTrack = new Track();
                    clonedTrack.setTitle(track.getTitle());
                    clonedTrack.setArtist(track.getArtist());
                    // Only the title, artist and both covers are copied, so any YouTube id on the
                    // source track is not carried over.
                    clonedTrack.setPlaylistId(newPlaylistId.intValue());
                    clonedTrack.setCover(track.getCover());
                    clonedTrack.setLargeCover(track.getLargeCover());
                    TrackDao.get(SingleContext.context)
                            .addTrackToPlayListWithoutFindYoutubeId(clonedTrack);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to create playlist", e);
            return -1;
        }

        return 0;
    }

    @Override
    protected void onPostExecute(Integer result) {

    }
}
