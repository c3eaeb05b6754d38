/*
 * Binds the activity_remind_setting layout, whose root must be a ConstraintLayout, to typed fields
 * for three of its views. inflate expands the layout and passes its root to bind. bind looks up
 * each view by id and returns an instance only if all three are found; otherwise it throws on the
 * first one missing.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;

/**
 * 提醒设置
 */
public final class ActivityRemindSettingBinding implements ViewBinding {
    /**
     * Returned by getRoot as ConstraintLayout, the type bind casts the root to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivRemindCover;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomTitleBar toolbar;

    private ActivityRemindSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivRemindCover, @NonNull RecyclerView recyclerView,
            @NonNull CustomTitleBar toolbar) {
        this.rootView = rootView;
        this.ivRemindCover = ivRemindCover;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRemindSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRemindSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the inflater returns the layout root rather than parent;
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_remind_setting, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRemindSettingBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // Success returns from inside the block, so the lines after it run only after a break,
        // with id set to the view not found.
        missingId: {
            id = R.id.iv_remind_cover;
            ImageView ivRemindCover = ViewBindings.findChildViewById(rootView, id);
            if (ivRemindCover == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Runs only when all three views were found; the cast throws ClassCastException if the
            // layout root is not a ConstraintLayout.
            return new ActivityRemindSettingBinding((ConstraintLayout) rootView, ivRemindCover,
                    recyclerView, toolbar);
        }
        // Names only the first missing id, for example "com.quamelin.cdm:id/iv_remind_cover".
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, with the fixed prefix followed by the resource name as its message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
