/*
 * Binds the stream channel fragment layout. The static tables tell mapBindings which of the 20
 * view slots hold an included toolbar layout and which plain views are found by id. The private
 * constructor then hands those slots to the base class in its parameter order. The binding has no
 * variables or expressions of its own, and its one local field is the included toolbar binding.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward to that
 * toolbar, so the included layout keeps in step with this one, while dirty flags are changed under
 * a lock on the binding.
 */
package com.calretra.thundernote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calretra.thundernote.R;

public class InfoStreamchannelFragmentBindingImpl extends InfoStreamchannelFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 is the total slot count and must equal the count passed to mapBindings in the public
        // constructor, so both change together when a view is added.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // Slot 1, the LinearLayout kept as mboundView1, hosts an include of podcast_toolbar whose
        // binding lands in slot 2, which the constructor passes on as the toolbar.
        sIncludes.setIncludes(1, 
            new String[] {"podcast_toolbar"},
            new int[] {2},
            new int[] {R.layout.podcast_toolbar});
        // Slots 3 to 19 are located by id; slots 0 and 1 are absent here and are read by the
        // constructor as the root ConstraintLayout and the include's parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cover_view, 3);
        sViewsWithIds.put(R.id.cover_view_generated, 4);
        sViewsWithIds.put(R.id.cover_view_generated_text, 5);
        sViewsWithIds.put(R.id.info_container, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.country_banner, 8);
        sViewsWithIds.put(R.id.country, 9);
        sViewsWithIds.put(R.id.btn, 10);
        sViewsWithIds.put(R.id.bitrate, 11);
        sViewsWithIds.put(R.id.codec, 12);
        sViewsWithIds.put(R.id.play_button, 13);
        sViewsWithIds.put(R.id.progressbar, 14);
        sViewsWithIds.put(R.id.action_like, 15);
        sViewsWithIds.put(R.id.action_liked, 16);
        sViewsWithIds.put(R.id.web, 17);
        sViewsWithIds.put(R.id.tags, 18);
        sViewsWithIds.put(R.id.ads_container, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public InfoStreamchannelFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[20] from the view tree and the private constructor casts
        // each slot, so a slot whose view type disagrees with its cast throws ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private InfoStreamchannelFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, covering only the toolbar; arguments follow the base
        // constructor's parameter order rather than slot order, e.g. bindings[15], action_like in
        // the id table, comes first.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[13]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.calretra.thundernote.databinding.PodcastToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of the toolbar binding, so a rebind requested by the
        // toolbar is routed through this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Sets the start flags and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit from the flag mapping; assigning rather than OR-ing
                // drops a pending toolbar bit, which executeBindings would clear anyway.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock, and the toolbar is asked only after the lock
            // is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.calretra.thundernote.databinding.PodcastToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.calretra.thundernote.databinding.PodcastToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0, a change to the toolbar binding as a whole, sets bit 0x1; other field
        // ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression here reads a dirty bit, so the flags are only cleared and all the work
            // is the toolbar's own pending bindings.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
