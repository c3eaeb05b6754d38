/*
 * Binds a meal detail card inside a ConstraintLayout root: a logo image, a LabelsView for key
 * points, and description and name text views. Inflation goes through bind, which resolves the
 * four children by id in order and throws naming the first one missing. ItemNutMealModifyBinding
 * reuses this bind to wrap a nested copy of this layout.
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
import com.xingchen.labels.view.LabelsView;

public final class ItemNutMealDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMealLogo;

  @NonNull
  public final LabelsView lvKeyPoint;

  @NonNull
  public final TextView tvMealDes;

  @NonNull
  public final TextView tvMealName;

  /**
   * Reached only from bind, after all four lookups have returned non-null views.
   */
  private ItemNutMealDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMealLogo, @NonNull LabelsView lvKeyPoint, @NonNull TextView tvMealDes,
      @NonNull TextView tvMealName) {
    this.rootView = rootView;
    this.ivMealLogo = ivMealLogo;
    this.lvKeyPoint = lvKeyPoint;
    this.tvMealDes = tvMealDes;
    this.tvMealName = tvMealName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNutMealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNutMealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but leaves attaching to the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_nut_meal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNutMealDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.iv_meal_logo;
      ImageView ivMealLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMealLogo == null) {
        break missingId;
      }

      id = R.id.lv_key_point;
      // lv_key_point must be a LabelsView; the typed assignment fails with ClassCastException for
      // any other view class.
      LabelsView lvKeyPoint = ViewBindings.findChildViewById(rootView, id);
      if (lvKeyPoint == null) {
        break missingId;
      }

      id = R.id.tv_meal_des;
      TextView tvMealDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMealDes == null) {
        break missingId;
      }

      id = R.id.tv_meal_name;
      TextView tvMealName = ViewBindings.findChildViewById(rootView, id);
      if (tvMealName == null) {
        break missingId;
      }

      return new ItemNutMealDetailBinding((ConstraintLayout) rootView, ivMealLogo, lvKeyPoint,
          tvMealDes, tvMealName);
    }
    // Example: a tree lacking only tv_meal_name gets here after three successful lookups, with id
    // set to tv_meal_name's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
