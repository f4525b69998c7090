/*
 * Wraps the fragment_settings layout, which has no child views bound by id, so the binding holds
 * only its LinearLayout root. The inflate methods build the view, optionally attach it to a
 * parent, and pass it to bind.
 */
package com.example.ctrlapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.ctrlapp.R;

public final class FragmentSettingsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private FragmentSettingsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // This is the only check in bind, because there are no child views to look up. A null root
        // fails here with a plain message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LinearLayout fails this cast.
        return new FragmentSettingsBinding((LinearLayout) rootView);
    }
}
