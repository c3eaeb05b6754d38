/*
 * Binds the activity_device_status layout to fourteen typed child views: a nested
 * ConstraintLayout, a title bar, two images and ten text views. The text views are four tvLabel
 * fields, four tvValue fields, plus a status text and a tip text. inflate yields a detached root
 * and passes it to bind, which resolves every child in declaration order and constructs the holder
 * only when all are present. The first missing child stops the lookups and becomes a
 * NullPointerException naming its id, so a holder never carries a null field.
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
import com.quamelin.cdm.widget.view.CustomTitleBar;

public final class ActivityDeviceStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id under the root; it is a child view, separate from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clTransportStatus;

  @NonNull
  public final CustomTitleBar customTitle;

  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final ImageView ivStatusBg;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvDeviceTip;

  @NonNull
  public final TextView tvLabelConnect;

  @NonNull
  public final TextView tvLabelNumber;

  @NonNull
  public final TextView tvLabelPreheat;

  @NonNull
  public final TextView tvLabelTime;

  @NonNull
  public final TextView tvValueConnect;

  @NonNull
  public final TextView tvValueNumber;

  @NonNull
  public final TextView tvValuePreheat;

  @NonNull
  public final TextView tvValueTime;

  /**
   * Private, and bind is its only caller; bind passes views in the same order as these parameters,
   * so adding a view means changing both.
   */
  private ActivityDeviceStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTransportStatus, @NonNull CustomTitleBar customTitle,
      @NonNull ImageView ivDeviceStatus, @NonNull ImageView ivStatusBg,
      @NonNull TextView tvDeviceStatus, @NonNull TextView tvDeviceTip,
      @NonNull TextView tvLabelConnect, @NonNull TextView tvLabelNumber,
      @NonNull TextView tvLabelPreheat, @NonNull TextView tvLabelTime,
      @NonNull TextView tvValueConnect, @NonNull TextView tvValueNumber,
      @NonNull TextView tvValuePreheat, @NonNull TextView tvValueTime) {
    this.rootView = rootView;
    this.clTransportStatus = clTransportStatus;
    this.customTitle = customTitle;
    this.ivDeviceStatus = ivDeviceStatus;
    this.ivStatusBg = ivStatusBg;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvDeviceTip = tvDeviceTip;
    this.tvLabelConnect = tvLabelConnect;
    this.tvLabelNumber = tvLabelNumber;
    this.tvLabelPreheat = tvLabelPreheat;
    this.tvLabelTime = tvLabelTime;
    this.tvValueConnect = tvValueConnect;
    this.tvValueNumber = tvValueNumber;
    this.tvValuePreheat = tvValuePreheat;
    this.tvValueTime = tvValueTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not parent; attaching, if
    // requested, follows as a separate addView.
    View root = inflater.inflate(R.layout.activity_device_status, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // On the first null lookup, control breaks past the return with id on that view and the
    // remaining lookups are skipped; if tv_label_number is absent, the first seven views resolve
    // and the error names tv_label_number.
    missingId: {
      id = R.id.cl_transport_status;
      // findChildViewById's result is cast to the declared type, so a view with this id that is
      // not a ConstraintLayout fails with ClassCastException rather than the missing-view error.
      ConstraintLayout clTransportStatus = ViewBindings.findChildViewById(rootView, id);
      if (clTransportStatus == null) {
        break missingId;
      }

      id = R.id.custom_title;
      CustomTitleBar customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.iv_device_status;
      ImageView ivDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceStatus == null) {
        break missingId;
      }

      id = R.id.iv_status_bg;
      ImageView ivStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusBg == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_tip;
      TextView tvDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTip == null) {
        break missingId;
      }

      id = R.id.tv_label_connect;
      TextView tvLabelConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelConnect == null) {
        break missingId;
      }

      id = R.id.tv_label_number;
      TextView tvLabelNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNumber == null) {
        break missingId;
      }

      id = R.id.tv_label_preheat;
      TextView tvLabelPreheat = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPreheat == null) {
        break missingId;
      }

      id = R.id.tv_label_time;
      TextView tvLabelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTime == null) {
        break missingId;
      }

      id = R.id.tv_value_connect;
      TextView tvValueConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvValueConnect == null) {
        break missingId;
      }

      id = R.id.tv_value_number;
      TextView tvValueNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvValueNumber == null) {
        break missingId;
      }

      id = R.id.tv_value_preheat;
      TextView tvValuePreheat = ViewBindings.findChildViewById(rootView, id);
      if (tvValuePreheat == null) {
        break missingId;
      }

      id = R.id.tv_value_time;
      TextView tvValueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTime == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout.
      return new ActivityDeviceStatusBinding((ConstraintLayout) rootView, clTransportStatus,
          customTitle, ivDeviceStatus, ivStatusBg, tvDeviceStatus, tvDeviceTip, tvLabelConnect,
          tvLabelNumber, tvLabelPreheat, tvLabelTime, tvValueConnect, tvValueNumber, tvValuePreheat,
          tvValueTime);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message; an id
    // unknown to the resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
