/*
 * Gives typed access to the offline_content layout, a ScrollView holding lists, containers,
 * buttons and empty-state texts for albums, playlists, podcasts and tracks, plus an included
 * toolbar binding. The inflate overloads build the layout and the bind overloads wrap an existing
 * view tree. All paths reach ViewDataBinding with
 * com.calretra.thundernote.R.layout.offline_content, and the concrete binding that results fills
 * the 19 fields. R and DataBindingUtil are written with their full names because neither is
 * imported.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for offline_content.
 */
public abstract class OfflineContentBinding extends ViewDataBinding {

    /**
     * The four RecyclerView fields (albums, playlists, podcasts, tracks) each hold one kind of
     * item.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView albums;
    /**
     * containerAlbums, containerPlaylists and containerTracks are LinearLayouts, one for each of
     * those three sections; there is no podcasts container field.
     */
    @NonNull
    public final android.widget.LinearLayout containerAlbums;
    @NonNull
    public final android.widget.LinearLayout containerPlaylists;
    @NonNull
    public final android.widget.LinearLayout containerTracks;
    /**
     * moreAlbumsBtn, morePlaylistsBtn, morePodcastsBtn and moreTracksBtn are one Button per kind
     * of item.
     */
    @NonNull
    public final android.widget.Button moreAlbumsBtn;
    @NonNull
    public final android.widget.Button morePlaylistsBtn;
    @NonNull
    public final android.widget.Button morePodcastsBtn;
    @NonNull
    public final android.widget.Button moreTracksBtn;
    /**
     * noAlbums, noPlaylists, noPodcasts and noTracks are TextViews, one per kind of item.
     */
    @NonNull
    public final android.widget.TextView noAlbums;
    @NonNull
    public final android.widget.TextView noPlaylists;
    @NonNull
    public final android.widget.TextView noPodcasts;
    @NonNull
    public final android.widget.TextView noTracks;
    /**
     * The ScrollView with id offlineContent, exposed like any other view.
     */
    @NonNull
    public final android.widget.ScrollView offlineContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView playlists;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView podcasts;
    @NonNull
    public final android.widget.LinearLayout summaryAlbumHead;
    @NonNull
    public final android.widget.LinearLayout summaryPlaylistHead;
    /**
     * Binding of the included info_artist_toolbar layout rather than a view; its views are reached
     * through this object.
     */
    @NonNull
    public final com.calretra.thundernote.databinding.InfoArtistToolbarBinding toolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tracks;

    /**
     * Parameters arrive in the same alphabetical order as the fields, and each is assigned once.
     * _localFieldCount is handed to ViewDataBinding to size its observer slots.
     */
    protected OfflineContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView albums
        , android.widget.LinearLayout containerAlbums
        , android.widget.LinearLayout containerPlaylists
        , android.widget.LinearLayout containerTracks
        , android.widget.Button moreAlbumsBtn
        , android.widget.Button morePlaylistsBtn
        , android.widget.Button morePodcastsBtn
        , android.widget.Button moreTracksBtn
        , android.widget.TextView noAlbums
        , android.widget.TextView noPlaylists
        , android.widget.TextView noPodcasts
        , android.widget.TextView noTracks
        , android.widget.ScrollView offlineContent
        , androidx.recyclerview.widget.RecyclerView playlists
        , androidx.recyclerview.widget.RecyclerView podcasts
        , android.widget.LinearLayout summaryAlbumHead
        , android.widget.LinearLayout summaryPlaylistHead
        , com.calretra.thundernote.databinding.InfoArtistToolbarBinding toolbar
        , androidx.recyclerview.widget.RecyclerView tracks
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albums = albums;
        this.containerAlbums = containerAlbums;
        this.containerPlaylists = containerPlaylists;
        this.containerTracks = containerTracks;
        this.moreAlbumsBtn = moreAlbumsBtn;
        this.morePlaylistsBtn = morePlaylistsBtn;
        this.morePodcastsBtn = morePodcastsBtn;
        this.moreTracksBtn = moreTracksBtn;
        this.noAlbums = noAlbums;
        this.noPlaylists = noPlaylists;
        this.noPodcasts = noPodcasts;
        this.noTracks = noTracks;
        this.offlineContent = offlineContent;
        this.playlists = playlists;
        this.podcasts = podcasts;
        this.summaryAlbumHead = summaryAlbumHead;
        this.summaryPlaylistHead = summaryPlaylistHead;
        this.toolbar = toolbar;
        this.tracks = tracks;
    }

    @NonNull
    public static OfflineContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is added to root only when attachToRoot is true; otherwise root just provides
        // the layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OfflineContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The explicit type argument makes ViewDataBinding return an OfflineContentBinding for
        // this layout id without a cast here.
        return ViewDataBinding.<OfflineContentBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.offline_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OfflineContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OfflineContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false return a detached tree, which the caller must add to a
        // container.
        return ViewDataBinding.<OfflineContentBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.offline_content, null, false, bindingComponent);
    }

    public static OfflineContentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OfflineContentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view is the root of an offline_content layout, since bind resolves
        // the binding by that layout id.
        return (OfflineContentBinding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.offline_content);
    }
}
