/*
 * Binds the health_edu_complete_dialog layout, a RelativeLayout root with an ImageView and a
 * TextView. inflate builds the tree and defers to bind. bind checks background before tv_describe
 * and either returns a binding or throws naming whichever of the two is missing first.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class HealthEduCompleteDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under the id named background, which bind searches for among the root's children and
   * their descendants.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView tvDescribe;

  private HealthEduCompleteDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull TextView tvDescribe) {
    this.rootView = rootView;
    this.background = background;
    this.tvDescribe = tvDescribe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthEduCompleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthEduCompleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached. addView below attaches it only when attachToParent is true,
    // and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.health_edu_complete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthEduCompleteDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // Reached only when background was found, so a missing tv_describe is the id the exception
      // reports.
      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the layout's root is some other
      // class.
      return new HealthEduCompleteDialogBinding((RelativeLayout) rootView, background, tvDescribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
