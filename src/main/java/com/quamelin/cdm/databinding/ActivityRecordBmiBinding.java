/*
 * Gives typed, non-null access to the thirteen named views of the activity_record_bmi layout,
 * including two RulerView instances and the text views that go with them. inflate creates the
 * layout, optionally adds it to a parent, and then hands the root to bind. bind resolves every ID
 * beneath that root before it builds the object through the private constructor. A layout that
 * lacks any of these IDs never produces a binding, because bind throws instead.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;
import com.quamelin.cdm.widget.view.RulerView;

public final class ActivityRecordBmiBinding implements ViewBinding {
  /**
   * Not looked up by ID: this is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHeight;

  @NonNull
  public final FrameLayout flTime;

  @NonNull
  public final FrameLayout flWeight;

  @NonNull
  public final RulerView heightRulerView;

  /**
   * An inner LinearLayout found by ID, distinct from the root even though both share the same
   * type.
   */
  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvBmiComment;

  @NonNull
  public final TextView tvBmiValue;

  @NonNull
  public final TextView tvHeightValue;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWeightValue;

  @NonNull
  public final RulerView weightRulerView;

  /**
   * Private, so every instance comes from bind with all thirteen views already resolved.
   */
  private ActivityRecordBmiBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flHeight,
      @NonNull FrameLayout flTime, @NonNull FrameLayout flWeight, @NonNull RulerView heightRulerView,
      @NonNull LinearLayout llComment, @NonNull CustomTitleBar toolbar, @NonNull TextView tvBmiComment,
      @NonNull TextView tvBmiValue, @NonNull TextView tvHeightValue, @NonNull TextView tvRecordTime,
      @NonNull TextView tvSave, @NonNull TextView tvWeightValue, @NonNull RulerView weightRulerView) {
    this.rootView = rootView;
    this.flHeight = flHeight;
    this.flTime = flTime;
    this.flWeight = flWeight;
    this.heightRulerView = heightRulerView;
    this.llComment = llComment;
    this.toolbar = toolbar;
    this.tvBmiComment = tvBmiComment;
    this.tvBmiValue = tvBmiValue;
    this.tvHeightValue = tvHeightValue;
    this.tvRecordTime = tvRecordTime;
    this.tvSave = tvSave;
    this.tvWeightValue = tvWeightValue;
    this.weightRulerView = weightRulerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, typed as LinearLayout to match the cast made there.
    return rootView;
  }

  @NonNull
  public static ActivityRecordBmiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; the optional attach follows as a separate step.
    View root = inflater.inflate(R.layout.activity_record_bmi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these IDs; each lookup below stops at the first missing
   * one.
   */
  @NonNull
  public static ActivityRecordBmiBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one missing.
    int id;
    missingId: {
      // The IDs are checked alphabetically, so with fl_weight and ll_comment both absent the
      // exception would name fl_weight, because its failed lookup breaks out first.
      id = R.id.fl_height;
      FrameLayout flHeight = ViewBindings.findChildViewById(rootView, id);
      if (flHeight == null) {
        break missingId;
      }

      id = R.id.fl_time;
      FrameLayout flTime = ViewBindings.findChildViewById(rootView, id);
      if (flTime == null) {
        break missingId;
      }

      id = R.id.fl_weight;
      FrameLayout flWeight = ViewBindings.findChildViewById(rootView, id);
      if (flWeight == null) {
        break missingId;
      }

      id = R.id.height_ruler_view;
      RulerView heightRulerView = ViewBindings.findChildViewById(rootView, id);
      if (heightRulerView == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bmi_comment;
      TextView tvBmiComment = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiComment == null) {
        break missingId;
      }

      id = R.id.tv_bmi_value;
      TextView tvBmiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiValue == null) {
        break missingId;
      }

      id = R.id.tv_height_value;
      TextView tvHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightValue == null) {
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

      id = R.id.tv_weight_value;
      TextView tvWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValue == null) {
        break missingId;
      }

      id = R.id.weight_ruler_view;
      RulerView weightRulerView = ViewBindings.findChildViewById(rootView, id);
      if (weightRulerView == null) {
        break missingId;
      }

      // All thirteen references are non-null at this point; a root that is not a LinearLayout
      // fails on this cast.
      return new ActivityRecordBmiBinding((LinearLayout) rootView, flHeight, flTime, flWeight,
          heightRulerView, llComment, toolbar, tvBmiComment, tvBmiValue, tvHeightValue, tvRecordTime,
          tvSave, tvWeightValue, weightRulerView);
    }
    // id still holds the value from the failed step, and getResourceName converts it into a
    // readable package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception surfaces at bind time, before any caller could touch a field of a partially
    // built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
