/*
 * Holds the views of the activity_main layout: its ConstraintLayout root and the required bottom
 * navigation view. The inflate methods build the view tree and pass it to bind, which looks up
 * nav_view and fails at once if it is missing. MainActivity uses getRoot as its content view and
 * navView for navigation.
 */
package com.example.ctrlapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ctrlapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    public final BottomNavigationView navView;

    @NonNull
    private final ConstraintLayout rootView;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView navView) {
        this.rootView = rootView;
        this.navView = navView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated without attaching. When attachToParent is true it is added
        // to parent by hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        BottomNavigationView navView = ViewBindings.findChildViewById(rootView, R.id.nav_view);
        if (navView == null) {
            // The exception names the missing view by its resource entry name, not its number.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.nav_view)));
        }
        // The cast requires the layout's root element to be a ConstraintLayout.
        return new ActivityMainBinding((ConstraintLayout) rootView, navView);
    }
}
