/*
 * Binds the activity_device_arrived layout to typed fields for a title bar, a cover image and
 * three text views. inflate creates the layout without attaching it through the inflater,
 * optionally adds it to the given parent, and hands the root to bind. bind looks up the five
 * children in order and returns an immutable holder only when all of them exist; otherwise it
 * reports the first missing id in a NullPointerException.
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
import com.quamelin.cdm.widget.view.CustomTitleBar;

public final class ActivityDeviceArrivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTitleBar customTitle;

  @NonNull
  public final ImageView ivArrivedCover;

  @NonNull
  public final TextView tvActivateTip;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvSignTip;

  /**
   * Private, because bind is the single way to build an instance and it passes only non-null
   * views.
   */
  private ActivityDeviceArrivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTitleBar customTitle, @NonNull ImageView ivArrivedCover,
      @NonNull TextView tvActivateTip, @NonNull TextView tvNextStep, @NonNull TextView tvSignTip) {
    this.rootView = rootView;
    this.customTitle = customTitle;
    this.ivArrivedCover = ivArrivedCover;
    this.tvActivateTip = tvActivateTip;
    this.tvNextStep = tvNextStep;
    this.tvSignTip = tvSignTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceArrivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the inflated root carries no container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceArrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; parent, when given, only provides
    // layout params.
    View root = inflater.inflate(R.layout.activity_device_arrived, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceArrivedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Each break lands after the block with id on the view that failed; for instance, a missing
    // tv_next_step leaves the three earlier views resolved and tv_sign_tip unchecked.
    missingId: {
      id = R.id.custom_title;
      CustomTitleBar customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.iv_arrived_cover;
      ImageView ivArrivedCover = ViewBindings.findChildViewById(rootView, id);
      if (ivArrivedCover == null) {
        break missingId;
      }

      id = R.id.tv_activate_tip;
      TextView tvActivateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateTip == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_sign_tip;
      TextView tvSignTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTip == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new ActivityDeviceArrivedBinding((ConstraintLayout) rootView, customTitle,
          ivArrivedCover, tvActivateTip, tvNextStep, tvSignTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
