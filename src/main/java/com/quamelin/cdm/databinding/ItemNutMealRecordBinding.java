/*
 * Gives typed access to a meal-record item laid out as a ConstraintLayout holding one image and
 * one text view. Both inflate overloads feed the inflated root into bind, which finds each child
 * by ID beneath that root and passes them to the private constructor. Every instance therefore
 * holds views already checked to be present.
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

public final class ItemNutMealRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMealLogo;

  @NonNull
  public final TextView tvMealType;

  private ItemNutMealRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMealLogo, @NonNull TextView tvMealType) {
    this.rootView = rootView;
    this.ivMealLogo = ivMealLogo;
    this.tvMealType = tvMealType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNutMealRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNutMealRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false, so the item root is returned rather than the parent. Adding it happens below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_nut_meal_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNutMealRecordBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.iv_meal_logo;
      ImageView ivMealLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMealLogo == null) {
        break missingId;
      }

      id = R.id.tv_meal_type;
      TextView tvMealType = ViewBindings.findChildViewById(rootView, id);
      if (tvMealType == null) {
        break missingId;
      }

      return new ItemNutMealRecordBinding((ConstraintLayout) rootView, ivMealLogo, tvMealType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with iv_meal_logo present but tv_meal_type absent, id is R.id.tv_meal_type at the
    // break, so the message names only that first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
