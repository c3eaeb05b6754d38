/*
 * Binds the activity_nut_meal_customize layout, whose root is a LinearLayout, and exposes its ten
 * required child views as final fields. Inflating always ends in bind, and bind is the only caller
 * of the private constructor. So any instance that exists has every field set to a non-null view.
 * Lookups run in a fixed order, and the first one that finds nothing stops binding with an
 * exception.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;
import com.xingchen.labels.view.LabelsView;

public final class ActivityNutMealCustomizeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete LinearLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFoodName;

  @NonNull
  public final ImageView ivSelectPicture;

  @NonNull
  public final LinearLayout llMaterial;

  @NonNull
  public final LinearLayout llMaterialTip;

  @NonNull
  public final LabelsView lvCooking;

  @NonNull
  public final RecyclerView rvFoodPicture;

  @NonNull
  public final RecyclerView rvMaterialLabel;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvAddMaterial;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Reached only from bind after all ten lookups have succeeded, so no argument here is null.
   */
  private ActivityNutMealCustomizeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFoodName, @NonNull ImageView ivSelectPicture,
      @NonNull LinearLayout llMaterial, @NonNull LinearLayout llMaterialTip,
      @NonNull LabelsView lvCooking, @NonNull RecyclerView rvFoodPicture,
      @NonNull RecyclerView rvMaterialLabel, @NonNull CustomTitleBar toolbar,
      @NonNull TextView tvAddMaterial, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etFoodName = etFoodName;
    this.ivSelectPicture = ivSelectPicture;
    this.llMaterial = llMaterial;
    this.llMaterialTip = llMaterialTip;
    this.lvCooking = lvCooking;
    this.rvFoodPicture = rvFoodPicture;
    this.rvMaterialLabel = rvMaterialLabel;
    this.toolbar = toolbar;
    this.tvAddMaterial = tvAddMaterial;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays unattached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityNutMealCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNutMealCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens on the next lines,
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_nut_meal_customize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNutMealCustomizeBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error below.
    int id;
    // The checks run in the order written. For example, if both lv_cooking and tv_confirm are
    // absent, the exception names only lv_cooking, because the block is left at the first miss.
    missingId: {
      id = R.id.et_food_name;
      EditText etFoodName = ViewBindings.findChildViewById(rootView, id);
      if (etFoodName == null) {
        break missingId;
      }

      id = R.id.iv_select_picture;
      ImageView ivSelectPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPicture == null) {
        break missingId;
      }

      id = R.id.ll_material;
      LinearLayout llMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llMaterial == null) {
        break missingId;
      }

      id = R.id.ll_material_tip;
      LinearLayout llMaterialTip = ViewBindings.findChildViewById(rootView, id);
      if (llMaterialTip == null) {
        break missingId;
      }

      id = R.id.lv_cooking;
      // LabelsView comes from an external library. The assignment casts the lookup result to it,
      // so a different view type under lv_cooking throws ClassCastException, not the missing-view
      // error.
      LabelsView lvCooking = ViewBindings.findChildViewById(rootView, id);
      if (lvCooking == null) {
        break missingId;
      }

      id = R.id.rv_food_picture;
      RecyclerView rvFoodPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvFoodPicture == null) {
        break missingId;
      }

      id = R.id.rv_material_label;
      RecyclerView rvMaterialLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterialLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_material;
      TextView tvAddMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMaterial == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A layout whose root is some other type fails at
      // this point even though every child was found.
      return new ActivityNutMealCustomizeBinding((LinearLayout) rootView, etFoodName,
          ivSelectPicture, llMaterial, llMaterialTip, lvCooking, rvFoodPicture, rvMaterialLabel,
          toolbar, tvAddMaterial, tvConfirm);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message gives the
    // layout's id name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
