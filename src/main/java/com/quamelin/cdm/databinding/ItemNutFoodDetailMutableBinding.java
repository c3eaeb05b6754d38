/*
 * Binds the item_nut_food_detail_mutable layout, exposing an editable weight field, an image view
 * and three text views under a ConstraintLayout root. The inflate overloads inflate the layout and
 * hand it to bind, which resolves every child by id. The first absent id stops the lookups and is
 * reported by name in a NullPointerException. Apart from etWeight being an EditText, its views
 * match the constant food detail binding, including tvUnit.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class ItemNutFoodDetailMutableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EditText, so the view under et_weight must be an EditText or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditText etWeight;

  @NonNull
  public final ImageView ivFoodLogo;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvUnit;

  private ItemNutFoodDetailMutableBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etWeight, @NonNull ImageView ivFoodLogo,
      @NonNull TextView tvDescription, @NonNull TextView tvFoodName, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.etWeight = etWeight;
    this.ivFoodLogo = ivFoodLogo;
    this.tvDescription = tvDescription;
    this.tvFoodName = tvFoodName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNutFoodDetailMutableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNutFoodDetailMutableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching inside the inflater would make it return
    // the parent rather than this root.
    View root = inflater.inflate(R.layout.item_nut_food_detail_mutable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNutFoodDetailMutableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, which fixes which id is
      // reported when several are missing.
      id = R.id.et_weight;
      EditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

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

      return new ItemNutFoodDetailMutableBinding((ConstraintLayout) rootView, etWeight, ivFoodLogo,
          tvDescription, tvFoodName, tvUnit);
    }
    // Thrown as NullPointerException, matching the null reference the binding would otherwise have
    // held.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
