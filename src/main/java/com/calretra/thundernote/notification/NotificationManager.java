/*
 * Keeps the on-screen playback controls and the media session metadata in step with the current
 * track. notificationCoordinator is the entry point: it first calls the media player service's
 * notificationControlProcessor, then redraws the controls, then rebuilds the metadata. Controls
 * are reached through the main activity, used as a NavigationComponent, and nothing is drawn while
 * no main activity is set. Playlist-style fragments are redrawn only after PlaybackQueue refreshes
 * its current track on an io thread. Metadata is built on an io thread from the queue's current
 * track and the SimplePlayer duration, then set on PlayerService's media session.
 */
package com.calretra.thundernote.notification;

import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.player.MediaPlayerService;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.player.PlaybackStatus;
import com.calretra.thundernote.player.PlayerService;
import com.calretra.thundernote.player.SimplePlayer;
import com.calretra.thundernote.ui.NavigationComponent;
import com.calretra.thundernote.ui.album.InfoAlbumFragment;
import com.calretra.thundernote.ui.album.InfoSummaryAlbumFragment;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.playback.MinimizedPlaybackPlayerFragment;
import com.calretra.thundernote.ui.playback.PlaybackPlayerFragment;
import com.calretra.thundernote.ui.playlist.PlaylistFragment;
import com.calretra.thundernote.youtube.Track;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.ObjectUtils;

public class NotificationManager {

    private static final String TAG = NotificationManager.class.getCanonicalName();
    private Thread mThread;

    public void notificationCoordinator() {

        // This runs before any redraw, so the controls and metadata drawn below reflect whatever
        // state this service call leaves behind.
        MediaPlayerService.getMediaPlayerService()
                          .notificationControlProcessor();
        // The player and mini player controls are drawn on the calling thread, but the playlist
        // controls and the metadata are finished later in Rx callbacks, so this method returns
        // before they are done.
        drawControlsUI();
        drawMetaInfo();

    }

    // --------- controls -------------

    private void drawControlsUI() {
        // isNotEmpty is false for null, so with no main activity none of the three redraws run.
        if (ObjectUtils.isNotEmpty(SingleContext.getMainActivity())) {
            drawPlaybackPlayerControls(SingleContext.getMainActivity());
            drawMiniPlayerControls(SingleContext.getMainActivity());
            drawPlaylists();
        }
    }

    /**
     * Each of the four lookups may return null when that screen is absent. Only the fragments that
     * are found get renderControls, and each one is independent of the others.
     */
    private void drawPlaylistControls(NavigationComponent navigationComponent) {
        PlaylistFragment playlistFragment = navigationComponent.findPlayListActiveFragment();
        if (playlistFragment != null) {
            playlistFragment.renderControls();
        }

        // The name is fully qualified because this PlaylistFragment shares its simple name with
        // the imported ui.playlist.PlaylistFragment.
        com.calretra.thundernote.ui.spotify.PlaylistFragment spotifyPlaylistFragment = navigationComponent.findSpotifyPlayListActiveFragment();
        if (spotifyPlaylistFragment != null) {
            spotifyPlaylistFragment.renderControls();
        }

        InfoAlbumFragment infoAlbumFragment = navigationComponent.findInfoAlbumFragment();
        if (infoAlbumFragment != null) {
            infoAlbumFragment.renderControls();
        }

        InfoSummaryAlbumFragment infoSummaryAlbumFragment = navigationComponent.findInfoSummaryAlbumFragment();
        if (infoSummaryAlbumFragment != null) {
            infoSummaryAlbumFragment.renderControls();
        }

    }

    private void updateStatusQueueCurrentTrack() {
        PlaybackQueue.updateStatusQueueCurrentTrack();
    }

    /**
     * Nothing is drawn when the mini player fragment is not found.
     */
    private void drawMiniPlayerControls(NavigationComponent navigationComponent) {
        MinimizedPlaybackPlayerFragment minimizedPlaybackPlayerFragment;
        minimizedPlaybackPlayerFragment = navigationComponent.findMinimizedPlaybackPlayerFragment();
        if (minimizedPlaybackPlayerFragment != null) {
            // && binds tighter than ||, so this reads: PREPARE_FOR_PLAYING_STATUS, or (a current
            // track exists and it is a radio stream). renderControls runs whatever the result.
            if (PlaybackStatus.getAppStatus() == PlaybackStatus.PREPARE_FOR_PLAYING_STATUS || PlaybackQueue.getTrackCurrent() != null && PlaybackQueue.getTrackCurrent()
                                                                                                        .isRadioStream()) {
                minimizedPlaybackPlayerFragment.renderInfo();
            }
            minimizedPlaybackPlayerFragment.renderControls();
        }
    }

    private void drawPlaybackPlayerControls(NavigationComponent navigationComponent) {
        PlaybackPlayerFragment playbackPlayerFragment = navigationComponent.findPlaybackPlayerFragment();
        if (playbackPlayerFragment != null) {
            // This uses the same condition as the mini player. renderInfoExtra runs only at
            // PLAYING_STATUS, and renderRadioStation always runs while the fragment exists.
            if (PlaybackStatus.getAppStatus() == PlaybackStatus.PREPARE_FOR_PLAYING_STATUS || PlaybackQueue.getTrackCurrent() != null && PlaybackQueue.getTrackCurrent()
                                                                                                        .isRadioStream()) {
                playbackPlayerFragment.renderInfo();
            }

            if (PlaybackStatus.getAppStatus() == PlaybackStatus.PLAYING_STATUS) {
                playbackPlayerFragment.renderInfoExtra();
            }
            playbackPlayerFragment.renderRadioStation();
        }

    }

