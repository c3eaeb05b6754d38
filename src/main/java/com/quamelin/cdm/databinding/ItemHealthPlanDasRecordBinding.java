/*
 * Binds the item_health_plan_das_record layout, exposing a LinearLayout, a DasEvaluateSeekBar, two
 * text views and clDetail as final fields. Both inflate overloads end in bind, which resolves
 * ll_evaluate, seek_bar, tv_plan_title and tv_record_time by ID in that order. The first missing
 * one ends the search with a NullPointerException naming its ID; otherwise the holder is returned.
 * clDetail comes from casting the root rather than from a lookup, so it is the same object
 * getRoot() returns.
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
import com.quamelin.cdm.widget.view.DasEvaluateSeekBar;

public final class ItemHealthPlanDasRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final LinearLayout llEvaluate;

  @NonNull
  public final DasEvaluateSeekBar seekBar;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvRecordTime;

  private ItemHealthPlanDasRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDetail, @NonNull LinearLayout llEvaluate,
      @NonNull DasEvaluateSeekBar seekBar, @NonNull TextView tvPlanTitle,
      @NonNull TextView tvRecordTime) {
    this.rootView = rootView;
    this.clDetail = clDetail;
    this.llEvaluate = llEvaluate;
    this.seekBar = seekBar;
    this.tvPlanTitle = tvPlanTitle;
    this.tvRecordTime = tvRecordTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthPlanDasRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthPlanDasRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; when attachToParent is true the addView call adds
    // the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_health_plan_das_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthPlanDasRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout clDetail = (ConstraintLayout) rootView;

    int id;
    // id always holds the ID of the latest lookup, so a break carries the missing view's ID to the
    // throw; with seek_bar absent, for example, the message names seek_bar and the two text views
    // are not searched.
    missingId: {
      id = R.id.ll_evaluate;
      LinearLayout llEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (llEvaluate == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // The found view is assigned straight to DasEvaluateSeekBar, so a view with this ID of any
      // other class fails with ClassCastException rather than the missing-view exception.
      DasEvaluateSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_plan_title;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      // rootView is cast again here, so rootView and clDetail end up as one ConstraintLayout; a
      // root of another type has already thrown at the earlier cast.
      return new ItemHealthPlanDasRecordBinding((ConstraintLayout) rootView, clDetail, llEvaluate,
          seekBar, tvPlanTitle, tvRecordTime);
    }
    // The stored int is turned into a resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
