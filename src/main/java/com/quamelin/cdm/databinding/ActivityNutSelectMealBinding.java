/*
 * Binds the activity_nut_select_meal layout under a ConstraintLayout root and exposes six required
 * child views as final fields. Inflate builds the tree and delegates to bind. Bind finds each view
 * in a fixed order and gives them to the private constructor, or throws for the first absent id.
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
import androidx.viewpager.widget.ViewPager;

import com.quamelin.cdm.R;

public final class ActivityNutSelectMealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMealCover;

  /**
   * Unlike the other bindings shown, toolbar is typed as a plain ConstraintLayout. The lookup
   * below therefore casts to ConstraintLayout, and any other view type under this id throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvCustomDiy;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after all six lookups have returned non-null views.
   */
  private ActivityNutSelectMealBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivMealCover,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvCustomDiy,
      @NonNull TextView tvRecommend, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMealCover = ivMealCover;
    this.toolbar = toolbar;
    this.tvCustomDiy = tvCustomDiy;
    this.tvRecommend = tvRecommend;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNutSelectMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the root only picks up layout params that suit parent.
   * It is added to parent afterwards only when attachToParent is true, which then requires a
   * non-null parent.
   */
  @NonNull
  public static ActivityNutSelectMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nut_select_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNutSelectMealBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error below.
    int id;
    // Because checks run in the written order, a layout missing both iv_back and view_pager
    // produces a message naming only iv_back.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_meal_cover;
      ImageView ivMealCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMealCover == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_custom_diy;
      TextView tvCustomDiy = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomDiy == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // ViewPager here is the androidx.viewpager widget, and the assignment casts to exactly that
      // class.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout at this point, so a differently typed root fails here
      // even after all six children were found.
      return new ActivityNutSelectMealBinding((ConstraintLayout) rootView, ivBack, ivMealCover,
          toolbar, tvCustomDiy, tvRecommend, viewPager);
    }
    // getResourceName gives the package:id/name form of the id left from the last lookup, which is
    // the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
