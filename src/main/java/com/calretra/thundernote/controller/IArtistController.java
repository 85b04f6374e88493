/*
 * Declares the artist screen's actions. These are binding a view model, like and unlike both as
 * view handlers and as direct calls, play, shuffle and pause, checking and changing favourites,
 * and a destroy teardown.
 */
package com.calretra.thundernote.controller;

import android.content.Context;
import android.view.View;

import com.calretra.thundernote.viewmodel.artist.InfoArtistViewModel;

public interface IArtistController {

    public void setInfoArtistViewModel(InfoArtistViewModel infoArtistViewModel);

    public void onLiked(View view);

    public void liked();

    public void onUnliked(View view);

    public void unliked();

    public void onPlayShuffle(View view);

    public void onPlayNow(View view);

    public void onPauseNow(View view);

    public boolean isFavourite(String name, Context context);

    public void addFavourite(String name, Context context);

    public void removeFavourite(String name, Context context);

    public void destroy();

}
