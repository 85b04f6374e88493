/*
 * Exposes the main screen's views as final fields and holds the MainViewModel last given to the
 * concrete setViewModel. The static factories inflate main_activity or wrap a view inflated from
 * it. Overloads without a component pass DataBindingUtil's default component to deprecated twins,
 * which hand the layout id to ViewDataBinding to build the binding.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

/**
 * Views of R.layout.main_activity, bound to a MainViewModel: the home pager, the navigation container, the bottom sheet with the players and the bottom navigation.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;

    @NonNull
    public final android.widget.FrameLayout minimizedPlayerFragmentContainer;

    @NonNull
    public final android.widget.FrameLayout navigationComponentContainer;

    @NonNull
    public final android.widget.FrameLayout nowPlayingContainer;

    @NonNull
    public final android.widget.LinearLayout playersContainer;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Set only by the concrete setViewModel. The getter returns it unchanged, possibly null.
     */
    @Bindable
    protected com.calretra.thundernote.viewmodel.main.MainViewModel mViewModel;

    /**
     * The subclass passes the views in declaration order after locating them in the inflated tree.
     * _localFieldCount counts its observed objects.
     */
    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation,
            android.widget.FrameLayout minimizedPlayerFragmentContainer,
            android.widget.FrameLayout navigationComponentContainer,
            android.widget.FrameLayout nowPlayingContainer,
            android.widget.LinearLayout playersContainer,
            androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.minimizedPlayerFragmentContainer = minimizedPlayerFragmentContainer;
        this.navigationComponentContainer = navigationComponentContainer;
        this.nowPlayingContainer = nowPlayingContainer;
        this.playersContainer = playersContainer;
        this.viewPager = viewPager;
    }

    /**
     * Implementations observe the model's bindable properties and schedule a rebind. Passing null
     * detaches the previous model.
     */
    public abstract void setViewModel(@Nullable com.calretra.thundernote.viewmodel.main.MainViewModel viewModel);

    @Nullable
    public com.calretra.thundernote.viewmodel.main.MainViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root; otherwise root only supplies
     * layout params.
     */
    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and returns a detached root.
     */
    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false, component);
    }

    /**
     * Wraps an already inflated main_activity view. The cast in the deprecated overload relies on
     * the view coming from that layout.
     */
    public static MainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (MainActivityBinding)bind(component, view, R.layout.main_activity);
    }
}
