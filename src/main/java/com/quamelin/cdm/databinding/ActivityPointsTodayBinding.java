/*
 * Gives typed access to the eleven required children of the activity_points_today layout, held as
 * final fields beside its ConstraintLayout root. Both inflate overloads build the tree and
 * delegate to bind, which any caller holding an already inflated root can also use directly. bind
 * resolves children in a fixed order and constructs the object only when none is missing, so a
 * returned instance never contains null fields.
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
import com.quamelin.cdm.widget.view.CustomTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPointsTodayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the caller must cast this child to use any more specific type.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final ImageView ivDefaultCover;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvPointObtain;

  @NonNull
  public final TextView tvPointsExchange;

  @NonNull
  public final TextView tvPointsManage;

  @NonNull
  public final TextView tvPointsRules;

  @NonNull
  public final TextView tvPointsValue;

  @NonNull
  public final TextView tvTodayPoints;

  /**
   * Private; bind supplies every argument only after checking each lookup result against null.
   */
  private ActivityPointsTodayBinding(@NonNull ConstraintLayout rootView, @NonNull View guideline,
      @NonNull ImageView ivDefaultCover, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CustomTitleBar toolbar,
      @NonNull TextView tvPointObtain, @NonNull TextView tvPointsExchange,
      @NonNull TextView tvPointsManage, @NonNull TextView tvPointsRules,
      @NonNull TextView tvPointsValue, @NonNull TextView tvTodayPoints) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivDefaultCover = ivDefaultCover;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvPointObtain = tvPointObtain;
    this.tvPointsExchange = tvPointsExchange;
    this.tvPointsManage = tvPointsManage;
    this.tvPointsRules = tvPointsRules;
    this.tvPointsValue = tvPointsValue;
    this.tvTodayPoints = tvTodayPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root element give no layout params, and the tree is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attachToRoot false, the inflater derives layout params from parent but
    // returns the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.activity_points_today, parent, false);
    // A true flag needs a non-null parent, because addView is invoked on it directly. This happens
    // before bind, so the view remains in the parent if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsTodayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of the labeled block with id still set, so the throw names
    // only the earliest missing view. For instance, if the first six lookups succeed and
    // tv_points_exchange is absent, the message ends in a name of the form
    // package:id/tv_points_exchange, and the remaining four ids are never checked.
    missingId: {
      id = R.id.guideline;
      // findChildViewById searches beneath the root and yields null, not an exception, when
      // nothing carries the id.
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_default_cover;
      ImageView ivDefaultCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultCover == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_point_obtain;
      TextView tvPointObtain = ViewBindings.findChildViewById(rootView, id);
      if (tvPointObtain == null) {
        break missingId;
      }

      id = R.id.tv_points_exchange;
      TextView tvPointsExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsExchange == null) {
        break missingId;
      }

      id = R.id.tv_points_manage;
      TextView tvPointsManage = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsManage == null) {
        break missingId;
      }

      id = R.id.tv_points_rules;
      TextView tvPointsRules = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsRules == null) {
        break missingId;
      }

      id = R.id.tv_points_value;
      TextView tvPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsValue == null) {
        break missingId;
      }

      id = R.id.tv_today_points;
      TextView tvTodayPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPoints == null) {
        break missingId;
      }

      // Runs only after all eleven checks pass. The cast throws ClassCastException if bind
      // received a root that is not a ConstraintLayout.
      return new ActivityPointsTodayBinding((ConstraintLayout) rootView, guideline, ivDefaultCover,
          recyclerView, refreshLayout, toolbar, tvPointObtain, tvPointsExchange, tvPointsManage,
          tvPointsRules, tvPointsValue, tvTodayPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
