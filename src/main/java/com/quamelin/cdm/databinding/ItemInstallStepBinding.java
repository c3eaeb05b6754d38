/*
 * Binds a ConstraintLayout row for one install step, holding a step index and its content text.
 * inflate builds the view tree from item_install_step and passes it to bind. bind requires both
 * text views and throws with the missing one's resource name; otherwise it wraps the cast root and
 * the views.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class ItemInstallStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvStepContent;

  @NonNull
  public final TextView tvStepIndex;

  private ItemInstallStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvStepContent, @NonNull TextView tvStepIndex) {
    this.rootView = rootView;
    this.tvStepContent = tvStepContent;
    this.tvStepIndex = tvStepIndex;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that this call returns the step row itself; adding it to parent
    // is a separate, optional step.
    View root = inflater.inflate(R.layout.item_install_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallStepBinding bind(@NonNull View rootView) {
    int id;
    // Content is checked before index, so a layout lacking both reports tv_step_content.
    missingId: {
      id = R.id.tv_step_content;
      TextView tvStepContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStepContent == null) {
        break missingId;
      }

      id = R.id.tv_step_index;
      TextView tvStepIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvStepIndex == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes the layout's root type; any other root throws
      // ClassCastException.
      return new ItemInstallStepBinding((ConstraintLayout) rootView, tvStepContent, tvStepIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
