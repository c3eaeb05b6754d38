/*
 * Binds the activity_record_sport layout to typed fields for eight of its views. The inflate
 * overloads expand the layout and hand its root to bind. bind looks up each required view by id in
 * turn and builds an instance only if all eight are present; otherwise it throws, naming the id
 * that failed. Only bind calls the private constructor, so a returned instance never holds a null
 * field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;

/**
 * 运动记录
 */
public final class ActivityRecordSportBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind supplies it as the view it was given, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flTime;

    /**
     * rvSportTime and rvSportType have the same type and differ only by id, so bind cannot tell
     * whether rv_sport_time and rv_sport_type sit on the intended lists.
     */
    @NonNull
    public final RecyclerView rvSportTime;

    @NonNull
    public final RecyclerView rvSportType;

    @NonNull
    public final CustomTitleBar toolbar;

    @NonNull
    public final TextView tvRecordTime;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvSportTime;

    @NonNull
    public final TextView tvSportType;

    private ActivityRecordSportBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTime,
            @NonNull RecyclerView rvSportTime, @NonNull RecyclerView rvSportType,
            @NonNull CustomTitleBar toolbar, @NonNull TextView tvRecordTime,
            @NonNull TextView tvSave, @NonNull TextView tvSportTime, @NonNull TextView tvSportType) {
        this.rootView = rootView;
        this.flTime = flTime;
        this.rvSportTime = rvSportTime;
        this.rvSportType = rvSportType;
        this.toolbar = toolbar;
        this.tvRecordTime = tvRecordTime;
        this.tvSave = tvSave;
        this.tvSportTime = tvSportTime;
        this.tvSportType = tvSportType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the new view has no parent and no parent-derived
     * layout params until the caller attaches it.
     */
    @NonNull
    public static ActivityRecordSportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecordSportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the inflater returns the new layout root rather
        // than parent; parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_record_sport, parent, false);
        // A true attachToParent with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecordSportBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // The block ends with a return, so only a break reaches the lines after it.
        missingId: {
            id = R.id.fl_time;
            FrameLayout flTime = ViewBindings.findChildViewById(rootView, id);
            if (flTime == null) {
                break missingId;
            }

            id = R.id.rv_sport_time;
            RecyclerView rvSportTime = ViewBindings.findChildViewById(rootView, id);
            if (rvSportTime == null) {
                break missingId;
            }

            id = R.id.rv_sport_type;
            RecyclerView rvSportType = ViewBindings.findChildViewById(rootView, id);
            if (rvSportType == null) {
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

            id = R.id.tv_sport_time;
            TextView tvSportTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSportTime == null) {
                break missingId;
            }

            id = R.id.tv_sport_type;
            TextView tvSportType = ViewBindings.findChildViewById(rootView, id);
            if (tvSportType == null) {
                break missingId;
            }

            // Reached only after all eight lookups returned non-null views. The cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityRecordSportBinding((LinearLayout) rootView, flTime, rvSportTime,
                    rvSportType, toolbar, tvRecordTime, tvSave, tvSportTime, tvSportType);
        }
        // Names only the first missing view, for example "com.quamelin.cdm:id/rv_sport_time", even if
        // later views are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so a missing view surfaces at the call to inflate or bind
        // instead of as an error the caller is forced to handle.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
