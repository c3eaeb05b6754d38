/*
 * Wraps the item_plan_other layout: a ConstraintLayout root with a switch_plan SwitchCompat and a
 * tv_plan_title TextView. Both inflate overloads delegate to bind, which resolves the two children
 * by id and builds the binding. The one-argument overload inflates without a parent.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

/**
 * Binds item_plan_other. bind either finds every view below or throws, so no field is ever null.
 */
public final class ItemPlanOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchPlan;

  @NonNull
  public final TextView tvPlanTitle;

  private ItemPlanOtherBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat switchPlan,
      @NonNull TextView tvPlanTitle) {
    this.rootView = rootView;
    this.switchPlan = switchPlan;
    this.tvPlanTitle = tvPlanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so that inflate returns the layout's own root, which
    // bind needs. Attaching, when asked for, happens afterwards through addView.
    View root = inflater.inflate(R.layout.item_plan_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanOtherBinding bind(@NonNull View rootView) {
    int id;
    // The switch is looked up first, so if both views are absent the error names switch_plan. When
    // control reaches the throw, id always holds the id of the lookup that failed.
    missingId: {
      id = R.id.switch_plan;
      SwitchCompat switchPlan = ViewBindings.findChildViewById(rootView, id);
      if (switchPlan == null) {
        break missingId;
      }

      id = R.id.tv_plan_title;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      return new ItemPlanOtherBinding((ConstraintLayout) rootView, switchPlan, tvPlanTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
