/*
 * Builds and shows the app's playlist bottom sheets as static helpers. There is an options sheet
 * for one playlist (remove, rename, share, like or unlike). Two share sheets write a .wstl JSON
 * file or a QR image into the cache path and hand it to a send chooser. A picker adds a track to
 * an existing or new playlist, a file picker scans public folders for one extension, and a
 * provider chooser reports a provider code. Every sheet is a new BottomSheetDialog sized to the
 * full screen height, with storage going through lazily cached playlist and track services and
 * PlaylistDao. Results go back through AdapterListener, FileListener or
 * OnListFragmentInteractionListener callbacks, and many actions then mark MainActivity as pending
 * sync and notify it through the SingleContext statics, so a live MainActivity is expected.
 */
package com.calretra.thundernote.ui.playlist;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calretra.thundernote.AdapterListener;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.extractor.AsynFileDeleteStreams;
import com.calretra.thundernote.extractor.Extractor;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.playlist.QRUtils;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDao;
import com.calretra.thundernote.service.IPlaylistService;
import com.calretra.thundernote.service.ITrackService;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.service.TrackService;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.NavigationComponent;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.ui.image.OnImageLoadedListener;
import com.calretra.thundernote.ui.wstl.FileAdapter;
import com.calretra.thundernote.ui.wstl.FileListener;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;

public class PlaylistDialog {

    /**
     * Provider codes that showProviderDialog passes as the type argument to its listener, one per
     * provider button.
     */
    public static final int WHISTLE = 0;
    public static final int SPOTIFY = 1;
    public static final int DEEZER =2;
    public static final int YOUTUBE_MUSIC = 3;

    /**
     * Service instances cached across all calls; they stay null until getPlaylistService or
     * getTrackService first runs, and the static methods below reach them only through those
     * getters.
     */
    private static IPlaylistService mPlaylistService;
    private static ITrackService mTrackService;
    private static String TAG = "com.calretra.thundernote.ui.playlist.PlaylistDialog";

