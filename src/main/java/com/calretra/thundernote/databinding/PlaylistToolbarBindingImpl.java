/*
 * Binds a ToolbarViewModel to a playlist toolbar layout. The view model's title goes into
 * titleName, and its toolbar controller's onBack and onOptions handle clicks on two LinearLayouts.
 * Setting the view model, or receiving a property change from it, only raises bits in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the object lock
 * and updates only the views whose bits are set. The two cached listener objects are pointed at
 * the current controller on each pass rather than created again.
 */
package com.calretra.thundernote.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calretra.thundernote.R;
import com.calretra.thundernote.controller.IToolbarController;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

public class PlaylistToolbarBindingImpl extends PlaylistToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 4 of the five-slot bindings array is filled by looking up the options id, and the
        // private constructor casts that slot to the ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.options, 4);
    }
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView3;
    @Nullable
    private OnClickListenerImpl mToolbarViewModelToolbarControllerOnBackAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mToolbarViewModelToolbarControllerOnOptionsAndroidViewViewOnClickListener;

    public PlaylistToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlaylistToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array slots are fixed: 0 is the root Toolbar, 1 and 3 are the clickable
        // LinearLayouts, 2 is the title TextView and 4 is the options ImageView. The leading 1 is
        // the number of observed local fields, which this class uses for the view model.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (Toolbar) bindings[0]
            );
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.titleName.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Starting with the full-refresh bit makes the first pass set the listeners and the title
        // even before a view model is supplied. In that case all of them are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone triggers a full refresh because 0x4 & 0x5 and 0x4 & 0x7 are both
                // nonzero, so executeBindings updates both the click listeners and the title.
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
        boolean variableSet = true;
        // This binding accepts only id 62, which is also the id reported by notifyPropertyChanged
        // in setToolbarViewModel. Any other id returns false and leaves the binding unchanged.
        if (62 == variableId) {
            setToolbarViewModel((ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarViewModel(@Nullable ToolbarViewModel ToolbarViewModel) {
        // Registers the view model as observed local field 0. Its later property changes then
        // arrive in onFieldChange with localFieldId 0, and this replaces any earlier registration
        // in that slot.
        updateRegistration(0, ToolbarViewModel);
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModel((ToolbarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarViewModel(ToolbarViewModel ToolbarViewModel, int fieldId) {
        // fieldId 0 marks bit 0x1, which refreshes both the listeners and the title. fieldId 61
        // marks bit 0x2, which passes the 0x7 test but not the 0x5 test, so only the title is read
        // again. Any other id returns false, meaning no rebind is needed.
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
            // Reading and clearing the flags in one locked step matters. A change that arrives
            // while the views are being updated sets fresh bits and schedules another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        String toolbarViewModelTitle = null;
        IToolbarController toolbarViewModelToolbarController = null;
        OnClickListenerImpl toolbarViewModelToolbarControllerOnBack = null;
        OnClickListenerImpl1 toolbarViewModelToolbarControllerOnOptions = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                if (toolbarViewModel != null) {
                    // read toolbarViewModel.toolbarController
                    toolbarViewModelToolbarController = toolbarViewModel.getToolbarController();
                }


                // If the view model or its controller is null, these locals stay null and both
                // LinearLayouts get a null click listener. Otherwise each cached listener is
                // created once per binding and setValue points it at the current controller.
                if (toolbarViewModelToolbarController != null) {
                    // read toolbarViewModel.toolbarController::onBack
                    toolbarViewModelToolbarControllerOnBack = (((mToolbarViewModelToolbarControllerOnBackAndroidViewViewOnClickListener == null) ? (mToolbarViewModelToolbarControllerOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mToolbarViewModelToolbarControllerOnBackAndroidViewViewOnClickListener).setValue(toolbarViewModelToolbarController));
                    // read toolbarViewModel.toolbarController::onOptions
                    toolbarViewModelToolbarControllerOnOptions = (((mToolbarViewModelToolbarControllerOnOptionsAndroidViewViewOnClickListener == null) ? (mToolbarViewModelToolbarControllerOnOptionsAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mToolbarViewModelToolbarControllerOnOptionsAndroidViewViewOnClickListener).setValue(toolbarViewModelToolbarController));
                }
            }

                // The title is read whenever any bit in 0x7 is set. With no view model it stays
                // null, and setText receives null.
                if (toolbarViewModel != null) {
                    // read toolbarViewModel.title
                    toolbarViewModelTitle = toolbarViewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setOnClickListener(toolbarViewModelToolbarControllerOnBack);
            this.mboundView3.setOnClickListener(toolbarViewModelToolbarControllerOnOptions);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.titleName, toolbarViewModelTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private IToolbarController value;
        /**
         * Returns itself only when the controller is non-null, so a missing controller yields a
         * null listener rather than one that would call through null.
         */
        public OnClickListenerImpl1 setValue(IToolbarController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the controller's onOptions.
            this.value.onOptions(arg0);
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
            // Passes the clicked view to the controller's onBack.
            this.value.onBack(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarViewModel
        flag 1 (0x2L): controller
        flag 2 (0x4L): null
    flag mapping end*/
}
