/*
 * Gives typed access to the item_health_analysis layout: a LinearLayout container and two text
 * views, held as final fields beside a ConstraintLayout root. Callers either inflate the layout,
 * optionally under a parent, or hand an existing view to bind. Both paths end in bind, which looks
 * up the three children by ID in a fixed order and returns the holder, or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class ItemHealthAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerQuestion;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvQuestion;

  private ItemHealthAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerQuestion, @NonNull TextView tvAnalysis,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.containerQuestion = containerQuestion;
    this.tvAnalysis = tvAnalysis;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so attachToParent is fixed to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without adding it; the addView call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_health_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthAnalysisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id first, so a break leaves id on the missing view; if
    // tv_analysis is absent, the message names tv_analysis and tv_question is never searched.
    missingId: {
      id = R.id.container_question;
      LinearLayout containerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (containerQuestion == null) {
        break missingId;
      }

      id = R.id.tv_analysis;
      TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemHealthAnalysisBinding((ConstraintLayout) rootView, containerQuestion,
          tvAnalysis, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
