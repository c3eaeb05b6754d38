/*
 * Binds one nutrient row, a name text and an intake text under a ConstraintLayout root, to typed
 * final fields. Both inflate overloads create the view tree and then call bind, and bind can also
 * be used directly on a tree inflated elsewhere. bind looks up each child by id in a fixed order
 * and builds the binding only once all of them exist, so a returned instance never has a null
 * field.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class ItemNutFoodDetailNutritionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNutIntake;

  @NonNull
  public final TextView tvNutName;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private ItemNutFoodDetailNutritionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNutIntake, @NonNull TextView tvNutName) {
    this.rootView = rootView;
    this.tvNutIntake = tvNutIntake;
    this.tvNutName = tvNutName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNutFoodDetailNutritionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNutFoodDetailNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false leaves
    // attaching to the line below; when attachToParent is true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.item_nut_food_detail_nutrition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNutFoodDetailNutritionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.tv_nut_intake;
      TextView tvNutIntake = ViewBindings.findChildViewById(rootView, id);
      if (tvNutIntake == null) {
        break missingId;
      }

      id = R.id.tv_nut_name;
      TextView tvNutName = ViewBindings.findChildViewById(rootView, id);
      if (tvNutName == null) {
        break missingId;
      }

      // This cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemNutFoodDetailNutritionBinding((ConstraintLayout) rootView, tvNutIntake,
          tvNutName);
    }
    // The lookups run in order, so if both views are gone the message names tv_nut_intake.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
