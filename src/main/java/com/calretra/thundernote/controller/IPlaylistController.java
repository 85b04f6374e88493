/*
 * Declares the playlist screen's contract. It has view handlers for play, shuffle, pause, like,
 * copy, download and navigation buttons, and a binding method that attaches a PlayListViewModel
 * and an interaction listener. It also has lookups that return Playlist or Track models by numeric
 * id or by name, and every find method takes a Context.
 */
package com.calretra.thundernote.controller;

import android.content.Context;
import android.view.View;

import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.viewmodel.playlist.PlayListViewModel;

import java.util.List;
import java.util.Map;

public interface IPlaylistController {

    public void onPlayShuffle(View view);

    public void onPlayNow(View view);

    public void onPauseNow(View view);

    public void onLike(View view);

    public void onUnlike(View view);

    public void onCategories(View view);

    public void onDiscovery(View view);

    public void onMySpotifyPlaylists(View view);

    public void onCopy(View view);

    public void onDownload(View view);

    public void onCopyProcess(View view);

    public void onShowArtist(View view);

    /**
     * Takes the view model and listener as arguments at bind time rather than through a factory,
     * so an implementation can be bound to another screen.
     */
    public void binding(PlayListViewModel viewModel, OnListFragmentInteractionListener mListener);

    public boolean isCompleteDownload(List<?> tracks);

    /**
     * Unlike isCompleteDownload, this takes a Context and returns a String-to-Integer map rather
     * than a single flag.
     */
    public Map<String, Integer> infoDownload(List<?> tracks, Context context);

    public List<Track> buildRecommendedTracks(boolean forceRefresh);

    public Playlist findPlaylistById(int id, Context context);

    public Playlist findPlaylistByUser(String name, Context context);

    public List<Track> findTracksByUser(String name, Context context);

    public List<Playlist> findPlaylists(String name, Context context);

    public List<Track> findTracks(int id, Context context);

    public List<Track> findTopTracksCharts(Context context);

    public Playlist findLatelyPlayList(Context context);

    public Playlist findLikedPlayList(Context context);

    /**
     * Liking and unliking by numeric id take no Context, unlike the lookups above.
     */
    public void likePlaylist(int id);

    public void unlikePlaylist(int id);
}
