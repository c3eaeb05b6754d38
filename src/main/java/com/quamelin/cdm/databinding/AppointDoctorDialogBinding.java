/*
 * Binds the appoint_doctor_dialog layout: a cover image, two RecyclerViews named for days and
 * times, and cancel and confirm-time text views, all under a ConstraintLayout root. inflate builds
 * the layout and sends its root through bind. bind finds the five views by id in a fixed order and
 * hands them to the private constructor. If any is absent, it throws an exception carrying that
 * view's resource name. The binding does not set adapters or listeners on these views; its fields
 * are final and set once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

/**
 * Binds appoint_doctor_dialog. bind either finds every view below or throws, so no field is ever
 * null.
 */
public final class AppointDoctorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAppointCover;

  @NonNull
  public final RecyclerView recyclerViewDay;

  @NonNull
  public final RecyclerView recyclerViewTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirmTime;

  /**
   * Reachable only from bind, which has already confirmed each argument is non-null.
   */
  private AppointDoctorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAppointCover, @NonNull RecyclerView recyclerViewDay,
      @NonNull RecyclerView recyclerViewTime, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirmTime) {
    this.rootView = rootView;
    this.ivAppointCover = ivAppointCover;
    this.recyclerViewDay = recyclerViewDay;
    this.recyclerViewTime = recyclerViewTime;
    this.tvCancel = tvCancel;
    this.tvConfirmTime = tvConfirmTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointDoctorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's own layout params from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointDoctorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than parent depends on passing false here; bind then
    // searches that root. If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.appoint_doctor_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointDoctorDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stops at the first lookup that returns null, with id still set to that
    // lookup's id. If iv_appoint_cover and tv_cancel were both missing, only iv_appoint_cover
    // would be reported, since it is searched first.
    missingId: {
      id = R.id.iv_appoint_cover;
      ImageView ivAppointCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAppointCover == null) {
        break missingId;
      }

      id = R.id.recycler_view_day;
      RecyclerView recyclerViewDay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDay == null) {
        break missingId;
      }

      id = R.id.recycler_view_time;
      RecyclerView recyclerViewTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm_time;
      TextView tvConfirmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTime == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the supplied root is not a ConstraintLayout.
      return new AppointDoctorDialogBinding((ConstraintLayout) rootView, ivAppointCover,
          recyclerViewDay, recyclerViewTime, tvCancel, tvConfirmTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
