/*
 * Routes toolbar button taps to app-wide navigation and to a playlist options dialog through one
 * shared controller instance. getInstance creates that instance on first use. binding or
 * setToolbarViewModel must supply a view model before onOptions runs, because onOptions reads the
 * playlist id and base fragment from it. onSearch and onBack cast the shared SingleContext.context
 * to the activity types they need. destroy clears the fields and the static instance, so the next
 * getInstance builds a new controller with a fresh playlist service lookup.
 */
package com.calretra.thundernote.controller;

import android.view.View;

import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.service.IPlaylistService;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.NavigationComponent;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.playlist.PlaylistDialog;
import com.calretra.thundernote.ui.spotify.PlaylistFragment;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

import java.util.List;

public class ToolbarController implements IToolbarController {

    private static IToolbarController mToolbarController;
    /**
     * Looked up once for each controller instance, when that instance is created.
     */
    IPlaylistService mPlaylistService = PlaylistService.getPlaylistService();
    OnListFragmentInteractionListener mListener;
    ToolbarViewModel mToolbarViewModel;

    private ToolbarController(){
    }

    @Override
    public void binding(ToolbarViewModel toolbarViewModel, OnListFragmentInteractionListener listener) {
        this.mToolbarViewModel = toolbarViewModel;
        mListener = listener;
    }

    @Override
    public void onSearch(View v){
        ((MainActivity) SingleContext.context).openSummarySearch("",0);
    }
    @Override
    public void onBack(View v){
        ((NavigationComponent) SingleContext.context).handleBack();
    }

    @Override
    public void onOptions(View v){
        // The first track supplies the dialog's author, title and cover. For a null or empty list,
        // author and name stay "" and cover stays null.
        List<Track> tracks = mPlaylistService.findTracks(mToolbarViewModel.getPlaylistId(),mToolbarViewModel.getBaseFragment().getContext());
        String author = "";
        String name = "";
        String cover = null;
        if(tracks != null && tracks.size() > 0) {
            author = AlertUtils.normalizeArtist(tracks.get(0).getArtist());
            // The title goes through the same normalizeArtist call as the artist name.
            name = AlertUtils.normalizeArtist(tracks.get(0).getTitle());
            cover = tracks.get(0).getCover();
        }
        // Falls back to the playlist's own cover only when the first track gave none. An empty
        // playlist shown in a PlaylistFragment with its info playlist loaded takes this path.
        if(cover == null && mToolbarViewModel.getBaseFragment()!=null && mToolbarViewModel.getBaseFragment() instanceof PlaylistFragment && ((PlaylistFragment)mToolbarViewModel.getBaseFragment()).getInfoPlaylist()!=null){
            cover = ((PlaylistFragment)mToolbarViewModel.getBaseFragment()).getInfoPlaylist().getCover();
        }
        PlaylistDialog.showOptionsDialog(mToolbarViewModel.getBaseFragment(), mToolbarViewModel,author, name, cover);
    }


    public ToolbarViewModel getToolbarViewModel() {
        return mToolbarViewModel;
    }

    @Override
    public void setToolbarViewModel(ToolbarViewModel toolbarViewModel) {
        mToolbarViewModel = toolbarViewModel;
    }

    /**
     * Creates the instance on the first call and again after destroy has cleared it; every call in
     * between returns the same object.
     */
    public static IToolbarController getInstance() {
        if(mToolbarController == null)
            mToolbarController = new ToolbarController();
        return mToolbarController;
    }

    @Override
    public void destroy() {
        mPlaylistService = null;
        mToolbarViewModel = null;
        mListener = null;
        // Clearing the static reference makes getInstance build a fresh controller instead of
        // returning this emptied one.
        mToolbarController = null;
    }
}
