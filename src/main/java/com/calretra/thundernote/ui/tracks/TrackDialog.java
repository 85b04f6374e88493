/*
 * Shows a full-height bottom sheet of actions for one track and runs whichever action the user
 * picks. The public entry point fills in title, artist and cover and decides which rows to show
 * from the playlist, the liked-tracks DAO and whether a downloaded file exists. It then wires each
 * row to `PlaylistDialog`, `MainActivity` or the download task. Like and unlike changes are posted
 * to the main looper, and after each one the running `MainActivity` is told through the
 * notification helpers. Services are fetched lazily and cached in static fields shared by every
 * call.
 */
package com.calretra.thundernote.ui.tracks;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calretra.thundernote.AdapterListener;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.extractor.AsynFileDownloadStreams;
import com.calretra.thundernote.extractor.Extractor;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.service.IPlaylistService;
import com.calretra.thundernote.service.ITrackService;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.service.TrackService;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.image.OnImageLoadedListener;
import com.calretra.thundernote.ui.playlist.Helper;
import com.calretra.thundernote.ui.playlist.PlaylistDialog;
import com.calretra.thundernote.youtube.Utils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;

public class TrackDialog {

    private String TAG = TrackDialog.class.getName();

    /**
     * Both services are cached here on first use by the getters below and shared across all
     * dialogs.
     */
    private static IPlaylistService mPlaylistService;
    private static ITrackService mTrackService;

    private static Utils utils = new Utils();

    /**
     * Convenience overload that opens the sheet without the equalizer row.
     */
    public static void showTrackOptions(final BaseFragment context, final String playlistName, final Long playListId, final Track track, final AdapterListener listener, final Integer position) {

        showTrackOptions(context, playlistName, playListId, track, listener, position, false);

    }

