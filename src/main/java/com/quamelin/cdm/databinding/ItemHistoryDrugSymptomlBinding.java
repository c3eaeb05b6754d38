/*
 * Binds a LinearLayout row pairing a medication time with a symptom text, backed by the
 * item_history_drug_symptoml layout. inflate hands the inflated root to bind, which requires both
 * text views as children and otherwise throws with the missing id's resource name.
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

public final class ItemHistoryDrugSymptomlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView takeMedicationTime;

  @NonNull
  public final TextView tvSymptom;

  private ItemHistoryDrugSymptomlBinding(@NonNull LinearLayout rootView,
      @NonNull TextView takeMedicationTime, @NonNull TextView tvSymptom) {
    this.rootView = rootView;
    this.takeMedicationTime = takeMedicationTime;
    this.tvSymptom = tvSymptom;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryDrugSymptomlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryDrugSymptomlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_drug_symptoml, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryDrugSymptomlBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each null result jump straight to the error path while id keeps the
    // value of the lookup that failed.
    missingId: {
      id = R.id.take_medication_time;
      TextView takeMedicationTime = ViewBindings.findChildViewById(rootView, id);
      if (takeMedicationTime == null) {
        break missingId;
      }

      id = R.id.tv_symptom;
      TextView tvSymptom = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptom == null) {
        break missingId;
      }

      // The views are found before the root is cast, so a missing child is reported by name even
      // when the root type would also be wrong.
      return new ItemHistoryDrugSymptomlBinding((LinearLayout) rootView, takeMedicationTime,
          tvSymptom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
