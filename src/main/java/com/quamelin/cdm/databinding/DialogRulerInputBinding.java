/*
 * Collects the views of the dialog_ruler_input layout: a RulerView and five text views (cancel,
 * save time, title, unit, value) under a ConstraintLayout root. Inflating and binding share one
 * path, since each inflate overload hands its root to bind. bind resolves the six ids one after
 * another, and any gap aborts it with an exception naming that id. A returned instance therefore
 * always has all six references filled.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.RulerView;

public final class DialogRulerInputBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RulerView rulerView;

    public final TextView tvCancel;

    public final TextView tvSaveTime;

    public final TextView tvTitle;

    public final TextView tvUnit;

    public final TextView tvValue;

    private DialogRulerInputBinding(@NonNull ConstraintLayout rootView, @NonNull RulerView rulerView, @NonNull TextView tvCancel, @NonNull TextView tvSaveTime, @NonNull TextView tvTitle, @NonNull TextView tvUnit, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.rulerView = rulerView;
        this.tvCancel = tvCancel;
        this.tvSaveTime = tvSaveTime;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRulerInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root that takes no layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRulerInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that attaching stays under the addView below. The
        // parent still supplies layout params when one is given.
        View root = inflater.inflate(R.layout.dialog_ruler_input, parent, false);
        if (attachToParent) {
            // Relies on parent being non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRulerInputBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first missing view.
        int id;
        missingId: {
            id = R.id.ruler_view;
            // Lookups run in the order the fields are declared, so when several views are absent
            // only the earliest one is reported.
            RulerView rulerView = ViewBindings.findChildViewById(rootView, id);
            if (rulerView == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_save_time;
            TextView tvSaveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails at this cast with ClassCastException.
            return new DialogRulerInputBinding((ConstraintLayout) rootView, rulerView, tvCancel,
                    tvSaveTime, tvTitle, tvUnit, tvValue);
        }
        // Example: with ruler_view and tv_cancel present but tv_save_time absent, id equals
        // R.id.tv_save_time here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
