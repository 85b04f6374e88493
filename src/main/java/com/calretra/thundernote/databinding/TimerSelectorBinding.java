/*
 * Exposes four views of the timer_selector layout: a LinearLayout used as the root popup, a back
 * button container, a timer ListView and a TextView. The binding is built either by inflating the
 * layout or by binding a view already inflated from it. Each overload without a component argument
 * looks up DataBindingUtil's default component and delegates, so every path reaches
 * ViewDataBinding.inflateInternal or bind with the timer_selector layout id.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for timer_selector.
 */
public abstract class TimerSelectorBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout backBtn;
    /**
     * This field holds the root view of the layout, so no separate root field is kept.
     */
    @NonNull
    public final android.widget.LinearLayout popup;
    @NonNull
    public final android.widget.ListView timerList;
    @NonNull
    public final android.widget.TextView timerRest;

    protected TimerSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout backBtn
        , android.widget.LinearLayout popup
        , android.widget.ListView timerList
        , android.widget.TextView timerRest
    ) {
        // The base class receives the component and root first; the four view fields are then
        // assigned once and never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.popup = popup;
        this.timerList = timerList;
        this.timerRest = timerRest;
    }

    @NonNull
    public static TimerSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TimerSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the new view is added to root or only takes its layout
        // parameters from root.
        return ViewDataBinding.<TimerSelectorBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.timer_selector, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TimerSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TimerSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the caller receives an unattached view.
        return ViewDataBinding.<TimerSelectorBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.timer_selector, null, false, bindingComponent);
    }

    public static TimerSelectorBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TimerSelectorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from timer_selector.
        return (TimerSelectorBinding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.timer_selector);
    }
}
