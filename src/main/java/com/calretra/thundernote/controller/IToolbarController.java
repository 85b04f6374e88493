/*
 * Declares the toolbar's back, search and options handlers, ways to bind or set its
 * ToolbarViewModel, and a destroy teardown.
 */
package com.calretra.thundernote.controller;

import android.view.View;

import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

public interface IToolbarController {

    public void onBack(View view);

    public void onSearch(View view);

    public void onOptions(View view);

    public void destroy();

    public void setToolbarViewModel(ToolbarViewModel toolbarViewModel);

    public void binding(ToolbarViewModel viewModel, OnListFragmentInteractionListener mListener);

}
