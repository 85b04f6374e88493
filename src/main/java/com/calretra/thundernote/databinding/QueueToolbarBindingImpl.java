/*
 * Binds a ToolbarViewModel onto the queue toolbar: the model's title goes into textviewTitle, and
 * the ImageView in binding slot 2 gets a click listener that calls the model's controller onBack.
 * Setting a new model, or a change notification from the current one, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later snapshots and clears those bits and rewrites only the
 * views that the set bits cover. A single OnClickListenerImpl is kept and reused, carrying the
 * current controller from pass to pass.
 */
package com.calretra.thundernote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calretra.thundernote.controller.IToolbarController;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

public class QueueToolbarBindingImpl extends QueueToolbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no include table and no id table, mapBindings fills the three slots without either
        // lookup.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    // variables
    @Nullable
    private OnClickListenerImpl mToolbarViewModelToolbarControllerOnBackAndroidViewViewOnClickListener;

    public QueueToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the Toolbar root, 1 the title TextView, 2 the back ImageView, matching
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QueueToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is reserved for observing the view model; onFieldChange handles
        // it.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.textviewTitle.setTag(null);
        this.toolbar.setTag(null);
        // setRootTag records this binding on the root view after the child tags are cleared.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both masks in executeBindings (0x4 & 0x5 and 0x4 & 0x7 are non-zero),
                // so both the listener and the title are rewritten.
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
        // Only id 62, the same id that setToolbarViewModel notifies, is handled; any other id
        // returns false to show it was not applied.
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
        // Registers the model as local field 0 so its property changes come back through
        // onFieldChange.
        updateRegistration(0, ToolbarViewModel);
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read both the controller and the title.
            mDirtyFlags |= 0x1L;
        }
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
    private boolean onChangeToolbarViewModel(com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel ToolbarViewModel, int fieldId) {
        // Field id 0 stands for a change to the whole model, so it gets the same bit as setting a
        // new one.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    // Bit 0x2 alone passes the 0x7 check but not the 0x5 check, so the title is
                    // rewritten while the current click listener is kept: 0x2 & 0x5 is 0.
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
            // Taking and zeroing the flags under the lock means a change that arrives during
            // binding sets new bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        java.lang.String toolbarViewModelTitle = null;
        IToolbarController toolbarViewModelToolbarController = null;
        OnClickListenerImpl toolbarViewModelToolbarControllerOnBack = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x5L) != 0) {
                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.toolbarController
                        toolbarViewModelToolbarController = toolbarViewModel.getToolbarController();
                    }
                    // A null model or a null controller leaves the listener variable null, and the
                    // setOnClickListener call below then clears the back button's listener.
                    if (toolbarViewModelToolbarController != null) {
                        // read toolbarViewModel.toolbarController::onBack
                        if (mToolbarViewModelToolbarControllerOnBackAndroidViewViewOnClickListener == null) {
                            mToolbarViewModelToolbarControllerOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue hands back the same reused listener object whenever the
                        // controller is non-null.
                        toolbarViewModelToolbarControllerOnBack = mToolbarViewModelToolbarControllerOnBackAndroidViewViewOnClickListener.setValue(toolbarViewModelToolbarController);
                    }
                }

                if (toolbarViewModel != null) {
                    // read toolbarViewModel.title
                    toolbarViewModelTitle = toolbarViewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setOnClickListener(toolbarViewModelToolbarControllerOnBack);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any dirty bit; with a null model the title is set to null.
            TextViewBindingAdapter.setText(this.textviewTitle, toolbarViewModelTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private IToolbarController value;
        /**
         * Returning null for a null controller gives the caller no listener to install, so onClick
         * is never reached with a null value.
         */
        public OnClickListenerImpl setValue(IToolbarController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onBack(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarViewModel
        flag 1 (0x2L): toolbarViewModel.toolbarController
        flag 2 (0x3L): null
    flag mapping end*/
}
