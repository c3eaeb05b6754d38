/*
 * Binds item_appointment_time, whose root is a single TextView. That TextView is both getRoot's
 * result and tvAppointTime, so bind needs no id lookup.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.R;

public final class ItemAppointmentTimeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvAppointTime;

  private ItemAppointmentTimeBinding(@NonNull TextView rootView,
      @NonNull TextView tvAppointTime) {
    this.rootView = rootView;
    this.tvAppointTime = tvAppointTime;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    // Returns the same TextView that tvAppointTime holds.
    return rootView;
  }

  @NonNull
  public static ItemAppointmentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the TextView root itself, because attachToRoot is false.
    View root = inflater.inflate(R.layout.item_appointment_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentTimeBinding bind(@NonNull View rootView) {
    // Rejects a null root up front, since the casts below would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    TextView tvAppointTime = (TextView) rootView;

    return new ItemAppointmentTimeBinding((TextView) rootView, tvAppointTime);
  }
}
