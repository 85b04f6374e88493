package com.calretra.thundernote.player;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.util.Log;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.controller.PlaylistController;
import com.calretra.thundernote.model.album.info.InfoAlbumResult;
import com.calretra.thundernote.model.artists.topalbums.Album;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.settings.Category;
import com.calretra.thundernote.repository.datasource.album.InfoAlbumDataSourceFactory;
import com.calretra.thundernote.repository.datasource.artist.InfoArtistDataSourceFactory;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDao;
import com.calretra.thundernote.repository.datasource.playlist.SectionPlaylistDataSource;
import com.calretra.thundernote.repository.datasource.playlist.SectionPlaylistDataSourceFactory;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.repository.datasource.podcast.PodCastDao;
import com.calretra.thundernote.repository.datasource.track.TopTracksDataSourceFactory;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.service.PodcastService;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.podcast.PodcastUtils;
import com.calretra.thundernote.youtube.Track;
import com.soltebex.podcast.model.Channel;
import com.soltebex.podcast.model.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

public class MediaBrowserLibrary {
    private static final String TAG      = MediaBrowserLibrary.class.getName();

    /**
     * Separator text between album name and artist name in album ids; populateTopAlbums writes the
     * same literal inline when it builds those ids.
     */
    public static final String ARTIST            = "_artist_";
    /**
     * Library entry types that track loaders store through setMediaBrowserLibraryEntry;
     * createEntry copies the value into METADATA_KEY_COMPILATION, with ALBUMS_TYPE for album
     * tracks and PLAYLIST_TYPE for playlist, liked and lately played tracks.
     */
    public static final String ALBUMS_TYPE       = "1";
    public static final String PLAYLIST_TYPE     = "2";
    /**
     * Media ids of the fixed root-level entries. Each root populate method stores its metadata in
     * the caller's tree under one of these keys and uses the same key as the item's media id, so a
     * key and a media id always match.
     */
    public static final String ROOT_BROWSE                               = "root_browse";
    public static final String ROOT_QUEUE                                = "root_queue";
    public static final String ROOT_ARTISTS                              = "root_artists";
    public static final String ROOT_ALBUMS                               = "root_albums";
    public static final String ROOT_PLAYLISTS                            = "root_playlists";
    public static final String ROOT_PODCASTS                             = "root_popcasts";
    public static final String ROOT_LATELY_PLAY                          = "root_lately_play";
    public static final String ROOT_GENERATED                            = "root_generated";
    public static final String ROOT_MY_PLAYLISTS                         = "root_my_playlists";
    public static final String ROOT_OFFLINE_PLAYLISTS                    = "root_offline_playlists";
    public static final String ROOT_LIKED_PLAYLISTS                      = "root_liked_playlists";
    public static final String ROOT_MY_CHANNELS_FAVOURITES               = "root_podcasts_channels_favourites";
    public static final String ROOT_OFFLINE_ALBUMS                       = "root_offline_albums";
    public static final String ROOT_LIKED_ALBUMS                         = "root_liked_albums";
    /**
     * Prefix for playlists listed inside a category; populateCategory appends the local playlist
     * id, the separator _:_ and the remote id, so both values travel in one media id.
     */
    public static final String MY_PLAYLIST_FROM_CATEGORY_SELECTED        = "root_my_from_category_playlists_";
    /**
     * Prefix for favourite podcast channel entries; populatePodcastsChannelFavourites appends the
     * session URL after it.
     */
    public static final String PODCAST_SESSION_SELECTED                  = "podcast_session_downloaded_";
    public static final String ROOT_TRACKS                               = "root_tracks";
    public static final String ROOT_ARTIST_LIKED                         = "root_artist_liked";
    public static final String ROOT_PODCASTS_DOWNLOADED                  = "root_podcasts_downloaded";
    public static final String ROOT_TRACK_LIKED                          = "root_track_liked";
    public static final String ROOT_TRACK_DOWNLOADED                     = "root_track_downloaded";
    public static final String ROOT_MY_SESSIONS_FAVOURITES               = "root_podcasts_sessions_favourites";
    /**
     * Keys of the content style extras read by media browser clients: the first announces that
     * content styles are supported, and the other two choose how browsable and playable children
     * are drawn.
     */
    public static final String CONTENT_STYLE_SUPPORTED                   = "android.media.browse.CONTENT_STYLE_SUPPORTED";
    public static final String CONTENT_STYLE_BROWSABLE_HINT              = "android.media.browse.CONTENT_STYLE_BROWSABLE_HINT";
    public static final String CONTENT_STYLE_PLAYABLE_HINT               = "android.media.browse.CONTENT_STYLE_PLAYABLE_HINT";
    /**
     * Values for the two hint keys above: 1 draws items as a list, 2 as a grid, 3 as a list under
     * category headings, 4 as a grid under category headings.
     */
    public static final int CONTENT_STYLE_LIST_ITEM_HINT_VALUE           = 1;
    public static final int CONTENT_STYLE_GRID_ITEM_HINT_VALUE           = 2;
    public static final int CONTENT_STYLE_CATEGORY_LIST_ITEM_HINT_VALUE  = 3;
    public static final int CONTENT_STYLE_CATEGORY_GRID_ITEM_HINT_VALUE  = 4;
    /**
     * Upper bound on playable items built from one playlist; populateTracksCategoryPlaylist and
     * populateTracksMyPlaylist cut the displayed list to this many while still passing the full
     * list to PlaybackQueue.
     */
    public static final int MAX_VISUALIZED_TRACKS         = 100;
    /**
     * Prefixes for artist-related ids: ARTIST_SELECTED plus an artist name,
     * TOP_TRACKS_ARTIST_SELECTED and TOP_ALBUMS_ARTIST_SELECTED plus an artist id, and
     * TOP_ALBUM_ARTIST_SELECTED plus album and artist names.
     */
    public static final String ARTIST_SELECTED                           = "artist_";
    public static final String TOP_TRACKS_ARTIST_SELECTED                = "top_tracks_artist_";
    public static final String TOP_ALBUMS_ARTIST_SELECTED                = "albums_artist_";
    public static final String TOP_ALBUM_ARTIST_SELECTED                = "album_album_";
    /**
     * MY_PLAYLIST_SELECTED prefixes every local playlist item (user, generated, liked, offline and
     * album playlists); MY_CATEGORY_SELECTED prefixes category items from
     * populateBrowseCategories.
     */
    public static final String MY_PLAYLIST_SELECTED                      = "root_my_playlists_";
    public static final String MY_CATEGORY_SELECTED                      = "root_my_category_";
    /**
     * Shared, static map of the playable entries built most recently, keyed by the decimal string
     * of each entry's position. createEntry writes it, and most populate methods replace it with a
     * new empty map. The keys are strings, so the TreeMap sorts them as text, not as numbers.
     */
    public static TreeMap<String, MediaMetadataCompat> queueContent;

    /**
     * Cap on how many playlists loadMyPlaylists, loadLikedPlaylists and
     * populateAllGeneratedPlaylists list. The check is written as PLAYLIST_MAX_LIMIT > size - 1,
     * which means size <= 70.
     */
    private static int PLAYLIST_MAX_LIMIT = 70;

