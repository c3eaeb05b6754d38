/*
 * Binds the item_das_evaluate layout: a ConstraintLayout root holding a label text and a value
 * text. inflate builds the view from the layout and passes it to bind, and bind can also take a
 * view made elsewhere. bind resolves both ids in turn and returns an instance only when both are
 * present; otherwise it throws NullPointerException naming the missing id.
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

public final class ItemDasEvaluateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDasLabel;

  @NonNull
  public final TextView tvDasValue;

  private ItemDasEvaluateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDasLabel,
      @NonNull TextView tvDasValue) {
    this.rootView = rootView;
    this.tvDasLabel = tvDasLabel;
    this.tvDasValue = tvDasValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDasEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDasEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and false so it does not attach the view.
    // The explicit addView below attaches it when attachToParent is set.
    View root = inflater.inflate(R.layout.item_das_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDasEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it still holds the missing id. If
    // tv_das_label is missing, tv_das_value is never searched.
    missingId: {
      id = R.id.tv_das_label;
      TextView tvDasLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDasLabel == null) {
        break missingId;
      }

      id = R.id.tv_das_value;
      TextView tvDasValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDasValue == null) {
        break missingId;
      }

      return new ItemDasEvaluateBinding((ConstraintLayout) rootView, tvDasLabel, tvDasValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
