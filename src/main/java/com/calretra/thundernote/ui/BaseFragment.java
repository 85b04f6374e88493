/*
 * Base class for the app's fragments: it holds the current playlist and an is-player flag,
 * forwards navigation requests to MainActivity when attached to one, and defines empty hooks
 * (progress, status, download, cover and list updates) for subclasses to override. Callers can run
 * any hook on any BaseFragment without type checks; fragments that do not care simply keep the
 * empty default.
 */
package com.calretra.thundernote.ui;

import androidx.fragment.app.Fragment;

import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;

import org.apache.commons.lang3.ObjectUtils;

public class BaseFragment extends Fragment {

    /**
     * Set by subclasses to mark the fragment that hosts the player.
     */
    protected boolean mIsPlayer = false;

    protected boolean isPlayer() {
        return mIsPlayer;
    }

    protected void setPlayer(boolean player) {
        mIsPlayer = player;
    }


    /**
     * Public and also reachable through the getter and setter; callers may use either.
     */
    public Playlist infoPlaylist;

    public void onCopy() {

    }

    public void renderList(Object object) {

    }

    public Playlist getInfoPlaylist() {
        return infoPlaylist;
    }

    public void setInfoPlaylist(Playlist infoPlaylist) {
        this.infoPlaylist = infoPlaylist;
    }

    public void drawCover(String title, String author, String youtubeId, int position) {

    }

    public void setPlaylistId(Long playlistId) {

    }

    /**
     * The default returns null; subclasses that show a playlist override it.
     */
    public String getPlaylistId() {
        return null;
    }

    /**
     * The navigation helpers do nothing when the fragment is detached or its activity is not a
     * MainActivity, so they are safe to call in any lifecycle state.
     */
    public void showNavigationComponent() {

        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showNavigationComponent();
        }

    }

    public void hideNavigationComponent() {

        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideNavigationComponent();
        }

    }

    public void showHomeComponent() {

        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showHomeComponent();
        }

    }

    public void setNavigationSelectId(int id) {

        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setNavigationSelectId(id);
        }

    }


    public void resetViewPagerPlayer() {

        // ObjectUtils.isNotEmpty on a plain object is a null check, so the view pager is reset
        // only when both the main activity and its playback player fragment exist.
        if (ObjectUtils.isNotEmpty(SingleContext.getMainActivity()) && ObjectUtils.isNotEmpty(SingleContext.getMainActivity().findPlaybackPlayerFragment())) {


            SingleContext.getMainActivity().findPlaybackPlayerFragment().resetViewPager();

        }

    }

    /**
     * Reports online when no main activity is registered; otherwise asks MainActivity.isOnline
     * with the shared application context.
     */
    public boolean isOnline() {
        if (SingleContext.getMainActivity() != null) {
            return MainActivity.isOnline(SingleContext.context);
        }

        return true;
    }


    public void updateProgress(int progress, String title, String author, int progressMax, String eta, String youtubeId, int position) {

    }

    public void updateStatus(String message, String status, int position, int totalTracks) {

    }

    public void updateStatusDownloadedFile(String message) {

    }

    public void showSuccesfullDisplay() {

    }

    public void showFailureDisplay() {

    }

    public void startDownload() {

    }

    public void updateSourceProgress(int position, int totalTracks) {

    }

    public void updateYoutubeId(Track track, String youtubeId) {

    }

    public void updateMyPlaylists() {

    }

    public void updateFinishedDownload(int position) {

    }
}
