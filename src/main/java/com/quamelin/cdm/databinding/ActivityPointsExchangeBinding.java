/*
 * Wraps the view tree of the activity_points_exchange layout in an object with one final field per
 * required child, so callers reach those views without repeated lookups. Both inflate overloads
 * end in bind, which is also the entry point when a root view already exists. bind either finds
 * all eleven children or throws, so a constructed instance never holds a null field. The root must
 * be a ConstraintLayout, because bind casts it.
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

public final class ActivityPointsExchangeBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which returns it typed as ConstraintLayout instead of plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextView tvOfflineExchange;

  @NonNull
  public final TextView tvOfflineStatus;

  @NonNull
  public final TextView tvOnlineExchange;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvPointsManage;

  @NonNull
  public final TextView tvTodayPoints;

  /**
   * Private, so every instance comes from bind, which passes these arguments only after each
   * lookup has returned non-null.
   */
  private ActivityPointsExchangeBinding(@NonNull ConstraintLayout rootView, @NonNull View guideline,
      @NonNull ImageView ivDefaultCover, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CustomTitleBar toolbar,
      @NonNull TextView tvOfflineExchange, @NonNull TextView tvOfflineStatus,
      @NonNull TextView tvOnlineExchange, @NonNull TextView tvOnlineStatus,
      @NonNull TextView tvPointsManage, @NonNull TextView tvTodayPoints) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivDefaultCover = ivDefaultCover;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvOfflineExchange = tvOfflineExchange;
    this.tvOfflineStatus = tvOfflineStatus;
    this.tvOnlineExchange = tvOnlineExchange;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvPointsManage = tvPointsManage;
    this.tvTodayPoints = tvTodayPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes on the layout's root element produce no layout params
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while attachToRoot is false lets it build layout params for
    // that parent, yet it still returns the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_points_exchange, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    // The root is attached before bind runs, so it stays attached even when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order inside a labeled block, and the first null result breaks out to
   * the throw, so only the earliest missing id is reported. If the guideline is found but
   * iv_default_cover is not, id still holds R.id.iv_default_cover at the break, and the message
   * ends with a name of the form package:id/iv_default_cover.
   */
  @NonNull
  public static ActivityPointsExchangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guideline;
      // findChildViewById searches below the root and returns null instead of throwing when
      // nothing matches, which is why each result is tested.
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

      id = R.id.tv_offline_exchange;
      TextView tvOfflineExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineExchange == null) {
        break missingId;
      }

      id = R.id.tv_offline_status;
      TextView tvOfflineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineStatus == null) {
        break missingId;
      }

      id = R.id.tv_online_exchange;
      TextView tvOnlineExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineExchange == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_points_manage;
      TextView tvPointsManage = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsManage == null) {
        break missingId;
      }

      id = R.id.tv_today_points;
      TextView tvTodayPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPoints == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast fails with ClassCastException if
      // the view given to bind is not a ConstraintLayout.
      return new ActivityPointsExchangeBinding((ConstraintLayout) rootView, guideline,
          ivDefaultCover, recyclerView, refreshLayout, toolbar, tvOfflineExchange, tvOfflineStatus,
          tvOnlineExchange, tvOnlineStatus, tvPointsManage, tvTodayPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
