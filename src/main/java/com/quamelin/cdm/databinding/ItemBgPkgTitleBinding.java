/*
 * Binds the package title layout, whose children come in three sets numbered 1 to 3, each with a
 * ConstraintLayout and name, price, time and unit TextViews, plus one rights text. inflate creates
 * the view and passes it to bind. bind resolves all sixteen children by ID and builds the binding
 * only if every one is found; otherwise it throws naming the first missing ID. Callers pick a set
 * by using the fields with the matching number suffix.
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

public final class ItemBgPkgTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The number suffix on these three containers matches the tvPkgName, tvPkgPrice, tvPkgTime and
   * tvPkgUnit fields of the same set.
   */
  @NonNull
  public final ConstraintLayout clPkgName1;

  @NonNull
  public final ConstraintLayout clPkgName2;

  @NonNull
  public final ConstraintLayout clPkgName3;

  @NonNull
  public final TextView tvPkgName1;

  @NonNull
  public final TextView tvPkgName2;

  @NonNull
  public final TextView tvPkgName3;

  @NonNull
  public final TextView tvPkgPrice1;

  @NonNull
  public final TextView tvPkgPrice2;

  @NonNull
  public final TextView tvPkgPrice3;

  /**
   * A single rights text, not repeated per numbered set.
   */
  @NonNull
  public final TextView tvPkgRights;

  @NonNull
  public final TextView tvPkgTime1;

  @NonNull
  public final TextView tvPkgTime2;

  @NonNull
  public final TextView tvPkgTime3;

  @NonNull
  public final TextView tvPkgUnit1;

  @NonNull
  public final TextView tvPkgUnit2;

  @NonNull
  public final TextView tvPkgUnit3;

  /**
   * Private and unchecked: bind is the only caller and has already rejected a null for each of the
   * sixteen views before calling it.
   */
  private ItemBgPkgTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPkgName1, @NonNull ConstraintLayout clPkgName2,
      @NonNull ConstraintLayout clPkgName3, @NonNull TextView tvPkgName1,
      @NonNull TextView tvPkgName2, @NonNull TextView tvPkgName3, @NonNull TextView tvPkgPrice1,
      @NonNull TextView tvPkgPrice2, @NonNull TextView tvPkgPrice3, @NonNull TextView tvPkgRights,
      @NonNull TextView tvPkgTime1, @NonNull TextView tvPkgTime2, @NonNull TextView tvPkgTime3,
      @NonNull TextView tvPkgUnit1, @NonNull TextView tvPkgUnit2, @NonNull TextView tvPkgUnit3) {
    this.rootView = rootView;
    this.clPkgName1 = clPkgName1;
    this.clPkgName2 = clPkgName2;
    this.clPkgName3 = clPkgName3;
    this.tvPkgName1 = tvPkgName1;
    this.tvPkgName2 = tvPkgName2;
    this.tvPkgName3 = tvPkgName3;
    this.tvPkgPrice1 = tvPkgPrice1;
    this.tvPkgPrice2 = tvPkgPrice2;
    this.tvPkgPrice3 = tvPkgPrice3;
    this.tvPkgRights = tvPkgRights;
    this.tvPkgTime1 = tvPkgTime1;
    this.tvPkgTime2 = tvPkgTime2;
    this.tvPkgTime3 = tvPkgTime3;
    this.tvPkgUnit1 = tvPkgUnit1;
    this.tvPkgUnit2 = tvPkgUnit2;
    this.tvPkgUnit3 = tvPkgUnit3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBgPkgTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBgPkgTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that layout params come from parent; attachToParent true then
    // adds the view explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bg_pkg_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBgPkgTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups are grouped by view type, not by set: all three containers first, then names,
    // prices, rights, times and units. So if tv_pkg_price_1 and cl_pkg_name_3 were both absent,
    // the message would name cl_pkg_name_3, because containers are checked first.
    missingId: {
      id = R.id.cl_pkg_name_1;
      // Because the result is assigned to ConstraintLayout, a view of another type under this ID
      // fails with ClassCastException here rather than taking the break.
      ConstraintLayout clPkgName1 = ViewBindings.findChildViewById(rootView, id);
      if (clPkgName1 == null) {
        break missingId;
      }

      id = R.id.cl_pkg_name_2;
      ConstraintLayout clPkgName2 = ViewBindings.findChildViewById(rootView, id);
      if (clPkgName2 == null) {
        break missingId;
      }

      id = R.id.cl_pkg_name_3;
      ConstraintLayout clPkgName3 = ViewBindings.findChildViewById(rootView, id);
      if (clPkgName3 == null) {
        break missingId;
      }

      id = R.id.tv_pkg_name_1;
      TextView tvPkgName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgName1 == null) {
        break missingId;
      }

      id = R.id.tv_pkg_name_2;
      TextView tvPkgName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgName2 == null) {
        break missingId;
      }

      id = R.id.tv_pkg_name_3;
      TextView tvPkgName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgName3 == null) {
        break missingId;
      }

      id = R.id.tv_pkg_price_1;
      TextView tvPkgPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_pkg_price_2;
      TextView tvPkgPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_pkg_price_3;
      TextView tvPkgPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_pkg_rights;
      // The rights text sits between the prices and the times in the lookup order, so a missing
      // rights view is reported only after all price views were found.
      TextView tvPkgRights = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgRights == null) {
        break missingId;
      }

      id = R.id.tv_pkg_time_1;
      TextView tvPkgTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgTime1 == null) {
        break missingId;
      }

      id = R.id.tv_pkg_time_2;
      TextView tvPkgTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgTime2 == null) {
        break missingId;
      }

      id = R.id.tv_pkg_time_3;
      TextView tvPkgTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgTime3 == null) {
        break missingId;
      }

      id = R.id.tv_pkg_unit_1;
      TextView tvPkgUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_pkg_unit_2;
      TextView tvPkgUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_pkg_unit_3;
      TextView tvPkgUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgUnit3 == null) {
        break missingId;
      }

      // The argument order must match the constructor parameters exactly; most are TextViews, so
      // swapping two would still compile and bind the wrong view to a field.
      return new ItemBgPkgTitleBinding((ConstraintLayout) rootView, clPkgName1, clPkgName2,
          clPkgName3, tvPkgName1, tvPkgName2, tvPkgName3, tvPkgPrice1, tvPkgPrice2, tvPkgPrice3,
          tvPkgRights, tvPkgTime1, tvPkgTime2, tvPkgTime3, tvPkgUnit1, tvPkgUnit2, tvPkgUnit3);
    }
    // The ID is converted to its full resource name so the exception message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
