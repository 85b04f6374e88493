/*
 * Declares the album screen's button handlers, together with the download check, the album
 * download and the album-to-playlist copy that AlbumController delegates to a playlist service.
 */
package com.calretra.thundernote.controller;

import android.content.Context;
import android.view.View;

import com.calretra.thundernote.model.album.info.Track;

import java.util.List;

public interface IAlbumController {

    public void onPlayShuffle(View view);

    public void onPlayNow(View view);

    public void onDownload(View view);

    public boolean isCompleteDownload(List<?> tracks, Context context);

    public void startAlbumDownload(String title, List<Track> tracks, Context context);

    public Long cloneAlbumToPlaylist(String title, List<Track> tracks, Context context);
}
