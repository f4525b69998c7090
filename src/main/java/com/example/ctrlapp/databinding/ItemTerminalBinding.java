/*
 * Holds the views of the item_terminal row: a switch button, a checkbox, and the ID and IP text
 * views under a LinearLayout root. Its ids are the same ones TerminalAdapter's ViewHolder finds.
 * inflate creates the row and may attach it to a parent, then calls bind. bind checks each
 * required view in a fixed order and throws on the first one that is missing.
 */
package com.example.ctrlapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ctrlapp.R;

public final class ItemTerminalBinding implements ViewBinding {

    @NonNull
    public final Button btnSwitch;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvIp;

    private ItemTerminalBinding(@NonNull LinearLayout rootView, @NonNull Button btnSwitch, @NonNull CheckBox checkbox, @NonNull TextView tvId, @NonNull TextView tvIp) {
        this.rootView = rootView;
        this.btnSwitch = btnSwitch;
        this.checkbox = checkbox;
        this.tvId = tvId;
        this.tvIp = tvIp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemTerminalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTerminalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached and, if asked, added to parent afterwards. attachToParent
        // true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.item_terminal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTerminalBinding bind(@NonNull View rootView) {
        // missingId records which lookup failed. Lookups run in the order btn_switch, checkbox,
        // tv_id, tv_ip, so a row missing both text views reports tv_id.
        int missingId;
        Button btnSwitch = ViewBindings.findChildViewById(rootView, R.id.btn_switch);
        if (btnSwitch == null) {
            missingId = R.id.btn_switch;
        } else {
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
            if (checkbox == null) {
                missingId = R.id.checkbox;
            } else {
                TextView tvId = ViewBindings.findChildViewById(rootView, R.id.tv_id);
                if (tvId == null) {
                    missingId = R.id.tv_id;
                } else {
                    TextView tvIp = ViewBindings.findChildViewById(rootView, R.id.tv_ip);
                    if (tvIp == null) {
                        missingId = R.id.tv_ip;
                    } else {
                        // The binding is built only when all four views exist. The root must be a
                        // LinearLayout for the cast to succeed.
                        return new ItemTerminalBinding((LinearLayout) rootView, btnSwitch, checkbox, tvId, tvIp);
                    }
                }
            }
        }
        // The error message gives the resource name of the first missing view rather than its
        // integer id, which makes a faulty item layout easier to find.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
