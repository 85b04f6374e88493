/*
 * Backs up the local library to Firebase Storage as one JSON document at playlists/<userId>.json
 * and rebuilds the library from it. savePlaylistsInCloud reads playlists and tracks from
 * PlaylistDao and TrackDao, copied Spotify, whistle and album playlists from PlaylistService, and
 * podcast favourites from PodcastService. It builds a map with seven fixed keys, serializes it
 * with Gson and hands it to uploadfile. retrieveUserPlaylist downloads the same file
 * asynchronously, then createPlaylists runs on an RxJava io thread and sends each top-level key to
 * a recreate method. The key names written by savePlaylistsInCloud must match the names
 * createPlaylists compares against, or that section is silently skipped on restore.
 */
package com.calretra.thundernote.playlist;

import android.content.Context;
import android.os.StrictMode;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.autentication.User;
import com.calretra.thundernote.model.album.info.InfoAlbumResult;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.repository.datasource.album.InfoAlbumDataSourceFactory;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDao;
import com.calretra.thundernote.repository.datasource.playlist.SectionPlaylistDataSourceFactory;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.service.IPlaylistService;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.service.PodcastService;
import com.calretra.thundernote.spotify.Helper;
import com.calretra.thundernote.spotify.Utils;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.podcast.PodcastUtils;
import com.soltebex.podcast.model.Author;
import com.soltebex.podcast.model.Channel;
import com.soltebex.podcast.model.Session;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SynchronizePlayList {
    /**
     * Tag for every Log.e call in this class.
     */
    private static final String TAG = SynchronizePlayList.class.getName();

    /**
     * Removes each playlist owned by userId together with its tracks: a playlist's tracks are
     * looked up by its id and deleted before the playlist row is deleted.
     */
    private static void deleteSystemPlaylists(String userId, Context context) {
        PlaylistDao playlistDao = PlaylistDao.get(context);
        List<Playlist> playlists = playlistDao.getPlaylist(userId, context);
        for (Playlist playlist : playlists) {
            TrackDao trackDao = TrackDao.get(context);
            List<Track> tracks = trackDao.getTracks(playlist.getId());
            for (Track track : tracks) {
                trackDao.delete(track);
            }
            playlistDao.delete(playlist);
        }
    }

    /**
     * Expects an object whose keys are playlist names and whose values are arrays of track
     * objects; for example {"Top":[{"title":"A"}]} gives one playlist "Top" owned by userId with
     * one track. Any exception, such as a value that is not an array, is caught and logged and
     * stops the loop, and playlists already created stay in place.
     */
    private static void createSystemPlaylists(String userId, String allPlayListStr, Context context) throws JSONException {
        try {
            allPlayListStr = new String(allPlayListStr.getBytes("UTF-8"));
            JSONObject playlists = new JSONObject(allPlayListStr);
            // An empty object creates nothing.
            if (playlists.length() > 0) {
                Iterator<String> playListIterator = playlists.keys();
                while (playListIterator.hasNext()) {
                    String playListName = playListIterator.next();
                    JSONArray playlist = (JSONArray) playlists.get(playListName);
                    createPlaylist(userId, playListName, playlist, context);
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "fail to parse the remote top playlists");
        }
    }

    /**
     * Only starts the download and returns at once; playlists appear later, when the success
     * listener runs. If the download fails, getPlaylistForCloud only logs it and this listener is
     * never called, so nothing is restored.
     */
    private static void createUserPlaylists(String userId, Context context) throws JSONException {
        getPlaylistForCloud(userId, context, new SynchronizeListener() {
            @Override
            public void onfinish(Object object) {
                try {
                    if (object != null) {
                        // getPlaylistForCloud passes the downloaded text as a String, so the cast
                        // holds for that caller.
                        final String allPlayListStr = (String) object;
                        // Holds just this one subscription so it can be disposed once the restore
                        // finishes.
                        final CompositeDisposable disposable = new CompositeDisposable();
                        // createPlaylists does database writes and synchronous lookups, so it runs
                        // on Schedulers.io instead of the thread that delivered the download. The
                        // returned false only signals completion.
                        disposable.add(Observable.fromCallable(() -> {
                            createPlaylists(userId, allPlayListStr, context);
                            return false;
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                                        result -> {
                                            // Runs on the main thread after createPlaylists
                                            // returns without throwing.
                                            disposable.dispose();
                                        },
                                        new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable t) throws Exception {
                                                // Receives anything createPlaylists throws, such as
                                                // a JSONException for text that is not a JSON
                                                // object; it is only logged, and rows created before
                                                // the failure stay in place.
                                                Log.e(TAG, t.getMessage(), t);
                                            }
                                        })
                        );
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "error creating user playlist");
                }
            }
        });
    }

    /**
     * Reads the document written by savePlaylistsInCloud and dispatches on each top-level key;
     * unknown keys are ignored. Each recreate call has its own try with an empty catch, so a
     * broken section does not stop the others. A malformed user_play_list section is different:
     * its exceptions leave this method and end the loop, so keys iterated after it are not
     * restored.
     */
    private static void createPlaylists(String userId, String allPlayListStr, Context context) throws JSONException {
        JSONObject playlists = new JSONObject(allPlayListStr);
        // Permits everything on the current thread, so the synchronous lookups made by the
        // recreate methods on this thread raise no thread-policy violations. The policy stays on
        // this pool thread after the method returns.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        if (playlists.length() > 0) {
            Iterator<String> playListIterator = playlists.keys();
            while (playListIterator.hasNext()) {
                String key = playListIterator.next();
                // The value is an array of single-key objects such as {"Road trip":[{...},{...}]};
                // the first key is the playlist name and the playlist is owned by userId.
                if (key.equals("user_play_list")) {
                    JSONArray playlist = (JSONArray) playlists.get(key);
                    if (playlist.length() > 0) {
                        for (int i = 0; i < playlist.length(); i++) {
                            JSONObject playlistEntry = (JSONObject) playlist.get(i);
                            Iterator<String> iterator = playlistEntry.keys();
                            // An empty entry object makes next() throw NoSuchElementException,
                            // which is not caught here and aborts the whole restore loop.
                            String playlistName = iterator.next();
                            // A playlist saved with no tracks is written as {"name":null} and
                            // parses as JSONObject.NULL, which fails this test, so empty playlists
                            // are not recreated.
                            if (playlistEntry.get(playlistName) instanceof JSONArray) {
                                JSONArray tracks = (JSONArray) playlistEntry.get(playlistName);
                                createPlaylist(userId, playlistName, tracks, context);
                            }
                        }
                    }
                } else if (key.equals("user_track_liked")) {
                    try {
                        // Any failure inside these sections is swallowed without logging, and
                        // whatever that section created before the failure stays in place.
                        recreateUserPlaylist(context, playlists, key);
                    } catch (Exception ex) {

                    }
                } else if (key.equals("user_artist_liked")) {
                    try {
                        recreateArtistFavourites(context, playlists, key);
                    } catch (Exception ex) {

                    }
                } else if (key.equals("spotify_ids")) {
                    try {
                        recreateSpotifyFavourites(playlists, key);
                    } catch (Exception ex) {

                    }
                } else if (key.equals("whistle_ids")) {
                    try {
                        recreateWhistleFavourites(playlists, key);
                    } catch (Exception ex) {

                    }
                } else if (key.equals("album_ids")) {
                    try {
                        recreateAlbumFavourites(playlists, key);
                    } catch (Exception ex) {

                    }
                } else if (key.equals("podcast_ids")) {
                    try {
                        recreatePodcastsFavourites(playlists, key);
                    } catch (Exception ex) {

                    }
                }
            }
        }
    }

    /**
     * Liked tracks are stored as playlists owned by the literal id "user_track_liked" rather than
     * by the signed-in user, the same owner savePlaylistsInCloud queries. Each entry has its own
     * catch: an entry whose value is null fails the JSONArray cast and only that entry is skipped.
     */
    private static void recreateUserPlaylist(Context context, JSONObject playlists, String key) throws JSONException {
        JSONArray trackLiked = (JSONArray) playlists.get(key);
        if (trackLiked.length() > 0) {
            for (int i = 0; i < trackLiked.length(); i++) {
                try {
                    JSONObject playlistEntry = (JSONObject) trackLiked.get(i);
                    Iterator<String> iterator = playlistEntry.keys();
                    String playlistName = iterator.next();
                    JSONArray tracks = (JSONArray) playlistEntry.get(playlistName);
                    createPlaylist("user_track_liked", playlistName, tracks, context);
                } catch (Exception ex) {

                }
            }
        }
    }

    private static void recreateArtistFavourites(Context context, JSONObject playlists, String key) throws JSONException {
        JSONArray artistFavourites = (JSONArray) playlists.get(key);
        if (artistFavourites.length() > 0) {
            // Unlike recreateUserPlaylist there is no per-entry catch. An entry whose value is not
            // an array, such as an empty artist list saved as null, is not recreated.
            for (int i = 0; i < artistFavourites.length(); i++) {
                JSONObject playlistEntry = (JSONObject) artistFavourites.get(i);
                Iterator<String> iterator = playlistEntry.keys();
                String playlistName = iterator.next();
                if (playlistEntry.get(playlistName) instanceof JSONArray) {
                    JSONArray tracks = (JSONArray) playlistEntry.get(playlistName);
                    createPlaylist("user_artist_liked", playlistName, tracks, context);
                }
            }
        }
    }

    /**
     * The value is a plain array of Spotify playlist ids. For each id the playlist is fetched
     * again through Helper.getPlaylist, and a local copy is built with title, artist, cover and
     * large cover per track; no YouTube id is set. A failed fetch or create skips only that id.
     */
    private static void recreateSpotifyFavourites(JSONObject playlists, String key) throws JSONException {
        JSONArray spotifyFavourites = (JSONArray) playlists.get(key);
        if (spotifyFavourites.length() > 0) {
            for (int i = 0; i < spotifyFavourites.length(); i++) {
                // This cast is outside the per-id try, so a non-string element throws out of the
                // method and the remaining ids are not restored.
                String spotifyId = (String) spotifyFavourites.get(i);
                try {
                    com.calretra.thundernote.spotify.Playlist spotyifyPlayList = Helper.getPlaylist(spotifyId, null, Utils.PLAYLIST);
                    if (spotyifyPlayList != null) {
                        List<Track> tracksToImport = new ArrayList<>();
                        if (CollectionUtils.isNotEmpty(spotyifyPlayList.getTracks())) {
                            for (com.calretra.thundernote.youtube.Track track : spotyifyPlayList.getTracks()) {
                                Track trackPayer = new Track();
                                trackPayer.setTitle(track.getName());
                                trackPayer.setArtist(track.getArtist());
                                trackPayer.setCover(track.getUrl());
                                trackPayer.setLargeCover(track.getLargeUrl());
                                tracksToImport.add(trackPayer);
                            }
                        }
                        String spotifylistName = spotyifyPlayList.getName();
                        if (spotifylistName != null) {
                            // For example "Chill Hits | Spotify Playlist" becomes "Chill Hits"
                            // after the replace and trim.
                            spotifylistName = spotifylistName.replace("| Spotify Playlist", "");
                            if (spotifylistName != null) {
                                spotifylistName = spotifylistName.trim();
                            }
                        }
                        // Copies are owned by "sys_spotify_copy_user" with PLAYLIST_TYPE and keep
                        // their Spotify id, which savePlaylistsInCloud collects as spotify_ids. A
                        // null id gives a new row on every restore.
                        Playlist playlist = new Playlist("sys_spotify_copy_user", spotifylistName);
                        IPlaylistService playlistService = PlaylistService.getPlaylistService();
                        playlist.setId(null);
                        playlist.setSpotifyId(spotifyId);
                        playlist.setType(Playlist.PLAYLIST_TYPE);
                        // This method has no Context parameter, so it uses the shared
                        // SingleContext.context.
                        playlistService.createPlaylist(playlist, tracksToImport, SingleContext.context);
                    }
                } catch (Exception ex) {

                }
            }
        }
    }

    /**
     * Each entry is {"name":..., "id":...}. The tracks are fetched again with
     * getCategoryTracks(-1, id) and saved as a new playlist owned by "sys_whistle_copy_user".
     * Entries missing either key are skipped. A playlist is still created when the fetch returns
     * no tracks.
     */
    private static void recreateWhistleFavourites(JSONObject playlists, String key) throws JSONException {
        JSONArray whistleFavourites = (JSONArray) playlists.get(key);
        if (whistleFavourites.length() > 0) {
            for (int i = 0; i < whistleFavourites.length(); i++) {
                try {
                    JSONObject whistleFavourite = (JSONObject) whistleFavourites.get(i);
                    if (whistleFavourite != null && whistleFavourite.has("name") && whistleFavourite.has("id")) {
                        String name = whistleFavourite.getString("name");
                        String id = whistleFavourite.getString("id");
                        List<Track> tracks = SectionPlaylistDataSourceFactory.getDataSource().getCategoryTracks(-1, id);
                        if (CollectionUtils.isNotEmpty(tracks)) {
                            for (Track track : tracks) {
                                // Clears the playlist id the fetched tracks carry, so none of them
                                // points at another playlist when they are saved with the new
                                // copy.
                                track.setPlaylistId(null);
                            }
                        }
                        Playlist playlist = new Playlist("sys_whistle_copy_user", name);
                        IPlaylistService playlistService = PlaylistService.getPlaylistService();
                        playlist.setId(null);
                        // The source id is what savePlaylistsInCloud writes back as "id".
                        playlist.setSourceId(id);
                        playlist.setType(Playlist.PLAYLIST_TYPE);
                        playlistService.createPlaylist(playlist, tracks, SingleContext.context);
                    }
                } catch (Exception ex) {

                }
            }
        }
    }

    /**
     * Each entry is {"name":..., "artist":...}. The album is looked up with infoAlbumSync, and a
     * copy is created only when the result has at least one track. Each track gets the title from
     * the lookup and the saved artist; cover and YouTube id stay unset.
     */
    private static void recreateAlbumFavourites(JSONObject playlists, String key) throws JSONException {
        JSONArray albumFavourites = (JSONArray) playlists.get(key);
        if (albumFavourites.length() > 0) {
            for (int i = 0; i < albumFavourites.length(); i++) {
                try {
                    JSONObject albumFavourite = (JSONObject) albumFavourites.get(i);
                    if (albumFavourite != null && albumFavourite.has("name") && albumFavourite.has("artist")) {
                        String name = albumFavourite.getString("name");
                        String artist = albumFavourite.getString("artist");
                        InfoAlbumResult remoteAlbum = InfoAlbumDataSourceFactory.getDataSource().infoAlbumSync(artist, name);
                        if (remoteAlbum != null && remoteAlbum.getAlbum() != null && remoteAlbum.getAlbum().getTracks() != null && CollectionUtils.isNotEmpty(remoteAlbum.getAlbum().getTracks().getTrack())) {
                            List<Track> tracksToImport = new ArrayList<>();
                            for (com.calretra.thundernote.model.album.info.Track track : remoteAlbum.getAlbum().getTracks().getTrack()) {
                                Track trackPlayer = new Track();
                                trackPlayer.setTitle(track.getName());
                                // Every track gets the same artist, which savePlaylistsInCloud
                                // later reads from the first track to split the playlist name.
                                trackPlayer.setArtist(artist);
                                tracksToImport.add(trackPlayer);
                            }
                            // The stored name is "<album> - <artist>" again, the form that
                            // savePlaylistsInCloud splits into name and artist.
                            Playlist playlist = new Playlist("sys_album_copy_user", name + "- " + artist);
                            IPlaylistService playlistService = PlaylistService.getPlaylistService();
                            playlist.setId(null);
                            // ALBUM_TYPE marks album copies. savePlaylistsInCloud selects exactly
                            // ALBUM_TYPE playlists to rebuild album_ids.
                            playlist.setType(Playlist.ALBUM_TYPE);
                            playlistService.createPlaylist(playlist, tracksToImport, SingleContext.context);
                        }
                    }
                } catch (Exception ex) {

                }
            }
        }
    }

    /**
     * The value is an object with optional "sessions" and "channels" arrays, in the shape
     * savePlaylistsInCloud writes. getString throws for any missing required key, which skips only
     * that entry; authorName is the one optional field.
     */
    private static void recreatePodcastsFavourites(JSONObject playlists, String key) throws JSONException {
        JSONObject podcastFavourites = (JSONObject) playlists.get(key);
        if (podcastFavourites.has("sessions")) {
            JSONArray sessions = (JSONArray) podcastFavourites.get("sessions");
            if (sessions.length() > 0) {
                for (int i = 0; i < sessions.length(); i++) {
                    try {
                        JSONObject sessionJSON = (JSONObject) sessions.get(i);
                        Session session = new Session();
                        session.setId(sessionJSON.getString("id"));
                        session.setTitle(sessionJSON.getString("title"));
                        if (sessionJSON.has("authorName")) {
                            Author author = new Author();
                            author.setName(sessionJSON.getString("authorName"));
                            session.setAuthor(author);
                        }
                        session.setDescription(sessionJSON.getString("description"));
                        session.setDurationText(sessionJSON.getString("durationText"));
                        session.setPublishDateText(sessionJSON.getString("PublishDateText"));
                        session.setStreamUrl(sessionJSON.getString("streamUrl"));

                        Channel channel = new Channel();
                        String channelName = sessionJSON.getString("channelName");
                        String channelAuthor = sessionJSON.getString("channelAuthor");
                        String channelRefUrl = sessionJSON.getString("channelRefUrl");
                        channel.setName(channelName);
                        channel.setAuthor(channelAuthor);
                        channel.setRefUrl(channelRefUrl);
                        session.setChannel(channel);
                        session.setArtCover(sessionJSON.getString("artCover"));
                        session.setUrl(sessionJSON.getString("url"));
                        // Each rebuilt session is added back to the liked podcast sessions through
                        // PodcastUtils.
                        PodcastUtils.addSessionToLike(session);
                    } catch (Exception ex) {

                    }
                }
            }
        }
        if (podcastFavourites.has("channels")) {
            JSONArray channels = (JSONArray) podcastFavourites.get("channels");
            if (channels.length() > 0) {
                for (int i = 0; i < channels.length(); i++) {
                    try {
                        JSONObject channelJSON = (JSONObject) channels.get(i);
                        Channel channel = new Channel();
                        channel.setId(channelJSON.getString("id"));
                        // On save, a followed channel's name is written under "title" and its link
                        // under "url", so they are read back from those keys here.
                        channel.setName(channelJSON.getString("title"));
                        if (channelJSON.has("authorName")) {
                            Author author = new Author();
                            author.setName(channelJSON.getString("authorName"));
                            // The Author object is only used to carry the name; the channel stores
                            // the author as a plain string.
                            channel.setAuthor(author.getName());
                        }
                        channel.setDescription(channelJSON.getString("description"));
                        channel.setCoverart(channelJSON.getString("artCover"));
                        channel.setRefUrl(channelJSON.getString("url"));
                        // Each rebuilt channel is added back to the followed channels.
                        PodcastUtils.addToFollowing(channel);
                    } catch (Exception ex) {

                    }
                }
            }
        }
    }

    /**
     * Inserts a playlist row first and uses its returned id for every track. Each array element
     * must be an object; only string values under the recognised keys are copied, and other keys
     * or non-string values are ignored. An empty array leaves an empty playlist. A non-object
     * element throws ClassCastException, leaving the playlist and the tracks added before it.
     */
    public static void createPlaylist(String userId, String name, JSONArray jsonArray, Context context) throws JSONException {
        Playlist playlist = new Playlist(userId, name);
        Long playListId = PlaylistDao.get(context).addPlaylist(playlist, context);
        if (jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = (JSONObject) jsonArray.get(i);
                Iterator<String> keys = object.keys();
                Track track = new Track();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if ("title".equals(key)) {
                        if (object.get(key) != null && object.get(key) instanceof String) {
                            track.setTitle((String) object.get(key));
                        }
                    } else if ("artist".equals(key)) {
                        if (object.get(key) != null && object.get(key) instanceof String) {
                            track.setArtist((String) object.get(key));
                        }
                    } else if ("cover".equals(key)) {
                        if (object.get(key) != null && object.get(key) instanceof String) {
                            track.setCover((String) object.get(key));
                        }
                    } else if ("large_cover".equals(key)) {
                        if (object.get(key) != null && object.get(key) instanceof String) {
                            track.setLargeCover((String) object.get(key));
                        }
                    } else if ("largeCover".equals(key)) {
                        if (object.get(key) != null && object.get(key) instanceof String) {
                            track.setLargeCover((String) object.get(key));
                        }
                    } else if ("youtube_id".equals(key) || "youtubeId".equals(key)) {
                        if (object.get(key) != null && object.get(key) instanceof String) {
                            track.setYoutubeId((String) object.get(key));
                        }
                    } else if ("youtubeId".equals(key) || "youtubeId".equals(key)) {
                        if (object.get(key) != null && object.get(key) instanceof String) {
                            track.setYoutubeId((String) object.get(key));
                        }
                    }
                }
                // The Long id is narrowed to int; an id above Integer.MAX_VALUE would wrap to a
                // negative value.
                track.setPlaylistId(playListId.intValue());
                TrackDao.get(context).addTrackToPlayListWithoutFindYoutubeId(track);
            }
        }
    }

    /**
     * Public entry point for a restore. It returns before any data is downloaded.
     */
    public static void retrieveUserPlaylist(User user, Context context) {
        try {
            createUserPlaylists(user.getId(), context);
        } catch (JSONException ex) {
            Log.e(TAG, "error to parse top playlists");
        }
    }

    /**
     * Collects local data into seven sections and uploads them, replacing the stored file. User
     * playlists are read by userId, and liked tracks and liked artists by their fixed owner ids.
     * Whistle and Spotify copies are read by their system owners, but album copies are read by
     * MainActivity.user's id. Everything except the upload runs synchronously on the calling
     * thread.
     */
    public static void savePlaylistsInCloud(String userId, Context context) {
        List<Map<String, List<Track>>> allPlaylists = new ArrayList<>();
        List<Map<String, List<Track>>> trackLikedPlaylists = new ArrayList<>();
        List<Map<String, List<Track>>> artistLikedPlaylists = new ArrayList<>();
        List<String> spotifyPlayListIds = new ArrayList<>();
        List<Map<String, String>> whistlePlayListIds = new ArrayList<>();
        List<Map<String, String>> albumPlayListIds = new ArrayList<>();
        PlaylistDao playlistDao = PlaylistDao.get(context);
        List<Playlist> playlists = playlistDao.getPlaylist(userId, context);
        for (Playlist playlist : playlists) {
            // Playlists with no type or PLAYLIST_TYPE go into user_play_list. This includes the
            // PLAYLIST_TYPE Spotify and whistle copies when they are owned by userId.
            if (playlist.getType() == null || playlist.getType() == Playlist.PLAYLIST_TYPE) {
                Map<String, List<Track>> trackPlayListMap = new HashMap<>();
                // The name is put with a null value first, so a playlist with no tracks is still
                // written, as {"name":null}. Each playlist gets its own map, so two playlists with
                // the same name both survive.
                trackPlayListMap.put(playlist.getName(), null);
                List<Track> tracks = TrackDao.get(context).getTracks(playlist.getId());
                if (tracks != null && tracks.size() > 0) {
                    trackPlayListMap.put(playlist.getName(), tracks);
                }
                allPlaylists.add(trackPlayListMap);
            }
        }

        // Whistle and Spotify copies are found by their fixed owner ids. A copy lacking its source
        // id or Spotify id is left out, since it could not be fetched again. An exception keeps
        // only what was collected before it.
        try {
            List<Playlist> whistlePlaylists = PlaylistService.getPlaylistService().findPlaylistsByUser("sys_whistle_copy_user", SingleContext.context);
            List<Playlist> spotifyPlaylists = PlaylistService.getPlaylistService().findPlaylistsByUser("sys_spotify_copy_user", SingleContext.context);
            if (CollectionUtils.isNotEmpty(whistlePlaylists)) {
                for (Playlist playlist : whistlePlaylists) {
                    if (playlist != null && playlist.getSourceId() != null) {
                        Map<String, String> item = new HashMap<>();
                        item.put("name", playlist.getName());
                        item.put("id", playlist.getSourceId());
                        whistlePlayListIds.add(item);
                    }
                }
            }
            if (CollectionUtils.isNotEmpty(spotifyPlaylists)) {
                for (Playlist playlist : spotifyPlaylists) {
                    if (playlist != null && playlist.getSpotifyId() != null) {
                        spotifyPlayListIds.add(playlist.getSpotifyId());
                    }
                }
            }
        } catch (Exception ex) {

        }

        try {
            // If MainActivity.user is null, the NullPointerException is caught and album_ids is
            // uploaded empty.
            List<Playlist> albumPlaylists = PlaylistService.getPlaylistService().findPlaylistsByUser(MainActivity.user.getId(), Playlist.ALBUM_TYPE, context);
            if (CollectionUtils.isNotEmpty(albumPlaylists)) {
                for (Playlist playlist : albumPlaylists) {
                    if (playlist != null && playlist.getName() != null) {
                        List<Track> tracks = TrackDao.get(SingleContext.context).getTracks(playlist.getId());
                        // The artist comes from the first track, and a playlist without tracks or
                        // without an artist on its first track is skipped.
                        if (CollectionUtils.isNotEmpty(tracks) && tracks.get(0) != null && tracks.get(0).getArtist() != null) {
                            String artist = tracks.get(0).getArtist();
                            String albumName = playlist.getName();
                            if (albumName != null && albumName.contains("- " + artist)) {
                                // For example "Abbey Road- The Beatles" with artist "The Beatles"
                                // gives name "Abbey Road"; a restore then rebuilds "Abbey Road-
                                // The Beatles". A name without "- <artist>" is not saved.
                                String name = albumName.replace("- " + artist, "");
                                Map<String, String> item = new HashMap<>();
                                item.put("name", name);
                                item.put("artist", artist);
                                albumPlayListIds.add(item);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {

        }

        // Liked tracks use the same {name: tracks-or-null} shape as user_play_list, so
        // recreateUserPlaylist can read it back.
        playlists = playlistDao.getPlaylist("user_track_liked", context);
        for (Playlist playlist : playlists) {
            Map<String, List<Track>> trackPlayListMap = new HashMap<>();
            trackPlayListMap.put(playlist.getName(), null);
            List<Track> tracks = TrackDao.get(context).getTracks(playlist.getId());
            if (tracks != null && tracks.size() > 0) {
                trackPlayListMap.put(playlist.getName(), tracks);
            }
            trackLikedPlaylists.add(trackPlayListMap);
        }

        // Liked artists use the same shape, read back by recreateArtistFavourites.
        playlists = playlistDao.getPlaylist("user_artist_liked", context);
        for (Playlist playlist : playlists) {
            Map<String, List<Track>> trackPlayListMap = new HashMap<>();
            trackPlayListMap.put(playlist.getName(), null);
            List<Track> tracks = TrackDao.get(context).getTracks(playlist.getId());
            if (tracks != null && tracks.size() > 0) {
                trackPlayListMap.put(playlist.getName(), tracks);
            }
            artistLikedPlaylists.add(trackPlayListMap);
        }
        // Any exception in this block leaves podcasts with only what was added before it. A
        // failure among sessions also drops channels.
        Map<String, List<Map<String, String>>> podcasts = new HashMap<>();
        try {
            List<Session> favouritesSessions = PodcastService.getInstance().findFavouritesSessions();
            if (CollectionUtils.isNotEmpty(favouritesSessions)) {
                List<Map<String, String>> sessionsMap = new ArrayList<>();
                for (Session session : favouritesSessions) {
                    Map<String, String> map = new HashMap<>();
                    map.put("id", session.getId());
                    map.put("title", session.getTitle());
                    if (session.getAuthor() != null) {
                        map.put("authorName", session.getAuthor().getName());
                    }
                    map.put("description", session.getDescription());
                    map.put("durationText", session.getDurationText());
                    map.put("PublishDateText", session.getPublishDateText());
                    map.put("streamUrl", session.getStreamUrl());

                    Channel channel = session.getChannel();
                    // A session without a channel still writes the three channel keys, with null
                    // values.
                    map.put("channelName", channel != null ? channel.getName() : null);
                    map.put("channelAuthor", channel != null ? channel.getAuthor() : null);
                    map.put("channelRefUrl", channel != null ? channel.getRefUrl() : null);
                    map.put("artCover", session.getArtCover());
                    map.put("url", session.getUrl());
                    sessionsMap.add(map);
                }
                podcasts.put("sessions", sessionsMap);
            }

            // Followed channels come back as Session objects. Their name is written under "title"
            // and their link under "url", and recreatePodcastsFavourites reads those keys to
            // rebuild each channel. streamUrl is written but not read back.
            List<Session> channelSessions = PodcastService.getInstance().findFavouritesChannels();
            if (CollectionUtils.isNotEmpty(channelSessions)) {
                List<Map<String, String>> sessionsMap = new ArrayList<>();
                for (Session session : channelSessions) {
                    Map<String, String> map = new HashMap<>();
                    map.put("id", session.getId());
                    map.put("title", session.getTitle());
                    if (session.getAuthor() != null) {
                        map.put("authorName", session.getAuthor().getName());
                    }
                    map.put("description", session.getDescription());
                    map.put("streamUrl", session.getStreamUrl());
                    map.put("artCover", session.getArtCover());
                    map.put("url", session.getUrl());
                    sessionsMap.add(map);
                }
                podcasts.put("channels", sessionsMap);
            }
        } catch (Exception ex) {

        }

        Map<String, Object> map = new HashMap();
        map.put("user_play_list", allPlaylists);
        map.put("user_track_liked", trackLikedPlaylists);
        map.put("user_artist_liked", artistLikedPlaylists);
        map.put("whistle_ids", whistlePlayListIds);
        map.put("spotify_ids", spotifyPlayListIds);
        map.put("album_ids", albumPlayListIds);
        map.put("podcast_ids", podcasts);
        // serializeNulls keeps null values in the JSON, so playlists without tracks keep their
        // name key and session maps keep every key.
        Gson gson = new GsonBuilder().serializeNulls().create();
        uploadfile(userId, gson.toJson(map), context);
    }

    /**
     * récupère les playlists de l'utilisateur à synchroniser depuis firebase storage
     */
    private static void getPlaylistForCloud(String userId, final Context context, final SynchronizeListener donwloadListener) {
        // The path must match the one in uploadfile: both use playlists/<userId>.json.
        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference storageRef = storage.getReference();
        StorageReference file = storageRef.child("playlists/" + userId + ".json");
        // 1024 * 1024 = 1,048,576 bytes. A larger file makes getBytes fail, so it goes to the
        // failure listener and nothing is restored.
        final long ONE_MEGABYTE = 1024 * 1024;
        file.getBytes(ONE_MEGABYTE).addOnSuccessListener(new OnSuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                // Decodes with the platform default charset, UTF-8 on Android, matching the
                // jsonStr.getBytes() call in uploadfile.
                String resultJsonStr = new String(bytes);
                // Listeners added without an executor run on the main thread, which is why
                // createUserPlaylists moves the parsing and database work to an io thread.
                donwloadListener.onfinish(resultJsonStr);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                // This also covers a user who has never uploaded a backup; the listener is not
                // called in that case.
                Log.e(TAG, String.valueOf(exception.getMessage()));
            }
        });
    }

    /**
     * envoie les playlists de l'utilisateur sur le stockage de firebase
     *
     * @param userId  : identifiant de l'utilisateur
     * @param jsonStr : playlists sérialisées en JSON
     */
    private static void uploadfile(String userId, String jsonStr, Context context) {
        // Returns as soon as the upload starts. The file at this path is replaced with the new
        // document, and a failure is only logged.
        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference storageRef = storage.getReference();
        StorageReference file = storageRef.child("playlists/" + userId + ".json");
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Encodes with the platform default charset, the same one getPlaylistForCloud uses to
            // decode.
            bos.write(jsonStr.getBytes());
            ByteArrayInputStream input = new ByteArrayInputStream(bos.toByteArray());
            // putStream reads the document from an in-memory stream holding the encoded bytes.
            file.putStream(input)
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Log.e(TAG, String.valueOf(e.getMessage()));
                        }
                    }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                    taskSnapshot.getBytesTransferred();
                    taskSnapshot.getTotalByteCount();
                }
            });
        } catch (Exception ex) {
            Log.e(TAG, String.valueOf(ex.getMessage()));
        }
    }

}
