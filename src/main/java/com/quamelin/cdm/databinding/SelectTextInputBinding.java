/*
 * Gives typed access to the select_text_input layout. Its ConstraintLayout root holds a
 * FrameLayout, two ImageViews and five TextViews. inflate creates the tree and passes it to bind,
 * which resolves all eight children by id before the private constructor stores them, so an
 * instance never holds a missing view. Callers place getRoot() in their hierarchy and fill in the
 * text and images through the public fields.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class SelectTextInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only container among the fields; the rest are ImageViews and TextViews.
   */
  @NonNull
  public final FrameLayout flBottomTip;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvMandatory;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  /**
   * Parameters are positional and five share the TextView type, so reordering them without
   * reordering the call in bind swaps widgets silently.
   */
  private SelectTextInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBottomTip, @NonNull ImageView ivMore, @NonNull ImageView ivTip,
      @NonNull TextView tvMandatory, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.flBottomTip = flBottomTip;
    this.ivMore = ivMore;
    this.ivTip = ivTip;
    this.tvMandatory = tvMandatory;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root's XML layout_* attributes are not applied until a
    // caller adds it with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.select_text_input, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTextInputBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in this order, so when several children are absent only the first is reported.
    // With tv_tip and tv_value both missing, the break happens at tv_tip.
    missingId: {
      id = R.id.fl_bottom_tip;
      FrameLayout flBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (flBottomTip == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      // A view whose class does not match the declared type throws ClassCastException at this
      // assignment instead of reaching the missing-view message.
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tv_mandatory;
      TextView tvMandatory = ViewBindings.findChildViewById(rootView, id);
      if (tvMandatory == null) {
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

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all eight
      // lookups passed.
      return new SelectTextInputBinding((ConstraintLayout) rootView, flBottomTip, ivMore, ivTip,
          tvMandatory, tvTip, tvTitle, tvUnit, tvValue);
    }
    // id still holds the value from the lookup that broke out, converted to its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
