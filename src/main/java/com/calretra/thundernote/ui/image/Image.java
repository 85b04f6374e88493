/*
 * Carries one image request between lookup and display: which artist and track to find, which
 * resolution, a fallback cover, and where the result goes (an ImageView or RemoteViews, plus a
 * listener). The url field starts out null and is filled in only after a lookup, by
 * ImageDownloader or ImageUploader, before the listener receives it. A null track means the
 * request is for an artist image rather than a track cover.
 */
package com.calretra.thundernote.ui.image;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RemoteViews;

public class Image {
    String artist;
    String track;
    /**
     * Used as the url whenever the lookup service returns null or an empty string.
     */
    String alternativeCover;
    /**
     * Not set by the constructor, so it stays null until a lookup stores its result here.
     */
    String url;
    ImageView imageView;
    RemoteViews remoteViews;
    OnImageLoadedListener listener;
    int resolution;
    Context context;

    public Image(String artist, String track, String alternativeCover, int resolution, Context context, RemoteViews remoteViews, ImageView imageView, OnImageLoadedListener listener) {
        this.artist = artist;
        this.track = track;
        this.alternativeCover = alternativeCover;
        this.resolution = resolution;
        this.context = context;
        this.remoteViews = remoteViews;
        this.imageView = imageView;
        this.listener = listener;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getTrack() {
        return track;
    }

    public void setTrack(String track) {
        this.track = track;
    }

    public String getAlternativeCover() {
        return alternativeCover;
    }

    public void setAlternativeCover(String alternativeCover) {
        this.alternativeCover = alternativeCover;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public RemoteViews getRemoteViews() {
        return remoteViews;
    }

    public void setRemoteViews(RemoteViews remoteViews) {
        this.remoteViews = remoteViews;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public OnImageLoadedListener getListener() {
        return listener;
    }

    public void setListener(OnImageLoadedListener listener) {
        this.listener = listener;
    }
}
