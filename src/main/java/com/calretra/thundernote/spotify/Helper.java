/*
 * Fetches a Spotify playlist or album page through Utils and parses it into a Playlist with a
 * title and tracks.
 */
package com.calretra.thundernote.spotify;

import com.calretra.thundernote.ui.spotify.SpotifyImporterFragment;
import com.calretra.thundernote.youtube.Track;

public class Helper {

    public static Playlist getPlaylist(String playlistId, SpotifyImporterFragment spotifyImporterFragment, int type) {
        // Get the content
        String htmlText = Utils.getPlayListContentHTML(playlistId, type);

        Playlist playlist;
        // Utils.PLAYLIST picks the playlist parser; any other type value, Utils.ALBUM included, is
        // parsed as an album.
        if (type == Utils.PLAYLIST) {
            playlist = Utils.parsePlaylistHTML(htmlText);
        } else {
            playlist = Utils.parseAlbumHTML(htmlText);
        }

        if (playlist != null && playlist.getTracks() != null && playlist.getTracks().size() > 0) {
            for(Track track: playlist.getTracks()) {
            }
        }

        return playlist;
    }
}
