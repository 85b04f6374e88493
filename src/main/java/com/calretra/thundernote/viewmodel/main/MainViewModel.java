/*
 * Drives the main screen's bottom-sheet player and bottom navigation through data binding. The
 * view model is its own Observable: @Bindable getters expose visibility flags, the peek height and
 * a BottomSheetCallback, and each notifying setter names only its own BR id. Binding adapters
 * attach the callback and peek height to the sheet view. As the sheet slides, the callback fades
 * the mini player out and the full player in, shrinks the navigation bar and toggles the mini
 * player flag, while expand and collapse reach MainActivity through the static
 * SingleContext.context.
 */
package com.calretra.thundernote.viewmodel.main;

import android.app.Application;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.AndroidViewModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback;
import com.calretra.thundernote.BR;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.player.MediaPlayerService;
import com.calretra.thundernote.player.PlaybackQueue;
import com.calretra.thundernote.player.PlayerService;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.playback.PlaybackPlayerFragment;

import org.apache.commons.lang3.ObjectUtils;

public class MainViewModel extends AndroidViewModel implements Observable {

    /**
     * Every notify method below fans out through this registry to the callbacks added by data
     * binding.
     */
    private PropertyChangeRegistry callbacks = new PropertyChangeRegistry();

    private boolean nowPlayingContentVisibility;
    private boolean navigationContentVisility;
    private boolean minimizedPlayerComponentVisibility;
    private boolean navigationComponentVisibility;
    private boolean homeComponentVisibility;
    private boolean playerQueueContentVisibility;
    private float mSlideOffset;
    private int mBottomSheetState;
    /**
     * Runs during construction. At density 2.0 this is 228 px.
     */
    private int peekHeight = dpToPx(PEEK_HEIGHT);
    private boolean isTrackPending;
    /**
     * As a compile-time constant it already holds 114 when the peekHeight initializer above reads
     * it.
     */
    public static final int PEEK_HEIGHT = 114;
    public static final int NAVIGATION_COMPONENT_HEIGHT = 50;
    protected OnListFragmentInteractionListener mListener;

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;
    public MainViewModel(Application app) {
        super(app);
    }



    @Bindable
    public boolean isNowPlayingContentVisibility() {
        return nowPlayingContentVisibility;
    }

    public void setNowPlayingContentVisibility(boolean nowPlayingContentVisibility) {
        this.nowPlayingContentVisibility = nowPlayingContentVisibility;
        notifyPropertyChanged(BR.nowPlayingContentVisibility);
    }

    @Bindable
    public boolean isNavigationContentVisility() {
        return navigationContentVisility;
    }

    public void setNavigationContentVisility(boolean navigationContentVisility) {
        this.navigationContentVisility = navigationContentVisility;
        notifyPropertyChanged(BR.navigationContentVisility);
    }

    /**
     * The stored flag is combined with PlaybackQueue.isPendingTrack(), so the mini player stays
     * hidden while nothing is pending even after the flag is set; only the setter below sends a
     * notification for this property.
     */
    @Bindable
    public boolean isMinimizedPlayerComponentVisibility() {
        return minimizedPlayerComponentVisibility && PlaybackQueue.isPendingTrack();
    }

    public void setMinimizedPlayerComponentVisibility(boolean minimizedPlayerComponentVisibility) {
        this.minimizedPlayerComponentVisibility = minimizedPlayerComponentVisibility;
        notifyPropertyChanged(BR.minimizedPlayerComponentVisibility);
    }

    @Bindable
    public boolean isNavigationComponentVisibility() {
        return navigationComponentVisibility;
    }

    public void setNavigationComponentVisisbility(boolean navigationComponentVisibility) {
        this.navigationComponentVisibility = navigationComponentVisibility;
        notifyPropertyChanged(BR.navigationComponentVisibility);
    }

    @Bindable
    public boolean isHomeComponentVisibility() {
        return homeComponentVisibility;
    }

    public void setHomeComponentVisibility(boolean homeComponentVisibility) {
        this.homeComponentVisibility = homeComponentVisibility;
        notifyPropertyChanged(BR.homeComponentVisibility);
    }

    @Bindable
    public boolean isPlayerQueueContentVisibility() {
        return playerQueueContentVisibility;
    }

    public void setPlayerQueueContentVisibility(boolean playerQueueContentVisibility) {
        this.playerQueueContentVisibility = playerQueueContentVisibility;
        notifyPropertyChanged(BR.playerQueueContentVisibility);
    }

    public boolean isTrackPending() {
        return isTrackPending;
    }

    public void setTrackPending(boolean trackPending) {
        this.isTrackPending = trackPending;
    }
    public void setmListener(OnListFragmentInteractionListener mListener) {
        this.mListener = mListener;
    }

