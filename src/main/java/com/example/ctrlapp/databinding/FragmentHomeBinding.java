/*
 * Holds the four required child views of the fragment_home layout, together with its LinearLayout
 * root. inflate builds the tree and may attach it to a parent, then calls bind. bind looks up the
 * batch-switch, select-all and start-service buttons and then the terminal RecyclerView, in that
 * order. It stops at the first one that is absent and throws an exception naming that view, so a
 * binding is only ever built with all four views present.
 */
package com.example.ctrlapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ctrlapp.R;

public final class FragmentHomeBinding implements ViewBinding {

    @NonNull
    public final Button btnBatchSwitch;

    @NonNull
    public final Button btnSelectAll;

    @NonNull
    public final Button btnStartService;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerTerminals;

    private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Button btnBatchSwitch, @NonNull Button btnSelectAll, @NonNull Button btnStartService, @NonNull RecyclerView recyclerTerminals) {
        this.rootView = rootView;
        this.btnBatchSwitch = btnBatchSwitch;
        this.btnSelectAll = btnSelectAll;
        this.btnStartService = btnStartService;
        this.recyclerTerminals = recyclerTerminals;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This inflates with attachToParent set to false and adds the view itself afterwards, so a
        // true flag with a null parent is not allowed.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // missingId is set only on a failure path. It holds the id of the first view that was not
        // found; views after it in the order are never looked up.
        int missingId;
        Button btnBatchSwitch = ViewBindings.findChildViewById(rootView, R.id.btn_batch_switch);
        if (btnBatchSwitch == null) {
            missingId = R.id.btn_batch_switch;
        } else {
            Button btnSelectAll = ViewBindings.findChildViewById(rootView, R.id.btn_select_all);
            if (btnSelectAll == null) {
                missingId = R.id.btn_select_all;
            } else {
                Button btnStartService = ViewBindings.findChildViewById(rootView, R.id.btn_start_service);
                if (btnStartService == null) {
                    missingId = R.id.btn_start_service;
                } else {
                    RecyclerView recyclerTerminals = ViewBindings.findChildViewById(rootView, R.id.recycler_terminals);
                    if (recyclerTerminals == null) {
                        missingId = R.id.recycler_terminals;
                    } else {
                        // The root is cast to LinearLayout, so the layout's top element must be
                        // one.
                        return new FragmentHomeBinding((LinearLayout) rootView, btnBatchSwitch, btnSelectAll, btnStartService, recyclerTerminals);
                    }
                }
            }
        }
        // This is reached only when some lookup failed. The message turns missingId into its
        // resource name, e.g. one ending in "btn_select_all" when that button is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
