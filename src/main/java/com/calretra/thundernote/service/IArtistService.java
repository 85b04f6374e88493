/*
 * Contract for marking, checking and removing favourite artists, each call given an Android
 * Context.
 */
package com.calretra.thundernote.service;

import android.content.Context;

public interface IArtistService {

    boolean isFavourite(String artist, Context context);

    int deleteFromFavourite(String artist, Context context);

    int addToFavourite(String artist, Context context);

}
