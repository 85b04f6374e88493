/*
 * Reads a YouTube Music playlist with the NewPipe extractor and either returns it in memory or
 * saves it as a new local playlist with its tracks. Both paths rewrite the music host to the
 * regular YouTube host, fetch the page, and read only the items on the extractor's initial page.
 * getPlaylist builds a Playlist from the spotify package whose tracks carry only name and
 * uploader. createPlaylist first stores a playlist through PlaylistDao, then hands the returned id
 * to populateTracks, which saves each item through TrackDao. Exceptions are caught and discarded
 * at each level, so a failing item is skipped and a failing fetch produces an empty result or
 * nothing saved.
 */
package com.calretra.thundernote.youtube;

import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDao;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.spotify.Playlist;
import com.calretra.thundernote.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.schabi.newpipe.extractor.ServiceList;
import org.schabi.newpipe.extractor.playlist.PlaylistExtractor;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

public class YtMusicPlaylistHelper {

    private static String base_youtube = "www.youtube.com";
    private static String base_ytmusic = "music.youtube.com";
    /**
     * Only createPlaylist requires a url to contain this prefix. getPlaylist accepts any url.
     */
    private static String pattern_ytmusic = "https://music.youtube.com/playlist?list=";
    private static String pattern_youtube = "https://www.youtube.com/watch?v=";

    /**
     * Never returns null. If the fetch fails, the unnamed Playlist created first is returned. If
     * the failure comes after the name is read, a named Playlist without tracks is returned. A
     * null url throws inside the try block and ends up in that first case.
     */
    public static Playlist getPlaylist(String playlistUrl) {
        Playlist playlist = new Playlist();
        List<Track> tracks = new ArrayList<>();
        try {
            playlistUrl = playlistUrl.replace(base_ytmusic, base_youtube);
            PlaylistExtractor playlistExtractor = ServiceList.YouTube.getPlaylistExtractor(playlistUrl);
            playlistExtractor.fetchPage();
            String name = playlistExtractor.getName();
            playlistExtractor.getThumbnailUrl();
            playlist = new Playlist();
            playlist.setName(name);
            List<StreamInfoItem> streamInfoItems = playlistExtractor.getInitialPage().getItems();
            // setTracks runs only when the item list is non-empty, so an empty source leaves
            // tracks unset rather than set to an empty list.
            if (CollectionUtils.isNotEmpty(streamInfoItems)) {
                for (StreamInfoItem stream : streamInfoItems) {
                    try {
                        Track track = new Track();
                        track.setName(stream.getName());
                        track.setArtist(stream.getUploaderName());
                        tracks.add(track);
                    } catch (Exception ex) {
                    }
                }
                playlist.setTracks(tracks);
            }
        } catch (Exception ex) {

        }
        return playlist;
    }

    public static void createPlaylist(String playlistUrl) {
        // A null or empty url, or one without the music playlist prefix, returns immediately
        // without a fetch.
        if (StringUtils.isNotEmpty(playlistUrl) && playlistUrl.contains(pattern_ytmusic)) {
            try {
                playlistUrl = playlistUrl.replace(base_ytmusic, base_youtube);
                PlaylistExtractor playlistExtractor = ServiceList.YouTube.getPlaylistExtractor(playlistUrl);
                playlistExtractor.fetchPage();
                String name = playlistExtractor.getName();
                String coverUrl = playlistExtractor.getThumbnailUrl();
                com.calretra.thundernote.model.playlists.Playlist playlist = new com.calretra.thundernote.model.playlists.Playlist(MainActivity.user.getId(), name);
                playlist.setType(com.calretra.thundernote.model.playlists.Playlist.PLAYLIST_TYPE);
                playlist.setCover(coverUrl);
                // The id returned here is what every track is linked to in populateTracks, so the
                // playlist must be created before any track is added.
                long playlistId = PlaylistDao.get(SingleContext.context).clonePlaylist(playlist, MainActivity.user.getId(), SingleContext.context);
                List<StreamInfoItem> streamInfoItems = playlistExtractor.getInitialPage().getItems();
                populateTracks(streamInfoItems, playlistId);
            } catch (Exception ex) {

            }
        }
    }

    private static void populateTracks(List<StreamInfoItem> streamInfoItems, long playlistId) {
        if (CollectionUtils.isNotEmpty(streamInfoItems)) {
            for (StreamInfoItem stream : streamInfoItems) {
                try {
                    com.calretra.thundernote.model.playlists.Track track = new com.calretra.thundernote.model.playlists.Track();
                    track.setTitle(stream.getName());
                    track.setArtist(stream.getUploaderName());
                    track.setCover(stream.getThumbnailUrl());
                    track.setLargeCover(stream.getThumbnailUrl());
                    track.setYoutubeId(getYoutubeId(stream.getUrl()));
                    // The duration is scaled by 1000 using long arithmetic; for example, 215
                    // becomes 215000.
                    track.setDuration(stream.getDuration() * 1000L);
                    // The long id is narrowed to int to fit the track model's field.
                    track.setPlaylistId((int) playlistId);
                    // The YouTube id has already been taken from the stream url, so the DAO method
                    // that skips looking up a YouTube id is used.
                    TrackDao.get(SingleContext.context).addTrackToPlayListWithoutFindYoutubeId(track);
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * Returns null for a null or empty url, or for any url without the watch prefix. Otherwise
     * every occurrence of the prefix is removed and the rest of the string is returned unchanged.
     */
    public static String getYoutubeId(String url) {
        if (StringUtils.isNotEmpty(url) && url.contains(pattern_youtube)) {
            return url.replace(pattern_youtube, "");
        }
        return null;
    }
}
