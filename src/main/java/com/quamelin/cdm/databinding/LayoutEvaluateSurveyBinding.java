/*
 * Binds a survey-evaluation block: a ConstraintLayout root with four TextViews kept in public
 * final fields. inflate creates the layout, optionally adds it to a parent, then defers to bind.
 * bind looks each TextView up below the root in field order and constructs the binding only once
 * all four are found. If one is absent, the id of that first failure is turned into a resource
 * name and thrown as a NullPointerException, so later views are never checked.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class LayoutEvaluateSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvSurveyTime;

  @NonNull
  public final TextView tvSurveyTip;

  @NonNull
  public final TextView tvSurveyTitle;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private LayoutEvaluateSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEvaluate, @NonNull TextView tvSurveyTime, @NonNull TextView tvSurveyTip,
      @NonNull TextView tvSurveyTitle) {
    this.rootView = rootView;
    this.tvEvaluate = tvEvaluate;
    this.tvSurveyTime = tvSurveyTime;
    this.tvSurveyTip = tvSurveyTip;
    this.tvSurveyTitle = tvSurveyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEvaluateSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEvaluateSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the root's layout attributes are resolved
    // against it.
    View root = inflater.inflate(R.layout.layout_evaluate_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEvaluateSurveyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Labeled block: every failed lookup breaks out to the shared error path after it, carrying
    // its id in id.
    missingId: {
      id = R.id.tv_evaluate;
      TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_survey_time;
      TextView tvSurveyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyTime == null) {
        break missingId;
      }

      id = R.id.tv_survey_tip;
      TextView tvSurveyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyTip == null) {
        break missingId;
      }

      id = R.id.tv_survey_title;
      TextView tvSurveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyTitle == null) {
        break missingId;
      }

      return new LayoutEvaluateSurveyBinding((ConstraintLayout) rootView, tvEvaluate, tvSurveyTime,
          tvSurveyTip, tvSurveyTitle);
    }
    // For example, if tv_survey_tip is absent, the first two lookups succeed and the error names
    // tv_survey_tip; tv_survey_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
