/*
 * Gathers sixteen views of the joints step-four layout into final fields: a plain View, an
 * EditText, a TextThumbSeekBar and thirteen TextViews. inflate builds
 * R.layout.fragment_joints_step4 and passes the result to bind, and bind can also take a tree that
 * was already built. Lookups run one ID at a time, and a single missing ID aborts with a
 * NullPointerException instead of producing a partly filled object.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.TextThumbSeekBar;

public final class FragmentJointsStep4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bloodBg;

  @NonNull
  public final EditText etValue;

  /**
   * bind assigns whatever view has R.id.seek_bar to this class. If the layout used another view
   * class for that ID, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final TextThumbSeekBar seekBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvHigh;

  /**
   * bind checks the five numbered label IDs in name order rather than numeric order, so
   * tv_label100 is checked before tv_label25.
   */
  @NonNull
  public final TextView tvLabel0;

  @NonNull
  public final TextView tvLabel100;

  @NonNull
  public final TextView tvLabel25;

  @NonNull
  public final TextView tvLabel50;

  @NonNull
  public final TextView tvLabel75;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Only bind calls this constructor, after every lookup has returned a view, so each field starts
   * non-null.
   */
  private FragmentJointsStep4Binding(@NonNull ConstraintLayout rootView, @NonNull View bloodBg,
      @NonNull EditText etValue, @NonNull TextThumbSeekBar seekBar, @NonNull TextView tvConfirm,
      @NonNull TextView tvEvaluate, @NonNull TextView tvHigh, @NonNull TextView tvLabel0,
      @NonNull TextView tvLabel100, @NonNull TextView tvLabel25, @NonNull TextView tvLabel50,
      @NonNull TextView tvLabel75, @NonNull TextView tvLow, @NonNull TextView tvPrevious,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.bloodBg = bloodBg;
    this.etValue = etValue;
    this.seekBar = seekBar;
    this.tvConfirm = tvConfirm;
    this.tvEvaluate = tvEvaluate;
    this.tvHigh = tvHigh;
    this.tvLabel0 = tvLabel0;
    this.tvLabel100 = tvLabel100;
    this.tvLabel25 = tvLabel25;
    this.tvLabel50 = tvLabel50;
    this.tvLabel75 = tvLabel75;
    this.tvLow = tvLow;
    this.tvPrevious = tvPrevious;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. The caller decides where the returned root goes.
   */
  @NonNull
  public static FragmentJointsStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJointsStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if given, only supplies layout params, and
    // any attaching happens separately through addView.
    View root = inflater.inflate(R.layout.fragment_joints_step4, parent, false);
    // Asking to attach with a null parent throws a NullPointerException at addView, and bind is
    // never reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. Child IDs are matched anywhere below it, not only among
   * its direct children.
   */
  @NonNull
  public static FragmentJointsStep4Binding bind(@NonNull View rootView) {
    // Holds the ID being checked, so after a break it names the view that could not be found.
    int id;
    missingId: {
      // The order is fixed. For example, if et_value and tv_unit are both missing, the search
      // breaks at et_value, the second lookup, and tv_unit is never checked.
      id = R.id.blood_bg;
      View bloodBg = ViewBindings.findChildViewById(rootView, id);
      if (bloodBg == null) {
        break missingId;
      }

      id = R.id.et_value;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      TextThumbSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_label0;
      TextView tvLabel0 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel0 == null) {
        break missingId;
      }

      id = R.id.tv_label100;
      TextView tvLabel100 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel100 == null) {
        break missingId;
      }

      id = R.id.tv_label25;
      TextView tvLabel25 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel25 == null) {
        break missingId;
      }

      id = R.id.tv_label50;
      TextView tvLabel50 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel50 == null) {
        break missingId;
      }

      id = R.id.tv_label75;
      TextView tvLabel75 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel75 == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // sixteen lookups succeed.
      return new FragmentJointsStep4Binding((ConstraintLayout) rootView, bloodBg, etValue, seekBar,
          tvConfirm, tvEvaluate, tvHigh, tvLabel0, tvLabel100, tvLabel25, tvLabel50, tvLabel75,
          tvLow, tvPrevious, tvTip, tvTitle, tvUnit);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
