/*
 * Binds the activity_drug_manage layout, rooted in a ConstraintLayout, to thirteen child views and
 * one nested binding. inflate builds the tree and hands it to bind. bind finds each child by ID
 * and, for default_empty_list, wraps the found view in a DefaultEmptyListBinding before going on.
 * When all lookups succeed the private constructor stores the results; otherwise bind throws with
 * the missing ID and nothing is built.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDrugManageBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * Holds a DefaultEmptyListBinding made in bind from the view found under default_empty_list, not
   * that view itself.
   */
  @NonNull
  public final DefaultEmptyListBinding defaultEmptyList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDrugFollowUp;

  @NonNull
  public final RecyclerView rvOptionalDrug;

  @NonNull
  public final RecyclerView rvRequiredDrug;

  /**
   * The androidx.appcompat Toolbar; the view with ID toolbar must be that class or a subclass,
   * because bind assigns its lookup to this type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDrugFollow;

  @NonNull
  public final TextView tvFollowUpTitle;

  @NonNull
  public final TextView tvHistoryDrug;

  @NonNull
  public final TextView tvOptionalTitle;

  @NonNull
  public final TextView tvRecordDrug;

  @NonNull
  public final TextView tvRequiredTitle;

  /**
   * Arguments follow the lookup order in bind, with the nested binding second; the constructor
   * only assigns them.
   */
  private ActivityDrugManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull DefaultEmptyListBinding defaultEmptyList,
      @NonNull ImageView ivBack, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvDrugFollowUp, @NonNull RecyclerView rvOptionalDrug,
      @NonNull RecyclerView rvRequiredDrug, @NonNull Toolbar toolbar,
      @NonNull TextView tvDrugFollow, @NonNull TextView tvFollowUpTitle,
      @NonNull TextView tvHistoryDrug, @NonNull TextView tvOptionalTitle,
      @NonNull TextView tvRecordDrug, @NonNull TextView tvRequiredTitle) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.defaultEmptyList = defaultEmptyList;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rvDrugFollowUp = rvDrugFollowUp;
    this.rvOptionalDrug = rvOptionalDrug;
    this.rvRequiredDrug = rvRequiredDrug;
    this.toolbar = toolbar;
    this.tvDrugFollow = tvDrugFollow;
    this.tvFollowUpTitle = tvFollowUpTitle;
    this.tvHistoryDrug = tvHistoryDrug;
    this.tvOptionalTitle = tvOptionalTitle;
    this.tvRecordDrug = tvRecordDrug;
    this.tvRequiredTitle = tvRequiredTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrugManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and no parent layout params are
    // made for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrugManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root, which bind needs; with true, inflate
    // would return the parent.
    View root = inflater.inflate(R.layout.activity_drug_manage, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrugManageBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one ends the lookup.
    int id;
    // If rv_optional_drug is missing, bottom_bar through rv_drug_follow_up are found,
    // default_empty_list is already bound, and the sixth lookup breaks with id set to
    // R.id.rv_optional_drug.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.default_empty_list;
      // Looked up as plain View because the field stores a binding rather than a typed view; the
      // null check comes first, so a missing default_empty_list is reported like any other child.
      View defaultEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (defaultEmptyList == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so this nested bind has already happened even when a
      // later child is missing and the outer bind throws.
      DefaultEmptyListBinding binding_defaultEmptyList = DefaultEmptyListBinding.bind(defaultEmptyList);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_drug_follow_up;
      RecyclerView rvDrugFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (rvDrugFollowUp == null) {
        break missingId;
      }

      id = R.id.rv_optional_drug;
      RecyclerView rvOptionalDrug = ViewBindings.findChildViewById(rootView, id);
      if (rvOptionalDrug == null) {
        break missingId;
      }

      id = R.id.rv_required_drug;
      RecyclerView rvRequiredDrug = ViewBindings.findChildViewById(rootView, id);
      if (rvRequiredDrug == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_drug_follow;
      TextView tvDrugFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_up_title;
      TextView tvFollowUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUpTitle == null) {
        break missingId;
      }

      id = R.id.tv_history_drug;
      TextView tvHistoryDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDrug == null) {
        break missingId;
      }

      id = R.id.tv_optional_title;
      TextView tvOptionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionalTitle == null) {
        break missingId;
      }

      id = R.id.tv_record_drug;
      TextView tvRecordDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDrug == null) {
        break missingId;
      }

      id = R.id.tv_required_title;
      TextView tvRequiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredTitle == null) {
        break missingId;
      }

      // Reached only after every lookup and the nested bind succeed; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityDrugManageBinding((ConstraintLayout) rootView, bottomBar,
          binding_defaultEmptyList, ivBack, refreshLayout, rvDrugFollowUp, rvOptionalDrug,
          rvRequiredDrug, toolbar, tvDrugFollow, tvFollowUpTitle, tvHistoryDrug, tvOptionalTitle,
          tvRecordDrug, tvRequiredTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message names only the first missing ID in lookup order, as recorded in id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
