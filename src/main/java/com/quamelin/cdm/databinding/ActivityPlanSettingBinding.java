/*
 * Binds four child views of the activity_plan_setting layout to typed, non-null fields. inflate
 * creates the tree and calls bind, which resolves each ID in turn. bind throws on the first
 * missing view, or returns an instance built through the private constructor.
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

public final class ActivityPlanSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSetCover;

  @NonNull
  public final RecyclerView rvDefaultPlan;

  @NonNull
  public final RecyclerView rvOtherPlan;

  @NonNull
  public final CustomTitleBar toolbar;

  /**
   * rvDefaultPlan and rvOtherPlan are both RecyclerView, so swapping them here or in bind's call
   * compiles but mixes up the two lists.
   */
  private ActivityPlanSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSetCover, @NonNull RecyclerView rvDefaultPlan,
      @NonNull RecyclerView rvOtherPlan, @NonNull CustomTitleBar toolbar) {
    this.rootView = rootView;
    this.ivSetCover = ivSetCover;
    this.rvDefaultPlan = rvDefaultPlan;
    this.rvOtherPlan = rvOtherPlan;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_plan_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanSettingBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_set_cover;
      ImageView ivSetCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSetCover == null) {
        break missingId;
      }

      id = R.id.rv_default_plan;
      RecyclerView rvDefaultPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvDefaultPlan == null) {
        break missingId;
      }

      id = R.id.rv_other_plan;
      RecyclerView rvOtherPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherPlan == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityPlanSettingBinding((ConstraintLayout) rootView, ivSetCover, rvDefaultPlan,
          rvOtherPlan, toolbar);
    }
    // id still holds the failed lookup's ID, so if rv_default_plan and toolbar are both absent,
    // only rv_default_plan is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
