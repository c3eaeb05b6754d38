/*
 * Exposes the device-pairing screen's views as typed fields. inflate expands fragment_device_pair,
 * and bind resolves ten views by id under the root: three images and seven text views. Instances
 * are created only by bind after every lookup succeeds, so each field is non-null. Otherwise bind
 * throws, naming the first missing id. The binding keeps no state besides these references and the
 * root.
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

public final class FragmentDevicePairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStepThree;

  @NonNull
  public final ImageView ivStepTwo;

  /**
   * Bound under tv_bluetooth_status; among the layouts bound in this package, only this one
   * requires that view.
   */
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

  /**
   * Typed as ImageView, matching how bind fetches the tv_step_one id.
   */
  @NonNull
  public final ImageView tvStepOne;

  private FragmentDevicePairBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStepThree, @NonNull ImageView ivStepTwo,
      @NonNull TextView tvBluetoothStatus, @NonNull TextView tvDeviceConnect,
      @NonNull TextView tvDeviceInstall, @NonNull TextView tvDeviceMatch,
      @NonNull TextView tvNextStep, @NonNull TextView tvStartBluetooth,
      @NonNull TextView tvStepFour, @NonNull ImageView tvStepOne) {
    this.rootView = rootView;
    this.ivStepThree = ivStepThree;
    this.ivStepTwo = ivStepTwo;
    this.tvBluetoothStatus = tvBluetoothStatus;
    this.tvDeviceConnect = tvDeviceConnect;
    this.tvDeviceInstall = tvDeviceInstall;
    this.tvDeviceMatch = tvDeviceMatch;
    this.tvNextStep = tvNextStep;
    this.tvStartBluetooth = tvStartBluetooth;
    this.tvStepFour = tvStepFour;
    this.tvStepOne = tvStepOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicePairBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root instead of the parent. The
    // optional attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicePairBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return, so control reaches the error
    // path with id unchanged.
    missingId: {
      // Lookups follow declaration order, so if both step images are absent, the iv_step_three id
      // is the one reported.
      id = R.id.iv_step_three;
      ImageView ivStepThree = ViewBindings.findChildViewById(rootView, id);
      if (ivStepThree == null) {
        break missingId;
      }

      id = R.id.iv_step_two;
      ImageView ivStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivStepTwo == null) {
        break missingId;
      }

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
      ImageView tvStepOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStepOne == null) {
        break missingId;
      }

      // Reached only once all ten lookups succeed. Throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentDevicePairBinding((ConstraintLayout) rootView, ivStepThree, ivStepTwo,
          tvBluetoothStatus, tvDeviceConnect, tvDeviceInstall, tvDeviceMatch, tvNextStep,
          tvStartBluetooth, tvStepFour, tvStepOne);
    }
    // Converts the failed numeric id into its package:id/entry resource name for the message, so
    // the log shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and inflate unhandled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
