/*
 * Binds the nut_material_evaluate layout to typed view references. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up nine required child views by id and
 * passes them, with the root, to the private constructor. The first failed lookup ends bind with a
 * NullPointerException naming that id, so a returned binding never holds a missing view. Callers
 * that already have an inflated tree can call bind directly, and getRoot returns the same root
 * that was bound.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.RulerView;

public final class NutMaterialEvaluateBinding implements ViewBinding {
  /**
   * The root is reachable only through getRoot. bind casts the root to ConstraintLayout, so a
   * layout whose top view is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivWeight;

  @NonNull
  public final RelativeLayout rlWeight;

  @NonNull
  public final RulerView rulerView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvWeight;

  /**
   * The constructor is private so that instances come only from bind, after every lookup has
   * succeeded.
   */
  private NutMaterialEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull ImageView ivWeight, @NonNull RelativeLayout rlWeight,
      @NonNull RulerView rulerView, @NonNull TextView tvConfirm, @NonNull TextView tvEvaluate,
      @NonNull TextView tvTitle, @NonNull TextView tvValue, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivWeight = ivWeight;
    this.rlWeight = rlWeight;
    this.rulerView = rulerView;
    this.tvConfirm = tvConfirm;
    this.tvEvaluate = tvEvaluate;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.tvWeight = tvWeight;
  }

  /**
   * This narrows the View return type of ViewBinding to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutMaterialEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NutMaterialEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when the caller asks to attach. With true, inflate would
    // return the parent instead of the layout's root, and bind needs that root. A non-null parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.nut_material_evaluate, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutMaterialEvaluateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed. Only the
    // return at the end of the block leaves the method normally. Lookups run in a fixed order, so
    // if both iv_cancel and iv_weight are absent, iv_cancel is the one reported.
    missingId: {
      id = R.id.iv_cancel;
      // findChildViewById searches below rootView and returns null rather than throwing when no
      // view has this id.
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_weight;
      ImageView ivWeight = ViewBindings.findChildViewById(rootView, id);
      if (ivWeight == null) {
        break missingId;
      }

      id = R.id.rl_weight;
      RelativeLayout rlWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlWeight == null) {
        break missingId;
      }

      id = R.id.ruler_view;
      RulerView rulerView = ViewBindings.findChildViewById(rootView, id);
      if (rulerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // This line runs only when all nine lookups returned non-null views.
      return new NutMaterialEvaluateBinding((ConstraintLayout) rootView, ivCancel, ivWeight,
          rlWeight, rulerView, tvConfirm, tvEvaluate, tvTitle, tvValue, tvWeight);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
