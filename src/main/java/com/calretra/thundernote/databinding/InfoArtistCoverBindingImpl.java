/*
 * Binds the artist cover layout to an InfoArtistViewModel: it fills in the name, tags and
 * description text, shows or hides views from the model's playing, liked, no-content and progress
 * flags, and wires five click listeners to the model or its artist controller. Property-change
 * callbacks reach onFieldChange, which sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes those bits and touches only the views whose inputs changed.
 * mDirtyFlags is shared between the change callbacks and the binding pass, and it is read and
 * written only under the instance lock.
 */
package com.calretra.thundernote.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calretra.thundernote.R;
import com.calretra.thundernote.controller.IArtistController;
import com.calretra.thundernote.viewmodel.artist.ArtistPreviewTracksViewModel;
import com.calretra.thundernote.viewmodel.artist.InfoArtistViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

public class InfoArtistCoverBindingImpl extends InfoArtistCoverBinding {

    /**
     * Null because this layout embeds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that have no bound expression to slots 11–16 of the 17-slot bindings
        // array, so mapBindings can still find them by id. Slots 0–10 hold the views that carry
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_composite, 11);
        sViewsWithIds.put(R.id.line1, 12);
        sViewsWithIds.put(R.id.coverView, 13);
        sViewsWithIds.put(R.id.like_section, 14);
        sViewsWithIds.put(R.id.like_action, 15);
        sViewsWithIds.put(R.id.ads_small_container, 16);
    }
    // views
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    // variables
    private OnClickListenerImpl1 mInfoViewModelArtistControllerOnLikedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mInfoViewModelArtistControllerOnUnlikedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mInfoViewModelArtistControllerOnPlayNowAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mInfoViewModelOnOptionsAndroidViewViewOnClickListener;
    private OnClickListenerImpl mInfoViewModelArtistControllerOnPauseNowAndroidViewViewOnClickListener;

    /**
     * Collects the layout's views into a 17-element array (sIncludes plus sViewsWithIds decide
     * where each one goes) and passes it to the private constructor.
     */
    public InfoArtistCoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private InfoArtistCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the superclass the ten views it exposes as fields, in the order its constructor
        // declares. The 3 is the number of observable slots, matching the local field ids 0–2
        // handled in onFieldChange.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[13]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[10]
            , (ImageView) bindings[9]
            , (TextView) bindings[1]
            );
        // Each bound view's tag is set to null once the view is captured, which clears the tag the
        // layout used to find it.
        this.linearlayoutTitle.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.pauseBtn.setTag(null);
        this.playBtn.setTag(null);
        this.playlistName.setTag(null);
        // setRootTag comes before invalidateAll, so the root is linked to this binding before the
        // first full bind is requested.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x400, the "bind everything" bit. Each mask tested in
     * executeBindings includes 0x400, so the next pass refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, whether from invalidateAll, a setter or a property
     * change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout does not
     * declare. A wrong type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setToolbarViewModel((ToolbarViewModel) variable);
        }
        else if (64 == variableId) {
            setTrackViewModel((ArtistPreviewTracksViewModel) variable);
        }
        else if (23 == variableId) {
            setInfoViewModel((InfoArtistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. It sets no dirty bit and requests no rebind, and executeBindings
     * reads neither this field nor mTrackViewModel.
     */
    @Override
    public void setToolbarViewModel(@Nullable ToolbarViewModel ToolbarViewModel) {
        this.mToolbarViewModel = ToolbarViewModel;
    }
    @Override
    public void setTrackViewModel(@Nullable ArtistPreviewTracksViewModel TrackViewModel) {
        this.mTrackViewModel = TrackViewModel;
    }
    /**
     * Registering the model in slot 2 makes its property changes reach onFieldChange with
     * localFieldId 2. Setting bit 0x4 selects every mask in executeBindings, so a new or null
     * model rebinds all of its views.
     */
    @Override
    public void setInfoViewModel(@Nullable InfoArtistViewModel InfoViewModel) {
        updateRegistration(2, InfoViewModel);
        this.mInfoViewModel = InfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Routes a change to the handler for the observable slot it came from. It returns false for
     * unknown slots, which means nothing needs rebinding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModel((ToolbarViewModel) object, fieldId);
            case 1 :
                return onChangeTrackViewModel((ArtistPreviewTracksViewModel) object, fieldId);
            case 2 :
                return onChangeInfoViewModel((InfoArtistViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarViewModel(ToolbarViewModel ToolbarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackViewModel(ArtistPreviewTracksViewModel TrackViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 marks the whole model as changed (0x4, which every mask includes). Each named
     * property sets only its own bit. For example, a name change sets 0x8, which only the 0x40c
     * mask picks up, so only playlistName is rewritten.
     */
    private boolean onChangeInfoViewModel(InfoArtistViewModel InfoViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // name
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // tags
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // description
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // noContent
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // progressVisible
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // liked
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // playing
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the bits and clears them under the lock, so a change arriving mid-pass sets fresh
        // bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Everything below reads from this local copy. When the model is null, texts stay null and
        // flags stay false, so the no-content and progress views and the like and play buttons
        // show, while unlike and pause hide.
        InfoArtistViewModel infoViewModel = mInfoViewModel;
        String infoViewModelTags = null;
        String infoViewModelDescription = null;
        String infoViewModelName = null;
        boolean infoViewModelPlaying = false;
        boolean infoViewModelIsProgressVisible = false;
        boolean infoViewModelIsNoContent = false;
        boolean infoViewModelIsLiked = false;
        int infoViewModelPlayingViewVISIBLEViewGONE = 0;
        int infoViewModelPlayingViewGONEViewVISIBLE = 0;
        int infoViewModelIsProgressVisibleViewGONEViewVISIBLE = 0;
        int infoViewModelIsNoContentViewGONEViewVISIBLE = 0;
        int infoViewModelIsLikedViewGONEViewVISIBLE = 0;
        int infoViewModelIsLikedViewVISIBLEViewGONE = 0;
        IArtistController infoViewModelArtistController = null;
        OnClickListenerImpl1 infoViewModelArtistControllerOnLikedListener = null;
        OnClickListenerImpl2 infoViewModelArtistControllerOnUnlikedListener = null;
        OnClickListenerImpl3 infoViewModelArtistControllerOnPlayNowListener = null;
        OnClickListenerImpl4 infoViewModelOnOptionsListener = null;
        OnClickListenerImpl infoViewModelArtistControllerOnPauseNowListener = null;

        // 0x7fc covers bits 0x4 through 0x400, every bit that feeds a view here. The toolbar (0x1)
        // and track (0x2) bits alone skip all reads.
        if ((dirtyFlags & 0x7fcL) != 0) {


            // 0x604 means the model was replaced, everything was invalidated, or "playing"
            // changed. Worked case: playing true gives the pause button VISIBLE and the play
            // button GONE.
            if ((dirtyFlags & 0x604L) != 0) {
                    if (infoViewModel != null) {
                        infoViewModelPlaying = infoViewModel.isPlaying();
                    }
                if((dirtyFlags & 0x604L) != 0) {
                    if(infoViewModelPlaying) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                    infoViewModelPlayingViewVISIBLEViewGONE = ((infoViewModelPlaying) ? (View.VISIBLE) : (View.GONE));
                    infoViewModelPlayingViewGONEViewVISIBLE = ((infoViewModelPlaying) ? (View.GONE) : (View.VISIBLE));
            }


            // Progress visibility is inverted onto mboundView5. It is hidden while progress is
            // showing and visible otherwise.
            if ((dirtyFlags & 0x484L) != 0) {
                    if (infoViewModel != null) {
                        infoViewModelIsProgressVisible = infoViewModel.isProgressVisible();
                    }
                if((dirtyFlags & 0x484L) != 0) {
                    if(infoViewModelIsProgressVisible) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    infoViewModelIsProgressVisibleViewGONEViewVISIBLE = ((infoViewModelIsProgressVisible) ? (View.GONE) : (View.VISIBLE));
            }


            // noContent is inverted the same way: mboundView4 is hidden when there is no content.
            if ((dirtyFlags & 0x444L) != 0) {
                    if (infoViewModel != null) {
                        infoViewModelIsNoContent = infoViewModel.isNoContent();
                    }
                if((dirtyFlags & 0x444L) != 0) {
                    if(infoViewModelIsNoContent) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    infoViewModelIsNoContentViewGONEViewVISIBLE = ((infoViewModelIsNoContent) ? (View.GONE) : (View.VISIBLE));
            }

            if ((dirtyFlags & 0x424L) != 0) {
                if (infoViewModel != null) {
                    infoViewModelDescription = infoViewModel.getDescription();
                }
            }

            // Listeners are rebuilt only when the model itself changes or everything is
            // invalidated, not on property changes. If the model exists but its controller is
            // null, only the options listener is set, and the four controller listeners stay null
            // and are cleared from their views.
            if ((dirtyFlags & 0x404L) != 0) {
                if (infoViewModel != null) {
                    infoViewModelArtistController = infoViewModel.getArtistController();
                    infoViewModelOnOptionsListener = infoViewModelOnOptionsListener(infoViewModel);
                }
                if (infoViewModelArtistController != null) {
                    infoViewModelArtistControllerOnPauseNowListener = infoViewModelArtistControllerOnPauseNowListener(infoViewModelArtistController);
                    infoViewModelArtistControllerOnLikedListener = infoViewModelArtistControllerOnLikedListener(infoViewModelArtistController);
                    infoViewModelArtistControllerOnUnlikedListener = infoViewModelArtistControllerOnUnlikedListener(infoViewModelArtistController);
                    infoViewModelArtistControllerOnPlayNowListener = infoViewModelArtistControllerOnPlayNowListener(infoViewModelArtistController);
                }
            }

            if ((dirtyFlags & 0x414L) != 0) {
                if (infoViewModel != null) {
                    infoViewModelTags = infoViewModel.getTags();
                }
            }

            // Worked case: liked false gives the like view (mboundView6) VISIBLE and the unlike
            // view (mboundView7) GONE.
            if ((dirtyFlags & 0x504L) != 0) {
                    if (infoViewModel != null) {
                        infoViewModelIsLiked = infoViewModel.isLiked();
                    }
                if((dirtyFlags & 0x504L) != 0) {
                    if(infoViewModelIsLiked) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                    infoViewModelIsLikedViewVISIBLEViewGONE = ((infoViewModelIsLiked) ? (View.VISIBLE) : (View.GONE));
                    infoViewModelIsLikedViewGONEViewVISIBLE = ((infoViewModelIsLiked) ? (View.GONE) : (View.VISIBLE));
            }

            if ((dirtyFlags & 0x40cL) != 0) {
                if (infoViewModel != null) {
                    infoViewModelName = infoViewModel.getName();
                }
            }
        }

        // Each write is gated by the same mask used to compute its value, so a view whose inputs
        // did not change keeps its current state.
        if ((dirtyFlags & 0x414L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, infoViewModelTags);
        }
        if ((dirtyFlags & 0x424L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, infoViewModelDescription);
        }
        if ((dirtyFlags & 0x444L) != 0) {
            this.mboundView4.setVisibility(infoViewModelIsNoContentViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x484L) != 0) {
            this.mboundView5.setVisibility(infoViewModelIsProgressVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            // A null listener here removes any listener set by an earlier pass.
            this.mboundView6.setOnClickListener(infoViewModelArtistControllerOnLikedListener);
            this.mboundView7.setOnClickListener(infoViewModelArtistControllerOnUnlikedListener);
            this.mboundView8.setOnClickListener(infoViewModelOnOptionsListener);
            this.pauseBtn.setOnClickListener(infoViewModelArtistControllerOnPauseNowListener);
            this.playBtn.setOnClickListener(infoViewModelArtistControllerOnPlayNowListener);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            // the "like" button shows while not liked, the "unlike" button while liked
            this.mboundView6.setVisibility(infoViewModelIsLikedViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(infoViewModelIsLikedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.pauseBtn.setVisibility(infoViewModelPlayingViewVISIBLEViewGONE);
            this.playBtn.setVisibility(infoViewModelPlayingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x40cL) != 0) {
            TextViewBindingAdapter.setText(this.playlistName, infoViewModelName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private IArtistController value;
        public OnClickListenerImpl setValue(IArtistController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onPauseNow(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private IArtistController value;
        public OnClickListenerImpl1 setValue(IArtistController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onLiked(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private IArtistController value;
        public OnClickListenerImpl2 setValue(IArtistController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onUnliked(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private IArtistController value;
        public OnClickListenerImpl3 setValue(IArtistController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onPlayNow(arg0); 
        }
    }
    /**
     * Unlike the other four, this stub calls the view model itself, not its artist controller.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private InfoArtistViewModel value;
        public OnClickListenerImpl4 setValue(InfoArtistViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onOptions(arg0); 
        }
    }
    /**
     * Creates the stub once per binding and reuses it, retargeting it to the current controller on
     * each pass. The same pattern holds for the other four factory methods.
     */
    private OnClickListenerImpl1 infoViewModelArtistControllerOnLikedListener(IArtistController value) {
        mInfoViewModelArtistControllerOnLikedAndroidViewViewOnClickListener = ( mInfoViewModelArtistControllerOnLikedAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl1() : mInfoViewModelArtistControllerOnLikedAndroidViewViewOnClickListener;
        return mInfoViewModelArtistControllerOnLikedAndroidViewViewOnClickListener.setValue(value);
    }
    private OnClickListenerImpl2 infoViewModelArtistControllerOnUnlikedListener(IArtistController value) {
        mInfoViewModelArtistControllerOnUnlikedAndroidViewViewOnClickListener = ( mInfoViewModelArtistControllerOnUnlikedAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl2() : mInfoViewModelArtistControllerOnUnlikedAndroidViewViewOnClickListener;
        return mInfoViewModelArtistControllerOnUnlikedAndroidViewViewOnClickListener.setValue(value);
    }
    private OnClickListenerImpl3 infoViewModelArtistControllerOnPlayNowListener(IArtistController value) {
        mInfoViewModelArtistControllerOnPlayNowAndroidViewViewOnClickListener = ( mInfoViewModelArtistControllerOnPlayNowAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl3() : mInfoViewModelArtistControllerOnPlayNowAndroidViewViewOnClickListener;
        return mInfoViewModelArtistControllerOnPlayNowAndroidViewViewOnClickListener.setValue(value);
    }
    private OnClickListenerImpl4 infoViewModelOnOptionsListener(InfoArtistViewModel value) {
        mInfoViewModelOnOptionsAndroidViewViewOnClickListener = ( mInfoViewModelOnOptionsAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl4() : mInfoViewModelOnOptionsAndroidViewViewOnClickListener;
        return mInfoViewModelOnOptionsAndroidViewViewOnClickListener.setValue(value);
    }
    private OnClickListenerImpl infoViewModelArtistControllerOnPauseNowListener(IArtistController value) {
        mInfoViewModelArtistControllerOnPauseNowAndroidViewViewOnClickListener = ( mInfoViewModelArtistControllerOnPauseNowAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl() : mInfoViewModelArtistControllerOnPauseNowAndroidViewViewOnClickListener;
        return mInfoViewModelArtistControllerOnPauseNowAndroidViewViewOnClickListener.setValue(value);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
