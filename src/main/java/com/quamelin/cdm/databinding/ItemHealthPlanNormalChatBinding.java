/*
 * Wraps one inflated row layout in a holder whose final fields point straight at its views, so
 * callers can skip repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind casts the root and then looks up each required child by id in a fixed order. It
 * either builds the holder or throws, naming the first id it could not find. Fields are set once
 * in the private constructor, so a holder stays tied to the tree it was bound to.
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
import com.quamelin.cdm.widget.view.CustomLinearView;

public final class ItemHealthPlanNormalChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root view; bind gets it by casting the root, not by a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final CustomLinearView linearView;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvRecordValue;

  @NonNull
  public final TextView tvServiceTip;

  /**
   * Private, so the only way to get an instance is through bind, which has already proved every
   * argument non-null.
   */
  private ItemHealthPlanNormalChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDetail, @NonNull CustomLinearView linearView,
      @NonNull TextView tvLeftTime, @NonNull TextView tvPlanTitle, @NonNull TextView tvRecordValue,
      @NonNull TextView tvServiceTip) {
    this.rootView = rootView;
    this.clDetail = clDetail;
    this.linearView = linearView;
    this.tvLeftTime = tvLeftTime;
    this.tvPlanTitle = tvPlanTitle;
    this.tvRecordValue = tvRecordValue;
    this.tvServiceTip = tvServiceTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthPlanNormalChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthPlanNormalChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that parent. The
    // false flag keeps attaching in this method's hands, so the same root reaches bind whether or
    // not it is attached.
    View root = inflater.inflate(R.layout.item_health_plan_normal_chat, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthPlanNormalChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout fails here with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout clDetail = (ConstraintLayout) rootView;

      id = R.id.linear_view;
      CustomLinearView linearView = ViewBindings.findChildViewById(rootView, id);
      if (linearView == null) {
        // Breaking out leaves id holding this lookup's id. For example, if linear_view is found
        // but tv_left_time is not, the message names tv_left_time and the later ids are never
        // checked.
        break missingId;
      }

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

      return new ItemHealthPlanNormalChatBinding((ConstraintLayout) rootView, clDetail, linearView,
          tvLeftTime, tvPlanTitle, tvRecordValue, tvServiceTip);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the exception text can name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
