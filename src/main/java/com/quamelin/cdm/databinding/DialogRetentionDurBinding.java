/*
 * Holds typed references to the views of the dialog_retention_dur layout: two WheelPicker wheels
 * plus title, cancel and confirm text views under a ConstraintLayout root. Both inflate overloads
 * end in bind, as does handing over an already inflated view. bind looks up each child by id in a
 * fixed order and builds the holder only once all five are found. A failed lookup throws a
 * NullPointerException naming the first missing id, so no public field is ever null.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.quamelin.cdm.R;

public final class DialogRetentionDurBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final WheelPicker pickerLeft;

    public final WheelPicker pickerRight;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    public final TextView tvTitle;

    private DialogRetentionDurBinding(@NonNull ConstraintLayout rootView, @NonNull WheelPicker pickerLeft, @NonNull WheelPicker pickerRight, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.pickerLeft = pickerLeft;
        this.pickerRight = pickerRight;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRetentionDurBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRetentionDurBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build layout params for the root. Attaching
        // is left to the addView below, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_retention_dur, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRetentionDurBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first missing view.
        int id;
        missingId: {
            id = R.id.picker_left;
            // A view that has this id but is not a WheelPicker fails with ClassCastException on
            // assignment, not with the missing-view exception below.
            WheelPicker pickerLeft = ViewBindings.findChildViewById(rootView, id);
            if (pickerLeft == null) {
                break missingId;
            }

            id = R.id.picker_right;
            WheelPicker pickerRight = ViewBindings.findChildViewById(rootView, id);
            if (pickerRight == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws even when all five
            // children were found.
            return new DialogRetentionDurBinding((ConstraintLayout) rootView, pickerLeft,
                    pickerRight, tvCancel, tvConfirm, tvTitle);
        }
        // Example: if picker_left is found but picker_right is not, id still holds
        // R.id.picker_right, so that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
