/*
 * Keeps a toolbar layout in step with a ToolbarViewModel. Setting the model, or a property change
 * inside it, raises bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits and writes only the affected values: the model's title into textviewTitle, its
 * hideSearch flag into the visibility of the search container mboundView2, and its controller as
 * that container's click target through one reused OnClickListenerImpl. Bit 0x1 stands for the
 * model itself, 0x2 for the title, 0x4 for hideSearch and 0x8 for a full refresh. Each view write
 * is guarded by a mask that joins its own property bit with 0x1 and 0x8.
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

public class ImporterToolbarBindingImpl extends ImporterToolbarBinding  {

    /**
     * There are no included layouts, so mapBindings finds views only by their binding tags and by
     * the ids listed in sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These two views have ids but no bound expressions. They go into slots 3 and 4 of the
        // bindings array, which the constructor passes to the superclass as its LinearLayout and
        // ImageView arguments.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.search_btn, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView2;
    // listeners
    private OnClickListenerImpl mToolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ImporterToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are used: 0 is the Toolbar root, 1 the title TextView, 2 the search
        // container, and 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImporterToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the view model that
        // setToolbarViewModel registers.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (Toolbar) bindings[0]
            );
        this.mboundView2 = (LinearLayout) bindings[2];
        // Clears the tags that mapBindings used to locate these views, so the views no longer
        // carry them.
        this.mboundView2.setTag(null);
        this.textviewTitle.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Leaving only 0x8 set makes the first executeBindings pass every mask. With no model yet,
        // that first pass sets a null title, makes the search container visible and gives it no
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, because setters and change callbacks can change it while
        // executeBindings reads and clears it.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings zeroes the field, including 0x8
            // left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the only variable id this binding accepts. Any other id returns false so the
        // caller knows the variable is not handled here, and a value of the wrong type fails at
        // the cast.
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
        // Moves the change listener in local field slot 0 from the old model to the new one, so
        // later property changes in the model arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, ToolbarViewModel);
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            // 0x1 on its own passes all three masks, so a new model refreshes the click listener,
            // the title and the visibility.
            mDirtyFlags |= 0x1L;
        }
        // Reports the variable change under the same id 62 that setVariable accepts.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModel((ToolbarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarViewModel(ToolbarViewModel ToolbarViewModel, int fieldId) {
        // fieldId 0 means every property may have changed, so it sets 0x1 to refresh all views.
        // Returning true tells the caller the change matters to this binding and a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 61) {
            // Field 61 sets 0x2, which executeBindings reads only through mask 0xb. A change to it
            // therefore rewrites the title alone.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 20) {
            // Field 20 sets 0x4, which is read only through mask 0xd. A change to it therefore
            // recomputes the search container's visibility alone.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Changes to any other property of the model touch no view here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        String toolbarViewModelTitle = null;
        int toolbarViewModelHideSearchViewGONEViewVISIBLE = 0;
        IToolbarController toolbarViewModelToolbarController = null;
        boolean toolbarViewModelHideSearch = false;
        OnClickListenerImpl toolbarViewModelToolbarControllerOnSearchAndroidViewView = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // The listener depends only on 0x1 or 0x8 (mask 0x9), because the controller has no
            // property bit of its own. A new controller therefore reaches the view only after the
            // model is replaced or fieldId 0 fires.
            if ((dirtyFlags & 0x9L) != 0) {
                if (toolbarViewModel != null) {
                    // read toolbarViewModel.toolbarController
                    toolbarViewModelToolbarController = toolbarViewModel.getToolbarController();
                }
                // One listener object is reused and setValue swaps its controller. A null model or
                // null controller leaves the value null, which removes the container's click
                // listener.
                if (toolbarViewModelToolbarController != null) {
                    // read toolbarViewModel.toolbarController::onSearch
                    toolbarViewModelToolbarControllerOnSearchAndroidViewView = ((mToolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener == null) ? (mToolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mToolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener).setValue(toolbarViewModelToolbarController);
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (toolbarViewModel != null) {
                    // read toolbarViewModel.title
                    toolbarViewModelTitle = toolbarViewModel.getTitle();
                }
            }
            // For example, hideSearch true gives View.GONE, while hideSearch false or a null model
            // gives View.VISIBLE.
            if ((dirtyFlags & 0xdL) != 0) {
                if (toolbarViewModel != null) {
                    // read toolbarViewModel.hideSearch
                    toolbarViewModelHideSearch = toolbarViewModel.isHideSearch();
                }
                if(toolbarViewModelHideSearch) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read toolbarViewModel.hideSearch ? View.GONE : View.VISIBLE
                toolbarViewModelHideSearchViewGONEViewVISIBLE = ((toolbarViewModelHideSearch) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Each write reuses the mask of its read above, so a view is touched only when its inputs
        // may have changed. For example, a title-only change (0x2) passes 0xb but not 0x9 or 0xd.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView2.setOnClickListener(toolbarViewModelToolbarControllerOnSearchAndroidViewView);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView2.setVisibility(toolbarViewModelHideSearchViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The title is null when no model is set.
            TextViewBindingAdapter.setText(this.textviewTitle, toolbarViewModelTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Holds the controller that clicks are forwarded to; it is replaced on every pass that
         * passes mask 0x9.
         */
        private IToolbarController value;
        public OnClickListenerImpl setValue(IToolbarController value) {
            this.value = value;
            // Returning null for a null controller lets the caller hand the result straight to
            // setOnClickListener, which clears the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the controller's onSearch.
            value.onSearch(arg0);
        }
    }
}