    public OnListFragmentInteractionListener getmListener() {
        return mListener;
    }

    public void setListener(OnListFragmentInteractionListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback listener) {
        callbacks.add(listener);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback listener) {
        callbacks.remove(listener);
    }

    /**
     * BR._all tells bound layouts to reread every property of this object.
     */
    protected void notifyChange() {
        callbacks.notifyCallbacks(this, BR._all, null);
    }

    protected void notifyPropertyChanged(int fieldId) {
        callbacks.notifyCallbacks(this, fieldId, null);
    }

    /**
     * BottomSheetBehavior.from throws unless the view's layout params carry a BottomSheetBehavior.
     * Calling onStateChanged with the current state right away puts the UI in step with the
     * sheet's starting state, which no callback would otherwise report.
     */
    @BindingAdapter({"bind:behavior_bottomSheetCallback"})
    public static void bindBottomSheetCallback(final View view,  BottomSheetCallback callback) {
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
        behavior.setBottomSheetCallback(callback);
        callback.onStateChanged(view, behavior.getState());
    }

    /**
     * A new callback object is built on each call; setBottomSheetCallback in the adapter above
     * replaces any earlier one.
     */
    @Bindable
    public BottomSheetCallback getBottomSheetCallback() {
        return new BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // react to state change
                if(newState ==BottomSheetBehavior.STATE_EXPANDED) {
                    // The now-playing content is shown only while there is a current track.
                    if(PlaybackQueue.getTrackCurrent() != null) {
                        if(SingleContext.context != null && SingleContext.context instanceof MainActivity) {
                            ((MainActivity) SingleContext.context).setNowPlayingContentVisibility(true);
                            boolean shouldReset;
                            PlaybackPlayerFragment playbackPlayerFragment = ((MainActivity) SingleContext.context).findPlaybackPlayerFragment();

                            // shouldReset is false only when the player fragment already shows the
                            // current track's artist, compared in lower case; any null fragment,
                            // artist or track makes it true. Example: fragment artist "ABBA" and
                            // track artist "abba" give false, so nothing is reset.
                            shouldReset = !(playbackPlayerFragment != null && PlaybackQueue.getTrackCurrent() != null && playbackPlayerFragment.getmArtist() != null && PlaybackQueue.getTrackCurrent().getArtist() != null &&  playbackPlayerFragment.getmArtist().toLowerCase().equals((PlaybackQueue.getTrackCurrent().getArtist().toLowerCase())));
                            if(shouldReset) {
                                // ObjectUtils.isNotEmpty counts null as empty, so the reset needs
                                // both the media player service and its notification UI; the
                                // notification is refreshed before the pager.
                                if(ObjectUtils.isNotEmpty(MediaPlayerService.getMediaPlayerService()) && ObjectUtils.isNotEmpty(MediaPlayerService.getMediaPlayerService().getNotificationManagerUI())) {
                                    MediaPlayerService.getMediaPlayerService().getNotificationManagerUI().notificationCoordinator();
                                    if(playbackPlayerFragment != null) {
                                        playbackPlayerFragment.resetViewPager();
                                    }
                                }
                            }
                            // The duration is truncated to int and passed on only when nonzero,
                            // e.g. 215000.9 becomes 215000, after which the app bar is set up.
                            if (Integer.valueOf((int) PlayerService.getPlayerService().getMediaPlayerSessionCallback().getDuration()) != 0 && playbackPlayerFragment != null) {
                                playbackPlayerFragment.initDuration(Integer.valueOf((int) PlayerService.getPlayerService().getMediaPlayerSessionCallback().getDuration()));
                                playbackPlayerFragment.setAppBar();
                            }
                        }
                    } else {
                        ((MainActivity) SingleContext.context).setNowPlayingContentVisibility(false);
                    }
                }
                // Hide the now-playing content and restore the status bar color.
                if(newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    if(SingleContext.context != null && SingleContext.context instanceof MainActivity) {
                        ((MainActivity) SingleContext.context).setNowPlayingContentVisibility(false);
                        ((MainActivity) SingleContext.context).setAppBarColor(SingleContext.context.getResources().getColor(R.color.status_bar));
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // react to dragging events
                mSlideOffset = slideOffset;
                // Both helpers map the offset with the same capped curve, so the mini player fades
                // and the navigation bar shrinks in step.
                setMinimizedPlayerComponentOpacity(slideOffset);
                setBottomNavigationHeightCalulated(slideOffset);
                // The flag turns off above 0.4 and on at or below it; every slide event calls the
                // setter and thus notifies, even when the value is unchanged.
                if(slideOffset > 0.4) {
                    setMinimizedPlayerComponentVisibility(false);
                } else {
                    setMinimizedPlayerComponentVisibility(true);
                }

            }
        };
    }
    /**
     * A tap shows the now-playing content and expands the sheet; the clicked view's parent must be
     * the view carrying the BottomSheetBehavior.
     */
    @Bindable
    public View.OnClickListener getMiniplayerClickListener() {
        return view -> {
            ((MainActivity) SingleContext.context).setNowPlayingContentVisibility(true);
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
            // The callback's expanded branch runs only when the behavior reports STATE_EXPANDED,
            // whereas setAppBar below runs at once.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            MainActivity mainActivity = SingleContext.getMainActivity();
            if (ObjectUtils.isNotEmpty(mainActivity) && mainActivity.findPlaybackPlayerFragment() != null) {
                mainActivity.findPlaybackPlayerFragment().setAppBar();
            }
        };
    }

