/*
 * Wraps a row layout with an image and four text views in a holder of final fields. Either inflate
 * overload inflates the layout and ends in bind, with optional attaching to a parent in between.
 * bind walks through the children in a fixed order and keeps track of the current id. It builds
 * the holder only when every view is found; otherwise it throws, naming the first absent view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class ItemHealthSurveyHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSurvey;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReSurvey;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and has already rejected any missing view.
   */
  private ItemHealthSurveyHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSurvey, @NonNull TextView tvDate, @NonNull TextView tvReSurvey,
      @NonNull TextView tvResult, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSurvey = ivSurvey;
    this.tvDate = tvDate;
    this.tvReSurvey = tvReSurvey;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthSurveyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthSurveyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching is done separately below so both
    // paths return a holder over the same root.
    View root = inflater.inflate(R.layout.item_health_survey_history, parent, false);
    // attachToParent true needs a non-null parent; addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthSurveyHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checks run in this order: iv_survey, tv_date, tv_re_survey, tv_result, tv_title. Removing
      // tv_date and tv_result from the layout would report only tv_date.
      id = R.id.iv_survey;
      ImageView ivSurvey = ViewBindings.findChildViewById(rootView, id);
      if (ivSurvey == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_re_survey;
      TextView tvReSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvReSurvey == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A non-ConstraintLayout root gets past all five lookups and then throws ClassCastException
      // on this cast.
      return new ItemHealthSurveyHistoryBinding((ConstraintLayout) rootView, ivSurvey, tvDate,
          tvReSurvey, tvResult, tvTitle);
    }
    // Only a break reaches this line. Because id was reassigned before each lookup, the message
    // names exactly the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
