/*
 * Gives typed access to the nineteen views of the activity_record_drug layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * each required descendant by id in a fixed order and throws on the first one that is absent.
 * Otherwise it passes all of them to the private constructor. The resulting holder keeps final
 * references only and never repeats a lookup, so callers read fields directly and call getRoot for
 * the root view.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;

public final class ActivityRecordDrugBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrowed ConstraintLayout type; bind casts the inflated root to
   * this class, so a layout with a different top element throws ClassCastException in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDayDosage;

  @NonNull
  public final EditText etDayEvery;

  @NonNull
  public final EditText etDayFreq;

  @NonNull
  public final EditText etMedicationName;

  /**
   * Each of these three LinearLayouts is held apart from the EditText of the same suffix. The
   * binding records no link between a container and its field, and each is found by its own id.
   */
  @NonNull
  public final LinearLayout llDayDosage;

  @NonNull
  public final LinearLayout llDayEvery;

  @NonNull
  public final LinearLayout llDayFreq;

  /**
   * The group and both RadioButtons are separate fields, each found by its own lookup. Because the
   * search runs over the whole subtree, binding works wherever the buttons sit beneath the root.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbFrequently;

  @NonNull
  public final RadioButton rbOccasionally;

  /**
   * Two distinct RecyclerViews; any adapter or layout manager must be set by the caller, since
   * this class only stores the references.
   */
  @NonNull
  public final RecyclerView rvDrugPicture;

  @NonNull
  public final RecyclerView rvDrugUsage;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so the only way to get an instance is through bind, which reaches this constructor
   * only after every one of the nineteen lookups has returned a view.
   */
  private ActivityRecordDrugBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDayDosage, @NonNull EditText etDayEvery, @NonNull EditText etDayFreq,
      @NonNull EditText etMedicationName, @NonNull LinearLayout llDayDosage,
      @NonNull LinearLayout llDayEvery, @NonNull LinearLayout llDayFreq,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbFrequently,
      @NonNull RadioButton rbOccasionally, @NonNull RecyclerView rvDrugPicture,
      @NonNull RecyclerView rvDrugUsage, @NonNull CustomTitleBar toolbar,
      @NonNull TextView tvEndDate, @NonNull TextView tvRecordTime, @NonNull TextView tvSave,
      @NonNull TextView tvStartDate, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.etDayDosage = etDayDosage;
    this.etDayEvery = etDayEvery;
    this.etDayFreq = etDayFreq;
    this.etMedicationName = etMedicationName;
    this.llDayDosage = llDayDosage;
    this.llDayEvery = llDayEvery;
    this.llDayFreq = llDayFreq;
    this.radioGroup = radioGroup;
    this.rbFrequently = rbFrequently;
    this.rbOccasionally = rbOccasionally;
    this.rvDrugPicture = rvDrugPicture;
    this.rvDrugUsage = rvDrugUsage;
    this.toolbar = toolbar;
    this.tvEndDate = tvEndDate;
    this.tvRecordTime = tvRecordTime;
    this.tvSave = tvSave;
    this.tvStartDate = tvStartDate;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordDrugBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no container to resolve
    // against; prefer the three-argument overload when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent is used only so layout params
    // can be generated for the root, and attaching is done by addView afterwards. A true flag with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_record_drug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordDrugBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Every step assigns id before searching, so the code below the block can report which view
    // was missing. Lookups run in the order listed, so the earliest absent one is named. For
    // example, with both et_day_freq and tv_unit missing, the message names et_day_freq.
    missingId: {
      id = R.id.et_day_dosage;
      EditText etDayDosage = ViewBindings.findChildViewById(rootView, id);
      if (etDayDosage == null) {
        break missingId;
      }

      id = R.id.et_day_every;
      EditText etDayEvery = ViewBindings.findChildViewById(rootView, id);
      if (etDayEvery == null) {
        break missingId;
      }

      id = R.id.et_day_freq;
      EditText etDayFreq = ViewBindings.findChildViewById(rootView, id);
      if (etDayFreq == null) {
        break missingId;
      }

      id = R.id.et_medication_name;
      EditText etMedicationName = ViewBindings.findChildViewById(rootView, id);
      if (etMedicationName == null) {
        break missingId;
      }

      id = R.id.ll_day_dosage;
      LinearLayout llDayDosage = ViewBindings.findChildViewById(rootView, id);
      if (llDayDosage == null) {
        break missingId;
      }

      id = R.id.ll_day_every;
      LinearLayout llDayEvery = ViewBindings.findChildViewById(rootView, id);
      if (llDayEvery == null) {
        break missingId;
      }

      id = R.id.ll_day_freq;
      LinearLayout llDayFreq = ViewBindings.findChildViewById(rootView, id);
      if (llDayFreq == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_frequently;
      RadioButton rbFrequently = ViewBindings.findChildViewById(rootView, id);
      if (rbFrequently == null) {
        break missingId;
      }

      id = R.id.rb_occasionally;
      RadioButton rbOccasionally = ViewBindings.findChildViewById(rootView, id);
      if (rbOccasionally == null) {
        break missingId;
      }

      id = R.id.rv_drug_picture;
      RecyclerView rvDrugPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvDrugPicture == null) {
        break missingId;
      }

      id = R.id.rv_drug_usage;
      RecyclerView rvDrugUsage = ViewBindings.findChildViewById(rootView, id);
      if (rvDrugUsage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded. The cast is the last point at which a
      // wrong root type surfaces as an exception.
      return new ActivityRecordDrugBinding((ConstraintLayout) rootView, etDayDosage, etDayEvery,
          etDayFreq, etMedicationName, llDayDosage, llDayEvery, llDayFreq, radioGroup, rbFrequently,
          rbOccasionally, rvDrugPicture, rvDrugUsage, toolbar, tvEndDate, tvRecordTime, tvSave,
          tvStartDate, tvUnit);
    }
    // Converts the id recorded at the break into its package:type/entry resource name for the
    // exception text. The local may reuse the label's name because labels have their own namespace
    // in Java.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
