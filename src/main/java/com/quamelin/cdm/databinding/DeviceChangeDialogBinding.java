/*
 * Binds the device_change_dialog layout, exposing its new-device and old-device text views under a
 * LinearLayout root. inflate builds the views and passes the root to bind. bind looks up
 * tv_new_device, then tv_old_device, and builds the binding when both are present. If either is
 * missing, it throws with that id's resource name.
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

import com.quamelin.cdm.R;

/**
 * Binds device_change_dialog. bind either finds every view below or throws, so no field is ever
 * null.
 */
public final class DeviceChangeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNewDevice;

  @NonNull
  public final TextView tvOldDevice;

  /**
   * Private; only bind creates instances, after both lookups succeed.
   */
  private DeviceChangeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNewDevice,
      @NonNull TextView tvOldDevice) {
    this.rootView = rootView;
    this.tvNewDevice = tvNewDevice;
    this.tvOldDevice = tvOldDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as inflate's result for bind. A true attachToParent with
    // a null parent fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.device_change_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceChangeDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block with id on the missing view. If both are missing,
    // tv_new_device is reported, because it is checked first.
    missingId: {
      id = R.id.tv_new_device;
      TextView tvNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewDevice == null) {
        break missingId;
      }

      id = R.id.tv_old_device;
      TextView tvOldDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldDevice == null) {
        break missingId;
      }

      // ClassCastException is thrown when rootView is not a LinearLayout.
      return new DeviceChangeDialogBinding((LinearLayout) rootView, tvNewDevice, tvOldDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
