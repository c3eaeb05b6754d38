/*
 * Binds the activity_drug_history layout, rooted in a ConstraintLayout, to fifteen typed child
 * views. inflate creates the view tree and passes its root to bind. bind searches for each child
 * by ID in a fixed order and, once all are found, builds the instance through the private
 * constructor, which stores them in final fields. A missing child stops the search at that ID and
 * turns into an exception that names it, so a constructed binding has every field set.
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
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDrugHistoryBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView docAdvPunctuality;

  /**
   * Typed as plain View, so any view class under guide_line satisfies the lookup.
   */
  @NonNull
  public final View guideLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llLastRecord;

  @NonNull
  public final TextView otherAdvTimes;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDrugHistory;

  /**
   * Material TabLayout; the view with ID tab_layout must be that class or a subclass, because bind
   * assigns the found view to this type.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is the androidx.appcompat Toolbar, so the view with ID toolbar in this layout must be
   * that class or a subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvCurrentDosage;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvLastRecordTime;

  @NonNull
  public final TextView tvMedicationName;

  @NonNull
  public final TextView tvQuickRecord;

  /**
   * Arguments come in the same order as the field declarations and the lookups in bind; the
   * constructor only assigns them.
   */
  private ActivityDrugHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView docAdvPunctuality, @NonNull View guideLine, @NonNull ImageView ivBack,
      @NonNull LinearLayout llLastRecord, @NonNull TextView otherAdvTimes,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvDrugHistory,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView tvAccuracy,
      @NonNull TextView tvCurrentDosage, @NonNull TextView tvFrequency,
      @NonNull TextView tvLastRecordTime, @NonNull TextView tvMedicationName,
      @NonNull TextView tvQuickRecord) {
    this.rootView = rootView;
    this.docAdvPunctuality = docAdvPunctuality;
    this.guideLine = guideLine;
    this.ivBack = ivBack;
    this.llLastRecord = llLastRecord;
    this.otherAdvTimes = otherAdvTimes;
    this.refreshLayout = refreshLayout;
    this.rvDrugHistory = rvDrugHistory;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvAccuracy = tvAccuracy;
    this.tvCurrentDosage = tvCurrentDosage;
    this.tvFrequency = tvFrequency;
    this.tvLastRecordTime = tvLastRecordTime;
    this.tvMedicationName = tvMedicationName;
    this.tvQuickRecord = tvQuickRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrugHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout attributes get no
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrugHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so root stays the layout's ConstraintLayout; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_drug_history, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrugHistoryBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one ends the lookup.
    int id;
    // Lookups run in alphabetical order of ID, so when several children are missing, the one whose
    // ID sorts first is reported. With both tab_layout and tv_frequency missing, the search stops
    // at tab_layout, the eighth lookup, and only that ID appears in the message.
    missingId: {
      id = R.id.doc_adv_punctuality;
      TextView docAdvPunctuality = ViewBindings.findChildViewById(rootView, id);
      if (docAdvPunctuality == null) {
        break missingId;
      }

      id = R.id.guide_line;
      View guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_last_record;
      LinearLayout llLastRecord = ViewBindings.findChildViewById(rootView, id);
      if (llLastRecord == null) {
        break missingId;
      }

      id = R.id.other_adv_times;
      TextView otherAdvTimes = ViewBindings.findChildViewById(rootView, id);
      if (otherAdvTimes == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_drug_history;
      RecyclerView rvDrugHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvDrugHistory == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_accuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_current_dosage;
      TextView tvCurrentDosage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDosage == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_last_record_time;
      TextView tvLastRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_medication_name;
      TextView tvMedicationName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationName == null) {
        break missingId;
      }

      id = R.id.tv_quick_record;
      TextView tvQuickRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickRecord == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the cast throws ClassCastException if the root view is
      // not a ConstraintLayout.
      return new ActivityDrugHistoryBinding((ConstraintLayout) rootView, docAdvPunctuality,
          guideLine, ivBack, llLastRecord, otherAdvTimes, refreshLayout, rvDrugHistory, tabLayout,
          toolbar, tvAccuracy, tvCurrentDosage, tvFrequency, tvLastRecordTime, tvMedicationName,
          tvQuickRecord);
    }
    // The resource name is looked up only on this failure path, from the id left by the lookup
    // that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind reaches callers as NullPointerException with the ID name appended to the fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
