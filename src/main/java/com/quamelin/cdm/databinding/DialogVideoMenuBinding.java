/*
 * Wraps the dialog_video_menu layout: a save icon, save and cancel text views and a divider-like
 * view under a ConstraintLayout root. The inflate overloads and a direct bind call all converge on
 * bind. bind checks four ids in turn and throws on the first one absent, so a returned holder has
 * every field set.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class DialogVideoMenuBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivSave;

    public final TextView tvCancel;

    public final TextView tvSave;

    public final View viewLine;

    private DialogVideoMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSave, @NonNull TextView tvCancel, @NonNull TextView tvSave, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivSave = ivSave;
        this.tvCancel = tvCancel;
        this.tvSave = tvSave;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVideoMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVideoMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens only through the addView below, so parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_video_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVideoMenuBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first missing view.
        int id;
        missingId: {
            id = R.id.iv_save;
            ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
            if (ivSave == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.view_line;
            // Typed as plain View, so any view class carrying this id satisfies the lookup; only
            // its absence fails.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // ClassCastException results if the root view is not a ConstraintLayout.
            return new DialogVideoMenuBinding((ConstraintLayout) rootView, ivSave, tvCancel, tvSave,
                    viewLine);
        }
        // Example: if iv_save itself is absent, id is still R.id.iv_save and the message names it,
        // without checking the remaining three.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
