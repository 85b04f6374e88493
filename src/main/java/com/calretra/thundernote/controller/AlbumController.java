/*
 * Drives the play, shuffle and download buttons of an album screen. Play actions load the view
 * model's tracks into PlaybackQueue's temporary list and then ask the listener to play position 0.
 * Downloads copy the album into a playlist through PlaylistService. getInstance builds a new
 * controller on every call, each bound to the view model and listener it is given.
 */
package com.calretra.thundernote.controller;

import android.content.Context;
import android.view.View;

import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.album.info.Track;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.service.IPlaylistService;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;
import com.calretra.thundernote.ui.album.AlbumDownloadDialog;
import com.calretra.thundernote.viewmodel.album.BaseAlbumViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumController implements IAlbumController {

    private static IAlbumController mAlbumController = null;
    private BaseAlbumViewModel mViewModel;
    private OnListFragmentInteractionListener mListener;
    private IPlaylistService mPlaylistService;

    private AlbumController() {
    }

    private AlbumController(BaseAlbumViewModel baseAlbumViewModel, OnListFragmentInteractionListener listener) {
        mViewModel = baseAlbumViewModel;
        mListener = listener;
        mPlaylistService = PlaylistService.getPlaylistService();
    }

    public Long cloneAlbumToPlaylist(String  title, List<Track> tracks, Context context) {
        return mPlaylistService.cloneAlbumToPlaylist(title, tracks, context);
    }

    @Override
    public boolean isCompleteDownload(List<?> tracks, Context context) {
        return mPlaylistService.isCompleteDownload(tracks, context);
    }

    @Override
    public void startAlbumDownload(String title, List<Track> tracks, Context context) {
        this.cloneAlbumToPlaylist(title, tracks, context);
        // The playlist id returned by the copy is discarded, and the message is shown as soon as
        // the copy call returns.
        AlertUtils.showAlertDownMessenger(context, context.getResources().getString(R.string.copied_album), 300);
    }

    public void onPlayShuffle(View view) {
        // Shuffles a copy, so the view model's own track order stays as loaded; with tracks A, B,
        // C the queue might become C, A, B, and position 0 then plays C.
        List tracks = new ArrayList();
        tracks.addAll(mViewModel.getTracks());
        Collections.shuffle(tracks);
        PlaybackQueue.setPlayListBrowserTemp(tracks, null);
        this.startPlay(mListener);
    }

    public void onPlayNow(View view) {
        PlaybackQueue.setPlayListBrowserTemp(mViewModel.getTracks(), null);
        this.startPlay(mListener);
    }

    public void onDownload(View view) {
        // Uses the shared static context rather than the clicked view's context.
        AlbumDownloadDialog.showOptionAlbumDownload(SingleContext.context, mViewModel);
    }

    private void startPlay(OnListFragmentInteractionListener mListener) {
        Map params = new HashMap();
        // Position 0 is the first entry of the queue just set, so both play paths start at the top
        // of that list.
        params.put(UtilsConstants.POSITION, 0);
        mListener.onListFragmentInteraction(null, UtilsConstants.PLAY_TRACK_ACTION, params);
    }

    public static IAlbumController getInstance(BaseAlbumViewModel baseAlbumViewModel, OnListFragmentInteractionListener listener) {
       return new AlbumController(baseAlbumViewModel, listener);
    }

}
