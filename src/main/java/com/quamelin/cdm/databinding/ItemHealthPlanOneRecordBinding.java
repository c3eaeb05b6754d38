/*
 * Binds one inflated layout's root and its five text views to named final fields. inflate creates
 * the tree, optionally adds it to a parent, and always finishes in bind. bind casts the root, then
 * checks the children one by one in a set order. The holder exists only when every child was
 * found; otherwise a NullPointerException names the first id that was missing.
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

public final class ItemHealthPlanOneRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Aliases the root itself, so changing it changes the whole row, not a nested container.
   */
  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvRecordTip;

  @NonNull
  public final TextView tvRecordValue;

  @NonNull
  public final TextView tvServiceTip;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ItemHealthPlanOneRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDetail, @NonNull TextView tvLeftTime,
      @NonNull TextView tvPlanTitle, @NonNull TextView tvRecordTip, @NonNull TextView tvRecordValue,
      @NonNull TextView tvServiceTip) {
    this.rootView = rootView;
    this.clDetail = clDetail;
    this.tvLeftTime = tvLeftTime;
    this.tvPlanTitle = tvPlanTitle;
    this.tvRecordTip = tvRecordTip;
    this.tvRecordValue = tvRecordValue;
    this.tvServiceTip = tvServiceTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthPlanOneRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthPlanOneRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params. Attaching happens just below, so
    // callers that add the view themselves can pass false without it being added twice.
    View root = inflater.inflate(R.layout.item_health_plan_one_record, parent, false);
    // When this is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthPlanOneRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // A non-ConstraintLayout root throws ClassCastException here, before any child is checked.
      ConstraintLayout clDetail = (ConstraintLayout) rootView;

      id = R.id.tv_left_time;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_plan_title;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      // Lookups run in field order, so the reported id is always the earliest missing one. If both
      // tv_record_tip and tv_service_tip are absent, only tv_record_tip is named.
      id = R.id.tv_record_tip;
      TextView tvRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTip == null) {
        break missingId;
      }

      id = R.id.tv_record_value;
      TextView tvRecordValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordValue == null) {
        break missingId;
      }

      id = R.id.tv_service_tip;
      TextView tvServiceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTip == null) {
        break missingId;
      }

      return new ItemHealthPlanOneRecordBinding((ConstraintLayout) rootView, clDetail, tvLeftTime,
          tvPlanTitle, tvRecordTip, tvRecordValue, tvServiceTip);
    }
    // Only the break path gets here. The id still holds the lookup that failed, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
