/*
 * Binds R.layout.left_hand_model_dialog to typed fields: ten checkboxes, one image and two text
 * views. Both inflate methods create the tree and pass its root to bind. bind looks up each child
 * in a fixed order, throws on the first one that is absent, and otherwise builds the instance
 * through the private constructor. Every field is final and set once, so a binding keeps pointing
 * at the views it was built with.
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

public final class LeftHandModelDialogBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbJoints1;

  /**
   * cbJoints10 sits between cbJoints1 and cbJoints2, and the constructor and bind use that same
   * order. The arguments are positional and many share the CheckBox type, so reordering one list
   * without the others would silently swap checkboxes.
   */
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
   * Private, so bind is the only caller, and it has confirmed every argument is present.
   */
  private LeftHandModelDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static LeftHandModelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The returned root is detached and has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftHandModelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, while parent can still
    // supply its layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.left_hand_model_dialog, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftHandModelDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so after a break it holds the ID of the first view
    // that was not found, and the code after this block reads it.
    missingId: {
      id = R.id.cb_joints_1;
      CheckBox cbJoints1 = ViewBindings.findChildViewById(rootView, id);
      if (cbJoints1 == null) {
        break missingId;
      }

      // cb_joints_10 is checked right after cb_joints_1. If it and cb_joints_2 are both absent,
      // the exception therefore names cb_joints_10.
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
      // A view with this ID that is not an ImageView fails with ClassCastException here rather
      // than producing the missing-view message.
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

      // The root itself must be a ConstraintLayout, or this cast throws after all thirteen lookups
      // have succeeded.
      return new LeftHandModelDialogBinding((ConstraintLayout) rootView, cbJoints1, cbJoints10,
          cbJoints2, cbJoints3, cbJoints4, cbJoints5, cbJoints6, cbJoints7, cbJoints8, cbJoints9,
          ivHand, tvConfirm, tvTitle);
    }
    // getResourceName resolves the last ID tried into a readable name. The exception is a
    // NullPointerException carrying that name, not a null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
