/*
 * Binds a nutrient indicator row with three text views, for intake, name and state, under a
 * ConstraintLayout root. The inflate overloads only create the tree and hand it to bind. bind
 * checks the three ids one after another and builds the binding only when none is absent;
 * otherwise it reports the first missing id.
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

public final class ItemNutIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNutIntake;

  @NonNull
  public final TextView tvNutName;

  @NonNull
  public final TextView tvNutState;

  /**
   * Only bind calls this, so every field it sets has already been checked for null.
   */
  private ItemNutIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNutIntake, @NonNull TextView tvNutName, @NonNull TextView tvNutState) {
    this.rootView = rootView;
    this.tvNutIntake = tvNutIntake;
    this.tvNutName = tvNutName;
    this.tvNutState = tvNutState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNutIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNutIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on the root
    // while leaving attachment to the explicit addView.
    View root = inflater.inflate(R.layout.item_nut_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNutIndicatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.tv_nut_intake;
      TextView tvNutIntake = ViewBindings.findChildViewById(rootView, id);
      if (tvNutIntake == null) {
        break missingId;
      }

      id = R.id.tv_nut_name;
      TextView tvNutName = ViewBindings.findChildViewById(rootView, id);
      if (tvNutName == null) {
        break missingId;
      }

      id = R.id.tv_nut_state;
      TextView tvNutState = ViewBindings.findChildViewById(rootView, id);
      if (tvNutState == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, even when
      // all three children were found.
      return new ItemNutIndicatorBinding((ConstraintLayout) rootView, tvNutIntake, tvNutName,
          tvNutState);
    }
    // The checks run in the order intake, name, state, so the message names the earliest of those
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