    /**
     * Builds and shows the options sheet for `track`; `playListId` may be null when the track is
     * not shown inside a playlist, which hides the remove-from-list row and skips every
     * playlist-specific branch. Each action closes the sheet, except the YouTube one, which leaves
     * it open.
     */
    public static void showTrackOptions(final BaseFragment context, final String playlistName, final Long playListId, final Track track, final AdapterListener listener, final Integer position, final boolean showEqualizerOption) {

        final Dialog d = new BottomSheetDialog(context.getContext());

        LayoutInflater layoutInflaterAndroid = context.getLayoutInflater();
        View view = layoutInflaterAndroid.inflate(R.layout.alert_dialog_track_options, null);
        d.setContentView(view);
        d.setCancelable(true);
        // The screen height is used both as the peek height and as the popup height, so the sheet
        // opens at full screen height rather than partly collapsed.
        int heightPixels = new Long(Resources.getSystem().getDisplayMetrics().heightPixels).intValue();

        // `view.getParent()` is the sheet container created by `BottomSheetDialog`, so this must
        // run after `setContentView`; before that call the view has no parent.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        bottomSheetBehavior.setPeekHeight(heightPixels);

        LinearLayout popup = (LinearLayout) view.findViewById(R.id.popup);
        popup.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPixels));

        // This mutates the caller's track, so the later remove-from-list and add-to-playlist calls
        // see the playlist id.
        if (playListId != null) {
            track.setPlaylistId(playListId.intValue());
        }

        TextView name = (TextView) view.findViewById(R.id.title);
        name.setText(track.getTitle());

        TextView artist = (TextView) view.findViewById(R.id.artist);
        artist.setText(track.getArtist());

        // Remove-from-list is offered only for a known playlist whose name passes both the
        // user-playlist and the editable-playlist checks.
        if (playListId == null || !Helper.isUserPlaylist(playlistName) || !Helper.isEditablePlaylist(playlistName)) {
            view.findViewById(R.id.remove_from_list).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.remove_from_list).setVisibility(View.VISIBLE);
        }

        TrackDao dao = TrackDao.get(SingleContext.context);
        // A probe track carrying only title, artist and any non-empty covers is used for the liked
        // lookup; `ObjectUtils.isNotEmpty` skips both null and empty strings, so blank covers stay
        // unset.
        Track fromFavourite = new Track();
        fromFavourite.setTitle(track.getTitle());
        fromFavourite.setArtist(track.getArtist());

        if (ObjectUtils.isNotEmpty(track.getCover())) {
            fromFavourite.setCover(track.getCover());
        }

        if (ObjectUtils.isNotEmpty(track.getLargeCover())) {
            fromFavourite.setLargeCover(track.getLargeCover());
        }

        boolean isInLike = dao.isTrackInLike(fromFavourite);

        // Exactly one of the add-like and remove-like rows ends up visible, based on the DAO
        // answer.
        if (isInLike) {
            view.findViewById(R.id.remove_like).setVisibility(View.VISIBLE);
            view.findViewById(R.id.add_like).setVisibility(View.GONE);
        } else if (!isInLike) {
            view.findViewById(R.id.add_like).setVisibility(View.VISIBLE);
            view.findViewById(R.id.remove_like).setVisibility(View.GONE);
        }

        view.findViewById(R.id.add_to_list).setVisibility(View.VISIBLE);

        if (showEqualizerOption) {
            view.findViewById(R.id.show_equalizer).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.show_equalizer).setVisibility(View.GONE);
        }


        view.findViewById(R.id.add_to_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlaylistDialog.showPlayLists(context, track);
                d.cancel();
            }
        });

        view.findViewById(R.id.show_artist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> params = new HashMap<String, Object>();
                // The artist screen opens and the sheet closes only when the shared context is a
                // `MainActivity` and the track has an artist; otherwise the tap does nothing.
                if (SingleContext.context != null && SingleContext.context instanceof MainActivity && track != null && track.getArtist() != null) {
                    ((MainActivity) SingleContext.context).onListFragmentInteraction(track.getArtist(), UtilsConstants.ARTIST_SHOW_ACTION, params);
                    d.cancel();
                }
            }
        });

        view.findViewById(R.id.remove_from_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the row through `PlaylistDialog`, which receives the adapter listener
                // and position so the list can drop the item. The sync status is then marked
                // pending and an unliked-track notification is sent.
                PlaylistDialog.removeFromList(context, playListId, track, listener, position);
                ((MainActivity) context.getContext()).changeStatusToPendingSyncStatus();
                sendNotificationTrackunLiked();
                AlertUtils.showAlertDownMessenger(context.getContext(), AppUtils.getTranslation(context.getContext(), "deleted_from_list", MainActivity.getAppPackageName()), 3000);
                d.cancel();
            }
        });

        String videoId = track.getYoutubeId();


        // With no stored YouTube id, the id is looked up locally by artist and title. The result
        // may still be null, and it only decides whether the download row is hidden.
        if (videoId == null && track != null && track.getTitle() != null && track.getArtist() != null) {
            videoId = utils.findVideoInInLocalStore(track.getArtist(), track.getTitle());
        }

        if (Extractor.existFile(videoId)) {
            view.findViewById(R.id.download_file).setVisibility(View.GONE);
        }

        view.findViewById(R.id.download_file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the download and shows the "downloading" message immediately, without
                // waiting for the task's result.
                downloadFile(track, context.getContext());
                AlertUtils.showAlertDownMessenger(context.getContext(), AppUtils.getTranslation(context.getContext(), "downloading", MainActivity.getAppPackageName()), 3000);
                d.cancel();
            }
        });

        view.findViewById(R.id.show_equalizer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> params = new HashMap<String, Object>();
                ((MainActivity) context.getContext()).onListFragmentInteraction(track.getArtist(), UtilsConstants.SHOW_EQUALIZER_ACTION, params);
                d.cancel();
            }
        });

        d.findViewById(R.id.add_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // `addToLike` posts its own work, so these notifications and the sync-status
                // change run before the like is actually stored.
                addToLike(context, track);
                sendNotificationTrackLiked();
                ((MainActivity) context.getContext()).changeStatusToPendingSyncStatus();
                d.cancel();
            }
        });

        view.findViewById(R.id.remove_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Inside a real playlist (id not null and not -1), the row is also removed from
                // the list, but only when that playlist's user id is "user_track_liked". The sync
                // status is marked pending whenever a playlist id is present.
                if (playListId != null && playListId != -1) {
                    Playlist playlist = PlaylistService.getPlaylistService().findPlaylistById(playListId.intValue(), SingleContext.context);

                    if (playlist != null && "user_track_liked".equals(playlist.getUserId())) {
                        PlaylistDialog.removeFromList(context, playListId, track, listener, position);
                    }
                    ((MainActivity) context.getContext()).changeStatusToPendingSyncStatus();
                }

                // A zero-delay post on the main looper runs the DAO removal after this click
                // handler returns, once the sheet has been dismissed.
                Handler removeLikeHandler = new Handler(Looper.getMainLooper());
                removeLikeHandler.postDelayed(new Runnable() {
                    public void run() {
                        TrackDao dao = TrackDao.get(SingleContext.context);

                        // Clears the id on the caller's track object before asking the DAO to
                        // remove it.
                        track.setId(null);

                        // The alert and both unlike notifications are sent only when the DAO
                        // reports a removal.
                        if (dao.removeTrackToLike(track)) {
                            AlertUtils.showAlertDownMessenger(context.getContext(), AppUtils.getTranslation(context.getContext(), "delete_track_from_liked", MainActivity.getAppPackageName()), 3000);
                            sendNotificationunLiked();
                            sendNotificationTrackunLiked();
                        }
                    }
                }, 0);

                d.dismiss();

            }
        });

        view.findViewById(R.id.show_in_youtube).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Looks up the video id by artist and title on each tap and opens it through
                // `Utils.watchYoutubeVideo` using the "video_id" entry.
                Map<String, String> result = new Utils().findYoutubeId(track.getArtist(), track.getTitle());

                Utils.watchYoutubeVideo(result.get("video_id"), SingleContext.context);
            }
        });

        ImageView cover = (ImageView) view.findViewById(R.id.cover);

        // The cover is chosen from the artist and the track's cover, and the listener loads
        // whatever URL is resolved into the same image view at medium resolution.
        ImageUtils.setArtistImage(track.getArtist(), track.getCover(), cover, ImageUtils.RESOLUTION_MEDIUM,
                context.getContext(), new OnImageLoadedListener() {
                    @Override
                    public void onLoadedImageView(String url, ImageView imageView) {
                        ImageUtils.setImage(url, imageView, ImageUtils.RESOLUTION_MEDIUM,
                                context.getContext());
                    }
                }
        );

        view.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
            }
        });


        d.show();

    }

    /**
     * Stores `track` as liked on a zero-delay main-looper post; callers return before the write
     * happens.
     */
    public static void addToLike(final BaseFragment context, final Track track) {
        Handler addLikeHandler = new Handler(Looper.getMainLooper());
        addLikeHandler.postDelayed(new Runnable() {
            public void run() {


                // The id is cleared on the caller's track before it is added.
                track.setId(null);

                // A non-zero result counts as newly added: the sync status is marked pending and
                // "add_in_favourites" is shown. Zero shows "exist_in_favourites" instead, yet both
                // branches send the liked notifications.
                if (getTrackService().addTrackToLike(track, context.getContext()) != 0) {
                    ((MainActivity) context.getContext()).changeStatusToPendingSyncStatus();
                    AlertUtils.showAlertDownMessenger(context.getContext(), AppUtils.getTranslation(context.getContext(), "add_in_favourites", MainActivity.getAppPackageName()), 3000);
                    sendNotificationLiked();
                    sendNotificationTrackLiked();
                } else {
                    AlertUtils.showAlertDownMessenger(context.getContext(), AppUtils.getTranslation(context.getContext(), "exist_in_favourites", MainActivity.getAppPackageName()), 3000);
                    sendNotificationLiked();
                    sendNotificationTrackLiked();
                }
            }
        }, 0);
    }

    /**
     * Lazily caches the track service singleton in the static field on first call.
     */
    private static ITrackService getTrackService() {
        if (mTrackService == null) {
            mTrackService = TrackService.getTrackService();
        }

        return mTrackService;
    }

    /**
     * Same lazy caching for the playlist service.
     */
    private static IPlaylistService getPlaylistService() {
        if (mPlaylistService == null) {
            mPlaylistService = PlaylistService.getPlaylistService();
        }

        return mPlaylistService;
    }

    /**
     * Each notification helper fetches the current `MainActivity` from `SingleContext` and does
     * nothing when it is null.
     */
    private static void sendNotificationLiked() {

        MainActivity mainActivity = SingleContext.getMainActivity();
        if (ObjectUtils.isNotEmpty(mainActivity)) {
            mainActivity.sendNotificationLiked();
        }
    }

    private static void sendNotificationunLiked() {
        MainActivity mainActivity = SingleContext.getMainActivity();
        if (ObjectUtils.isNotEmpty(mainActivity)) {
            mainActivity.sendNotificationunLiked();
        }
    }

    private static void sendNotificationTrackunLiked() {

        MainActivity mainActivity = SingleContext.getMainActivity();
        if (ObjectUtils.isNotEmpty(mainActivity)) {
            mainActivity.sendNotifyTrackUnliked();
        }
    }


    private static void sendNotificationTrackLiked() {

        MainActivity mainActivity = SingleContext.getMainActivity();
        if (ObjectUtils.isNotEmpty(mainActivity)) {
            mainActivity.sendNotifyTrackLiked();
        }
    }

    /**
     * Each call creates a new download task instance and executes it with the track.
     */
    private static void downloadFile(Track track, Context context) {
        AsynFileDownloadStreams asynFileDownloadStreams = new AsynFileDownloadStreams();
        asynFileDownloadStreams.execute(track);

    }

}