    /**
     * Opens the options sheet for the playlist held by the toolbar view model, always with
     * position 0 and, through the shorter overload, with isPlaylistFragmentCall false, so removing
     * the playlist also calls handleBack. The listener only reacts to renames, by copying the new
     * name into the view model.
     */
    public static void showOptionsDialog(final BaseFragment context, final ToolbarViewModel viewModel, String artist, final String imageURI, final String cover){
        PlaylistDialog.showPlaylistOptions(context, viewModel.getPlaylistId(), viewModel.getTitle(), artist, imageURI, cover, new AdapterListener() {
            @Override
            public void deleteItem(int position) {
                // Nothing to do: the remove entry itself goes back once after the removal.
            }

            @Override
            public void changeName(int index, final String name) {
                // defer the title update to a later pass of the message loop
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewModel.setPlaylistName(name);
                    }
                }, 0);
            }
        }, 0);
    }

    /**
     * Shorter overload: passes isPlaylistFragmentCall false, which makes removal call handleBack
     * and lets the add_like handler build a liked copy.
     */
    public static void showPlaylistOptions(final BaseFragment context, final Integer playlistId, final String playListName, final String artist, final String imageURI, final String cover,final AdapterListener listener, final Integer position){
        PlaylistDialog.showPlaylistOptions(context, playlistId, playListName, artist, imageURI, cover, listener, position, false);
    }

   /**
    * Looks up the stored playlist by id once and uses it for every visibility decision and click
    * handler below. If no playlist is found, remove and rename stay hidden and the like state is
    * read from the fragment tagged spotify_playlists_fragment instead. Each call inflates and
    * shows a new sheet; nothing is kept between calls.
    */
   public static void showPlaylistOptions(final BaseFragment context, final Integer playlistId, final String playListName, final String artist, final String imageURI, final String cover,final AdapterListener listener, final Integer position, final boolean isPlaylistFragmentCall){
        final Playlist playlist = PlaylistService.getPlaylistService().findPlaylistById(playlistId, SingleContext.context);

        final Dialog mBottomSheetDialog = new BottomSheetDialog(context.getContext());
        final View view = context.getLayoutInflater().inflate(R.layout.alert_dialog_playlist_options, null);

        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(true);
        // Peek height is the full display height in pixels from the system resources, so the sheet
        // opens at full height; for example a 2340 px tall display gives a peek height and popup
        // height of 2340. The same sizing steps repeat in every sheet of this class.
        int bottomSheetBehaviorPeekHeight = new Long(Resources.getSystem().getDisplayMetrics().heightPixels).intValue();
        // view.getParent() is only set once setContentView has placed the view inside the sheet
        // container, so this line must come after setContentView.
        BottomSheetBehavior.from((View) view.getParent()).setPeekHeight(bottomSheetBehaviorPeekHeight);
        LinearLayout linear = (LinearLayout)view.findViewById(R.id.popup);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, bottomSheetBehaviorPeekHeight);
        // The popup layout gets the same fixed height so its content fills the whole sheet.
        linear.setLayoutParams(params);

        // Loads the cover into the cover view; when ImageUtils hands back a URL through the
        // callback, that URL is loaded into the same view at the same medium resolution.
        ImageUtils.setTrackImage(artist, imageURI, cover, (ImageView) view.findViewById(R.id.cover), ImageUtils.RESOLUTION_MEDIUM, context.getContext(), new OnImageLoadedListener() {
            @Override
            public void onLoadedImageView(String url, ImageView view) {
                ImageUtils.setImage(url,view, ImageUtils.RESOLUTION_MEDIUM, context.getContext());
            }
        });

        ((TextView)view.findViewById(R.id.title)).setText(playListName);

        // Remove is offered only for a stored playlist whose owner id is the current user's id or
        // autogenerate_playlist; MainActivity.user must be set, since its id is read here.
        if(playlist != null && playlist.getUserId()!= null &&( playlist.getUserId().equals(MainActivity.user.getId()) || playlist.getUserId().equals("autogenerate_playlist"))){
            view.findViewById(R.id.remove_playlist).setVisibility(View.VISIBLE);
            view.findViewById(R.id.remove_playlist).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion runs before the sheet is cancelled. handleBack then leaves the
                    // current screen, but only when SingleContext.context is a MainActivity and
                    // the call did not come from the playlist fragment.
                    deletePlayList(context, playlistId, listener, position);
                    mBottomSheetDialog.cancel();

                    if(SingleContext.context instanceof MainActivity && !isPlaylistFragmentCall){
                        ((NavigationComponent)SingleContext.context).handleBack();
                    }
                }
            });
        }else{
            view.findViewById(R.id.remove_playlist).setVisibility(View.GONE);
        }

        // Rename is offered only for a stored playlist whose owner id fails all three Helper owner
        // checks.
        if(playlist != null && playlist.getUserId()!= null && !Helper.isUserWhistle(playlist.getUserId()) && !Helper.isUserSpotify(playlist.getUserId()) && !Helper.isUserAutogenerate(playlist.getUserId())) {
            view.findViewById(R.id.change_playlist_name).setVisibility(View.VISIBLE);
            view.findViewById(R.id.change_playlist_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The rename sheet is built and shown first, then this sheet is dismissed;
                    // both inflate through the same fragment.
                    showAlertChangeName(playlistId, context, listener, position);
                    mBottomSheetDialog.dismiss();
                }
            });
        }else{
            view.findViewById(R.id.change_playlist_name).setVisibility(View.GONE);
        }
        view.findViewById(R.id.share_playlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This sheet closes before the share sheet opens; showShareOptions shows nothing
                // at all unless Helper.isUserPlaylist accepts the playlist name.
                mBottomSheetDialog.cancel();
                showShareOptions(context, playlistId, playListName, listener);
            }
        });

        // Exactly one of add_like and remove_like ends up visible, except for user playlists,
        // where both are hidden. With no stored playlist the choice follows the liked flag of the
        // spotify_playlists_fragment screen, and if that fragment is absent the layout's own
        // visibility stays.
        if(playlist == null){
            com.calretra.thundernote.ui.spotify.PlaylistFragment spotifyFragment =(com.calretra.thundernote.ui.spotify.PlaylistFragment)SingleContext.getMainActivity().getSupportFragmentManager().
                    findFragmentByTag("spotify_playlists_fragment");

            if(spotifyFragment != null){
                if(spotifyFragment.getDrawPlaylist().isLiked()){
                    view.findViewById(R.id.add_like).setVisibility(View.GONE);
                    view.findViewById(R.id.remove_like).setVisibility(View.VISIBLE);
                }else{
                    view.findViewById(R.id.add_like).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.remove_like).setVisibility(View.GONE);
                }
            }
        }else if(Helper.isLiked(playlist.getUserId(), playlist.getName())){
            view.findViewById(R.id.add_like).setVisibility(View.GONE);
            view.findViewById(R.id.remove_like).setVisibility(View.VISIBLE);
        }else if(Helper.isUserPlaylist(playlist.getUserId())){
            view.findViewById(R.id.add_like).setVisibility(View.GONE);
            view.findViewById(R.id.remove_like).setVisibility(View.GONE);
        }else{
            view.findViewById(R.id.add_like).setVisibility(View.VISIBLE);
            view.findViewById(R.id.remove_like).setVisibility(View.GONE);
        }

        view.findViewById(R.id.remove_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unliking a stored copy, whose owner id is one of the three sys_*_copy_user ids,
                // deletes that copy through deletePlayList, which also calls the listener,
                // notifies MainActivity of the deletion and shows the delete message.
                if(playlist != null && ("sys_whistle_copy_user".equals(playlist.getUserId())
                        || "sys_album_copy_user".equals(playlist.getUserId())  ||"sys_spotify_copy_user".equals(playlist.getUserId()))) {
                    if(SingleContext.getMainActivity()!=null)
                        SingleContext.getMainActivity().changeStatusToPendingSyncStatus();
                    deletePlayList(context, playlistId, listener, position);
                }else{
                    // Otherwise the liked copy is found by playlist name under an owner id that
                    // matches how add_like created it: sys_whistle_copy_user for a real id,
                    // sys_spotify_copy_user when the id is -1 or the owner is a user playlist.
                    // Sync is marked pending and the copy deleted only when it is found.
                    PlaylistDao plDao = PlaylistDao.get(SingleContext.context);
                    Playlist liked_playlist = null;
                    if(playlistId != -1 && !Helper.isUserPlaylist(playlist.getUserId())) {
                        liked_playlist = plDao.findPlaylist(playListName, "sys_whistle_copy_user", SingleContext.context);
                    }else{
                        liked_playlist = plDao.findPlaylist(playListName, "sys_spotify_copy_user", SingleContext.context);
                    }
                    if(liked_playlist != null) {
                        if(SingleContext.getMainActivity()!=null)
                            SingleContext.getMainActivity().changeStatusToPendingSyncStatus();
                        plDao.delete(liked_playlist);
                    }
                }
                mBottomSheetDialog.cancel();

                // After the sheet closes, the last fragment in the manager's list decides the
                // refresh. If that fragment's tag is playlist_fragment or
                // spotify_playlists_fragment, MainActivity is notified and that screen's liked
                // flag is cleared. With any other tag nothing more happens, and with no fragments
                // at all MainActivity goes back and is notified.
                if(SingleContext.getMainActivity()!=null && SingleContext.getMainActivity().getSupportFragmentManager()!=null
                        && SingleContext.getMainActivity().getSupportFragmentManager().getFragments()!=null
                        && SingleContext.getMainActivity().getSupportFragmentManager().getFragments().size()>0){
                    // Index of the last fragment in the list; for example three fragments give
                    // index 2.
                    int positionFrag = SingleContext.getMainActivity().getSupportFragmentManager().getFragments().size()-1;
                    String tag = SingleContext.getMainActivity().getSupportFragmentManager().getFragments().get(positionFrag).getTag();
                    if(ObjectUtils.isNotEmpty(tag) &&
                            ("playlist_fragment".equals(tag) || "spotify_playlists_fragment".equals(tag))){

                        // Every notify call in this class passes 0L.
                        SingleContext.getMainActivity().sendNotifyAddMyPlayList(0L);

                        PlaylistFragment checkFragment = (PlaylistFragment)SingleContext.getMainActivity().
                                getSupportFragmentManager().findFragmentByTag("playlist_fragment");

                        com.calretra.thundernote.ui.spotify.PlaylistFragment spotifyFragment = null;

                        // The playlist_fragment screen takes precedence; the
                        // spotify_playlists_fragment screen is updated only when no
                        // playlist_fragment exists.
                        if(checkFragment != null){
                            checkFragment.getPlayListViewModel().setLiked(false);
                        }
                        if(checkFragment == null){
                            spotifyFragment =(com.calretra.thundernote.ui.spotify.PlaylistFragment)((MainActivity)SingleContext.context).getSupportFragmentManager().
                                    findFragmentByTag("spotify_playlists_fragment");

                            if(spotifyFragment!= null){
                                spotifyFragment.getDrawPlaylist().setLiked(false);
                            }
                        }
                    }
                }else{
                    MainActivity mainActivity = SingleContext.getMainActivity();
                    if(ObjectUtils.isNotEmpty(mainActivity)) {
                        mainActivity.handleBack();
                        mainActivity.sendNotifyAddMyPlayList(0L);
                    }
                }
            }
        });

        view.findViewById(R.id.add_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet always closes. A copy is only made when SingleContext.context is a
                // MainActivity and the call did not come from the playlist fragment, while sync is
                // marked pending whenever the context is a MainActivity.
                mBottomSheetDialog.cancel();
                if(SingleContext.context instanceof MainActivity){
                    if(SingleContext.getMainActivity()!=null)
                        SingleContext.getMainActivity().changeStatusToPendingSyncStatus();
                    if(!isPlaylistFragmentCall) {
                        // The copy's owner id records its source: id -1 gives
                        // sys_spotify_copy_user, any other id gives sys_whistle_copy_user. These
                        // are the owner ids the remove_like handler later searches under.
                        String userId = "sys_whistle_copy_user";
                        if (playlistId == -1) {
                            userId = "sys_spotify_copy_user";
                        }

                        // playlist_fragment is searched first, then spotify_playlists_fragment;
                        // the fragment found here is reused below as the source of tracks.
                        BaseFragment fragment = null;
                        MainActivity activity = SingleContext.getMainActivity();
                        if(ObjectUtils.isNotEmpty(activity)) {
                            fragment = (PlaylistFragment) activity.getSupportFragmentManager().
                                    findFragmentByTag("playlist_fragment");

                            // mark the open playlist as liked
                            if(fragment != null){
                                ((PlaylistFragment)fragment).getPlayListViewModel().setLiked(true);
                            }

                            if(fragment == null){
                                fragment =(com.calretra.thundernote.ui.spotify.PlaylistFragment)((MainActivity)SingleContext.context).getSupportFragmentManager().
                                        findFragmentByTag("spotify_playlists_fragment");

                                if(fragment!= null){
                                    ((com.calretra.thundernote.ui.spotify.PlaylistFragment)fragment).getDrawPlaylist().setLiked(true);
                                }
                            }
                        }

                        // The copy keeps the original playlist name, which is the key remove_like
                        // uses, together with the owner id, to find it again.
                        Playlist newPlaylist = new Playlist(userId, playListName);
                        newPlaylist.setType(Playlist.PLAYLIST_TYPE);

                        List<Track> listTrack = new ArrayList<>();
                        // Tracks come from whichever screen was found above. Any other non-null
                        // fragment takes the spotify branch; with none, the copy has no tracks.
                        if(fragment instanceof PlaylistFragment) {
                            listTrack = ((PlaylistFragment)fragment).getPlayListViewModel().getTracks();
                        }else if(fragment != null){
                            listTrack = ((com.calretra.thundernote.ui.spotify.PlaylistFragment)fragment).getPlayListViewModel().getTracks();
                        }else{
                            listTrack = getPlaylistService().findTracks(playlistId, SingleContext.context);
                        }
                        // Stores the new copy together with the gathered tracks through the
                        // playlist service.
                        PlaylistService.getPlaylistService().createPlaylist(newPlaylist, listTrack, SingleContext.context);
                    }
                }

            }
        });

        view.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        mBottomSheetDialog.show();
    }

    /**
     * Rename sheet for one playlist. On add, the text typed at click time is saved through
     * PlaylistDao, passed to the adapter listener with the given position, and MainActivity
     * refreshes its playlist list if present. Empty text is saved as an empty name.
     */
    public static void showAlertChangeName(final Integer playlistId, final BaseFragment context, final AdapterListener adapterListener, final int position){
        final Dialog mBottomSheetDialog = new BottomSheetDialog(context.getContext());
        final View viewParent = context.getLayoutInflater().inflate(R.layout.alert_dialog_change_playlist, null);

        mBottomSheetDialog.setContentView(viewParent);
        mBottomSheetDialog.setCancelable(true);
        int bottomSheetBehaviorPeekHeight = new Long(Resources.getSystem().getDisplayMetrics().heightPixels).intValue();
        BottomSheetBehavior.from((View) viewParent.getParent()).setPeekHeight(bottomSheetBehaviorPeekHeight);
        LinearLayout linear = (LinearLayout)viewParent.findViewById(R.id.popup);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, bottomSheetBehaviorPeekHeight);
        linear.setLayoutParams(params);

        viewParent.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        viewParent.findViewById(R.id.add_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String name = ((EditText)viewParent.findViewById(R.id.title_playlist)).getText().toString();
                // The new name is stored before the listener runs; the listener from
                // showOptionsDialog then defers its own title update by one loop pass.
                PlaylistDao.get(context.getContext()).updateName(playlistId, name, context.getContext());
                adapterListener.changeName(position, name);
                if(SingleContext.getMainActivity()!=null)
                    SingleContext.getMainActivity().refreshMyPlayLists();
                mBottomSheetDialog.dismiss();
            }
        });

        viewParent.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        mBottomSheetDialog.show();
    }

    /**
     * Share sheet, shown only when Helper.isUserPlaylist accepts the playlist name; otherwise the
     * call does nothing. It offers a QR image or a .wstl file holding the playlist JSON.
     */
    public static void showShareOptions(final BaseFragment context, final Integer playlistId, final String playlistName, final AdapterListener listener){
        if(Helper.isUserPlaylist(playlistName)){
            final Dialog mBottomSheetDialog = new BottomSheetDialog(context.getContext());
            final View view = context.getLayoutInflater().inflate(R.layout.alert_share_playlist_options, null);

            mBottomSheetDialog.setContentView(view);
            mBottomSheetDialog.setCancelable(true);
            mBottomSheetDialog.show();

            int bottomSheetBehaviorPeekHeight = new Long(Resources.getSystem().getDisplayMetrics().heightPixels).intValue();
            BottomSheetBehavior.from((View) view.getParent()).setPeekHeight(bottomSheetBehaviorPeekHeight);
            LinearLayout linear = (LinearLayout)view.findViewById(R.id.popup);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, bottomSheetBehaviorPeekHeight);
            linear.setLayoutParams(params);

            view.findViewById(R.id.qr_code).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showQRManager(context, playlistId, playlistName, listener);
                    mBottomSheetDialog.dismiss();
                }
            });

            view.findViewById(R.id.wstl_file).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // QRUtils builds the playlist JSON from the id; a null result means no
                        // file is written and an error message shows for 3000 ms.
                        String fileToShare = QRUtils.generatePlaylistJson(playlistId,context.getContext());
                        if (fileToShare != null){
                            // The file sits in the cache path under the playlist name and replaces
                            // any earlier file there, for example Road Trip becomes Road
                            // Trip.wstl.
                            File sharedFile = new File(Extractor.getCachePath(), playlistName+".wstl");
                            FileOutputStream fos = new FileOutputStream(sharedFile);
                            try{
                                // String.getBytes uses the platform default charset, which is
                                // UTF-8 on Android.
                                fos.write(fileToShare.getBytes());
                            }finally{
                                fos.close();
                            }
                            android.net.Uri uri = null;
                            if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.N)
                                uri = FileProvider.getUriForFile(context.getContext(), "com.calretra.thundernote.provider", sharedFile);
                            else
                                uri = Uri.fromFile(sharedFile);

                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("text/plain");
                            share.putExtra(Intent.EXTRA_TEXT, "\""+playlistName + "\"shared playlist");
                            share.putExtra(Intent.EXTRA_STREAM, uri);
                            // The sheet is dismissed only after the chooser starts, so if writing
                            // or sending throws, the sheet stays open and the error message shows
                            // instead.
                            context.getContext().startActivity(Intent.createChooser(share, "Send mail"));
                            mBottomSheetDialog.dismiss();
                        }else{
                            AlertUtils.showAlertDownMessenger(context.getContext(), context.getString(R.string.error_generating_playlist), 3000);
                        }
                    }catch (Exception e){
                        // Any exception while building, writing or sharing gives the same message
                        // as a null JSON result.
                        AlertUtils.showAlertDownMessenger(context.getContext(), context.getString(R.string.error_generating_playlist), 3000);
                    }

                }
            });


            view.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });
        }
    }

    /**
     * QR sheet, also gated on Helper.isUserPlaylist. It shows the QR bitmap with a share button,
     * or the error panel when QRUtils.generateQR returns null.
     */
    public static void showQRManager(final BaseFragment context, final Integer playlistId, final String playlistName, final AdapterListener listener){
        if(Helper.isUserPlaylist(playlistName)){
            final Dialog mBottomSheetDialog = new BottomSheetDialog(context.getContext());
            final View view = context.getLayoutInflater().inflate(R.layout.alert_dialog_qr, null);

            mBottomSheetDialog.setContentView(view);
            mBottomSheetDialog.setCancelable(true);
            mBottomSheetDialog.show();

            int bottomSheetBehaviorPeekHeight = new Long(Resources.getSystem().getDisplayMetrics().heightPixels).intValue();
            BottomSheetBehavior.from((View) view.getParent()).setPeekHeight(bottomSheetBehaviorPeekHeight);
            LinearLayout linear = (LinearLayout)view.findViewById(R.id.popup);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, bottomSheetBehaviorPeekHeight);
            linear.setLayoutParams(params);


            view.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });

            // The bitmap is generated on the calling thread after the sheet is shown, and the
            // share handler below captures it.
            final Bitmap bitmap = QRUtils.generateQR(playlistId, context.getContext());
            if (bitmap == null){
                ((LinearLayout)view.findViewById(R.id.successful_content)).setVisibility(View.GONE);
                ((LinearLayout)view.findViewById(R.id.error_content)).setVisibility(View.VISIBLE);
            }else{
                ((LinearLayout)view.findViewById(R.id.successful_content)).setVisibility(View.VISIBLE);
                ((LinearLayout)view.findViewById(R.id.error_content)).setVisibility(View.GONE);
                ((ImageView) view.findViewById(R.id.qr_code)).setImageBitmap(bitmap);

                view.findViewById(R.id.shared_qr).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Writes the captured bitmap into the cache path under the playlist
                            // name, then shares it through the same URI rules as the .wstl file.
                            File sharedFile = new File(Extractor.getCachePath(), playlistName+".jpg");
                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            // PNG is lossless, so the quality argument of 0 has no effect and the
                            // QR keeps every pixel.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 0 , bytes);
                            byte[] image = bytes.toByteArray();
                            FileOutputStream fos = new FileOutputStream(sharedFile);
                            try{
                                fos.write(image);
                            }finally{
                                fos.close();
                            }
                            android.net.Uri uri = null;
                            if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.N)
                                uri = FileProvider.getUriForFile(context.getContext(), "com.calretra.thundernote.provider", sharedFile);
                            else
                                uri = Uri.fromFile(sharedFile);

                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.setType("image/png");
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "\""+playlistName+"\"shared playlist");
                            context.getContext().startActivity(Intent.createChooser(shareIntent, "Share"));
                            mBottomSheetDialog.dismiss();
                        }catch (Exception e){
                            AlertUtils.showAlertDownMessenger(context.getContext(), context.getString(R.string.error_generating_playlist), 3000);
                        }

                    }
                });

            }
        }
    }

    /**
     * Track picker listing the current user's playlists in the reverse of the order findPlaylists
     * returns. Picking one adds the track to it, and the new-playlist button hands the same track
     * to createPlaylist.
     */
    public static void showPlayLists(final BaseFragment context, final Track track) {

        // MainActivity.user must be set, since its id selects which playlists are listed.
        List<Playlist> playlists = getPlaylistService().findPlaylists(MainActivity.user.getId(), context.getContext());
        // A null or empty list goes to the adapter unchanged.
        if(playlists != null && playlists.size() > 0){
            Collections.reverse(playlists);
        }
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context.getContext());
        final View view = context.getLayoutInflater().inflate(R.layout.alert_dialog_playlists_options, null);

        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(true);
        int bottomSheetBehaviorPeekHeight = new Long(Resources.getSystem().getDisplayMetrics().heightPixels).intValue();
        BottomSheetBehavior.from((View) view.getParent()).setPeekHeight(bottomSheetBehaviorPeekHeight);
        LinearLayout linear = (LinearLayout)view.findViewById(R.id.popup);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, bottomSheetBehaviorPeekHeight);
        linear.setLayoutParams(params);

        OnListFragmentInteractionListener listener = new OnListFragmentInteractionListener() {
            @Override
            public void onListFragmentInteraction(Object item, int type, Map paramsMap) {
                // The picker closes before the add, and the item is cast to Playlist, so the
                // adapter must report Playlist items.
                mBottomSheetDialog.cancel();
                Playlist playlist = (Playlist)item;

                // The caller's Track object is changed in place: its id is cleared and it is
                // pointed at the chosen playlist before addToPlaylist runs.
                track.setId(null);
                track.setPlaylistId(playlist.getId());


                PlaylistDialog.getTrackService().addToPlaylist(playlist.getId(),track, context.getContext());
                // The confirmation shows whatever addToPlaylist returns, unlike createPlaylist,
                // which checks for -1 first.
                AlertUtils.showAlertDownMessenger(context.getContext(), AppUtils.getTranslation(context.getContext(), "added_to_playlist", MainActivity.getAppPackageName()), 3000);
                ((MainActivity)context.getContext()).changeStatusToPendingSyncStatus();
            }
        };

        PlaylistsSimpleAdapter adapter = new PlaylistsSimpleAdapter(playlists, context, listener);
        try {
            // If reading the translated title fails, the error is logged and the sheet still opens
            // with the layout's own title text.
            if(context !=null) {
                String title = AppUtils.getTranslation(SingleContext.context, "add_to_playlist", MainActivity.getAppPackageName());
                ((TextView)view.findViewById(R.id.textview_title)).setText(title);
                ((TextView)view.findViewById(R.id.textview_title)).setVisibility(View.VISIBLE);
            }
        }catch(Exception ex){
            Log.e(TAG, "fail to show option, "+ex.getMessage());
        }

        ((RecyclerView)view.findViewById(R.id.lists)).setAdapter(adapter);
        ((Button)view.findViewById(R.id.add_new_playlist)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // createPlaylist builds and shows its own sheet before this one is cancelled.
                createPlaylist(context,track);
                mBottomSheetDialog.cancel();
            }
        });

        view.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        mBottomSheetDialog.show();
    }

    /**
     * New-playlist sheet: saves a playlist owned by the current user under the typed name, and
     * when saving returns a row id other than -1, adds the track to that playlist.
     */
    public static void createPlaylist(final BaseFragment context, final Track track){
        final Dialog mBottomSheetDialog = new BottomSheetDialog(context.getContext());
        final View viewParent = context.getLayoutInflater().inflate(R.layout.alert_dialog_new_playlist, null);

        mBottomSheetDialog.setContentView(viewParent);
        mBottomSheetDialog.setCancelable(true);
        int bottomSheetBehaviorPeekHeight = new Long(Resources.getSystem().getDisplayMetrics().heightPixels).intValue();
        BottomSheetBehavior.from((View) viewParent.getParent()).setPeekHeight(bottomSheetBehaviorPeekHeight);
        LinearLayout linear = (LinearLayout)viewParent.findViewById(R.id.popup);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, bottomSheetBehaviorPeekHeight);
        linear.setLayoutParams(params);

        viewParent.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        viewParent.findViewById(R.id.add_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String name = ((EditText)viewParent.findViewById(R.id.title_playlist)).getText().toString();

                Playlist playlist = new Playlist(MainActivity.user.getId(), name);
                long result = getPlaylistService().savePlaylist(playlist, context.getContext());
                // savePlaylist returns -1 on failure; then no track is added, but sync is still
                // marked pending and the sheet still closes.
                if(result != -1){
                    // The long row id is narrowed to int, for example 42L gives 42; an id above
                    // Integer.MAX_VALUE would wrap to a different number.
                    int playlistId = new Long(result).intValue();
                    track.setId(null);
                    track.setPlaylistId(playlistId);

                    // Only a result other than -1 from addToPlaylist counts as success; then the
                    // confirmation shows and MainActivity is notified.
                    if(PlaylistDialog.getTrackService().addToPlaylist(playlistId, track, context.getContext())!=-1) {
                        AlertUtils.showAlertDownMessenger(context.getContext(), AppUtils.getTranslation(context.getContext() , "added_to_playlist", MainActivity.getAppPackageName()), 3000);

                        if(SingleContext.context!=null && SingleContext.context instanceof MainActivity) {
                            // The notification is posted to the main looper and checks
                            // SingleContext.context again when it runs, because the context can
                            // change before the post executes.
                            Handler mainHandler = new Handler(Looper.getMainLooper());
                            mainHandler.post( new Runnable() {
                                @Override
                                public void run() {
                                    if(SingleContext.context!=null && SingleContext.context instanceof MainActivity){
                                        ((MainActivity) SingleContext.context).sendNotifyAddMyPlayList(0L);
                                    }
                                }
                            });
                        }}
                }
                ((MainActivity)context.getContext()).changeStatusToPendingSyncStatus();
                mBottomSheetDialog.dismiss();
            }
        });

        viewParent.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        mBottomSheetDialog.show();
    }

    /**
     * Shared delete path for remove and unlike. It deletes the playlist through the service, tells
     * the listener to drop the row at position, notifies MainActivity, marks sync pending and
     * shows the delete_playlist message.
     */
    private static void deletePlayList(final BaseFragment context, final Integer playlistId, final AdapterListener listener, final Integer position) {
        getPlaylistService().deletePlayList(playlistId, context.getContext());
        // position is unboxed to an int for deleteItem, so a null position throws here, after the
        // playlist is already deleted.
        listener.deleteItem(position);
        sendNotificationDeletePlaylist();

        // Casting the context to MainActivity throws when the fragment has another host; the catch
        // then only logs and the message below still shows.
        try {
            ((MainActivity) context.getContext()).changeStatusToPendingSyncStatus();
        } catch (Exception e) {
            AppUtils.dLog(TAG, "fail to change static in playlist");
        }

        AlertUtils.showAlertDownMessenger(SingleContext.context, AppUtils.getTranslation(SingleContext.context, "delete_playlist", MainActivity.getAppPackageName()), 3000);
    }

    /**
     * Removes one track from a playlist. The track is deleted through the track service, its
     * stream files are handed to AsynFileDeleteStreams when the playlist is marked
     * offline-available, and then the list row is removed, sync is marked pending and a message
     * shows.
     */
    public static void removeFromList(final BaseFragment context,final Long playListId, final Track track, final AdapterListener listener, final int position){

        // Posting with a 0 ms delay to the main looper runs the removal on the main thread after
        // the current event, even when called from another thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The long id is narrowed to int, for example 7L gives 7, and that value is used
                // for the track, the delete and the lookup.
                track.setPlaylistId(playListId.intValue());
                PlaylistDialog.getTrackService().deletePlaylist(playListId.intValue(), track, context.getContext());
                Playlist currentPlaylist = PlaylistService.getPlaylistService().findPlaylistById(playListId.intValue(), SingleContext.context);
                // getOfflineAvailable is a Boolean; null counts as not offline-available, so no
                // stream files are deleted.
                if(currentPlaylist!= null && currentPlaylist.getOfflineAvailable() != null && currentPlaylist.getOfflineAvailable().booleanValue()){
                    new AsynFileDeleteStreams().execute(track);
                }
                // The row is removed only after the track delete and any stream deletion have been
                // started.
                listener.deleteItem(position);
                ((MainActivity)context.getContext()).changeStatusToPendingSyncStatus();
                AlertUtils.showAlertDownMessenger(context.getContext(), AppUtils.getTranslation(context.getContext(), "delete_from_favourites", MainActivity.getAppPackageName()), 3000);
            }
        }, 0);
    }

    /**
     * File picker over three folders: public Downloads, public Documents and a fixed documents
     * folder under the external storage root. Only direct children whose extension, dot included,
     * equals the given one are listed, for example ".wstl". Choosing a file passes it to the
     * listener and closes the sheet.
     */
    public static void showDownloadFiles(final BaseFragment context, final String extension, final FileListener listener){
        final Dialog mBottomSheetDialog = new BottomSheetDialog(context.getContext());
        final View viewParent = context.getLayoutInflater().inflate(R.layout.alert_download_files, null);

        mBottomSheetDialog.setContentView(viewParent);
        mBottomSheetDialog.setCancelable(true);
        int bottomSheetBehaviorPeekHeight = new Long(Resources.getSystem().getDisplayMetrics().heightPixels).intValue();
        BottomSheetBehavior.from((View) viewParent.getParent()).setPeekHeight(bottomSheetBehaviorPeekHeight);
        LinearLayout linear = (LinearLayout)viewParent.findViewById(R.id.popup);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, bottomSheetBehaviorPeekHeight);
        linear.setLayoutParams(params);

        // Without the permission a request is fired and the sheet still opens, showing only the
        // layout's default visibility.
        if(isStoragePermissionGranted()){
            List<File> listFiles = new ArrayList<>();

            // listFiles returns null for a missing or unreadable folder, and populateFiles skips
            // null arrays.
            File[] allFilesDownload = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
            File[] allFilesDocuments = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).listFiles();
            File[] allFilesWhatsBox = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/WhatsApp/Media/WhatsApp Documents").listFiles();

            // The list keeps folder order: Downloads, then Documents, then the third folder, each
            // in listFiles order, which is not sorted.
            populateFiles(context, extension, listFiles, allFilesDownload);
            populateFiles(context, extension, listFiles, allFilesDocuments);
            populateFiles(context, extension, listFiles, allFilesWhatsBox);

            if(listFiles.size() > 0){
                viewParent.findViewById(R.id.no_files).setVisibility(View.GONE);
                viewParent.findViewById(R.id.list).setVisibility(View.VISIBLE);
                // The adapter reports File items; the cast below relies on that.
                FileAdapter adapter = new FileAdapter(listFiles, context, new OnListFragmentInteractionListener() {
                    @Override
                    public void onListFragmentInteraction(Object item, int type, Map paramsMap) {
                        listener.selectedFile((File) item);
                        mBottomSheetDialog.dismiss();
                    }
                });
                ((RecyclerView)viewParent.findViewById(R.id.list)).setAdapter(adapter);
            }else{
                viewParent.findViewById(R.id.no_files).setVisibility(View.VISIBLE);
                viewParent.findViewById(R.id.list).setVisibility(View.GONE);
            }
        }


        viewParent.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        mBottomSheetDialog.show();
    }

    /**
     * Provider chooser: each of the four provider buttons dismisses the sheet and then calls the
     * listener with a null item, a null map and the matching provider code. Views are looked up
     * through the dialog, which finds them once setContentView has run.
     */
    public static void showProviderDialog(final BaseFragment context, final OnListFragmentInteractionListener listener) {
        final Dialog mBottomSheetDialog = new BottomSheetDialog(context.getContext());
        final View view = context.getLayoutInflater().inflate(R.layout.alert_provider_service, null);

        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(true);
        int bottomSheetBehaviorPeekHeight = new Long(Resources.getSystem().getDisplayMetrics().heightPixels).intValue();
        BottomSheetBehavior.from((View) view.getParent()).setPeekHeight(bottomSheetBehaviorPeekHeight);
        LinearLayout linear = (LinearLayout)view.findViewById(R.id.popup);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, bottomSheetBehaviorPeekHeight);
        linear.setLayoutParams(params);

        // The back button only dismisses the sheet; the listener is not called.
        mBottomSheetDialog.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        ((TextView)mBottomSheetDialog.findViewById(R.id.textview_title)).setText(SingleContext.context.getText(R.string.select_provider));

        mBottomSheetDialog.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        mBottomSheetDialog.findViewById(R.id.whistle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                // Dismissing before the callback lets the listener open another sheet without this
                // one still showing.
                listener.onListFragmentInteraction(null, WHISTLE, null);
            }
        });

        mBottomSheetDialog.findViewById(R.id.spotify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                listener.onListFragmentInteraction(null, SPOTIFY, null);
            }
        });

        mBottomSheetDialog.findViewById(R.id.deezer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                listener.onListFragmentInteraction(null, DEEZER, null);
            }
        });

        mBottomSheetDialog.findViewById(R.id.youtube).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                listener.onListFragmentInteraction(null, YOUTUBE_MUSIC, null);
            }
        });


        mBottomSheetDialog.show();
    }

    /**
     * Appends each file whose extension from getfileExtension equals the given one. The match is
     * case-sensitive, so .WSTL does not match .wstl. Files without an extension give null and
     * never match, and subfolders are tested by name like files.
     */
    private static void populateFiles(final BaseFragment context, final String extension, final List<File> listFiles, final File[] files) {
        if(files != null && files.length > 0) {
            for (File file : files) {
                if (extension.equals(getfileExtension(Uri.fromFile(file.getAbsoluteFile()), context.getContext()))) {
                    listFiles.add(file);
                }
            }
        }
    }

    /**
     * Lazy getter: fetches the playlist service on first use and returns the same instance
     * afterwards.
     */
    private static IPlaylistService getPlaylistService(){
        if(mPlaylistService == null){
            mPlaylistService = PlaylistService.getPlaylistService();
        }
        return mPlaylistService;
    }

    /**
     * Lazy getter for the track service, following the same pattern as the playlist service.
     */
    private static ITrackService getTrackService(){
        if(mTrackService == null){
            mTrackService = TrackService.getTrackService();
        }
        return mTrackService;
    }

    /**
     * Runtime permission check from API 23; below that, permissions are granted at install, so the
     * answer is always true. When the permission is missing it asks MainActivity for
     * WRITE_EXTERNAL_STORAGE with request code 1 and returns false at once without waiting, so the
     * caller has to run again after the user grants it.
     */
    public static boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(SingleContext.context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {

                ActivityCompat.requestPermissions(SingleContext.getMainActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else {
            return true;
        }
    }

    /**
     * Returns the path from the last dot onward, dot included, for example /Download/mix.wstl
     * gives .wstl. A path with no dot makes lastIndexOf return -1, substring throws and null is
     * returned. A dot only in a folder name gives that folder's tail, for example /a.b/file gives
     * .b/file.
     */
    private static String getfileExtension(Uri uri, Context context) {
        String extension = null;
        try{
            extension = uri.getPath().substring(uri.getPath().lastIndexOf("."));
        }catch(Exception ex){}
        return extension;
    }


    /**
     * Tells MainActivity about a deletion when it is present; otherwise nothing happens.
     */
    private static void sendNotificationDeletePlaylist(){
        MainActivity mainActivity = SingleContext.getMainActivity();
        if(ObjectUtils.isNotEmpty(mainActivity)) {
            mainActivity.sendNotifyDeleteMyPlayList(0L);
        }
    }
}
