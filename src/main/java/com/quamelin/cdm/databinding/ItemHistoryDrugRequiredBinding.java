/*
 * Binds a LinearLayout row showing a medication name, a dosage and a taking time, the same three
 * views the optional drug row also has. inflate always goes through bind. bind finds the three
 * children by id and throws on the first missing one; otherwise it casts the root and stores the
 * views.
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

public final class ItemHistoryDrugRequiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView takeMedicationTime;

  @NonNull
  public final TextView tvMedicationDosage;

  @NonNull
  public final TextView tvMedicationName;

  private ItemHistoryDrugRequiredBinding(@NonNull LinearLayout rootView,
      @NonNull TextView takeMedicationTime, @NonNull TextView tvMedicationDosage,
      @NonNull TextView tvMedicationName) {
    this.rootView = rootView;
    this.takeMedicationTime = takeMedicationTime;
    this.tvMedicationDosage = tvMedicationDosage;
    this.tvMedicationName = tvMedicationName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryDrugRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryDrugRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; the root is attached
    // afterwards only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_history_drug_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryDrugRequiredBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go time, then dosage, then name. If both dosage and name are missing, only the
    // dosage id is reported, because the break exits at the first null.
    missingId: {
      id = R.id.take_medication_time;
      TextView takeMedicationTime = ViewBindings.findChildViewById(rootView, id);
      if (takeMedicationTime == null) {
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

      // Reaching this line means all three children were found; the cast of the root to
      // LinearLayout can still throw ClassCastException for a layout with a different root.
      return new ItemHistoryDrugRequiredBinding((LinearLayout) rootView, takeMedicationTime,
          tvMedicationDosage, tvMedicationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
