/*
 * Collects sixteen child views of the joints step-three layout into final fields, so callers reach
 * each view directly without their own lookups. A caller either uses inflate, which builds
 * R.layout.fragment_joints_step3 and hands the result to bind, or calls bind on a view tree built
 * elsewhere. bind checks every ID in a fixed order and constructs the object only when all are
 * found. The first missing ID ends the process with a NullPointerException naming that ID.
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

public final class FragmentJointsStep3Binding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. getRoot narrows the return type from View to
   * ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ten check boxes below each match the ID of the same name in snake case. Like every public
   * view here, each is set once in the constructor and cannot change afterwards.
   */
  @NonNull
  public final CheckBox cbLeftElbow;

  @NonNull
  public final CheckBox cbLeftHand;

  @NonNull
  public final CheckBox cbLeftKnee;

  @NonNull
  public final CheckBox cbLeftShoulder;

  @NonNull
  public final CheckBox cbLeftWrist;

  @NonNull
  public final CheckBox cbRightElbow;

  @NonNull
  public final CheckBox cbRightHand;

  @NonNull
  public final CheckBox cbRightKnee;

  @NonNull
  public final CheckBox cbRightShoulder;

  @NonNull
  public final CheckBox cbRightWrist;

  @NonNull
  public final ImageView ivBodyBg;

  @NonNull
  public final ImageView ivBodyModel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already rejected every null. The
   * constructor stores its arguments and does nothing else.
   */
  private FragmentJointsStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbLeftElbow, @NonNull CheckBox cbLeftHand, @NonNull CheckBox cbLeftKnee,
      @NonNull CheckBox cbLeftShoulder, @NonNull CheckBox cbLeftWrist,
      @NonNull CheckBox cbRightElbow, @NonNull CheckBox cbRightHand, @NonNull CheckBox cbRightKnee,
      @NonNull CheckBox cbRightShoulder, @NonNull CheckBox cbRightWrist,
      @NonNull ImageView ivBodyBg, @NonNull ImageView ivBodyModel, @NonNull TextView tvNext,
      @NonNull TextView tvNumber, @NonNull TextView tvPrevious, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbLeftElbow = cbLeftElbow;
    this.cbLeftHand = cbLeftHand;
    this.cbLeftKnee = cbLeftKnee;
    this.cbLeftShoulder = cbLeftShoulder;
    this.cbLeftWrist = cbLeftWrist;
    this.cbRightElbow = cbRightElbow;
    this.cbRightHand = cbRightHand;
    this.cbRightKnee = cbRightKnee;
    this.cbRightShoulder = cbRightShoulder;
    this.cbRightWrist = cbRightWrist;
    this.ivBodyBg = ivBodyBg;
    this.ivBodyModel = ivBodyModel;
    this.tvNext = tvNext;
    this.tvNumber = tvNumber;
    this.tvPrevious = tvPrevious;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The caller must place the returned root in a
   * container itself.
   */
  @NonNull
  public static FragmentJointsStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJointsStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false. A non-null parent then only supplies layout params
    // for the root, and any attaching is done explicitly just below, so the same root goes to bind
    // either way.
    View root = inflater.inflate(R.layout.fragment_joints_step3, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that has the expected descendants. Its root must be a ConstraintLayout, or
   * the cast in the final return throws ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static FragmentJointsStep3Binding bind(@NonNull View rootView) {
    // id is written before each lookup. When a break leaves the labelled block, it still holds the
    // ID that failed. The label and the later local variable can both be called missingId because
    // Java keeps labels and variables in separate namespaces.
    int id;
    missingId: {
      // The search stops at the first failure. For example, if both tv_next and tv_title are
      // absent, the break at tv_next leaves id equal to R.id.tv_next, tv_title is never checked,
      // and only tv_next is reported.
      id = R.id.cb_left_elbow;
      // findChildViewById searches the descendants of rootView, not rootView itself. It returns
      // null when no descendant carries the ID.
      CheckBox cbLeftElbow = ViewBindings.findChildViewById(rootView, id);
      if (cbLeftElbow == null) {
        break missingId;
      }

      id = R.id.cb_left_hand;
      CheckBox cbLeftHand = ViewBindings.findChildViewById(rootView, id);
      if (cbLeftHand == null) {
        break missingId;
      }

      id = R.id.cb_left_knee;
      CheckBox cbLeftKnee = ViewBindings.findChildViewById(rootView, id);
      if (cbLeftKnee == null) {
        break missingId;
      }

      id = R.id.cb_left_shoulder;
      CheckBox cbLeftShoulder = ViewBindings.findChildViewById(rootView, id);
      if (cbLeftShoulder == null) {
        break missingId;
      }

      id = R.id.cb_left_wrist;
      CheckBox cbLeftWrist = ViewBindings.findChildViewById(rootView, id);
      if (cbLeftWrist == null) {
        break missingId;
      }

      id = R.id.cb_right_elbow;
      CheckBox cbRightElbow = ViewBindings.findChildViewById(rootView, id);
      if (cbRightElbow == null) {
        break missingId;
      }

      id = R.id.cb_right_hand;
      CheckBox cbRightHand = ViewBindings.findChildViewById(rootView, id);
      if (cbRightHand == null) {
        break missingId;
      }

      id = R.id.cb_right_knee;
      CheckBox cbRightKnee = ViewBindings.findChildViewById(rootView, id);
      if (cbRightKnee == null) {
        break missingId;
      }

      id = R.id.cb_right_shoulder;
      CheckBox cbRightShoulder = ViewBindings.findChildViewById(rootView, id);
      if (cbRightShoulder == null) {
        break missingId;
      }

      id = R.id.cb_right_wrist;
      CheckBox cbRightWrist = ViewBindings.findChildViewById(rootView, id);
      if (cbRightWrist == null) {
        break missingId;
      }

      id = R.id.iv_body_bg;
      ImageView ivBodyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBodyBg == null) {
        break missingId;
      }

      id = R.id.iv_body_model;
      ImageView ivBodyModel = ViewBindings.findChildViewById(rootView, id);
      if (ivBodyModel == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view, so no argument here is null.
      return new FragmentJointsStep3Binding((ConstraintLayout) rootView, cbLeftElbow, cbLeftHand,
          cbLeftKnee, cbLeftShoulder, cbLeftWrist, cbRightElbow, cbRightHand, cbRightKnee,
          cbRightShoulder, cbRightWrist, ivBodyBg, ivBodyModel, tvNext, tvNumber, tvPrevious,
          tvTitle);
    }
    // getResourceName turns the integer ID into its full package, type and entry name, which makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
