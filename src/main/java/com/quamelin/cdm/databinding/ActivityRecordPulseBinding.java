/*
 * Gives typed access to the nine views of the activity_record_pulse layout, whose root is a
 * LinearLayout. The inflate overloads build the view tree and hand it to bind. bind searches for
 * each required descendant by id in a fixed order and throws when the first one is missing.
 * Otherwise it returns a holder of final references, which callers read directly. getRoot supplies
 * the root view.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;
import com.quamelin.cdm.widget.view.RulerView;

public final class ActivityRecordPulseBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrowed LinearLayout type. bind casts the root to LinearLayout,
   * so a layout with a different top element fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Three containers kept as plain references; this class sets nothing on them beyond finding them
   * in bind.
   */
  @NonNull
  public final ConstraintLayout clPulse;

  @NonNull
  public final FrameLayout flPulse;

  @NonNull
  public final FrameLayout flTime;

  /**
   * Only the reference to this RulerView is stored; any setup of its values is left to the caller.
   */
  @NonNull
  public final RulerView pulseRulerView;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvPulseComment;

  @NonNull
  public final TextView tvPulseValue;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so the only path to an instance is bind, which calls this only after all nine lookups
   * returned views.
   */
  private ActivityRecordPulseBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPulse, @NonNull FrameLayout flPulse, @NonNull FrameLayout flTime,
      @NonNull RulerView pulseRulerView, @NonNull CustomTitleBar toolbar,
      @NonNull TextView tvPulseComment, @NonNull TextView tvPulseValue,
      @NonNull TextView tvRecordTime, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.clPulse = clPulse;
    this.flPulse = flPulse;
    this.flTime = flTime;
    this.pulseRulerView = pulseRulerView;
    this.toolbar = toolbar;
    this.tvPulseComment = tvPulseComment;
    this.tvPulseValue = tvPulseValue;
    this.tvRecordTime = tvRecordTime;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordPulseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are not resolved; the
    // three-argument overload applies them when a parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordPulseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attaching is always done by
    // addView below, never by the inflater. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_record_pulse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordPulseBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Each step records id before searching, so after a break the code below knows which view was
    // absent. The earliest missing view in this order is the one reported. For example, with
    // pulse_ruler_view and tv_record_time both missing, the message names pulse_ruler_view.
    missingId: {
      id = R.id.cl_pulse;
      ConstraintLayout clPulse = ViewBindings.findChildViewById(rootView, id);
      if (clPulse == null) {
        break missingId;
      }

      id = R.id.fl_pulse;
      FrameLayout flPulse = ViewBindings.findChildViewById(rootView, id);
      if (flPulse == null) {
        break missingId;
      }

      id = R.id.fl_time;
      FrameLayout flTime = ViewBindings.findChildViewById(rootView, id);
      if (flTime == null) {
        break missingId;
      }

      id = R.id.pulse_ruler_view;
      RulerView pulseRulerView = ViewBindings.findChildViewById(rootView, id);
      if (pulseRulerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_pulse_comment;
      TextView tvPulseComment = ViewBindings.findChildViewById(rootView, id);
      if (tvPulseComment == null) {
        break missingId;
      }

      id = R.id.tv_pulse_value;
      TextView tvPulseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPulseValue == null) {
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

      // Reached only when every lookup succeeded; the cast depends on the inflated root being a
      // LinearLayout.
      return new ActivityRecordPulseBinding((LinearLayout) rootView, clPulse, flPulse, flTime,
          pulseRulerView, toolbar, tvPulseComment, tvPulseValue, tvRecordTime, tvSave);
    }
    // Maps the id left by the break to its package:type/entry resource name for the message. The
    // local may reuse the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
