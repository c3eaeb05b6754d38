/*
 * Binds the item_nut_food_detail_diy layout, giving typed fields for a check box, an image view
 * and three text views under a ConstraintLayout root. Both inflate overloads end in bind, which
 * finds each child by id in field order and stops at the first one missing. A binding is only
 * constructed once every view is found, so its fields are never null while the object exists.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class ItemNutFoodDetailDiyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CheckBox, so the view with id check_box must be a CheckBox; a view of another type
   * under that id fails with ClassCastException when assigned in bind.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivFoodLogo;

  @NonNull
  public final TextView tvContentWeight;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFoodName;

  private ItemNutFoodDetailDiyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView ivFoodLogo,
      @NonNull TextView tvContentWeight, @NonNull TextView tvDescription,
      @NonNull TextView tvFoodName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivFoodLogo = ivFoodLogo;
    this.tvContentWeight = tvContentWeight;
    this.tvDescription = tvDescription;
    this.tvFoodName = tvFoodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNutFoodDetailDiyBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNutFoodDetailDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nut_food_detail_diy, parent, false);
    // Attaches only on request; a true flag with a null parent throws NullPointerException on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNutFoodDetailDiyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Example: in a layout missing both check_box and tv_food_name, the first lookup already
      // breaks, so the message names check_box.
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_food_logo;
      ImageView ivFoodLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodLogo == null) {
        break missingId;
      }

      id = R.id.tv_content_weight;
      TextView tvContentWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvContentWeight == null) {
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

      return new ItemNutFoodDetailDiyBinding((ConstraintLayout) rootView, checkBox, ivFoodLogo,
          tvContentWeight, tvDescription, tvFoodName);
    }
    // Runs only after a break, so id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
