/*
 * Backs a playlist screen through data binding: it implements Observable itself with a
 * PropertyChangeRegistry, and most setters store a field and then notify the matching BR id so
 * bound views re-read the @Bindable getter. Besides plain properties it derives display values
 * from the track list, such as the track count, up to three artist names and a translated playlist
 * name. setOnlineAvailable asks the IPlaylistController for download counts, or falls back to the
 * stored playlist record, to fill the status text. Shuffle toggles reach the shared PlaybackQueue
 * only while the view model is marked active.
 */
package com.calretra.thundernote.viewmodel.playlist;

import android.app.Application;
import android.os.Handler;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.AndroidViewModel;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.BR;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.controller.IPlaylistController;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDao;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;

public class BasePlaylistViewModel extends AndroidViewModel implements Observable{
    // Constants
    public static final int STOP_STATUS = 0;
    public static final int PAUSE_STATUS = 1;
    public static final int PLAY_STATUS = 2;

    // Object Elements
    protected List<Track> tracks;
    /**
     * Holds the listeners added by the binding layer; notifyPropertyChanged and notifyChange
     * dispatch through it.
     */
    private PropertyChangeRegistry callbacks = new PropertyChangeRegistry();
    protected String name;
    /**
     * Display form of name; setName fills it, replacing the keys of predefined playlists with
     * localized strings.
     */
    protected String traslatedName;
    protected String description;
    protected IPlaylistController mController;
    protected OnListFragmentInteractionListener mListener;
    protected BaseFragment mBaseFragment;
    /**
     * Written only by setTracksNumber, from the size of tracks.
     */
    protected int tracksNumber;
    protected String releaseDate;
    protected int playlistId;
    protected String playUserId;
    protected String status;
    protected boolean notTracksNumberVisible;
    protected boolean statusVisible;
    protected boolean onlineAvailable;
    protected boolean visibleDownload;
    protected boolean downloadEnabled;
    protected boolean enabledLiked;
    protected String processedFiles;
    /**
     * setSourceType and setSpotifyId store these without notifying, so bindings on them refresh
     * only on a later notification.
     */
    private int sourceType;
    private String spotifyId;

    // Control Elements.
    protected String nativeName;
    protected boolean loaded;
    protected String artist1;
    protected String artist2;
    protected String artist3;
    protected boolean separatorArtist2Visible;
    protected boolean separatorArtist3Visible;
    protected int totalFiles;
    protected int processFiles;
    protected boolean visibleProgressBar;
    protected boolean visibleProgressIndeterminate;
    protected boolean visibleProcessedFiles;
    protected boolean shuffleStatus;
    protected boolean availableCover1;
    protected boolean availableCover2;
    protected boolean availableCover3;
    protected boolean availableCover4;
    protected boolean optionsEnabled;
    protected boolean systemUser;
    protected String userName;
    protected boolean liked;
    protected boolean progressVisible;
    protected boolean playing;
    protected int playerStatus;
    protected int type;
    protected boolean loadingStream;
    /**
     * Gate for onShuffleOn and onShuffleOff: only while true do they change the PlaybackQueue
     * mode.
     */
    protected boolean active;
    protected boolean playBtnLaunched;

    public BasePlaylistViewModel(Application application) {
        super(application);
    }

    @Bindable
    public boolean isVisibleProgressBar() {
        return visibleProgressBar;
    }

    public void setVisibleProgressBar(boolean visibleProgressBar) {
        this.visibleProgressBar = visibleProgressBar;
        notifyPropertyChanged(BR.visibleProgressBar);
    }

    @Bindable
    public List<Track> getTracks() {
        return tracks;
    }

    public IPlaylistController getPlaylistController() {
        return mController;
    }

    /**
     * setOnlineAvailable calls mController.infoDownload, so the controller must be set before that
     * check runs with a fragment attached.
     */
    public void setPlaylistController(IPlaylistController mController) {
        this.mController = mController;
    }

    public OnListFragmentInteractionListener getmListener() {
        return mListener;
    }

    public void setListener(OnListFragmentInteractionListener mListener) {
        this.mListener = mListener;
    }

    public int getPlaylistId() {
        return playlistId;
    }

    /**
     * Stored without notification; the shuffle handlers pass it to PlaybackQueue.
     */
    public void setPlaylistId(int playlistId) {
        this.playlistId = playlistId;
    }

