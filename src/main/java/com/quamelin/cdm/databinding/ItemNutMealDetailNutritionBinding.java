/*
 * Binds a meal nutrient row whose root is a FrameLayout holding name and intake text views. Both
 * inflate overloads end in bind, which looks up the two children by id. It either builds the
 * binding or throws with the resource name of the first child not found.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class ItemNutMealDetailNutritionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvNutIntake;

  @NonNull
  public final TextView tvNutName;

  private ItemNutMealDetailNutritionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvNutIntake, @NonNull TextView tvNutName) {
    this.rootView = rootView;
    this.tvNutIntake = tvNutIntake;
    this.tvNutName = tvNutName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNutMealDetailNutritionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is built detached, and its XML layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNutMealDetailNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the root is added by hand below, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_nut_meal_detail_nutrition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNutMealDetailNutritionBinding bind(@NonNull View rootView) {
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

      // Unlike the food detail nutrient row, this root is cast to FrameLayout, so the layout must
      // use that as its top element.
      return new ItemNutMealDetailNutritionBinding((FrameLayout) rootView, tvNutIntake, tvNutName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
