/*
 * Wraps an inflated activity_record_bg layout in an object that holds a typed, non-null reference
 * to each of its fourteen named views, so screen code reads fields instead of searching the
 * hierarchy. Both inflate methods inflate the layout and pass the root to bind, which can also be
 * called directly on a view inflated elsewhere. bind resolves every ID under the root and only
 * then calls the private constructor. A binding therefore exists only when every view was found,
 * and a missing view shows up as an exception from bind rather than as a null field later.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;
import com.quamelin.cdm.widget.view.RulerView;

public final class ActivityRecordBgBinding implements ViewBinding {
  /**
   * The view given to bind, kept private and exposed through getRoot; bind casts it to
   * LinearLayout, so a layout with any other root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RulerView bgRulerView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final FrameLayout flTime;

  /**
   * The three radio buttons and rgBg are each found by their own ID anywhere under the root;
   * nothing here checks that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton rbAfter;

  @NonNull
  public final RadioButton rbBefore;

  @NonNull
  public final RadioButton rbRandom;

  @NonNull
  public final RadioGroup rgBg;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvBgComment;

  @NonNull
  public final TextView tvBgValue;

  @NonNull
  public final TextView tvMeasure;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvSave;

  private ActivityRecordBgBinding(@NonNull LinearLayout rootView, @NonNull RulerView bgRulerView,
      @NonNull ConstraintLayout clBg, @NonNull FrameLayout flBg, @NonNull FrameLayout flTime,
      @NonNull RadioButton rbAfter, @NonNull RadioButton rbBefore, @NonNull RadioButton rbRandom,
      @NonNull RadioGroup rgBg, @NonNull CustomTitleBar toolbar, @NonNull TextView tvBgComment,
      @NonNull TextView tvBgValue, @NonNull TextView tvMeasure, @NonNull TextView tvRecordTime,
      @NonNull TextView tvSave) {
    // Only bind calls this constructor, and only after every lookup succeeded, so each final field
    // is set exactly once to a non-null view.
    this.rootView = rootView;
    this.bgRulerView = bgRulerView;
    this.clBg = clBg;
    this.flBg = flBg;
    this.flTime = flTime;
    this.rbAfter = rbAfter;
    this.rbBefore = rbBefore;
    this.rbRandom = rbRandom;
    this.rgBg = rgBg;
    this.toolbar = toolbar;
    this.tvBgComment = tvBgComment;
    this.tvBgValue = tvBgValue;
    this.tvMeasure = tvMeasure;
    this.tvRecordTime = tvRecordTime;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordBgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params for the root, but
    // attaching is done separately below; when attachToParent is true, parent must be non-null for
    // addView to work.
    View root = inflater.inflate(R.layout.activity_record_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the root's descendants by ID and returns null when
   * none matches, which is what each check below tests.
   */
  @NonNull
  public static ActivityRecordBgBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one missing.
    int id;
    // Breaking out of this labelled block skips the return and leaves id holding the ID that
    // failed, so the code after the block can name it.
    missingId: {
      // Lookups run in alphabetical order of the IDs, and the first failure ends the block; if
      // both tv_measure and tv_save were absent, only tv_measure would be reported.
      id = R.id.bg_ruler_view;
      RulerView bgRulerView = ViewBindings.findChildViewById(rootView, id);
      if (bgRulerView == null) {
        break missingId;
      }

      id = R.id.cl_bg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.fl_time;
      FrameLayout flTime = ViewBindings.findChildViewById(rootView, id);
      if (flTime == null) {
        break missingId;
      }

      id = R.id.rb_after;
      RadioButton rbAfter = ViewBindings.findChildViewById(rootView, id);
      if (rbAfter == null) {
        break missingId;
      }

      id = R.id.rb_before;
      RadioButton rbBefore = ViewBindings.findChildViewById(rootView, id);
      if (rbBefore == null) {
        break missingId;
      }

      id = R.id.rb_random;
      RadioButton rbRandom = ViewBindings.findChildViewById(rootView, id);
      if (rbRandom == null) {
        break missingId;
      }

      id = R.id.rg_bg;
      RadioGroup rgBg = ViewBindings.findChildViewById(rootView, id);
      if (rgBg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bg_comment;
      TextView tvBgComment = ViewBindings.findChildViewById(rootView, id);
      if (tvBgComment == null) {
        break missingId;
      }

      id = R.id.tv_bg_value;
      TextView tvBgValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBgValue == null) {
        break missingId;
      }

      id = R.id.tv_measure;
      TextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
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

      // Reached only when all fourteen lookups found a view.
      return new ActivityRecordBgBinding((LinearLayout) rootView, bgRulerView, clBg, flBg, flTime,
          rbAfter, rbBefore, rbRandom, rgBg, toolbar, tvBgComment, tvBgValue, tvMeasure,
          tvRecordTime, tvSave);
    }
    // getResourceName turns the integer ID into its full resource name (package, type and entry),
    // so a missing tv_save yields a message ending in an entry named tv_save rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
