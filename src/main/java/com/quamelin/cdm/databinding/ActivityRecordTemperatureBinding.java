/*
 * Binds the activity_record_temperature layout to typed fields for nine of its views. inflate
 * expands the layout and passes its root to bind. bind looks each view up by id under that root
 * and either builds an instance or throws on the first lookup that finds nothing. The private
 * constructor is called only from bind, after every lookup has returned a view, so no public field
 * of a returned instance is null and all fields are final.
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
 * 体温记录
 */
public final class ActivityRecordTemperatureBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it as LinearLayout, the type bind casts the root to.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clTemperature;

    @NonNull
    public final FrameLayout flHeart;

    @NonNull
    public final FrameLayout flTime;

    @NonNull
    public final RulerView temperatureRulerView;

    @NonNull
    public final CustomTitleBar toolbar;

    @NonNull
    public final TextView tvRecordTime;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTemperatureComment;

    @NonNull
    public final TextView tvTemperatureValue;

    private ActivityRecordTemperatureBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clTemperature, @NonNull FrameLayout flHeart,
            @NonNull FrameLayout flTime, @NonNull RulerView temperatureRulerView,
            @NonNull CustomTitleBar toolbar, @NonNull TextView tvRecordTime,
            @NonNull TextView tvSave, @NonNull TextView tvTemperatureComment,
            @NonNull TextView tvTemperatureValue) {
        this.rootView = rootView;
        this.clTemperature = clTemperature;
        this.flHeart = flHeart;
        this.flTime = flTime;
        this.temperatureRulerView = temperatureRulerView;
        this.toolbar = toolbar;
        this.tvRecordTime = tvRecordTime;
        this.tvSave = tvSave;
        this.tvTemperatureComment = tvTemperatureComment;
        this.tvTemperatureValue = tvTemperatureValue;
    }

    /**
     * Narrows the ViewBinding return type, so callers get the LinearLayout without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecordTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is unattached and has no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecordTemperatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. With attachToRoot true it would return parent
        // rather than the inflated root, and bind would then search under parent; attaching is
        // left to the addView below.
        View root = inflater.inflate(R.layout.activity_record_temperature, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; otherwise this call throws
            // a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecordTemperatureBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // Success returns from inside the block, so the code after it runs only after a break,
        // with id naming the view that was not found.
        missingId: {
            id = R.id.cl_temperature;
            ConstraintLayout clTemperature = ViewBindings.findChildViewById(rootView, id);
            if (clTemperature == null) {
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

            id = R.id.temperature_ruler_view;
            // findChildViewById returns its result as the declared type, so if
            // temperature_ruler_view named a view of another class, this assignment would throw
            // ClassCastException instead of breaking to the missing-id path.
            RulerView temperatureRulerView = ViewBindings.findChildViewById(rootView, id);
            if (temperatureRulerView == null) {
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

            id = R.id.tv_temperature_comment;
            TextView tvTemperatureComment = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureComment == null) {
                break missingId;
            }

            id = R.id.tv_temperature_value;
            TextView tvTemperatureValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureValue == null) {
                break missingId;
            }

            // Reached only when all nine lookups found a view. The cast requires the layout's root
            // to be a LinearLayout and throws ClassCastException otherwise.
            return new ActivityRecordTemperatureBinding((LinearLayout) rootView, clTemperature,
                    flHeart, flTime, temperatureRulerView, toolbar, tvRecordTime, tvSave,
                    tvTemperatureComment, tvTemperatureValue);
        }
        // Only the id that failed first is named, e.g. "com.quamelin.cdm:id/cl_temperature" when that
        // lookup fails. Later views are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException whose message is the fixed prefix followed by the
        // resource name from the line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
