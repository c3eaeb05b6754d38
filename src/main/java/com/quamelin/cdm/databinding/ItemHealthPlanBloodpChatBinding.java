/*
 * Gives typed access to the item_health_plan_bloodp_chat layout: a CustomLinearView, four text
 * views and clDetail, beside the ConstraintLayout root. The inflate overloads build the view tree
 * and pass its root to bind, which resolves each child by ID in the order listed and returns the
 * holder, or throws a NullPointerException naming the first ID not found. clDetail is never looked
 * up by ID; bind takes it from the root itself, so clDetail and getRoot() return the same object.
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

public final class ItemHealthPlanBloodpChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private ItemHealthPlanBloodpChatBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemHealthPlanBloodpChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthPlanBloodpChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflate call and done below with addView, so the root gets
    // parent's layout params either way and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_health_plan_bloodp_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthPlanBloodpChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout clDetail = (ConstraintLayout) rootView;

    int id;
    // Each lookup first writes its ID into id, so breaking out leaves id on the missing view; if
    // tv_plan_title is absent, the message names it and tv_record_value and tv_service_tip are
    // never searched.
    missingId: {
      id = R.id.linear_view;
      CustomLinearView linearView = ViewBindings.findChildViewById(rootView, id);
      if (linearView == null) {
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

      // rootView is cast a second time here, so the first two arguments are the same object; since
      // clDetail was cast before any lookup, a root that is not a ConstraintLayout throws
      // ClassCastException before any child is searched.
      return new ItemHealthPlanBloodpChatBinding((ConstraintLayout) rootView, clDetail, linearView,
          tvLeftTime, tvPlanTitle, tvRecordValue, tvServiceTip);
    }
    // The int ID kept in id is turned back into a resource name so the exception message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
