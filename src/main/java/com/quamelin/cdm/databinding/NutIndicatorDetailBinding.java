/*
 * Gives typed references to the eleven children of R.layout.nut_indicator_detail, including a
 * nested ConstraintLayout, a LinearLayout and a RecyclerView. Both inflate overloads create the
 * tree and hand its root to bind. bind checks each child in a fixed order and either constructs
 * the binding or throws naming the first ID it did not find. getRoot returns the root bind
 * received.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class NutIndicatorDetailBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout inside the root and separate from rootView. Views inside it are still found
   * by bind, since lookups search the whole subtree below the root.
   */
  @NonNull
  public final ConstraintLayout clIndicatorTitle;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llLabelTip;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final TextView tvIntake;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so bind is the only way to obtain an instance. Every argument has been checked for
   * presence before this runs.
   */
  private NutIndicatorDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIndicatorTitle, @NonNull ImageView ivCancel,
      @NonNull LinearLayout llLabelTip, @NonNull RecyclerView rvIndicator,
      @NonNull TextView tvIntake, @NonNull TextView tvName, @NonNull TextView tvReference,
      @NonNull TextView tvState, @NonNull TextView tvSuggest, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.clIndicatorTitle = clIndicatorTitle;
    this.ivCancel = ivCancel;
    this.llLabelTip = llLabelTip;
    this.rvIndicator = rvIndicator;
    this.tvIntake = tvIntake;
    this.tvName = tvName;
    this.tvReference = tvReference;
    this.tvState = tvState;
    this.tvSuggest = tvSuggest;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutIndicatorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NutIndicatorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the inflated root, and parent still shapes its
    // layout params.
    View root = inflater.inflate(R.layout.nut_indicator_detail, parent, false);
    // A true flag needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutIndicatorDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so after a break id identifies the failed lookup. If
    // several views are absent, only the first in this order is named.
    missingId: {
      id = R.id.cl_indicator_title;
      // Requires the view with this ID to be a ConstraintLayout. A different type fails with
      // ClassCastException here instead of the missing-ID error.
      ConstraintLayout clIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (clIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_label_tip;
      LinearLayout llLabelTip = ViewBindings.findChildViewById(rootView, id);
      if (llLabelTip == null) {
        break missingId;
      }

      id = R.id.rv_indicator;
      // A view with this ID that is not a RecyclerView throws ClassCastException instead of being
      // reported as missing.
      RecyclerView rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_intake;
      TextView tvIntake = ViewBindings.findChildViewById(rootView, id);
      if (tvIntake == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reference;
      TextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      TextView tvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The search is confined to views below rootView, so a tv_title in some other tree does not
      // satisfy it.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws after all eleven children
      // were found.
      return new NutIndicatorDetailBinding((ConstraintLayout) rootView, clIndicatorTitle, ivCancel,
          llLabelTip, rvIndicator, tvIntake, tvName, tvReference, tvState, tvSuggest, tvTitle,
          tvUnit);
    }
    // Reached only by a break. getResourceName gives the readable name of the last ID tried, and
    // the NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
