/*
 * Binds the item_nut_food_detail_constant layout, holding an image view and four text views under
 * a ConstraintLayout root. The inflate overloads produce the view hierarchy and delegate to bind,
 * which does all child lookups. The class keeps no state beyond the final view references set once
 * in its private constructor. Unlike the diy and mutable food detail bindings, it has a plain
 * tvWeight text view beside tvUnit, with no editable field or check box.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class ItemNutFoodDetailConstantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFoodLogo;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeight;

  private ItemNutFoodDetailConstantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFoodLogo, @NonNull TextView tvDescription,
      @NonNull TextView tvFoodName, @NonNull TextView tvUnit, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.ivFoodLogo = ivFoodLogo;
    this.tvDescription = tvDescription;
    this.tvFoodName = tvFoodName;
    this.tvUnit = tvUnit;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNutFoodDetailConstantBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with false, the only attach flag that works without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNutFoodDetailConstantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return the parent instead of the inflated root.
    // Attaching is therefore done separately, and bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.item_nut_food_detail_constant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNutFoodDetailConstantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_food_logo;
      ImageView ivFoodLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodLogo == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_food_name;
      TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      // Last lookup; getting past this check means all five children exist.
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The root cast needs the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new ItemNutFoodDetailConstantBinding((ConstraintLayout) rootView, ivFoodLogo,
          tvDescription, tvFoodName, tvUnit, tvWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
