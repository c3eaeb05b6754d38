/*
 * Binds the activity_nut_meal_detail layout and exposes ten required views under a
 * ConstraintLayout root. One of them, found under meal_detail, is not stored raw but wrapped in
 * its own ItemNutMealDetailBinding, so its children are reached through that nested object.
 * Inflate builds the tree and calls bind, and bind feeds the private constructor. The first absent
 * id stops binding with an exception.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNutMealDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBottomBar;

  @NonNull
  public final FrameLayout flExpand;

  /**
   * Holds a nested binding built from the view found under R.id.meal_detail, rather than the view
   * itself.
   */
  @NonNull
  public final ItemNutMealDetailBinding mealDetail;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvComponent;

  @NonNull
  public final RecyclerView rvNutrition;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvInterested;

  /**
   * Only bind calls this, after every lookup, including the nested bind, has returned normally.
   */
  private ActivityNutMealDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBottomBar, @NonNull FrameLayout flExpand,
      @NonNull ItemNutMealDetailBinding mealDetail, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvComponent, @NonNull RecyclerView rvNutrition,
      @NonNull CustomTitleBar toolbar, @NonNull TextView tvConfirm, @NonNull TextView tvExpand,
      @NonNull TextView tvInterested) {
    this.rootView = rootView;
    this.flBottomBar = flBottomBar;
    this.flExpand = flExpand;
    this.mealDetail = mealDetail;
    this.refreshLayout = refreshLayout;
    this.rvComponent = rvComponent;
    this.rvNutrition = rvNutrition;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvExpand = tvExpand;
    this.tvInterested = tvInterested;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNutMealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNutMealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in the inflater call, so the root joins parent only through the
    // addView below, and only when attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_nut_meal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNutMealDetailBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error below.
    int id;
    // The ids are checked in the order written, so the exception reports whichever absent id comes
    // earliest in this sequence.
    missingId: {
      id = R.id.fl_bottom_bar;
      FrameLayout flBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (flBottomBar == null) {
        break missingId;
      }

      id = R.id.fl_expand;
      FrameLayout flExpand = ViewBindings.findChildViewById(rootView, id);
      if (flExpand == null) {
        break missingId;
      }

      id = R.id.meal_detail;
      // Fetched as a plain View because only the nested binding needs its concrete type. This null
      // check reports an absent meal_detail before the nested bind is attempted.
      View mealDetail = ViewBindings.findChildViewById(rootView, id);
      if (mealDetail == null) {
        break missingId;
      }
      // The nested bind runs before refresh_layout and the later ids are checked. Any exception it
      // throws therefore surfaces ahead of a missing view further down this list.
      ItemNutMealDetailBinding binding_mealDetail = ItemNutMealDetailBinding.bind(mealDetail);

      id = R.id.refresh_layout;
      // SmartRefreshLayout is an external library type. The assignment casts to it, so a different
      // view here throws ClassCastException.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_component;
      RecyclerView rvComponent = ViewBindings.findChildViewById(rootView, id);
      if (rvComponent == null) {
        break missingId;
      }

      id = R.id.rv_nutrition;
      RecyclerView rvNutrition = ViewBindings.findChildViewById(rootView, id);
      if (rvNutrition == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_interested;
      TextView tvInterested = ViewBindings.findChildViewById(rootView, id);
      if (tvInterested == null) {
        break missingId;
      }

      // binding_mealDetail, not the raw meal_detail view, is what the constructor receives and
      // stores.
      return new ActivityNutMealDetailBinding((ConstraintLayout) rootView, flBottomBar, flExpand,
          binding_mealDetail, refreshLayout, rvComponent, rvNutrition, toolbar, tvConfirm, tvExpand,
          tvInterested);
    }
    // getResourceName yields the package:id/name form of the id that caused the exit, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
