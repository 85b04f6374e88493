/*
 * Fetches a public playlist page, cuts out the JSON state embedded in one of its script tags, and
 * turns the title and song list in it into either an in-memory playlist or a stored playlist with
 * its tracks. getPlaylist and populatePlaylist cut out the JSON the same way. They find the state
 * marker, skip past the first equals sign, stop at the closing script tag, swap the last character
 * for a closing brace and parse the result with Gson. createPlaylist fetches the page and hands
 * its text to populatePlaylist, which writes through the playlist and track DAOs using the static
 * MainActivity.user and the shared SingleContext context. inputStreamToString is a standalone
 * helper that drains a stream into a string.
 */
package com.calretra.thundernote.deezer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDao;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.spotify.Playlist;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.youtube.Track;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class DeezerPlaylistHelper {

    private static final String TAG = DeezerPlaylistHelper.class.getCanonicalName();

    /**
     * Prefix that a URL must start with for createPlaylist to fetch it.
     */
    private static String pattern_deezer = "https://www.deezer.com/es/playlist/";

    /**
     * Returns null when the fetch fails, when the state marker is missing, or when any step
     * throws. Once the marker is found, a playlist is returned even if later steps find nothing,
     * so it may lack a name or tracks.
     */
    public static Playlist getPlaylist(String url) {
        try {
            Playlist playlist = new Playlist();
            List<Track> tracks = new ArrayList<Track>();
            Document doc = null;
            String page = null;
            // Fetches and parses the page with a 10-second timeout and a fixed browser user agent;
            // the document is turned back into HTML text for plain string searching.
            doc = Jsoup.connect(url).timeout(10000).userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6").get();
            page = doc.toString();
            int indexStart = 0, indexEnd = 0;
            indexStart = page.indexOf("window.__DZR_APP_STATE_");
            // A marker at index 0 is treated the same as a missing one (-1).
            if (indexStart > 0) {
                page = page.substring(indexStart, page.length());
                // Moves to just after the first equals sign that follows the marker, where the
                // assigned value begins.
                indexStart = page.indexOf("=");
                if (indexStart > 0) {
                    page = page.substring(indexStart + 1, page.length());
                    if (page != null && page.length() > 0) {
                        indexEnd = page.indexOf("</script>");
                        if (indexEnd > 0) {
                            // Keeps the text before the closing script tag and trims it, then
                            // replaces its last character with a closing brace, so trimmed text of
                            // length 10 stays length 10 with '}' as its final character.
                            page = page.substring(0, indexEnd).trim();
                            page = page.substring(0, page.length() - 1);
                            page = page + "}";
                            // A parse failure, or a top level that is not an object, throws and
                            // ends in the catch below, returning null.
                            JsonElement element = new JsonParser().parse(page);
                            if (element != null && element.getAsJsonObject() != null) {
                                String name = "";
                                // getAsJsonObject(name) and get(name) return null for an absent
                                // member, which these checks rely on; a DATA member that is not an
                                // object throws instead.
                                if (element.getAsJsonObject().getAsJsonObject("DATA") != null && element.getAsJsonObject().getAsJsonObject("DATA").getAsJsonObject().get("TITLE") != null) {
                                    // getAsString gives the unescaped text of the value. Every
                                    // double quote is then removed, including any
                                    // inside the title.
                                    name = element.getAsJsonObject().getAsJsonObject("DATA").getAsJsonObject().get("TITLE").getAsString();
                                    if (ObjectUtils.isNotEmpty(name)) {
                                        name = name.replace("\"", "");
                                    }
                                }
                                // An empty or missing title leaves the playlist unnamed and skips
                                // the songs, so tracks stay unset.
                                if (ObjectUtils.isNotEmpty(name)) {
                                    playlist.setName(name);
                                    //songs
                                    if (element.getAsJsonObject().getAsJsonObject("SONGS") != null &&
                                            element.getAsJsonObject().getAsJsonObject("SONGS").getAsJsonObject() != null &&
                                            element.getAsJsonObject().getAsJsonObject("SONGS").getAsJsonObject().get("data") != null &&
                                            element.getAsJsonObject().getAsJsonObject("SONGS").getAsJsonObject().get("data").getAsJsonArray() != null &&
                                            element.getAsJsonObject().getAsJsonObject("SONGS").getAsJsonObject().get("data").getAsJsonArray().size() > 0 &&
                                            element.getAsJsonObject().getAsJsonObject("SONGS").getAsJsonObject().get("data").getAsJsonArray().get(0).getAsJsonObject() != null) {
                                        // Reached only when SONGS.data is a non-empty array whose
                                        // first entry is an object; later entries are each cast to
                                        // an object in the loop, and a non-object entry throws.
                                        JsonArray songs = element.getAsJsonObject().getAsJsonObject("SONGS").getAsJsonObject().get("data").getAsJsonArray();
                                        if (songs != null && songs.size() > 0) {
                                            // Each song yields one Track even when it has neither
                                            // title nor artist, so the list size equals the array
                                            // size; double quotes are stripped from both values.
                                            for (JsonElement song : songs) {
                                                Track track = new Track();
                                                JsonElement object = song.getAsJsonObject();
                                                if (object.getAsJsonObject() != null && object.getAsJsonObject().get("SNG_TITLE") != null) {
                                                    String trackName = object.getAsJsonObject().get("SNG_TITLE").getAsString();
                                                    if (ObjectUtils.isNotEmpty(trackName)) {
                                                        trackName = trackName.replace("\"", "");
                                                        track.setName(trackName);
                                                    }
                                                }
                                                if (object.getAsJsonObject() != null && object.getAsJsonObject().get("ART_NAME") != null) {
                                                    String artist = object.getAsJsonObject().get("ART_NAME").getAsString();
                                                    if (ObjectUtils.isNotEmpty(artist)) {
                                                        artist = artist.replace("\"", "");
                                                        track.setArtist(artist);
                                                    }
                                                }
                                                tracks.add(track);
                                            }
                                            playlist.setTracks(tracks);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return playlist;
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the stored playlist's id, or -1 for an empty URL, a URL that does not start with the
     * prefix, a failed fetch or any exception while storing. A URL that contains the prefix
     * elsewhere passes the first test but fails the startsWith check.
     */
    public int createPlaylist(String url) {
        if (StringUtils.isNotEmpty(url) && url.contains(DeezerPlaylistHelper.pattern_deezer)) {
            Document document = null;
            try {
                if (ObjectUtils.isEmpty(url) || !url.startsWith(DeezerPlaylistHelper.pattern_deezer)) {
                    return -1;
                }
                document = Jsoup.connect(url).timeout(10000).userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6").get();
                String page = document.toString();
                // Exceptions from populatePlaylist, such as a null user or malformed JSON, are
                // caught here and become -1.
                return populatePlaylist(page);
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Creates a playlist owned by the current user, then stores each song as a track, returning
     * clonePlaylist's id cast to int. It returns -1 when the marker, equals sign, script end or
     * title is missing. Tracks are written one at a time, so if an exception stops the loop, the
     * playlist and earlier tracks stay stored while the caller still gets -1.
     */
    private int populatePlaylist(String page) {

        long playlistId = -1;

        int indexStart = 0, indexEnd = 0;
        indexStart = page.indexOf("window.__DZR_APP_STATE_");
        if (indexStart > 0) {
            page = page.substring(indexStart, page.length());
            indexStart = page.indexOf("=");
            if (indexStart > 0) {
                page = page.substring(indexStart + 1, page.length());
                if (page != null && page.length() > 0) {
                    indexEnd = page.indexOf("</script>");
                    if (indexEnd > 0) {
                        page = page.substring(0, indexEnd).trim();
                        page = page.substring(0, page.length() - 1);
                        page = page + "}";
                        JsonElement element = new JsonParser().parse(page);
                        if (element != null && element.getAsJsonObject() != null) {
                            // Unlike getPlaylist, a title that is present but empty still creates
                            // a playlist, with an empty name.
                            if (element.getAsJsonObject().getAsJsonObject("DATA") != null && element.getAsJsonObject().getAsJsonObject("DATA").getAsJsonObject().get("TITLE") != null) {
                                String name = element.getAsJsonObject().getAsJsonObject("DATA").getAsJsonObject().get("TITLE").getAsString();
                                if (ObjectUtils.isNotEmpty(name)) {
                                    name = name.replace("\"", "");
                                }
                                com.calretra.thundernote.model.playlists.Playlist playlist = new com.calretra.thundernote.model.playlists.Playlist(MainActivity.user.getId(), name);
                                playlist.setType(com.calretra.thundernote.model.playlists.Playlist.PLAYLIST_TYPE);
                                // The owner id is read from the static MainActivity.user; if it is
                                // null, this throws before anything is stored.
                                playlistId = PlaylistDao.get(SingleContext.context).clonePlaylist(playlist, MainActivity.user.getId(), SingleContext.context);
                            }
                            if (playlistId != -1) {
                                if (element.getAsJsonObject().getAsJsonObject("SONGS") != null &&
                                        element.getAsJsonObject().getAsJsonObject("SONGS").getAsJsonObject() != null &&
                                        element.getAsJsonObject().getAsJsonObject("SONGS").getAsJsonObject().get("data") != null) {
                                    List<Track> tracks = new ArrayList<>();
                                    if (element.getAsJsonObject().getAsJsonObject("SONGS").getAsJsonObject().get("data").getAsJsonArray() != null &&
                                            element.getAsJsonObject().getAsJsonObject("SONGS").getAsJsonObject().get("data").getAsJsonArray().size() > 0 &&
                                            element.getAsJsonObject().getAsJsonObject("SONGS").getAsJsonObject().get("data").getAsJsonArray().get(0).getAsJsonObject() != null) {
                                        JsonArray songs = element.getAsJsonObject().getAsJsonObject("SONGS").getAsJsonObject().get("data").getAsJsonArray();
                                        if (songs != null && songs.size() > 0) {
                                            for (JsonElement song : songs) {
                                                // A missing title or artist is stored as an empty
                                                // string rather than left unset.
                                                String trackName = "";
                                                String artist = "";
                                                JsonElement object = song.getAsJsonObject();
                                                if (object.getAsJsonObject() != null && object.getAsJsonObject().get("SNG_TITLE") != null) {
                                                    trackName = object.getAsJsonObject().get("SNG_TITLE").getAsString();
                                                    if (ObjectUtils.isNotEmpty(trackName)) {
                                                        trackName = trackName.replace("\"", "");
                                                    }
                                                }
                                                if (object.getAsJsonObject() != null && object.getAsJsonObject().get("ART_NAME") != null) {
                                                    artist = object.getAsJsonObject().get("ART_NAME").getAsString();
                                                    if (ObjectUtils.isNotEmpty(artist)) {
                                                        artist = artist.replace("\"", "");
                                                    }
                                                }
                                                com.calretra.thundernote.model.playlists.Track track = new com.calretra.thundernote.model.playlists.Track();
                                                track.setTitle(trackName);
                                                track.setArtist(artist);
                                                // The long id is narrowed to int, the same width the
                                                // method returns.
                                                track.setPlaylistId((int) playlistId);
                                                TrackDao.get(SingleContext.context).addTrackToPlayListWithoutFindYoutubeId(track);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return (int) playlistId;
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then decodes the bytes with the
     * platform default charset. Only the internal buffer is closed; the caller still owns the
     * input stream.
     */
    public static String inputStreamToString(InputStream is) throws IOException {
        try (ByteArrayOutputStream result = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) != -1) {
                result.write(buffer, 0, length);
            }
            return result.toString();
        }
    }

}
