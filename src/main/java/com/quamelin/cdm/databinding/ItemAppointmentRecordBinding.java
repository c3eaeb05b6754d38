/*
 * Binds item_appointment_record, a ConstraintLayout with three TextViews for the appointment,
 * cancel and modify. The two inflate overloads both finish in bind. bind finds the three views in
 * a fixed order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first id that was not found, and the remaining ids are never
 * checked.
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

public final class ItemAppointmentRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAppointment;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvModify;

  private ItemAppointmentRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAppointment, @NonNull TextView tvCancel, @NonNull TextView tvModify) {
    this.rootView = rootView;
    this.tvAppointment = tvAppointment;
    this.tvCancel = tvCancel;
    this.tvModify = tvModify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself. The addView below does that
    // only on request, so the root is attached at most once.
    View root = inflater.inflate(R.layout.item_appointment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById returns null, not an exception, for an absent id, which is why each
      // result is checked before moving on.
      id = R.id.tv_appointment;
      TextView tvAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointment == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemAppointmentRecordBinding((ConstraintLayout) rootView, tvAppointment, tvCancel,
          tvModify);
    }
    // id still holds the id whose lookup failed. For example, with tv_appointment found and
    // tv_cancel absent, the message names tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
