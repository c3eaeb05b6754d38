/*
 * Gives typed, null-checked access to the seventeen child views of the activity_appoint_doctor
 * layout, among them a RecyclerView, a SmartRefreshLayout and a NestedScrollView. Both inflate
 * overloads produce the view tree and hand its root to bind. bind resolves each required child by
 * ID in a fixed order and constructs the holder only if all of them are present. The first missing
 * ID aborts binding with a NullPointerException that carries its resource name. All references are
 * final and assigned once, in the private constructor, which only bind calls.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAppointDoctorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a FrameLayout, so the layout element with ID cl_appointment must be a FrameLayout
   * or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout clAppointment;

  @NonNull
  public final FrameLayout flSpecialty;

  @NonNull
  public final ImageView ivAppointCover;

  @NonNull
  public final ImageView ivAppointment;

  @NonNull
  public final ImageView ivDoctor;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A class from the SmartRefreshLayout library. The layout element for refresh_layout must be
   * that class or a subclass for bind to assign it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomTitleBar toolBar;

  @NonNull
  public final TextView tvAppointCount;

  @NonNull
  public final TextView tvAppointNow;

  @NonNull
  public final TextView tvAppointRecord;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDoctor;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSpecialty;

  /**
   * Private, so an instance exists only once bind has found all seventeen views. The argument
   * order here must match the call at the end of bind.
   */
  private ActivityAppointDoctorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout clAppointment, @NonNull FrameLayout flSpecialty,
      @NonNull ImageView ivAppointCover, @NonNull ImageView ivAppointment,
      @NonNull ImageView ivDoctor, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull CustomTitleBar toolBar, @NonNull TextView tvAppointCount,
      @NonNull TextView tvAppointNow, @NonNull TextView tvAppointRecord,
      @NonNull TextView tvDescription, @NonNull TextView tvDoctor, @NonNull TextView tvHospital,
      @NonNull TextView tvPosition, @NonNull TextView tvSpecialty) {
    this.rootView = rootView;
    this.clAppointment = clAppointment;
    this.flSpecialty = flSpecialty;
    this.ivAppointCover = ivAppointCover;
    this.ivAppointment = ivAppointment;
    this.ivDoctor = ivDoctor;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.toolBar = toolBar;
    this.tvAppointCount = tvAppointCount;
    this.tvAppointNow = tvAppointNow;
    this.tvAppointRecord = tvAppointRecord;
    this.tvDescription = tvDescription;
    this.tvDoctor = tvDoctor;
    this.tvHospital = tvHospital;
    this.tvPosition = tvPosition;
    this.tvSpecialty = tvSpecialty;
  }

  /**
   * Narrows ViewBinding's root type to ConstraintLayout, matching the cast that bind applies to
   * the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: the root gets no layout params from a parent, and nothing is
   * attached.
   */
  @NonNull
  public static ActivityAppointDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityAppointDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, because inflate with attach true returns the
    // parent, not the layout root that bind must receive. The view is added to the parent
    // separately below.
    View root = inflater.inflate(R.layout.activity_appoint_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a ConstraintLayout. The cast in the return runs
   * only after all seventeen lookups succeed.
   */
  @NonNull
  public static ActivityAppointDoctorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that found nothing. If
    // the first twelve views exist but tv_description does not, the thirteenth check breaks with
    // id equal to R.id.tv_description, and the earlier views are dropped.
    missingId: {
      id = R.id.cl_appointment;
      FrameLayout clAppointment = ViewBindings.findChildViewById(rootView, id);
      if (clAppointment == null) {
        break missingId;
      }

      id = R.id.fl_specialty;
      FrameLayout flSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (flSpecialty == null) {
        break missingId;
      }

      id = R.id.iv_appoint_cover;
      ImageView ivAppointCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAppointCover == null) {
        break missingId;
      }

      id = R.id.iv_appointment;
      ImageView ivAppointment = ViewBindings.findChildViewById(rootView, id);
      if (ivAppointment == null) {
        break missingId;
      }

      id = R.id.iv_doctor;
      ImageView ivDoctor = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctor == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      CustomTitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_appoint_count;
      TextView tvAppointCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointCount == null) {
        break missingId;
      }

      id = R.id.tv_appoint_now;
      TextView tvAppointNow = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointNow == null) {
        break missingId;
      }

      id = R.id.tv_appoint_record;
      TextView tvAppointRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointRecord == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_doctor;
      TextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctor == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_specialty;
      TextView tvSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialty == null) {
        break missingId;
      }

      // Reached only when every local is non-null, so the binding never holds a null view.
      return new ActivityAppointDoctorBinding((ConstraintLayout) rootView, clAppointment,
          flSpecialty, ivAppointCover, ivAppointment, ivDoctor, recyclerView, refreshLayout,
          scrollView, toolBar, tvAppointCount, tvAppointNow, tvAppointRecord, tvDescription,
          tvDoctor, tvHospital, tvPosition, tvSpecialty);
    }
    // getResourceName yields the package:id/entry form, so the message names the layout entry
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
