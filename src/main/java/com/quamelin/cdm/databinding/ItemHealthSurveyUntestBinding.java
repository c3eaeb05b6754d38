/*
 * Holds the image and three text views of one inflated row layout. inflate builds the view tree
 * and passes it to bind. bind finds each child by id in declaration order, and stops at the first
 * one missing to throw with that id's resource name. On success the private constructor stores the
 * cast root and the children.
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

public final class ItemHealthSurveyUntestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSurvey;

  @NonNull
  public final TextView tvNoSurvey;

  @NonNull
  public final TextView tvStartSurvey;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a holder can only come from bind with every view already confirmed non-null.
   */
  private ItemHealthSurveyUntestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSurvey, @NonNull TextView tvNoSurvey, @NonNull TextView tvStartSurvey,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSurvey = ivSurvey;
    this.tvNoSurvey = tvNoSurvey;
    this.tvStartSurvey = tvStartSurvey;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthSurveyUntestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthSurveyUntestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching layout params. Attaching stays explicit
    // below, so the caller's flag alone controls it.
    View root = inflater.inflate(R.layout.item_health_survey_untest, parent, false);
    // If this is true, parent must be non-null; addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthSurveyUntestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each failed lookup leaves id at its own value. For example, a layout without
      // tv_start_survey reports that id even though tv_title after it is never checked.
      id = R.id.iv_survey;
      ImageView ivSurvey = ViewBindings.findChildViewById(rootView, id);
      if (ivSurvey == null) {
        break missingId;
      }

      id = R.id.tv_no_survey;
      TextView tvNoSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSurvey == null) {
        break missingId;
      }

      id = R.id.tv_start_survey;
      TextView tvStartSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSurvey == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A wrong root type is caught only here, by the cast, after all four children were found.
      return new ItemHealthSurveyUntestBinding((ConstraintLayout) rootView, ivSurvey, tvNoSurvey,
          tvStartSurvey, tvTitle);
    }
    // Reached solely through a break; the resource name of the failed id makes up the end of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
