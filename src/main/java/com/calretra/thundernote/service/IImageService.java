/*
 * Contract for finding artist, album and track image URLs at a given resolution, and for storing
 * or deleting cached URLs.
 */
package com.calretra.thundernote.service;

import android.content.Context;

public interface IImageService {

    String findArtistImage(String artist, int resolution);

    String findAlbumImage(String artist, String album, int resolution);

    String findTrackImage(String artist, String track, int resolution);

    void saveOrUpdate(String artist, String url, Context context);

    void deleteLastfmCoverUrl(String url, Context context);

    /**
     * The index picks one of several cached cover slots per artist.
     */
    String findImageBD(String artist, int index, int resolution);
}
