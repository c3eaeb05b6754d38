/*
 * Binds the activity_record_bp layout to fourteen typed, non-null view references, organised as
 * two parallel sets named sbp and dbp, each with a ConstraintLayout, a RulerView, a FrameLayout,
 * and value and comment text views, alongside shared toolbar, time and save views. Either inflate
 * method inflates the layout and delegates to bind, which resolves each ID under the root and then
 * calls the private constructor. Because construction happens only after every lookup succeeds, no
 * instance ever holds a null field.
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

public final class ActivityRecordBpBinding implements ViewBinding {
  /**
   * Root view as given to bind; the cast in bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The sbp and dbp views are separate fields with separate IDs; each is resolved by its own
   * lookup in bind.
   */
  @NonNull
  public final ConstraintLayout clDbp;

  @NonNull
  public final ConstraintLayout clSbp;

  @NonNull
  public final RulerView dbpRulerView;

  @NonNull
  public final FrameLayout flDbp;

  @NonNull
  public final FrameLayout flHeight;

  @NonNull
  public final FrameLayout flTime;

  @NonNull
  public final RulerView sbpRulerView;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvDbpComment;

  @NonNull
  public final TextView tvDbpValue;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSbpComment;

  @NonNull
  public final TextView tvSbpValue;

  /**
   * Assigns the views that bind has already checked for null; no other code path can create an
   * instance.
   */
  private ActivityRecordBpBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clDbp,
      @NonNull ConstraintLayout clSbp, @NonNull RulerView dbpRulerView, @NonNull FrameLayout flDbp,
      @NonNull FrameLayout flHeight, @NonNull FrameLayout flTime, @NonNull RulerView sbpRulerView,
      @NonNull CustomTitleBar toolbar, @NonNull TextView tvDbpComment, @NonNull TextView tvDbpValue,
      @NonNull TextView tvRecordTime, @NonNull TextView tvSave, @NonNull TextView tvSbpComment,
      @NonNull TextView tvSbpValue) {
    this.rootView = rootView;
    this.clDbp = clDbp;
    this.clSbp = clSbp;
    this.dbpRulerView = dbpRulerView;
    this.flDbp = flDbp;
    this.flHeight = flHeight;
    this.flTime = flTime;
    this.sbpRulerView = sbpRulerView;
    this.toolbar = toolbar;
    this.tvDbpComment = tvDbpComment;
    this.tvDbpValue = tvDbpValue;
    this.tvRecordTime = tvRecordTime;
    this.tvSave = tvSave;
    this.tvSbpComment = tvSbpComment;
    this.tvSbpValue = tvSbpValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root exactly as passed to bind, which is what a host sets as its content view.
    return rootView;
  }

  @NonNull
  public static ActivityRecordBpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to generate layout params here; attachToRoot stays false so that the
    // returned view is the layout root, which is then added below only on request.
    View root = inflater.inflate(R.layout.activity_record_bp, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, in which case a null parent would throw at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all fourteen IDs beneath rootView, in alphabetical order of ID.
   */
  @NonNull
  public static ActivityRecordBpBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one missing.
    int id;
    // A break from any null check jumps past the return to the error path, with id left at the
    // failing ID.
    missingId: {
      // Because the checks are ordered, a layout missing both cl_sbp and tv_save is reported as
      // missing cl_sbp, and tv_save is never looked up.
      id = R.id.cl_dbp;
      ConstraintLayout clDbp = ViewBindings.findChildViewById(rootView, id);
      if (clDbp == null) {
        break missingId;
      }

      id = R.id.cl_sbp;
      ConstraintLayout clSbp = ViewBindings.findChildViewById(rootView, id);
      if (clSbp == null) {
        break missingId;
      }

      id = R.id.dbp_ruler_view;
      RulerView dbpRulerView = ViewBindings.findChildViewById(rootView, id);
      if (dbpRulerView == null) {
        break missingId;
      }

      id = R.id.fl_dbp;
      FrameLayout flDbp = ViewBindings.findChildViewById(rootView, id);
      if (flDbp == null) {
        break missingId;
      }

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

      id = R.id.sbp_ruler_view;
      RulerView sbpRulerView = ViewBindings.findChildViewById(rootView, id);
      if (sbpRulerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_dbp_comment;
      TextView tvDbpComment = ViewBindings.findChildViewById(rootView, id);
      if (tvDbpComment == null) {
        break missingId;
      }

      id = R.id.tv_dbp_value;
      TextView tvDbpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDbpValue == null) {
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

      id = R.id.tv_sbp_comment;
      TextView tvSbpComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSbpComment == null) {
        break missingId;
      }

      id = R.id.tv_sbp_value;
      TextView tvSbpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSbpValue == null) {
        break missingId;
      }

      // Only reached once every view has been found; the root cast is the last point that can
      // fail.
      return new ActivityRecordBpBinding((LinearLayout) rootView, clDbp, clSbp, dbpRulerView, flDbp,
          flHeight, flTime, sbpRulerView, toolbar, tvDbpComment, tvDbpValue, tvRecordTime, tvSave,
          tvSbpComment, tvSbpValue);
    }
    // The message uses the full resource name from getResourceName, so the failing ID can be read
    // without mapping the integer back by hand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
