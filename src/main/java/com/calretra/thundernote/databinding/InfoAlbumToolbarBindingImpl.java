/*
 * Connects a ToolbarViewModel to the toolbar. The title text comes from the view model, and two
 * click targets forward to its controller's onBack and onSearch. setToolbarViewModel registers the
 * view model for observation under local id 0 and marks it dirty. Change callbacks set finer
 * flags: 0x1 when the view model is replaced, 0x2 when only the title changed, 0x4 for a full
 * refresh. executeBindings snapshots and clears these flags under a lock, then re-reads and
 * applies only the parts those flags cover.
 */
package com.calretra.thundernote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calretra.thundernote.R;
import com.calretra.thundernote.controller.IToolbarController;

public class InfoAlbumToolbarBindingImpl extends InfoAlbumToolbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the search button is found by id, at slot 4. Slots 0 to 3 are views the binding
        // locates through its own layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_btn, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    private OnClickListenerImpl mToolbarViewModelToolbarControllerOnBackAndroidViewViewOnClickListener;
    /**
     * Listener objects are created once, reused on later passes, and given the current controller
     * through setValue.
     */
    private OnClickListenerImpl1 mToolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener;

    public InfoAlbumToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InfoAlbumToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the Toolbar root, 2 the title and 4 the search image. Slots 1 and 3 are the
        // LinearLayouts that later get the back and search click listeners.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.textviewTitle.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag tied to no field, so executeBindings treats it as a full
                // refresh.
                mDirtyFlags = 0x4L;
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
        // Any id other than toolbarViewModel returns false, so the caller can tell the variable
        // was not handled.
        boolean variableSet = true;
        // 62 is the BR id of toolbarViewModel
        if (62 == variableId) {
            setToolbarViewModel((com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarViewModel(@Nullable com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel ToolbarViewModel) {
        // Registering before storing removes observation of the previous view model. It also
        // routes the new one's change events to onFieldChange with local id 0.
        updateRegistration(0, ToolbarViewModel);
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its toolbarViewModel property changed.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModel((com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole view model changed, 61 is the BR id of title
    private boolean onChangeToolbarViewModel(com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel ToolbarViewModel, int fieldId) {
        // A whole-object change sets 0x1, which re-derives the listeners and the title. A
        // title-only change sets 0x2, which refreshes just the text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and clearing inside the lock means changes that arrive during this
            // pass set fresh flags for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String toolbarViewModelTitle = null;
        com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        IToolbarController toolbarViewModelToolbarController = null;
        OnClickListenerImpl toolbarViewModelToolbarControllerOnBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 toolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener = null;

        // 0x7 covers all three flags, so anything pending enters this block.
        if ((dirtyFlags & 0x7L) != 0) {

            // 0x5 is view model replaced or full refresh. For example, if dirtyFlags is 0x2, then
            // 0x2 & 0x5 = 0 and the listeners are left alone, while 0x2 & 0x7 is non-zero and the
            // title still updates.
            if ((dirtyFlags & 0x5L) != 0) {

                if (toolbarViewModel != null) {
                    // read toolbarViewModel.toolbarController
                    toolbarViewModelToolbarController = toolbarViewModel.getToolbarController();
                }


                // With a null view model or a null controller, both listeners stay null.
                if (toolbarViewModelToolbarController != null) {
                    // read toolbarViewModel.toolbarController::onBack
                    toolbarViewModelToolbarControllerOnBackAndroidViewViewOnClickListener = (((mToolbarViewModelToolbarControllerOnBackAndroidViewViewOnClickListener == null) ? (mToolbarViewModelToolbarControllerOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mToolbarViewModelToolbarControllerOnBackAndroidViewViewOnClickListener).setValue(toolbarViewModelToolbarController));
                    // read toolbarViewModel.toolbarController::onSearch
                    toolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener = (((mToolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener == null) ? (mToolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mToolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener).setValue(toolbarViewModelToolbarController));
                }
            }

            if (toolbarViewModel != null) {
                // read toolbarViewModel.title
                toolbarViewModelTitle = toolbarViewModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passing null here removes the click handlers when no controller is available.
            this.mboundView1.setOnClickListener(toolbarViewModelToolbarControllerOnBackAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(toolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewTitle, toolbarViewModelTitle);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private IToolbarController value;
        public OnClickListenerImpl1 setValue(IToolbarController value) {
            this.value = value;
            // Returns null for a null controller, so the caller attaches no listener at all rather
            // than one that holds nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // setValue is only called with a non-null controller, so value is set whenever this
            // listener is attached.
            this.value.onSearch(arg0);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener {
        private IToolbarController value;
        public OnClickListenerImpl setValue(IToolbarController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onBack(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarViewModel
        flag 1 (0x2L): toolbarViewModel.title
        flag 2 (0x4L): null
    flag mapping end*/
}