    /**
     * Each call makes its own CompositeDisposable and disposes it in the success callback, so
     * every redraw is a one-shot subscription.
     */
    private void drawPlaylists() {

        // draw playlist UI
        CompositeDisposable compositeDisposablePlaylists = new CompositeDisposable();
        // The queue status is refreshed before drawing, so controls are not rendered from stale
        // track data. The refresh runs inside the callable on an io thread; the controls are drawn
        // in the result callback, on the main thread.
        compositeDisposablePlaylists.add(Observable.fromCallable(() -> {
                                                       // need update current track, to not have older meta information
                                                       updateStatusQueueCurrentTrack();
                                                       // The subscriber ignores the emitted value; the
                                                       // emission only signals that the queue refresh has
                                                       // finished.
                                                       return false;
                                                   })
                                                   .subscribeOn(Schedulers.io())
                                                   .observeOn(AndroidSchedulers.mainThread())
                                                   .subscribe(

                                                           result -> {
                                                               // The main activity is checked again on the main
                                                               // thread, because the io work ran in between and the
                                                               // activity may no longer be set.
                                                               if (ObjectUtils.isNotEmpty(SingleContext.getMainActivity())) {
                                                                   drawPlaylistControls(SingleContext.getMainActivity());
                                                               }
                                                               // Disposing here ends the one-shot subscription
                                                               // after drawing. On error the callback only logs.
                                                               compositeDisposablePlaylists.dispose();
                                                           },
                                                           new Consumer<Throwable>() {
                                                               @Override
                                                               public void accept(Throwable throwable) throws Exception {
                                                                   Log.e(TAG, throwable.getMessage(), throwable);
                                                               }
                                                           }
                                                   )

        );

    }

    /**
     * This can be called on its own to refresh metadata without redrawing controls. buildMetaInfo
     * runs on an io thread, and the main-thread callback only disposes the subscription.
     */
    public void drawMetaInfo() {
        // draw meta info
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(Observable.fromCallable(() -> {
                                              buildMetaInfo();
                                              return false;
                                          })
                                          .subscribeOn(Schedulers.io())
                                          .observeOn(AndroidSchedulers.mainThread())
                                          .subscribe(

                                                  result -> {
                                                      compositeDisposable.dispose();
                                                  },
                                                  new Consumer<Throwable>() {
                                                      @Override
                                                      public void accept(Throwable throwable) throws Exception {
                                                          Log.e(TAG, throwable.getMessage(), throwable);
                                                      }
                                                  }
                                          ));
    }

    /**
     * The current track is read once and used for every field. Title, artist and album each fall
     * back to "-" on their own; for example, a track with a name but no album gives the name as
     * title and "-" as album. Any exception is logged and swallowed, so the session keeps whatever
     * metadata it had before.
     */
    public void buildMetaInfo() {

        Track track = PlaybackQueue.getTrackCurrent();

        String titleStr = "-";
        String artistStr = "-";
        String album = "-";
        long durationMillis = 0;

        try {

            if (track != null && track.getName() != null) {
                titleStr = track.getName();
            }

            if (track != null && track.getArtist() != null) {
                artistStr = track.getArtist();
            }

            if (track != null && track.getAlbumName() != null) {
                album = track.getAlbumName();
            }

            // get value from track or from player
            if (track != null && track.getDuration() > 1) {
                durationMillis = track.getDuration();
            } else if (ObjectUtils.isNotEmpty(SimplePlayer.getSimplePlayer()) && SimplePlayer.getSimplePlayer()
                                                                                            .getDuration() > 1) {
                durationMillis = SimplePlayer.getSimplePlayer()
                                             .getDuration();
            }

            // A duration under 1000 ms ends the method without touching the session. This includes
            // the default 0, which remains when neither source reports more than 1.
            if (durationMillis < 1000) {
                return;
            }

            // Each value goes under both a plain key and a display key, so the album also serves
            // as the display description and the artist as the display subtitle.
            MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, titleStr)
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, titleStr)
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, album)
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artistStr)
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, artistStr)
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, durationMillis);

            // The inner catch keeps an artwork failure from skipping setMetadata. With a null
            // track, track.getArtist() throws here, so the metadata is still set but without art.
            try {

                // Both lookups use the artist name at medium resolution, and the same bitmap is
                // stored as both track art and album art.
                Bitmap bitmap = ImageUtils.getBitmap(track.getArtist(), ImageUtils.RESOLUTION_MEDIUM);
                String artUrl = ImageUtils.getImageUrl(track.getArtist(), ImageUtils.RESOLUTION_MEDIUM);

                metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, bitmap);
                metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap);
                metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ART_URI, artUrl);
            } catch (Exception e) {
                // artwork is optional, errors are ignored
            }

            // Any exception from the service lookup or from setMetadata goes to the outer catch
            // and is only logged.
            MediaSessionCompat mediaSession = PlayerService.getPlayerService()
                                                           .getMediaSession();
            mediaSession.setMetadata(metadataBuilder.build());
        } catch (Exception e) {
            AppUtils.dLog(TAG, "fail to load Meta Info");
        }

    }

}