    /**
     * The value is applied as pixels, so whatever is bound must already be converted with dpToPx.
     */
    @BindingAdapter({"bind:behavior_peekHeight"})
    public static void bindPeekHeight(final View view, int peekHeight) {
        BottomSheetBehavior.from(view).setPeekHeight(peekHeight);
    }

    @Bindable
    public int getPeekHeight() {
        return this.peekHeight;
    }

    /**
     * No notification is sent, so a bound layout keeps the old peek height until something such as
     * notifyChange makes it reread everything.
     */
    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
    }

    /**
     * height is in dp and converted here; nothing happens without the main activity or the
     * bottom_navigation view. Setting the params again makes the view lay out with the new height.
     */
    public void setBottomNavigationHeight(int height) {
        MainActivity mainActivity = SingleContext.getMainActivity();
        if(ObjectUtils.isNotEmpty(mainActivity)) {
            View bottomNavigationView = mainActivity.findViewById(R.id.bottom_navigation);
            if(bottomNavigationView != null) {
                ViewGroup.LayoutParams params = bottomNavigationView.getLayoutParams();
                params.height = dpToPx(height);
                bottomNavigationView.setLayoutParams(params);
            }
        }
    }

    public void setMinimizedPlayerComponentOpacity(float slideOffset) {
        // The offset is scaled by 4/1.2 and capped at 1, so the mini player is fully faded from
        // offset 0.3 upward. Example: offset 0.15 gives 0.5 and alpha 0.5; offset 0.3 gives 1 and
        // alpha 0. For offsets from 0 to 1, alpha stays between 0 and 1.
        float slideOffsetProcessed = slideOffset * 4 / 1.2f;
        float ofset = slideOffsetProcessed > 1.0f ? 1.0f : slideOffsetProcessed;
        float alpha = Math.abs(1 - (ofset * 1));

        if(SingleContext.context != null && SingleContext.context instanceof MainActivity) {
            View minimizedPlayer = ((MainActivity)SingleContext.context).findViewById(R.id.minimized_player_fragment_container);
            if(minimizedPlayer != null) {
                minimizedPlayer.setAlpha(alpha);
                // At alpha 0 the view becomes GONE, so it takes no touches or layout space; any
                // higher alpha makes it VISIBLE again.
                if(alpha <= 0f) {
                    minimizedPlayer.setVisibility(View.GONE);
                } else {
                    minimizedPlayer.setVisibility(View.VISIBLE);
                }
            }
            // The full player gets the complementary alpha, so at offset 0.15 both sit at 0.5.
            setPlaybackPlayerOpacity(1f - alpha);
        }
    }

    /**
     * Casts without checking, which holds because its only caller has already confirmed a
     * MainActivity.
     */
    private void setPlaybackPlayerOpacity(float alpha) {
        PlaybackPlayerFragment playbackPlayerFragment = ((MainActivity) SingleContext.context).findPlaybackPlayerFragment();
        if(playbackPlayerFragment != null) {
            playbackPlayerFragment.setAlpha(alpha);
        }
    }

    public void setBottomNavigationHeightCalulated(float slideOffset) {
        // Same capped curve as the opacity method, so the 50 dp bar shrinks linearly from 50 dp at
        // offset 0 to 0 dp at offset 0.3 and beyond; the int cast truncates fractions.
        float slideOffsetProcessed = slideOffset * 4 / 1.2f;
        float ofset = slideOffsetProcessed > 1.0f ? 1.0f : slideOffsetProcessed;
        float height = NAVIGATION_COMPONENT_HEIGHT - (ofset * NAVIGATION_COMPONENT_HEIGHT);
        setBottomNavigationHeight((int) height);
    }

    /**
     * Uses the system display density, not the app's configuration; the cast truncates, e.g. 50 dp
     * at density 2.625 gives 131 px.
     */
    public int dpToPx(int dp) {
        return (int)(dp * Resources.getSystem().getDisplayMetrics().density);
    }

}
