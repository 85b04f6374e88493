/*
 * Connects the playlists fragment layout's views to the fields of its binding base and passes the
 * binding lifecycle on to three included child bindings: cover, content and toolbar. The two
 * static tables tell mapBindings which slots of a 9-entry array hold included layouts and which
 * id-only views to collect, and the private constructor then casts those slots into fields. One
 * dirty-flag word holds the state: each child's change callback sets its own bit, invalidateAll
 * sets a separate bit, and executeBindings clears the word and pushes pending work down to the
 * children. No variables are bound here, so a rebind only refreshes the children.
 */
package com.calretra.thundernote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlaylistsFragmentsBindingImpl extends PlaylistsFragmentsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 9 matches the count passed to mapBindings: slots 0 to 8 cover the root, three
        // containers, three includes and two id-only views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Container slot 1 holds the toolbar include, stored at slot 6; the cover and content
        // includes below sit in containers 2 and 3 at slots 4 and 5.
        sIncludes.setIncludes(1, 
            new String[] {"playlist_toolbar"},
            new int[] {6},
            new int[] {com.calretra.thundernote.R.layout.playlist_toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"tracks_playlist_fragments_cover"},
            new int[] {4},
            new int[] {com.calretra.thundernote.R.layout.tracks_playlist_fragments_cover});
        sIncludes.setIncludes(3, 
            new String[] {"tracks_playlist_fragments_content"},
            new int[] {5},
            new int[] {com.calretra.thundernote.R.layout.tracks_playlist_fragments_content});
        // Views found only by id: appbar lands in slot 7 and collapsing in slot 8, matching the
        // casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calretra.thundernote.R.id.appbar, 7);
        sViewsWithIds.put(com.calretra.thundernote.R.id.collapsing, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView3;

    public PlaylistsFragmentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and fills the array from the two static tables;
        // the array must exist before the private constructor reads from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PlaylistsFragmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one per included binding reported to onFieldChange (0
        // content, 1 toolbar, 2 cover).
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (com.calretra.thundernote.databinding.TracksPlaylistFragmentsContentBinding) bindings[5]
            , (com.calretra.thundernote.databinding.TracksPlaylistFragmentsCoverBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (com.calretra.thundernote.databinding.PlaylistToolbarBinding) bindings[6]
            );
        // Registers the child so it follows this binding's rebind schedule and lifecycle.
        setContainedBinding(this.content);
        setContainedBinding(this.cover);
        // Clearing tags on bound views removes the layout markers that mapBindings used to find
        // them.
        this.framelayoutTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.core.widget.NestedScrollView) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 0x8, which is separate from the child bits 0x1, 0x2
                // and 0x4; any nonzero value makes hasPendingBindings return true.
                mDirtyFlags = 0x8L;
        }
        cover.invalidateAll();
        content.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first; the children are asked only when this binding has
            // nothing pending.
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
        // Stores nothing and reports every id as accepted.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, so their own observers follow the same lifecycle.
        cover.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the registration order set by the field count 3: 0 content, 1
        // toolbar, 2 cover.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.calretra.thundernote.databinding.TracksPlaylistFragmentsContentBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.calretra.thundernote.databinding.PlaylistToolbarBinding) object, fieldId);
            case 2 :
                return onChangeCover((com.calretra.thundernote.databinding.TracksPlaylistFragmentsCoverBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(com.calretra.thundernote.databinding.TracksPlaylistFragmentsContentBinding Content, int fieldId) {
        // fieldId 0 means the whole child changed; any other id is ignored, and returning false
        // tells the caller nothing was invalidated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.calretra.thundernote.databinding.PlaylistToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCover(com.calretra.thundernote.databinding.TracksPlaylistFragmentsCoverBinding Cover, int fieldId) {
        if (fieldId == 0) {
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
            // Flags are cleared before the children run, so a change that arrives during execution
            // sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings at once, in the order cover,
        // content, toolbar.
        executeBindingsOn(cover);
        executeBindingsOn(content);
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
