/*
 * Gives typed access to the two text views, advice and acknowledge, of the doctor_advice_dialog
 * layout under a LinearLayout root. Both inflate overloads hand the inflated root to bind. bind
 * resolves the two ids in order and throws on the first one it cannot find.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class DoctorAdviceDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvAdvice;

    public final TextView tvKnow;

    private DoctorAdviceDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdvice,
            @NonNull TextView tvKnow) {
        this.rootView = rootView;
        this.tvAdvice = tvAdvice;
        this.tvKnow = tvKnow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DoctorAdviceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DoctorAdviceDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is decided only by attachToParent below, which needs a non-null parent when
        // true.
        View root = inflater.inflate(R.layout.doctor_advice_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DoctorAdviceDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first missing view.
        int id;
        missingId: {
            id = R.id.tv_advice;
            TextView tvAdvice = ViewBindings.findChildViewById(rootView, id);
            if (tvAdvice == null) {
                break missingId;
            }

            id = R.id.tv_know;
            // Reached only after tv_advice was found, so if both are missing the error names
            // tv_advice.
            TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
            if (tvKnow == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new DoctorAdviceDialogBinding((LinearLayout) rootView, tvAdvice, tvKnow);
        }
        // id is the last id tried before the break, so the message names the view that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
