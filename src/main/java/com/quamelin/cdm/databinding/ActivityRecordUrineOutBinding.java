/*
 * Binds the activity_record_urine_out layout to typed fields for nine of its views. The inflate
 * overloads expand the layout and give the root to bind. bind finds each view by id in a fixed
 * order and constructs an instance only when all are present; otherwise it throws with the first
 * missing id. Since the constructor is private and only bind calls it, every public field of a
 * returned instance refers to a found view.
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
 * 尿量记录
 */
public final class ActivityRecordUrineOutBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot; it is the view passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clUrine;

    @NonNull
    public final FrameLayout flHeart;

    @NonNull
    public final FrameLayout flTime;

    @NonNull
    public final CustomTitleBar toolbar;

    @NonNull
    public final TextView tvRecordTime;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvUrineComment;

    @NonNull
    public final TextView tvUrineValue;

    @NonNull
    public final RulerView urineRulerView;

    /**
     * Private: instances come only from bind, which passes views already checked against null.
     */
    private ActivityRecordUrineOutBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clUrine, @NonNull FrameLayout flHeart,
            @NonNull FrameLayout flTime, @NonNull CustomTitleBar toolbar,
            @NonNull TextView tvRecordTime, @NonNull TextView tvSave,
            @NonNull TextView tvUrineComment, @NonNull TextView tvUrineValue,
            @NonNull RulerView urineRulerView) {
        this.rootView = rootView;
        this.clUrine = clUrine;
        this.flHeart = flHeart;
        this.flTime = flTime;
        this.toolbar = toolbar;
        this.tvRecordTime = tvRecordTime;
        this.tvSave = tvSave;
        this.tvUrineComment = tvUrineComment;
        this.tvUrineValue = tvUrineValue;
        this.urineRulerView = urineRulerView;
    }

    /**
     * Returns the LinearLayout type rather than plain View, so no cast is needed at the call site.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecordUrineOutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller is left to place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecordUrineOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root, not parent; parent
        // only supplies layout params for the root.
        View root = inflater.inflate(R.layout.activity_record_urine_out, parent, false);
        // Attaching is done here instead of by the inflater. A true flag with a null parent throws
        // a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecordUrineOutBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // The block ends in a return, so the lines after it run only when some lookup has broken
        // out, leaving id set to that view.
        missingId: {
            id = R.id.cl_urine;
            ConstraintLayout clUrine = ViewBindings.findChildViewById(rootView, id);
            if (clUrine == null) {
                break missingId;
            }

            id = R.id.fl_heart;
            FrameLayout flHeart = ViewBindings.findChildViewById(rootView, id);
            if (flHeart == null) {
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

            id = R.id.tv_urine_comment;
            TextView tvUrineComment = ViewBindings.findChildViewById(rootView, id);
            if (tvUrineComment == null) {
                break missingId;
            }

            id = R.id.tv_urine_value;
            TextView tvUrineValue = ViewBindings.findChildViewById(rootView, id);
            if (tvUrineValue == null) {
                break missingId;
            }

            id = R.id.urine_ruler_view;
            // urine_ruler_view is checked last, so a missing ruler is reported only when the eight
            // views before it were all found.
            RulerView urineRulerView = ViewBindings.findChildViewById(rootView, id);
            if (urineRulerView == null) {
                break missingId;
            }

            // All nine views were found. The cast throws ClassCastException if the layout root is
            // not a LinearLayout, which would happen before any field is set.
            return new ActivityRecordUrineOutBinding((LinearLayout) rootView, clUrine, flHeart,
                    flTime, toolbar, tvRecordTime, tvSave, tvUrineComment, tvUrineValue,
                    urineRulerView);
        }
        // Reports just the first missing view by resource name, such as
        // "com.quamelin.cdm:id/cl_urine".
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so neither bind nor inflate declares it; the message is the fixed prefix plus
        // the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
