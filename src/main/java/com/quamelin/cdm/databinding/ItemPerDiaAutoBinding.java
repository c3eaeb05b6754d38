/*
 * Binds an automatic-dialysis entry item: a ConstraintLayout root holding an InputTextView for
 * infusion volume, two SelectTextViews for concentration and fluid type, and three TextViews for
 * copy, delete and title. bind searches for the six children by ID in a fixed order and builds the
 * binding only when all are present. The inflate overloads just inflate the layout and delegate to
 * bind. Each lookup result is cast to its declared widget class on assignment, so each ID must sit
 * on a view of that class.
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
import com.quamelin.cdm.widget.view.InputTextView;
import com.quamelin.cdm.widget.view.SelectTextView;

public final class ItemPerDiaAutoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputTextView itInfusionVol;

  @NonNull
  public final SelectTextView stDialysisConc;

  @NonNull
  public final SelectTextView stFluidType;

  @NonNull
  public final TextView tvItemCopy;

  @NonNull
  public final TextView tvItemDelete;

  @NonNull
  public final TextView tvItemTitle;

  private ItemPerDiaAutoBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputTextView itInfusionVol, @NonNull SelectTextView stDialysisConc,
      @NonNull SelectTextView stFluidType, @NonNull TextView tvItemCopy,
      @NonNull TextView tvItemDelete, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.itInfusionVol = itInfusionVol;
    this.stDialysisConc = stDialysisConc;
    this.stFluidType = stFluidType;
    this.tvItemCopy = tvItemCopy;
    this.tvItemDelete = tvItemDelete;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPerDiaAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPerDiaAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields the entry's own root with
    // parent-derived layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_per_dia_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPerDiaAutoBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found, for the error message.
    int id;
    // Each step records the ID before the lookup, so when a break leaves the block, id names
    // exactly the view that failed. Later lookups never run.
    missingId: {
      id = R.id.it_infusion_vol;
      InputTextView itInfusionVol = ViewBindings.findChildViewById(rootView, id);
      if (itInfusionVol == null) {
        break missingId;
      }

      id = R.id.st_dialysis_conc;
      SelectTextView stDialysisConc = ViewBindings.findChildViewById(rootView, id);
      if (stDialysisConc == null) {
        break missingId;
      }

      id = R.id.st_fluid_type;
      SelectTextView stFluidType = ViewBindings.findChildViewById(rootView, id);
      if (stFluidType == null) {
        break missingId;
      }

      id = R.id.tv_item_copy;
      TextView tvItemCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCopy == null) {
        break missingId;
      }

      id = R.id.tv_item_delete;
      TextView tvItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDelete == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ItemPerDiaAutoBinding((ConstraintLayout) rootView, itInfusionVol, stDialysisConc,
          stFluidType, tvItemCopy, tvItemDelete, tvItemTitle);
    }
    // Example: if st_fluid_type is absent, the first two lookups succeed and id becomes
    // R.id.st_fluid_type. The break skips the copy, delete and title lookups, and the message
    // carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
