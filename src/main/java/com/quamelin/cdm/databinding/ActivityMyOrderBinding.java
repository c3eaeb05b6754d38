/*
 * Binds a layout with a ConstraintLayout root to five views below it: an ImageView, a
 * SmartRefreshLayout from the SmartRefresh library, a RecyclerView, a CustomTitleBar and a
 * TextView. inflate creates the tree and always passes the new root to bind. bind resolves each id
 * in a fixed order and constructs the binding only if every lookup succeeds; the first failure
 * throws a NullPointerException carrying that id's resource name.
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

public final class ActivityMyOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView orderCover;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMyOrder;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvNoOrder;

  private ActivityMyOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView orderCover, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvMyOrder, @NonNull CustomTitleBar toolbar, @NonNull TextView tvNoOrder) {
    this.rootView = rootView;
    this.orderCover = orderCover;
    this.refreshLayout = refreshLayout;
    this.rvMyOrder = rvMyOrder;
    this.toolbar = toolbar;
    this.tvNoOrder = tvNoOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false lets it derive the root's layout params;
    // the actual attach is the conditional addView below.
    View root = inflater.inflate(R.layout.activity_my_order, parent, false);
    if (attachToParent) {
      // parent must not be null here, because this branch calls addView on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookup order is order_cover, refresh_layout, rv_my_order, toolbar, tv_no_order. If only
      // rv_my_order and tv_no_order are missing, the error names rv_my_order.
      id = R.id.order_cover;
      ImageView orderCover = ViewBindings.findChildViewById(rootView, id);
      if (orderCover == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_my_order;
      RecyclerView rvMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvMyOrder == null) {
        break missingId;
      }

      // The toolbar id also appears in other layouts, but the search is limited to the views below
      // this rootView, so only this layout's toolbar is found.
      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_order;
      TextView tvNoOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOrder == null) {
        break missingId;
      }

      // Constructed only after all five views are found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityMyOrderBinding((ConstraintLayout) rootView, orderCover, refreshLayout,
          rvMyOrder, toolbar, tvNoOrder);
    }
    // Turns id into its package:id/entry name so the thrown message names the view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
