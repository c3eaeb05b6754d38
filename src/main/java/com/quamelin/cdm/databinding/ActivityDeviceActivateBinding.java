/*
 * Binds the activity_device_activate layout to typed fields: a title bar, a frame container, a
 * cover image and a step text view. Both inflate overloads inflate the layout detached and pass
 * its root to bind. bind resolves the four children in a fixed order and builds the holder only if
 * all are present, otherwise it throws a NullPointerException naming the first missing id.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;

public final class ActivityDeviceActivateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTitleBar customTitle;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivActivateCover;

  @NonNull
  public final TextView tvActivateStep;

  /**
   * Only bind calls this, so every field is known to be non-null once an instance exists.
   */
  private ActivityDeviceActivateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTitleBar customTitle, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView ivActivateCover, @NonNull TextView tvActivateStep) {
    this.rootView = rootView;
    this.customTitle = customTitle;
    this.fragmentContainer = fragmentContainer;
    this.ivActivateCover = ivActivateCover;
    this.tvActivateStep = tvActivateStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceActivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return parent rather than the new root, so
    // attaching is done separately and bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_device_activate, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceActivateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // The first null lookup breaks out with id naming that view and skips the rest; with
    // custom_title present but fragment_container absent, the error names fragment_container.
    missingId: {
      id = R.id.custom_title;
      CustomTitleBar customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_activate_cover;
      ImageView ivActivateCover = ViewBindings.findChildViewById(rootView, id);
      if (ivActivateCover == null) {
        break missingId;
      }

      id = R.id.tv_activate_step;
      TextView tvActivateStep = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateStep == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityDeviceActivateBinding((ConstraintLayout) rootView, customTitle,
          fragmentContainer, ivActivateCover, tvActivateStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
