/*
 * Binds the playlist screen and nests three included bindings: a toolbar, a cover and the track
 * content. setPlaylistViewModel registers the view model as observed field 1, sets a dirty bit and
 * requests a rebind; later property changes come back through onFieldChange, which sets bits of
 * their own. executeBindings takes and clears the bits under the lock. When a view model, loaded
 * or full-invalidation bit is set, it shows either the loading container or the content container,
 * then runs the pending bindings of the three children. Invalidation, pending checks and the
 * lifecycle owner are all passed on to the children.
 */
package com.calretra.thundernote.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calretra.thundernote.R;
import com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel;

public class SpotifyPlaylistFragmentsBindingImpl extends SpotifyPlaylistFragmentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 14 matches the slot count given to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The toolbar layout is included inside the view in slot 3 (the CoordinatorLayout), and
        // its binding is stored in slot 8; the next two calls place cover (slot 6) in slot 4 and
        // content (slot 7) in slot 5 the same way.
        sIncludes.setIncludes(3, 
            new String[] {"playlist_toolbar"},
            new int[] {8},
            new int[] {R.layout.playlist_toolbar});
        sIncludes.setIncludes(4, 
            new String[] {"spotify_cover_playlist_fragment"},
            new int[] {6},
            new int[] {R.layout.spotify_cover_playlist_fragment});
        sIncludes.setIncludes(5, 
            new String[] {"tracks_playlist_fragments_content"},
            new int[] {7},
            new int[] {R.layout.tracks_playlist_fragments_content});
        // Views reached only by id take slots 9 to 13; slots 0 to 5 are views found by their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_content, 9);
        sViewsWithIds.put(R.id.error_text, 10);
        sViewsWithIds.put(R.id.appbar, 11);
        sViewsWithIds.put(R.id.collapsing, 12);
        sViewsWithIds.put(R.id.imageview_placeholder, 13);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final CoordinatorLayout mboundView3;

    public SpotifyPlaylistFragmentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-element array indexed as set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SpotifyPlaylistFragmentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 matches the four observed slots that onFieldChange handles, 0
        // to 3.
        super(bindingComponent, root, 4
            , (AppBarLayout) bindings[11]
            , (CollapsingToolbarLayout) bindings[12]
            , (TracksPlaylistFragmentsContentBinding) bindings[7]
            , (SpotifyCoverPlaylistFragmentBinding) bindings[6]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[1]
            , (NestedScrollView) bindings[5]
            , (PlaylistToolbarBinding) bindings[8]
            );
        // Clears the tags that mapBindings used to find these views in the tree.
        this.framelayoutTitle.setTag(null);
        this.loadingContainer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CoordinatorLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.nestedScrollView.setTag(null);
        // Registers each included binding as a child of this one.
        setContainedBinding(this.content);
        setContainedBinding(this.cover);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 lies in the 0x32 mask, so the first pass sets visibility even before a
                // view model is set: with none, loaded reads false, the loading container shows
                // and mboundView2 is hidden.
                mDirtyFlags = 0x20L;
        }
        // Children are invalidated too, so a full rebind refreshes the nested layouts.
        cover.invalidateAll();
        content.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work anywhere in the tree counts, not only this binding's own flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cover.hasPendingBindings()) {
            return true;
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 46 is the one this binding also passes to notifyPropertyChanged for the view model;
        // any other id is rejected with false.
        if (46 == variableId) {
            setPlaylistViewModel((BasePlaylistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaylistViewModel(@Nullable BasePlaylistViewModel PlaylistViewModel) {
        // Observes the new view model in local slot 1, which onFieldChange routes to
        // onChangePlaylistViewModel.
        updateRegistration(1, PlaylistViewModel);
        this.mPlaylistViewModel = PlaylistViewModel;
        synchronized(this) {
            // Bit 0x2 is in the 0x32 mask, so replacing the view model makes the next pass
            // recompute visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        cover.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers fix the routing: 0 content, 1 view model, 2 toolbar, 3 cover; any other
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((TracksPlaylistFragmentsContentBinding) object, fieldId);
            case 1 :
                return onChangePlaylistViewModel((BasePlaylistViewModel) object, fieldId);
            case 2 :
                return onChangeToolbar((PlaylistToolbarBinding) object, fieldId);
            case 3 :
                return onChangeCover((SpotifyCoverPlaylistFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(TracksPlaylistFragmentsContentBinding Content, int fieldId) {
        // Field id 0 means the whole object changed; bit 0x1 is outside the 0x32 mask, so no
        // visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaylistViewModel(BasePlaylistViewModel PlaylistViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(PlaylistToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCover(SpotifyCoverPlaylistFragmentBinding Cover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean playlistViewModelLoaded = false;
        int playlistViewModelLoadedViewGONEViewVISIBLE = 0;
        int playlistViewModelLoadedViewGONEViewVISIBLE1 = 0;
        BasePlaylistViewModel playlistViewModel = mPlaylistViewModel;

        // 0x32 is 0x2, 0x10 and 0x20 together: the view model was replaced, loaded changed, or
        // everything was invalidated.
        if ((dirtyFlags & 0x32L) != 0) {



                // A null view model leaves loaded false, so the loading state is shown.
                if (playlistViewModel != null) {
                    // read playlistViewModel.loaded
                    playlistViewModelLoaded = playlistViewModel.isLoaded();
                }
            if((dirtyFlags & 0x32L) != 0) {
                if(playlistViewModelLoaded) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
                // read playlistViewModel.loaded ? View.GONE : View.VISIBLE
                playlistViewModelLoadedViewGONEViewVISIBLE = ((playlistViewModelLoaded) ? (View.GONE) : (View.VISIBLE));
                // read playlistViewModel.loaded ? View.VISIBLE : View.GONE
                playlistViewModelLoadedViewGONEViewVISIBLE1 = ((playlistViewModelLoaded) ? (View.VISIBLE) : (View.GONE));
        }
        // For example, loaded true hides loadingContainer and shows mboundView2; loaded false does
        // the reverse.
        if ((dirtyFlags & 0x32L) != 0) {
            this.loadingContainer.setVisibility(playlistViewModelLoadedViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(playlistViewModelLoadedViewGONEViewVISIBLE1);
        }
        // Children run after this binding's own views are updated.
        executeBindingsOn(cover);
        executeBindingsOn(content);
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): playlistViewModel
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): cover
        flag 4 (0x10L): playlistViewModel.loaded
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.UNBOUND
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.UNBOUND
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.UNBOUND
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.UNBOUND
    flag mapping end*/
}
