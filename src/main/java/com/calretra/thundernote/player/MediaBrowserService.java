/*
 * Exposes a browsable media tree to client apps and ties it to the shared player session. On
 * creation it publishes itself, its context and the stored user through static fields. It then
 * makes sure a PlayerService session exists, activates it and passes its token to the framework.
 * Each browse request arrives as a parent media id, which onLoadChildren matches against exact ids
 * and prefixes; MediaBrowserLibrary helpers fill one list of items, and that list is sent back as
 * a single result. On destruction it stops playback that is still active and removes the player
 * notification.
 */
package com.calretra.thundernote.player;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.MediaBrowserServiceCompat;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.autentication.User;
import com.calretra.thundernote.repository.datasource.album.InfoAlbumDataSource;
import com.calretra.thundernote.repository.datasource.track.SearchDataSource;
import com.calretra.thundernote.repository.datasource.track.TopTracksDataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MediaBrowserService extends MediaBrowserServiceCompat {
    private static final String TAG = MediaBrowserService.class.getName();
    /**
     * Root id handed to every client by onGetRoot; loading its children builds the top-level
     * sections.
     */
    private static final String MY_MEDIA_ROOT_ID = "media_root_id";
    /**
     * Requests for this id get a null result. onGetRoot never returns it.
     */
    private static final String MY_EMPTY_MEDIA_ROOT_ID = "empty_root_id";

    // vars
    public static Context context;
    /**
     * Loaded from the database in onCreate; null until the service has been created.
     */
    public static User user;

    /**
     * Static data sources are built once, when the class loads, and are shared by every instance.
     */
    public static TopTracksDataSource topTracksDataSource = new TopTracksDataSource();
    public static InfoAlbumDataSource infoAlbumDataSource = new InfoAlbumDataSource();

    public static SearchDataSource searchDataSource = new SearchDataSource();

    /**
     * True from onCreate until onDestroy, and read through isInitialized.
     */
    private boolean initialized;

    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy, so
     * getMediaBrowserService returns null before creation and after teardown.
     */
    private static MediaBrowserService mediaBrowserService;

    @Override
    public void onCreate() {
        AppUtils.dLog(TAG, "Initialize Media Media Player Service !!!!!!");
        super.onCreate();

        SingleContext.setContext(this);
        context = this;
        mediaBrowserService = this;
        // The static context and instance are assigned before this line, so code reached from here
        // or from initMediaSession can already use them.
        user = AppUtils.readUserInDB(this);
        initialized = true;

        // Runs last because it passes the static context set above to PlayerService.initialize.
        initMediaSession();
    }

    @Override
    public void onDestroy() {
        AppUtils.dLog(TAG, "Destroy Media Browser Service !!!!!!");
        initialized = false;
        mediaBrowserService = null;
        // Playback is stopped only for the playing, paused and preparing states; for other states
        // the session is left as it is.
        if (PlaybackStatus.getAppStatus() == PlaybackStatus.PLAYING_STATUS
                || PlaybackStatus.getAppStatus() == PlaybackStatus.PAUSE_STATUS
                || PlaybackStatus.getAppStatus() == PlaybackStatus.PREPARE_FOR_PLAYING_STATUS)
        {
            // The stop goes through the player session callback, and only while a
            // MediaPlayerService instance exists.
            if (MediaPlayerService.getMediaPlayerService() != null)
                PlayerService.getPlayerService().getMediaPlayerSessionCallback().onStop();
        }

        // Runs whatever the playback state was, so the notification is removed even when nothing
        // was playing.
        deleteNotifications();
    }

    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        // Every caller gets the full root, whatever its package or uid, and no extras bundle is
        // attached.
        return new BrowserRoot(MY_MEDIA_ROOT_ID, null);
    }

    @Override
    public void onLoadChildren(@NonNull String parentMediaId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        // TextUtils.equals is used here, so it still compares correctly if the id is null.
        if (TextUtils.equals(MY_EMPTY_MEDIA_ROOT_ID, parentMediaId)) {
            result.sendResult(null);
            return;
        }

        // One list is shared by every branch below, and each branch appends into it.
        List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();

        // Exact ids are tested before the prefix checks. For example, "root_my_playlists" matches
        // its exact branch, but "root_my_playlists_42" fails that test and reaches the prefix
        // branch with id "42".
        if (MY_MEDIA_ROOT_ID.equals(parentMediaId))
        {
            // The same sorted map is passed to each populate call in this branch, so all of them
            // add to and read one shared collection.
            TreeMap<String, MediaMetadataCompat> trackList = new TreeMap<>();
            // The calls run in order, which sets the order of the sections the client shows.
            MediaBrowserLibrary.populateBrowser(mediaItems, trackList);
            MediaBrowserLibrary.populateGeneratedPlaylists(mediaItems, trackList);
            MediaBrowserLibrary.populatePlaylists(mediaItems, trackList);
            MediaBrowserLibrary.populateTracks(mediaItems, trackList);
            MediaBrowserLibrary.populateArtists(mediaItems, trackList);
            MediaBrowserLibrary.populateAlbums(mediaItems, trackList);
            MediaBrowserLibrary.populatePodcasts(mediaItems, trackList);
            MediaBrowserLibrary.populateLatelyPlay(mediaItems, trackList);
            MediaBrowserLibrary.populateEntryCurrentQueue(mediaItems, trackList);

        }
        else if ("root_generated".equals(parentMediaId))
        {
            // This map is not passed to the generated-playlists call below.
            TreeMap<String, MediaMetadataCompat> trackList = new TreeMap<>();
            MediaBrowserLibrary.populateAllGeneratedPlaylists(mediaItems);

        }
        else if ("root_playlists".equals(parentMediaId))
        {
            TreeMap<String, MediaMetadataCompat> trackList = new TreeMap<>();
            // Own, liked and downloaded playlists are appended in that order.
            MediaBrowserLibrary.populateMyPlaylist(mediaItems, trackList);
            MediaBrowserLibrary.populateLikedPlaylists(mediaItems, trackList);
            MediaBrowserLibrary.populateDownloadPlaylists(mediaItems, trackList);

        }
        else if ("root_tracks".equals(parentMediaId))
        {
            TreeMap<String, MediaMetadataCompat> trackList = new TreeMap<>();
            // Liked tracks come first, then downloaded ones.
            MediaBrowserLibrary.populateLikedTracks(mediaItems, trackList);
            MediaBrowserLibrary.populateDownloadedTracks(mediaItems, trackList);

        }
        else if ("root_artists".equals(parentMediaId))
        {
            TreeMap<String, MediaMetadataCompat> trackList = new TreeMap<>();
            MediaBrowserLibrary.populateLikedArtists(mediaItems, trackList);

        }
        else if ("root_albums".equals(parentMediaId))
        {
            TreeMap<String, MediaMetadataCompat> trackList = new TreeMap<>();
            // Downloaded albums are listed ahead of liked albums.
            MediaBrowserLibrary.populateDownloadAlbums(mediaItems, trackList);
            MediaBrowserLibrary.populateLikedAlbums(mediaItems, trackList);

        }
        else if ("root_popcasts".equals(parentMediaId))
        {
            TreeMap<String, MediaMetadataCompat> trackList = new TreeMap<>();
            // Channels, favourite sessions and downloaded sessions are appended in that order
            // under the podcasts id.
            MediaBrowserLibrary.populateMyChannelsPodcasts(mediaItems, trackList);
            MediaBrowserLibrary.populateFavouritesSessionsPodcasts(mediaItems, trackList);
            MediaBrowserLibrary.populateDownloadSessionsPodcasts(mediaItems, trackList);

        }
        else if ("root_queue".equals(parentMediaId))
            MediaBrowserLibrary.populateCurrentQueueBrowser(parentMediaId, mediaItems);
        else if ("root_my_playlists".equals(parentMediaId))
            MediaBrowserLibrary.loadMyPlaylists(mediaItems);
        else if ("root_liked_playlists".equals(parentMediaId))
            MediaBrowserLibrary.loadLikedPlaylists(mediaItems);
        else if ("root_offline_playlists".equals(parentMediaId))
            MediaBrowserLibrary.loadOfflinePlaylists(mediaItems);
        else if ("root_browse".equals(parentMediaId))
            MediaBrowserLibrary.populateBrowseCategories(mediaItems);
        else if ("root_generated".equals(parentMediaId))
            return;
        else if ("root_offline_albums".equals(parentMediaId))
            MediaBrowserLibrary.loadOffineAlbums(mediaItems);
        else if ("root_liked_albums".equals(parentMediaId))
            MediaBrowserLibrary.loadLikedAlbums(mediaItems);
        else if (parentMediaId.startsWith("root_my_playlists_"))
            MediaBrowserLibrary.populateTracksMyPlaylist(parentMediaId.replace("root_my_playlists_", ""), mediaItems);
        else if (parentMediaId.startsWith("root_my_from_category_playlists_"))
        {
            // Expects the form root_my_from_category_playlists_<a>_:_<b>. For example,
            // "root_my_from_category_playlists_rock_:_7" splits into "rock" and "7".
            String[] splitString = parentMediaId.replace("root_my_from_category_playlists_", "")
                    .split("_:_");
            // Any other number of parts leaves the list empty, and the client then receives an
            // empty result.
            if (splitString != null && splitString.length == 2)
                MediaBrowserLibrary.populateTracksCategoryPlaylist(splitString[0], splitString[1], mediaItems);
        }
        else if ("root_track_liked".equals(parentMediaId))
            MediaBrowserLibrary.populateTrackLiked(mediaItems);
        else if ("root_track_downloaded".equals(parentMediaId))
            MediaBrowserLibrary.populateTrackDownloaded(mediaItems);
        else if ("root_artist_liked".equals(parentMediaId))
            MediaBrowserLibrary.loadMyFavoritesArtists(mediaItems);
        else if ("root_lately_play".equals(parentMediaId))
            MediaBrowserLibrary.populateLatelyPlayTracks(mediaItems);
        else if (parentMediaId.startsWith("artist_"))
            MediaBrowserLibrary.populateInfoArtist(mediaItems, parentMediaId.replace("artist_", ""));
        else if (parentMediaId.startsWith("top_tracks_artist_"))
            MediaBrowserLibrary.populateArtistTracks(mediaItems, parentMediaId.replace("top_tracks_artist_", ""));
        else if (parentMediaId.startsWith("albums_artist_"))
            MediaBrowserLibrary.populateTopAlbums(mediaItems, parentMediaId.replace("albums_artist_", ""));
        else if (parentMediaId.startsWith("album_album_"))
        {
            // Expects the form album_album_<album>_artist_<artist>. For example,
            // "album_album_5_artist_9" gives album "5" and artist "9".
            String[] splitString = parentMediaId.replace("album_album_", "").split("_artist_");
            MediaBrowserLibrary.populateAlbumTracks(mediaItems, splitString[0], splitString[1]);
        }
        else if (parentMediaId.startsWith("root_my_category_"))
            MediaBrowserLibrary.populateCategory(parentMediaId.replace("root_my_category_", ""), mediaItems);
        else if (parentMediaId.startsWith("root_podcasts_downloaded"))
            MediaBrowserLibrary.populatePodcastsDownloaded(mediaItems);
        else if (parentMediaId.startsWith("root_podcasts_sessions_favourites"))
            MediaBrowserLibrary.populatePodcastsSessionsFavourites(mediaItems);
        else if (parentMediaId.startsWith("root_podcasts_channels_favourites"))
            MediaBrowserLibrary.populatePodcastsChannelFavourites(mediaItems);
        else if (parentMediaId.startsWith("podcast_session_downloaded_"))
            MediaBrowserLibrary.populatePodcastsSessionsForChannel(mediaItems, parentMediaId.replace("podcast_session_downloaded_", ""));

        // Ids that match no branch also end here, and those callers receive an empty list rather
        // than null.
        result.sendResult(mediaItems);
    }

    /**
     * Any exception thrown while removing the notification is caught and ignored, so onDestroy
     * always finishes.
     */
    private void deleteNotifications()
    {
        try {
            MediaPlayerService.deleteNotification();
        }
        catch (Exception e)
        {}
    }

    /**
     * Reuses an existing PlayerService session, creating one only when none exists. The session is
     * then activated, its metadata is built, and its token is registered with
     * MediaBrowserServiceCompat so clients can connect to it.
     */
    private void initMediaSession() {
        if (!PlayerService.hasSession())
        {
            Log.d(TAG, "no session o delete in mediabrowser, create the session media!!");
            PlayerService.initialize(context);
        }

        PlayerService.getPlayerService().getMediaSession().setActive(true);
        PlayerService.getPlayerService().buildMetaInfo();
        setSessionToken(PlayerService.getPlayerService().getMediaSession().getSessionToken());
    }

    /**
     * Returns the static instance set in onCreate, which is null when no instance is alive.
     */
    public static MediaBrowserService getMediaBrowserService() {
        return mediaBrowserService;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
