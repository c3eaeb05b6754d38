/*
 * Binds R.layout.fragment_joints_step2 to final fields: ten CheckBoxes in left and right pairs for
 * elbow, hand, knee, shoulder and wrist, two ImageViews and four TextViews. Both inflate overloads
 * end in bind. bind looks up all sixteen children by ID, the left boxes first, then the right
 * ones, then the images and texts. It builds the instance only when every lookup succeeds;
 * otherwise it throws, naming the first absent ID.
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

public final class FragmentJointsStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ten CheckBox fields are independent references; this class keeps no checked state and no
   * pairing between left and right, so reading or changing checks goes through the CheckBox
   * objects themselves.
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
   * Only bind calls this, after all sixteen lookups succeed. Many parameters share a type, so the
   * argument order in bind must match this list exactly. Swapping tvNext and tvPrevious, for
   * example, would still compile but would bind the wrong views.
   */
  private FragmentJointsStep2Binding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static FragmentJointsStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's XML layout params are not applied
    // until the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJointsStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the inflated root itself, which bind
    // expects; with attachToParent true, the view is added to parent afterwards, and a null parent
    // then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_joints_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJointsStep2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips the return and lands on the single throw below, so
    // every missing view shares one error path.
    missingId: {
      // Assigning id before the lookup keeps it pointing at the view being searched for, which is
      // the one reported if the lookup returns null.
      id = R.id.cb_left_elbow;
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

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException after all lookups have passed.
      return new FragmentJointsStep2Binding((ConstraintLayout) rootView, cbLeftElbow, cbLeftHand,
          cbLeftKnee, cbLeftShoulder, cbLeftWrist, cbRightElbow, cbRightHand, cbRightKnee,
          cbRightShoulder, cbRightWrist, ivBodyBg, ivBodyModel, tvNext, tvNumber, tvPrevious,
          tvTitle);
    }
    // For example, if cb_right_knee is missing, the seven earlier lookups pass, id holds
    // R.id.cb_right_knee, and the message ends in "<package>:id/cb_right_knee"; views later in the
    // order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
