/*
 * Binds a meal edit item that embeds a meal detail layout next to its own logo, type and delete
 * views. bind looks up the four direct children by id in order. The meal_detail view is handed to
 * ItemNutMealDetailBinding.bind, so the nested layout's own children are checked before
 * tv_meal_delete and tv_meal_type. A returned binding exposes the nested binding as mealDetail
 * instead of a raw view.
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

public final class ItemNutMealModifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMealLogo;

  /**
   * A nested binding rather than a view; its getRoot() is the view found under meal_detail.
   */
  @NonNull
  public final ItemNutMealDetailBinding mealDetail;

  @NonNull
  public final TextView tvMealDelete;

  @NonNull
  public final TextView tvMealType;

  private ItemNutMealModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMealLogo, @NonNull ItemNutMealDetailBinding mealDetail,
      @NonNull TextView tvMealDelete, @NonNull TextView tvMealType) {
    this.rootView = rootView;
    this.ivMealLogo = ivMealLogo;
    this.mealDetail = mealDetail;
    this.tvMealDelete = tvMealDelete;
    this.tvMealType = tvMealType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNutMealModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNutMealModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the addView below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.item_nut_meal_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNutMealModifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.iv_meal_logo;
      ImageView ivMealLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMealLogo == null) {
        break missingId;
      }

      id = R.id.meal_detail;
      View mealDetail = ViewBindings.findChildViewById(rootView, id);
      if (mealDetail == null) {
        break missingId;
      }
      // Throws from the nested bind if the detail layout lacks one of its children; that exception
      // names the nested id, and this method's own checks for the remaining ids never run.
      ItemNutMealDetailBinding binding_mealDetail = ItemNutMealDetailBinding.bind(mealDetail);

      id = R.id.tv_meal_delete;
      TextView tvMealDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvMealDelete == null) {
        break missingId;
      }

      id = R.id.tv_meal_type;
      TextView tvMealType = ViewBindings.findChildViewById(rootView, id);
      if (tvMealType == null) {
        break missingId;
      }

      return new ItemNutMealModifyBinding((ConstraintLayout) rootView, ivMealLogo,
          binding_mealDetail, tvMealDelete, tvMealType);
    }
    // Only misses among this layout's four ids reach here; a failure inside meal_detail has
    // already thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
