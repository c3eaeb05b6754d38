/*
 * Holds typed references to the remind_setting_dialog layout: a ConstraintLayout root, three
 * TextViews and two WheelPicker wheels, so callers need no lookups of their own. Both inflate
 * overloads lead into bind, which resolves every child by id before the private constructor stores
 * them, so an instance never exists with a missing view. Callers use getRoot() as the content view
 * and reach the widgets through the public fields.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.quamelin.cdm.R;

public final class RemindSettingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSaveTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelPicker wheelPickerLeft;

  @NonNull
  public final WheelPicker wheelPickerRight;

  private RemindSettingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvSaveTime, @NonNull TextView tvTitle, @NonNull WheelPicker wheelPickerLeft,
      @NonNull WheelPicker wheelPickerRight) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSaveTime = tvSaveTime;
    this.tvTitle = tvTitle;
    this.wheelPickerLeft = wheelPickerLeft;
    this.wheelPickerRight = wheelPickerRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemindSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to resolve the root's XML layout_*
    // attributes against, so they are dropped until the root is added somewhere with its own
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemindSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than parent,
    // while still taking layout params from parent; any attaching happens below, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.remind_setting_dialog, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemindSettingDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save_time;
      TextView tvSaveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheel_picker_left;
      // The lookup's result is cast to the variable's type, so a view of another class under this
      // id throws ClassCastException here rather than the NullPointerException below.
      WheelPicker wheelPickerLeft = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerLeft == null) {
        break missingId;
      }

      id = R.id.wheel_picker_right;
      WheelPicker wheelPickerRight = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerRight == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException, but only after every child lookup has succeeded.
      return new RemindSettingDialogBinding((ConstraintLayout) rootView, tvCancel, tvSaveTime,
          tvTitle, wheelPickerLeft, wheelPickerRight);
    }
    // Only reached through a break, so id still holds the first id whose lookup returned null;
    // getResourceName turns it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
