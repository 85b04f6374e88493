/*
 * Assembles the playlist screen binding: the root CoordinatorLayout, app bar, collapsing layout
 * and scroll view, plus three included layouts (cover, toolbar, content), each held as its own
 * binding. The static tables record which parent slot holds each include and which slot each
 * included binding lands in. mapBindings fills a seven-slot array that the private constructor
 * casts into the parent's fields. Each included binding is registered as contained, then
 * invalidated, checked for pending work, given the lifecycle owner and executed, in the fixed
 * order cover, toolbar, content. Four dirty flags are kept, one per included binding and one for
 * the whole.
 */
package com.calretra.thundernote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calretra.thundernote.BR;
import com.calretra.thundernote.R;

public class PlaylistFragmentsBindingImpl extends PlaylistFragmentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 root, 1 collapsing layout, 2 scroll view, 3 cover, 4 toolbar, 5 content,
        // 6 app bar. The collapsing layout in slot 1 holds two includes, cover into slot 3 and
        // toolbar into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
            new String[] {"tracks_playlist_fragments_cover", "playlist_toolbar"},
            new int[] {3, 4},
            new int[] {R.layout.tracks_playlist_fragments_cover, R.layout.playlist_toolbar});
        // The scroll view in slot 2 holds the content include, whose binding goes into slot 5.
        sIncludes.setIncludes(2,
            new String[] {"tracks_playlist_fragments_content"},
            new int[] {5},
            new int[] {R.layout.tracks_playlist_fragments_content});
        sViewsWithIds = new SparseIntArray();
        // Only the app bar is looked up by id. Slots 0 to 2 are found through their binding tags,
        // which is why the constructor clears those tags afterwards.
        sViewsWithIds.put(R.id.appbar, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public PlaylistFragmentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PlaylistFragmentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 gives one observed slot per included binding, matching local field
        // ids 0 cover, 1 toolbar and 2 content in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (com.calretra.thundernote.databinding.TracksPlaylistFragmentsContentBinding) bindings[5]
            , (com.calretra.thundernote.databinding.TracksPlaylistFragmentsCoverBinding) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.calretra.thundernote.databinding.PlaylistToolbarBinding) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root, collapsing layout and scroll view tags served only to let mapBindings locate
        // them, so they are cleared here.
        this.mboundView0.setTag(null);
        this.collapsing.setTag(null);
        this.nestedScrollView.setTag(null);
        // The three registrations tie each included binding's rebind requests to this binding,
        // which then runs them from executeBindings.
        setContainedBinding(this.cover);
        setContainedBinding(this.toolbar);
        setContainedBinding(this.content);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8L is flag 3, the whole-binding flag. The child flags 0x1L, 0x2L and 0x4L stay
                // clear because each child is invalidated directly below.
                mDirtyFlags = 0x8L;
        }
        cover.invalidateAll();
        toolbar.invalidateAll();
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true at the first binding with work, checking this one first, then cover,
        // toolbar and content.
        if (cover.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cover.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the flag bits: 0 to 0x1L, 1 to 0x2L, 2 to 0x4L. An unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCover((TracksPlaylistFragmentsCoverBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((PlaylistToolbarBinding) object, fieldId);
            case 2 :
                return onChangeContent((TracksPlaylistFragmentsContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCover(TracksPlaylistFragmentsCoverBinding Cover, int fieldId) {
        // Only BR._all from the cover marks it. For example, a whole-object change turns
        // mDirtyFlags 0 into 0x1L and returns true, while a single-field change returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(PlaylistToolbarBinding Toolbar, int fieldId) {
        // Same rule for the toolbar, on bit 0x2L; with the cover also marked, the flags read 0x3L.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContent(TracksPlaylistFragmentsContentBinding Content, int fieldId) {
        // Same rule for the content, on bit 0x4L.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are zeroed before the children run, so a change reported while a child binds
            // stays set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(cover);
        executeBindingsOn(toolbar);
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cover
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): content
        flag 3 (0x8L): null
    flag mapping end*/
}
