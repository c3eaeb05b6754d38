/*
 * Binds the diet_category_dialog layout, whose root is a LinearLayout, to fields for an indicator
 * view, a RecyclerView and five text views. Inflation through either overload ends in bind, the
 * single place where the views are resolved. bind walks the seven ids in declaration order and
 * either builds the holder with all of them or throws a NullPointerException naming the first id
 * it could not find. Unlike the ConstraintLayout-rooted bindings, this one requires the root
 * itself to be a LinearLayout.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class DietCategoryDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final View indicator;

    public final RecyclerView recyclerView;

    public final TextView tvBaseGroup;

    public final TextView tvCancelSet;

    public final TextView tvFood;

    public final TextView tvGroup;

    public final TextView tvSet;

    private DietCategoryDialogBinding(@NonNull LinearLayout rootView, @NonNull View indicator, @NonNull RecyclerView recyclerView, @NonNull TextView tvBaseGroup, @NonNull TextView tvCancelSet, @NonNull TextView tvFood, @NonNull TextView tvGroup, @NonNull TextView tvSet) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.recyclerView = recyclerView;
        this.tvBaseGroup = tvBaseGroup;
        this.tvCancelSet = tvCancelSet;
        this.tvFood = tvFood;
        this.tvGroup = tvGroup;
        this.tvSet = tvSet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DietCategoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DietCategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent, the inflater uses it only to create layout params for the root. Attaching
        // is done below, and only when requested.
        View root = inflater.inflate(R.layout.diet_category_dialog, parent, false);
        // A true attachToParent with a null parent cannot work, since addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DietCategoryDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first missing view.
        int id;
        missingId: {
            id = R.id.indicator;
            // Declared as plain View, so this lookup accepts any class with the indicator id.
            View indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // Generic return: a view with this id that is not a RecyclerView throws
            // ClassCastException on assignment.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_base_group;
            TextView tvBaseGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvBaseGroup == null) {
                break missingId;
            }

            id = R.id.tv_cancel_set;
            TextView tvCancelSet = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelSet == null) {
                break missingId;
            }

            id = R.id.tv_food;
            TextView tvFood = ViewBindings.findChildViewById(rootView, id);
            if (tvFood == null) {
                break missingId;
            }

            id = R.id.tv_group;
            TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvGroup == null) {
                break missingId;
            }

            id = R.id.tv_set;
            TextView tvSet = ViewBindings.findChildViewById(rootView, id);
            if (tvSet == null) {
                break missingId;
            }

            // Here the cast is to LinearLayout. A root of any other type fails even after all
            // seven lookups succeed.
            return new DietCategoryDialogBinding((LinearLayout) rootView, indicator, recyclerView,
                    tvBaseGroup, tvCancelSet, tvFood, tvGroup, tvSet);
        }
        // Example: if indicator and recycler_view are present but tv_base_group is not, the
        // message carries the name of tv_base_group and the other four ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
