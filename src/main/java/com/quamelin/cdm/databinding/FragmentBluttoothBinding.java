/*
 * Binds the fragment_bluttooth layout, rooted at a ConstraintLayout, to ten TextView fields.
 * Either inflate overload inflates the layout without attaching it, adds it to parent only when
 * asked, and passes the root to bind; bind can also be called on a view that is already inflated.
 * bind checks the ids in a fixed order and builds the binding only if all ten resolve. Otherwise
 * it throws a NullPointerException naming the first absent id.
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

public final class FragmentBluttoothBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBluetoothStatus;

  @NonNull
  public final TextView tvDeviceConnect;

  @NonNull
  public final TextView tvDeviceInstall;

  @NonNull
  public final TextView tvDeviceMatch;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvStartBluetooth;

  @NonNull
  public final TextView tvStepFour;

  @NonNull
  public final TextView tvStepOne;

  @NonNull
  public final TextView tvStepThree;

  @NonNull
  public final TextView tvStepTwo;

  /**
   * All ten view parameters share the TextView type, so the compiler cannot catch two arguments
   * passed in swapped order. bind must keep each one aligned with the field it fills.
   */
  private FragmentBluttoothBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBluetoothStatus, @NonNull TextView tvDeviceConnect,
      @NonNull TextView tvDeviceInstall, @NonNull TextView tvDeviceMatch,
      @NonNull TextView tvNextStep, @NonNull TextView tvStartBluetooth,
      @NonNull TextView tvStepFour, @NonNull TextView tvStepOne, @NonNull TextView tvStepThree,
      @NonNull TextView tvStepTwo) {
    this.rootView = rootView;
    this.tvBluetoothStatus = tvBluetoothStatus;
    this.tvDeviceConnect = tvDeviceConnect;
    this.tvDeviceInstall = tvDeviceInstall;
    this.tvDeviceMatch = tvDeviceMatch;
    this.tvNextStep = tvNextStep;
    this.tvStartBluetooth = tvStartBluetooth;
    this.tvStepFour = tvStepFour;
    this.tvStepOne = tvStepOne;
    this.tvStepThree = tvStepThree;
    this.tvStepTwo = tvStepTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBluttoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBluttoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams here. Attaching happens on the next line so
    // that bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_bluttooth, parent, false);
    // A true attachToParent with a null parent fails at addView, before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBluttoothBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // Ids are checked in alphabetical order of field name, not in step order. tv_step_four is
    // looked up before tv_step_one, so when several step views are missing, tv_step_four is the
    // one named.
    missingId: {
      id = R.id.tv_bluetooth_status;
      TextView tvBluetoothStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_connect;
      TextView tvDeviceConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceConnect == null) {
        break missingId;
      }

      id = R.id.tv_device_install;
      TextView tvDeviceInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInstall == null) {
        break missingId;
      }

      id = R.id.tv_device_match;
      TextView tvDeviceMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMatch == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_start_bluetooth;
      TextView tvStartBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvStartBluetooth == null) {
        break missingId;
      }

      id = R.id.tv_step_four;
      TextView tvStepFour = ViewBindings.findChildViewById(rootView, id);
      if (tvStepFour == null) {
        break missingId;
      }

      id = R.id.tv_step_one;
      TextView tvStepOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStepOne == null) {
        break missingId;
      }

      id = R.id.tv_step_three;
      TextView tvStepThree = ViewBindings.findChildViewById(rootView, id);
      if (tvStepThree == null) {
        break missingId;
      }

      id = R.id.tv_step_two;
      TextView tvStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTwo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups pass, so a root of another
      // class throws ClassCastException instead of the missing-view error.
      return new FragmentBluttoothBinding((ConstraintLayout) rootView, tvBluetoothStatus,
          tvDeviceConnect, tvDeviceInstall, tvDeviceMatch, tvNextStep, tvStartBluetooth, tvStepFour,
          tvStepOne, tvStepThree, tvStepTwo);
    }
    // Reached only by a break. id still holds the failed lookup, which getResourceName turns into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
