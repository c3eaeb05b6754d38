/*
 * Gives typed access to the views of the activity_health_survey layout, whose root is a
 * ConstraintLayout. The inflate methods inflate that layout and pass the root to bind, while bind
 * alone binds a root that already exists. bind checks six required child ids in a fixed order and
 * stops with a NullPointerException naming the first id it does not find. When all six are
 * present, it passes them to the private constructor, so every public field is set once and is
 * never null.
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
import com.quamelin.cdm.widget.view.CustomTitleBar;

public final class ActivityHealthSurveyBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; the six public views are the children bind found under
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSurveyCover;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvUnfinished;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvUnfinished;

  /**
   * The arguments must arrive in this order. Two RecyclerViews and two TextViews share types, so
   * swapping rvHistory with rvUnfinished, or tvHistory with tvUnfinished, would compile but bind
   * each field to the other view.
   */
  private ActivityHealthSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSurveyCover, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvUnfinished, @NonNull CustomTitleBar toolbar,
      @NonNull TextView tvHistory, @NonNull TextView tvUnfinished) {
    this.rootView = rootView;
    this.ivSurveyCover = ivSurveyCover;
    this.rvHistory = rvHistory;
    this.rvUnfinished = rvUnfinished;
    this.toolbar = toolbar;
    this.tvHistory = tvHistory;
    this.tvUnfinished = tvUnfinished;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params only. The root is added
    // manually below when requested, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_health_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthSurveyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After any failed lookup, control leaves this block with id naming that view. For example, a
    // missing rv_unfinished is reported even if tv_history is also missing, because rv_unfinished
    // is searched first.
    missingId: {
      id = R.id.iv_survey_cover;
      ImageView ivSurveyCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSurveyCover == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_unfinished;
      RecyclerView rvUnfinished = ViewBindings.findChildViewById(rootView, id);
      if (rvUnfinished == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_unfinished;
      TextView tvUnfinished = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfinished == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded. The cast requires a ConstraintLayout root,
      // otherwise it throws ClassCastException.
      return new ActivityHealthSurveyBinding((ConstraintLayout) rootView, ivSurveyCover, rvHistory,
          rvUnfinished, toolbar, tvHistory, tvUnfinished);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
