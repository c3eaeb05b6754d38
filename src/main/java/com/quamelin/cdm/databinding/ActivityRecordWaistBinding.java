/*
 * Binds the activity_record_waist layout to typed fields for nine of its views. inflate expands
 * the layout and hands its root to bind. bind looks up each required view by id in a fixed order,
 * builds an instance only when every lookup succeeds, and otherwise throws, naming the id that
 * failed. The private constructor is reachable only through bind, so a returned instance holds no
 * null fields, and all fields are final.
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
 * 腰围记录
 */
public final class ActivityRecordWaistBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot; it is the view bind was given, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clWaist;

    @NonNull
    public final FrameLayout flPulse;

    @NonNull
    public final FrameLayout flTime;

    @NonNull
    public final CustomTitleBar toolbar;

    @NonNull
    public final TextView tvRecordTime;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvWaistComment;

    @NonNull
    public final TextView tvWaistValue;

    @NonNull
    public final RulerView waistRulerView;

    /**
     * Only bind calls this, after checking every argument against null.
     */
    private ActivityRecordWaistBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clWaist, @NonNull FrameLayout flPulse,
            @NonNull FrameLayout flTime, @NonNull CustomTitleBar toolbar,
            @NonNull TextView tvRecordTime, @NonNull TextView tvSave,
            @NonNull TextView tvWaistComment, @NonNull TextView tvWaistValue,
            @NonNull RulerView waistRulerView) {
        this.rootView = rootView;
        this.clWaist = clWaist;
        this.flPulse = flPulse;
        this.flTime = flTime;
        this.toolbar = toolbar;
        this.tvRecordTime = tvRecordTime;
        this.tvSave = tvSave;
        this.tvWaistComment = tvWaistComment;
        this.tvWaistValue = tvWaistValue;
        this.waistRulerView = waistRulerView;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower LinearLayout type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecordWaistBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): an unattached root without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecordWaistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, since attaching would make the inflater return parent
        // and bind would search under the wrong view; parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_record_waist, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, which requires a non-null parent, or addView
            // throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecordWaistBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // Because the block ends with a return, control reaches the lines after it only through a
        // break, with id naming the view that was not found.
        missingId: {
            id = R.id.cl_waist;
            ConstraintLayout clWaist = ViewBindings.findChildViewById(rootView, id);
            if (clWaist == null) {
                break missingId;
            }

            id = R.id.fl_pulse;
            // As with every lookup here, a view of another class under fl_pulse would throw
            // ClassCastException on this assignment instead of taking the break.
            FrameLayout flPulse = ViewBindings.findChildViewById(rootView, id);
            if (flPulse == null) {
                break missingId;
            }

            id = R.id.fl_time;
            FrameLayout flTime = ViewBindings.findChildViewById(rootView, id);
            if (flTime == null) {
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

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_waist_comment;
            TextView tvWaistComment = ViewBindings.findChildViewById(rootView, id);
            if (tvWaistComment == null) {
                break missingId;
            }

            id = R.id.tv_waist_value;
            TextView tvWaistValue = ViewBindings.findChildViewById(rootView, id);
            if (tvWaistValue == null) {
                break missingId;
            }

            id = R.id.waist_ruler_view;
            RulerView waistRulerView = ViewBindings.findChildViewById(rootView, id);
            if (waistRulerView == null) {
                break missingId;
            }

            // All nine views were found. The cast still throws ClassCastException if the layout
            // root is not a LinearLayout.
            return new ActivityRecordWaistBinding((LinearLayout) rootView, clWaist, flPulse, flTime,
                    toolbar, tvRecordTime, tvSave, tvWaistComment, tvWaistValue, waistRulerView);
        }
        // Gives the resource name of the first view not found, e.g. "com.quamelin.cdm:id/cl_waist".
        // Any further missing views go unreported.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix and the resource name; the exception is unchecked, so
        // callers are not forced to handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
