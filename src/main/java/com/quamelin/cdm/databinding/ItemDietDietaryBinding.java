/*
 * Binds item_diet_dietary: a LinearLayout holding a food name text and a dosage text. Both inflate
 * overloads end in bind, which looks up dosage first and name second. It builds the binding only
 * if both exist; a missing one raises NullPointerException with its resource name.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class ItemDietDietaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView foodDosage;

  @NonNull
  public final TextView foodName;

  private ItemDietDietaryBinding(@NonNull LinearLayout rootView, @NonNull TextView foodDosage,
      @NonNull TextView foodName) {
    this.rootView = rootView;
    this.foodDosage = foodDosage;
    this.foodName = foodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root's layout
   * attributes are not turned into parent-specific layout params.
   */
  @NonNull
  public static ItemDietDietaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDietDietaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_diet_dietary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDietDietaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.food_dosage;
      TextView foodDosage = ViewBindings.findChildViewById(rootView, id);
      if (foodDosage == null) {
        break missingId;
      }

      id = R.id.food_name;
      TextView foodName = ViewBindings.findChildViewById(rootView, id);
      if (foodName == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemDietDietaryBinding((LinearLayout) rootView, foodDosage, foodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
