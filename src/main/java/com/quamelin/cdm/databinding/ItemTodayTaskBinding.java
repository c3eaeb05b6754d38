/*
 * Binds a today-task item: a ConstraintLayout root holding two ImageViews and two TextViews, each
 * stored in a public final field. Callers either inflate the layout through one of the inflate
 * overloads or hand an existing root to bind. Both paths share the same checks, so a binding is
 * never created with a null field. Lookups run in field order, and the first view not found ends
 * the search with a NullPointerException naming its resource.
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

public final class ItemTodayTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHealthTask;

  @NonNull
  public final ImageView ivRecordTip;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvTaskTitle;

  private ItemTodayTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHealthTask, @NonNull ImageView ivRecordTip,
      @NonNull TextView tvExpireTime, @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.ivHealthTask = ivHealthTask;
    this.ivRecordTip = ivRecordTip;
    this.tvExpireTime = tvExpireTime;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below so the inflater always returns the item root itself,
    // which bind then checks.
    View root = inflater.inflate(R.layout.item_today_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayTaskBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Each id is stored before its lookup, so whichever lookup fails leaves its own id for the
      // error message below.
      id = R.id.iv_health_task;
      ImageView ivHealthTask = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthTask == null) {
        break missingId;
      }

      id = R.id.iv_record_tip;
      ImageView ivRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordTip == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      return new ItemTodayTaskBinding((ConstraintLayout) rootView, ivHealthTask, ivRecordTip,
          tvExpireTime, tvTaskTitle);
    }
    // Reached only through a break, so id is always set here; getResourceName gives a readable
    // entry name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
