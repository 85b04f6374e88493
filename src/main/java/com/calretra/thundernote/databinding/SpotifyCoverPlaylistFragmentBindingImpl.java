/*
 * Keeps the playlist screen's views in step with two observable models, a toolbar model and a
 * playlist model, and routes their clicks back to controllers. A model is installed through
 * setVariable or its setter, which registers it for change events, marks it dirty and asks for a
 * rebind. Each change event from a model sets one bit in a shared dirty word. executeBindings
 * later takes those bits and re-reads only the properties whose bits are set, then pushes text,
 * visibility, progress and click listeners into the views. The dirty word is guarded by the
 * object's monitor, so setters, change callbacks and the rebind can come from different threads
 * without losing bits.
 */
package com.calretra.thundernote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calretra.thundernote.R;

/**
 * Dirty bit layout in mDirtyFlags: bit 0 (0x1) is the toolbar model, bit 1 (0x2) is the playlist
 * model, bits 2 to 25 are one per playlist property, and bit 26 (0x4000000) forces a full refresh.
 * Every test mask in executeBindings is built as full-refresh bit | model bit | property bit, so
 * the same pass serves full and partial updates.
 */
public class SpotifyCoverPlaylistFragmentBindingImpl extends SpotifyCoverPlaylistFragmentBinding {

    /**
     * No included sub-layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 29 to 35 of the bindings array; the views in these slots get no
        // text, visibility or listener from this class and are only handed to the base
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id cover_composite lands in bindings[29], which the private
        // constructor passes as the third view argument of super.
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
     * Hidden while the playlist model reports progressVisible and shown otherwise, mirroring
     * mboundView10 and the opposite of downloadSection.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    /**
     * Shown only when enabledLiked is true, which is playlist property bit 0x4000 (fieldId 19).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    /**
     * Shown while liked is false and hidden once liked; its click calls the playlist controller's
     * onLike.
     */
    @NonNull
    private final android.widget.ImageView mboundView17;
    /**
     * The counterpart of mboundView17: visible only when liked is true, and its click calls
     * onUnlike.
     */
    @NonNull
    private final android.widget.ImageView mboundView18;
    /**
     * Takes its click listener from the toolbar model but its visibility from the playlist model's
     * optionsEnabled, so both model bits can touch it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    /**
     * Shows artist1 and, like mboundView4 and mboundView6, calls onShowArtist on click.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows the playlist model's status text (fieldId 57, bit 0x20000).
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * Visible only while visibleProgressIndeterminate is true; GONE otherwise, so it takes no
     * space.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView22;
    /**
     * Text comes from processedFiles and visibility from visibleProcessedFiles; the two are
     * separate bits, so each can change without re-reading the other.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * Driven by loadingStream, switching between VISIBLE and INVISIBLE so the layout keeps its
     * space when hidden.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView28;
    /**
     * Visibility follows separatorArtist2Visible; it has no text binding.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows artist2 and calls onShowArtist on click.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Visibility follows separatorArtist3Visible; it has no text binding.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows artist3 and calls onShowArtist on click.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Shows the playlist model's userName.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Shows tracksNumber, while the separate tracksNumberVisibility view is hidden by
     * notTracksNumberVisible.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl4 mToolbarOptionsListener;
    /**
     * Cached listener objects, each created on first need inside executeBindings and reused on
     * later passes; a rebind only swaps the target they forward to through setValue.
     */
    private com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl2 mDownloadListener;
    private com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl mLikeListener;
    private com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl3 mPauseListener;
    private com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl7 mPlayListener;
    private com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl8 mShowArtistListener;
    private com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl1 mUnlikeListener;
    private com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl5 mShuffleOffListener;
    private com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl6 mShuffleOnListener;

