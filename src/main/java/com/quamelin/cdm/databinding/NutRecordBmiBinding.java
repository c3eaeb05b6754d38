/*
 * Binds the nut_record_bmi layout to typed view references. inflate builds the tree from that
 * layout and passes its root to bind. bind resolves thirteen required child views by id, including
 * two separate RulerView instances, and hands them with the root to the private constructor. A
 * missing view stops binding with a NullPointerException that names its id, so every public field
 * of a returned binding refers to a view found in the tree. getRoot hands back the
 * ConstraintLayout root, which the caller places or shows.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.RulerView;

public final class NutRecordBmiBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot. The cast in bind requires the layout's
   * top view to be a ConstraintLayout, or binding throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final FrameLayout loadingView;

  /**
   * This field and rulerViewWeight are distinct views found under different ids, ruler_view_height
   * and ruler_view_weight, though they share a type.
   */
  @NonNull
  public final RulerView rulerViewHeight;

  @NonNull
  public final RulerView rulerViewWeight;

  @NonNull
  public final TextView tvBmiComment;

  @NonNull
  public final TextView tvBmiValue;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHeightValue;

  @NonNull
  public final TextView tvSaveBmi;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * The constructor is only called from bind, once every lookup has produced a non-null view.
   */
  private NutRecordBmiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel,
      @NonNull LinearLayout llComment, @NonNull FrameLayout loadingView,
      @NonNull RulerView rulerViewHeight, @NonNull RulerView rulerViewWeight,
      @NonNull TextView tvBmiComment, @NonNull TextView tvBmiValue, @NonNull TextView tvHeight,
      @NonNull TextView tvHeightValue, @NonNull TextView tvSaveBmi, @NonNull TextView tvTitle,
      @NonNull TextView tvWeight, @NonNull TextView tvWeightValue) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llComment = llComment;
    this.loadingView = loadingView;
    this.rulerViewHeight = rulerViewHeight;
    this.rulerViewWeight = rulerViewWeight;
    this.tvBmiComment = tvBmiComment;
    this.tvBmiValue = tvBmiValue;
    this.tvHeight = tvHeight;
    this.tvHeightValue = tvHeightValue;
    this.tvSaveBmi = tvSaveBmi;
    this.tvTitle = tvTitle;
    this.tvWeight = tvWeight;
    this.tvWeightValue = tvWeightValue;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers reach layout-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutRecordBmiBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it carries no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NutRecordBmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached inside inflate, because attaching would make inflate return the
    // parent rather than the layout root that bind expects. Passing a non-null parent still gives
    // the root matching layout params.
    View root = inflater.inflate(R.layout.nut_record_bmi, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent when attachToParent is true. A null parent here
      // throws a NullPointerException after inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutRecordBmiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each null result breaks to the code after this block with id left at the failed lookup. The
    // normal exit is the return at the block's end. The checks run top to bottom, so only the
    // first missing view is reported, even if later ones are also absent.
    missingId: {
      id = R.id.iv_cancel;
      // findChildViewById looks only beneath rootView and yields null, not an exception, for an
      // unknown id.
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.ruler_view_height;
      RulerView rulerViewHeight = ViewBindings.findChildViewById(rootView, id);
      if (rulerViewHeight == null) {
        break missingId;
      }

      id = R.id.ruler_view_weight;
      RulerView rulerViewWeight = ViewBindings.findChildViewById(rootView, id);
      if (rulerViewWeight == null) {
        break missingId;
      }

      id = R.id.tv_bmi_comment;
      TextView tvBmiComment = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiComment == null) {
        break missingId;
      }

      id = R.id.tv_bmi_value;
      TextView tvBmiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiValue == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_height_value;
      TextView tvHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightValue == null) {
        break missingId;
      }

      id = R.id.tv_save_bmi;
      TextView tvSaveBmi = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveBmi == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_value;
      TextView tvWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValue == null) {
        break missingId;
      }

      // The constructor is reached only after all thirteen views were found. The cast fails if the
      // root is not a ConstraintLayout.
      return new NutRecordBmiBinding((ConstraintLayout) rootView, ivCancel, llComment, loadingView,
          rulerViewHeight, rulerViewWeight, tvBmiComment, tvBmiValue, tvHeight, tvHeightValue,
          tvSaveBmi, tvTitle, tvWeight, tvWeightValue);
    }
    // This path is reached only through a break, and it converts the id to its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
