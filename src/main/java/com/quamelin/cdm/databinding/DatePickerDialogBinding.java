/*
 * Binds the date_picker_dialog layout: a DatePicker and cancel, set-time and title text views
 * under a LinearLayout root. inflate produces the root and passes it to bind. bind resolves the
 * four ids in the order date picker, cancel, set time, title. It builds the binding only once all
 * four are found; otherwise it throws with the resource name of the first missing id.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

/**
 * Binds date_picker_dialog. bind either finds every view below or throws, so no field is ever
 * null.
 */
public final class DatePickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView tvCancelSet;

  @NonNull
  public final TextView tvSetTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor; bind is its only caller, after all four lookups succeed.
   */
  private DatePickerDialogBinding(@NonNull LinearLayout rootView, @NonNull DatePicker datePicker,
      @NonNull TextView tvCancelSet, @NonNull TextView tvSetTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.tvCancelSet = tvCancelSet;
    this.tvSetTime = tvSetTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so no container layout params
    // apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's LinearLayout root for bind, not
    // parent. When attachToParent is true, a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.date_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id left on it. If both date_picker and tv_title are
    // missing, date_picker is reported, since it is searched first.
    missingId: {
      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel_set;
      TextView tvCancelSet = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSet == null) {
        break missingId;
      }

      id = R.id.tv_set_time;
      TextView tvSetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException is thrown when the root is not a LinearLayout.
      return new DatePickerDialogBinding((LinearLayout) rootView, datePicker, tvCancelSet,
          tvSetTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
