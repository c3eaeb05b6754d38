/*
 * Binds R.layout.nut_food_detail_dialog to typed fields, one of which is itself a binding over a
 * nested subtree. The inflate overloads create the tree and pass its root to bind. bind finds each
 * child by ID in a fixed order. It wraps the meal_detail view through
 * ItemNutMealDetailBinding.bind before continuing, then calls the private constructor. The first
 * absent ID ends bind with an exception naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class NutFoodDetailDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Holds the binding built from the meal_detail view rather than the view itself.
   */
  @NonNull
  public final ItemNutMealDetailBinding mealDetail;

  @NonNull
  public final RecyclerView rvNutrition;

  @NonNull
  public final TextView tvCooking;

  @NonNull
  public final TextView tvCookingTitle;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final TextView tvMaterialTitle;

  /**
   * Private and reached only from bind, which supplies the nested binding already built.
   */
  private NutFoodDetailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull ItemNutMealDetailBinding mealDetail,
      @NonNull RecyclerView rvNutrition, @NonNull TextView tvCooking,
      @NonNull TextView tvCookingTitle, @NonNull TextView tvMaterial,
      @NonNull TextView tvMaterialTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.mealDetail = mealDetail;
    this.rvNutrition = rvNutrition;
    this.tvCooking = tvCooking;
    this.tvCookingTitle = tvCookingTitle;
    this.tvMaterial = tvMaterial;
    this.tvMaterialTitle = tvMaterialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutFoodDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NutFoodDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view is returned, and parent is used only for layout
    // params.
    View root = inflater.inflate(R.layout.nut_food_detail_dialog, parent, false);
    // When this is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutFoodDetailDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the ID of the current lookup, so the code after this block can report the one
    // that broke out.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.meal_detail;
      // Kept as a plain View because it is handed to ItemNutMealDetailBinding.bind instead of
      // being stored.
      View mealDetail = ViewBindings.findChildViewById(rootView, id);
      if (mealDetail == null) {
        break missingId;
      }
      // Runs only after meal_detail was found. Anything this nested bind throws leaves the method
      // directly, skipping the missing-ID message and all lookups after this one.
      ItemNutMealDetailBinding binding_mealDetail = ItemNutMealDetailBinding.bind(mealDetail);

      id = R.id.rv_nutrition;
      RecyclerView rvNutrition = ViewBindings.findChildViewById(rootView, id);
      if (rvNutrition == null) {
        break missingId;
      }

      id = R.id.tv_cooking;
      TextView tvCooking = ViewBindings.findChildViewById(rootView, id);
      if (tvCooking == null) {
        break missingId;
      }

      id = R.id.tv_cooking_title;
      TextView tvCookingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCookingTitle == null) {
        break missingId;
      }

      id = R.id.tv_material;
      TextView tvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterial == null) {
        break missingId;
      }

      id = R.id.tv_material_title;
      TextView tvMaterialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws once all lookups have passed.
      return new NutFoodDetailDialogBinding((ConstraintLayout) rootView, ivCancel,
          binding_mealDetail, rvNutrition, tvCooking, tvCookingTitle, tvMaterial, tvMaterialTitle);
    }
    // Turns the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
