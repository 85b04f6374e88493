/*
 * Binds a playlist cover screen to two observable view models: it captures the layout's views
 * once, then copies playlist text, visibility states, progress values and click handlers onto
 * them. Setters and property-change callbacks only OR bits into a dirty mask and request a rebind.
 * executeBindings later takes that mask under the object lock, recomputes just the expressions
 * whose bits are set, and writes the results to the views. Bit 0x1 tracks the toolbar view model,
 * bit 0x2 the playlist view model as a whole, bits 0x4 through 0x2000000 single playlist
 * properties, and bit 0x4000000 forces a full refresh. Clicks go through small reusable listener
 * classes that forward each click to a controller or view model method.
 */
package com.calretra.thundernote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calretra.thundernote.R;

/**
 * Each binding block in executeBindings is guarded by a mask that combines one property bit, the
 * playlist bit 0x2 and the full-refresh bit 0x4000000. A view is therefore rewritten when its own
 * property changes, when the whole view model is replaced or reported changed, or after
 * invalidateAll. For example, a change that sets 0x8 matches only the mask 0x400000a, so only the
 * text of mboundView2 is rewritten.
 */
public class TracksPlaylistFragmentsCoverBindingImpl extends TracksPlaylistFragmentsCoverBinding  {

    /**
     * The layout has no included sub-layouts, so this stays null and mapBindings has nothing to
     * expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These are views that carry an id but no binding expression. Each R.id is mapped to its slot
     * in the bindings array, after slots 0 to 28, which hold the expression-bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 29 to 35 are filled by id lookup and handed to the superclass constructor by
        // index. For example, slot 35 (ads_small_container) is its first view argument and slot 32
        // the CircleImageView.
        sViewsWithIds.put(R.id.cover_composite, 29);
        sViewsWithIds.put(R.id.line1, 30);
        sViewsWithIds.put(R.id.coverView1, 31);
        sViewsWithIds.put(R.id.author_icon, 32);
        sViewsWithIds.put(R.id.like_section, 33);
        sViewsWithIds.put(R.id.like_action, 34);
        sViewsWithIds.put(R.id.ads_small_container, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * mboundView10 and mboundView13 take their visibility from progressVisible, inverted relative
     * to downloadSection, so the two groups take turns on screen.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    /**
     * Visible only while enabledLiked is true; otherwise GONE.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    /**
     * mboundView17 and mboundView18 form a pair. 17 calls onLike and is shown while the playlist
     * is not liked, and 18 calls onUnlike and is shown while it is liked. Both are set from the
     * same boolean in one block, so exactly one of them is VISIBLE after each bind.
     */
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView18;
    /**
     * This view's click listener comes from the toolbar view model, but its visibility comes from
     * the playlist view model's optionsEnabled. The two are refreshed by different dirty bits, 0x1
     * and 0x10000.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    /**
     * mboundView2, mboundView4 and mboundView6 show artist1, artist2 and artist3. All three share
     * one onShowArtist listener, so a click on any artist name reaches the same controller method.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * Shown while visibleProgressIndeterminate is true and GONE otherwise.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView22;
    /**
     * Its text comes from processedFiles (bit 0x400000) and its visibility from
     * visibleProcessedFiles (bit 0x800000), so either can change without touching the other.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * Hidden with INVISIBLE rather than GONE when no stream is loading, so it keeps its space in
     * the layout and the views around it do not shift.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView28;
    /**
     * mboundView3 and mboundView5 sit between the artist names. They are shown by
     * separatorArtist2Visible and separatorArtist3Visible respectively.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * mboundView7 shows userName, and mboundView9 below shows tracksNumber.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private com.calretra.thundernote.databinding.TracksPlaylistFragmentsCoverBindingImpl.OnClickListenerImpl mPlaylistViewModelPlaylistControllerOnLikeAndroidViewViewOnClickListener;
    /**
     * Each listener field caches one stub for the life of the binding. executeBindings creates it
     * on first need and afterwards only retargets it with setValue, so repeated rebinds do not
     * allocate new listener objects.
     */
    private com.calretra.thundernote.databinding.TracksPlaylistFragmentsCoverBindingImpl.OnClickListenerImpl1 mPlaylistViewModelPlaylistControllerOnUnlikeAndroidViewViewOnClickListener;
    private com.calretra.thundernote.databinding.TracksPlaylistFragmentsCoverBindingImpl.OnClickListenerImpl2 mPlaylistViewModelPlaylistControllerOnDownloadAndroidViewViewOnClickListener;
    private com.calretra.thundernote.databinding.TracksPlaylistFragmentsCoverBindingImpl.OnClickListenerImpl3 mPlaylistViewModelPlaylistControllerOnPauseNowAndroidViewViewOnClickListener;
    private com.calretra.thundernote.databinding.TracksPlaylistFragmentsCoverBindingImpl.OnClickListenerImpl4 mToolbarViewModelToolbarControllerOnOptionsAndroidViewViewOnClickListener;
    private com.calretra.thundernote.databinding.TracksPlaylistFragmentsCoverBindingImpl.OnClickListenerImpl5 mPlaylistViewModelOnShuffleOffAndroidViewViewOnClickListener;
    private com.calretra.thundernote.databinding.TracksPlaylistFragmentsCoverBindingImpl.OnClickListenerImpl6 mPlaylistViewModelOnShuffleOnAndroidViewViewOnClickListener;
    private com.calretra.thundernote.databinding.TracksPlaylistFragmentsCoverBindingImpl.OnClickListenerImpl7 mPlaylistViewModelPlaylistControllerOnPlayNowAndroidViewViewOnClickListener;
    private com.calretra.thundernote.databinding.TracksPlaylistFragmentsCoverBindingImpl.OnClickListenerImpl8 mPlaylistViewModelPlaylistControllerOnShowArtistAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;
    /**
     * Second flag word. Both words start at all ones, but the constructor's call to invalidateAll
     * overwrites them before any bind. This word is cleared together with the first in
     * executeBindings and checked by hasPendingBindings.
     */
    private long mDirtyFlags_1 = -1L;

