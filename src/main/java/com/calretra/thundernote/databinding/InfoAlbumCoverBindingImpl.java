/*
 * Keeps an album cover info layout in step with a BasePlaylistViewModel. It holds the layout's
 * views, watches the view model for property changes, and copies the model's texts, counts and
 * flags onto the views, along with the play, pause, like, download and shuffle click handlers.
 * Each property change goes through onFieldChange and onChangePlaylistViewModel, which set one bit
 * in the shared mDirtyFlags word and ask for a rebind. executeBindings later snapshots and clears
 * that word, reads only the properties whose bits are set, and applies only the matching view
 * updates. Every access to mDirtyFlags synchronizes on the binding itself.
 */
package com.calretra.thundernote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

/**
 * Click handling goes through the small listener classes at the end of the class; they are created
 * once, cached in fields, and re-pointed at the current view model or its playlist controller on
 * each pass.
 */
public class InfoAlbumCoverBindingImpl extends InfoAlbumCoverBinding  {

    /**
     * Passed to mapBindings as the included-layout table; being null, no included layouts are
     * resolved for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 24 to 29 of the binding array, so mapBindings can find those views by
     * id. Slots 0 to 23 are filled from the views' binding tags instead, which is why the
     * constructor clears the tags of those views only.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cover_composite, 24);
        sViewsWithIds.put(R.id.line1, 25);
        sViewsWithIds.put(R.id.coverView1, 26);
        sViewsWithIds.put(R.id.like_section, 27);
        sViewsWithIds.put(R.id.like_action, 28);
        sViewsWithIds.put(R.id.ads_small_container, 29);
    }
    /**
     * Listener objects are created lazily on the first pass that has a view model and then reused;
     * later passes only re-point them with setValue. The first four fields and the last target the
     * playlist controller, and the two shuffle listeners target the view model itself.
     */
    private OnClickListenerImpl mPlaylistViewModelPlaylistControllerOnLikeAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPlaylistViewModelPlaylistControllerOnUnlikeAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPlaylistViewModelPlaylistControllerOnDownloadAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPlaylistViewModelPlaylistControllerOnPauseNowAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPlaylistViewModelOnShuffleOffAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPlaylistViewModelOnShuffleOnAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPlaylistViewModelPlaylistControllerOnPlayNowAndroidViewViewOnClickListener;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    /**
     * mboundView13 and mboundView14 are the like and unlike controls: executeBindings shows
     * exactly one of them, chosen by liked, and wires them to onLike and onUnlike respectively.
     */
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    /**
     * Shows the status text, and the indeterminate ProgressBar below is shown only while
     * visibleProgressIndeterminate is true.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.ProgressBar mboundView17;
    /**
     * Its text comes from processedFiles and its visibility from visibleProcessedFiles, under
     * separate dirty bits, so changing one never re-applies the other.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Receives userName, while mboundView23 below is toggled by loadingStream between VISIBLE and
     * INVISIBLE.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView23;
    /**
     * mboundView4 receives tracksNumber and mboundView5 receives releaseDate.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * mboundView6 and mboundView9 are both hidden with GONE while progressVisible is true, the
     * opposite of downloadSection.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * Public entry point. mapBindings walks root and fills a 30-slot array with the layout's
     * views, using sViewsWithIds for slots 24 to 29, then hands that array to the private
     * constructor.
     */
    public InfoAlbumCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private InfoAlbumCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects this binding tracks; it matches the single
        // registration slot 0 used by setPlaylistViewModel and onFieldChange. The casts fix which
        // array slot becomes which inherited view field, so each slot number must keep matching
        // the view type it is cast to.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            );
        // mapBindings has already used these views' tags to place them in the array; each tag is
        // reset to null here.
        this.download.setTag(null);
        this.downloadOff.setTag(null);
        this.downloadSection.setTag(null);
        this.infoAlbum.setTag(null);
        this.linearlayoutTitle.setTag(null);
        // Views held only by this class are taken from their slots and have their tags cleared the
        // same way.
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ProgressBar) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView23 = (android.widget.ProgressBar) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.pauseBtn.setTag(null);
        this.playBtn.setTag(null);
        this.progressbarPredict.setTag(null);
        this.shuffleBtn.setTag(null);
        this.shuffleIndicator.setTag(null);
        this.shuffleOffBtn.setTag(null);
        this.tracksNumberVisibility.setTag(null);
        // Stores this binding on the root view so the library's lookup helpers can return it from
        // that view later.
        setRootTag(root);
        // Sets the full-refresh bit and requests a rebind, so the first executeBindings pass
        // applies every view value, including the null and default ones used while no view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any other pending bits are dropped. Nothing is lost by that,
        // because 0x100000 is part of every mask that executeBindings tests.
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        // The flag is set before this call, so the pass it triggers sees the full-refresh bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, that is, from a change or invalidateAll until the
        // executeBindings pass that clears the word.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 46 is handled. For any other id nothing is stored and false is
        // returned, telling the caller that this layout has no such variable.
        boolean variableSet = true;
        if (46 == variableId) {
            // A value of another type fails here with ClassCastException; null passes the cast and
            // clears the view model.
            setPlaylistViewModel((com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaylistViewModel(@Nullable com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel PlaylistViewModel) {
        // Registers the new view model in observation slot 0, replacing any earlier one, so its
        // property changes come back through onFieldChange with localFieldId 0.
        updateRegistration(0, PlaylistViewModel);
        this.mPlaylistViewModel = PlaylistViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask of executeBindings, so assigning a view model, even null,
            // re-reads and re-applies every value and listener.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself under the same id 46 that setVariable accepts.
        notifyPropertyChanged(46);
        // Runs after the flag is set, so the scheduled pass sees bit 0x1.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, so a change from any other slot is reported as not
        // handled and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePlaylistViewModel((com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property-change id from the view model into a single dirty bit. Each listed id maps
     * to exactly one bit from 0x1 to 0x80000, and that bit decides which read-and-apply blocks in
     * executeBindings run. An unlisted id returns false, sets no bit and so triggers no rebind.
     */
    private boolean onChangePlaylistViewModel(com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel PlaylistViewModel, int fieldId) {
        // Id 0 marks the whole view model as changed and sets 0x1, the same bit used when a new
        // view model is assigned, so every property and the controller are re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 31) {
            // Id 31 sets 0x2, which only the 0x100003 blocks test: name is re-read and set as
            // infoAlbum's text.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 68) {
            // Example: id 68 sets 0x4. In executeBindings only the 0x100005 blocks then pass,
            // re-reading userName and setting mboundView2's text, while every other view is left
            // alone.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 35) {
            // Id 35 sets 0x8, which re-reads notTracksNumberVisible and updates
            // tracksNumberVisibility.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 66) {
            // Id 66 sets 0x10 for tracksNumber, shown in mboundView4.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 50) {
            // Id 50 sets 0x20 for releaseDate, shown in mboundView5.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 49) {
            // Id 49 sets 0x40 for progressVisible, which drives downloadSection, mboundView6 and
            // mboundView9 together.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 18) {
            // Id 18 sets 0x80 for downloadEnabled, which swaps download and downloadOff.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 53) {
            // Id 53 sets 0x100 for shuffleStatus, which updates shuffleBtn, shuffleIndicator and
            // shuffleOffBtn.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 19) {
            // Id 19 sets 0x200 for enabledLiked, which updates mboundView12.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 24) {
            // Id 24 sets 0x400 for liked, which swaps mboundView13 and mboundView14.
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 57) {
            // Id 57 sets 0x800 for status, shown in mboundView16.
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 73) {
            // Id 73 sets 0x1000 for visibleProgressIndeterminate, which updates mboundView17.
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 63) {
            // Id 63 sets 0x2000 for totalFiles, the maximum of progressbarPredict.
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 47) {
            // Id 47 sets 0x4000 for processFiles, the progress of progressbarPredict.
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 72) {
            // Id 72 sets 0x8000 for visibleProgressBar, the visibility of progressbarPredict.
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 48) {
            // Id 48 sets 0x10000 for processedFiles, the text of mboundView19.
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 71) {
            // Id 71 sets 0x20000 for visibleProcessedFiles, the visibility of mboundView19.
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 44) {
            // Id 44 sets 0x40000 for playing, which swaps playBtn and pauseBtn.
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 27) {
            // Id 27 sets 0x80000 for loadingStream, which updates mboundView23.
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases. First, for each dirty bit, it reads the matching view
     * model property into a local, which keeps its 0, false or null default when there is no view
     * model. Then it pushes those locals onto the views, again only for dirty bits. A property's
     * read and its write use the same mask, so every value applied in the second phase was read in
     * the first.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The word is copied and cleared under the lock. A change that arrives during this pass
        // sets a fresh bit in mDirtyFlags and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what reach the views when the view model is null. Texts become null
        // and counts 0, and each visibility takes its false branch: tracksNumberVisibility and
        // playBtn turn VISIBLE, while pauseBtn turns GONE. Every click listener becomes null.
        int playlistViewModelTotalFiles = 0;
        com.calretra.thundernote.controller.IPlaylistController playlistViewModelPlaylistController = null;
        boolean playlistViewModelNotTracksNumberVisible = false;
        int playlistViewModelNotTracksNumberVisibleViewGONEViewVISIBLE = 0;
        boolean playlistViewModelVisibleProgressIndeterminate = false;
        int playlistViewModelVisibleProgressIndeterminateViewVISIBLEViewGONE = 0;
        java.lang.String playlistViewModelStatus = null;
        // Read once, so every block in this pass works from the same reference.
        com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel playlistViewModel = mPlaylistViewModel;
        boolean shuffleStatus = false;
        int playlistViewModelShuffleStatusViewVISIBLEViewINVISIBLE = 0;
        int playlistViewModelShuffleStatusViewVISIBLEViewGONE = 0;
        int playlistViewModelShuffleStatusViewGONEViewVISIBLE = 0;
        OnClickListenerImpl4 playlistViewModelOnShuffleOffAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 playlistViewModelOnShuffleOnAndroidViewViewOnClickListener = null;
        OnClickListenerImpl playlistViewModelPlaylistControllerOnLikeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 playlistViewModelPlaylistControllerOnUnlikeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 playlistViewModelPlaylistControllerOnDownloadAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 playlistViewModelPlaylistControllerOnPauseNowAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 playlistViewModelPlaylistControllerOnPlayNowAndroidViewViewOnClickListener = null;
        boolean playlistViewModelIsLoadingStream = false;
        int playlistViewModelIsLoadingStreamViewVISIBLEViewINVISIBLE = 0;
        java.lang.String playlistViewModelUserName = null;
        boolean playlistViewModelIsLiked = false;
        int playlistViewModelIsLikedViewVISIBLEViewGONE = 0;
        int playlistViewModelIsLikedViewGONEViewVISIBLE = 0;
        java.lang.String playlistViewModelTracksNumber = null;
        java.lang.String playlistViewModelReleaseDate = null;
        boolean playlistViewModelIsPlaying = false;
        int playlistViewModelIsPlayingViewGONEViewVISIBLE = 0;
        int playlistViewModelIsPlayingViewVISIBLEViewGONE = 0;
        java.lang.String playlistViewModelName = null;
        boolean playlistViewModelVisibleProgressBar = false;
        int playlistViewModelVisibleProgressBarViewVISIBLEViewGONE = 0;
        boolean playlistViewModelIsEnabledLiked = false;
        int playlistViewModelEnabledLikedViewVISIBLEViewGONE = 0;
        java.lang.String playlistViewModelProcessedFiles = null;
        boolean playlistViewModelVisibleProcessedFiles = false;
        int playlistViewModelVisibleProcessedFilesViewVISIBLEViewGONE = 0;
        boolean playlistViewModelDownloadEnabled = false;
        int playlistViewModelDownloadEnabledViewVISIBLEViewGONE = 0;
        int playlistViewModelDownloadEnabledViewGONEViewVISIBLE = 0;
        boolean playlistViewModelIsProgressVisible = false;
        int playlistViewModelIsProgressVisibleViewVISIBLEViewGONE = 0;
        int playlistViewModelIsProgressVisibleViewGONEViewVISIBLE = 0;
        int playlistViewModelProcessFiles = 0;
        // Mask 0x1fffff covers bits 0 to 20. When none of them is set the read phase is skipped,
        // and since every apply mask below lies inside it, nothing is written either.
        if ((dirtyFlags & 0x1fffffL) != 0) {


            // Example: after id 63 only 0x2000 is dirty. 0x2000 & 0x102001 is non-zero, so
            // totalFiles is read here and later becomes progressbarPredict's maximum, while blocks
            // whose masks lack 0x2000 stay idle.
            if (((dirtyFlags & 0x102001L) != 0)) {

                    if (playlistViewModel != null) {
                        // read playlistViewModel.totalFiles
                        playlistViewModelTotalFiles = playlistViewModel.getTotalFiles();
                    }
            }
            // notTracksNumberVisible drives tracksNumberVisibility inversely: true removes it with
            // GONE and false shows it.
            if (((dirtyFlags & 0x100009L) != 0)) {

                    if (playlistViewModel != null) {
                        // read playlistViewModel.notTracksNumberVisible
                        playlistViewModelNotTracksNumberVisible = playlistViewModel.isNotTracksNumberVisible();
                    }
                if((dirtyFlags & 0x100009L) != 0) {
                    if(playlistViewModelNotTracksNumberVisible) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read playlistViewModel.notTracksNumberVisible ? View.GONE : View.VISIBLE
                    playlistViewModelNotTracksNumberVisibleViewGONEViewVISIBLE = ((playlistViewModelNotTracksNumberVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // visibleProgressIndeterminate makes mboundView17 VISIBLE when true and GONE when
            // false.
            if (((dirtyFlags & 0x101001L) != 0)) {

                    if (playlistViewModel != null) {
                        // read playlistViewModel.visibleProgressIndeterminate
                        playlistViewModelVisibleProgressIndeterminate = playlistViewModel.isVisibleProgressIndeterminate();
                    }
                if((dirtyFlags & 0x101001L) != 0) {
                    if(playlistViewModelVisibleProgressIndeterminate) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }


                    // read playlistViewModel.visibleProgressIndeterminate ? View.VISIBLE : View.GONE
                    playlistViewModelVisibleProgressIndeterminateViewVISIBLEViewGONE = ((playlistViewModelVisibleProgressIndeterminate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x100801L) != 0)) {

                    if (playlistViewModel != null) {
                        // read playlistViewModel.status
                        playlistViewModelStatus = playlistViewModel.getStatus();
                    }
            }
            // One shuffleStatus value sets three visibilities. When true, shuffleBtn and
            // shuffleIndicator are VISIBLE and shuffleOffBtn is GONE. When false it is the
            // reverse, except that shuffleIndicator becomes INVISIBLE and so keeps its layout
            // space.
            if (((dirtyFlags & 0x100101L) != 0)) {

                    if (playlistViewModel != null) {
                        // read playlistViewModel.shuffleStatus
                        shuffleStatus = playlistViewModel.isShuffleStatus();
                    }
                if((dirtyFlags & 0x100101L) != 0) {
                    if(shuffleStatus) {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x40000000000L;
                            dirtyFlags |= 0x10000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x20000000000L;
                            dirtyFlags |= 0x8000000000000L;
                    }
                }


                    // read playlistViewModel.shuffleStatus ? View.VISIBLE : View.INVISIBLE
                    playlistViewModelShuffleStatusViewVISIBLEViewINVISIBLE = ((shuffleStatus) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read playlistViewModel.shuffleStatus ? View.VISIBLE : View.GONE
                    playlistViewModelShuffleStatusViewVISIBLEViewGONE = ((shuffleStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read playlistViewModel.shuffleStatus ? View.GONE : View.VISIBLE
                    playlistViewModelShuffleStatusViewGONEViewVISIBLE = ((shuffleStatus) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The controller and all seven listeners are refreshed only when bit 0x1 or the
            // full-refresh bit is set; no property id in onChangePlaylistViewModel maps to the
            // controller, and id 0 is the way to have it re-read.
            if (((dirtyFlags & 0x100001L) != 0)) {

                    if (playlistViewModel != null) {
                        // read playlistViewModel.playlistController
                        playlistViewModelPlaylistController = playlistViewModel.getPlaylistController();

                        // The shuffle listeners are bound to the view model itself. setValue
                        // returns the listener here because the view model was just checked to be
                        // non-null.
                        if (mPlaylistViewModelOnShuffleOffAndroidViewViewOnClickListener == null) {
                            mPlaylistViewModelOnShuffleOffAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                        }
                        playlistViewModelOnShuffleOffAndroidViewViewOnClickListener = mPlaylistViewModelOnShuffleOffAndroidViewViewOnClickListener.setValue(playlistViewModel);

                        if (mPlaylistViewModelOnShuffleOnAndroidViewViewOnClickListener == null) {
                            mPlaylistViewModelOnShuffleOnAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                        }
                        playlistViewModelOnShuffleOnAndroidViewViewOnClickListener = mPlaylistViewModelOnShuffleOnAndroidViewViewOnClickListener.setValue(playlistViewModel);
                    }
                // The controller listeners are assigned only when getPlaylistController returns
                // non-null. Otherwise their locals stay null, so the play, pause, like, unlike and
                // download views lose their click listeners while the shuffle buttons can still
                // keep theirs.
                if (playlistViewModelPlaylistController != null) {


                        if (mPlaylistViewModelPlaylistControllerOnLikeAndroidViewViewOnClickListener == null) {
                            mPlaylistViewModelPlaylistControllerOnLikeAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        playlistViewModelPlaylistControllerOnLikeAndroidViewViewOnClickListener = mPlaylistViewModelPlaylistControllerOnLikeAndroidViewViewOnClickListener.setValue(playlistViewModelPlaylistController);

                        if (mPlaylistViewModelPlaylistControllerOnUnlikeAndroidViewViewOnClickListener == null) {
                            mPlaylistViewModelPlaylistControllerOnUnlikeAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        playlistViewModelPlaylistControllerOnUnlikeAndroidViewViewOnClickListener = mPlaylistViewModelPlaylistControllerOnUnlikeAndroidViewViewOnClickListener.setValue(playlistViewModelPlaylistController);

                        if (mPlaylistViewModelPlaylistControllerOnDownloadAndroidViewViewOnClickListener == null) {
                            mPlaylistViewModelPlaylistControllerOnDownloadAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                        playlistViewModelPlaylistControllerOnDownloadAndroidViewViewOnClickListener = mPlaylistViewModelPlaylistControllerOnDownloadAndroidViewViewOnClickListener.setValue(playlistViewModelPlaylistController);

                        if (mPlaylistViewModelPlaylistControllerOnPauseNowAndroidViewViewOnClickListener == null) {
                            mPlaylistViewModelPlaylistControllerOnPauseNowAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                        }
                        playlistViewModelPlaylistControllerOnPauseNowAndroidViewViewOnClickListener = mPlaylistViewModelPlaylistControllerOnPauseNowAndroidViewViewOnClickListener.setValue(playlistViewModelPlaylistController);

                        if (mPlaylistViewModelPlaylistControllerOnPlayNowAndroidViewViewOnClickListener == null) {
                            mPlaylistViewModelPlaylistControllerOnPlayNowAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                        }
                        playlistViewModelPlaylistControllerOnPlayNowAndroidViewViewOnClickListener = mPlaylistViewModelPlaylistControllerOnPlayNowAndroidViewViewOnClickListener.setValue(playlistViewModelPlaylistController);
                }
            }
            // loadingStream shows mboundView23 with VISIBLE or hides it with INVISIBLE, so its
            // space in the layout is kept either way.
            if (((dirtyFlags & 0x180001L) != 0)) {

                    if (playlistViewModel != null) {
                        // read playlistViewModel.loadingStream
                        playlistViewModelIsLoadingStream = playlistViewModel.isLoadingStream();
                    }
                if((dirtyFlags & 0x180001L) != 0) {
                    if(playlistViewModelIsLoadingStream) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read playlistViewModel.loadingStream ? View.VISIBLE : View.INVISIBLE
                    playlistViewModelIsLoadingStreamViewVISIBLEViewINVISIBLE = ((playlistViewModelIsLoadingStream) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if (((dirtyFlags & 0x100005L) != 0)) {

                    if (playlistViewModel != null) {
                        // read playlistViewModel.userName
                        playlistViewModelUserName = playlistViewModel.getUserName();
                    }
            }
            // liked chooses between the two like controls. True shows mboundView14, wired to
            // onUnlike, and removes mboundView13 with GONE; false does the opposite, so exactly
            // one of them is visible.
            if (((dirtyFlags & 0x100401L) != 0)) {

                    if (playlistViewModel != null) {
                        // read playlistViewModel.liked
                        playlistViewModelIsLiked = playlistViewModel.isLiked();
                    }
                if((dirtyFlags & 0x100401L) != 0) {
                    if(playlistViewModelIsLiked) {
                            dirtyFlags |= 0x1000000000000L;
                            dirtyFlags |= 0x40000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                            dirtyFlags |= 0x20000000000000L;
                    }
                }


                    // read playlistViewModel.liked ? View.VISIBLE : View.GONE
                    playlistViewModelIsLikedViewVISIBLEViewGONE = ((playlistViewModelIsLiked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read playlistViewModel.liked ? View.GONE : View.VISIBLE
                    playlistViewModelIsLikedViewGONEViewVISIBLE = ((playlistViewModelIsLiked) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if (((dirtyFlags & 0x100011L) != 0)) {

                    if (playlistViewModel != null) {
                        // read playlistViewModel.tracksNumber
                        playlistViewModelTracksNumber = playlistViewModel.getTracksNumber();
                    }
            }
            if (((dirtyFlags & 0x100021L) != 0)) {

                    if (playlistViewModel != null) {
                        // read playlistViewModel.releaseDate
                        playlistViewModelReleaseDate = playlistViewModel.getReleaseDate();
                    }
            }
            // playing swaps the transport buttons: true shows pauseBtn and removes playBtn with
            // GONE, and false does the reverse.
            if (((dirtyFlags & 0x140001L) != 0)) {

                    if (playlistViewModel != null) {
                        // read playlistViewModel.playing
                        playlistViewModelIsPlaying = playlistViewModel.isPlaying();
                    }
                if((dirtyFlags & 0x140001L) != 0) {
                    if(playlistViewModelIsPlaying) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                }


                    // read playlistViewModel.playing ? View.GONE : View.VISIBLE
                    playlistViewModelIsPlayingViewGONEViewVISIBLE = ((playlistViewModelIsPlaying) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read playlistViewModel.playing ? View.VISIBLE : View.GONE
                    playlistViewModelIsPlayingViewVISIBLEViewGONE = ((playlistViewModelIsPlaying) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x100003L) != 0)) {

                    if (playlistViewModel != null) {
                        // read playlistViewModel.name
                        playlistViewModelName = playlistViewModel.getName();
                    }
            }
            if (((dirtyFlags & 0x108001L) != 0)) {

                    if (playlistViewModel != null) {
                        // read playlistViewModel.visibleProgressBar
                        playlistViewModelVisibleProgressBar = playlistViewModel.isVisibleProgressBar();
                    }
                if((dirtyFlags & 0x108001L) != 0) {
                    if(playlistViewModelVisibleProgressBar) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read playlistViewModel.visibleProgressBar ? View.VISIBLE : View.GONE
                    playlistViewModelVisibleProgressBarViewVISIBLEViewGONE = ((playlistViewModelVisibleProgressBar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // enabledLiked makes mboundView12 VISIBLE or GONE. It is tracked separately from
            // liked, which picks between mboundView13 and mboundView14.
            if (((dirtyFlags & 0x100201L) != 0)) {

                    if (playlistViewModel != null) {
                        // read playlistViewModel.enabledLiked
                        playlistViewModelIsEnabledLiked = playlistViewModel.isEnabledLiked();
                    }
                if((dirtyFlags & 0x100201L) != 0) {
                    if(playlistViewModelIsEnabledLiked) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }


                    // read playlistViewModel.enabledLiked ? View.VISIBLE : View.GONE
                    playlistViewModelEnabledLikedViewVISIBLEViewGONE = ((playlistViewModelIsEnabledLiked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x110001L) != 0)) {

                    if (playlistViewModel != null) {
                        // read playlistViewModel.processedFiles
                        playlistViewModelProcessedFiles = playlistViewModel.getProcessedFiles();
                    }
            }
            // The visibility of mboundView19 has its own bit, so a change to processedFiles alone
            // updates the text without touching whether the view is shown.
            if (((dirtyFlags & 0x120001L) != 0)) {

                    if (playlistViewModel != null) {
                        // read playlistViewModel.visibleProcessedFiles
                        playlistViewModelVisibleProcessedFiles = playlistViewModel.isVisibleProcessedFiles();
                    }
                if((dirtyFlags & 0x120001L) != 0) {
                    if(playlistViewModelVisibleProcessedFiles) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }


                    // read playlistViewModel.visibleProcessedFiles ? View.VISIBLE : View.GONE
                    playlistViewModelVisibleProcessedFilesViewVISIBLEViewGONE = ((playlistViewModelVisibleProcessedFiles) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // downloadEnabled picks which of the two download views is shown. Both carry the same
            // onDownload listener, so either one leads to the same controller call.
            if (((dirtyFlags & 0x100081L) != 0)) {

                    if (playlistViewModel != null) {
                        // read playlistViewModel.downloadEnabled
                        playlistViewModelDownloadEnabled = playlistViewModel.isDownloadEnabled();
                    }
                if((dirtyFlags & 0x100081L) != 0) {
                    if(playlistViewModelDownloadEnabled) {
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                    // read playlistViewModel.downloadEnabled ? View.VISIBLE : View.GONE
                    playlistViewModelDownloadEnabledViewVISIBLEViewGONE = ((playlistViewModelDownloadEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read playlistViewModel.downloadEnabled ? View.GONE : View.VISIBLE
                    playlistViewModelDownloadEnabledViewGONEViewVISIBLE = ((playlistViewModelDownloadEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // progressVisible shows downloadSection and removes mboundView6 and mboundView9 when
            // true, and does the reverse when false.
            if (((dirtyFlags & 0x100041L) != 0)) {

                    if (playlistViewModel != null) {
                        // read playlistViewModel.progressVisible
                        playlistViewModelIsProgressVisible = playlistViewModel.isProgressVisible();
                    }
                if((dirtyFlags & 0x100041L) != 0) {
                    if(playlistViewModelIsProgressVisible) {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read playlistViewModel.progressVisible ? View.VISIBLE : View.GONE
                    playlistViewModelIsProgressVisibleViewVISIBLEViewGONE = ((playlistViewModelIsProgressVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read playlistViewModel.progressVisible ? View.GONE : View.VISIBLE
                    playlistViewModelIsProgressVisibleViewGONEViewVISIBLE = ((playlistViewModelIsProgressVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if (((dirtyFlags & 0x104001L) != 0)) {

                    if (playlistViewModel != null) {
                        // read playlistViewModel.processFiles
                        playlistViewModelProcessFiles = playlistViewModel.getProcessFiles();
                    }
            }
        }

        // A null local, from a missing view model or controller, clears the view's listener.
        // shuffleBtn, shown while shuffle is on, calls onShuffleOff, and shuffleOffBtn, shown
        // while it is off, calls onShuffleOn, so the visible button switches the state.
        if ((dirtyFlags & 0x100001L) != 0) {

            this.download.setOnClickListener(playlistViewModelPlaylistControllerOnDownloadAndroidViewViewOnClickListener);
            this.downloadOff.setOnClickListener(playlistViewModelPlaylistControllerOnDownloadAndroidViewViewOnClickListener);
            this.mboundView13.setOnClickListener(playlistViewModelPlaylistControllerOnLikeAndroidViewViewOnClickListener);
            this.mboundView14.setOnClickListener(playlistViewModelPlaylistControllerOnUnlikeAndroidViewViewOnClickListener);
            this.pauseBtn.setOnClickListener(playlistViewModelPlaylistControllerOnPauseNowAndroidViewViewOnClickListener);
            this.playBtn.setOnClickListener(playlistViewModelPlaylistControllerOnPlayNowAndroidViewViewOnClickListener);
            this.shuffleBtn.setOnClickListener(playlistViewModelOnShuffleOffAndroidViewViewOnClickListener);
            this.shuffleOffBtn.setOnClickListener(playlistViewModelOnShuffleOnAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x100081L) != 0) {

            this.download.setVisibility(playlistViewModelDownloadEnabledViewVISIBLEViewGONE);
            this.downloadOff.setVisibility(playlistViewModelDownloadEnabledViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x100041L) != 0) {

            this.downloadSection.setVisibility(playlistViewModelIsProgressVisibleViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(playlistViewModelIsProgressVisibleViewGONEViewVISIBLE);
            this.mboundView9.setVisibility(playlistViewModelIsProgressVisibleViewGONEViewVISIBLE);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
        // current one, so a full refresh with unchanged texts does not re-set them.
        if ((dirtyFlags & 0x100003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoAlbum, playlistViewModelName);
        }
        if ((dirtyFlags & 0x100201L) != 0) {

            this.mboundView12.setVisibility(playlistViewModelEnabledLikedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100401L) != 0) {

            this.mboundView13.setVisibility(playlistViewModelIsLikedViewGONEViewVISIBLE);
            this.mboundView14.setVisibility(playlistViewModelIsLikedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, playlistViewModelStatus);
        }
        if ((dirtyFlags & 0x101001L) != 0) {

            this.mboundView17.setVisibility(playlistViewModelVisibleProgressIndeterminateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x110001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, playlistViewModelProcessedFiles);
        }
        if ((dirtyFlags & 0x120001L) != 0) {

            this.mboundView19.setVisibility(playlistViewModelVisibleProcessedFilesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, playlistViewModelUserName);
        }
        if ((dirtyFlags & 0x180001L) != 0) {

            this.mboundView23.setVisibility(playlistViewModelIsLoadingStreamViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x100011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, playlistViewModelTracksNumber);
        }
        if ((dirtyFlags & 0x100021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, playlistViewModelReleaseDate);
        }
        if ((dirtyFlags & 0x140001L) != 0) {

            this.pauseBtn.setVisibility(playlistViewModelIsPlayingViewVISIBLEViewGONE);
            this.playBtn.setVisibility(playlistViewModelIsPlayingViewGONEViewVISIBLE);
        }
        // setMax runs before setProgress, so when both change in one pass, as on a full refresh,
        // progress is clamped against the new maximum. Example: with old max 10, new max 50 and
        // progress 30, setting progress first would clamp it to 10.
        if ((dirtyFlags & 0x102001L) != 0) {

            this.progressbarPredict.setMax(playlistViewModelTotalFiles);
        }
        if ((dirtyFlags & 0x104001L) != 0) {

            this.progressbarPredict.setProgress(playlistViewModelProcessFiles);
        }
        if ((dirtyFlags & 0x108001L) != 0) {

            this.progressbarPredict.setVisibility(playlistViewModelVisibleProgressBarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100101L) != 0) {

            this.shuffleBtn.setVisibility(playlistViewModelShuffleStatusViewVISIBLEViewGONE);
            this.shuffleIndicator.setVisibility(playlistViewModelShuffleStatusViewVISIBLEViewINVISIBLE);
            this.shuffleOffBtn.setVisibility(playlistViewModelShuffleStatusViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x100009L) != 0) {

            this.tracksNumberVisibility.setVisibility(playlistViewModelNotTracksNumberVisibleViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to the playlist controller's onLike and is attached to mboundView13.
         * setValue stores the target and returns this, or null when the target is null, so
         * executeBindings can hand the result straight to setOnClickListener.
         */
        private com.calretra.thundernote.controller.IPlaylistController value;
        public OnClickListenerImpl setValue(com.calretra.thundernote.controller.IPlaylistController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because executeBindings only
            // attaches what setValue returned, and that is null for a null target.
            this.value.onLike(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to the controller's onUnlike; attached to mboundView14.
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
     * Forwards to the controller's onDownload and is shared by download and downloadOff.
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
     * Forwards to the controller's onPauseNow; attached to pauseBtn, which is shown only while
     * playing.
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
     * Holds the view model rather than the controller and calls onShuffleOff; attached to
     * shuffleBtn, which is shown while shuffleStatus is true.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel value;
        public OnClickListenerImpl4 setValue(com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShuffleOff(arg0); 
        }
    }
    /**
     * Calls the view model's onShuffleOn; attached to shuffleOffBtn, which is shown while
     * shuffleStatus is false.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel value;
        public OnClickListenerImpl5 setValue(com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShuffleOn(arg0); 
        }
    }
    /**
     * Forwards to the controller's onPlayNow; attached to playBtn, which is shown only while not
     * playing.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.calretra.thundernote.controller.IPlaylistController value;
        public OnClickListenerImpl6 setValue(com.calretra.thundernote.controller.IPlaylistController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPlayNow(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): playlistViewModel
        flag 1 (0x2L): playlistViewModel.name
        flag 2 (0x4L): playlistViewModel.userName
        flag 3 (0x8L): playlistViewModel.notTracksNumberVisible
        flag 4 (0x10L): playlistViewModel.tracksNumber
        flag 5 (0x20L): playlistViewModel.releaseDate
        flag 6 (0x40L): playlistViewModel.progressVisible
        flag 7 (0x80L): playlistViewModel.downloadEnabled
        flag 8 (0x100L): playlistViewModel.shuffleStatus
        flag 9 (0x200L): playlistViewModel.enabledLiked
        flag 10 (0x400L): playlistViewModel.liked
        flag 11 (0x800L): playlistViewModel.status
        flag 12 (0x1000L): playlistViewModel.visibleProgressIndeterminate
        flag 13 (0x2000L): playlistViewModel.totalFiles
        flag 14 (0x4000L): playlistViewModel.processFiles
        flag 15 (0x8000L): playlistViewModel.visibleProgressBar
        flag 16 (0x10000L): playlistViewModel.processedFiles
        flag 17 (0x20000L): playlistViewModel.visibleProcessedFiles
        flag 18 (0x40000L): playlistViewModel.playing
        flag 19 (0x80000L): playlistViewModel.loadingStream
        flag 20 (0x100000L): invalidateAll
      flag mapping end*/
}
