/*
 * Binds a layout with a ConstraintLayout root to three views below it: a CustomTitleBar, an
 * ImageView and a RecyclerView. inflate creates the tree and delegates to bind. bind returns a
 * binding only when all three ids resolve, and otherwise throws a NullPointerException naming the
 * first id it could not find.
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
import com.quamelin.cdm.widget.view.CustomTitleBar;

public final class ActivityMyDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTitleBar customTitle;

  @NonNull
  public final ImageView ivDeviceCover;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMyDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTitleBar customTitle, @NonNull ImageView ivDeviceCover,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.customTitle = customTitle;
    this.ivDeviceCover = ivDeviceCover;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the branch below.
    View root = inflater.inflate(R.layout.activity_my_device, parent, false);
    if (attachToParent) {
      // addView needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Order matters for the error: with both custom_title and recycler_view absent, the
      // exception reports custom_title.
      id = R.id.custom_title;
      CustomTitleBar customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.iv_device_cover;
      ImageView ivDeviceCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceCover == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast requires a ConstraintLayout root; it runs only after all three views are found.
      return new ActivityMyDeviceBinding((ConstraintLayout) rootView, customTitle, ivDeviceCover,
          recyclerView);
    }
    // Resolves the numeric id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
