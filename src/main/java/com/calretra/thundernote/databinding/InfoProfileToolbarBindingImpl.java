/*
 * Fills the profile toolbar's view fields from the mapped layout, watches the toolbar view model,
 * and sends clicks on the search button to that model's toolbar controller. Setting or changing
 * the view model raises dirty bit 0x1, and invalidateAll sets 0x2. Either bit makes requestRebind
 * lead to a later executeBindings. That pass copies and clears the flags under the object's lock;
 * when either bit is set, it reads the controller and installs or removes one reused click
 * listener. Of the views, only the search button gets a binding.
 */
package com.calretra.thundernote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

public class InfoProfileToolbarBindingImpl extends InfoProfileToolbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array: back_btn to 2 and textview_title to 3. Slots 0
    // and 1 (toolbar and search button) are filled without this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_btn, 2);
    sViewsWithIds.put(R.id.textview_title, 3);
  }

  /**
   * A single listener that is reused across rebinds; setValue swaps its controller rather than a
   * new listener being allocated.
   */
  private OnClickListenerImpl mToolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener;

  /**
   * -1 sets every bit, so the binding counts as pending from the start. The constructor's
   * invalidateAll then narrows it to 0x2.
   */
  private long mDirtyFlags = -1;

  public InfoProfileToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the number of view slots: toolbar, search button, back button and title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private InfoProfileToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the number of observed local fields; field 0 is the view model that setToolbarViewModel
    // registers.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[0]
        );
    // The tags that marked these views for mapping are cleared once the views have been captured.
    this.searchBtn.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x2 alone suffices: executeBindings tests the mask 0x3
        // and rebinds everything.
        mDirtyFlags = 0x2L;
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
    // Only variable id 62 is accepted, the same id that setToolbarViewModel announces. Any other
    // id returns false, so the caller knows the variable was not handled.
    if (62 == variableId) {
      setToolbarViewModel((com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setToolbarViewModel(@Nullable com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel ToolbarViewModel) {
    // Moves the change registration for local field 0 to the new model, so its later notifications
    // reach onFieldChange. Passing null just drops the old registration.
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
        return onChangeToolbarViewModel((com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarViewModel(com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel ToolbarViewModel, int fieldId) {
    switch (fieldId) {
      // Only notifications with field id 0 mark the binding dirty. Other ids return false and
      // cause no rebind.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears under the lock, so a flag that another thread sets after this point
    // triggers a later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel toolbarViewModel = mToolbarViewModel;
    com.calretra.thundernote.controller.IToolbarController toolbarViewModelToolbarController = null;
    android.view.View.OnClickListener toolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (toolbarViewModel != null) {
          // read toolbarViewModel.toolbarController
          toolbarViewModelToolbarController = toolbarViewModel.getToolbarController();
        }


        // A null model or a null controller leaves the listener null. Passing that null to
        // setOnClickListener removes any earlier handler from searchBtn.
        if (toolbarViewModelToolbarController != null) {
          // read (toolbarViewModel.toolbarController)::onSearch
          toolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener = (((mToolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener == null) ? (mToolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mToolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener).setValue(toolbarViewModelToolbarController));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.searchBtn.setOnClickListener(toolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.calretra.thundernote.controller.IToolbarController value;
    /**
     * Returns null for a null controller, so the caller installs no listener. Otherwise it returns
     * this, so the same instance is reused.
     */
    public OnClickListenerImpl setValue(com.calretra.thundernote.controller.IToolbarController value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onSearch(arg0); 
    }
  }
}
