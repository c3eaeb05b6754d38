/*
 * Wraps the device-install screen's view tree. inflate expands fragment_device_install and passes
 * the root to bind, which resolves two image views, a list and eight text views by id before
 * building the object. bind is the only caller of the private constructor, so every field holds a
 * found, non-null view. The first id that cannot be resolved instead ends in an exception naming
 * it.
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

public final class FragmentDeviceInstallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInstallDevice;

  /**
   * The list widget found under the recycler_view id; its contents are not set up here.
   */
  @NonNull
  public final RecyclerView recyclerView;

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
   * Typed as ImageView, and bind fetches this id as an ImageView.
   */
  @NonNull
  public final ImageView tvStepOne;

  @NonNull
  public final TextView tvStepThree;

  @NonNull
  public final TextView tvStepTwo;

  private FragmentDeviceInstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivInstallDevice, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDeviceConnect, @NonNull TextView tvDeviceInstall,
      @NonNull TextView tvDeviceMatch, @NonNull TextView tvNextStep,
      @NonNull TextView tvStartBluetooth, @NonNull TextView tvStepFour,
      @NonNull ImageView tvStepOne, @NonNull TextView tvStepThree, @NonNull TextView tvStepTwo) {
    this.rootView = rootView;
    this.ivInstallDevice = ivInstallDevice;
    this.recyclerView = recyclerView;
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
  public static FragmentDeviceInstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree is created detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so the inflater returns the layout root itself, which bind needs. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_device_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceInstallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break leaves this block without reaching the return, carrying the failed id to the name
    // lookup below.
    missingId: {
      id = R.id.iv_install_device;
      ImageView ivInstallDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivInstallDevice == null) {
        break missingId;
      }

      // This is the same recycler_view id the chat layout uses. Resource ids are shared across
      // layouts, so the lookup is scoped to this root.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tv_step_two;
      TextView tvStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTwo == null) {
        break missingId;
      }

      // All eleven views were found. The cast needs the layout root to be a ConstraintLayout, or
      // it throws ClassCastException.
      return new FragmentDeviceInstallBinding((ConstraintLayout) rootView, ivInstallDevice,
          recyclerView, tvDeviceConnect, tvDeviceInstall, tvDeviceMatch, tvNextStep,
          tvStartBluetooth, tvStepFour, tvStepOne, tvStepThree, tvStepTwo);
    }
    // Resolves the numeric id into its resource name; for example, a missing step-two text view
    // yields a name ending in id/tv_step_two.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException carrying that name rather than finding a null field later
    // on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
