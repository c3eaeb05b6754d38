/*
 * Binds a row layout with an image, a seek bar and five text views to final fields. inflate
 * creates the tree, attaches it to a parent if asked, and passes the root to bind. bind looks up
 * the seven children by id in a fixed order. It builds the holder only after all are found;
 * otherwise it throws at the first missing one.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class ItemHealthSurveyUnfinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSurvey;

  /**
   * Fetched through the same generic lookup as the text views. The target type comes from the
   * assignment, so a view with this id that is not a SeekBar throws ClassCastException rather than
   * returning null.
   */
  @NonNull
  public final SeekBar sbStatus;

  @NonNull
  public final TextView tvGoonSurvey;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvReSurvey;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; all seven views have passed bind's null checks before this runs.
   */
  private ItemHealthSurveyUnfinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSurvey, @NonNull SeekBar sbStatus, @NonNull TextView tvGoonSurvey,
      @NonNull TextView tvProgress, @NonNull TextView tvReSurvey, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSurvey = ivSurvey;
    this.sbStatus = sbStatus;
    this.tvGoonSurvey = tvGoonSurvey;
    this.tvProgress = tvProgress;
    this.tvReSurvey = tvReSurvey;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthSurveyUnfinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthSurveyUnfinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root suitable layout params without attaching it,
    // leaving the decision to the flag below.
    View root = inflater.inflate(R.layout.item_health_survey_unfinish, parent, false);
    // A null parent together with a true flag fails on addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthSurveyUnfinishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. If sb_status and tv_status are both
      // missing, sb_status is named because it is checked first.
      id = R.id.iv_survey;
      ImageView ivSurvey = ViewBindings.findChildViewById(rootView, id);
      if (ivSurvey == null) {
        break missingId;
      }

      // Like every lookup here, only a null result counts as missing. A view that exists but has
      // the wrong type fails differently, as described on the field.
      id = R.id.sb_status;
      SeekBar sbStatus = ViewBindings.findChildViewById(rootView, id);
      if (sbStatus == null) {
        break missingId;
      }

      id = R.id.tv_goon_survey;
      TextView tvGoonSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvGoonSurvey == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_re_survey;
      TextView tvReSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvReSurvey == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is applied here, after all seven lookups. A root of another type throws
      // ClassCastException at this point.
      return new ItemHealthSurveyUnfinishBinding((ConstraintLayout) rootView, ivSurvey, sbStatus,
          tvGoonSurvey, tvProgress, tvReSurvey, tvStatus, tvTitle);
    }
    // id is still the lookup that broke out of the block. getResourceName expands it into the name
    // that goes into the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
