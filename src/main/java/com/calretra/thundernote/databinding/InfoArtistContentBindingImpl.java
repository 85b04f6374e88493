/*
 * Keeps the artist info views in step with three observable view models: album previews, track
 * previews and artist info. Setters and property-change callbacks only set bits in a shared dirty
 * mask and ask for a rebind. executeBindings later takes and clears that mask. It reads only the
 * model properties whose bits are set, then writes text, max lines, visibility and click listeners
 * to the views. Every read and write of the mask is guarded by this binding's own monitor.
 */
package com.calretra.thundernote.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.R;

/**
 * Adds seven views that have no public field in the parent, plus the two click adapters that are
 * reused from one rebind to the next.
 */
public class InfoArtistContentBindingImpl extends InfoArtistContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 12 to 27 are located by id; slots
     * 0 to 11 are not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so there is nothing to map for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 12);
        sViewsWithIds.put(R.id.info_artist, 13);
        sViewsWithIds.put(R.id.action_btn_track, 14);
        sViewsWithIds.put(R.id.no_tracks, 15);
        sViewsWithIds.put(R.id.tracks, 16);
        sViewsWithIds.put(R.id.action_btn_album, 17);
        sViewsWithIds.put(R.id.no_albums, 18);
        sViewsWithIds.put(R.id.albums, 19);
        sViewsWithIds.put(R.id.action_btn_single, 20);
        sViewsWithIds.put(R.id.no_single, 21);
        sViewsWithIds.put(R.id.singles, 22);
        sViewsWithIds.put(R.id.similars, 23);
        sViewsWithIds.put(R.id.action_btn_collaborations, 24);
        sViewsWithIds.put(R.id.no_collaborations, 25);
        sViewsWithIds.put(R.id.collaborations, 26);
        sViewsWithIds.put(R.id.ads_container, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView10 and mboundView6 show only while the info is expanded and call expandLess.
     * mboundView11 and mboundView7 show only while it is collapsed and call expandMore.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Visibility follows availableBio: VISIBLE when true, GONE when false or when there is no info
     * model.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * Shows the info model's listeners string, or no text when the model is null.
     */
    @NonNull
    private final android.widget.TextView mboundView8;

    // listeners
    private OnClickListenerImpl mInfoViewModelExpandLessAndroidViewViewOnClickListener;
    /**
     * Created on the first bind that has a non-null info model and kept afterwards. Each later
     * bind only swaps the model the clicks are forwarded to.
     */
    private OnClickListenerImpl1 mInfoViewModelExpandMoreAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public InfoArtistContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 28-slot array, indices 0 to 27. 27 is the highest
        // index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private InfoArtistContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching registration ids 0, 1 and 2 in
        // the setters and onFieldChange. The array slots must stay aligned with the parent
        // constructor's parameter order, or the casts will fail or wire the wrong views.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[27]
            , (RecyclerView) bindings[19]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[26]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[18]
            , (TextView) bindings[25]
            , (TextView) bindings[21]
            , (TextView) bindings[15]
            , (RecyclerView) bindings[23]
            , (RecyclerView) bindings[22]
            , (RecyclerView) bindings[16]
            );
        // Clears the tag on each view this class writes to, once the view is held in a field.
        this.bio.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.moreBtnAlbum.setTag(null);
        this.moreBtnCollaboration.setTag(null);
        this.moreBtnSingle.setTag(null);
        this.moreBtnTrack.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every view even if no model
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 matches every mask tested in executeBindings, so it forces a full pass. It
                // replaces the mask rather than ORing into it.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first pass runs, because invalidateAll leaves
            // 0x400 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 1, 64 and 23 are the same ids the setters pass to notifyPropertyChanged. An unknown
        // id returns false and changes nothing. An object of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setAlbumViewModel((com.calretra.thundernote.viewmodel.artist.ArtistPreviewAlbumsViewModel) variable);
        }
        else if (64 == variableId) {
            setTrackViewModel((com.calretra.thundernote.viewmodel.artist.ArtistPreviewTracksViewModel) variable);
        }
        else if (23 == variableId) {
            setInfoViewModel((com.calretra.thundernote.viewmodel.artist.InfoArtistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlbumViewModel(@Nullable com.calretra.thundernote.viewmodel.artist.ArtistPreviewAlbumsViewModel AlbumViewModel) {
        // Observes the new model in local slot 0 in place of the previous one; null is accepted.
        // Bit 0x1 then makes the next pass reread every album-driven value.
        updateRegistration(0, AlbumViewModel);
        this.mAlbumViewModel = AlbumViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTrackViewModel(@Nullable com.calretra.thundernote.viewmodel.artist.ArtistPreviewTracksViewModel TrackViewModel) {
        // Same steps as the album setter, using slot 1, bit 0x2 and id 64.
        updateRegistration(1, TrackViewModel);
        this.mTrackViewModel = TrackViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setInfoViewModel(@Nullable com.calretra.thundernote.viewmodel.artist.InfoArtistViewModel InfoViewModel) {
        // Same steps, using slot 2, bit 0x4 and id 23. That bit is in every info mask, so the
        // text, max lines, visibility and listeners are all rewritten.
        updateRegistration(2, InfoViewModel);
        this.mInfoViewModel = InfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration. Returning true tells
        // the base class a rebind is needed. An unknown slot returns false, so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeAlbumViewModel((com.calretra.thundernote.viewmodel.artist.ArtistPreviewAlbumsViewModel) object, fieldId);
            case 1 :
                return onChangeTrackViewModel((com.calretra.thundernote.viewmodel.artist.ArtistPreviewTracksViewModel) object, fieldId);
            case 2 :
                return onChangeInfoViewModel((com.calretra.thundernote.viewmodel.artist.InfoArtistViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlbumViewModel(com.calretra.thundernote.viewmodel.artist.ArtistPreviewAlbumsViewModel AlbumViewModel, int fieldId) {
        // fieldId 0 is the data binding library's all-properties id, so the whole model is marked
        // dirty. Any property id not checked here returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // isAvailable
        else if (fieldId == 7) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackViewModel(com.calretra.thundernote.viewmodel.artist.ArtistPreviewTracksViewModel TrackViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // isAvailableMoreTracks
        else if (fieldId == 13) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoViewModel(com.calretra.thundernote.viewmodel.artist.InfoArtistViewModel InfoViewModel, int fieldId) {
        // Per-property bits: availableBio 0x20, infoExpand 0x40, listeners 0x80, bio 0x100,
        // maxLine 0x200. Each one later selects only the view writes that depend on that property.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // availableBio
        else if (fieldId == 8) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // infoExpand
        else if (fieldId == 22) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // listeners
        else if (fieldId == 25) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // bio
        else if (fieldId == 15) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // maxLine
        else if (fieldId == 28) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Mask layout: 0x1, 0x2 and 0x4 mean a whole model changed; 0x8 to 0x200 are single
     * properties; 0x400 means everything. Each block below runs when any bit in its mask is set.
     * For example, 0x409 is 0x400 | 0x8 | 0x1.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a change that arrives during the view
        // writes sets fresh bits. Those bits are picked up by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the models to locals so a setter running during this pass cannot swap a model
        // between two reads.
        com.calretra.thundernote.viewmodel.artist.ArtistPreviewAlbumsViewModel albumViewModel = mAlbumViewModel;
        com.calretra.thundernote.viewmodel.artist.ArtistPreviewTracksViewModel trackViewModel = mTrackViewModel;
        com.calretra.thundernote.viewmodel.artist.InfoArtistViewModel infoViewModel = mInfoViewModel;
        String infoViewModelListeners = null;
        String infoViewModelBio = null;
        OnClickListenerImpl infoViewModelExpandLessListener = null;
        OnClickListenerImpl1 infoViewModelExpandMoreListener = null;
        int bioViewModelAvailableBioViewGoneViewVisibl = 0;
        boolean infoViewModelAvailableBio = false;
        int infoInfoViewModelInfoExpandViewVisibleViewGone = 0;
        int infoViewModelInfoExpandViewGoneViewVisibleInt0InvisibleInt0Visible = 0;
        boolean infoViewModelInfoExpand = false;
        int infoInfoViewModelInfoExpandInfoViewModelMaxLine = 0;
        int albumViewModelIsAvailableViewGoneViewVisibl = 0;
        boolean albumViewModelIsAvailable = false;
        int trackViewModelIsAvailableMoreTracksViewGoneViewVisibl = 0;
        boolean trackViewModelIsAvailableMoreTracks = false;

        // With no album model, isAvailable counts as false, so the album, single and collaboration
        // buttons become GONE.
        if ((dirtyFlags & 0x409L) != 0) {



                    // read albumViewModel.isAvailable
                    albumViewModelIsAvailable = (((albumViewModel) != null) ? albumViewModel.isAvailable() : false);
                if((dirtyFlags & 0x409L) != 0) {
                    if(albumViewModelIsAvailable) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read albumViewModel.isAvailable ? View.VISIBLE : View.GONE
                    albumViewModelIsAvailableViewGoneViewVisibl = ((albumViewModelIsAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x412 covers a full invalidate, isAvailableMoreTracks and a new track model. A null
        // model gives false, which makes the button GONE.
        if ((dirtyFlags & 0x412L) != 0) {



                    // read trackViewModel.isAvailableMoreTracks
                    trackViewModelIsAvailableMoreTracks = (((trackViewModel) != null) ? trackViewModel.isAvailableMoreTracks() : false);
                if((dirtyFlags & 0x412L) != 0) {
                    if(trackViewModelIsAvailableMoreTracks) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read trackViewModel.isAvailableMoreTracks ? View.VISIBLE : View.GONE
                    trackViewModelIsAvailableMoreTracksViewGoneViewVisibl = ((trackViewModelIsAvailableMoreTracks) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x7e4 is the union of every info-related bit. The inner blocks narrow it down, so a
        // change to one property rereads only what that property drives.
        if ((dirtyFlags & 0x7e4L) != 0) {

            // Runs for 0x40, 0x4 or 0x400. For example, infoExpand true gives VISIBLE for views 10
            // and 6 and GONE for views 11 and 7. A null model counts as collapsed.
            if ((dirtyFlags & 0x444L) != 0) {

                    // read infoViewModel.isInfoExpand
                    infoViewModelInfoExpand = (((infoViewModel) != null) ? infoViewModel.isInfoExpand() : false);
                if((dirtyFlags & 0x444L) != 0) {
                    if(infoViewModelInfoExpand) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read infoViewModel.isInfoExpand ? View.VISIBLE : View.GONE
                    infoInfoViewModelInfoExpandViewVisibleViewGone = ((infoViewModelInfoExpand) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read infoViewModel.isInfoExpand ? View.GONE : View.VISIBLE
                    infoViewModelInfoExpandViewGoneViewVisibleInt0InvisibleInt0Visible = ((infoViewModelInfoExpand) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Runs for 0x20, 0x4 or 0x400. A null model counts as no bio, which hides mboundView5.
            if ((dirtyFlags & 0x424L) != 0) {

                    // read infoViewModel.availableBio
                    infoViewModelAvailableBio = (((infoViewModel) != null) ? infoViewModel.isAvailableBio() : false);
                if((dirtyFlags & 0x424L) != 0) {
                    if(infoViewModelAvailableBio) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read infoViewModel.availableBio ? View.VISIBLE : View.GONE
                    bioViewModelAvailableBioViewGoneViewVisibl = ((infoViewModelAvailableBio) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // maxLine is reread only for 0x200, 0x4 or 0x400. A change to infoExpand alone does
            // not reapply it, so the model must report maxLine itself when that value changes.
            if ((dirtyFlags & 0x604L) != 0) {

                    // read infoViewModel.maxLine
                    infoInfoViewModelInfoExpandInfoViewModelMaxLine = ((infoViewModel != null) ? infoViewModel.getMaxLine() : 0);
            }
            // Without an info model this block is skipped, the listener locals stay null, and the
            // block at 414 removes the click listeners from all four views.
            if ((dirtyFlags & 0x404L) != 0 && infoViewModel != null) {

                    // infoViewModel::expandLess
                    if (mInfoViewModelExpandLessAndroidViewViewOnClickListener == null) {
                        mInfoViewModelExpandLessAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the adapter itself here, because infoViewModel is known to
                    // be non-null.
                    infoViewModelExpandLessListener = mInfoViewModelExpandLessAndroidViewViewOnClickListener.setValue(infoViewModel);
                    // infoViewModel::expandMore
                    if (mInfoViewModelExpandMoreAndroidViewViewOnClickListener == null) {
                        mInfoViewModelExpandMoreAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    infoViewModelExpandMoreListener = mInfoViewModelExpandMoreAndroidViewViewOnClickListener.setValue(infoViewModel);
            }
        }
        // Runs for 0x80, 0x4 or 0x400. A null model yields null text.
        if ((dirtyFlags & 0x484L) != 0) {


                // read infoViewModel.listeners
                infoViewModelListeners = (infoViewModel != null) ? infoViewModel.getListeners() : null;
        }
        // Runs for 0x100, 0x4 or 0x400. The same mask gates the write at 408.
        if ((dirtyFlags & 0x504L) != 0) {


                // read infoViewModel.bio
                infoViewModelBio = (infoViewModel != null) ? infoViewModel.getBio() : null;
        }
        if ((dirtyFlags & 0x504L) != 0) {

            TextViewBindingAdapter.setText(this.bio, infoViewModelBio);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // With a null model, the value passed here is 0.
            this.bio.setMaxLines(infoInfoViewModelInfoExpandInfoViewModelMaxLine);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            this.mboundView10.setOnClickListener(infoViewModelExpandLessListener);
            this.mboundView11.setOnClickListener(infoViewModelExpandMoreListener);
            this.mboundView6.setOnClickListener(infoViewModelExpandLessListener);
            this.mboundView7.setOnClickListener(infoViewModelExpandMoreListener);
        }
        // Both pairs are written on every infoExpand change, so exactly one of each
        // expand-less/expand-more pair is visible at a time.
        if ((dirtyFlags & 0x444L) != 0) {

            this.mboundView10.setVisibility(infoInfoViewModelInfoExpandViewVisibleViewGone);
            this.mboundView11.setVisibility(infoViewModelInfoExpandViewGoneViewVisibleInt0InvisibleInt0Visible);
            this.mboundView6.setVisibility(infoInfoViewModelInfoExpandViewVisibleViewGone);
            this.mboundView7.setVisibility(infoViewModelInfoExpandViewGoneViewVisibleInt0InvisibleInt0Visible);

        }
        if ((dirtyFlags & 0x424L) != 0) {

            this.mboundView5.setVisibility(bioViewModelAvailableBioViewGoneViewVisibl);
        }
        if ((dirtyFlags & 0x484L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, infoViewModelListeners);
        }
        // One album flag drives all three more-buttons, so they always share the same visibility.
        if ((dirtyFlags & 0x409L) != 0) {

            this.moreBtnAlbum.setVisibility(albumViewModelIsAvailableViewGoneViewVisibl);
            this.moreBtnCollaboration.setVisibility(albumViewModelIsAvailableViewGoneViewVisibl);
            this.moreBtnSingle.setVisibility(albumViewModelIsAvailableViewGoneViewVisibl);
        }
        // Only the track button depends on the track model.
        if ((dirtyFlags & 0x412L) != 0) {

            this.moreBtnTrack.setVisibility(trackViewModelIsAvailableMoreTracksViewGoneViewVisibl);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The info model that clicks are forwarded to. It is replaced on each rebind that has a
         * non-null model.
         */
        private com.calretra.thundernote.viewmodel.artist.InfoArtistViewModel value;
        public OnClickListenerImpl setValue(com.calretra.thundernote.viewmodel.artist.InfoArtistViewModel value) {
            this.value = value;
            // Returning null when there is no model lets the binding pass null to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's expandLess.
            this.value.expandLess(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.calretra.thundernote.viewmodel.artist.InfoArtistViewModel value;
        public OnClickListenerImpl1 setValue(com.calretra.thundernote.viewmodel.artist.InfoArtistViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's expandMore.
            this.value.expandMore(arg0); 
        }
    }
}
