/*
 * Binds the fragment_per_dia_auto layout to typed references for nineteen required child views
 * under a ConstraintLayout root. The children are custom InputTextView and SelectTextView widgets,
 * a RadioGroup with two RadioButtons, a RecyclerView, a LinearLayout and several TextViews. The
 * inflate overloads produce the view tree, and bind resolves every child in declaration order
 * before calling the private constructor. The first missing id aborts construction with a
 * NullPointerException carrying its resource name. All fields are final, so a binding is a fixed
 * snapshot of one inflated tree.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.quamelin.cdm.widget.view.InputTextView;
import com.quamelin.cdm.widget.view.SelectTextView;

public final class FragmentPerDiaAutoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a LinearLayout despite its prefix, so the view with this id must actually be a
   * LinearLayout or bind fails with a ClassCastException at assignment.
   */
  @NonNull
  public final LinearLayout clDialysisStatus;

  /**
   * The four it fields use the app's own InputTextView widget, and the layout must declare that
   * exact class, or a subclass, for each of these ids.
   */
  @NonNull
  public final InputTextView itInfusionVol;

  @NonNull
  public final InputTextView itTotal;

  @NonNull
  public final InputTextView itUrine;

  @NonNull
  public final InputTextView itWater;

  /**
   * The group and both of its buttons are bound separately, and each must be found under the root
   * for bind to succeed.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbDry;

  @NonNull
  public final RadioButton rbWet;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The five st fields are typed as the app's SelectTextView, with the same rule that the layout
   * class must match.
   */
  @NonNull
  public final SelectTextView stDialysisConc;

  @NonNull
  public final SelectTextView stDialysisDur;

  @NonNull
  public final SelectTextView stDialysisType;

  @NonNull
  public final SelectTextView stEndTime;

  @NonNull
  public final SelectTextView stStartTime;

  @NonNull
  public final TextView tvAddRecord;

  @NonNull
  public final TextView tvDialysate;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvToday;

  /**
   * Nineteen child views plus the root arrive here already checked for null, in the same order
   * bind looks them up.
   */
  private FragmentPerDiaAutoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clDialysisStatus, @NonNull InputTextView itInfusionVol,
      @NonNull InputTextView itTotal, @NonNull InputTextView itUrine,
      @NonNull InputTextView itWater, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbDry,
      @NonNull RadioButton rbWet, @NonNull RecyclerView recyclerView,
      @NonNull SelectTextView stDialysisConc, @NonNull SelectTextView stDialysisDur,
      @NonNull SelectTextView stDialysisType, @NonNull SelectTextView stEndTime,
      @NonNull SelectTextView stStartTime, @NonNull TextView tvAddRecord,
      @NonNull TextView tvDialysate, @NonNull TextView tvExchange, @NonNull TextView tvState,
      @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.clDialysisStatus = clDialysisStatus;
    this.itInfusionVol = itInfusionVol;
    this.itTotal = itTotal;
    this.itUrine = itUrine;
    this.itWater = itWater;
    this.radioGroup = radioGroup;
    this.rbDry = rbDry;
    this.rbWet = rbWet;
    this.recyclerView = recyclerView;
    this.stDialysisConc = stDialysisConc;
    this.stDialysisDur = stDialysisDur;
    this.stDialysisType = stDialysisType;
    this.stEndTime = stEndTime;
    this.stStartTime = stStartTime;
    this.tvAddRecord = tvAddRecord;
    this.tvDialysate = tvDialysate;
    this.tvExchange = tvExchange;
    this.tvState = tvState;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerDiaAutoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned view carries no parent-specific layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerDiaAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_per_dia_auto, parent, false);
    // A true flag with a null parent fails at parent.addView, so callers that attach must supply
    // the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerDiaAutoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, so the block
    // completes normally only if no lookup returns null.
    missingId: {
      // The lookups run in a fixed order, so the first missing id in this order is the one
      // reported, even if later ones are missing too.
      id = R.id.cl_dialysis_status;
      LinearLayout clDialysisStatus = ViewBindings.findChildViewById(rootView, id);
      if (clDialysisStatus == null) {
        break missingId;
      }

      id = R.id.it_infusion_vol;
      InputTextView itInfusionVol = ViewBindings.findChildViewById(rootView, id);
      if (itInfusionVol == null) {
        break missingId;
      }

      id = R.id.it_total;
      InputTextView itTotal = ViewBindings.findChildViewById(rootView, id);
      if (itTotal == null) {
        break missingId;
      }

      id = R.id.it_urine;
      InputTextView itUrine = ViewBindings.findChildViewById(rootView, id);
      if (itUrine == null) {
        break missingId;
      }

      id = R.id.it_water;
      InputTextView itWater = ViewBindings.findChildViewById(rootView, id);
      if (itWater == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_dry;
      RadioButton rbDry = ViewBindings.findChildViewById(rootView, id);
      if (rbDry == null) {
        break missingId;
      }

      id = R.id.rb_wet;
      RadioButton rbWet = ViewBindings.findChildViewById(rootView, id);
      if (rbWet == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.st_dialysis_conc;
      SelectTextView stDialysisConc = ViewBindings.findChildViewById(rootView, id);
      if (stDialysisConc == null) {
        break missingId;
      }

      id = R.id.st_dialysis_dur;
      SelectTextView stDialysisDur = ViewBindings.findChildViewById(rootView, id);
      if (stDialysisDur == null) {
        break missingId;
      }

      id = R.id.st_dialysis_type;
      SelectTextView stDialysisType = ViewBindings.findChildViewById(rootView, id);
      if (stDialysisType == null) {
        break missingId;
      }

      id = R.id.st_end_time;
      SelectTextView stEndTime = ViewBindings.findChildViewById(rootView, id);
      if (stEndTime == null) {
        break missingId;
      }

      id = R.id.st_start_time;
      SelectTextView stStartTime = ViewBindings.findChildViewById(rootView, id);
      if (stStartTime == null) {
        break missingId;
      }

      id = R.id.tv_add_record;
      TextView tvAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRecord == null) {
        break missingId;
      }

      id = R.id.tv_dialysate;
      TextView tvDialysate = ViewBindings.findChildViewById(rootView, id);
      if (tvDialysate == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, and otherwise a ClassCastException is
      // thrown after all nineteen lookups have succeeded.
      return new FragmentPerDiaAutoBinding((ConstraintLayout) rootView, clDialysisStatus,
          itInfusionVol, itTotal, itUrine, itWater, radioGroup, rbDry, rbWet, recyclerView,
          stDialysisConc, stDialysisDur, stDialysisType, stEndTime, stStartTime, tvAddRecord,
          tvDialysate, tvExchange, tvState, tvToday);
    }
    // Example: if only st_end_time is missing, id holds R.id.st_end_time here. The exception text
    // becomes "Missing required view with ID: " followed by that id's full package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
