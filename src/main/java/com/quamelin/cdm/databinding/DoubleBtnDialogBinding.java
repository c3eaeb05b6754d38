/*
 * Exposes cancel, confirm, title, main content and sub content text views from the
 * double_btn_dialog layout, under a ConstraintLayout root. The inflate overloads and a direct bind
 * call all end in bind, which fetches the five children by id in a fixed order. Either all five
 * are found and the holder is returned, or a NullPointerException names the first id that is
 * absent.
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

public final class DoubleBtnDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    public final TextView tvMainContent;

    public final TextView tvSubContent;

    public final TextView tvTitle;

    private DoubleBtnDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvMainContent, @NonNull TextView tvSubContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvMainContent = tvMainContent;
        this.tvSubContent = tvSubContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DoubleBtnDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Root is inflated detached, with no container to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DoubleBtnDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps attachment to the addView below. Any given
        // parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.double_btn_dialog, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and no parent fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DoubleBtnDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first missing view.
        int id;
        missingId: {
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

            id = R.id.tv_main_content;
            // All five lookups expect TextView. A view of another class under one of these ids
            // throws ClassCastException instead of the missing-id error.
            TextView tvMainContent = ViewBindings.findChildViewById(rootView, id);
            if (tvMainContent == null) {
                break missingId;
            }

            id = R.id.tv_sub_content;
            TextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSubContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast.
            return new DoubleBtnDialogBinding((ConstraintLayout) rootView, tvCancel, tvConfirm,
                    tvMainContent, tvSubContent, tvTitle);
        }
        // Example: with tv_cancel and tv_confirm present and tv_main_content absent, id is
        // R.id.tv_main_content, and tv_sub_content and tv_title are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
