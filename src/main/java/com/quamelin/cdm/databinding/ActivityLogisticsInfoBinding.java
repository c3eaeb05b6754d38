/*
 * Turns the delivery-address layout into typed references to its title bar, four text fields,
 * cover image and pay button. The inflate overloads inflate unattached, optionally add the root to
 * a parent, then hand it to bind. bind looks up seven views by id in a fixed order, throwing at
 * the first one absent and naming it, and only then runs the private constructor, so a binding
 * never exists with a field unset.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;

/**
 * Binding for R.layout.activity_logistics_info, the delivery address form. etRegion is not
 * focusable, so a tap opens the region picker instead of the keyboard.
 */
public final class ActivityLogisticsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar customTitle;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etRegion;

  @NonNull
  public final ImageView ivLogisticsCover;

  @NonNull
  public final TextView tvContinuePay;

  /**
   * Private: only bind calls it, after all seven views are found.
   */
  private ActivityLogisticsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar customTitle, @NonNull EditText etAddress, @NonNull EditText etMobile,
      @NonNull EditText etName, @NonNull EditText etRegion, @NonNull ImageView ivLogisticsCover,
      @NonNull TextView tvContinuePay) {
    this.rootView = rootView;
    this.customTitle = customTitle;
    this.etAddress = etAddress;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etRegion = etRegion;
    this.ivLogisticsCover = ivLogisticsCover;
    this.tvContinuePay = tvContinuePay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutParams from the root's layout_* attributes are not built, leaving
    // sizing to whatever container adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets LayoutParams come from the root's attributes while leaving
    // attachment to the check below.
    View root = inflater.inflate(R.layout.activity_logistics_info, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsInfoBinding bind(@NonNull View rootView) {
    // The first lookup that finds nothing leaves the block; id then names that view.
    int id;
    missingId: {
      // custom_title is checked first and tv_continue_pay last; when several views are absent only
      // the earliest in this order is reported.
      id = R.id.custom_title;
      // The search covers the views under rootView, so an id on rootView itself is not matched.
      CustomTitleBar customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_region;
      EditText etRegion = ViewBindings.findChildViewById(rootView, id);
      if (etRegion == null) {
        break missingId;
      }

      id = R.id.iv_logistics_cover;
      ImageView ivLogisticsCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLogisticsCover == null) {
        break missingId;
      }

      id = R.id.tv_continue_pay;
      TextView tvContinuePay = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuePay == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityLogisticsInfoBinding((LinearLayout) rootView, customTitle, etAddress,
          etMobile, etName, etRegion, ivLogisticsCover, tvContinuePay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields package:type/entry, so an absent region field shows up ending in
    // id/et_region.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
