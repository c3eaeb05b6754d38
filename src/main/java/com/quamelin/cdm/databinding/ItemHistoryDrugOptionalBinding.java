/*
 * Binds a LinearLayout row with six text views for a drug entry: the name, dosage, usage,
 * frequency, a begin/end date and a medication time. Both inflate overloads inflate
 * item_history_drug_optional and pass the root to bind. bind resolves every view by id before it
 * constructs the binding. Callers read or set text through the public final fields, and the
 * binding keeps no other state.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class ItemHistoryDrugOptionalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView takeMedicationTime;

  @NonNull
  public final TextView tvBeginEndDate;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvMedicationDosage;

  @NonNull
  public final TextView tvMedicationName;

  @NonNull
  public final TextView tvUsage;

  private ItemHistoryDrugOptionalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView takeMedicationTime, @NonNull TextView tvBeginEndDate,
      @NonNull TextView tvFrequency, @NonNull TextView tvMedicationDosage,
      @NonNull TextView tvMedicationName, @NonNull TextView tvUsage) {
    this.rootView = rootView;
    this.takeMedicationTime = takeMedicationTime;
    this.tvBeginEndDate = tvBeginEndDate;
    this.tvFrequency = tvFrequency;
    this.tvMedicationDosage = tvMedicationDosage;
    this.tvMedicationName = tvMedicationName;
    this.tvUsage = tvUsage;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryDrugOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryDrugOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_drug_optional, parent, false);
    // The one-argument overload reaches here with a null parent and false, so nothing is attached
    // and the root receives no parent layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryDrugOptionalBinding bind(@NonNull View rootView) {
    int id;
    // All six ids are checked in a fixed order. bind succeeds only when every lookup returns a
    // view, and the labeled break leaves id holding the first one that did not.
    missingId: {
      id = R.id.take_medication_time;
      TextView takeMedicationTime = ViewBindings.findChildViewById(rootView, id);
      if (takeMedicationTime == null) {
        break missingId;
      }

      id = R.id.tv_begin_end_date;
      TextView tvBeginEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginEndDate == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_medication_dosage;
      TextView tvMedicationDosage = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationDosage == null) {
        break missingId;
      }

      id = R.id.tv_medication_name;
      TextView tvMedicationName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationName == null) {
        break missingId;
      }

      id = R.id.tv_usage;
      TextView tvUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsage == null) {
        break missingId;
      }

      // Each found view is passed in constructor-argument order and the constructor only stores
      // it. All six arguments are TextViews, so swapping two of them would still compile but would
      // put views under the wrong fields.
      return new ItemHistoryDrugOptionalBinding((LinearLayout) rootView, takeMedicationTime,
          tvBeginEndDate, tvFrequency, tvMedicationDosage, tvMedicationName, tvUsage);
    }
    // If tv_usage were the only absent view, the five earlier lookups succeed, id ends as the
    // tv_usage id, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
