/*
 * Binds the fragment_service layout: a ConstraintLayout root with two ImageViews, a
 * SmartRefreshLayout and a RecyclerView. inflate produces the root and calls bind. bind finds the
 * four children in a fixed order and hands them to the private constructor. If any child is
 * absent, no binding is built, and the NullPointerException names the first missing id.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivServiceBg;

  @NonNull
  public final ImageView ivServiceCover;

  /**
   * Found like any other child. bind checks only that a SmartRefreshLayout exists under
   * refresh_layout and does not look inside it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvService;

  private FragmentServiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivServiceBg,
      @NonNull ImageView ivServiceCover, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvService) {
    this.rootView = rootView;
    this.ivServiceBg = ivServiceBg;
    this.ivServiceCover = ivServiceCover;
    this.refreshLayout = refreshLayout;
    this.rvService = rvService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is the layout's own root even when
    // parent is given.
    View root = inflater.inflate(R.layout.fragment_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_service_bg;
      ImageView ivServiceBg = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceBg == null) {
        break missingId;
      }

      id = R.id.iv_service_cover;
      ImageView ivServiceCover = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceCover == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Because the lookup searches all depths below the root, rv_service is found even if it is
      // nested inside refresh_layout or another container.
      id = R.id.rv_service;
      RecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new FragmentServiceBinding((ConstraintLayout) rootView, ivServiceBg, ivServiceCover,
          refreshLayout, rvService);
    }
    // id holds the first id that failed. For example, with both images present and refresh_layout
    // absent, this names refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
