/*
 * Turns the activity_record_respiratory layout into an object holding typed references to nine of
 * its views. Either inflate overload expands the layout and passes its root to bind. bind searches
 * under that root for each required view by id in a fixed order, and builds an instance only if
 * all nine are found; otherwise it throws. Only bind calls the private constructor, so every
 * public field of a returned instance refers to a found view, and all fields are final.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;
import com.quamelin.cdm.widget.view.RulerView;

/**
 * 呼吸记录
 */
public final class ActivityRecordRespiratoryBinding implements ViewBinding {
    /**
     * Kept private so callers reach it through getRoot; it is the same view bind received, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clRespiratory;

    @NonNull
    public final FrameLayout flRespiratory;

    @NonNull
    public final FrameLayout flTime;

    @NonNull
    public final RulerView rfRulerView;

    @NonNull
    public final CustomTitleBar toolbar;

    @NonNull
    public final TextView tvRecordTime;

    @NonNull
    public final TextView tvRfComment;

    @NonNull
    public final TextView tvRfValue;

    @NonNull
    public final TextView tvSave;

    private ActivityRecordRespiratoryBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clRespiratory, @NonNull FrameLayout flRespiratory,
            @NonNull FrameLayout flTime, @NonNull RulerView rfRulerView,
            @NonNull CustomTitleBar toolbar, @NonNull TextView tvRecordTime,
            @NonNull TextView tvRfComment, @NonNull TextView tvRfValue, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.clRespiratory = clRespiratory;
        this.flRespiratory = flRespiratory;
        this.flTime = flTime;
        this.rfRulerView = rfRulerView;
        this.toolbar = toolbar;
        this.tvRecordTime = tvRecordTime;
        this.tvRfComment = tvRfComment;
        this.tvRfValue = tvRfValue;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent the inflater cannot build layout
     * params for the root, and the view stays detached until the caller places it.
     */
    @NonNull
    public static ActivityRecordRespiratoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecordRespiratoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, the inflater would return the parent
        // instead of the new layout root, and bind would search the wrong view; parent is passed
        // only so the root gets layout params suited to it.
        View root = inflater.inflate(R.layout.activity_record_respiratory, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent; a null
            // parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecordRespiratoryBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // The block ends in a return, so the lines after it run only when a lookup breaks out,
        // with id still set to the view that was not found.
        missingId: {
            id = R.id.cl_respiratory;
            ConstraintLayout clRespiratory = ViewBindings.findChildViewById(rootView, id);
            if (clRespiratory == null) {
                break missingId;
            }

            id = R.id.fl_respiratory;
            FrameLayout flRespiratory = ViewBindings.findChildViewById(rootView, id);
            if (flRespiratory == null) {
                break missingId;
            }

            id = R.id.fl_time;
            FrameLayout flTime = ViewBindings.findChildViewById(rootView, id);
            if (flTime == null) {
                break missingId;
            }

            id = R.id.rf_ruler_view;
            RulerView rfRulerView = ViewBindings.findChildViewById(rootView, id);
            if (rfRulerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_record_time;
            TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordTime == null) {
                break missingId;
            }

            id = R.id.tv_rf_comment;
            TextView tvRfComment = ViewBindings.findChildViewById(rootView, id);
            if (tvRfComment == null) {
                break missingId;
            }

            id = R.id.tv_rf_value;
            TextView tvRfValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRfValue == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // Runs only after all nine lookups succeed. If the layout's root is not a
            // LinearLayout, the cast throws ClassCastException instead of the missing-view
            // exception.
            return new ActivityRecordRespiratoryBinding((LinearLayout) rootView, clRespiratory,
                    flRespiratory, flTime, rfRulerView, toolbar, tvRecordTime, tvRfComment, tvRfValue,
                    tvSave);
        }
        // Only the first missing id in lookup order is reported, as a full resource name such as
        // "com.quamelin.cdm:id/cl_respiratory".
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so neither inflate nor bind declares it; the message
        // is the fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