    @Bindable
    public String getTracksNumber() {
        // Returns the count as text, "0" until setTracksNumber has counted a non-null list.
        return String.valueOf(tracksNumber);
    }

    /**
     * Reset to 0 first so a null list leaves the count at zero; in the null case only the
     * notTracksNumberVisible flag is set and BR.tracksNumber is not notified.
     */
    public void setTracksNumber() {
        tracksNumber = 0;
        if (tracks != null) {
            tracksNumber = tracks.size();
            notifyPropertyChanged(BR.tracksNumber);
            setNotTracksNumberVisible(false);
        } else {
            setNotTracksNumberVisible(true);
        }
    }

    @Bindable
    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
        notifyPropertyChanged(BR.releaseDate);
    }

    /**
     * Fills artist1 to artist3 from the first four tracks, skipping tracks with no artist and
     * repeats of the artist just before. For artists A, A, B, C the slots become A, B, C with both
     * separators shown; for A, B, A the third slot is A again because only adjacent repeats are
     * skipped. A fourth distinct artist is counted but has no slot. The returned string is always
     * empty; the result lives in the bound artist fields.
     */
    public String populateDescrition(List<Track> tracksL) {
        if (tracksL != null && CollectionUtils.isNotEmpty(tracksL)) {
            String lastArtist = "";
            int artistCount = 0;
            // Only the first four tracks are examined
            for (int i = 0; i < tracksL.size() && i <= 3; i++) {
                Track track = tracksL.get(i);
                // lastArtist starts as "", so the first track with a non-empty artist passes the
                // comparison.
                if (ObjectUtils.isNotEmpty(track) && ObjectUtils.isNotEmpty(track.getArtist()) && !lastArtist.equals(track.getArtist())) {
                    String artistName = track.getArtist();
                    if (artistCount == 0) {
                        this.setArtist1(artistName);
                    } else if (artistCount == 1) {
                        this.setArtist2(artistName);
                        this.setSeparatorArtist2Visible(true);
                    } else if (artistCount == 2) {
                        this.setArtist3(artistName);
                        this.setSeparatorArtist3Visible(true);
                    }
                    if (lastArtist == null || "".equals(lastArtist) || !artistName.equals(lastArtist)) {
                        // Skip same artists in a row.
                        artistCount++;
                    }
                    lastArtist = artistName;
                }
            }

        }
        return "";
    }

    /**
     * True for a null list as well as an empty one.
     */
    public boolean isNullTrack() {
        return tracks == null || tracks.size() == 0;
    }

    @Bindable
    public boolean isOnlineAvailable() {
        return onlineAvailable;
    }

    /**
     * Check how many files are downloaded in this playlist
     */

    public void setOnlineAvailable() {
        // Posting with a zero delay defers the check to a later pass of the calling thread's
        // Looper, so this method returns before the counts are read; new Handler() here needs a
        // thread that has a Looper. Views learn of the result through the status and download
        // setters and a final onlineAvailable notification.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The whole check is skipped while no fragment is set through setBaseFragment, so
                // no status change is made.
                if(getBaseFragment() != null){
                    Map<String, Integer> infoD = mController.infoDownload(getTracks(), SingleContext.context);
                    // Counts come keyed as total_files and downloaded_files; a null map or a
                    // missing total sends control to the stored-playlist lookup below.
                    if (infoD != null && infoD.get("total_files") != null) {
                        int total_files = infoD.get("total_files").intValue();
                        int processed_files = infoD.get("downloaded_files").intValue();
                        // Offline counts as available when all files are downloaded or more than
                        // 90 percent are: 19 of 20 gives 95 and passes, 18 of 20 gives exactly 90
                        // and does not. The float cast keeps fractions, so 181 of 200 gives 90.5
                        // and passes. With 0 total and 0 downloaded the equality test passes
                        // first, so the percentage division is not reached.
                        if (total_files == processed_files || ((float) (processed_files * 100) / total_files) > 90) {
                            setVisibleDownload(true);
                            setDownloadEnabled(true);
                            setStatus(SingleContext.context.getString(R.string.available_offline));
                        } else {
                            // The download control stays visible but disabled until the threshold
                            // is met.
                            setVisibleDownload(true);
                            setDownloadEnabled(false);
                           // Validate fragment status
                            try {
                                // The status text is set only while the fragment still has a
                                // context; the catches log and leave the status unchanged.
                                if(getBaseFragment() != null && getBaseFragment().getContext() != null){
                                    setStatus(SingleContext.context.getString(R.string.download));
                                }
                            }
                            catch (IllegalStateException e){
                                AppUtils.dLog(BasePlaylistViewModel.class.getName(), "error, IllegalStateException, Fragment not attached to a context ");
                            }
                            catch (Exception e){
                                AppUtils.dLog(BasePlaylistViewModel.class.getName(), "error, Generic Exception, Fragment not attached to a context ");
                            }
                        }

                    } else {
                        // Looks the playlist up by its name and uses only the first match's
                        // offline flag; no match or a missing flag gives the download label.
                        List<Playlist> pl = PlaylistDao.get(SingleContext.context).findPlaylist(name, SingleContext.context);
                        Playlist p;
                        //Validate playlist is not empty
                        if (pl != null && pl.size() > 0) {
                            p = pl.get(0);
                            if (p != null && p.getOfflineAvailable() != null && p.getOfflineAvailable()) {
                                setStatus(SingleContext.context.getString(R.string.available_offline));
                            } else {
                                setStatus(SingleContext.context.getString(R.string.download));
                            }
                        } else {
                            setStatus(SingleContext.context.getString(R.string.download));
                        }
                    }
                    // Sent on every path once a fragment is set, prompting bound views to re-read
                    // isOnlineAvailable.
                    notifyPropertyChanged(BR.onlineAvailable);
                }
            }
        }, 0);
    }

    /**
     * Hides the download control and builds a status of the offline label plus the
     * source_not_found text with its {{:number}} placeholder replaced by noSource; with noSource 3
     * the placeholder becomes "3".
     */
    public void setOnlineAvailableWithNoSource(int noSource) {
        setVisibleDownload(false);
        String sourcesNo = SingleContext.context.getResources().getString(R.string.source_not_found).replace("{{:number}}", String.valueOf(noSource));
        setStatus(SingleContext.context.getString(R.string.available_offline) + ".  " + sourcesNo);

    }

    @Bindable
    public boolean isStatusVisible() {
        return statusVisible;
    }

    public void setStatusVisible(boolean pStatusVisible) {
        this.statusVisible = pStatusVisible;
        notifyPropertyChanged(BR.statusVisible);
    }

    @Bindable
    public boolean isVisibleDownload() {
        return visibleDownload;
    }

    public void setVisibleDownload(boolean visibleDownload) {
        this.visibleDownload = visibleDownload;
        notifyPropertyChanged(BR.visibleDownload);
    }

    @Bindable
    public boolean isEnabledLiked() {
        return enabledLiked;
    }

    public void setEnabledLiked(boolean enabledLiked) {
        this.enabledLiked = enabledLiked;
        notifyPropertyChanged(BR.enabledLiked);
    }

    @Bindable
    public boolean isNotTracksNumberVisible() {
        return notTracksNumberVisible;
    }

    public void setNotTracksNumberVisible(boolean notTracksNumberVisible) {
        this.notTracksNumberVisible = notTracksNumberVisible;
        notifyPropertyChanged(BR.notTracksNumberVisible);
    }

    @Bindable
    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        notifyPropertyChanged(BR.loaded);
    }

    @Bindable
    public String getProcessedFiles() {
        return processedFiles;
    }

    public void setProcessedFiles(String processedFiles) {
        this.processedFiles = processedFiles;
        notifyPropertyChanged(BR.processedFiles);
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(BR.description);
    }

    @Bindable
    public String getArtist1() {
        return artist1;
    }

    public void setArtist1(String artist1) {
        this.artist1 = artist1;
        notifyPropertyChanged(BR.artist1);
    }

    @Bindable
    public String getArtist2() {
        return artist2;
    }

    public void setArtist2(String artist2) {
        this.artist2 = artist2;
        notifyPropertyChanged(BR.artist2);
    }

    @Bindable
    public String getArtist3() {
        return artist3;
    }

    public void setArtist3(String artist3) {
        this.artist3 = artist3;
        notifyPropertyChanged(BR.artist3);
    }

    @Bindable
    public int getTotalFiles() {
        return totalFiles;
    }

    public void setTotalFiles(int totalFiles) {
        this.totalFiles = totalFiles;
        notifyPropertyChanged(BR.totalFiles);
    }

    @Bindable
    public int getProcessFiles() {
        return processFiles;
    }

    public void setProcessFiles(int processFiles) {
        this.processFiles = processFiles;
        notifyPropertyChanged(BR.processFiles);
    }

    @Bindable
    public boolean isVisibleProgressIndeterminate() {
        return visibleProgressIndeterminate;
    }

    public void setVisibleProgressIndeterminate(boolean visibleProgressIndeterminate) {
        this.visibleProgressIndeterminate = visibleProgressIndeterminate;
        notifyPropertyChanged(BR.visibleProgressIndeterminate);
    }

    @Bindable
    public boolean isVisibleProcessedFiles() {
        return visibleProcessedFiles;
    }

    public void setVisibleProcessedFiles(boolean visibleProcessedFiles) {
        this.visibleProcessedFiles = visibleProcessedFiles;
        notifyPropertyChanged(BR.visibleProcessedFiles);
    }

    public void refreshListOffline() {

    }

    /**
     * The bound shuffle flag always changes, while the queue switches mode only when active is
     * true, receiving the Spotify id, playlist id, name and native name.
     */
    public void onShuffleOn(View v) {
        this.setShuffleStatus(true);
        if (active) {
            PlaybackQueue.setShuffleMode(spotifyId, playlistId, name, nativeName);
        }

    }

    /**
     * Mirror of onShuffleOn: the flag always turns off, and sequential mode is set only when
     * active.
     */
    public void onShuffleOff(View v) {
        this.setShuffleStatus(false);
        if (active) {
            PlaybackQueue.setSequentialMode(spotifyId, playlistId, name, nativeName);
        }

    }

    @Bindable
    public boolean isDownloadEnabled() {
        return downloadEnabled;
    }

    public void setDownloadEnabled(boolean downloadEnabled) {
        this.downloadEnabled = downloadEnabled;
        notifyPropertyChanged(BR.downloadEnabled);
    }

    @Bindable
    public String getName() {
        return name;
    }

    /**
     * The raw name is stored first and copied into traslatedName; five predefined keys are swapped
     * for localized strings, and only when SingleContext.context is a MainActivity, so with any
     * other context the key itself is shown. Both BR.traslatedName and BR.name are notified.
     */
    public void setName(String name) {
        this.name = name;
        traslatedName = name;
        // Translate the names of predefined playlists
        if ("user_track_liked".equals(name)) {
            if (SingleContext.context != null && SingleContext.context instanceof MainActivity)
                traslatedName = SingleContext.context.getResources().getString(R.string.my_liked_tracks);
        } else if ("lately_heard".equals(name)) {
            if (SingleContext.context != null && SingleContext.context instanceof MainActivity)
                traslatedName = SingleContext.context.getResources().getString(R.string.lately_heard);
        } else if ("top_tracks".equals(name)) {
            if (SingleContext.context != null && SingleContext.context instanceof MainActivity)
                traslatedName = SingleContext.context.getResources().getString(R.string.top_tracks);
        } else if ("viral_tracks".equals(name)) {
            if (SingleContext.context != null && SingleContext.context instanceof MainActivity)
                traslatedName = SingleContext.context.getResources().getString(R.string.viral_track);
        } else if ("recommended_track".equals(name)) {
            if (SingleContext.context != null && SingleContext.context instanceof MainActivity)
                traslatedName = SingleContext.context.getResources().getString(R.string.recommended_track);
        }
        setTraslatedName(traslatedName);
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getPlayUserId() {
        return playUserId;
    }

    public void setPlayUserId(String playUserId) {
        this.playUserId = playUserId;
        notifyPropertyChanged(BR.playUserId);
    }

    @Bindable
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    @Bindable
    public boolean getOptionsEnabled() {
        return optionsEnabled;
    }

    public void setOptionsEnabled(boolean optionsEnabled) {
        this.optionsEnabled = optionsEnabled;
        notifyPropertyChanged(BR.optionsEnabled);
    }

    @Bindable
    public boolean isAvailableCover1() {
        return availableCover1;
    }

    public void setAvailableCover1(boolean availableCover1) {
        this.availableCover1 = availableCover1;
        notifyPropertyChanged(BR.availableCover1);
    }

    @Bindable
    public boolean isAvailableCover2() {
        return availableCover2;
    }

    public void setAvailableCover2(boolean availableCover2) {
        this.availableCover2 = availableCover2;
        notifyPropertyChanged(BR.availableCover2);
    }

    @Bindable
    public boolean isAvailableCover3() {
        return availableCover3;
    }

    public void setAvailableCover3(boolean availableCover3) {
        this.availableCover3 = availableCover3;
        notifyPropertyChanged(BR.availableCover3);
    }

    @Bindable
    public boolean isAvailableCover4() {
        return availableCover4;
    }

    @Bindable
    public boolean isSeparatorArtist2Visible() {
        return separatorArtist2Visible;
    }

    public void setSeparatorArtist2Visible(boolean separatorArtist2Visible) {
        this.separatorArtist2Visible = separatorArtist2Visible;
        notifyPropertyChanged(BR.separatorArtist2Visible);
    }

    @Bindable
    public boolean isSeparatorArtist3Visible() {
        return separatorArtist3Visible;
    }

    public void setSeparatorArtist3Visible(boolean separatorArtist3Visible) {
        this.separatorArtist3Visible = separatorArtist3Visible;
        notifyPropertyChanged(BR.separatorArtist3Visible);
    }

    @Bindable
    public boolean isSystemUser() {
        return systemUser;
    }

    public void setSystemUser(boolean systemUser) {
        this.systemUser = systemUser;
        notifyPropertyChanged(BR.systemUser);
    }

    @Bindable
    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        notifyPropertyChanged(BR.liked);
    }

    @Bindable
    public boolean isProgressVisible() {
        return progressVisible;
    }

    public void setProgressVisible(boolean progressVisible) {
        this.progressVisible = progressVisible;
        notifyPropertyChanged(BR.progressVisible);
    }


    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(BR.userName);
    }

    @Bindable
    public String getTraslatedName() {
        return traslatedName;
    }

    public void setTraslatedName(String traslatedName) {
        this.traslatedName = traslatedName;
        notifyPropertyChanged(BR.traslatedName);
    }

    @Bindable
    public boolean isShuffleStatus() {
        return shuffleStatus;
    }

    public void setShuffleStatus(boolean shuffleStatus) {
        this.shuffleStatus = shuffleStatus;
        notifyPropertyChanged(BR.shuffleStatus);
    }

    @Bindable
    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        notifyPropertyChanged(BR.playing);
    }

    @Bindable
    public boolean isLoadingStream() {
        return loadingStream;
    }

    public void setLoadingStream(boolean loadingStream) {
        this.loadingStream = loadingStream;
        notifyPropertyChanged(BR.loadingStream);
    }

    public int getPlayerStatus() {
        return playerStatus;
    }

    /**
     * setPlayerStatus, setType and setActive store without notifying, so no binding is refreshed
     * by them.
     */
    public void setPlayerStatus(int playerStatus) {
        this.playerStatus = playerStatus;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Callbacks come from the binding framework attaching to this Observable; notifications reach
     * views only through the ones stored here.
     */
    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * BR._all tells listeners that every bound property may have changed.
     */
    protected void notifyChange() {
        callbacks.notifyCallbacks(this, BR._all, null);
    }

    protected void notifyPropertyChanged(int fieldId) {
        callbacks.notifyCallbacks(this, fieldId, null);
    }

    public BaseFragment getBaseFragment() {
        return mBaseFragment;
    }

    /**
     * Must be set before setOnlineAvailable does any work, since its posted check tests for a
     * fragment first.
     */
    public void setBaseFragment(BaseFragment baseFragment) {
        this.mBaseFragment = baseFragment;
    }

    @Bindable
    public String getUserName() {
        return userName;
    }

    @Bindable
    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Bindable
    public String getSpotifyId() {
        return spotifyId;
    }

    public void setSpotifyId(String spotifyId) {
        this.spotifyId = spotifyId;
    }

    public boolean isPlayBtnLaunched() {
        return playBtnLaunched;
    }

    /**
     * Stored without notification.
     */
    public void setPlayBtnLaunched(boolean playBtnLaunched) {
        this.playBtnLaunched = playBtnLaunched;
    }
}
