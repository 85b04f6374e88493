/*
 * Builds PlaybackplayerFragmentBinding from a three-slot map in which the root is slot 0 and two
 * included layouts, the player toolbar and the video player, fill slots 1 and 2. Both child
 * bindings are linked as contained bindings. Each invalidation, pending check, lifecycle change
 * and binding pass is applied here, then to the toolbar, then to the content. mDirtyFlags, always
 * accessed under synchronized(this), has three bits: 0x1 for the toolbar, 0x2 for the content and
 * 0x4 for a full rebind.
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

public class PlaybackplayerFragmentBindingImpl extends PlaybackplayerFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 includes two layouts: playbackplayer_toolbar goes to slot 1 and
        // videoplayer_fragment to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"playbackplayer_toolbar", "videoplayer_fragment"},
            new int[] {1, 2},
            new int[] {R.layout.playbackplayer_toolbar, R.layout.videoplayer_fragment});
        // No views are located by id, because the root and the two includes fill all three slots.
        sViewsWithIds = null;
    }
    // views

    public PlaybackplayerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps root into three slots before the private constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PlaybackplayerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, id 0 for the toolbar and id 1 for the content, as onFieldChange
        // expects. bindings[2] goes to content and bindings[1] to toolbar, following the
        // superclass parameter order.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (com.calretra.thundernote.databinding.VideoplayerFragmentBinding) bindings[2]
            , (com.calretra.thundernote.databinding.PlaybackplayerToolbarBinding) bindings[1]
            );
        // The root is also a public field here, so its tag is cleared through containerNowPlayer.
        this.containerNowPlayer.setTag(null);
        // Links toolbar, then content, to this binding as their container.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.content);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, because the two children are invalidated directly below rather
                // than through their own bits.
                mDirtyFlags = 0x4L;
        }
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
        // Checked in the order own flags, toolbar, content; the first one with pending work ends
        // the check with true.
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
        // Every variable id is refused.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner as this binding.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 maps to the toolbar and 1 to the content; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((PlaybackplayerToolbarBinding) object, fieldId);
            case 1 :
                return onChangeContent((VideoplayerFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(PlaybackplayerToolbarBinding Toolbar, int fieldId) {
        // A whole-object toolbar change sets 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContent(VideoplayerFragmentBinding Content, int fieldId) {
        // A whole-object content change sets 0x2; property-level changes return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are zeroed first so that changes raised during the child passes survive for
            // the next pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings before the content's.
        executeBindingsOn(toolbar);
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): content
        flag 2 (0x4L): null
    flag mapping end*/
}
