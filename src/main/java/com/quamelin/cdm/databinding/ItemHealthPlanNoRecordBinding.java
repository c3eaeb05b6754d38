/*
 * Binds the item_health_plan_no_record layout, exposing three text views and clDetail as final
 * fields beside its ConstraintLayout root. The inflate overloads create the view tree, optionally
 * under a parent, and hand its root to bind. bind finds tv_plan_title, tv_record_tip and
 * tv_service_tip by ID in that order, stopping with a NullPointerException that names the first ID
 * not found; otherwise it returns the holder. clDetail is the root itself, cast rather than looked
 * up.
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

public final class ItemHealthPlanNoRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvRecordTip;

  @NonNull
  public final TextView tvServiceTip;

  private ItemHealthPlanNoRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDetail, @NonNull TextView tvPlanTitle,
      @NonNull TextView tvRecordTip, @NonNull TextView tvServiceTip) {
    this.rootView = rootView;
    this.clDetail = clDetail;
    this.tvPlanTitle = tvPlanTitle;
    this.tvRecordTip = tvRecordTip;
    this.tvServiceTip = tvServiceTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthPlanNoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthPlanNoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params; attaching happens
    // through addView and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_health_plan_no_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthPlanNoRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout clDetail = (ConstraintLayout) rootView;

    int id;
    // id is set before each lookup, so a break leaves it on the missing view; with tv_record_tip
    // absent, tv_service_tip is never searched and the message names tv_record_tip.
    missingId: {
      id = R.id.tv_plan_title;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_record_tip;
      TextView tvRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTip == null) {
        break missingId;
      }

      id = R.id.tv_service_tip;
      TextView tvServiceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTip == null) {
        break missingId;
      }

      // rootView and clDetail are passed as the same ConstraintLayout; a root of another type
      // already threw ClassCastException at the earlier cast, before any lookup.
      return new ItemHealthPlanNoRecordBinding((ConstraintLayout) rootView, clDetail, tvPlanTitle,
          tvRecordTip, tvServiceTip);
    }
    // The stored int ID is turned back into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
