/*
 * Wraps the item_survey_question layout, a LinearLayout root with four text views for title,
 * completion state, required time and finish time. inflate creates the view tree and calls bind.
 * bind resolves the four children by id in a fixed order and builds the binding only if all are
 * present; otherwise it throws naming the first one missing.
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

public final class ItemSurveyQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCompleteState;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvRequireTime;

  @NonNull
  public final TextView tvSurveyTitle;

  private ItemSurveyQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCompleteState, @NonNull TextView tvFinishTime,
      @NonNull TextView tvRequireTime, @NonNull TextView tvSurveyTitle) {
    this.rootView = rootView;
    this.tvCompleteState = tvCompleteState;
    this.tvFinishTime = tvFinishTime;
    this.tvRequireTime = tvRequireTime;
    this.tvSurveyTitle = tvSurveyTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToParent true it must be non-null,
    // because the view is then added to it directly.
    View root = inflater.inflate(R.layout.item_survey_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyQuestionBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Lookups go complete state, finish time, required time, then title. If tv_finish_time and
    // tv_survey_title are both absent, the break after tv_finish_time fires first and the message
    // names it.
    missingId: {
      id = R.id.tv_complete_state;
      TextView tvCompleteState = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteState == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_require_time;
      TextView tvRequireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRequireTime == null) {
        break missingId;
      }

      id = R.id.tv_survey_title;
      TextView tvSurveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new ItemSurveyQuestionBinding((LinearLayout) rootView, tvCompleteState, tvFinishTime,
          tvRequireTime, tvSurveyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
