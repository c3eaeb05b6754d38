/*
 * Binds the item_my_transcript layout, exposing two image views and two text views from a
 * ConstraintLayout root. Callers either inflate a fresh view through one of the inflate overloads
 * or wrap an existing view with bind. Both paths end in bind, which resolves the four children by
 * id and either returns a complete binding or throws.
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

public final class ItemMyTranscriptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNewTip;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvQueryTime;

  @NonNull
  public final TextView tvReportTime;

  private ItemMyTranscriptBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNewTip,
      @NonNull ImageView ivRightArrow, @NonNull TextView tvQueryTime,
      @NonNull TextView tvReportTime) {
    this.rootView = rootView;
    this.ivNewTip = ivNewTip;
    this.ivRightArrow = ivRightArrow;
    this.tvQueryTime = tvQueryTime;
    this.tvReportTime = tvReportTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTranscriptBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attachment, so the root's layout params are
    // not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTranscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_transcript, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTranscriptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is written before each lookup, so whichever break fires, it already holds the id that
    // failed.
    missingId: {
      id = R.id.iv_new_tip;
      ImageView ivNewTip = ViewBindings.findChildViewById(rootView, id);
      if (ivNewTip == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_query_time;
      TextView tvQueryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryTime == null) {
        break missingId;
      }

      id = R.id.tv_report_time;
      TextView tvReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTime == null) {
        break missingId;
      }

      return new ItemMyTranscriptBinding((ConstraintLayout) rootView, ivNewTip, ivRightArrow,
          tvQueryTime, tvReportTime);
    }
    // Turns the failing id into its resource name so the exception text carries a readable name
    // instead of the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
