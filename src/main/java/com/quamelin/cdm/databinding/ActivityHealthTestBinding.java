/*
 * Gives typed access to the views of the activity_health_test layout, whose root is a
 * LinearLayout. The inflate methods inflate the layout and forward its root to bind, and bind can
 * also bind a root inflated elsewhere. bind looks up five required child ids in order and throws a
 * NullPointerException naming the first missing one. Otherwise it creates the object through the
 * private constructor, so all public fields are final and non-null.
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

public final class ActivityHealthTestBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; bind searched its children for the five public views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvCurrentProgress;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvQuestionTitle;

  /**
   * The order of these parameters must match the call in bind. The three TextView parameters share
   * a type, so swapping two of them compiles but binds the wrong views.
   */
  private ActivityHealthTestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout questionContainer, @NonNull CustomTitleBar toolbar,
      @NonNull TextView tvCurrentProgress, @NonNull TextView tvNextStep,
      @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.questionContainer = questionContainer;
    this.toolbar = toolbar;
    this.tvCurrentProgress = tvCurrentProgress;
    this.tvNextStep = tvNextStep;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout params from parent here. Attaching happens by hand below, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_health_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When a lookup returns null, control breaks out with id still holding that id. For example,
    // if tv_next_step is missing, tv_question_title is never searched and the error names
    // tv_next_step.
    missingId: {
      id = R.id.question_container;
      LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_current_progress;
      TextView tvCurrentProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProgress == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise it throws
      // ClassCastException after all lookups have succeeded.
      return new ActivityHealthTestBinding((LinearLayout) rootView, questionContainer, toolbar,
          tvCurrentProgress, tvNextStep, tvQuestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what keeps bind's result @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
