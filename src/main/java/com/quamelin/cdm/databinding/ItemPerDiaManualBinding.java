/*
 * Binds a manual-dialysis entry item: a ConstraintLayout root with twelve named children. They
 * cover drainage and infusion volumes, concentration, fluid type, three duration selectors, copy,
 * delete and title texts, and two ValueTextViews for exchange duration and ultrafiltration. Both
 * inflate overloads delegate to bind, which looks up all twelve by ID in the order listed and
 * passes them, with the root, to the private constructor. Any missing view stops the lookup and
 * raises an exception naming it, so no partly filled binding is created.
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
import com.quamelin.cdm.widget.view.ValueTextView;

public final class ItemPerDiaManualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputTextView itDrainageVol;

  @NonNull
  public final InputTextView itInfusionVol;

  @NonNull
  public final SelectTextView stDialysisConc;

  @NonNull
  public final SelectTextView stDrainageDur;

  @NonNull
  public final SelectTextView stFluidType;

  @NonNull
  public final SelectTextView stInfusionDur;

  @NonNull
  public final SelectTextView stRetentionDur;

  @NonNull
  public final TextView tvItemCopy;

  @NonNull
  public final TextView tvItemDelete;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final ValueTextView vtExchangeDur;

  @NonNull
  public final ValueTextView vtUltrafiltration;

  /**
   * Takes the root and the twelve child views in the same order as the fields; since it is
   * private, instances come only from bind.
   */
  private ItemPerDiaManualBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputTextView itDrainageVol, @NonNull InputTextView itInfusionVol,
      @NonNull SelectTextView stDialysisConc, @NonNull SelectTextView stDrainageDur,
      @NonNull SelectTextView stFluidType, @NonNull SelectTextView stInfusionDur,
      @NonNull SelectTextView stRetentionDur, @NonNull TextView tvItemCopy,
      @NonNull TextView tvItemDelete, @NonNull TextView tvItemTitle,
      @NonNull ValueTextView vtExchangeDur, @NonNull ValueTextView vtUltrafiltration) {
    this.rootView = rootView;
    this.itDrainageVol = itDrainageVol;
    this.itInfusionVol = itInfusionVol;
    this.stDialysisConc = stDialysisConc;
    this.stDrainageDur = stDrainageDur;
    this.stFluidType = stFluidType;
    this.stInfusionDur = stInfusionDur;
    this.stRetentionDur = stRetentionDur;
    this.tvItemCopy = tvItemCopy;
    this.tvItemDelete = tvItemDelete;
    this.tvItemTitle = tvItemTitle;
    this.vtExchangeDur = vtExchangeDur;
    this.vtUltrafiltration = vtUltrafiltration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPerDiaManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPerDiaManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the returned view is the item root. It is added
    // to parent below when attachToParent is true, which needs parent non-null.
    View root = inflater.inflate(R.layout.item_per_dia_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPerDiaManualBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found, for the error message.
    int id;
    // Every step stores the ID before searching, so a break leaves id on the view that was not
    // found, and the lookups after it are skipped.
    missingId: {
      id = R.id.it_drainage_vol;
      // The lookup searches the root's descendants, not the root itself. Its result is cast to the
      // declared widget type on assignment, so an ID placed on a view of another class raises
      // ClassCastException rather than reaching the null check.
      InputTextView itDrainageVol = ViewBindings.findChildViewById(rootView, id);
      if (itDrainageVol == null) {
        break missingId;
      }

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

      id = R.id.st_drainage_dur;
      SelectTextView stDrainageDur = ViewBindings.findChildViewById(rootView, id);
      if (stDrainageDur == null) {
        break missingId;
      }

      id = R.id.st_fluid_type;
      SelectTextView stFluidType = ViewBindings.findChildViewById(rootView, id);
      if (stFluidType == null) {
        break missingId;
      }

      id = R.id.st_infusion_dur;
      SelectTextView stInfusionDur = ViewBindings.findChildViewById(rootView, id);
      if (stInfusionDur == null) {
        break missingId;
      }

      id = R.id.st_retention_dur;
      SelectTextView stRetentionDur = ViewBindings.findChildViewById(rootView, id);
      if (stRetentionDur == null) {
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

      // The two ValueTextView lookups come last, so their absence is reported only when all ten
      // earlier views exist.
      id = R.id.vt_exchange_dur;
      ValueTextView vtExchangeDur = ViewBindings.findChildViewById(rootView, id);
      if (vtExchangeDur == null) {
        break missingId;
      }

      id = R.id.vt_ultrafiltration;
      ValueTextView vtUltrafiltration = ViewBindings.findChildViewById(rootView, id);
      if (vtUltrafiltration == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. The arguments follow the constructor's parameter
      // order exactly, so reordering the fields means reordering them here too.
      return new ItemPerDiaManualBinding((ConstraintLayout) rootView, itDrainageVol, itInfusionVol,
          stDialysisConc, stDrainageDur, stFluidType, stInfusionDur, stRetentionDur, tvItemCopy,
          tvItemDelete, tvItemTitle, vtExchangeDur, vtUltrafiltration);
    }
    // Example: with tv_item_copy missing, seven lookups succeed and id is R.id.tv_item_copy at the
    // break. getResourceName turns it into the full package:type/name string shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