    /**
     * mapBindings walks the inflated tree under root and fills a 36-slot array, indices 0 to 35,
     * which the private constructor then unpacks by index.
     */
    public SpotifyCoverPlaylistFragmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type; a layout whose views don't match these types would fail
     * here with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private SpotifyCoverPlaylistFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed model slots, matching the updateRegistration ids 0 and 1
        // used by the two setters.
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
        // mapBindings finds bound views through tags placed on them in the layout; clearing those
        // tags here leaves each view's tag free once it is stored in a field.
        this.download.setTag(null);
        this.downloadOff.setTag(null);
        this.downloadSection.setTag(null);
        this.linearlayoutTitle.setTag(null);
        // Views with no public field in the base type are kept here, each taken from the same slot
        // index it had in the layout.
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
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind; until it runs, no model value has reached any view.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with the single full-refresh bit and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 26 is included in every mask tested in executeBindings, so the next pass
                // re-reads every property and updates every view even with no model set, in which
                // case the defaults apply.
                mDirtyFlags = 0x4000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Called outside the lock so the rebind request does not hold this object's monitor.
        requestRebind();
    }

    /**
     * Reports true while either dirty word still has a bit set, that is, between a change and the
     * executeBindings pass that clears it.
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
     * Routes a variable id to its typed setter and returns false for any other id, so callers can
     * tell the variable does not belong to this layout; a value of the wrong type fails the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 62 is also the id this binding reports through notifyPropertyChanged when the toolbar
        // model is replaced.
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

    /**
     * Replaces the toolbar model; passing null unregisters the previous one, and the next pass
     * removes the options click listener from mboundView19.
     */
    @Override
    public void setToolbarViewModel(@Nullable com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel ToolbarViewModel) {
        // Registering under local id 0 is what makes later change events from this model arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ToolbarViewModel);
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            // Bit 0x1 is part of mask 0x4000001 only, so replacing the toolbar model re-runs just
            // the toolbar listener wiring and leaves every playlist-driven view alone.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that its toolbar variable changed.
        notifyPropertyChanged(62);
        // The rebind is only scheduled; views change later, when executeBindings runs.
        super.requestRebind();
    }
    /**
     * Replaces the playlist model; because bit 0x2 is in every playlist mask, the next pass
     * re-reads all playlist properties and rewires all playlist click listeners.
     */
    @Override
    public void setPlaylistViewModel(@Nullable com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel PlaylistViewModel) {
        // Local id 1 links this model's change events to onChangePlaylistViewModel through
        // onFieldChange.
        updateRegistration(1, PlaylistViewModel);
        this.mPlaylistViewModel = PlaylistViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Dispatches a change event by the slot it was registered under; a return of true tells the
     * caller a rebind is needed, and false means the event is ignored.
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
     * Only fieldId 0 marks the toolbar dirty; any other field id of this model returns false and
     * causes no rebind.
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
     * Translates a playlist property id into its own dirty bit so executeBindings can refresh only
     * that property's views; ids not listed return false and are ignored.
     */
    private boolean onChangePlaylistViewModel(com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel PlaylistViewModel, int fieldId) {
        // fieldId 0 sets the model bit 0x2, which every playlist mask contains, so this case
        // refreshes every playlist-driven view and listener at once.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    // Worked example: fieldId 67 sets 0x4; of the later masks only 0x4000006 and
                    // the umbrella 0x7fffffe contain it, so the pass reads traslatedName and sets
                    // playlistName's text, and nothing else.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    // Likewise fieldId 4 sets 0x8, which matches mask 0x400000a, so only artist1
                    // is read and only mboundView2's text is updated.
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
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            // fieldId 27 sets 0x2000000; mask 0x6000002 then re-reads loadingStream and switches
            // mboundView28 between VISIBLE and INVISIBLE.
            return true;
        }
        // Unknown field ids leave the dirty word untouched.
        return false;
    }

    /**
     * Runs one bind pass: takes a snapshot of the dirty bits, reads the needed model values into
     * locals, then writes the views whose bits are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives while the pass
        // runs sets fresh bits and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Copying the model fields into locals keeps one instance for the whole pass even if a
        // setter replaces a model meanwhile.
        com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel playlistViewModel = mPlaylistViewModel;
        // These defaults are what views receive when a model is null: null text, false flags and
        // zero counts, so, for example, the play button shows, the pause button hides and the
        // progress bar gets max 0.
        com.calretra.thundernote.controller.IToolbarController toolbarViewModelToolbarController = null;
        com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl4 toolbarViewModelOptionsAndroidViewViewOnClickListenerMToolbarOptionsListenerValue = null;
        com.calretra.thundernote.controller.IPlaylistController playlistViewModelPlaylistController = null;
        com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl5 shuffleOffListenerValue = null;
        com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl6 shuffleOnListenerValue = null;
        com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl likeListenerValue = null;
        com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl1 unlikeListenerValue = null;
        com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl2 downloadListenerValue = null;
        com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl3 pauseListenerValue = null;
        com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl7 playListenerValue = null;
        com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl8 showArtistListenerValue = null;
        int playlistViewModelTotalFiles = 0;
        int playlistViewModelProcessFiles = 0;
        boolean notTracksNumberVisible = false;
        int tracksNumberVisibilityGONETracksNumberVisibilityVISIBLE = 0;
        java.lang.String playlistViewModelArtist1 = null;
        java.lang.String playlistViewModelArtist2 = null;
        java.lang.String playlistViewModelArtist3 = null;
        java.lang.String playlistViewModelStatus = null;
        java.lang.String playlistViewModelUserName = null;
        java.lang.String playlistViewModelTraslatedName = null;
        java.lang.String playlistViewModelTracksNumber = null;
        java.lang.String playlistViewModelProcessedFiles = null;
        boolean visibleProgressIndeterminate = false;
        int mboundView22VISIBLEMboundView22GONE = 0;
        boolean shuffleStatus = false;
        boolean loadingStream = false;
        boolean liked = false;
        boolean playing = false;
        boolean separatorArtist3Visible = false;
        boolean optionsEnabled = false;
        boolean visibleProgressBar = false;
        boolean enabledLiked = false;
        boolean separatorArtist2Visible = false;
        int mboundView3VISIBLEMboundView3GONE = 0;
        boolean visibleProcessedFiles = false;
        boolean downloadEnabled = false;
        boolean progressVisible = false;

        // The toolbar listener is only rebuilt on the toolbar bit or a full refresh, never on a
        // playlist change.
        if ((dirtyFlags & 0x4000001l) != 0) {
                    // read toolbarViewModel.toolbarController
                    toolbarViewModelToolbarController = ((toolbarViewModel != null) ? toolbarViewModel.getToolbarController() : null);
                if (toolbarViewModelToolbarController != null) {
                    // setValue returns null when the controller is null, but this branch only runs
                    // for a non-null controller, so a null controller leaves the local null and
                    // clears the click listener of mboundView19.
                    toolbarViewModelOptionsAndroidViewViewOnClickListenerMToolbarOptionsListenerValue = ((mToolbarOptionsListener == null) ? (mToolbarOptionsListener = new com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl4()) : mToolbarOptionsListener).setValue(toolbarViewModelToolbarController);
                }
        }

        // Mask 0x7fffffe covers bits 1 to 26, so any playlist bit or the full-refresh bit enters
        // this block, while a change to the toolbar alone skips every playlist read.
        if ((dirtyFlags & 0x7fffffel) != 0) {

            if ((dirtyFlags & 0x4080002l) != 0) {
                    // read playlistViewModel.totalFiles
                    playlistViewModelTotalFiles = ((playlistViewModel != null) ? (playlistViewModel.getTotalFiles()) : (0));
            }
            if ((dirtyFlags & 0x4000202l) != 0) {
                    // read playlistViewModel.notTracksNumberVisible
                    notTracksNumberVisible = ((playlistViewModel != null) ? (playlistViewModel.isNotTracksNumberVisible()) : false);
                if((dirtyFlags & 0x4000202l) != 0) {
                    if(notTracksNumberVisible) {
                            dirtyFlags |= 0x10000000000l;
                    }
                    else {
                            dirtyFlags |= 0x8000000000l;
                    }
                }
                    // read playlistViewModel.notTracksNumberVisible ? View.GONE : View.VISIBLE
                    tracksNumberVisibilityGONETracksNumberVisibilityVISIBLE = ((notTracksNumberVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x4000022l) != 0) {
                    // read playlistViewModel.artist2
                    playlistViewModelArtist2 = ((playlistViewModel != null) ? (playlistViewModel.getArtist2()) : null);
            }
            // visibleProgressIndeterminate has bit 0x40000 (fieldId 73); the visibility is
            // computed here and applied to mboundView22 further down.
            if ((dirtyFlags & 0x4040002l) != 0) {
                    // read playlistViewModel.visibleProgressIndeterminate
                    visibleProgressIndeterminate = ((playlistViewModel != null) ? (playlistViewModel.isVisibleProgressIndeterminate()) : false);
                if((dirtyFlags & 0x4040002l) != 0) {
                    if(visibleProgressIndeterminate) {
                            dirtyFlags |= 0x4000000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000000l;
                    }
                }
                    // read playlistViewModel.visibleProgressIndeterminate ? View.VISIBLE : View.GONE
                    mboundView22VISIBLEMboundView22GONE = ((visibleProgressIndeterminate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x4020002l) != 0) {
                    // read playlistViewModel.status
                    playlistViewModelStatus = ((playlistViewModel != null) ? (playlistViewModel.getStatus()) : null);
            }
            // shuffleStatus has bit 0x2000 (fieldId 53) and drives three views below: shuffleBtn,
            // shuffleIndicator and shuffleOffBtn.
            if ((dirtyFlags & 0x4002002l) != 0) {
                    // read playlistViewModel.shuffleStatus
                    shuffleStatus = ((playlistViewModel != null) ? (playlistViewModel.isShuffleStatus()) : false);
                if((dirtyFlags & 0x4002002l) != 0) {
                    if(shuffleStatus) {
                            dirtyFlags |= 0x4000000000l;
                            dirtyFlags |= 0x10000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x2000000000l;
                            dirtyFlags |= 0x8000000000000l;
                            dirtyFlags |= 0x8000000000000000l;
                    }
                }
            }
            // Listeners are rebuilt only when the model itself is replaced, when it sends fieldId
            // 0, or on a full refresh; a different controller returned by getPlaylistController
            // reaches the views only through one of those paths.
            if ((dirtyFlags & 0x4000002l) != 0) {
                // With a null model, every playlist listener local stays null and the views below
                // lose their click handlers.
                if (playlistViewModel != null) {
                    // read playlistViewModel.playlistController
                    playlistViewModelPlaylistController = playlistViewModel.getPlaylistController();
                    // The shuffle listeners target the model directly, while the other six target
                    // its controller.
                    shuffleOffListenerValue = ((mShuffleOffListener == null) ? (mShuffleOffListener = new com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl5()) : mShuffleOffListener).setValue(playlistViewModel);
                    shuffleOnListenerValue = ((mShuffleOnListener == null) ? (mShuffleOnListener = new com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl6()) : mShuffleOnListener).setValue(playlistViewModel);
                }
                // A null controller leaves like, unlike, download, pause, play and show-artist
                // without listeners, even though the shuffle listeners are still set from the
                // model.
                if (playlistViewModelPlaylistController != null) {
                    // The cached instance is retargeted rather than replaced, so a view already
                    // holding it keeps working with the new controller.
                    likeListenerValue = ((mLikeListener == null) ? (mLikeListener = new com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl()) : mLikeListener).setValue(playlistViewModelPlaylistController);
                    unlikeListenerValue = ((mUnlikeListener == null) ? (mUnlikeListener = new com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl1()) : mUnlikeListener).setValue(playlistViewModelPlaylistController);
                    downloadListenerValue = ((mDownloadListener == null) ? (mDownloadListener = new com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl2()) : mDownloadListener).setValue(playlistViewModelPlaylistController);
                    pauseListenerValue = ((mPauseListener == null) ? (mPauseListener = new com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl3()) : mPauseListener).setValue(playlistViewModelPlaylistController);
                    playListenerValue = ((mPlayListener == null) ? (mPlayListener = new com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl7()) : mPlayListener).setValue(playlistViewModelPlaylistController);
                    showArtistListenerValue = ((mShowArtistListener == null) ? (mShowArtistListener = new com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl8()) : mShowArtistListener).setValue(playlistViewModelPlaylistController);
                }
            }
            // loadingStream has bit 0x2000000 (fieldId 27), so it is read only when that event,
            // the model bit or a full refresh is pending.
            if ((dirtyFlags & 0x6000002l) != 0) {
                    // read playlistViewModel.loadingStream
                    loadingStream = ((playlistViewModel != null) ? (playlistViewModel.isLoadingStream()) : false);
                if((dirtyFlags & 0x6000002l) != 0) {
                    if(loadingStream) {
                            dirtyFlags |= 0x40000000l;
                    }
                    else {
                            dirtyFlags |= 0x20000000l;
                    }
                }
            }
            if ((dirtyFlags & 0x400000al) != 0) {
                    // read playlistViewModel.artist1
                    playlistViewModelArtist1 = ((playlistViewModel != null) ? (playlistViewModel.getArtist1()) : null);
            }
            if ((dirtyFlags & 0x4000102l) != 0) {
                    // read playlistViewModel.userName
                    playlistViewModelUserName = ((playlistViewModel != null) ? (playlistViewModel.getUserName()) : null);
            }
            if ((dirtyFlags & 0x4008002l) != 0) {
                    // read playlistViewModel.liked
                    liked = ((playlistViewModel != null) ? (playlistViewModel.isLiked()) : false);
                if((dirtyFlags & 0x4008002l) != 0) {
                    if(liked) {
                            dirtyFlags |= 0x400000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x200000000000000l;
                    }
                }
            }
            if ((dirtyFlags & 0x4000006l) != 0) {
                    // read playlistViewModel.traslatedName
                    playlistViewModelTraslatedName = ((playlistViewModel != null) ? (playlistViewModel.getTraslatedName()) : null);
            }
            if ((dirtyFlags & 0x4000402l) != 0) {
                    // read playlistViewModel.tracksNumber
                    playlistViewModelTracksNumber = ((playlistViewModel != null) ? (playlistViewModel.getTracksNumber()) : null);
            }
            if ((dirtyFlags & 0x4000082l) != 0) {
                    // read playlistViewModel.artist3
                    playlistViewModelArtist3 = ((playlistViewModel != null) ? (playlistViewModel.getArtist3()) : null);
            }
            // playing has bit 0x1000000 (fieldId 44); its value flips pauseBtn and playBtn below
            // so exactly one of them is visible.
            if ((dirtyFlags & 0x5000002l) != 0) {
                    // read playlistViewModel.playing
                    playing = ((playlistViewModel != null) ? (playlistViewModel.isPlaying()) : false);
                if((dirtyFlags & 0x5000002l) != 0) {
                    if(playing) {
                            dirtyFlags |= 0x10000000l;
                            dirtyFlags |= 0x40000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x8000000l;
                            dirtyFlags |= 0x20000000000000l;
                    }
                }
            }
            if ((dirtyFlags & 0x4000042l) != 0) {
                    // read playlistViewModel.separatorArtist3Visible
                    separatorArtist3Visible = ((playlistViewModel != null) ? (playlistViewModel.isSeparatorArtist3Visible()) : false);
                if((dirtyFlags & 0x4000042l) != 0) {
                    if(separatorArtist3Visible) {
                            dirtyFlags |= 0x100000000l;
                    }
                    else {
                            dirtyFlags |= 0x80000000l;
                    }
                }
            }
            if ((dirtyFlags & 0x4010002l) != 0) {
                    // read playlistViewModel.optionsEnabled
                    optionsEnabled = ((playlistViewModel != null) ? (playlistViewModel.getOptionsEnabled()) : false);
                if((dirtyFlags & 0x4010002l) != 0) {
                    if(optionsEnabled) {
                            dirtyFlags |= 0x100000000000l;
                    }
                    else {
                            dirtyFlags |= 0x80000000000l;
                    }
                }
            }
            if ((dirtyFlags & 0x4200002l) != 0) {
                    // read playlistViewModel.visibleProgressBar
                    visibleProgressBar = ((playlistViewModel != null) ? (playlistViewModel.isVisibleProgressBar()) : false);
                if((dirtyFlags & 0x4200002l) != 0) {
                    if(visibleProgressBar) {
                            dirtyFlags |= 0x400000000l;
                    }
                    else {
                            dirtyFlags |= 0x200000000l;
                    }
                }
            }
            if ((dirtyFlags & 0x4004002l) != 0) {
                    // read playlistViewModel.enabledLiked
                    enabledLiked = ((playlistViewModel != null) ? (playlistViewModel.isEnabledLiked()) : false);
                if((dirtyFlags & 0x4004002l) != 0) {
                    if(enabledLiked) {
                            dirtyFlags |= 0x100000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x80000000000000l;
                    }
                }
            }
            if ((dirtyFlags & 0x4400002l) != 0) {
                    // read playlistViewModel.processedFiles
                    playlistViewModelProcessedFiles = ((playlistViewModel != null) ? (playlistViewModel.getProcessedFiles()) : null);
            }
            // separatorArtist2Visible has bit 0x10 (fieldId 51); the visibility is computed here
            // and applied to mboundView3 later.
            if ((dirtyFlags & 0x4000012l) != 0) {
                    // read playlistViewModel.separatorArtist2Visible
                    separatorArtist2Visible = ((playlistViewModel != null) ? (playlistViewModel.isSeparatorArtist2Visible()) : false);
                if((dirtyFlags & 0x4000012l) != 0) {
                    if(separatorArtist2Visible) {
                            dirtyFlags |= 0x1000000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x800000000000000l;
                    }
                }
                    // read playlistViewModel.separatorArtist2Visible ? View.VISIBLE : View.GONE
                    mboundView3VISIBLEMboundView3GONE = ((separatorArtist2Visible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x4800002l) != 0) {
                    // read playlistViewModel.visibleProcessedFiles
                    visibleProcessedFiles = ((playlistViewModel != null) ? (playlistViewModel.isVisibleProcessedFiles()) : false);
                if((dirtyFlags & 0x4800002l) != 0) {
                    if(visibleProcessedFiles) {
                            dirtyFlags |= 0x4000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000l;
                    }
                }
            }
            if ((dirtyFlags & 0x4001002l) != 0) {
                    // read playlistViewModel.downloadEnabled
                    downloadEnabled = ((playlistViewModel != null) ? (playlistViewModel.isDownloadEnabled()) : false);
                if((dirtyFlags & 0x4001002l) != 0) {
                    if(downloadEnabled) {
                            dirtyFlags |= 0x40000000000l;
                            dirtyFlags |= 0x1000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x20000000000l;
                            dirtyFlags |= 0x800000000000l;
                    }
                }
            }
            if ((dirtyFlags & 0x4000802l) != 0) {
                    // read playlistViewModel.progressVisible
                    progressVisible = ((playlistViewModel != null) ? (playlistViewModel.isProgressVisible()) : false);
                if((dirtyFlags & 0x4000802l) != 0) {
                    if(progressVisible) {
                            dirtyFlags |= 0x1000000000l;
                            dirtyFlags |= 0x400000000000l;
                    }
                    else {
                            dirtyFlags |= 0x800000000l;
                            dirtyFlags |= 0x200000000000l;
                    }
                }
            }
            // processFiles (bit 0x100000, fieldId 47) and totalFiles (bit 0x80000, fieldId 63) are
            // read separately, so the progress value and its maximum can each change alone.
            if ((dirtyFlags & 0x4100002l) != 0) {
                    // read playlistViewModel.processFiles
                    playlistViewModelProcessFiles = ((playlistViewModel != null) ? (playlistViewModel.getProcessFiles()) : (0));
            }
        }
        // Wiring happens under the same mask as the reads above, so locals left null by a null
        // model or controller clear the listeners here.
        if ((dirtyFlags & 0x4000002l) != 0) {

            this.download.setOnClickListener(downloadListenerValue);
            this.downloadOff.setOnClickListener(downloadListenerValue);
            this.mboundView17.setOnClickListener(likeListenerValue);
            this.mboundView18.setOnClickListener(unlikeListenerValue);
            this.mboundView2.setOnClickListener(showArtistListenerValue);
            this.mboundView4.setOnClickListener(showArtistListenerValue);
            this.mboundView6.setOnClickListener(showArtistListenerValue);
            this.pauseBtn.setOnClickListener(pauseListenerValue);
            this.playBtn.setOnClickListener(playListenerValue);
            // shuffleBtn is visible only while shuffle is on and its click calls onShuffleOff;
            // shuffleOffBtn is visible while shuffle is off and its click calls onShuffleOn.
            this.shuffleBtn.setOnClickListener(shuffleOffListenerValue);
            this.shuffleOffBtn.setOnClickListener(shuffleOnListenerValue);
        }
        // Toolbar wiring is separate from the playlist mask, so the two models never reset each
        // other's listeners.
        if ((dirtyFlags & 0x4000001l) != 0) {

            this.mboundView19.setOnClickListener(toolbarViewModelOptionsAndroidViewViewOnClickListenerMToolbarOptionsListenerValue);
        }
        // Example: optionsEnabled false hides mboundView19 as GONE, even when a toolbar click
        // listener was set on it.
        if ((dirtyFlags & 0x4010002l) != 0) {

                this.mboundView19.setVisibility(((optionsEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // Example: playing true shows pauseBtn and hides playBtn as GONE; with a null model
        // playing is false, so only playBtn shows.
        if ((dirtyFlags & 0x5000002l) != 0) {

                this.pauseBtn.setVisibility(((playing) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
                this.playBtn.setVisibility(((playing) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
        if ((dirtyFlags & 0x4000006l) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playlistName, playlistViewModelTraslatedName);
        }
        if ((dirtyFlags & 0x4400002l) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, playlistViewModelProcessedFiles);
        }
        if ((dirtyFlags & 0x4800002l) != 0) {

                this.mboundView24.setVisibility(((visibleProcessedFiles) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x4020002l) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, playlistViewModelStatus);
        }
        if ((dirtyFlags & 0x4040002l) != 0) {

                this.mboundView22.setVisibility(mboundView22VISIBLEMboundView22GONE);
        }
        // setProgress and setMax sit under different masks, so a change to processFiles alone
        // never resets the maximum.
        if ((dirtyFlags & 0x4100002l) != 0) {

                this.progressbarPredict.setProgress(playlistViewModelProcessFiles);
        }
        if ((dirtyFlags & 0x4080002l) != 0) {

                this.progressbarPredict.setMax(playlistViewModelTotalFiles);
        }
        if ((dirtyFlags & 0x4200002l) != 0) {

                this.progressbarPredict.setVisibility(((visibleProgressBar) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // shuffleIndicator uses INVISIBLE rather than GONE, so it keeps its place in the layout
        // while shuffle is off, whereas the two buttons give theirs up.
        if ((dirtyFlags & 0x4002002l) != 0) {

                this.shuffleBtn.setVisibility(((shuffleStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
                this.shuffleIndicator.setVisibility(((shuffleStatus) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE)));
                this.shuffleOffBtn.setVisibility(((shuffleStatus) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
        // The mask includes 0x2000000 for loadingStream; INVISIBLE keeps mboundView28's space
        // reserved while the stream is not loading.
        if ((dirtyFlags & 0x6000002l) != 0) {

                this.mboundView28.setVisibility(((loadingStream) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE)));
        }
        if ((dirtyFlags & 0x400000al) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, playlistViewModelArtist1);
        }
        if ((dirtyFlags & 0x4000022l) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, playlistViewModelArtist2);
        }
        if ((dirtyFlags & 0x4000012l) != 0) {

                this.mboundView3.setVisibility(mboundView3VISIBLEMboundView3GONE);
        }
        if ((dirtyFlags & 0x4000042l) != 0) {

                this.mboundView5.setVisibility(((separatorArtist3Visible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x4000082l) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, playlistViewModelArtist3);
        }
        if ((dirtyFlags & 0x4000102l) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, playlistViewModelUserName);
        }
        if ((dirtyFlags & 0x4000202l) != 0) {

                this.tracksNumberVisibility.setVisibility(tracksNumberVisibilityGONETracksNumberVisibilityVISIBLE);
        }
        if ((dirtyFlags & 0x4000402l) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, playlistViewModelTracksNumber);
        }
        if ((dirtyFlags & 0x4008002l) != 0) {

                // Example: liked true hides mboundView17 and shows mboundView18, so exactly one of
                // the like and unlike controls is visible at a time.
                this.mboundView17.setVisibility(((liked) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
                this.mboundView18.setVisibility(((liked) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x4004002l) != 0) {

                this.mboundView16.setVisibility(((enabledLiked) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x4001002l) != 0) {

                // download and downloadOff share one click listener; downloadEnabled only decides
                // which of them is visible.
                this.download.setVisibility(((downloadEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));

                this.downloadOff.setVisibility(((downloadEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
        if ((dirtyFlags & 0x4000802l) != 0) {

                // progressVisible shows downloadSection and hides mboundView10 and mboundView13
                // together; when it is false the reverse holds.
                this.downloadSection.setVisibility(((progressVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));

                this.mboundView10.setVisibility(((progressVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
                this.mboundView13.setVisibility(((progressVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        /**
         * Target of the options click; it is null until setValue is first called.
         */
        private com.calretra.thundernote.controller.IToolbarController value;
        /**
         * Stores the controller and returns itself, or null when the controller is null, so the
         * caller can pass the result straight to setOnClickListener.
         */
        public com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl4 setValue(com.calretra.thundernote.controller.IToolbarController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onOptions with the clicked view; it is only installed while value is non-null.
            this.value.onOptions(arg0); 
        }
    }
    /**
     * Forwards clicks on download and downloadOff to the playlist controller's onDownload.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.calretra.thundernote.controller.IPlaylistController value;
        public com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl2 setValue(com.calretra.thundernote.controller.IPlaylistController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDownload(arg0); 
        }
    }
    /**
     * Forwards clicks on pauseBtn to the controller's onPauseNow.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.calretra.thundernote.controller.IPlaylistController value;
        public com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl3 setValue(com.calretra.thundernote.controller.IPlaylistController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPauseNow(arg0); 
        }
    }
    /**
     * Forwards clicks on mboundView17 to the controller's onLike.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.calretra.thundernote.controller.IPlaylistController value;
        public com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl setValue(com.calretra.thundernote.controller.IPlaylistController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLike(arg0); 
        }
    }
    /**
     * Forwards clicks on mboundView18 to the controller's onUnlike.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.calretra.thundernote.controller.IPlaylistController value;
        public com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl1 setValue(com.calretra.thundernote.controller.IPlaylistController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUnlike(arg0); 
        }
    }
    /**
     * Forwards clicks on playBtn to the controller's onPlayNow.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.calretra.thundernote.controller.IPlaylistController value;
        public com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl7 setValue(com.calretra.thundernote.controller.IPlaylistController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPlayNow(arg0); 
        }
    }
    /**
     * One instance serves mboundView2, mboundView4 and mboundView6, so all three artist views call
     * onShowArtist with whichever view was tapped.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.calretra.thundernote.controller.IPlaylistController value;
        public com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl8 setValue(com.calretra.thundernote.controller.IPlaylistController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShowArtist(arg0); 
        }
    }
    /**
     * Installed on shuffleBtn and calls onShuffleOff on the playlist model itself rather than on a
     * controller.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel value;
        public com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl5 setValue(com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShuffleOff(arg0); 
        }
    }
    /**
     * Installed on shuffleOffBtn and calls onShuffleOn on the playlist model.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel value;
        public com.calretra.thundernote.databinding.SpotifyCoverPlaylistFragmentBindingImpl.OnClickListenerImpl6 setValue(com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShuffleOn(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * A second dirty word: it is cleared by invalidateAll and executeBindings and checked by
     * hasPendingBindings. Both words start with every bit set, but the constructor's call to
     * invalidateAll replaces them with the single full-refresh bit.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
