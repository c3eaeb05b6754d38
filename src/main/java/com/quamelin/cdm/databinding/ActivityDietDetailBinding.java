/*
 * Binds the diet detail layout's root LinearLayout and twenty-six required descendants, including
 * a SmartRefreshLayout, to final public fields. Both inflate overloads build
 * R.layout.activity_diet_detail and pass its root to bind. bind looks up each id under that root
 * in a fixed order and calls the private constructor only once every lookup has succeeded. The
 * first id not found stops bind with a NullPointerException that names it, and a root that is not
 * a LinearLayout is rejected by a cast.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDietDetailBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot; the cast in bind is what guarantees it is a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout breakfastContainer;

    @NonNull
    public final LinearLayout dinnerContainer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout lunchContainer;

    @NonNull
    public final LinearLayout nutritionAnalysisContainer;

    /**
     * The layout element with this id must be a SmartRefreshLayout or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout snacksContainer;

    /**
     * An appcompat Toolbar, whereas the diagnosis detail binding maps the same id to
     * CustomTitleBar; changing either layout's widget means changing that binding's field type to
     * match.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvBreakfast;

    @NonNull
    public final TextView tvDinner;

    @NonNull
    public final TextView tvEnergy;

    @NonNull
    public final TextView tvEnergyRecommend;

    @NonNull
    public final TextView tvLunch;

    @NonNull
    public final TextView tvNutritionMgntDesc;

    @NonNull
    public final TextView tvProtein;

    @NonNull
    public final TextView tvProteinRecommend;

    @NonNull
    public final TextView tvQuickRecord;

    @NonNull
    public final TextView tvRecordTime;

    @NonNull
    public final TextView tvSnacks;

    @NonNull
    public final TextView tvUnfold;

    /**
     * viewBeforeDay and viewNextDay are FrameLayouts while the other view fields are
     * LinearLayouts; bind checks each declared type, so keep them in step with the layout.
     */
    @NonNull
    public final FrameLayout viewBeforeDay;

    @NonNull
    public final LinearLayout viewBreakfast;

    @NonNull
    public final LinearLayout viewDinner;

    @NonNull
    public final LinearLayout viewLunch;

    @NonNull
    public final FrameLayout viewNextDay;

    @NonNull
    public final LinearLayout viewSnacks;

    /**
     * Twenty-seven positional arguments, twelve of them TextViews and ten LinearLayouts counting
     * the root, so two same-typed ones can be swapped without a compile error. The order must
     * match the field list and the call at the end of bind, so adding a view means changing field,
     * constructor and lookup together.
     */
    private ActivityDietDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout breakfastContainer, @NonNull LinearLayout dinnerContainer,
            @NonNull ImageView ivBack, @NonNull LinearLayout lunchContainer,
            @NonNull LinearLayout nutritionAnalysisContainer, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull LinearLayout snacksContainer, @NonNull Toolbar toolbar,
            @NonNull TextView tvBreakfast, @NonNull TextView tvDinner, @NonNull TextView tvEnergy,
            @NonNull TextView tvEnergyRecommend, @NonNull TextView tvLunch,
            @NonNull TextView tvNutritionMgntDesc, @NonNull TextView tvProtein,
            @NonNull TextView tvProteinRecommend, @NonNull TextView tvQuickRecord,
            @NonNull TextView tvRecordTime, @NonNull TextView tvSnacks, @NonNull TextView tvUnfold,
            @NonNull FrameLayout viewBeforeDay, @NonNull LinearLayout viewBreakfast,
            @NonNull LinearLayout viewDinner, @NonNull LinearLayout viewLunch,
            @NonNull FrameLayout viewNextDay, @NonNull LinearLayout viewSnacks) {
        this.rootView = rootView;
        this.breakfastContainer = breakfastContainer;
        this.dinnerContainer = dinnerContainer;
        this.ivBack = ivBack;
        this.lunchContainer = lunchContainer;
        this.nutritionAnalysisContainer = nutritionAnalysisContainer;
        this.refreshLayout = refreshLayout;
        this.snacksContainer = snacksContainer;
        this.toolbar = toolbar;
        this.tvBreakfast = tvBreakfast;
        this.tvDinner = tvDinner;
        this.tvEnergy = tvEnergy;
        this.tvEnergyRecommend = tvEnergyRecommend;
        this.tvLunch = tvLunch;
        this.tvNutritionMgntDesc = tvNutritionMgntDesc;
        this.tvProtein = tvProtein;
        this.tvProteinRecommend = tvProteinRecommend;
        this.tvQuickRecord = tvQuickRecord;
        this.tvRecordTime = tvRecordTime;
        this.tvSnacks = tvSnacks;
        this.tvUnfold = tvUnfold;
        this.viewBeforeDay = viewBeforeDay;
        this.viewBreakfast = viewBreakfast;
        this.viewDinner = viewDinner;
        this.viewLunch = viewLunch;
        this.viewNextDay = viewNextDay;
        this.viewSnacks = viewSnacks;
    }

    /**
     * Overrides ViewBinding's getRoot with the narrower LinearLayout type, returning the object
     * bind was given.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDietDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root is returned detached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDietDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's root, not parent; parent
        // still supplies layout params. The manual addView below attaches the root when asked,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_diet_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDietDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the id of the lookup in progress, so after a break it names the failed
        // one. Example: with breakfast_container, dinner_container and iv_back present but
        // lunch_container absent, the message names lunch_container even if tv_unfold is missing
        // too.
        missingId: {
            id = R.id.breakfast_container;
            // findChildViewById searches the descendants below rootView and yields null when
            // rootView is not a ViewGroup, in which case breakfast_container is the id reported.
            LinearLayout breakfastContainer = ViewBindings.findChildViewById(rootView, id);
            if (breakfastContainer == null) {
                break missingId;
            }

            id = R.id.dinner_container;
            LinearLayout dinnerContainer = ViewBindings.findChildViewById(rootView, id);
            if (dinnerContainer == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.lunch_container;
            LinearLayout lunchContainer = ViewBindings.findChildViewById(rootView, id);
            if (lunchContainer == null) {
                break missingId;
            }

            id = R.id.nutrition_analysis_container;
            LinearLayout nutritionAnalysisContainer = ViewBindings.findChildViewById(rootView, id);
            if (nutritionAnalysisContainer == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.snacks_container;
            LinearLayout snacksContainer = ViewBindings.findChildViewById(rootView, id);
            if (snacksContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_breakfast;
            TextView tvBreakfast = ViewBindings.findChildViewById(rootView, id);
            if (tvBreakfast == null) {
                break missingId;
            }

            id = R.id.tv_dinner;
            TextView tvDinner = ViewBindings.findChildViewById(rootView, id);
            if (tvDinner == null) {
                break missingId;
            }

            id = R.id.tv_energy;
            TextView tvEnergy = ViewBindings.findChildViewById(rootView, id);
            if (tvEnergy == null) {
                break missingId;
            }

            id = R.id.tv_energy_recommend;
            TextView tvEnergyRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvEnergyRecommend == null) {
                break missingId;
            }

            id = R.id.tv_lunch;
            TextView tvLunch = ViewBindings.findChildViewById(rootView, id);
            if (tvLunch == null) {
                break missingId;
            }

            id = R.id.tv_nutrition_mgnt_desc;
            TextView tvNutritionMgntDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvNutritionMgntDesc == null) {
                break missingId;
            }

            id = R.id.tv_protein;
            TextView tvProtein = ViewBindings.findChildViewById(rootView, id);
            if (tvProtein == null) {
                break missingId;
            }

            id = R.id.tv_protein_recommend;
            TextView tvProteinRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvProteinRecommend == null) {
                break missingId;
            }

            id = R.id.tv_quick_record;
            TextView tvQuickRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvQuickRecord == null) {
                break missingId;
            }

            id = R.id.tv_record_time;
            TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordTime == null) {
                break missingId;
            }

            id = R.id.tv_snacks;
            TextView tvSnacks = ViewBindings.findChildViewById(rootView, id);
            if (tvSnacks == null) {
                break missingId;
            }

            id = R.id.tv_unfold;
            TextView tvUnfold = ViewBindings.findChildViewById(rootView, id);
            if (tvUnfold == null) {
                break missingId;
            }

            id = R.id.view_before_day;
            FrameLayout viewBeforeDay = ViewBindings.findChildViewById(rootView, id);
            if (viewBeforeDay == null) {
                break missingId;
            }

            id = R.id.view_breakfast;
            LinearLayout viewBreakfast = ViewBindings.findChildViewById(rootView, id);
            if (viewBreakfast == null) {
                break missingId;
            }

            id = R.id.view_dinner;
            LinearLayout viewDinner = ViewBindings.findChildViewById(rootView, id);
            if (viewDinner == null) {
                break missingId;
            }

            id = R.id.view_lunch;
            LinearLayout viewLunch = ViewBindings.findChildViewById(rootView, id);
            if (viewLunch == null) {
                break missingId;
            }

            id = R.id.view_next_day;
            FrameLayout viewNextDay = ViewBindings.findChildViewById(rootView, id);
            if (viewNextDay == null) {
                break missingId;
            }

            id = R.id.view_snacks;
            LinearLayout viewSnacks = ViewBindings.findChildViewById(rootView, id);
            if (viewSnacks == null) {
                break missingId;
            }

            // The root must be a LinearLayout; a different root type fails here with
            // ClassCastException after all lookups have passed.
            return new ActivityDietDetailBinding((LinearLayout) rootView, breakfastContainer,
                    dinnerContainer, ivBack, lunchContainer, nutritionAnalysisContainer,
                    refreshLayout, snacksContainer, toolbar, tvBreakfast, tvDinner, tvEnergy,
                    tvEnergyRecommend, tvLunch, tvNutritionMgntDesc, tvProtein, tvProteinRecommend,
                    tvQuickRecord, tvRecordTime, tvSnacks, tvUnfold, viewBeforeDay, viewBreakfast,
                    viewDinner, viewLunch, viewNextDay, viewSnacks);
        }
        // Only reached by a break; getResourceName converts the id to its package:type/entry form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException rather than a null result, so no partly filled binding leaves
        // bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
