/*
 * Binds the simple playlists layout and wraps an included info_artist_toolbar binding as a child.
 * mapBindings fills five slots, one of them the included toolbar binding. The constructor
 * registers that binding as contained and then invalidates both. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the toolbar, so a
 * rebind of this binding also runs the child's bindings. One bit marks a toolbar change and a
 * second marks a full invalidation.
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

public class SimplePlaylistsFragmentsBindingImpl extends SimplePlaylistsFragmentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five entries, matching the five binding slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The view at slot 0, the root, contains the info_artist_toolbar include, whose binding
        // lands in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"info_artist_toolbar"},
            new int[] {1},
            new int[] {R.layout.info_artist_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The plain views take slots 2 to 4, after the root and the included toolbar.
        sViewsWithIds.put(R.id.nested_scroll_view, 2);
        sViewsWithIds.put(R.id.data_container, 3);
        sViewsWithIds.put(R.id.list, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SimplePlaylistsFragmentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the toolbar binding, and three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SimplePlaylistsFragmentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one local field is tracked: the toolbar binding, as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.calretra.thundernote.databinding.InfoArtistToolbarBinding) bindings[1]
            );
        // The root from slot 0 is stored here, outside the superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included toolbar binding to this one as its container before the first
        // invalidation.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and cascades to the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; 0x1 is kept for toolbar changes.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so its views are rebound too.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; otherwise the child's pending state decides.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable id is handled, so false is returned for all.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so lifecycle-aware bindings in it follow this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled; other ids fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((InfoArtistToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(InfoArtistToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change, BR._all, sets the toolbar bit; any other field id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared first, then the child runs its own pending bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
