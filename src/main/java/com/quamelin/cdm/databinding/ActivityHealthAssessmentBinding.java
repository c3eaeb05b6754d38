/*
 * Binds the activity_health_assessment layout: its LinearLayout root, plus a nested LinearLayout
 * container, a custom title bar and two text views. Inflating and binding directly both lead to
 * bind. bind needs all four children to be present before the constructor runs, and otherwise
 * throws an exception naming the missing one.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;

public final class ActivityHealthAssessmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout analysisContainer;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final TextView tvScore;

  private ActivityHealthAssessmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout analysisContainer, @NonNull CustomTitleBar toolbar,
      @NonNull TextView tvEvaluation, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.analysisContainer = analysisContainer;
    this.toolbar = toolbar;
    this.tvEvaluation = tvEvaluation;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent argument only shapes the root's layout params. Attaching happens below, so
    // the binding is built from the same root whether or not it was attached.
    View root = inflater.inflate(R.layout.activity_health_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks analysis_container, toolbar, tv_evaluation and tv_score in that order. For example, if
   * the first two are present and tv_evaluation is missing, the block exits after the third lookup
   * and tv_score is never searched.
   */
  @NonNull
  public static ActivityHealthAssessmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.analysis_container;
      LinearLayout analysisContainer = ViewBindings.findChildViewById(rootView, id);
      if (analysisContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_evaluation;
      TextView tvEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // getRoot exposes rootView as a LinearLayout, so the cast enforces that type when the
      // binding is created.
      return new ActivityHealthAssessmentBinding((LinearLayout) rootView, analysisContainer,
          toolbar, tvEvaluation, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
