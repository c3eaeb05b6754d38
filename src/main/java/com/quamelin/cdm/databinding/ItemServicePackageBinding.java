/*
 * Wraps the item_service_package layout, giving typed handles to its six text views held under a
 * ConstraintLayout root. Either inflate overload creates the views and then calls bind; bind can
 * also be used on a tree built elsewhere. bind looks up each text view by id in the order actual
 * price, original price, package name, price saving, service giving, unit. It throws on the first
 * one it cannot find, naming it by resource name.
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

public final class ItemServicePackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPriceSave;

  @NonNull
  public final TextView tvServiceGiving;

  @NonNull
  public final TextView tvUnit;

  private ItemServicePackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvActualPrice, @NonNull TextView tvOriginPrice,
      @NonNull TextView tvPackageName, @NonNull TextView tvPriceSave,
      @NonNull TextView tvServiceGiving, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.tvActualPrice = tvActualPrice;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPackageName = tvPackageName;
    this.tvPriceSave = tvPriceSave;
    this.tvServiceGiving = tvServiceGiving;
    this.tvUnit = tvUnit;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation; a true attachToParent adds the view
    // afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_service_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicePackageBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks here with id pointing at that view. For example, if only tv_unit
    // is missing, the first five checks pass and the message names tv_unit.
    missingId: {
      id = R.id.tv_actual_price;
      TextView tvActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_price_save;
      TextView tvPriceSave = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSave == null) {
        break missingId;
      }

      id = R.id.tv_service_giving;
      TextView tvServiceGiving = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceGiving == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Runs only when all six views were found. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemServicePackageBinding((ConstraintLayout) rootView, tvActualPrice,
          tvOriginPrice, tvPackageName, tvPriceSave, tvServiceGiving, tvUnit);
    }
    // The numeric id from the failed lookup is converted to its resource name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
