/*
 * Singleton controller that turns playlist screen actions (play, pause, download, like, unlike,
 * copy and navigation) into calls on the bound view model, the playlist service and DAO, the
 * playback queue and the player service. A screen calls binding first, and most handlers then read
 * the mViewModel and mListener set there. Because getInstance returns one shared object, the most
 * recent binding is used by every caller. Liking or downloading saves the shown list as a stored
 * playlist, writes the new id back into the view model and fragment, and notifies MainActivity. UI
 * flag changes are posted to the calling thread's Handler instead of being applied inline.
 */
package com.calretra.thundernote.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.extractor.AsynCleanStreams;
import com.calretra.thundernote.extractor.AsynDownloadStreams;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.player.PlaybackStatus;
import com.calretra.thundernote.player.PlayerService;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDao;
import com.calretra.thundernote.service.IPlaylistService;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.album.InfoAlbumFragment;
import com.calretra.thundernote.ui.playlist.Helper;
import com.calretra.thundernote.ui.spotify.PlaylistFragment;
import com.calretra.thundernote.ui.spotify.SpotifyDownloadDialog;
import com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel;
import com.calretra.thundernote.viewmodel.playlist.PlayListViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The constructor is private, so the only instance is the one returned by getInstance.
 */
public class PlaylistController implements IPlaylistController {

    /**
     * The screen state that nearly every action reads or writes, set by binding. Until binding
     * runs it is null, and play and download answer with a generic error toast.
     */
    private PlayListViewModel mViewModel;
    /**
     * Receives navigation and play requests as an action constant plus a cache map; the navigation
     * handlers skip the call while it is null.
     */
    private OnListFragmentInteractionListener mListener;
    /**
     * Service captured when the controller is created. The query wrappers delegate to it, while
     * several actions fetch the singleton again through PlaylistService.getPlaylistService().
     */
    private IPlaylistService mPlaylistService =PlaylistService.getPlaylistService();

    /**
     * Shared instance, created on first use in getInstance.
     */
    private static IPlaylistController mPlaylistController;

    private PlaylistController(){

    }

    /**
     * Replaces both references for all later calls. Since the controller is shared, the screen
     * bound last is the one every action works on.
     */
    @Override
    public void binding(PlayListViewModel playListViewModel, OnListFragmentInteractionListener listener) {
        this.mViewModel = playListViewModel;
        this.mListener = listener;
    }

    /**
     * Has three outcomes. With no view model it shows a toast. If this screen is active and the
     * app is paused, it resumes the player session. Otherwise it loads the tracks into the
     * temporary browser queue and hands off to startPlay.
     */
    @Override
    public void onPlayNow(View view) {
        if(mViewModel==null){
            Toast.makeText(SingleContext.context,R.string.generic_error,Toast.LENGTH_LONG).show();
        }else if(mViewModel!=null && mViewModel.isActive() && PlaybackStatus.getAppStatus()==PlaybackStatus.PAUSE_STATUS){
            PlayerService.getPlayerService().getMediaPlayerSessionCallback().onResume();
        }else {
            // These stay null, and pId stays -1, unless the source-type checks below fill them in.
            String albumName=null;
            String playlistName=null;
            long pId=-1;
            String spotifyId=null;
            String playName = null;
            // With a non-empty name, the source type decides what is passed on: ALBUM_TYPE uses the
            // native name as both play name and album name, PLAYLIST_TYPE passes the playlist id,
            // and PLAYLIST_SPOTIFY_TYPE passes the Spotify id. pId stays -1 unless the type is
            // PLAYLIST_TYPE.
            if(mViewModel.getName()!=null && !"".equals(mViewModel.getName())) {
                // The display name is the default play name; the album branch below may replace it
                // with the native name.
                playName = mViewModel.getName();
                if(mViewModel.getSourceType()==PlayListViewModel.ALBUM_TYPE) {
                    if(mViewModel.getNativeName()!=null) {
                        playName = mViewModel.getNativeName();
                        albumName = mViewModel.getNativeName();
                    }
                }
                if(mViewModel.getSourceType()==PlayListViewModel.PLAYLIST_TYPE) {
                    if(mViewModel.getName()!=null) {
                        playName = mViewModel.getName();
                        pId = mViewModel.getPlaylistId();
                        playlistName = mViewModel.getName();
                    }
                }
                if(mViewModel.getSourceType()==PlayListViewModel.PLAYLIST_SPOTIFY_TYPE) {
                    if(mViewModel.getSpotifyId()!=null) {
                        spotifyId = mViewModel.getSpotifyId();
                        playlistName = mViewModel.getName();
                    }
                }
                // Queues the tracks under a name. For example, an ALBUM_TYPE view model named X
                // with native name Y is queued as Y, and startPlay receives album_name Y with
                // playlist_id -1.
                PlaybackQueue.setPlayListBrowserTemp(mViewModel.getTracks(), mViewModel.getSourceType(), playName,spotifyId,null);
            }else{
                // Without a usable name the tracks are queued without one, and startPlay receives
                // only the defaults.
                PlaybackQueue.setPlayListBrowserTemp(mViewModel.getTracks(),null);
            }

            // Shuffle comes from the view model; startPlay decides whether this is a new request
            // or a resume.
            startPlay(mListener, mViewModel.isShuffleStatus(), playlistName, pId, spotifyId, albumName);
        }
    }

