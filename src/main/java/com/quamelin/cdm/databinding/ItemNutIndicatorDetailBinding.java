/*
 * Binds a detailed nutrient indicator item under a ConstraintLayout root: four text views for
 * intake, name, suggestion and unit, plus an image view for state. Either inflate overload creates
 * the tree and calls bind. bind resolves the five children in a fixed order and stops at the first
 * absent one; only when all are found does it build the binding, whose fields are then all
 * non-null.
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

public final class ItemNutIndicatorDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIntake;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final ImageView viewState;

  /**
   * Takes the five children in the order bind found them. Keeping this constructor and its call in
   * step matters because four parameters share the TextView type and would swap silently.
   */
  private ItemNutIndicatorDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvIntake, @NonNull TextView tvName, @NonNull TextView tvSuggest,
      @NonNull TextView tvUnit, @NonNull ImageView viewState) {
    this.rootView = rootView;
    this.tvIntake = tvIntake;
    this.tvName = tvName;
    this.tvSuggest = tvSuggest;
    this.tvUnit = tvUnit;
    this.viewState = viewState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNutIndicatorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNutIndicatorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nut_indicator_detail, parent, false);
    // With attachToParent true the root is added here, so parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNutIndicatorDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.tv_intake;
      TextView tvIntake = ViewBindings.findChildViewById(rootView, id);
      if (tvIntake == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      TextView tvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view_state;
      // view_state must resolve to an ImageView; the typed assignment of the generic lookup throws
      // ClassCastException for any other view class under that id.
      ImageView viewState = ViewBindings.findChildViewById(rootView, id);
      if (viewState == null) {
        break missingId;
      }

      return new ItemNutIndicatorDetailBinding((ConstraintLayout) rootView, tvIntake, tvName,
          tvSuggest, tvUnit, viewState);
    }
    // Reached after any break. For example, with tv_suggest and tv_unit both absent, id still
    // holds tv_suggest's id because the search stopped there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