     /**
      * Adds the browsable queue entry to a root list: decodes the bundled player icon, stores
      * metadata under ROOT_QUEUE in the caller's tree, then wraps that metadata's description as
      * an item. Unlike most sibling root methods it leaves queueContent as it is, so playable
      * entries built earlier stay in the map.
      */
     public static void  populateEntryCurrentQueue(List<MediaBrowserCompat.MediaItem> mediaItems, TreeMap<String, MediaMetadataCompat> mediaMetadataTree) {
        Bitmap queueCover = BitmapFactory.decodeResource(SingleContext.context.getResources(),
                R.drawable.ic_player_64dp);
        // The metadata is stored in the tree before the item is made, so the caller's tree holds
        // the ROOT_QUEUE node once this method returns.
        mediaMetadataTree.put(ROOT_QUEUE, new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, ROOT_QUEUE)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, SingleContext.context.getResources().getString(R.string.queue))
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, queueCover)
                .build());

        MediaDescriptionCompat mediaDescriptionQueue = mediaMetadataTree.get(ROOT_QUEUE).getDescription();
        if (mediaMetadataTree != null && mediaMetadataTree.get(ROOT_QUEUE) != null) {


            if (mediaDescriptionQueue != null) {
                // FLAG_BROWSABLE makes the entry a folder, not a playable item;
                // populateCurrentQueueBrowser builds the children when the parent id is
                // ROOT_QUEUE.
                mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescriptionQueue, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
            }
        }
    }

    /**
     * Populate generated entry
     *
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     * @param mediaMetadataTree The map of mapping all metadata
     */
    public static void  populateGeneratedPlaylists(List<MediaBrowserCompat.MediaItem> mediaItems, TreeMap<String, MediaMetadataCompat> mediaMetadataTree) {
        // Replacing queueContent with an empty map drops the position-keyed metadata that
        // createEntry stored for an earlier track list; most root entry methods below begin the
        // same way.
        queueContent = new TreeMap<>();

        Bitmap artistCover = BitmapFactory.decodeResource(SingleContext.context.getResources(),
                R.drawable.ic_playlist_32);
        mediaMetadataTree.put(ROOT_GENERATED, new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, ROOT_GENERATED)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, SingleContext.context.getResources().getString(R.string.generated_playlist))
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, artistCover)
                .build());
        // The tree was written by the statement above, so this lookup returns the entry just
        // stored; its description carries the media id, title and icon the client shows.
        if (mediaMetadataTree != null && mediaMetadataTree.get(ROOT_GENERATED) != null) {
            MediaDescriptionCompat mediaDescription = mediaMetadataTree.get(ROOT_GENERATED).getDescription();

            if (mediaDescription != null) {
                mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
            }
        }
    }

    /**
     * Adds the playlists root entry under ROOT_PLAYLISTS, using the playlist icon and the
     * R.string.playlists title, after emptying queueContent.
     */
    public static void populatePlaylists(List<MediaBrowserCompat.MediaItem> mediaItems, TreeMap<String, MediaMetadataCompat> mediaMetadataTree) {
        queueContent = new TreeMap<>();

        Bitmap artistCover = BitmapFactory.decodeResource(SingleContext.context.getResources(),
                R.drawable.ic_playlist_32);
        mediaMetadataTree.put(ROOT_PLAYLISTS, new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, ROOT_PLAYLISTS)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, SingleContext.context.getResources().getString(R.string.playlists))
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, artistCover)
                .build());
        if (mediaMetadataTree != null && mediaMetadataTree.get(ROOT_PLAYLISTS) != null) {
            MediaDescriptionCompat mediaDescription = mediaMetadataTree.get(ROOT_PLAYLISTS).getDescription();

            if (mediaDescription != null) {
                mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
            }
        }
    }

    /**
     * Adds the podcasts root entry under ROOT_PODCASTS; it reuses the player icon that the queue
     * and tracks entries also show.
     */
    public static void populatePodcasts(List<MediaBrowserCompat.MediaItem> mediaItems, TreeMap<String, MediaMetadataCompat> mediaMetadataTree) {
        queueContent = new TreeMap<>();

        Bitmap artistCover = BitmapFactory.decodeResource(SingleContext.context.getResources(),
                R.drawable.ic_player_64dp);
        mediaMetadataTree.put(ROOT_PODCASTS, new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, ROOT_PODCASTS)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, SingleContext.context.getResources().getString(R.string.podcasts))
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, artistCover)
                .build());
        if (mediaMetadataTree != null && mediaMetadataTree.get(ROOT_PODCASTS) != null) {
            MediaDescriptionCompat mediaDescription = mediaMetadataTree.get(ROOT_PODCASTS).getDescription();

            if (mediaDescription != null) {
                mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
            }
        }
    }

    /**
     * Adds the favourite podcast sessions entry, id ROOT_MY_SESSIONS_FAVOURITES, titled from
     * R.string.sessions and drawn with the like icon.
     */
    public static void populateFavouritesSessionsPodcasts(List<MediaBrowserCompat.MediaItem> mediaItems, TreeMap<String, MediaMetadataCompat> mediaMetadataTree) {
        queueContent = new TreeMap<>();

        Bitmap artistCover = BitmapFactory.decodeResource(SingleContext.context.getResources(),
                R.drawable.ic_like_off_aa);
        mediaMetadataTree.put(ROOT_MY_SESSIONS_FAVOURITES, new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, ROOT_MY_SESSIONS_FAVOURITES)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, SingleContext.context.getResources().getString(R.string.sessions))
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, artistCover)
                .build());
        if (mediaMetadataTree != null && mediaMetadataTree.get(ROOT_MY_SESSIONS_FAVOURITES) != null) {
            MediaDescriptionCompat mediaDescription = mediaMetadataTree.get(ROOT_MY_SESSIONS_FAVOURITES).getDescription();

            if (mediaDescription != null) {
                mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
            }
        }
    }

    /**
     * Adds the downloaded podcasts entry. It shares the R.string.downloaded title and the download
     * icon with the downloaded tracks, albums and playlists entries, so only the media id
     * ROOT_PODCASTS_DOWNLOADED tells it apart.
     */
    public static void populateDownloadSessionsPodcasts(List<MediaBrowserCompat.MediaItem> mediaItems, TreeMap<String, MediaMetadataCompat> mediaMetadataTree) {
        queueContent = new TreeMap<>();

        Bitmap artistCover = BitmapFactory.decodeResource(SingleContext.context.getResources(),
                R.drawable.ic_downloaded_aa);
        mediaMetadataTree.put(ROOT_PODCASTS_DOWNLOADED, new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, ROOT_PODCASTS_DOWNLOADED)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, SingleContext.context.getResources().getString(R.string.downloaded))
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, artistCover)
                .build());
        if (mediaMetadataTree != null && mediaMetadataTree.get(ROOT_PODCASTS_DOWNLOADED) != null) {
            MediaDescriptionCompat mediaDescription = mediaMetadataTree.get(ROOT_PODCASTS_DOWNLOADED).getDescription();

            if (mediaDescription != null) {
                mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
            }
        }
    }

    /**
     * Adds the favourite podcast channels entry under ROOT_MY_CHANNELS_FAVOURITES, titled from
     * R.string.channels with the like icon.
     */
    public static void populateMyChannelsPodcasts(List<MediaBrowserCompat.MediaItem> mediaItems, TreeMap<String, MediaMetadataCompat> mediaMetadataTree) {
        queueContent = new TreeMap<>();

        Bitmap artistCover = BitmapFactory.decodeResource(SingleContext.context.getResources(),
                R.drawable.ic_like_off_aa);
        mediaMetadataTree.put(ROOT_MY_CHANNELS_FAVOURITES, new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, ROOT_MY_CHANNELS_FAVOURITES)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, SingleContext.context.getResources().getString(R.string.channels))
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, artistCover)
                .build());
        if (mediaMetadataTree != null && mediaMetadataTree.get(ROOT_MY_CHANNELS_FAVOURITES) != null) {
            MediaDescriptionCompat mediaDescription = mediaMetadataTree.get(ROOT_MY_CHANNELS_FAVOURITES).getDescription();

            if (mediaDescription != null) {
                mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
            }
        }
    }

    /**
     * Adds the tracks root entry under ROOT_TRACKS with the player icon, after resetting
     * queueContent.
     */
    public static void populateTracks(List<MediaBrowserCompat.MediaItem> mediaItems, TreeMap<String, MediaMetadataCompat> mediaMetadataTree) {
        queueContent = new TreeMap<>();

        Bitmap artistCover = BitmapFactory.decodeResource(SingleContext.context.getResources(),
                R.drawable.ic_player_64dp);
        mediaMetadataTree.put(ROOT_TRACKS, new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, ROOT_TRACKS)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, SingleContext.context.getResources().getString(R.string.tracks))
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, artistCover)
                .build());
        if (mediaMetadataTree != null && mediaMetadataTree.get(ROOT_TRACKS) != null) {
            MediaDescriptionCompat mediaDescription = mediaMetadataTree.get(ROOT_TRACKS).getDescription();

            if (mediaDescription != null) {
                mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
            }
        }
    }

    /**
     * Populate artists entry
     *
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     * @param mediaMetadataTree The map of mapping all metadata
     */
    public static void  populateArtists(List<MediaBrowserCompat.MediaItem> mediaItems, TreeMap<String, MediaMetadataCompat> mediaMetadataTree) {
        queueContent = new TreeMap<>();

        Bitmap artistCover = BitmapFactory.decodeResource(SingleContext.context.getResources(),
                R.drawable.ic_artist_aa);
        // Artists root node, drawn with the artist icon; like the others, the metadata is stored
        // in the tree and then read back for the item.
        mediaMetadataTree.put(ROOT_ARTISTS, new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, ROOT_ARTISTS)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, SingleContext.context.getResources().getString(R.string.artists))
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, artistCover)
                .build());
        if (mediaMetadataTree != null && mediaMetadataTree.get(ROOT_ARTISTS) != null) {
            MediaDescriptionCompat mediaDescription = mediaMetadataTree.get(ROOT_ARTISTS).getDescription();

            if (mediaDescription != null) {
                mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
            }
        }
    }

    /**
     * Populate albums entry
     *
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     * @param mediaMetadataTree The map of mapping all metadata
     */
    public static void  populateAlbums(List<MediaBrowserCompat.MediaItem> mediaItems, TreeMap<String, MediaMetadataCompat> mediaMetadataTree) {
        queueContent = new TreeMap<>();

        Bitmap artistCover = BitmapFactory.decodeResource(SingleContext.context.getResources(),
                R.drawable.ic_song_icon_aa);
        // Albums root node under ROOT_ALBUMS, drawn with the song icon that getPlaylistCover also
        // uses as its default cover.
        mediaMetadataTree.put(ROOT_ALBUMS, new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, ROOT_ALBUMS)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, SingleContext.context.getResources().getString(R.string.albums))
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, artistCover)
                .build());
        if (mediaMetadataTree != null && mediaMetadataTree.get(ROOT_ALBUMS) != null) {
            MediaDescriptionCompat mediaDescription = mediaMetadataTree.get(ROOT_ALBUMS).getDescription();

            if (mediaDescription != null) {
                mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
            }
        }
    }

    /**
     * Populate liked tracks
     *
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     * @param mediaMetadataTree The map of mapping all metadata
     */
    public static void  populateLikedTracks(List<MediaBrowserCompat.MediaItem> mediaItems, TreeMap<String, MediaMetadataCompat> mediaMetadataTree) {
        queueContent = new TreeMap<>();

        // Liked tracks root node; it carries the same R.string.liked title as the liked albums,
        // artists and playlists entries and differs from them only by media id.
        Bitmap offlineCover = BitmapFactory.decodeResource(SingleContext.context.getResources(),
                R.drawable.ic_like_off_aa);
        mediaMetadataTree.put(ROOT_TRACK_LIKED, new MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, ROOT_TRACK_LIKED)
            .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, offlineCover)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, SingleContext.context.getResources().getString(R.string.liked))
            .build());

        if (mediaMetadataTree != null && mediaMetadataTree.get(ROOT_TRACK_LIKED) != null) {
            MediaDescriptionCompat mediaDescription = mediaMetadataTree.get(ROOT_TRACK_LIKED).getDescription();

            if (mediaDescription != null) {
                mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
            }
        }
    }

    /**
     * Populate downloaded tracks
     *
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     * @param mediaMetadataTree The map of mapping all metadata
     */
    public static void  populateDownloadedTracks(List<MediaBrowserCompat.MediaItem> mediaItems, TreeMap<String, MediaMetadataCompat> mediaMetadataTree) {
        queueContent = new TreeMap<>();

        // Downloaded tracks root node under ROOT_TRACK_DOWNLOADED; the order of the builder calls
        // (art before title) does not affect the result.
        Bitmap downloadCover = BitmapFactory.decodeResource(SingleContext.context.getResources(),
                R.drawable.ic_downloaded_aa);
        mediaMetadataTree.put(ROOT_TRACK_DOWNLOADED, new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, ROOT_TRACK_DOWNLOADED)
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, downloadCover)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, SingleContext.context.getResources().getString(R.string.downloaded))
                .build());
        if (mediaMetadataTree != null && mediaMetadataTree.get(ROOT_TRACK_DOWNLOADED) != null) {
            MediaDescriptionCompat mediaDescription = mediaMetadataTree.get(ROOT_TRACK_DOWNLOADED).getDescription();

            if (mediaDescription != null) {
                mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
            }
        }
    }

    /**
     * Populate liked artists entry
     *
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     * @param mediaMetadataTree The map of mapping all metadata
     */
    public static void  populateLikedArtists(List<MediaBrowserCompat.MediaItem> mediaItems, TreeMap<String, MediaMetadataCompat> mediaMetadataTree) {
        // This method does not reset queueContent, unlike the liked tracks and liked albums
        // entries, so playable metadata built earlier stays in the map.
        Bitmap artistCover = BitmapFactory.decodeResource(SingleContext.context.getResources(),
                R.drawable.ic_like_off_aa);
        mediaMetadataTree.put(ROOT_ARTIST_LIKED, new MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, ROOT_ARTIST_LIKED)
            .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, artistCover)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, SingleContext.context.getResources().getString(R.string.liked))
            .build());
        if (mediaMetadataTree != null && mediaMetadataTree.get(ROOT_ARTIST_LIKED) != null) {
            final MediaDescriptionCompat mediaDescription = mediaMetadataTree.get(ROOT_ARTIST_LIKED).getDescription();

            if (mediaDescription != null) {
                mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
            }
        }
    }

    /**
     * Populate PlayList
     *
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     * @param mediaMetadataTree The map of mapping all metadata
     */
    public static void  populateMyPlaylist(List<MediaBrowserCompat.MediaItem> mediaItems, TreeMap<String, MediaMetadataCompat> mediaMetadataTree) {
        queueContent = new TreeMap<>();

        Bitmap cover = BitmapFactory.decodeResource(SingleContext.context.getResources(),
                R.drawable.ic_playlist_32);
        // Root node for the user's own playlists; its children are built by loadMyPlaylists, which
        // reads playlists by user id.
        mediaMetadataTree.put(ROOT_MY_PLAYLISTS, new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, ROOT_MY_PLAYLISTS)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, SingleContext.context.getResources().getString(R.string.my_playlist))
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, cover)
                .build());
        if (mediaMetadataTree != null && mediaMetadataTree.get(ROOT_MY_PLAYLISTS) != null) {
            MediaDescriptionCompat mediaDescription = mediaMetadataTree.get(ROOT_MY_PLAYLISTS).getDescription();

            if (mediaDescription != null) {
                mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
            }
        }
    }

    /**
     * Populate all the offline albums
     *
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     * @param mediaMetadataTree The map of mapping all metadata
     */
    public static void  populateDownloadAlbums(List<MediaBrowserCompat.MediaItem> mediaItems, TreeMap<String, MediaMetadataCompat> mediaMetadataTree) {
        queueContent = new TreeMap<>();

        Bitmap artistCover = BitmapFactory.decodeResource(SingleContext.context.getResources(),
                R.drawable.ic_downloaded_aa);
        // Downloaded albums root node under ROOT_OFFLINE_ALBUMS, titled from R.string.downloaded
        // with the download icon.
        mediaMetadataTree.put(ROOT_OFFLINE_ALBUMS, new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, ROOT_OFFLINE_ALBUMS)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, SingleContext.context.getResources().getString(R.string.downloaded))
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, artistCover)
                .build());
        if (mediaMetadataTree != null && mediaMetadataTree.get(ROOT_OFFLINE_ALBUMS) != null) {
            MediaDescriptionCompat mediaDescription = mediaMetadataTree.get(ROOT_OFFLINE_ALBUMS).getDescription();

            if (mediaDescription != null) {
                mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
            }
        }

    }

    /**
     * Populate the liked albums entry
     *
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     * @param mediaMetadataTree The map of mapping all metadata
     */
    public static void  populateLikedAlbums(List<MediaBrowserCompat.MediaItem> mediaItems, TreeMap<String, MediaMetadataCompat> mediaMetadataTree) {
        queueContent = new TreeMap<>();

        Bitmap artistCover = BitmapFactory.decodeResource(SingleContext.context.getResources(),
                R.drawable.ic_like_off_aa);
        // Liked albums root node; the description is read into a final local, which does not
        // change the item that is added.
        mediaMetadataTree.put(ROOT_LIKED_ALBUMS, new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, ROOT_LIKED_ALBUMS)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, SingleContext.context.getResources().getString(R.string.liked))
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, artistCover)
                .build());
        if (mediaMetadataTree != null && mediaMetadataTree.get(ROOT_LIKED_ALBUMS) != null) {
            final MediaDescriptionCompat mediaDescription = mediaMetadataTree.get(ROOT_LIKED_ALBUMS).getDescription();

            if (mediaDescription != null) {
                mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
            }
        }
    }

    /**
     * Populate the liked playlists entry
     *
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     * @param mediaMetadataTree The map of mapping all metadata
     */
    public static void  populateLikedPlaylists(List<MediaBrowserCompat.MediaItem> mediaItems, TreeMap<String, MediaMetadataCompat> mediaMetadataTree) {
        queueContent = new TreeMap<>();

        Bitmap cover = BitmapFactory.decodeResource(SingleContext.context.getResources(),
                R.drawable.ic_like_off_aa);
        // Liked playlists root node under ROOT_LIKED_PLAYLISTS, drawn with the like icon.
        mediaMetadataTree.put(ROOT_LIKED_PLAYLISTS, new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, ROOT_LIKED_PLAYLISTS)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, SingleContext.context.getResources().getString(R.string.liked))
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, cover)
                .build());
        if (mediaMetadataTree != null && mediaMetadataTree.get(ROOT_LIKED_PLAYLISTS) != null) {
            final MediaDescriptionCompat mediaDescription = mediaMetadataTree.get(ROOT_LIKED_PLAYLISTS).getDescription();

            if (mediaDescription != null) {
                mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
            }
        }
    }

    /**
     * Populate the offline playlists entry
     *
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     * @param mediaMetadataTree The map of mapping all metadata
     */
    public static void  populateDownloadPlaylists(List<MediaBrowserCompat.MediaItem> mediaItems, TreeMap<String, MediaMetadataCompat> mediaMetadataTree) {
        queueContent = new TreeMap<>();

        Bitmap artistCover = BitmapFactory.decodeResource(SingleContext.context.getResources(),
                R.drawable.ic_downloaded_aa);
        // Downloaded playlists root node under ROOT_OFFLINE_PLAYLISTS, drawn with the download
        // icon.
        mediaMetadataTree.put(ROOT_OFFLINE_PLAYLISTS, new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, ROOT_OFFLINE_PLAYLISTS)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, SingleContext.context.getResources().getString(R.string.downloaded))
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, artistCover)
                .build());
        if (mediaMetadataTree != null && mediaMetadataTree.get(ROOT_OFFLINE_PLAYLISTS) != null) {
            MediaDescriptionCompat mediaDescription = mediaMetadataTree.get(ROOT_OFFLINE_PLAYLISTS).getDescription();

            if (mediaDescription != null) {
                mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
            }
        }
    }

    /**
     * Populate lately played
     *
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     * @param mediaMetadataTree The map of mapping all metadata
     */
    public static void  populateLatelyPlay(List<MediaBrowserCompat.MediaItem> mediaItems, TreeMap<String, MediaMetadataCompat> mediaMetadataTree) {
        queueContent = new TreeMap<>();

        Bitmap artistCover = BitmapFactory.decodeResource(SingleContext.context.getResources(),
                R.drawable.ic_repeat);
        // Lately played root node, drawn with the repeat icon and titled from
        // R.string.lately_heard.
        mediaMetadataTree.put(ROOT_LATELY_PLAY, new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, ROOT_LATELY_PLAY)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, SingleContext.context.getResources().getString(R.string.lately_heard))
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, artistCover)
                .build());
        if (mediaMetadataTree != null && mediaMetadataTree.get(ROOT_LATELY_PLAY) != null) {
            MediaDescriptionCompat mediaDescription = mediaMetadataTree.get(ROOT_LATELY_PLAY).getDescription();

            if (mediaDescription != null) {
                mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
            }
        }
    }

    /**
     * Adds the browse entry under ROOT_BROWSE, with the search icon and the R.string.browser
     * title; like most root methods it first empties queueContent.
     */
    public static void  populateBrowser(List<MediaBrowserCompat.MediaItem> mediaItems, TreeMap<String, MediaMetadataCompat> mediaMetadataTree) {
        queueContent = new TreeMap<>();

        Bitmap cover = BitmapFactory.decodeResource(SingleContext.context.getResources(),
                R.drawable.ic_search);
        mediaMetadataTree.put(ROOT_BROWSE, new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, ROOT_BROWSE)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, SingleContext.context.getResources().getString(R.string.browser))
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, cover)
                .build());
        if (mediaMetadataTree != null && mediaMetadataTree.get(ROOT_BROWSE) != null) {
            MediaDescriptionCompat mediaDescription = mediaMetadataTree.get(ROOT_BROWSE).getDescription();

            if (mediaDescription != null) {
                mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
            }
        }
    }

    /**
     * Populate the current queue
     * browser entry
     *
     * @param parentMediaId The parent id provide by the callback
     * @param mediaItems    The list of items the callback is providing to the UI for displaying.
     */
    public static void populateCurrentQueueBrowser(String parentMediaId, List<MediaBrowserCompat.MediaItem> mediaItems) {
        MediaDescriptionCompat mediaDescriptionEntry;
        // queueContent is cleared before createEntry refills it, so after this call the map holds
        // only the current queue's tracks. If the parent id is not ROOT_QUEUE, the map is still
        // emptied and no items are added.
        queueContent = new TreeMap<>();

        if (ROOT_QUEUE.equals(parentMediaId)) {
                if (PlaybackQueue.getPlayerbackQueue() != null && PlaybackQueue.getPlayerbackQueue().size() > 0) {
                    for (final Track queuedTrack : PlaybackQueue.getPlayerbackQueue()) {
                        // Each entry takes the position recorded on the queued track, not a loop
                        // counter. Two queued tracks with the same position therefore share one
                        // queueContent key, and the later one wins, while both still appear in the
                        // list.
                        mediaDescriptionEntry = createEntry(queuedTrack.getPosition(), queuedTrack);
                        if (mediaDescriptionEntry != null) {
                            mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescriptionEntry, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
                        }
                    }
                }
        }
    }

    /**
     * Builds the metadata for one playable track, stores it in queueContent under the decimal
     * string of index and returns its description. Returns null when queueContent has not been
     * created or track is null. A repeated index replaces the earlier entry. Keys sort as text, so
     * indices 0 to 11 are held in the order 0, 1, 10, 11, 2, 3 and so on.
     */
    public static MediaDescriptionCompat createEntry(int index, Track track) {
        String albumName = null;

        // The relaxed thread policy stays set on this thread after the method returns; the same
        // guard and policy change appear in several methods below.
        if (Build.VERSION.SDK_INT > 9) {
            // Allow network access on the calling thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

       if (queueContent != null && track != null) {
           // The album name wins over the playlist name, and StringUtils.isEmpty treats both null
           // and "" as empty. With album Y and playlist Z the album field is Y; with no album and
           // playlist Z it is Z; with neither it is null.
           if (!StringUtils.isEmpty(track.getAlbumName())) {
               albumName = track.getAlbumName();
           } else if (!StringUtils.isEmpty(track.getPlaylistName())) {
               albumName = track.getPlaylistName();
           }

            // The media id equals the index, so item "3" names the track placed at position 3 by
            // the caller. The art is set to null. The compilation field carries the library entry
            // type when the caller set ALBUMS_TYPE or PLAYLIST_TYPE.
            queueContent.put(String.valueOf(index), new MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, String.valueOf(index))
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, albumName)
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, track.getArtist())
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, track.getName())
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, null)
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, track.getDuration())
                    .putString(MediaMetadataCompat.METADATA_KEY_COMPILATION, track.getMediaBrowserLibraryEntry())
                    .build());

            // Reading back through the map returns the description of the metadata stored just
            // above.
            return queueContent.get(String.valueOf(index)).getDescription();
        }

        return null;
    }

    /**
     * Populate the categories
     * browser entry
     *
     * @param mediaItems    The list of items the callback is providing to the UI for displaying.
     */
    public static void populateBrowseCategories(List<MediaBrowserCompat.MediaItem> mediaItems) {
        if ((android.os.Build.VERSION.SDK_INT > 9)) {
            // Allow network access on the calling thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // A local map used only to build and read back each category entry; it is separate from
        // queueContent and is dropped when the method returns.
        TreeMap<String, MediaMetadataCompat> artistTracksList = new TreeMap<>();

        // Download all the categories for the user
        if (MainActivity.user != null && MainActivity.user.getId() != null) {
            // The value from AppUtils.getCountry(true) is passed as the language argument of the
            // category query.
            String lang = AppUtils.getCountry(true);

            // Categories are fetched synchronously on the calling thread; a null or empty result
            // adds nothing to mediaItems.
            List<Category> categoryList = SectionPlaylistDataSourceFactory.getDataSource().getCategories(lang);


            if (categoryList != null && categoryList.size() > 0) {
                MediaMetadataCompat mediaEntry;

                for (Category category : categoryList) {
                    Bitmap cover = null;
                    try {
                        // A failed cover download is logged, and the category is still listed with
                        // no art.
                        cover = ImageUtils.getBitmap(category.getCover());
                    } catch (Exception e) {
                        Log.e(TAG, "fail to retrive cover", e);
                    }

                    // Category ids are MY_CATEGORY_SELECTED plus the category id; category 7
                    // becomes root_my_category_7.
                    mediaEntry = new MediaMetadataCompat.Builder()
                            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, MY_CATEGORY_SELECTED + category.getCategoryId())
                            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, category.getName())
                            .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, cover)
                            .build();

                    artistTracksList.put(MY_CATEGORY_SELECTED + category.getCategoryId(), mediaEntry);

                    if (artistTracksList.get(MY_CATEGORY_SELECTED + category.getCategoryId()) != null) {
                        MediaDescriptionCompat mediaDescription = artistTracksList.get(MY_CATEGORY_SELECTED + category.getCategoryId()).getDescription();

                        if (mediaDescription != null) {
                            mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
                        }
                    }
                }
            }

        }
    }





    /**
     * Populate all my generated playlists
     *
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     */
    public static void populateAllGeneratedPlaylists(List<MediaBrowserCompat.MediaItem> mediaItems) {
        // Nothing is listed unless a user with an id is set in MainActivity, even though the
        // playlists are read under a fixed owner key rather than that id.
        TreeMap<String, MediaMetadataCompat> artistTracksList = new TreeMap<>();

        Bitmap cover = null;

        // Download all the generated playlists
        if (MainActivity.user != null && MainActivity.user.getId() != null) {

            // Generated playlists are stored under the fixed owner key autogenerate_playlist.
            List<Playlist> dbPlaylistList = PlaylistDao.get(SingleContext.context).getPlaylist("autogenerate_playlist", SingleContext.context);

            // A null or empty list ends the method here, so the size arithmetic below never runs
            // on null.
            if (!CollectionUtils.isNotEmpty(dbPlaylistList)) {
                return;
            }

            List<Playlist> playlistList = null;
            if (CollectionUtils.isNotEmpty(dbPlaylistList)) {
                // Reversing, trimming and reversing back keeps the last PLAYLIST_MAX_LIMIT
                // playlists in their stored order. With 100 playlists P1..P100, the first reverse
                // gives P100..P1, the sublist takes P100..P31, and reversing that view restores
                // P31..P100.
                Collections.reverse(dbPlaylistList);
            }

            // The test means size <= 70: 70 playlists pass whole (70 > 69), while 71 are cut to
            // the first 70 (70 > 70 is false).
            if (PLAYLIST_MAX_LIMIT > dbPlaylistList.size() - 1) {
                playlistList = dbPlaylistList.subList(0, dbPlaylistList.size());
            } else {
                playlistList = dbPlaylistList.subList(0, PLAYLIST_MAX_LIMIT);
            }

            if (CollectionUtils.isNotEmpty(playlistList)) {
                // playlistList is a subList view, so this reverse reorders those positions in
                // dbPlaylistList as well.
                Collections.reverse(playlistList);
            }

            if (playlistList != null && playlistList.size() > 0) {
                for (Playlist p: playlistList) {
                    // Each cover costs a track lookup and possibly a network image fetch; see
                    // getPlaylistCover.
                    cover = getPlaylistCover(p.getId());

                    // The entry is built even when the playlist id is null, and the key then ends
                    // in the text null. Only playlists with an id reach mediaItems.
                    artistTracksList.put(MY_PLAYLIST_SELECTED + p.getId(), new MediaMetadataCompat.Builder()
                            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, MY_PLAYLIST_SELECTED + p.getId())
                            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, p.getName())
                            .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, cover)
                            .build());



                    if (p.getId() != null) {
                        if (artistTracksList.get(MY_PLAYLIST_SELECTED + p.getId()) != null) {
                            MediaDescriptionCompat mediaDescription = artistTracksList.get(MY_PLAYLIST_SELECTED + p.getId()).getDescription();

                            if (mediaDescription != null) {
                                mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
                            }
                        }
                    }
                }

            }


        }
    }

    /**
     * Populate the playlists of the user, up to PLAYLIST_MAX_LIMIT entries
     *
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     */
    public static void loadMyPlaylists(List<MediaBrowserCompat.MediaItem> mediaItems) {
        TreeMap<String, MediaMetadataCompat> artistTracksList = new TreeMap<>();

        MediaMetadataCompat mediaEntry;
        Bitmap cover = null;

        // Download all the playlist for the user
        if (MainActivity.user != null && MainActivity.user.getId() != null) {
            List<Playlist> playlistList = null;
            // This list is read by the user's id and is not reversed, so the first
            // PLAYLIST_MAX_LIMIT playlists in the DAO's order are shown; 90 playlists give items
            // for the first 70.
            List<Playlist> dbPlaylistList = PlaylistDao.get(MediaBrowserService.context).getPlaylist(MainActivity.user.getId(), SingleContext.context);

            if (dbPlaylistList != null && dbPlaylistList.size() > 0) {
                if (PLAYLIST_MAX_LIMIT > dbPlaylistList.size() - 1) {
                    playlistList = dbPlaylistList.subList(0, dbPlaylistList.size());
                } else {
                    playlistList = dbPlaylistList.subList(0, PLAYLIST_MAX_LIMIT);
                }

                for (Playlist p : playlistList) {
                    cover = getPlaylistCover(p.getId());

                    // Item ids are MY_PLAYLIST_SELECTED plus the local id; playlist 12 becomes
                    // root_my_playlists_12.
                    mediaEntry = new MediaMetadataCompat.Builder()
                            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, MY_PLAYLIST_SELECTED + p.getId())
                            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, p.getName())
                            .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, cover)
                            .build();

                    artistTracksList.put(MY_PLAYLIST_SELECTED + p.getId(), mediaEntry);

                    // A playlist whose id is null still gets a map entry, but no item is added for
                    // it.
                    if (p.getId() != null) {
                        if (artistTracksList.get(MY_PLAYLIST_SELECTED + p.getId()) != null) {
                            MediaDescriptionCompat mediaDescription = artistTracksList.get(MY_PLAYLIST_SELECTED + p.getId()).getDescription();

                            if (mediaDescription != null) {
                                mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
                            }
                        }
                    }
                }

            }


        }
    }

    /**
     * Populate a category
     *
     * @param categoryId        The category id
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     */
    public static void populateCategory(String categoryId, List<MediaBrowserCompat.MediaItem> mediaItems) {
        // The category's playlists are listed only for a logged-in user, and the thread policy is
        // relaxed inside that check, before the synchronous fetch.
        TreeMap<String, MediaMetadataCompat> artistTracksList = new TreeMap<>();



        if (MainActivity.user != null && MainActivity.user.getId() != null) {
            if ((android.os.Build.VERSION.SDK_INT > 9)) {
                // Allow network access on the calling thread
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }

            String lang = AppUtils.getCountry(true);
            // getCategoryForAA returns the category with its playlists; nothing is listed when it
            // is null or has no playlists.
            Category category = SectionPlaylistDataSourceFactory.getDataSource().getCategoryForAA(categoryId, lang);

            if (category != null && category.getPlaylists() != null && category.getPlaylists().size() > 0) {
                MediaMetadataCompat mediaEntry;

                for (Playlist p : category.getPlaylists()) {
                    Bitmap cover = null;
                    try {
                        // A cover that fails to download is logged, and the playlist is listed
                        // without art.
                        cover = ImageUtils.getBitmap(p.getCover());
                    } catch (Exception e) {
                        Log.e(TAG, "fail to retrive cover", e);
                    }

                    // The id joins the local and remote ids with _:_, so playlist 5 with remote id
                    // abc becomes root_my_from_category_playlists_5_:_abc.
                    // populateTracksCategoryPlaylist takes these same two values as separate
                    // arguments.
                    mediaEntry = new MediaMetadataCompat.Builder()
                            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, MY_PLAYLIST_FROM_CATEGORY_SELECTED + p.getId() + "_:_" + p.getRemoteId())
                            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, p.getName())
                            .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, cover)
                            .build();


                    artistTracksList.put(MY_PLAYLIST_FROM_CATEGORY_SELECTED + p.getId() + "_:_" + p.getRemoteId(), mediaEntry);

                    // As in the other playlist loaders, an entry with a null local id is stored in
                    // the map but not listed.
                    if (p.getId() != null) {
                        if (artistTracksList.get(MY_PLAYLIST_FROM_CATEGORY_SELECTED + p.getId() + "_:_" + p.getRemoteId()) != null) {
                            MediaDescriptionCompat mediaDescription = artistTracksList.get(MY_PLAYLIST_FROM_CATEGORY_SELECTED + p.getId() + "_:_" + p.getRemoteId()).getDescription();

                            if (mediaDescription != null) {
                                mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Populate liked playlist entry
     *
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     */
    public static void loadLikedPlaylists(List<MediaBrowserCompat.MediaItem> mediaItems) {
        TreeMap<String, MediaMetadataCompat> artistTracksList = new TreeMap<>();

        // Download all the playlist for the user
        if (MainActivity.user != null && MainActivity.user.getId() != null) {
            // Playlists owned by two system copy users are merged, the first user's ahead of the
            // second's, and the combined list is capped at PLAYLIST_MAX_LIMIT. With 50 and 30
            // playlists, the first 70 are shown, so the last 10 of the second group are dropped.
            List<Playlist> whistlePlaylist = PlaylistService.getPlaylistService().findPlaylistsByUser("sys_whistle_copy_user", SingleContext.context);
            List<Playlist> spotifyPlaylist = PlaylistService.getPlaylistService().findPlaylistsByUser("sys_spotify_copy_user", SingleContext.context);
            List<Playlist> playlistList = null;

            List<Playlist> singlePlaylist = new ArrayList<Playlist>();
            singlePlaylist.addAll(whistlePlaylist);
            singlePlaylist.addAll(spotifyPlaylist);


            if (singlePlaylist.size() > 0) {
                if (PLAYLIST_MAX_LIMIT > singlePlaylist.size() - 1) {
                    playlistList = singlePlaylist.subList(0, singlePlaylist.size());
                } else {
                    playlistList = singlePlaylist.subList(0, PLAYLIST_MAX_LIMIT);
                }

                Bitmap cover;
                MediaMetadataCompat mediaEntry;

                for (Playlist p : playlistList) {
                    cover = getPlaylistCover(p.getId());

                    mediaEntry = new MediaMetadataCompat.Builder()
                            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, MY_PLAYLIST_SELECTED + p.getId())
                            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, p.getName())
                            .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, cover)
                            .build();

                    artistTracksList.put(MY_PLAYLIST_SELECTED + p.getId(), mediaEntry);

                    if (p.getId() != null) {
                        if (artistTracksList.get(MY_PLAYLIST_SELECTED + p.getId()) != null) {
                            MediaDescriptionCompat mediaDescription = artistTracksList.get(MY_PLAYLIST_SELECTED + p.getId()).getDescription();

                            if (mediaDescription != null) {
                                mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Populate the download playlist
     *
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     */
    public static void loadOfflinePlaylists(List<MediaBrowserCompat.MediaItem> mediaItems) {
        TreeMap<String, MediaMetadataCompat> artistTracksList = new TreeMap<>();

        // Download all the playlist for the user
        if (MainActivity.user != null && MainActivity.user.getId() != null) {
            // findPlaylistsOffline returns all downloaded playlists. The loop drops those owned by
            // sys_offline_copy_user or sys_album_copy_user; populateTrackDownloaded and
            // loadOffineAlbums list those instead. No count cap applies here.
            List<Playlist> playlistList = PlaylistService.getPlaylistService().findPlaylistsOffline(SingleContext.context);
            List<Playlist> libraryPlaylistList = new ArrayList<Playlist>();

            if (playlistList != null && playlistList.size() > 0) {
                for (Playlist playlist: playlistList) {
                    if (! playlist.getUserId().equals("sys_offline_copy_user")
                            && !playlist.getUserId().equals("sys_album_copy_user")) {
                        libraryPlaylistList.add(playlist);
                    }
                }
            }


            if (libraryPlaylistList.size() > 0) {
                Bitmap cover;
                MediaMetadataCompat mediaEntry = null;

                for (Playlist p : libraryPlaylistList) {
                    // Each kept playlist gets its cover from its first track, so a downloaded
                    // playlist with no tracks shows the default song icon.
                    cover = getPlaylistCover(p.getId());

                    mediaEntry = new MediaMetadataCompat.Builder()
                            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, MY_PLAYLIST_SELECTED + p.getId())
                            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, p.getName())
                            .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, cover)
                            .build();

                    artistTracksList.put(MY_PLAYLIST_SELECTED + p.getId(), mediaEntry);

                    if (p.getId() != null) {
                        if (artistTracksList.get(MY_PLAYLIST_SELECTED + p.getId()) != null) {
                            MediaDescriptionCompat mediaDescription = artistTracksList.get(MY_PLAYLIST_SELECTED + p.getId()).getDescription();

                            if (mediaDescription != null) {
                                mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Populate liked albums entry
     *
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     */
    public static void  loadLikedAlbums(List<MediaBrowserCompat.MediaItem> mediaItems) {
        // Liked albums are stored as playlists owned by sys_album_copy_user. Unlike the
        // neighbouring loaders, this one needs no logged-in user and applies no PLAYLIST_MAX_LIMIT
        // cap.
        TreeMap<String, MediaMetadataCompat> artistTracksList = new TreeMap<>();
        Bitmap cover;
        MediaMetadataCompat mediaEntry;

        // Download all the liked albums
        List<Playlist> playlistList = PlaylistService.getPlaylistService().findPlaylistsByUser("sys_album_copy_user", SingleContext.context);
        if (playlistList != null && playlistList.size() > 0) {

            for (Playlist p : playlistList) {
                cover = getPlaylistCover(p.getId());

                // Album entries reuse the playlist prefix, so a liked album is identified by its
                // local playlist id, e.g. root_my_playlists_40.
                mediaEntry = new MediaMetadataCompat.Builder()
                        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, MY_PLAYLIST_SELECTED + p.getId())
                        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, p.getName())
                        .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, cover)
                        .build();

                artistTracksList.put(MY_PLAYLIST_SELECTED + p.getId(), mediaEntry);

                if (p.getId() != null) {
                    if (artistTracksList.get(MY_PLAYLIST_SELECTED + p.getId()) != null) {
                        MediaDescriptionCompat mediaDescription = artistTracksList.get(MY_PLAYLIST_SELECTED + p.getId()).getDescription();

                        if (mediaDescription != null) {
                            mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
                        }
                    }
                }
            }
        }
    }

    /**
     * Populate the download album
     *
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     */
    public static void loadOffineAlbums(List<MediaBrowserCompat.MediaItem> mediaItems) {
        TreeMap<String, MediaMetadataCompat> artistTracksList = new TreeMap<>();

        // Download all the playlist for the user
        if (MainActivity.user != null && MainActivity.user.getId() != null) {
            List<Playlist> playlistList = PlaylistService.getPlaylistService().findPlaylistsOffline(SingleContext.context);
            List<Playlist> libraryPlaylistList = new ArrayList<Playlist>();

            if (playlistList != null && playlistList.size() > 0) {
                for (Playlist playlist: playlistList) {
                    // Only playlists owned by sys_album_copy_user pass: the downloaded album
                    // copies that loadOfflinePlaylists leaves out.
                    if (playlist.getUserId().equals("sys_album_copy_user")) {
                        libraryPlaylistList.add(playlist);
                    }
                }
            }


            if (libraryPlaylistList.size() > 0) {
                Bitmap cover;
                MediaMetadataCompat mediaEntry = null;

                for (Playlist p : libraryPlaylistList) {
                    cover = getPlaylistCover(p.getId());

                    mediaEntry = new MediaMetadataCompat.Builder()
                            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, MY_PLAYLIST_SELECTED + p.getId())
                            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, p.getName())
                            .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, cover)
                            .build();

                    artistTracksList.put(MY_PLAYLIST_SELECTED + p.getId(), mediaEntry);

                    if (p != null) {
                        if (artistTracksList != null && artistTracksList.get(MY_PLAYLIST_SELECTED + p.getId()) != null) {
                            MediaDescriptionCompat mediaDescription = artistTracksList.get(MY_PLAYLIST_SELECTED + p.getId()).getDescription();

                            if (mediaDescription != null) {
                                mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
                            }
                        }
                    }
                }
            }
        }
    }



    /**
     * Populate my artist entry
     *
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     */
    public static void  loadMyFavoritesArtists(List<MediaBrowserCompat.MediaItem> mediaItems) {
        TreeMap<String, MediaMetadataCompat> artistTracksList = new TreeMap<>();

        MediaMetadataCompat mediaEntry;

        // Liked artists are kept as the tracks of the first playlist owned by user_artist_liked,
        // and only each track's artist field is used; if no such playlist exists, nothing is
        // added.
        List<Playlist> listPlaylist = PlaylistDao.get(SingleContext.context).getPlaylist("user_artist_liked", SingleContext.context);
        if (listPlaylist != null && listPlaylist.size() > 0) {
            Playlist playlist = listPlaylist.get(0);

            List<com.calretra.thundernote.model.playlists.Track> trackList = TrackDao.get(SingleContext.context).getTracks(playlist.getId());

            if (trackList != null && trackList.size() > 0) {
                Bitmap cover = null;

                for (com.calretra.thundernote.model.playlists.Track track: trackList) {
                    if ((android.os.Build.VERSION.SDK_INT > 9)) {
                        // Allow network access on the calling thread
                        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                        StrictMode.setThreadPolicy(policy);
                    }

                    // The cover is a low-resolution artist image fetched once per track, which is
                    // why the thread policy is relaxed inside the loop.
                    cover = ImageUtils.getBitmap(track.getArtist(), ImageUtils.RESOLUTION_LOW);

                    // Ids are ARTIST_SELECTED plus the artist name. When two tracks share an
                    // artist, the map keeps one entry for that key, but each track still adds its
                    // own item, so the artist appears twice.
                    mediaEntry = new MediaMetadataCompat.Builder()
                            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, ARTIST_SELECTED + track.getArtist())
                            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, track.getArtist())
                            .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, cover)
                            .build();

                    artistTracksList.put(ARTIST_SELECTED + track.getArtist(), mediaEntry);

                    if (artistTracksList.get(ARTIST_SELECTED + track.getArtist()) != null) {
                        MediaDescriptionCompat mediaDescription = artistTracksList.get(ARTIST_SELECTED + track.getArtist()).getDescription();

                        if (mediaDescription != null) {
                            mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
                        }
                    }
                }
            }
        }
    }

    /**
     * Populate Tracks for the category playlist entry
     *
     * @param playlistId        The id of the playlist
     * @param remoteId          The remote id of the playlist
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     */
    public static void populateTracksCategoryPlaylist(String playlistId, String remoteId, List<MediaBrowserCompat.MediaItem> mediaItems) {
        MediaDescriptionCompat mediaDescriptionEntry;

        if ((android.os.Build.VERSION.SDK_INT > 9)) {
            // Allow network access on the calling thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Everything runs inside one try block. A non-numeric playlistId, a failing data source or
        // any other exception is logged, and mediaItems keeps whatever was added before the
        // failure.
        try {
            SectionPlaylistDataSource dataSource = SectionPlaylistDataSourceFactory.getDataSource();
            // Locally stored tracks are preferred; the remote category tracks are fetched only
            // when the local list is null or empty.
            List<com.calretra.thundernote.model.playlists.Track> dbTracks = PlaylistController.getInstance().findTracks(Integer.valueOf(playlistId), SingleContext.context);

             if (dbTracks == null || dbTracks.size() == 0) {
                 dbTracks = dataSource.getCategoryTracks(Integer.valueOf(playlistId), remoteId);
             }

            List<com.calretra.thundernote.model.playlists.Track> trackList = null;

            // Only the first MAX_VISUALIZED_TRACKS become items, but the whole list goes to
            // PlaybackQueue: a 150-track playlist shows 100 items while all 150 are handed over.
            if (dbTracks != null && dbTracks.size() > MAX_VISUALIZED_TRACKS) {
                trackList = dbTracks.subList(0, MAX_VISUALIZED_TRACKS);
            } else {
                trackList = dbTracks;
            }

            // Add the whole playlist
            PlaybackQueue.setPlayListBrowserTemp(dbTracks, null);

            int position = 0;
            // queueContent is replaced after the playback list is set and before the loop, so it
            // ends up holding only this playlist's visible tracks, keyed 0 to 99 at most.
            queueContent = new TreeMap<>();

            if (trackList != null && trackList.size() > 0) {
                Track track;
                for (com.calretra.thundernote.model.playlists.Track storedTrack : trackList) {
                    track = new Track();
                    track.setName(storedTrack.getTitle());
                    track.setArtist(storedTrack.getArtist());
                    track.setPosition(position);
                    track.setMediaBrowserLibraryEntry(PLAYLIST_TYPE);

                    // position advances only when an entry was produced, so the media ids stay
                    // contiguous (0, 1, 2 ...) and match the position stored on each track.
                    mediaDescriptionEntry = createEntry(position, track);
                    if (mediaDescriptionEntry != null) {
                        mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescriptionEntry, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
                        position++;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "fail to retrieve category tracks", e);
        }

    }

    /**
     * Populate Tracks for the entry
     *
     * @param playlistId        The id of the playlist
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     */
    public static void populateTracksMyPlaylist(String playlistId, List<MediaBrowserCompat.MediaItem> mediaItems) {
        MediaDescriptionCompat mediaDescriptionEntry;

        // The id is trimmed before parsing. This call is outside any try block, so a value that is
        // still not an integer throws NumberFormatException to the caller.
        List<com.calretra.thundernote.model.playlists.Track> dbTracks = TrackDao.get(MediaBrowserService.context).getTracks(Integer.valueOf(playlistId.trim()));
        List<com.calretra.thundernote.model.playlists.Track> trackList = null;

        if (dbTracks != null && dbTracks.size() > MAX_VISUALIZED_TRACKS) {
            trackList = dbTracks.subList(0, MAX_VISUALIZED_TRACKS);
        } else {
            trackList = dbTracks;
        }

        // Add the whole playlist
        PlaybackQueue.setPlayListBrowserTemp(dbTracks, null);

        Playlist playlist = null;
        String playlistName = null;
        // The playlist name lookup is separate and wrapped in its own try: a failure is only
        // logged, and playlistName stays null, which leaves the album field empty in createEntry.
        if (StringUtils.isNotEmpty(playlistId)) {
            try {
                playlist = PlaylistService.getPlaylistService().findPlaylistById(Integer.valueOf(playlistId), SingleContext.context);
                if (playlist != null && playlist.getName() != null) {
                    playlistName = playlist.getName();
                }

            } catch (Exception e) {
                Log.e(TAG, "fail to retrieve playlist, " + e.getMessage());
            }
        }

        int position = 0;
        queueContent = new TreeMap<>();

        if (trackList != null && trackList.size() > 0) {
            Track track;
            for (com.calretra.thundernote.model.playlists.Track storedTrack : trackList) {
                track = new Track();
                track.setName(storedTrack.getTitle());
                track.setArtist(storedTrack.getArtist());
                track.setPosition(position);
                // These tracks carry no album name, so createEntry uses this playlist name as the
                // album field of every entry.
                track.setPlaylistName(playlistName);

                track.setMediaBrowserLibraryEntry(PLAYLIST_TYPE);

                mediaDescriptionEntry = createEntry(position, track);
                if (mediaDescriptionEntry != null) {
                    mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescriptionEntry, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
                    position++;
                }
            }
        }
    }

    /**
     * liked entry
     *
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     */
    public static void  populateTrackLiked(List<MediaBrowserCompat.MediaItem> mediaItems) {
        Track track;

        // Liked tracks live in the first playlist owned by user_track_liked. There is no display
        // cap, so every liked track becomes an item.
        List<Playlist> listPlaylist = PlaylistDao.get(SingleContext.context).getPlaylist("user_track_liked", SingleContext.context);
        if (listPlaylist != null && listPlaylist.size() > 0) {
            Playlist playlist = listPlaylist.get(0);
            List<com.calretra.thundernote.model.playlists.Track> trackList = TrackDao.get(SingleContext.context).getTracks(playlist.getId());
            if (trackList != null && trackList.size() > 0) {
                // Add the whole playlist
                PlaybackQueue.setPlayListBrowserTemp(trackList, null);
                // This method does not reset queueContent; it depends on an earlier reset. While
                // queueContent is still null, createEntry returns null and nothing is listed,
                // although the tracks were already passed to PlaybackQueue.
                int position = 0;

                for (com.calretra.thundernote.model.playlists.Track storedTrack: trackList) {
                    track = new Track();
                    track.setName(storedTrack.getTitle());
                    track.setArtist(storedTrack.getArtist());
                    // The owner key itself is set as the playlist name, so user_track_liked
                    // appears as the album field of each entry.
                    track.setPlaylistName("user_track_liked");
                    track.setMediaBrowserLibraryEntry(PLAYLIST_TYPE);
                    track.setPosition(position);

                    MediaDescriptionCompat mediaDescription = createEntry(position, track);
                    if (mediaDescription != null) {
                        mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
                        position++;
                    }
                }
            }
        }
    }

    /**
     * Populate downloaded entry
     *
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     */
    public static void  populateTrackDownloaded(List<MediaBrowserCompat.MediaItem> mediaItems) {
        Integer offlineId = null;

        List<Playlist> listPlaylist = PlaylistService.getPlaylistService().findPlaylistsOffline(SingleContext.context);
        if (listPlaylist != null && listPlaylist.size() > 0) {
            // If several offline playlists belong to sys_offline_copy_user, the last one in the
            // returned order supplies offlineId.
            for (Playlist playlist: listPlaylist) {
                if (playlist.getUserId().equals("sys_offline_copy_user")) {
                    offlineId = playlist.getId();
                }
            }
        }


        if (offlineId != null) {
            TrackDao.get(SingleContext.context);
            // Tracks come through PlaylistService rather than TrackDao here. No album or playlist
            // name is set, so these entries have a null album field.
            List<com.calretra.thundernote.model.playlists.Track> trackList = PlaylistService.getPlaylistService().findTracks(offlineId, SingleContext.context);
            if (trackList != null && trackList.size() > 0) {
                // Add the whole playlist
                PlaybackQueue.setPlayListBrowserTemp(trackList, null);
                Track track;
                int position = 0;
                for (com.calretra.thundernote.model.playlists.Track storedTrack: trackList) {
                    track = new Track();
                    track.setName(storedTrack.getTitle());
                    track.setArtist(storedTrack.getArtist());
                    track.setPosition(position);

                    MediaDescriptionCompat mediaDescription = createEntry(position, track);
                    if (mediaDescription != null) {
                        mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
                        position++;
                    }
                }
            }
        }
    }

    /**
     * Populate track entry for the lately play
     *
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     */
    public static void  populateLatelyPlayTracks(List<MediaBrowserCompat.MediaItem> mediaItems) {
        Track track;

        // The id of the lately_heard playlist is looked up and narrowed from long to int before
        // the playlist is fetched; a null playlist ends the method without adding items.
        long latelyId = PlaylistDao.get(SingleContext.context).getPlaylistId("lately_heard", SingleContext.context);
        Playlist playlist = PlaylistDao.get(SingleContext.context).getPlaylistById(new Long(latelyId).intValue());

        if (playlist != null) {
            List<com.calretra.thundernote.model.playlists.Track> trackList = TrackDao.get(SingleContext.context).getTracks(playlist.getId());

            if (trackList != null && trackList.size() > 0) {
                // Add the whole playlist
                PlaybackQueue.setPlayListBrowserTemp(trackList, null);

                int position = 0;
                // Items are listed in reverse of the order TrackDao returned, and positions count
                // from the first item after reversal: with stored order A, B, C, track C gets id 0
                // and A gets id 2.
                Collections.reverse(trackList);

                for (com.calretra.thundernote.model.playlists.Track storedTrack : trackList) {
                    track = new Track();
                    track.setName(storedTrack.getTitle());
                    track.setArtist(storedTrack.getArtist());
                    track.setPlaylistName("lately_heard");
                    track.setMediaBrowserLibraryEntry(PLAYLIST_TYPE);
                    track.setPosition(position);

                    MediaDescriptionCompat mediaDescription = createEntry(position, track);
                    if (mediaDescription != null) {
                        mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
                        position++;
                    }
                }
            }
        }
    }

    /**
     * Populate Tracks for the entry
     *
     * @param artistName        The name of the artist
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     */
    public static void populateArtistTracks(List<MediaBrowserCompat.MediaItem> mediaItems, String artistName) {
        MediaDescriptionCompat mediaDescriptionEntry;

        // Top tracks are fetched synchronously by artist name. Each item's artist comes from the
        // track's nested artist object, not from artistName.
        List<com.calretra.thundernote.model.artists.toptracks.Track> trackList = TopTracksDataSourceFactory.getDataSource().getTopTracksSync(artistName, 25);
        if (trackList != null && trackList.size() > 0) {
            // Add the whole playlist
            PlaybackQueue.setPlayListBrowserTemp(trackList, null);

            Track track;
            int position = 0;

            for (com.calretra.thundernote.model.artists.toptracks.Track topTrack: trackList) {
                track = new Track();
                track.setName(topTrack.getName());
                track.setArtist(topTrack.getArtist().getName());
                // No album, playlist name or library entry type is set, so the album field of
                // these entries is null.
                track.setPosition(position);

                mediaDescriptionEntry = createEntry(position, track);
                if (mediaDescriptionEntry != null) {
                    mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescriptionEntry, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
                    position++;
                }
            }
        }
    }

    /**
     * Populate Tracks for the entry
     *
     * @param albumName        The name of the album
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     */
    public static void populateAlbumTracks(List<MediaBrowserCompat.MediaItem> mediaItems, String albumName, String artistName) {
        MediaDescriptionCompat mediaDescriptionEntry;

        new InfoAlbumDataSourceFactory();
        // Album info is fetched synchronously by artist and album name. The chained check below
        // requires the album, its track container and a non-empty track list before any item or
        // queue change is made.
        InfoAlbumResult infoAlbumResult = InfoAlbumDataSourceFactory.getDataSource().infoAlbumSync(artistName, albumName);

        if (infoAlbumResult != null && infoAlbumResult.getAlbum() != null && infoAlbumResult.getAlbum().getTracks() != null && infoAlbumResult.getAlbum().getTracks().getTrack() != null && infoAlbumResult.getAlbum().getTracks().getTrack().size() > 0) {
            PlaybackQueue.setPlayListBrowserTemp(infoAlbumResult.getAlbum().getTracks().getTrack(), null);

            Track track;
            int position = 0;

            for (com.calretra.thundernote.model.album.info.Track albumTrack: infoAlbumResult.getAlbum().getTracks().getTrack()) {
                track = new Track();
                track.setName(albumTrack.getName());
                track.setArtist(albumTrack.getArtist().getName());
                // Tracks are tagged ALBUMS_TYPE and given the requested albumName, so createEntry
                // writes that name as each entry's album rather than any name from the fetched
                // data.
                track.setMediaBrowserLibraryEntry(ALBUMS_TYPE);

                track.setPosition(position);
                track.setAlbumName(albumName);

                mediaDescriptionEntry = createEntry(position, track);
                if (mediaDescriptionEntry != null) {
                    mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescriptionEntry, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
                    position++;
                }
            }
        }
    }

    /**
     * Populate the top albums from the artist
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     * @param artistName        The name of the artist
     */
    public static void  populateTopAlbums(List<MediaBrowserCompat.MediaItem> mediaItems, String artistName) {
        List<Album> albumList = InfoArtistDataSourceFactory.getDataSource().previewListAlbumsSync(artistName);
        if (albumList != null && albumList.size() > 0) {


            for (Album album : albumList) {
                if ((android.os.Build.VERSION.SDK_INT > 9)) {
                    // Allow network access on the calling thread
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);
                }

                // Every album uses its artist's low-resolution image as art, fetched once per
                // album, so a list of ten albums by one artist downloads that image ten times
                // unless ImageUtils keeps a copy.
                Bitmap cover = ImageUtils.getBitmap(album.getArtist().getName(), ImageUtils.RESOLUTION_LOW);
                // Ids join the prefix, album name, the _artist_ separator and the requested artist
                // name: album Red by Band becomes album_album_Red_artist_Band.
                String idKey = TOP_ALBUM_ARTIST_SELECTED + album.getName() + "_artist_" + artistName;
                // A fresh map per album exists only to build that one entry and read it back.
                TreeMap<String, MediaMetadataCompat> trackTree = new TreeMap<>();

                trackTree.put(idKey, new MediaMetadataCompat.Builder()
                        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, idKey)
                        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, album.getName())
                        .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, album.getArtist().getName())
                        .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, cover)
                        .build());
                if (trackTree.get(idKey) != null) {
                    MediaDescriptionCompat mediaDescription = trackTree.get(idKey).getDescription();

                    if (mediaDescription != null) {
                        mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
                    }
                }
            }
        }
    }

    /**
     * Adds two fixed browsable children for an artist, a top tracks node and an albums node, with
     * ids from TOP_TRACKS_ARTIST_SELECTED and TOP_ALBUMS_ARTIST_SELECTED plus artistId; for
     * artistId X these are top_tracks_artist_X and albums_artist_X. Nothing is fetched here, and
     * neither entry has art.
     */
    public static void  populateInfoArtist(List<MediaBrowserCompat.MediaItem> mediaItems, String artistId) {
        MediaDescriptionCompat mediaDescription;

        String idKey = TOP_TRACKS_ARTIST_SELECTED + artistId;
        TreeMap<String, MediaMetadataCompat> artistList = new TreeMap<>();

        artistList.put(idKey, new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, idKey)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, SingleContext.context.getResources().getString(R.string.top_tracks))
                .build());
        mediaDescription = artistList.get(idKey).getDescription();
        mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));

        idKey = TOP_ALBUMS_ARTIST_SELECTED + artistId;
        artistList = new TreeMap<>();

        artistList.put(idKey, new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, idKey)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, SingleContext.context.getResources().getString(R.string.albums))
                .build());
        if (artistList.get(idKey) != null) {
            mediaDescription = artistList.get(idKey).getDescription();

            if (mediaDescription != null) {
                mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
            }
        }
    }

    /**
     * Get the cover of the playlist based from an artist
     *
     * @param playlistId The id of the playlist
     * @return The bitmap of the cover
     */
    private static Bitmap getPlaylistCover(Integer playlistId) {
        Bitmap cover;

        // The track list is read first and the bundled song icon is decoded as the default, so a
        // playlist with no tracks, online or offline, keeps that icon.
        List<com.calretra.thundernote.model.playlists.Track> trackList = TrackDao.get(SingleContext.context).getTracks(playlistId);
        cover = BitmapFactory.decodeResource(SingleContext.context.getResources(),
                R.drawable.ic_song_icon_aa);

        // Online, the first track's artist image is fetched at low resolution; offline,
        // ImageUtils.getNoImage builds an image from the first track's artist and title instead.
        if (AppUtils.isOnline()) {
            if (trackList != null && trackList.size() > 0) {
                cover = ImageUtils.getBitmap(trackList.get(0).getArtist(), ImageUtils.RESOLUTION_LOW);
            }
        } else {
            if (trackList != null && trackList.size() > 0) {
                cover = ImageUtils.getNoImage(SingleContext.context, trackList.get(0).getArtist(), trackList.get(0).getTitle());
            }
        }

        return cover;
    }

    /**
     * Populate the downloaded podcast sessions
     *
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     */
    public static void  populatePodcastsDownloaded(List<MediaBrowserCompat.MediaItem> mediaItems) {
        Track track;
        List<Track> tracks;

        // Downloaded sessions are mapped one by one into Track objects flagged as podcast sources,
        // carrying title, channel name, cover, stream URL, normalised podcast URL, session id and
        // reference, dates and description. This loader does not relax the thread policy first.
        List<Session> sessions = PodcastService.getInstance().findOfflineSessions();
        if (sessions != null && sessions.size() > 0) {
            tracks = new ArrayList<Track>();

            String podcastUrl;
            int position = 0;

            for (Session session: sessions) {
                // The normalised URL goes into podcastUrl, while the raw stream URL is kept
                // separately in streamUrl.
                podcastUrl = PodcastUtils.normalizeUrl(session.getStreamUrl());

                track = new Track();
                track.setName(session.getTitle());
                track.setArtist(session.getChannel().getName());
                track.setUrl(session.getArtCover());
                track.setLargeUrl(session.getArtCover());
                track.setPodcastSource(true);
                track.setPodcastUrl(podcastUrl);
                track.setPodcastId(session.getId());
                track.setPodcastRef(session.getUrl());
                track.setPublishDateText(session.getPublishDateText());
                track.setDurationText(session.getDurationText());
                track.setDescription(session.getDescription());
                track.setStreamUrl(session.getStreamUrl());

                // Every session is added to tracks even when createEntry returns null. With
                // queueContent still null, no item is listed, yet all sessions still reach
                // PlaybackQueue.
                MediaDescriptionCompat mediaDescription = createEntry(position, track);
                if (mediaDescription != null) {
                    mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
                    position++;
                }

                // The queue list is filled in the same order as the sessions, so the track at list
                // index n is the one given position n whenever every createEntry call succeeds.
                tracks.add(track);
            }

            // Add the whole playlist
            PlaybackQueue.setPlayListBrowserTemp(tracks, null);
        }
    }

    /**
     * Populate the podcast sessions marked as favourites by the user
     *
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     */
    public static void populatePodcastsSessionsFavourites(List<MediaBrowserCompat.MediaItem> mediaItems) {
        Track track;
        List<Track> tracks;

        if ((android.os.Build.VERSION.SDK_INT > 9)) {
            // Allow network access on the calling thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Same mapping as populatePodcastsDownloaded, applied to the sessions marked as
        // favourites; here the thread policy is relaxed first, and no logged-in user is required.
        List<Session> sessions = PodcastService.getInstance().findFavouritesSessions();
        if (sessions != null && sessions.size() > 0) {
            tracks = new ArrayList<Track>();

            String podcastUrl;
            int position = 0;

            for (Session session: sessions) {
                podcastUrl = PodcastUtils.normalizeUrl(session.getStreamUrl());

                track = new Track();
                track.setName(session.getTitle());
                track.setArtist(session.getChannel().getName());
                track.setUrl(session.getArtCover());
                track.setLargeUrl(session.getArtCover());
                track.setPodcastSource(true);
                track.setPodcastUrl(podcastUrl);
                track.setPodcastId(session.getId());
                track.setPodcastRef(session.getUrl());
                track.setPublishDateText(session.getPublishDateText());
                track.setDurationText(session.getDurationText());
                track.setDescription(session.getDescription());
                track.setStreamUrl(session.getStreamUrl());

                // If createEntry returns null, position does not advance and the next session
                // reuses that key, so the item ids and the tracks list stop lining up from that
                // point on.
                MediaDescriptionCompat mediaDescription = createEntry(position, track);
                if (mediaDescription != null) {
                    mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
                    position++;
                }

                tracks.add(track);
            }

            // Add the whole playlist
            PlaybackQueue.setPlayListBrowserTemp(tracks, null);
        }
    }

    /**
     * Populate podcasts channel favourite
     *
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     */
    public static void populatePodcastsChannelFavourites(List<MediaBrowserCompat.MediaItem> mediaItems) {
        Bitmap cover;
        TreeMap<String, MediaMetadataCompat> artistList;

        if ((android.os.Build.VERSION.SDK_INT > 9)) {
            // Allow network access on the calling thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        artistList = new TreeMap<>();

        // Load the favourite channels of the user
        if (MainActivity.user != null && MainActivity.user.getId() != null) {
            // findFavouritesChannels returns Session objects, one per listed channel. Title and
            // author come from each session, and the entries are browsable, not playable.
            List<Session> sessions = PodcastService.getInstance().findFavouritesChannels();
            if (sessions != null && sessions.size() > 0) {

                for (Session session : sessions) {
                    // Channel art is downloaded for each entry on the calling thread, which is why
                    // the policy is relaxed above.
                    cover = ImageUtils.getBitmap(session.getArtCover());
                    // The id is PODCAST_SESSION_SELECTED followed by the session URL, so the URL
                    // can be read back from the id after that prefix.
                    String idKey = PODCAST_SESSION_SELECTED + session.getUrl();

                    artistList.put(idKey, new MediaMetadataCompat.Builder()
                            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, idKey)
                            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, session.getTitle())
                            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, session.getAuthor().getName())
                            .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, cover)
                            .build());
                    if (artistList.get(idKey) != null) {
                        MediaDescriptionCompat mediaDescription = artistList.get(idKey).getDescription();

                        if (mediaDescription != null) {
                            mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
                        }
                    }
                }
            }
        }
    }

    /**
     * Populate the podcast sessions of a channel
     *
     * @param mediaItems        The list of items the callback is providing to the UI for displaying.
     * @param channelUrl        The reference of the channel
     */
    public static void populatePodcastsSessionsForChannel(List<MediaBrowserCompat.MediaItem> mediaItems, String channelUrl) {
        Track track;
        List<Track> tracks;

        if ((android.os.Build.VERSION.SDK_INT > 9)) {
            // Allow network access on the calling thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Channel info, including its sessions, is fetched synchronously from PodCastDao.
        // ObjectUtils.isNotEmpty on this object acts as a null check, so a null channel or an
        // empty session list adds nothing.
        Channel info = PodCastDao.getInstance().channelInfo(channelUrl);

        if (ObjectUtils.isNotEmpty(info) && CollectionUtils.isNotEmpty(info.getSessions())) {
            List<Session> sessions = info.getSessions();
            if (sessions != null && sessions.size() > 0) {
                tracks = new ArrayList<Track>();

                String podcastUrl;
                int position = 0;

                for (Session session: sessions) {
                    podcastUrl = PodcastUtils.normalizeUrl(session.getStreamUrl());

                    track = new Track();
                    track.setName(session.getTitle());
                    // The artist comes from each session's own channel object, not from the
                    // fetched channel info.
                    track.setArtist(session.getChannel().getName());
                    track.setUrl(session.getArtCover());
                    track.setLargeUrl(session.getArtCover());
                    track.setPodcastSource(true);
                    track.setPodcastUrl(podcastUrl);
                    track.setPodcastId(session.getId());
                    track.setPodcastRef(session.getUrl());
                    track.setPublishDateText(session.getPublishDateText());
                    track.setDurationText(session.getDurationText());
                    track.setDescription(session.getDescription());
                    track.setStreamUrl(session.getStreamUrl());

                    MediaDescriptionCompat mediaDescription = createEntry(position, track);
                    if (mediaDescription != null) {
                        mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
                        position++;
                    }

                    // As in the other podcast loaders, every session is queued, and the whole list
                    // is handed to PlaybackQueue only after all sessions are mapped.
                    tracks.add(track);
                }

                // Add the whole playlist
                PlaybackQueue.setPlayListBrowserTemp(tracks, null);
            }
        }
    }
}