    @Override
    public void onPlayShuffle(View view) {

    }

    /**
     * The playing flag is cleared through a posted runnable, so it changes after this call, while
     * the session pause happens at once.
     */
    @Override
    public void onPauseNow(View view) {
        setUIPlay();
        startPause();
    }

    @Override
    public void onCopyProcess(View view) {

    }

    /**
     * Toggles offline state according to the view model's download-enabled flag. When the flag is
     * false it stores the list if needed, marks it offline and starts the stream download. When
     * the flag is true it clears offline status, refreshes the offline list and starts stream
     * cleanup.
     */
    @Override
    public void onDownload(View view) {
        if(mViewModel==null){
            Toast.makeText(SingleContext.context,R.string.generic_error,Toast.LENGTH_LONG).show();
        }else {
            // This branch sets the flag to true through setUIDownloadDisabled, so false here leads
            // to starting a download and true leads to removing it.
            if(!mViewModel.isDownloadEnabled()){

                if(mViewModel!=null && mViewModel.getBaseFragment()!=null){

                    // The flag change is posted, so it lands after this handler returns, not
                    // before the steps below.
                    setUIDownloadDisabled();

                    //If not exist the playlist already downloaded => create it
                    if(mViewModel.getPlaylistId()!=0){
                        // A nonzero id with no stored row, or a row without an id, means the list
                        // exists only in memory. retrivePlaylist stores it and writes the new id
                        // back.
                        Playlist playlist= PlaylistDao.get(SingleContext.context).getPlaylistById(mViewModel.getPlaylistId());
                        if(playlist==null || playlist.getId()==null){
                            retrivePlaylist();
                        }
                    }

                    // Whistle, Spotify and album sources are also copied under a copy user.
                    // copyPlaylist runs after retrivePlaylist and replaces the view model's id, so
                    // the steps below use the copy's id.
                    if(Helper.isUserWhistle(mViewModel.getPlayUserId()) || Helper.isUserSpotify(mViewModel.getPlayUserId()) || Helper.isUserAlbum(mViewModel.getPlayUserId())){
                        copyPlaylist();
                    }

                    // Start Download => mark as offline and analyse to download

                    AlertUtils.showAlertDownMessenger(SingleContext.context,SingleContext.context.getResources().getString(R.string.start_download),3000);
                    // The fragment starts its own download handling before the offline status is
                    // stored.
                    mViewModel.getBaseFragment().startDownload();

                    // A download also marks the list as liked in the view model.
                    mViewModel.setLiked(true);

                    // An id of -1 is replaced by the first stored playlist with the same name. If
                    // there is none, the offline change below is made with -1.
                    if(mViewModel.getPlaylistId()==-1){
                        List<Playlist> playlists= PlaylistService.getPlaylistService().findPlaylistsByName(mViewModel.getName(),SingleContext.context);
                        if(playlists.size()>0){
                            mViewModel.setPlaylistId(playlists.get(0).getId());
                        }
                    }

                    // Uses whatever id the steps above left in the view model.
                    PlaylistService.getPlaylistService().changeEnabledOfflineStatus(mViewModel.getPlaylistId(),SingleContext.context);

                    if(SingleContext.context!=null && SingleContext.context instanceof MainActivity) {
                        // Posts to the main looper so that MainActivity is notified on the UI
                        // thread. The shared context is checked again inside, because the runnable
                        // runs later.
                        Handler handler = new Handler(Looper.getMainLooper()) ;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if(SingleContext.context!=null && SingleContext.context instanceof MainActivity) {
                                    ((MainActivity) SingleContext.context).sendNotifyOfflineMyPlayList(0L);
                                }
                            }
                        }) ;
                    }

                    // Background download, keyed by the final playlist id as a string.
                    new AsynDownloadStreams().execute(String.valueOf(mViewModel.getPlaylistId()));

                }
                else{
                    // Reached when no base fragment is bound; the download steps above call into
                    // that fragment.
                    Toast.makeText(SingleContext.context,R.string.error_to_try_download_playlist,Toast.LENGTH_LONG).show();
                }
            }
            else{

                setUIDownloadEnabled();
                // The cleanup id comes from the fragment through Helper, not from the view model's
                // playlist id.
                String idPlaylist=Helper.findPlaylistId(mViewModel.getBaseFragment());
                PlaylistService.getPlaylistService().changeDisableOfflineStatus(mViewModel.getPlaylistId(),SingleContext.context);
                if (mViewModel != null && SingleContext.context instanceof MainActivity) {
                    // Resets the status label to the download string resource.
                    mViewModel.setStatus(SingleContext.context.getResources().getString(R.string.download));
                }

                if(SingleContext.context!=null && SingleContext.context instanceof MainActivity) {
                    Handler handler = new Handler(Looper.getMainLooper()) ;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(SingleContext.context!=null && SingleContext.context instanceof MainActivity) {
                                ((MainActivity) SingleContext.context).sendNotifyOfflineMyPlayList(0L);
                            }
                        }
                    }) ;
                }

                drawRefreshListOffline();

                // Background removal of the downloaded streams for the fragment-derived id.
                new AsynCleanStreams().execute(String.valueOf(idPlaylist));
            }
        }
    }

    /**
     * Marks pending sync, sets liked through a posted runnable, and stores a copy through
     * copyPlaylist. That copy also notifies MainActivity of the new playlist.
     */
    @Override
    public void onLike(View view) {
        if(SingleContext.getMainActivity()!=null) {
            SingleContext.getMainActivity().changeStatusToPendingSyncStatus();
        }
        setUILiked();
        copyPlaylist();

    }

    /**
     * Marks pending sync, clears the liked and downloaded state, then deletes the stored copy
     * found by name and owner.
     */
    @Override
    public void onUnlike(View view) {
        if(SingleContext.getMainActivity()!=null) {
            SingleContext.getMainActivity().changeStatusToPendingSyncStatus();
        }
        setUIUnliked();
        setUIUndownloaded();
        // Passes the view model's own user id; deletePlaylist replaces it with a copy user id for
        // Whistle, Spotify and album sources.
        deletePlaylist(mViewModel.getPlayUserId());
    }

    @Override
    public void onCopy(View view) {
            // Hands the whole view model to a dialog that offers copy and download options.
            SpotifyDownloadDialog.showOptionCopyDownload(SingleContext.context,mViewModel);
    }

    @Override
    public void onDiscovery(View view) {
        // The three navigation handlers send an empty cache and a null item; only the action
        // constant differs.
        HashMap<String, Object> cache = new HashMap<String, Object>();
        if(mListener!=null){
            mListener.onListFragmentInteraction(null, UtilsConstants.DISCOVERY_PLAYLISTS_ACTION,cache);
        }
    }

    @Override
    public void onMySpotifyPlaylists(View view) {
        HashMap<String, Object> cache = new HashMap<String, Object>();
        if(mListener!=null){
            mListener.onListFragmentInteraction(null, UtilsConstants.MY_SPOTIFY_PLAYLISTS_ACTION,cache);
        }
    }

    @Override
    public void onCategories(View view) {
        HashMap<String, Object> cache = new HashMap<String, Object>();
        if(mListener!=null){
            mListener.onListFragmentInteraction(null, UtilsConstants.BROWSER_CATEGORIES_ACTION,cache);
        }
    }

    /**
     * Plain delegation to the captured service, as in the other find wrappers below.
     */
    @Override
    public List<Track> findTracksByUser(String userId, Context context) {
        return mPlaylistService.findTracksByUser(userId,context);
    }

    @Override
    public List<Track> findTracks(int plId,Context context) {
        return mPlaylistService.findTracks(plId,context);
    }

    @Override
    public boolean isCompleteDownload(List<?> tracks) {
        // Uses the base fragment's context, so a view model with a fragment must be bound.
        return mPlaylistService.isCompleteDownload(tracks,mViewModel.getBaseFragment().getContext());
    }

    /**
     * Context priority is the bound fragment's context, then SingleContext.context, then the
     * argument. Returns null if there is no service or no context.
     */
    @Override
    public Map<String, Integer> infoDownload(List<?> tracks, Context context) {

        if(mPlaylistService!=null){
            Context auxContext = SingleContext.context;
            if(mViewModel!=null && mViewModel.getBaseFragment()!=null && mViewModel.getBaseFragment().getContext()!=null){
                auxContext = mViewModel.getBaseFragment().getContext();
            }
            if(auxContext==null && context!=null){
                auxContext=context;
            }
            if(auxContext!=null) {
                return mPlaylistService.infoDownload(tracks, auxContext);
            }
        }

        return null;

    }

    @Override
    public Playlist findPlaylistByUser(String userId, Context context) {
        // Returns null unless a view model with a base fragment is bound, although the lookup
        // itself uses the context argument.
        if(mViewModel!=null && mViewModel.getBaseFragment()!=null) {
            return mPlaylistService.findPlaylistByUser(userId, context);
        }
        return null;
    }

    /**
     * Copies the stored playlist with this id into a new row under a copy user and notifies
     * MainActivity through the bound fragment's activity.
     */
    @Override
    public void likePlaylist(int idPlaylist) {



        Playlist playlistAux =  PlaylistService.getPlaylistService().findPlaylistById(idPlaylist,SingleContext.context);
        List<Track> tracks=PlaylistService.getPlaylistService().findTracks(idPlaylist,SingleContext.context);
        //solo copiar si tiene almenos un 1 registro, sino no se copia nada.
        if(tracks!=null && tracks.size()>0) {
            // The default owner is the signed-in user, and Whistle, Spotify and album sources map
            // to fixed copy users. For example, a playlist whose user id Helper.isUserAlbum
            // accepts becomes owned by sys_album_copy_user and gets ALBUM_TYPE.
            String idUser = MainActivity.user.getId();
            if (Helper.isUserWhistle(playlistAux.getUserId())) {
                idUser = "sys_whistle_copy_user";
            } else if (Helper.isUserSpotify(playlistAux.getUserId())) {
                idUser = "sys_spotify_copy_user";
            } else if (Helper.isUserAlbum(playlistAux.getUserId())) {
                idUser = "sys_album_copy_user";
            }

            if (idUser.equals("sys_album_copy_user")) {
                playlistAux.setType(Playlist.ALBUM_TYPE);
            } else {
                playlistAux.setType(Playlist.PLAYLIST_TYPE);
            }


            IPlaylistService service = PlaylistService.getPlaylistService();

            // The fetched object serves as the template for the copy; its owner is changed and its
            // id cleared before it is saved.
            playlistAux.setUserId(idUser);
            playlistAux.setId(null);

            // The new id goes only to MainActivity; unlike copyPlaylist, this does not update the
            // view model or fragment.
            Long idPlaylistCreated = service.createPlaylist(playlistAux, tracks, SingleContext.context);
            sendNotifyAddMyPlayList(idPlaylistCreated);
        }

    }

    /**
     * Stores the shown list under the view model's own user id and type, then writes the new id
     * into the view model and, for playlist or album fragments, into the fragment.
     */
    private void retrivePlaylist() {
        String playlistName = mViewModel.getName();
        // The viral list is stored under the fixed name viral_tracks instead of its display name.
        if(Playlist.VIRAL_TRACK_ID.equals(mViewModel.getPlaylistId())){
            playlistName="viral_tracks";
        }
        Playlist playlist = new Playlist(mViewModel.getPlayUserId(), playlistName);
        playlist.setType(mViewModel.getType());

        IPlaylistService service = PlaylistService.getPlaylistService();

        // Prefers the plain track list and falls back to the LiveData value, caching it in the
        // view model so that later calls find it.
        List<Track> tracks = mViewModel.getTracks();
        if (tracks == null && mViewModel.mTracks!=null && mViewModel.mTracks.getValue() != null) {
            tracks = mViewModel.mTracks.getValue();
            mViewModel.setTracks(tracks);
        }



        Long idPlaylist = service.createPlaylist(playlist, tracks, SingleContext.context);
        // The view model keeps the id narrowed to int, while the fragment receives the full Long.
        mViewModel.setPlaylistId(new Long(idPlaylist).intValue());
        if(mViewModel.getBaseFragment() instanceof PlaylistFragment){
            ((PlaylistFragment)mViewModel.getBaseFragment()).setPlaylistId(idPlaylist);
        }else if(mViewModel.getBaseFragment() instanceof InfoAlbumFragment){
            ((InfoAlbumFragment)mViewModel.getBaseFragment()).setPlaylistId(idPlaylist);
        }
    }

    /**
     * Saves a copy of the shown list under a copy user or the signed-in user, links it to its
     * source, updates the view model and fragment ids, and notifies MainActivity.
     */
    private void copyPlaylist() {

        // Returns only when both the LiveData tracks and the plain track list are missing or
        // empty; one non-empty source is enough to go on.
        if(mViewModel==null || mViewModel.mTracks==null || mViewModel.mTracks.getValue()==null || mViewModel.mTracks.getValue().size()<=0){
            if(mViewModel==null || mViewModel.getTracks()==null || mViewModel.getTracks().size()<=0){
              return;
            }
        }
        String idUser = MainActivity.user.getId();
        if (Helper.isUserWhistle(mViewModel.getPlayUserId())) {
            idUser = "sys_whistle_copy_user";
        } else if (Helper.isUserSpotify(mViewModel.getPlayUserId())) {
            idUser = "sys_spotify_copy_user";
        } else if (Helper.isUserAlbum(mViewModel.getPlayUserId())) {
            idUser = "sys_album_copy_user";
        }


        // Special lists get fixed names, and a top_tracks user id is checked before the viral id.
        // deletePlaylist looks the copy up by the same names, so the two must stay in step.
        String playlistName = mViewModel.getName();
        if ("top_tracks".equals(mViewModel.getPlayUserId())) {
            playlistName = "top_tracks";
        }else if(Playlist.VIRAL_TRACK_ID.equals(mViewModel.getPlaylistId())){
            playlistName="viral_tracks";
        }


        Playlist playlist = new Playlist(idUser, playlistName);

        // Album copies are ALBUM_TYPE; every other copy is PLAYLIST_TYPE.
        if (idUser.equals("sys_album_copy_user")) {
            playlist.setType(Playlist.ALBUM_TYPE);
        } else {
            playlist.setType(Playlist.PLAYLIST_TYPE);
        }


        IPlaylistService service = PlaylistService.getPlaylistService();

        List<Track> tracks = mViewModel.getTracks();
        if (tracks == null && mViewModel.mTracks!=null && mViewModel.mTracks.getValue() != null) {
            tracks = mViewModel.mTracks.getValue();
            mViewModel.setTracks(tracks);
        }




        // Links the copy to its origin before it is saved: the parent's source id when the current
        // id finds a stored playlist, otherwise the Spotify id.
        setSourceId(playlist);



        Long idPlaylist = service.createPlaylist(playlist, tracks, SingleContext.context);
        mViewModel.setPlaylistId(new Long(idPlaylist).intValue());
        if(mViewModel.getBaseFragment() instanceof PlaylistFragment){
            ((PlaylistFragment)mViewModel.getBaseFragment()).setPlaylistId(idPlaylist);
        }else if(mViewModel.getBaseFragment() instanceof InfoAlbumFragment){
            ((InfoAlbumFragment)mViewModel.getBaseFragment()).setPlaylistId(idPlaylist);
        }




        // MainActivity is notified only after the view model and fragment hold the new id.
        sendNotifyAddMyPlayList(idPlaylist);


    }

    /**
     * Any exception during the lookup is caught and ignored, so the playlist is saved without a
     * source link.
     */
    private void setSourceId(Playlist playlist) {
        try {
            Playlist playlistParent=findPlaylistById(mViewModel.getPlaylistId(), SingleContext.context);
            if(playlistParent!=null){
                // A parent without a source id leaves the copy unlinked; it does not fall back to
                // the Spotify id.
                if(playlistParent.getSourceId()!=null){
                    playlist.setSourceId(playlistParent.getSourceId());
                }
            }else{
                if(mViewModel!=null && mViewModel.getSpotifyId()!=null){
                    playlist.setSpotifyId(mViewModel.getSpotifyId());
                }
            }
        }catch (Exception e){

        }
    }

    @Override
    public void unlikePlaylist(int idPlaylist) {
        // Deletes the stored playlist with this id directly, with no copy-user mapping, and does
        // nothing if none is found.
        Playlist playlistAux =  PlaylistService.getPlaylistService().findPlaylistById(idPlaylist,SingleContext.context);

        PlaylistDao playlistDao = PlaylistDao.get(SingleContext.context);
        if(playlistAux!=null){
            playlistDao.delete(playlistAux);
            sendNotifyDeleteMyPlayList(playlistAux.getId().longValue());
        }
    }

    @Override
    public List<Track> buildRecommendedTracks(boolean forceRefresh) {
     return PlaylistService.getPlaylistService().buildRecommendedTracks(forceRefresh);
    }

    /**
     * Whistle, Spotify and album users map to copy users here; any other playlist is looked up
     * under the given user id.
     */
    private void deletePlaylist(String userId) {
        // Uses the same mapping as copyPlaylist, but the fallback is the given userId instead of
        // the signed-in user, and the checks read the view model's user id.
        String idUser = userId;
        if (Helper.isUserWhistle(mViewModel.getPlayUserId())) {
            idUser = "sys_whistle_copy_user";
        } else if (Helper.isUserSpotify(mViewModel.getPlayUserId())) {
            idUser = "sys_spotify_copy_user";
        } else if (Helper.isUserAlbum(mViewModel.getPlayUserId())) {
            idUser = "sys_album_copy_user";
        }

        // Name rules match copyPlaylist so the lookup finds the copy that a like or download
        // stored.
        String playlistName = mViewModel.getName();
        if ("top_tracks".equals(mViewModel.getPlayUserId())) {
            playlistName = "top_tracks";
        }else if(Playlist.VIRAL_TRACK_ID.equals(mViewModel.getPlaylistId())){
            playlistName="viral_tracks";
        }

        PlaylistDao playlistDao = PlaylistDao.get(SingleContext.context);

        // verificar si la playlist ya es un liked por su nombre y id de user
        Playlist playlistLiked = playlistDao.findPlaylist(playlistName, idUser, SingleContext.context);
        if(playlistLiked!=null){
             playlistDao.delete(playlistLiked);
                // After the delete, streams are cleaned for the first playlist the DAO still
                // returns under this name.
                List<Playlist> playlists = playlistDao.findPlaylist(playlistName, SingleContext.context);
                if (playlists != null && playlists.size() > 0 && playlistLiked!=null && playlistLiked.getId()!=null) {
                    new AsynCleanStreams().execute(String.valueOf(playlists.get(0).getId()));
                }
                sendNotifyDeleteMyPlayList(playlistLiked.getId().longValue());
            }
    }

    @Override
    public Playlist findLikedPlayList(Context context) {
        // The liked and recently heard lists are stored under the fixed user ids user_track_liked
        // and lately_heard.
        return mPlaylistService.findPlaylistByUser("user_track_liked",context);
    }

    @Override
    public Playlist findLatelyPlayList(Context context) {
        return mPlaylistService.findPlaylistByUser("lately_heard",context);
    }

    @Override
    public List<Track> findTopTracksCharts(Context context) {
        return mPlaylistService.findTopTracksCharts(context);
    }

    @Override
    public Playlist findPlaylistById(int idPlaylist,Context context) {
        return mPlaylistService.findPlaylistById(idPlaylist,context);
    }

    @Override
    public List<Playlist> findPlaylists(String userId, Context context) {
        return mPlaylistService.findPlaylists(userId,context);
    }

    @Override
    public void onShowArtist(View view) {
        // Only TextView clicks carry an artist name; other views are ignored.
        if(view instanceof TextView) {
            String artistName=((TextView) view).getText().toString();
            if(SingleContext.getMainActivity()!=null) {
                SingleContext.getMainActivity().openFragmentInfoArtist(artistName);
            }
        }
    }

    /**
     * The listener parameter shadows the field; onPlayNow passes in the field itself.
     */
    private void startPlay(OnListFragmentInteractionListener mListener, boolean shuffleStatus, String playlistName, long pId, String spotifyId, String albumName) {
        HashMap<String, Object> cache = new HashMap<String, Object>();

        // Playback starts at position 0 unless shuffle chooses another current index below.
        cache.put(UtilsConstants.POSITION,0);
        cache.put("shuffle_active", shuffleStatus);

        // Only STOP_STATUS builds a new play request. The status becomes PLAY_STATUS first, so a
        // repeat call goes to the onPlay branch.
        if(mViewModel.getPlayerStatus()==BasePlaylistViewModel.STOP_STATUS) {
            mViewModel.setPlayerStatus(BasePlaylistViewModel.PLAY_STATUS);
            cache.put("playlist_name", playlistName);
            cache.put("playlist_id", pId);
            cache.put("spotify_id", spotifyId);
            cache.put("album_name", albumName);

            if(mViewModel!=null){
                mViewModel.setActive(true);
                mViewModel.setPlaying(true);
                mViewModel.setPlayBtnLaunched(true);
            }

                // With shuffle on, the queue picks a random start index and makes it current
                // before the listener starts playback.
                if(mViewModel.isShuffleStatus()){
                    PlaybackQueue.setShuffleActive(true);

                    int posInit=PlaybackQueue.startRandomPosition();
                    PlaybackQueue.setCurrent(posInit);


                }




            // The listener gets the playlist identity, position and shuffle flag through the cache
            // map.
            mListener.onListFragmentInteraction(null, UtilsConstants.PLAY_TRACK_ACTION,cache);

        }else{
            // Any status other than stop resumes the session's play, but only while the shared
            // context is a MainActivity.
            if(SingleContext.context!=null && SingleContext.context instanceof MainActivity) {
                PlayerService.getPlayerService().getMediaPlayerSessionCallback().onPlay();
            }
        }
    }

    private void startPause() {
        PlayerService.getPlayerService().getMediaPlayerSessionCallback().onPause();
    }

    /**
     * Each setUI method and drawRefreshListOffline post a one-line view model change with zero
     * delay to a Handler on the calling thread's Looper, so the change runs after the current
     * message. Creating that Handler on a thread without a Looper throws.
     */
    public void setUILiked(){
        Handler handler = new Handler() ;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mViewModel.setLiked(true);
            }
        };
        handler.postDelayed(runnable, 0);
    }

    public void setUIUnliked(){
        Handler handler = new Handler() ;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mViewModel.setLiked(false);
            }
        };
        handler.postDelayed(runnable, 0);
    }

    public void setUIUndownloaded(){
        Handler handler = new Handler() ;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mViewModel.setUndownload();
            }
        };
        handler.postDelayed(runnable, 0);
    }


    /**
     * Sets playing to false; onPauseNow calls it.
     */
    public void setUIPlay(){
        Handler handler = new Handler() ;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mViewModel.setPlaying(false);
            }
        };
        handler.postDelayed(runnable, 0);
    }

    public void setUIPause(){
        Handler handler = new Handler() ;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mViewModel.setPlaying(true);
            }
        };
        handler.postDelayed(runnable, 0);
    }

    /**
     * Sets the download-enabled flag to false; onDownload calls it when removing offline state.
     */
    public void setUIDownloadEnabled(){
        Handler handler = new Handler() ;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mViewModel.setDownloadEnabled(false);
            }
        };
        handler.postDelayed(runnable, 0);
    }

    public void drawRefreshListOffline(){
        Handler handler = new Handler() ;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mViewModel.refreshListOffline();
            }
        };
        handler.postDelayed(runnable, 0);
    }

    /**
     * Sets the download-enabled flag to true; onDownload calls it when a download starts.
     */
    public void setUIDownloadDisabled(){
        Handler handler = new Handler() ;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mViewModel.setDownloadEnabled(true);
            }
        };
        handler.postDelayed(runnable, 0);
    }

    /**
     * Notifies only when the bound fragment's activity is a MainActivity.
     */
    private void sendNotifyAddMyPlayList(Long idPlaylistCreated) {
        FragmentActivity activity=mViewModel.getBaseFragment().getActivity();
        if(activity instanceof  MainActivity) {
            ((MainActivity)activity).sendNotifyAddMyPlayList(idPlaylistCreated);
        }
    }

    /**
     * Casts without a check, so the bound fragment must be attached to a MainActivity.
     */
    private void sendNotifyDeleteMyPlayList(Long idPlaylistDeleted) {
        ((MainActivity) mViewModel.getBaseFragment().getActivity()).sendNotifyDeleteMyPlayList(idPlaylistDeleted);
    }


    /**
     * Creates the shared instance on the first call and returns that same object afterwards, along
     * with its current binding.
     */
    public static IPlaylistController getInstance() {
        if(mPlaylistController==null){
            mPlaylistController=new PlaylistController();
        }
        return mPlaylistController;
    }



}
