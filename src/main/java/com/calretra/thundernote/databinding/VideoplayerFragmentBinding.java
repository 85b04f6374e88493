/*
 * Declares typed references to the views of the videoplayer_fragment layout: the player surface
 * and pager, track and codec details, the seek bar with its time labels, and the playback, like,
 * timer, lyrics and queue controls. It declares no binding variables, so an instance only gives
 * access to views. All inflate and bind overloads resolve the same layout resource through
 * ViewDataBinding, and the constructor stores whatever views its subclass passes.
 * VideoplayerFragmentBindingImpl and VideoplayerFragmentBindingLandImpl pass different sets, so
 * several fields can be null depending on which one is used.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.PlayerView;
import com.calretra.thundernote.R;

public abstract class VideoplayerFragmentBinding extends ViewDataBinding {
  public final View actionAddPlaylist;
  public final View actionLike;
  public final View actionLiked;
  public final TextView authorName;
  public final TextView bitrate;
  public final TextView codec;
  /**
   * Null under VideoplayerFragmentBindingLandImpl, whose id table has no codec_data entry. Check
   * for null before use.
   */
  public final LinearLayout codecData;
  /**
   * Both concrete bindings in this package pass null here, just as they do for
   * containerProgressCodec1.
   */
  public final TextView codecQuality1;
  public final TextView codecQuality;
  public final LinearLayout containerProgressCodec1;
  public final LinearLayout containerProgressCodec;
  /**
   * Typed as plain View rather than a widget class, so only View methods such as visibility and
   * click listeners apply without a cast.
   */
  public final View controls;
  public final View cover;
  public final TextView current;
  public final LinearLayout displayNextTrack;
  public final TextView duration;
  public final LinearLayout durationBar;
  public final View durationBarRtl;
  public final LinearLayout formatInfo;
  public final View hideVideo;
  public final ImageButton icTimerOff;
  public final ImageButton icTimerOn;
  public final TextView latestAddedSongTitle;
  public final ProgressBar loadingBuffer;
  public final View lyrics;
  public final View next;
  public final ImageView noNext;
  public final ImageView noPrevious;
  public final ImageView pauseBtn;
  public final ImageView playBtn;
  /**
   * Root of the layout. Both concrete bindings fill it from mapping slot 0, which mapBindings
   * reserves for the root view.
   */
  public final LinearLayout playerDisplay;
  public final PlayerView playerView;
  public final View previous;
  public final TextView samplerate;
  public final SeekBar seekbar;
  /**
   * Null under VideoplayerFragmentBindingLandImpl, since its id table has no show_queue entry.
   */
  public final LinearLayout showQueue;
  public final View showVideo;
  public final TextView trackName;
  public final ViewPager viewPager;
  /**
   * Parameter order, not field order, decides which view lands in which field. codecQuality comes
   * before codecQuality1 here even though the fields are declared the other way round, so
   * subclasses must follow this signature exactly.
   */
  protected VideoplayerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , View actionAddPlaylist, View actionLike, View actionLiked, TextView authorName, TextView bitrate, TextView codec, LinearLayout codecData, TextView codecQuality, TextView codecQuality1, LinearLayout containerProgressCodec, LinearLayout containerProgressCodec1, View controls, View cover, TextView current, LinearLayout displayNextTrack, TextView duration, LinearLayout durationBar, View durationBarRtl, LinearLayout formatInfo, View hideVideo, ImageButton icTimerOff, ImageButton icTimerOn, TextView latestAddedSongTitle, ProgressBar loadingBuffer, View lyrics, View next, ImageView noNext, ImageView noPrevious, ImageView pauseBtn, ImageView playBtn, LinearLayout playerDisplay, PlayerView playerView, View previous, TextView samplerate, SeekBar seekbar, LinearLayout showQueue, View showVideo, TextView trackName, ViewPager viewPager) {
    // Both concrete bindings pass 0 for _localFieldCount, because the layout has no observable
    // fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAddPlaylist = actionAddPlaylist;
    this.actionLike = actionLike;
    this.actionLiked = actionLiked;
    this.authorName = authorName;
    this.bitrate = bitrate;
    this.codec = codec;
    this.codecData = codecData;
    this.codecQuality1 = codecQuality1;
    this.codecQuality = codecQuality;
    this.containerProgressCodec1 = containerProgressCodec1;
    this.containerProgressCodec = containerProgressCodec;
    this.controls = controls;
    this.cover = cover;
    this.current = current;
    this.displayNextTrack = displayNextTrack;
    this.duration = duration;
    this.durationBar = durationBar;
    this.durationBarRtl = durationBarRtl;
    this.formatInfo = formatInfo;
    this.hideVideo = hideVideo;
    this.icTimerOff = icTimerOff;
    this.icTimerOn = icTimerOn;
    this.latestAddedSongTitle = latestAddedSongTitle;
    this.loadingBuffer = loadingBuffer;
    this.lyrics = lyrics;
    this.next = next;
    this.noNext = noNext;
    this.noPrevious = noPrevious;
    this.pauseBtn = pauseBtn;
    this.playBtn = playBtn;
    this.playerDisplay = playerDisplay;
    this.playerView = playerView;
    this.previous = previous;
    this.samplerate = samplerate;
    this.seekbar = seekbar;
    this.showQueue = showQueue;
    this.showVideo = showVideo;
    this.trackName = trackName;
    this.viewPager = viewPager;
  }
  @NonNull
  public static VideoplayerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default binding component. A non-null root with attachToRoot
    // false only lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static VideoplayerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shared inflate path. ViewDataBinding inflates videoplayer_fragment and returns the
    // binding created for that layout.
    return ViewDataBinding.<VideoplayerFragmentBinding>inflateInternal(inflater, R.layout.videoplayer_fragment, root, attachToRoot, component);
  }
  @NonNull
  public static VideoplayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static VideoplayerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<VideoplayerFragmentBinding>inflateInternal(inflater, R.layout.videoplayer_fragment, null, false, component);
  }
  public static VideoplayerFragmentBinding bind(@NonNull View view) {
    // Wraps an existing videoplayer_fragment view instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static VideoplayerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup being keyed to the same layout resource used by inflate.
    return (VideoplayerFragmentBinding)bind(component, view, R.layout.videoplayer_fragment);
  }
}
