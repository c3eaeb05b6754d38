/*
 * Binds the views of the activity_data_calibrate layout to typed fields, so callers get a ruler
 * view, a title bar and six text views without doing their own lookups. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up every required child by id and
 * builds the immutable holder only when all eight are found. At the first missing child it throws
 * a NullPointerException naming that id, and getRoot returns the root ConstraintLayout for the
 * caller to display.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;
import com.quamelin.cdm.widget.view.RulerView;

public final class ActivityDataCalibrateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RulerView rulerView;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvCalibrate;

  @NonNull
  public final TextView tvGlucoseTitle;

  @NonNull
  public final TextView tvGlucoseValue;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvTrendTitle;

  /**
   * Private, so instances come only from bind, after each of the eight children has been found.
   */
  private ActivityDataCalibrateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RulerView rulerView, @NonNull CustomTitleBar toolbar,
      @NonNull TextView tvCalibrate, @NonNull TextView tvGlucoseTitle,
      @NonNull TextView tvGlucoseValue, @NonNull TextView tvTipContent,
      @NonNull TextView tvTipTitle, @NonNull TextView tvTrendTitle) {
    this.rootView = rootView;
    this.rulerView = rulerView;
    this.toolbar = toolbar;
    this.tvCalibrate = tvCalibrate;
    this.tvGlucoseTitle = tvGlucoseTitle;
    this.tvGlucoseValue = tvGlucoseValue;
    this.tvTipContent = tvTipContent;
    this.tvTipTitle = tvTipTitle;
    this.tvTrendTitle = tvTrendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataCalibrateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container layout params and the
    // caller places it, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataCalibrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true, inflate would return the parent instead of
    // the layout root and bind would get the wrong view; parent here only lends layout params.
    View root = inflater.inflate(R.layout.activity_data_calibrate, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataCalibrateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // A break skips the return and reaches the error path with id still set to the view that was
    // not found, and no later ids are looked up; if tv_calibrate is absent, ruler_view and toolbar
    // resolve and the message names tv_calibrate.
    missingId: {
      id = R.id.ruler_view;
      RulerView rulerView = ViewBindings.findChildViewById(rootView, id);
      if (rulerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_calibrate;
      TextView tvCalibrate = ViewBindings.findChildViewById(rootView, id);
      if (tvCalibrate == null) {
        break missingId;
      }

      id = R.id.tv_glucose_title;
      TextView tvGlucoseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGlucoseTitle == null) {
        break missingId;
      }

      id = R.id.tv_glucose_value;
      TextView tvGlucoseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGlucoseValue == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.tv_trend_title;
      TextView tvTrendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDataCalibrateBinding((ConstraintLayout) rootView, rulerView, toolbar,
          tvCalibrate, tvGlucoseTitle, tvGlucoseValue, tvTipContent, tvTipTitle, tvTrendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
