/*
 * Binds the health key-point section: a ConstraintLayout root holding a countdown group, image and
 * text views, a RecyclerView and a ShadowLayout, all exposed as public final fields. Both inflate
 * overloads inflate the layout, optionally add it to a parent and hand the root to bind. bind
 * resolves thirteen children in a fixed order and constructs the binding only when every one is
 * found. The first absent view stops the search and is reported by resource name in a
 * NullPointerException.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.ShadowLayout;

public final class LayoutHealthKeyPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout below the root and distinct from rootView; it is found as a
   * descendant just like the leaf views.
   */
  @NonNull
  public final ConstraintLayout clCountDown;

  @NonNull
  public final ImageView ivHealthPoint;

  @NonNull
  public final ImageView ivNextActionTime;

  /**
   * The RecyclerView is only located here; no adapter or layout manager is set, so the caller
   * supplies them.
   */
  @NonNull
  public final RecyclerView rvVisitRemind;

  /**
   * A view type from the app's own widget package, so this binding depends on that class.
   */
  @NonNull
  public final ShadowLayout slVisitRemind;

  @NonNull
  public final TextView tvCountDownLabel;

  @NonNull
  public final TextView tvCountDownUnit;

  @NonNull
  public final TextView tvCountDownValue;

  @NonNull
  public final TextView tvHealthPoint;

  @NonNull
  public final TextView tvMorePoint;

  @NonNull
  public final TextView tvNextAction;

  @NonNull
  public final TextView tvNextActionTime;

  @NonNull
  public final TextView tvToConsult;

  /**
   * Private: each of the thirteen arguments comes from a successful lookup in bind.
   */
  private LayoutHealthKeyPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCountDown, @NonNull ImageView ivHealthPoint,
      @NonNull ImageView ivNextActionTime, @NonNull RecyclerView rvVisitRemind,
      @NonNull ShadowLayout slVisitRemind, @NonNull TextView tvCountDownLabel,
      @NonNull TextView tvCountDownUnit, @NonNull TextView tvCountDownValue,
      @NonNull TextView tvHealthPoint, @NonNull TextView tvMorePoint,
      @NonNull TextView tvNextAction, @NonNull TextView tvNextActionTime,
      @NonNull TextView tvToConsult) {
    this.rootView = rootView;
    this.clCountDown = clCountDown;
    this.ivHealthPoint = ivHealthPoint;
    this.ivNextActionTime = ivNextActionTime;
    this.rvVisitRemind = rvVisitRemind;
    this.slVisitRemind = slVisitRemind;
    this.tvCountDownLabel = tvCountDownLabel;
    this.tvCountDownUnit = tvCountDownUnit;
    this.tvCountDownValue = tvCountDownValue;
    this.tvHealthPoint = tvHealthPoint;
    this.tvMorePoint = tvMorePoint;
    this.tvNextAction = tvNextAction;
    this.tvNextActionTime = tvNextActionTime;
    this.tvToConsult = tvToConsult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthKeyPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthKeyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root's layout params match the
    // parent type, while the returned view stays the section root.
    View root = inflater.inflate(R.layout.layout_health_key_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthKeyPointBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Searching starts at the countdown group and ends at tv_to_consult. The order decides only
      // which absent id is reported first.
      id = R.id.cl_count_down;
      ConstraintLayout clCountDown = ViewBindings.findChildViewById(rootView, id);
      if (clCountDown == null) {
        break missingId;
      }

      id = R.id.iv_health_point;
      ImageView ivHealthPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthPoint == null) {
        break missingId;
      }

      id = R.id.iv_next_action_time;
      ImageView ivNextActionTime = ViewBindings.findChildViewById(rootView, id);
      if (ivNextActionTime == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, so a view nested inside clCountDown or
      // slVisitRemind is still found as long as it sits somewhere under the root.
      id = R.id.rv_visit_remind;
      RecyclerView rvVisitRemind = ViewBindings.findChildViewById(rootView, id);
      if (rvVisitRemind == null) {
        break missingId;
      }

      id = R.id.sl_visit_remind;
      ShadowLayout slVisitRemind = ViewBindings.findChildViewById(rootView, id);
      if (slVisitRemind == null) {
        break missingId;
      }

      id = R.id.tv_count_down_label;
      TextView tvCountDownLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownLabel == null) {
        break missingId;
      }

      id = R.id.tv_count_down_unit;
      TextView tvCountDownUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownUnit == null) {
        break missingId;
      }

      id = R.id.tv_count_down_value;
      TextView tvCountDownValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownValue == null) {
        break missingId;
      }

      id = R.id.tv_health_point;
      TextView tvHealthPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthPoint == null) {
        break missingId;
      }

      id = R.id.tv_more_point;
      TextView tvMorePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePoint == null) {
        break missingId;
      }

      id = R.id.tv_next_action;
      TextView tvNextAction = ViewBindings.findChildViewById(rootView, id);
      if (tvNextAction == null) {
        break missingId;
      }

      id = R.id.tv_next_action_time;
      TextView tvNextActionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextActionTime == null) {
        break missingId;
      }

      id = R.id.tv_to_consult;
      TextView tvToConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvToConsult == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. The thirteen children are passed in constructor
      // order, which matches field order.
      return new LayoutHealthKeyPointBinding((ConstraintLayout) rootView, clCountDown,
          ivHealthPoint, ivNextActionTime, rvVisitRemind, slVisitRemind, tvCountDownLabel,
          tvCountDownUnit, tvCountDownValue, tvHealthPoint, tvMorePoint, tvNextAction,
          tvNextActionTime, tvToConsult);
    }
    // For example, a layout lacking tv_more_point passes nine lookups, breaks at the tenth and
    // throws with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
