/*
 * Binds the dialog_ruler_time layout, looking up the same six ids and view types as
 * DialogRulerInputBinding: a RulerView and cancel, save time, title, unit and value text views
 * under a ConstraintLayout root. Either inflate overload inflates the layout and passes it to
 * bind, or callers may call bind directly on an existing view. bind stops at the first id it
 * cannot find and throws, so callers either get all six views or an exception.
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

public final class DialogRulerTimeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RulerView rulerView;

    public final TextView tvCancel;

    public final TextView tvSaveTime;

    public final TextView tvTitle;

    public final TextView tvUnit;

    public final TextView tvValue;

    private DialogRulerTimeBinding(@NonNull ConstraintLayout rootView, @NonNull RulerView rulerView, @NonNull TextView tvCancel, @NonNull TextView tvSaveTime, @NonNull TextView tvTitle, @NonNull TextView tvUnit, @NonNull TextView tvValue) {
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
    public static DialogRulerTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a root with no container layout params, not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRulerTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that attaching can depend only on attachToParent. A
        // null parent works only while attachToParent is false.
        View root = inflater.inflate(R.layout.dialog_ruler_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRulerTimeBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first missing view.
        int id;
        missingId: {
            id = R.id.ruler_view;
            // The found view is cast to RulerView on assignment. A different view class under this
            // id throws ClassCastException rather than taking the missing-id path.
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

            // The root passed in must be a ConstraintLayout for this cast to succeed.
            return new DialogRulerTimeBinding((ConstraintLayout) rootView, rulerView, tvCancel,
                    tvSaveTime, tvTitle, tvUnit, tvValue);
        }
        // id names whichever lookup broke out of the block. For instance, a missing tv_unit is
        // reported even if tv_value is also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
