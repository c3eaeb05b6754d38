/*
 * Binds the right_hand_model_dialog layout: a ConstraintLayout root with ten CheckBoxes, an
 * ImageView and two TextViews. inflate builds the view tree and hands it to bind, which must
 * resolve all thirteen children before the private constructor stores them, so each public field
 * is non-null once an instance exists. Callers use getRoot() as the content view and reach each
 * check box through its numbered cbJoints field.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class RightHandModelDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ten check boxes are numbered 1 to 10, but fields, parameters and lookups follow lexical
   * order, so cbJoints10 sits between cbJoints1 and cbJoints2 everywhere in this class.
   */
  @NonNull
  public final CheckBox cbJoints1;

  @NonNull
  public final CheckBox cbJoints10;

  @NonNull
  public final CheckBox cbJoints2;

  @NonNull
  public final CheckBox cbJoints3;

  @NonNull
  public final CheckBox cbJoints4;

  @NonNull
  public final CheckBox cbJoints5;

  @NonNull
  public final CheckBox cbJoints6;

  @NonNull
  public final CheckBox cbJoints7;

  @NonNull
  public final CheckBox cbJoints8;

  @NonNull
  public final CheckBox cbJoints9;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Thirteen parameters, ten of the same CheckBox type, are matched only by position. A new check
   * box must go in at the same place here, in the fields and in the call in bind. Otherwise
   * arguments shift between same-typed parameters with no compile error.
   */
  private RightHandModelDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbJoints1, @NonNull CheckBox cbJoints10, @NonNull CheckBox cbJoints2,
      @NonNull CheckBox cbJoints3, @NonNull CheckBox cbJoints4, @NonNull CheckBox cbJoints5,
      @NonNull CheckBox cbJoints6, @NonNull CheckBox cbJoints7, @NonNull CheckBox cbJoints8,
      @NonNull CheckBox cbJoints9, @NonNull ImageView ivHand, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbJoints1 = cbJoints1;
    this.cbJoints10 = cbJoints10;
    this.cbJoints2 = cbJoints2;
    this.cbJoints3 = cbJoints3;
    this.cbJoints4 = cbJoints4;
    this.cbJoints5 = cbJoints5;
    this.cbJoints6 = cbJoints6;
    this.cbJoints7 = cbJoints7;
    this.cbJoints8 = cbJoints8;
    this.cbJoints9 = cbJoints9;
    this.ivHand = ivHand;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightHandModelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller adds getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightHandModelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself; parent is used only to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.right_hand_model_dialog, parent, false);
    // A true attachToParent with a null parent fails on addView, so a parent must be given
    // whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightHandModelDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // The lookup order decides which id is reported when several are absent. With both
    // cb_joints_10 and cb_joints_2 missing, the break comes at cb_joints_10, and only that name
    // reaches the message.
    missingId: {
      id = R.id.cb_joints_1;
      CheckBox cbJoints1 = ViewBindings.findChildViewById(rootView, id);
      if (cbJoints1 == null) {
        break missingId;
      }

      id = R.id.cb_joints_10;
      CheckBox cbJoints10 = ViewBindings.findChildViewById(rootView, id);
      if (cbJoints10 == null) {
        break missingId;
      }

      id = R.id.cb_joints_2;
      CheckBox cbJoints2 = ViewBindings.findChildViewById(rootView, id);
      if (cbJoints2 == null) {
        break missingId;
      }

      id = R.id.cb_joints_3;
      CheckBox cbJoints3 = ViewBindings.findChildViewById(rootView, id);
      if (cbJoints3 == null) {
        break missingId;
      }

      id = R.id.cb_joints_4;
      CheckBox cbJoints4 = ViewBindings.findChildViewById(rootView, id);
      if (cbJoints4 == null) {
        break missingId;
      }

      id = R.id.cb_joints_5;
      CheckBox cbJoints5 = ViewBindings.findChildViewById(rootView, id);
      if (cbJoints5 == null) {
        break missingId;
      }

      id = R.id.cb_joints_6;
      CheckBox cbJoints6 = ViewBindings.findChildViewById(rootView, id);
      if (cbJoints6 == null) {
        break missingId;
      }

      id = R.id.cb_joints_7;
      CheckBox cbJoints7 = ViewBindings.findChildViewById(rootView, id);
      if (cbJoints7 == null) {
        break missingId;
      }

      id = R.id.cb_joints_8;
      CheckBox cbJoints8 = ViewBindings.findChildViewById(rootView, id);
      if (cbJoints8 == null) {
        break missingId;
      }

      id = R.id.cb_joints_9;
      CheckBox cbJoints9 = ViewBindings.findChildViewById(rootView, id);
      if (cbJoints9 == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      // Each lookup's result is cast to the declared type, so a view of the wrong class under
      // iv_hand or any other id ends in ClassCastException, not the missing-view error.
      ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here
      // after every child was found.
      return new RightHandModelDialogBinding((ConstraintLayout) rootView, cbJoints1, cbJoints10,
          cbJoints2, cbJoints3, cbJoints4, cbJoints5, cbJoints6, cbJoints7, cbJoints8, cbJoints9,
          ivHand, tvConfirm, tvTitle);
    }
    // Only reachable by break, so id names the first failed lookup, turned into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
