/*
 * Binds the double_wheel_view layout: a LinearLayout root holding five TextViews and two
 * WheelPicker widgets. Callers inflate through either overload, which hands the new root to bind.
 * bind resolves the seven children by id in a fixed order and fails fast on the first one that is
 * absent, so every public field is non-null once construction returns. Callers reach the root
 * through getRoot, as the ViewBinding interface requires.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.quamelin.cdm.R;

public final class DoubleWheelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancelSet;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnitLeft;

  @NonNull
  public final TextView tvUnitRight;

  @NonNull
  public final WheelPicker wheelPickerLeft;

  @NonNull
  public final WheelPicker wheelPickerRight;

  private DoubleWheelViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancelSet,
      @NonNull TextView tvSet, @NonNull TextView tvTitle, @NonNull TextView tvUnitLeft,
      @NonNull TextView tvUnitRight, @NonNull WheelPicker wheelPickerLeft,
      @NonNull WheelPicker wheelPickerRight) {
    this.rootView = rootView;
    this.tvCancelSet = tvCancelSet;
    this.tvSet = tvSet;
    this.tvTitle = tvTitle;
    this.tvUnitLeft = tvUnitLeft;
    this.tvUnitRight = tvUnitRight;
    this.wheelPickerLeft = wheelPickerLeft;
    this.wheelPickerRight = wheelPickerRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout's root-level layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root itself, which bind
    // needs; any attaching is done by hand just below.
    View root = inflater.inflate(R.layout.double_wheel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleWheelViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order the fields are declared. If tv_cancel_set and wheel_picker_left are
    // both absent, the exception names tv_cancel_set because it is checked first.
    missingId: {
      id = R.id.tv_cancel_set;
      TextView tvCancelSet = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSet == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit_left;
      TextView tvUnitLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitLeft == null) {
        break missingId;
      }

      id = R.id.tv_unit_right;
      TextView tvUnitRight = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitRight == null) {
        break missingId;
      }

      id = R.id.wheel_picker_left;
      WheelPicker wheelPickerLeft = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerLeft == null) {
        break missingId;
      }

      id = R.id.wheel_picker_right;
      WheelPicker wheelPickerRight = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerRight == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this class to the layout's root type; any other root throws
      // ClassCastException.
      return new DoubleWheelViewBinding((LinearLayout) rootView, tvCancelSet, tvSet, tvTitle,
          tvUnitLeft, tvUnitRight, wheelPickerLeft, wheelPickerRight);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