    /**
     * Finds the views under root. mapBindings fills an array of 36 slots, one per expression-bound
     * view (0 to 28) and one per id-only view listed in sViewsWithIds (29 to 35), and the private
     * constructor consumes that array.
     */
    public TracksPlaylistFragmentsCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Distributes the slot array: views the superclass exposes by name are passed up, and the rest
     * are kept in the private mboundView fields.
     */
    private TracksPlaylistFragmentsCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can watch. Local field 0 is the
        // toolbar view model and local field 1 the playlist view model, matching the ids used in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[35]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Clears the tags that mapBindings used to find each view, leaving each view's tag slot
        // free once the view is captured in a field.
        this.download.setTag(null);
        this.downloadOff.setTag(null);
        this.downloadSection.setTag(null);
        this.linearlayoutTitle.setTag(null);
        // Views without an id are reachable only through these private fields, each taken from its
        // expression slot in the array.
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.ProgressBar) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView28 = (android.widget.ProgressBar) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.pauseBtn.setTag(null);
        this.playBtn.setTag(null);
        this.playlistName.setTag(null);
        this.progressbarPredict.setTag(null);
        this.shuffleBtn.setTag(null);
        this.shuffleIndicator.setTag(null);
        this.shuffleOffBtn.setTag(null);
        this.tracksNumberVisibility.setTag(null);
        // Links the root view to this binding so the binding can later be found from the root.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every view, even if no
        // variable is ever set.
        invalidateAll();
    }

    /**
     * Sets only the full-refresh bit 0x4000000. Every guard mask in executeBindings includes that
     * bit, so all expressions are recomputed and all views rewritten. Bits set earlier are simply
     * replaced, since the full refresh covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Runs outside the lock and schedules executeBindings rather than running it here, so
        // several invalidations in a row lead to a single pass.
        requestRebind();
    }

    /**
     * Reports whether any bit in either flag word is still waiting for executeBindings. The lock
     * keeps this read consistent with setters and callbacks that OR bits in from other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry used when a variable is set by id. Id 62 routes to setToolbarViewModel and 46
     * to setPlaylistViewModel, the same ids those setters pass to notifyPropertyChanged. Any other
     * id leaves the binding untouched and returns false. A value of the wrong type for a known id
     * fails in the cast with ClassCastException, while null passes through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setToolbarViewModel((com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel) variable);
        }
        else if (46 == variableId) {
            setPlaylistViewModel((com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarViewModel(@Nullable com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel ToolbarViewModel) {
        // updateRegistration moves the change listener for local field 0 from the previous view
        // model to this one, or drops it for null. Later property changes on the new object arrive
        // through onFieldChange with localFieldId 0.
        updateRegistration(0, ToolbarViewModel);
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            // Bit 0x1 reruns only the toolbar block, which rebuilds the options click listener for
            // mboundView19.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its toolbar variable changed, then schedules a
        // rebind.
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setPlaylistViewModel(@Nullable com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel PlaylistViewModel) {
        // Registers local field 1, so changes on the new playlist view model reach
        // onChangePlaylistViewModel.
        updateRegistration(1, PlaylistViewModel);
        this.mPlaylistViewModel = PlaylistViewModel;
        synchronized(this) {
            // Bit 0x2 is part of every playlist guard mask. Replacing the view model therefore
            // refreshes all playlist-driven views and all listeners, even when the new object
            // holds the same values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId says which view model
     * changed (0 toolbar, 1 playlist, as registered in the setters), and fieldId says which
     * property. A true result tells the base class the change affects this layout, so a rebind is
     * scheduled; unknown local fields return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModel((com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel) object, fieldId);
            case 1 :
                return onChangePlaylistViewModel((com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change reported for the whole object, counts here. It sets bit 0x1 so the
     * options listener is rebuilt. Any other toolbar property returns false, because no view in
     * this layout reads one individually.
     */
    private boolean onChangeToolbarViewModel(com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel ToolbarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each playlist property id this layout reads to its own dirty bit, while fieldId 0 sets
     * the shared bit 0x2 that refreshes everything. Ids not listed return false and cause no
     * rebind. The bits only record pending work; the values themselves are read later in
     * executeBindings.
     */
    private boolean onChangePlaylistViewModel(com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel PlaylistViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    // Bit 0x4 appears only in the mask 0x4000006, so this id causes traslatedName
                    // to be reread and playlistName's text to be rewritten, and nothing else.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    // Bit 0x8 drives artist1, the text of mboundView2.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    // Bit 0x1000 drives downloadEnabled, which sets the visibility of both
                    // download and downloadOff.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    // Bit 0x80000 drives totalFiles, the max of progressbarPredict; bit 0x100000
                    // below drives its progress.
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    // Bit 0x1000000 drives playing, the choice between pauseBtn and playBtn.
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    // Bit 0x2000000 drives loadingStream, the visibility of mboundView28.
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        // Any other playlist property id is ignored and needs no rebind.
        return false;
    }

    /**
     * Applies pending changes in three phases. It takes and clears the dirty mask under the lock,
     * computes each expression whose guard mask intersects it, then writes the computed values to
     * the views behind the same masks. Each write guard equals the guard of the read that feeds
     * it, so a local left at its default (null, false or 0) is never written unless its block
     * actually ran.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that arrives while this
        // pass runs sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Both view models are read once into locals, so every expression in this pass sees the
        // same objects even if a setter replaces a field meanwhile.
        com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel playlistViewModel = mPlaylistViewModel;
        // When a view model is null, these defaults are used: strings null, booleans false. For
        // example, a missing playlist view model leaves playBtn VISIBLE, pauseBtn GONE,
        // tracksNumberVisibility VISIBLE and all playlist click listeners null.
        java.lang.String playlistViewModelArtist2 = null;
        java.lang.String playlistViewModelTracksNumber = null;
        int playlistViewModelVisibleProgressIndeterminateViewVISIBLEViewGONE = 0;
        int playlistViewModelEnabledLikedViewVISIBLEViewGONE = 0;
        java.lang.String playlistViewModelProcessedFiles = null;
        java.lang.String playlistViewModelArtist1 = null;
        int playlistViewModelPlayingViewGONEViewVISIBLE = 0;
        java.lang.String playlistViewModelTraslatedName = null;
        int playlistViewModelTotalFiles = 0;
        int playlistViewModelOptionsEnabledViewVISIBLEViewGONE = 0;
        int playlistViewModelNotTracksNumberVisibleViewGONEViewVISIBLE = 0;
        java.lang.String playlistViewModelArtist3 = null;
        com.calretra.thundernote.controller.IToolbarController toolbarViewModelToolbarController = null;
        int playlistViewModelDownloadEnabledViewVISIBLEViewGONE = 0;
        boolean playlistViewModelLiked = false;
        java.lang.String playlistViewModelStatus = null;
        boolean playlistViewModelIsSeparatorArtist3VisibleBoolean = false;
        int playlistViewModelLoadingStreamViewVISIBLEViewINVISIBLE = 0;
        int playlistViewModelIsShuffleStatusViewVISIBLEViewINVISIBLE = 0;
        int playlistViewModelVisibleProcessedFilesViewVISIBLEViewGONE = 0;
        int playlistViewModelIsProgressVisibleViewGONEViewVISIBLE = 0;
        com.calretra.thundernote.databinding.TracksPlaylistFragmentsCoverBindingImpl.OnClickListenerImpl playlistViewModelPlaylistControllerOnLikeAndroidViewViewOnClickListener = null;
        int playlistViewModelIsSeparatorArtist2VisibleViewVISIBLEViewGONE = 0;
        int playlistViewModelProcessFiles = 0;
        com.calretra.thundernote.databinding.TracksPlaylistFragmentsCoverBindingImpl.OnClickListenerImpl1 playlistViewModelPlaylistControllerOnUnlikeAndroidViewViewOnClickListener = null;
        com.calretra.thundernote.controller.IPlaylistController playlistViewModelPlaylistController = null;
        com.calretra.thundernote.databinding.TracksPlaylistFragmentsCoverBindingImpl.OnClickListenerImpl2 playlistViewModelPlaylistControllerOnDownloadAndroidViewViewOnClickListener = null;
        boolean playlistViewModelNotTracksNumberVisible = false;
        boolean playlistViewModelVisibleProcessedFiles = false;
        boolean playlistViewModelVisibleProgressBar = false;
        boolean playlistViewModelIsShuffleStatus = false;
        java.lang.String playlistViewModelUserName = null;
        boolean playlistViewModelIsLoadingStream = false;
        boolean playlistViewModelVisibleProgressIndeterminate = false;
        int playlistViewModelIsShuffleStatusViewGONEViewVISIBLE = 0;
        int playlistViewModelIsShuffleStatusViewVISIBLEViewGONE = 0;
        boolean playlistViewModelOptionsEnabled = false;
        int playlistViewModelPlayingViewVISIBLEViewGONE = 0;
        com.calretra.thundernote.databinding.TracksPlaylistFragmentsCoverBindingImpl.OnClickListenerImpl3 playlistViewModelPlaylistControllerOnPauseNowAndroidViewViewOnClickListener = null;
        com.calretra.thundernote.databinding.TracksPlaylistFragmentsCoverBindingImpl.OnClickListenerImpl4 toolbarViewModelToolbarControllerOnOptionsAndroidViewViewOnClickListener = null;
        int playlistViewModelVisibleProgressBarViewVISIBLEViewGONE = 0;
        int playlistViewModelLikedViewVISIBLEViewGONE = 0;
        int playlistViewModelLikedViewGONEViewVISIBLE = 0;
        boolean playlistViewModelDownloadEnabled = false;
        boolean playlistViewModelPlaying = false;
        com.calretra.thundernote.databinding.TracksPlaylistFragmentsCoverBindingImpl.OnClickListenerImpl5 playlistViewModelOnShuffleOffAndroidViewViewOnClickListener = null;
        com.calretra.thundernote.databinding.TracksPlaylistFragmentsCoverBindingImpl.OnClickListenerImpl6 playlistViewModelOnShuffleOnAndroidViewViewOnClickListener = null;
        boolean playlistViewModelEnabledLiked = false;
        boolean playlistViewModelIsSeparatorArtist2VisibleBoolean = false;
        com.calretra.thundernote.databinding.TracksPlaylistFragmentsCoverBindingImpl.OnClickListenerImpl7 playlistViewModelPlaylistControllerOnPlayNowAndroidViewViewOnClickListener = null;
        com.calretra.thundernote.databinding.TracksPlaylistFragmentsCoverBindingImpl.OnClickListenerImpl8 playlistViewModelPlaylistControllerOnShowArtistAndroidViewViewOnClickListener = null;
        int playlistViewModelIsSeparatorArtist3VisibleViewVISIBLEViewGONE = 0;
        int playlistViewModelDownloadEnabledViewGONEViewVISIBLE = 0;
        boolean playlistViewModelIsProgressVisible = false;
        int playlistViewModelIsProgressVisibleViewVISIBLEViewGONE = 0;

        // Toolbar block; it runs for bit 0x1 or a full refresh.
        if ((dirtyFlags & 0x4000001L) != 0) {



                // A null toolbar view model, or a null controller, leaves the listener local null.
                // Writing that null later removes any earlier listener from mboundView19.
                if (toolbarViewModel != null) {
                    // read toolbarViewModel.toolbarController
                    toolbarViewModelToolbarController = toolbarViewModel.getToolbarController();
                }


                // The cached OnClickListenerImpl4 is created on first use and retargeted through
                // setValue, which returns the stub itself because the controller is known to be
                // non-null here.
                if (toolbarViewModelToolbarController != null) {
                    // read toolbarViewModel.toolbarController::onOptions
                    toolbarViewModelToolbarControllerOnOptionsAndroidViewViewOnClickListener = (((mToolbarViewModelToolbarControllerOnOptionsAndroidViewViewOnClickListener == null) ? (mToolbarViewModelToolbarControllerOnOptionsAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mToolbarViewModelToolbarControllerOnOptionsAndroidViewViewOnClickListener).setValue(toolbarViewModelToolbarController));
                }
        }
        // 0x7fffffe covers bits 0x2 through 0x4000000, meaning every playlist bit plus the
        // full-refresh bit. The whole playlist section is skipped when only the toolbar changed.
        if ((dirtyFlags & 0x7fffffeL) != 0) {


            // totalFiles stays 0 when the view model is null, which becomes the progress bar's
            // max.
            if ((dirtyFlags & 0x4080002L) != 0) {
                    if (playlistViewModel != null) {
                        // read playlistViewModel.totalFiles
                        playlistViewModelTotalFiles = playlistViewModel.getTotalFiles();
                    }
            }
            // The result is inverted when turned into a visibility: true hides
            // tracksNumberVisibility.
            if ((dirtyFlags & 0x4000202L) != 0) {


                    if (playlistViewModel != null) {
                        // read playlistViewModel.notTracksNumberVisible
                        playlistViewModelNotTracksNumberVisible = playlistViewModel.isNotTracksNumberVisible();
                    }
                if((dirtyFlags & 0x4000202L) != 0) {
                    if (playlistViewModelNotTracksNumberVisible) {
                            dirtyFlags |= 0x10000000000L;
                        }
                        else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }


                    // read playlistViewModel.notTracksNumberVisible ? View.GONE : View.VISIBLE
                    playlistViewModelNotTracksNumberVisibleViewGONEViewVISIBLE = ((playlistViewModelNotTracksNumberVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x4000022L) != 0) {


                    if (playlistViewModel != null) {
                        // read playlistViewModel.artist2
                        playlistViewModelArtist2 = playlistViewModel.getArtist2();
                    }
            }
            // This value only decides whether mboundView22 is shown; the bar's own progress is not
            // bound.
            if ((dirtyFlags & 0x4040002L) != 0) {


                    if (playlistViewModel != null) {
                        // read playlistViewModel.visibleProgressIndeterminate
                        playlistViewModelVisibleProgressIndeterminate = playlistViewModel.isVisibleProgressIndeterminate();
                    }
                if((dirtyFlags & 0x4040002L) != 0) {
                    if (playlistViewModelVisibleProgressIndeterminate) {
                            dirtyFlags |= 0x4000000000000000L;
                        }
                        else {
                            dirtyFlags |= 0x2000000000000000L;
                    }
                }


                    // read playlistViewModel.visibleProgressIndeterminate ? View.VISIBLE : View.GONE
                    playlistViewModelVisibleProgressIndeterminateViewVISIBLEViewGONE = ((playlistViewModelVisibleProgressIndeterminate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x4020002L) != 0) {


                    if (playlistViewModel != null) {
                        // read playlistViewModel.status
                        playlistViewModelStatus = playlistViewModel.getStatus();
                    }
            }
            // shuffleStatus feeds three views with three mappings. With shuffle on, shuffleBtn
            // (whose click calls onShuffleOff) shows, shuffleOffBtn (whose click calls
            // onShuffleOn) hides, and shuffleIndicator is VISIBLE. With it off, the buttons swap
            // and the indicator turns INVISIBLE, so it still holds its space. The button on screen
            // therefore switches the current state the other way.
            if ((dirtyFlags & 0x4002002L) != 0) {


                    if (playlistViewModel != null) {
                        // read playlistViewModel.shuffleStatus
                        playlistViewModelIsShuffleStatus = playlistViewModel.isShuffleStatus();
                    }
                if((dirtyFlags & 0x4002002L) != 0) {
                    if (playlistViewModelIsShuffleStatus) {
                            dirtyFlags |= 0x4000000000L;
                            dirtyFlags |= 0x10000000000000L;
                        }
                        else {
                            dirtyFlags |= 0x2000000000L;
                            dirtyFlags |= 0x8000000000000L;
                            dirtyFlags |= 0x8000000000000000L;
                    }
                }


                    // read playlistViewModel.shuffleStatus ? View.VISIBLE : View.INVISIBLE
                    playlistViewModelIsShuffleStatusViewVISIBLEViewINVISIBLE = ((playlistViewModelIsShuffleStatus) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read playlistViewModel.shuffleStatus ? View.GONE : View.VISIBLE
                    playlistViewModelIsShuffleStatusViewGONEViewVISIBLE = ((playlistViewModelIsShuffleStatus) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read playlistViewModel.shuffleStatus ? View.VISIBLE : View.GONE
                    playlistViewModelIsShuffleStatusViewVISIBLEViewGONE = ((playlistViewModelIsShuffleStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
                // Listeners depend only on which view model and controller are present. They are
                // rebuilt for bit 0x2 or a full refresh, but not for single property changes.
                if ((dirtyFlags & 0x4000002L) != 0) {


                    // The two shuffle listeners target the view model itself, and the other six
                    // target its playlistController. With a null controller, only the shuffle
                    // buttons keep working listeners.
                    if (playlistViewModel != null) {
                        // read playlistViewModel.playlistController
                        playlistViewModelPlaylistController = playlistViewModel.getPlaylistController();
                        // read playlistViewModel::onShuffleOff
                        playlistViewModelOnShuffleOffAndroidViewViewOnClickListener = (((mPlaylistViewModelOnShuffleOffAndroidViewViewOnClickListener == null) ? (mPlaylistViewModelOnShuffleOffAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPlaylistViewModelOnShuffleOffAndroidViewViewOnClickListener).setValue(playlistViewModel));
                        // read playlistViewModel::onShuffleOn
                        playlistViewModelOnShuffleOnAndroidViewViewOnClickListener = (((mPlaylistViewModelOnShuffleOnAndroidViewViewOnClickListener == null) ? (mPlaylistViewModelOnShuffleOnAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mPlaylistViewModelOnShuffleOnAndroidViewViewOnClickListener).setValue(playlistViewModel));
                    }


                    // Each cached stub is reused and pointed at the current controller. The
                    // onShowArtist stub is shared by three text views.
                    if (playlistViewModelPlaylistController != null) {
                        // read playlistViewModel.playlistController::onLike
                        playlistViewModelPlaylistControllerOnLikeAndroidViewViewOnClickListener = (((mPlaylistViewModelPlaylistControllerOnLikeAndroidViewViewOnClickListener == null) ? (mPlaylistViewModelPlaylistControllerOnLikeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPlaylistViewModelPlaylistControllerOnLikeAndroidViewViewOnClickListener).setValue(playlistViewModelPlaylistController));
                        // read playlistViewModel.playlistController::onUnlike
                        playlistViewModelPlaylistControllerOnUnlikeAndroidViewViewOnClickListener = (((mPlaylistViewModelPlaylistControllerOnUnlikeAndroidViewViewOnClickListener == null) ? (mPlaylistViewModelPlaylistControllerOnUnlikeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPlaylistViewModelPlaylistControllerOnUnlikeAndroidViewViewOnClickListener).setValue(playlistViewModelPlaylistController));
                        // read playlistViewModel.playlistController::onDownload
                        playlistViewModelPlaylistControllerOnDownloadAndroidViewViewOnClickListener = (((mPlaylistViewModelPlaylistControllerOnDownloadAndroidViewViewOnClickListener == null) ? (mPlaylistViewModelPlaylistControllerOnDownloadAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPlaylistViewModelPlaylistControllerOnDownloadAndroidViewViewOnClickListener).setValue(playlistViewModelPlaylistController));
                        // read playlistViewModel.playlistController::onPauseNow
                        playlistViewModelPlaylistControllerOnPauseNowAndroidViewViewOnClickListener = (((mPlaylistViewModelPlaylistControllerOnPauseNowAndroidViewViewOnClickListener == null) ? (mPlaylistViewModelPlaylistControllerOnPauseNowAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPlaylistViewModelPlaylistControllerOnPauseNowAndroidViewViewOnClickListener).setValue(playlistViewModelPlaylistController));
                        // read playlistViewModel.playlistController::onPlayNow
                        playlistViewModelPlaylistControllerOnPlayNowAndroidViewViewOnClickListener = (((mPlaylistViewModelPlaylistControllerOnPlayNowAndroidViewViewOnClickListener == null) ? (mPlaylistViewModelPlaylistControllerOnPlayNowAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mPlaylistViewModelPlaylistControllerOnPlayNowAndroidViewViewOnClickListener).setValue(playlistViewModelPlaylistController));
                        // read playlistViewModel.playlistController::onShowArtist
                        playlistViewModelPlaylistControllerOnShowArtistAndroidViewViewOnClickListener = (((mPlaylistViewModelPlaylistControllerOnShowArtistAndroidViewViewOnClickListener == null) ? (mPlaylistViewModelPlaylistControllerOnShowArtistAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mPlaylistViewModelPlaylistControllerOnShowArtistAndroidViewViewOnClickListener).setValue(playlistViewModelPlaylistController));
                    }
                }
            // loadingStream maps to VISIBLE or INVISIBLE for mboundView28, never to GONE.
            if ((dirtyFlags & 0x6000002L) != 0) {


                    if (playlistViewModel != null) {
                        // read playlistViewModel.loadingStream
                        playlistViewModelIsLoadingStream = playlistViewModel.isLoadingStream();
                    }
                if((dirtyFlags & 0x6000002L) != 0) {
                    if (playlistViewModelIsLoadingStream) {
                            dirtyFlags |= 0x40000000L;
                        }
                        else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read playlistViewModel.loadingStream ? View.VISIBLE : View.INVISIBLE
                    playlistViewModelLoadingStreamViewVISIBLEViewINVISIBLE = ((playlistViewModelIsLoadingStream) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x400000aL) != 0) {


                    if (playlistViewModel != null) {
                        // read playlistViewModel.artist1
                        playlistViewModelArtist1 = playlistViewModel.getArtist1();
                    }
            }
            if ((dirtyFlags & 0x4000102L) != 0) {


                    if (playlistViewModel != null) {
                        // read playlistViewModel.userName
                        playlistViewModelUserName = playlistViewModel.getUserName();
                    }
            }
            // liked chooses which of mboundView17 and mboundView18 appears. true shows the unlike
            // view 18 and hides the like view 17.
            if ((dirtyFlags & 0x4008002L) != 0) {


                    if (playlistViewModel != null) {
                        // read playlistViewModel.liked
                        playlistViewModelLiked = playlistViewModel.isLiked();
                    }
                if((dirtyFlags & 0x4008002L) != 0) {
                    if (playlistViewModelLiked) {
                            dirtyFlags |= 0x400000000000000L;
                        }
                        else {
                            dirtyFlags |= 0x200000000000000L;
                    }
                }


                    // read playlistViewModel.liked ? View.VISIBLE : View.GONE
                    playlistViewModelLikedViewVISIBLEViewGONE = ((playlistViewModelLiked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read playlistViewModel.liked ? View.GONE : View.VISIBLE
                    playlistViewModelLikedViewGONEViewVISIBLE = ((playlistViewModelLiked) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // traslatedName is the text of playlistName. When the view model is null, a null
            // string is handed to the text adapter.
            if ((dirtyFlags & 0x4000006L) != 0) {


                    if (playlistViewModel != null) {
                        // read playlistViewModel.traslatedName
                        playlistViewModelTraslatedName = playlistViewModel.getTraslatedName();
                    }
            }
            if ((dirtyFlags & 0x4000402L) != 0) {


                    if (playlistViewModel != null) {
                        // read playlistViewModel.tracksNumber
                        playlistViewModelTracksNumber = playlistViewModel.getTracksNumber();
                    }
            }
            if ((dirtyFlags & 0x4000082L) != 0) {


                    if (playlistViewModel != null) {
                        // read playlistViewModel.artist3
                        playlistViewModelArtist3 = playlistViewModel.getArtist3();
                    }
            }
            // playing true gives pauseBtn VISIBLE and playBtn GONE; false, including a null view
            // model, gives the reverse.
            if ((dirtyFlags & 0x5000002L) != 0) {


                    if (playlistViewModel != null) {
                        // read playlistViewModel.playing
                        playlistViewModelPlaying = playlistViewModel.isPlaying();
                    }
                if((dirtyFlags & 0x5000002L) != 0) {
                    if (playlistViewModelPlaying) {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000000000L;
                        }
                        else {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000000000L;
                    }
                }


                    // read playlistViewModel.playing ? View.GONE : View.VISIBLE
                    playlistViewModelPlayingViewGONEViewVISIBLE = ((playlistViewModelPlaying) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read playlistViewModel.playing ? View.VISIBLE : View.GONE
                    playlistViewModelPlayingViewVISIBLEViewGONE = ((playlistViewModelPlaying) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Controls the separator before artist3, independent of whether artist3 itself has
            // text.
            if ((dirtyFlags & 0x4000042L) != 0) {


                    if (playlistViewModel != null) {
                        // read playlistViewModel.separatorArtist3Visible
                        playlistViewModelIsSeparatorArtist3VisibleBoolean = playlistViewModel.isSeparatorArtist3Visible();
                    }
                if((dirtyFlags & 0x4000042L) != 0) {
                    if (playlistViewModelIsSeparatorArtist3VisibleBoolean) {
                            dirtyFlags |= 0x100000000L;
                        }
                        else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read playlistViewModel.separatorArtist3Visible ? View.VISIBLE : View.GONE
                    playlistViewModelIsSeparatorArtist3VisibleViewVISIBLEViewGONE = ((playlistViewModelIsSeparatorArtist3VisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // optionsEnabled controls mboundView19's visibility only; its click listener comes
            // from the toolbar block.
            if ((dirtyFlags & 0x4010002L) != 0) {


                    if (playlistViewModel != null) {
                        // read playlistViewModel.optionsEnabled
                        playlistViewModelOptionsEnabled = playlistViewModel.getOptionsEnabled();
                    }
                if((dirtyFlags & 0x4010002L) != 0) {
                    if (playlistViewModelOptionsEnabled) {
                            dirtyFlags |= 0x100000000000L;
                        }
                        else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }


                    // read playlistViewModel.optionsEnabled ? View.VISIBLE : View.GONE
                    playlistViewModelOptionsEnabledViewVISIBLEViewGONE = ((playlistViewModelOptionsEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // This flag controls only the visibility of progressbarPredict; its max and progress
            // come from totalFiles and processFiles.
            if ((dirtyFlags & 0x4200002L) != 0) {


                    if (playlistViewModel != null) {
                        // read playlistViewModel.visibleProgressBar
                        playlistViewModelVisibleProgressBar = playlistViewModel.isVisibleProgressBar();
                    }
                if((dirtyFlags & 0x4200002L) != 0) {
                    if (playlistViewModelVisibleProgressBar) {
                            dirtyFlags |= 0x400000000L;
                        }
                        else {
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read playlistViewModel.visibleProgressBar ? View.VISIBLE : View.GONE
                    playlistViewModelVisibleProgressBarViewVISIBLEViewGONE = ((playlistViewModelVisibleProgressBar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Hides the whole mboundView16 group, which contains the like and unlike views, when
            // enabledLiked is false.
            if ((dirtyFlags & 0x4004002L) != 0) {


                    if (playlistViewModel != null) {
                        // read playlistViewModel.enabledLiked
                        playlistViewModelEnabledLiked = playlistViewModel.isEnabledLiked();
                    }
                if((dirtyFlags & 0x4004002L) != 0) {
                    if (playlistViewModelEnabledLiked) {
                            dirtyFlags |= 0x100000000000000L;
                        }
                        else {
                            dirtyFlags |= 0x80000000000000L;
                    }
                }


                    // read playlistViewModel.enabledLiked ? View.VISIBLE : View.GONE
                    playlistViewModelEnabledLikedViewVISIBLEViewGONE = ((playlistViewModelEnabledLiked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // processedFiles is the text for mboundView24; its visibility is handled by the
            // visibleProcessedFiles block.
            if ((dirtyFlags & 0x4400002L) != 0) {


                    if (playlistViewModel != null) {
                        // read playlistViewModel.processedFiles
                        playlistViewModelProcessedFiles = playlistViewModel.getProcessedFiles();
                    }
            }
            // Controls the separator before artist2, mboundView3.
            if ((dirtyFlags & 0x4000012L) != 0) {


                    if (playlistViewModel != null) {
                        // read playlistViewModel.separatorArtist2Visible
                        playlistViewModelIsSeparatorArtist2VisibleBoolean = playlistViewModel.isSeparatorArtist2Visible();
                    }
                if((dirtyFlags & 0x4000012L) != 0) {
                    if (playlistViewModelIsSeparatorArtist2VisibleBoolean) {
                            dirtyFlags |= 0x1000000000000000L;
                        }
                        else {
                            dirtyFlags |= 0x800000000000000L;
                    }
                }


                    // read playlistViewModel.separatorArtist2Visible ? View.VISIBLE : View.GONE
                    playlistViewModelIsSeparatorArtist2VisibleViewVISIBLEViewGONE = ((playlistViewModelIsSeparatorArtist2VisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // visibleProcessedFiles true shows mboundView24, and false removes it with GONE.
            if ((dirtyFlags & 0x4800002L) != 0) {


                    if (playlistViewModel != null) {
                        // read playlistViewModel.visibleProcessedFiles
                        playlistViewModelVisibleProcessedFiles = playlistViewModel.isVisibleProcessedFiles();
                    }
                if((dirtyFlags & 0x4800002L) != 0) {
                    if (playlistViewModelVisibleProcessedFiles) {
                            dirtyFlags |= 0x4000000000000L;
                        }
                        else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }


                    // read playlistViewModel.visibleProcessedFiles ? View.VISIBLE : View.GONE
                    playlistViewModelVisibleProcessedFilesViewVISIBLEViewGONE = ((playlistViewModelVisibleProcessedFiles) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // download and downloadOff get opposite visibilities from downloadEnabled. Both
            // receive the same onDownload listener, so whichever one is shown triggers the same
            // controller call.
            if ((dirtyFlags & 0x4001002L) != 0) {


                    if (playlistViewModel != null) {
                        // read playlistViewModel.downloadEnabled
                        playlistViewModelDownloadEnabled = playlistViewModel.isDownloadEnabled();
                    }
                if((dirtyFlags & 0x4001002L) != 0) {
                    if (playlistViewModelDownloadEnabled) {
                            dirtyFlags |= 0x40000000000L;
                            dirtyFlags |= 0x1000000000000L;
                        }
                        else {
                            dirtyFlags |= 0x20000000000L;
                            dirtyFlags |= 0x800000000000L;
                    }
                }


                    // read playlistViewModel.downloadEnabled ? View.VISIBLE : View.GONE
                    playlistViewModelDownloadEnabledViewVISIBLEViewGONE = ((playlistViewModelDownloadEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read playlistViewModel.downloadEnabled ? View.GONE : View.VISIBLE
                    playlistViewModelDownloadEnabledViewGONEViewVISIBLE = ((playlistViewModelDownloadEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // progressVisible true shows downloadSection and hides mboundView10 and mboundView13;
            // false does the opposite.
            if ((dirtyFlags & 0x4000802L) != 0) {


                    if (playlistViewModel != null) {
                        // read playlistViewModel.progressVisible
                        playlistViewModelIsProgressVisible = playlistViewModel.isProgressVisible();
                    }
                if((dirtyFlags & 0x4000802L) != 0) {
                    if (playlistViewModelIsProgressVisible) {
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x400000000000L;
                        }
                        else {
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x200000000000L;
                    }
                }


                    // read playlistViewModel.progressVisible ? View.VISIBLE : View.GONE
                    playlistViewModelIsProgressVisibleViewVISIBLEViewGONE = ((playlistViewModelIsProgressVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read playlistViewModel.progressVisible ? View.GONE : View.VISIBLE
                    playlistViewModelIsProgressVisibleViewGONEViewVISIBLE = ((playlistViewModelIsProgressVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // processFiles becomes the progress value of progressbarPredict.
            if ((dirtyFlags & 0x4100002L) != 0) {


                    if (playlistViewModel != null) {
                        // read playlistViewModel.processFiles
                        playlistViewModelProcessFiles = playlistViewModel.getProcessFiles();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4000002L) != 0) {
                // With a null playlist view model, these calls pass null and clear the listeners
                // from the previous bind.
                this.download.setOnClickListener(playlistViewModelPlaylistControllerOnDownloadAndroidViewViewOnClickListener);
                this.downloadOff.setOnClickListener(playlistViewModelPlaylistControllerOnDownloadAndroidViewViewOnClickListener);
                this.mboundView17.setOnClickListener(playlistViewModelPlaylistControllerOnLikeAndroidViewViewOnClickListener);
                this.mboundView18.setOnClickListener(playlistViewModelPlaylistControllerOnUnlikeAndroidViewViewOnClickListener);
                this.mboundView2.setOnClickListener(playlistViewModelPlaylistControllerOnShowArtistAndroidViewViewOnClickListener);
                this.mboundView4.setOnClickListener(playlistViewModelPlaylistControllerOnShowArtistAndroidViewViewOnClickListener);
                this.mboundView6.setOnClickListener(playlistViewModelPlaylistControllerOnShowArtistAndroidViewViewOnClickListener);
                this.pauseBtn.setOnClickListener(playlistViewModelPlaylistControllerOnPauseNowAndroidViewViewOnClickListener);
                this.playBtn.setOnClickListener(playlistViewModelPlaylistControllerOnPlayNowAndroidViewViewOnClickListener);
                // The shuffle stubs are crossed relative to the button names: shuffleBtn gets
                // onShuffleOff and shuffleOffBtn gets onShuffleOn.
                this.shuffleBtn.setOnClickListener(playlistViewModelOnShuffleOffAndroidViewViewOnClickListener);
                this.shuffleOffBtn.setOnClickListener(playlistViewModelOnShuffleOnAndroidViewViewOnClickListener);
        }
        // Exactly one of download and downloadOff is VISIBLE after this block runs.
        if ((dirtyFlags & 0x4001002L) != 0) {
                this.download.setVisibility(playlistViewModelDownloadEnabledViewVISIBLEViewGONE);
                this.downloadOff.setVisibility(playlistViewModelDownloadEnabledViewGONEViewVISIBLE);
        }
        // For example, with progressVisible true: downloadSection VISIBLE, mboundView10 GONE and
        // mboundView13 GONE.
        if ((dirtyFlags & 0x4000802L) != 0) {
                this.downloadSection.setVisibility(playlistViewModelIsProgressVisibleViewVISIBLEViewGONE);
                this.mboundView10.setVisibility(playlistViewModelIsProgressVisibleViewGONEViewVISIBLE);
                this.mboundView13.setVisibility(playlistViewModelIsProgressVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4004002L) != 0) {
                this.mboundView16.setVisibility(playlistViewModelEnabledLikedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4008002L) != 0) {
                this.mboundView17.setVisibility(playlistViewModelLikedViewGONEViewVISIBLE);
                this.mboundView18.setVisibility(playlistViewModelLikedViewVISIBLEViewGONE);
        }
        // Only the toolbar bit decides mboundView19's listener, and only the playlist options bit
        // decides its visibility in the next block.
        if ((dirtyFlags & 0x4000001L) != 0) {
                this.mboundView19.setOnClickListener(toolbarViewModelToolbarControllerOnOptionsAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4010002L) != 0) {
                this.mboundView19.setVisibility(playlistViewModelOptionsEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x400000aL) != 0) {
                // The text adapter skips the write when the new content equals what the view
                // already shows, so unchanged text causes no relayout.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, playlistViewModelArtist1);
        }
        if ((dirtyFlags & 0x4020002L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, playlistViewModelStatus);
        }
        if ((dirtyFlags & 0x4040002L) != 0) {
                this.mboundView22.setVisibility(playlistViewModelVisibleProgressIndeterminateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4400002L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, playlistViewModelProcessedFiles);
        }
        if ((dirtyFlags & 0x4800002L) != 0) {
                this.mboundView24.setVisibility(playlistViewModelVisibleProcessedFilesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6000002L) != 0) {
                this.mboundView28.setVisibility(playlistViewModelLoadingStreamViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x4000012L) != 0) {
                this.mboundView3.setVisibility(playlistViewModelIsSeparatorArtist2VisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4000022L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, playlistViewModelArtist2);
        }
        if ((dirtyFlags & 0x4000042L) != 0) {
                this.mboundView5.setVisibility(playlistViewModelIsSeparatorArtist3VisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4000082L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, playlistViewModelArtist3);
        }
        if ((dirtyFlags & 0x4000102L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, playlistViewModelUserName);
        }
        if ((dirtyFlags & 0x4000402L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, playlistViewModelTracksNumber);
        }
        // Both buttons are written in the same block, so they cannot get out of step.
        if ((dirtyFlags & 0x5000002L) != 0) {
                this.pauseBtn.setVisibility(playlistViewModelPlayingViewVISIBLEViewGONE);
                this.playBtn.setVisibility(playlistViewModelPlayingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4000006L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playlistName, playlistViewModelTraslatedName);
        }
        if ((dirtyFlags & 0x4080002L) != 0) {
                // Max is set before progress because ProgressBar clamps progress to its current
                // max. With an old max of 10, a new max of 50 and a new progress of 30, setting
                // progress first would store 10.
                this.progressbarPredict.setMax(playlistViewModelTotalFiles);
        }
        if ((dirtyFlags & 0x4100002L) != 0) {
                // With a null view model this writes 0.
                this.progressbarPredict.setProgress(playlistViewModelProcessFiles);
        }
        // Shown for visibleProgressBar true and GONE otherwise.
        if ((dirtyFlags & 0x4200002L) != 0) {
                this.progressbarPredict.setVisibility(playlistViewModelVisibleProgressBarViewVISIBLEViewGONE);
        }
        // All three shuffle views are written from the same snapshot of shuffleStatus.
        if ((dirtyFlags & 0x4002002L) != 0) {
                this.shuffleBtn.setVisibility(playlistViewModelIsShuffleStatusViewVISIBLEViewGONE);
                this.shuffleIndicator.setVisibility(playlistViewModelIsShuffleStatusViewVISIBLEViewINVISIBLE);
                this.shuffleOffBtn.setVisibility(playlistViewModelIsShuffleStatusViewGONEViewVISIBLE);
        }
        // notTracksNumberVisible false, including a null view model, shows tracksNumberVisibility;
        // true hides it with GONE.
        if ((dirtyFlags & 0x4000202L) != 0) {
                this.tracksNumberVisibility.setVisibility(playlistViewModelNotTracksNumberVisibleViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The target is held in a mutable field so one stub can be reused across rebinds and
         * simply retargeted.
         */
        private com.calretra.thundernote.controller.IPlaylistController value;
        /**
         * Returns null for a null target, so the caller installs no listener rather than a stub
         * whose onClick would dereference null. Otherwise it returns this, so the result can go
         * straight into setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.calretra.thundernote.controller.IPlaylistController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the controller's onLike; used by mboundView17.
            this.value.onLike(arg0);
        }
    }
    /**
     * Works like OnClickListenerImpl but forwards to onUnlike; used by mboundView18.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.calretra.thundernote.controller.IPlaylistController value;
        public OnClickListenerImpl1 setValue(com.calretra.thundernote.controller.IPlaylistController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUnlike(arg0);
        }
    }
    /**
     * Forwards to onDownload; one instance serves both download and downloadOff.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.calretra.thundernote.controller.IPlaylistController value;
        public OnClickListenerImpl2 setValue(com.calretra.thundernote.controller.IPlaylistController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDownload(arg0);
        }
    }
    /**
     * Forwards to onPauseNow; used by pauseBtn.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.calretra.thundernote.controller.IPlaylistController value;
        public OnClickListenerImpl3 setValue(com.calretra.thundernote.controller.IPlaylistController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPauseNow(arg0);
        }
    }
    /**
     * Holds the toolbar controller rather than the playlist controller and forwards to onOptions;
     * used by mboundView19.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.calretra.thundernote.controller.IToolbarController value;
        public OnClickListenerImpl4 setValue(com.calretra.thundernote.controller.IToolbarController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOptions(arg0);
        }
    }
    /**
     * Targets the playlist view model itself rather than a controller and calls onShuffleOff; used
     * by shuffleBtn.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel value;
        public OnClickListenerImpl5 setValue(com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShuffleOff(arg0);
        }
    }
    /**
     * Targets the playlist view model and calls onShuffleOn; used by shuffleOffBtn.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel value;
        public OnClickListenerImpl6 setValue(com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShuffleOn(arg0);
        }
    }
    /**
     * Forwards to onPlayNow; used by playBtn.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.calretra.thundernote.controller.IPlaylistController value;
        public OnClickListenerImpl7 setValue(com.calretra.thundernote.controller.IPlaylistController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPlayNow(arg0);
        }
    }
    /**
     * Forwards to onShowArtist; one instance serves the three artist text views mboundView2,
     * mboundView4 and mboundView6.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.calretra.thundernote.controller.IPlaylistController value;
        public OnClickListenerImpl8 setValue(com.calretra.thundernote.controller.IPlaylistController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShowArtist(arg0);
        }
    }
}
