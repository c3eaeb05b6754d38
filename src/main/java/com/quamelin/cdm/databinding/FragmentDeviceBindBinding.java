/*
 * Gives the device-binding screen typed access to its views. inflate expands fragment_device_bind
 * and hands the root to bind, which fetches one CodeEditView, two image views and eight text views
 * by id, in declaration order. The private constructor is reached only through bind, so each field
 * is set exactly once and is non-null. Callers either inflate a fresh tree or bind an existing
 * one, and must keep the returned root, since the object holds no other state.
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
import com.quamelin.cdm.widget.view.CodeEditView;

public final class FragmentDeviceBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A custom CodeEditView, so the layout entry with this id must be that class or a subclass.
   */
  @NonNull
  public final CodeEditView codeEditView;

  @NonNull
  public final ImageView ivStepTwo;

  @NonNull
  public final TextView tvDeviceCode;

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
   * Typed as ImageView; bind fetches this id as an ImageView.
   */
  @NonNull
  public final ImageView tvStepOne;

  @NonNull
  public final TextView tvStepThree;

  private FragmentDeviceBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull CodeEditView codeEditView, @NonNull ImageView ivStepTwo,
      @NonNull TextView tvDeviceCode, @NonNull TextView tvDeviceConnect,
      @NonNull TextView tvDeviceInstall, @NonNull TextView tvDeviceMatch,
      @NonNull TextView tvNextStep, @NonNull TextView tvStartBluetooth,
      @NonNull TextView tvStepFour, @NonNull ImageView tvStepOne, @NonNull TextView tvStepThree) {
    this.rootView = rootView;
    this.codeEditView = codeEditView;
    this.ivStepTwo = ivStepTwo;
    this.tvDeviceCode = tvDeviceCode;
    this.tvDeviceConnect = tvDeviceConnect;
    this.tvDeviceInstall = tvDeviceInstall;
    this.tvDeviceMatch = tvDeviceMatch;
    this.tvNextStep = tvNextStep;
    this.tvStartBluetooth = tvStartBluetooth;
    this.tvStepFour = tvStepFour;
    this.tvStepOne = tvStepOne;
    this.tvStepThree = tvStepThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: there is no parent, so no layout params come from one and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached and attaching happens afterwards, so bind sees the layout
    // root rather than the parent. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_device_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBindBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only one missing id is reported
    // even if several are absent.
    missingId: {
      id = R.id.code_edit_view;
      CodeEditView codeEditView = ViewBindings.findChildViewById(rootView, id);
      if (codeEditView == null) {
        break missingId;
      }

      id = R.id.iv_step_two;
      ImageView ivStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivStepTwo == null) {
        break missingId;
      }

      id = R.id.tv_device_code;
      TextView tvDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCode == null) {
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

      id = R.id.tv_step_three;
      TextView tvStepThree = ViewBindings.findChildViewById(rootView, id);
      if (tvStepThree == null) {
        break missingId;
      }

      // Reaching here means all eleven lookups succeeded. The root cast needs a ConstraintLayout
      // and throws ClassCastException otherwise.
      return new FragmentDeviceBindBinding((ConstraintLayout) rootView, codeEditView, ivStepTwo,
          tvDeviceCode, tvDeviceConnect, tvDeviceInstall, tvDeviceMatch, tvNextStep,
          tvStartBluetooth, tvStepFour, tvStepOne, tvStepThree);
    }
    // Turns the numeric id left by the failed lookup into a readable name, such as
    // package:id/tv_next_step, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals a layout that lacks a required view. Nothing is caught here, so
    // it reaches the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
