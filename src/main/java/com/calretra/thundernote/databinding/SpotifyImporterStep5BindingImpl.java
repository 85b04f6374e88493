/*
 * Binds a layout that has no variables or binding expressions: the constructor maps the root and
 * three id'd views into a four-slot array and hands them to the base class. Invalidation sets one
 * dirty bit and asks for a rebind, and executeBindings only clears that bit, so a rebind never
 * changes any view.
 */
package com.calretra.thundernote.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

public class SpotifyImporterStep5BindingImpl extends SpotifyImporterStep5Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the
        // ids take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.successful, 1);
        sViewsWithIds.put(R.id.loading_buffer, 2);
        sViewsWithIds.put(R.id.back, 3);
    }

    public SpotifyImporterStep5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root plus the three id'd views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SpotifyImporterStep5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots feed the fields as 3 to back, 2 to loadingBuffer, 0 (the root) to step5Import and
        // 1 to successful; a local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[1]
            );
        this.step5Import.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is set here; the next executeBindings clears it again without
                // touching any view.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled, and none is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, clearing the flags under the lock is all a rebind does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
