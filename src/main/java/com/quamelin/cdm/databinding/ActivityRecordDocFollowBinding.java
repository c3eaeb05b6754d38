/*
 * Gives typed access to the views of the activity_record_doc_follow layout, so callers need not
 * look them up one by one. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up seven required descendants by id in a fixed order. It throws as soon as one is
 * absent; otherwise it builds a holder whose references never change. Callers then read the public
 * final fields, and getRoot for the top-level LinearLayout.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;

public final class ActivityRecordDocFollowBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the return type to LinearLayout. bind
   * casts the root to that type, so a layout whose top element is anything else fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOtherSymptom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSymptomPeriod;

  @NonNull
  public final TextView tvSymptomTime;

  @NonNull
  public final TextView tvSymptomType;

  /**
   * Private, so instances come only from bind, and bind calls this only after all seven lookups
   * have returned non-null views.
   */
  private ActivityRecordDocFollowBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etOtherSymptom, @NonNull RecyclerView recyclerView,
      @NonNull CustomTitleBar toolbar, @NonNull TextView tvSave, @NonNull TextView tvSymptomPeriod,
      @NonNull TextView tvSymptomTime, @NonNull TextView tvSymptomType) {
    this.rootView = rootView;
    this.etOtherSymptom = etOtherSymptom;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvSave = tvSave;
    this.tvSymptomPeriod = tvSymptomPeriod;
    this.tvSymptomTime = tvSymptomTime;
    this.tvSymptomType = tvSymptomType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordDocFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against any container; use
    // the three-argument overload when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordDocFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attach is
    // always false here, and attaching happens through addView below. attachToParent set to true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_record_doc_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordDocFollowBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Each step writes id before it searches, so after a break the code below the block knows
    // which lookup failed. When several views are missing, the first in this order is reported:
    // with both tv_save and tv_symptom_type absent, the message names tv_save.
    missingId: {
      id = R.id.et_other_symptom;
      EditText etOtherSymptom = ViewBindings.findChildViewById(rootView, id);
      if (etOtherSymptom == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_symptom_period;
      TextView tvSymptomPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomPeriod == null) {
        break missingId;
      }

      id = R.id.tv_symptom_time;
      TextView tvSymptomTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomTime == null) {
        break missingId;
      }

      id = R.id.tv_symptom_type;
      TextView tvSymptomType = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast relies on the inflated root being a
      // LinearLayout.
      return new ActivityRecordDocFollowBinding((LinearLayout) rootView, etOtherSymptom,
          recyclerView, toolbar, tvSave, tvSymptomPeriod, tvSymptomTime, tvSymptomType);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable. The local variable may share the label's name because Java keeps labels in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
