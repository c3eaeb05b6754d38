/*
 * Turns the medical-information layout into typed references to its title bar, refresh layout, web
 * view and the text views around them. Both inflate overloads inflate unattached, add the root to
 * a parent only when asked, and hand it to bind. bind looks up nine views by id in a fixed order
 * and throws at the first one absent, giving its name; only after all nine are found does the
 * private constructor run. A caller therefore holds either a binding whose fields are all set or
 * an exception, and views nested inside the refresh layout are found as well as direct children.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_medical_info. The web view sits inside the refresh layout, which
 * reloads it on pull.
 */
public final class ActivityMedicalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView defaultView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvChargeDoctor;

  @NonNull
  public final TextView tvHealthPlan;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final TextView tvUserGender;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final WebView wvMedicalInfo;

  /**
   * Private, so the only way in is bind, which calls it after every lookup has succeeded.
   */
  private ActivityMedicalInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView defaultView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CustomTitleBar toolbar,
      @NonNull TextView tvChargeDoctor, @NonNull TextView tvHealthPlan, @NonNull TextView tvUserAge,
      @NonNull TextView tvUserGender, @NonNull TextView tvUserName,
      @NonNull WebView wvMedicalInfo) {
    this.rootView = rootView;
    this.defaultView = defaultView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvChargeDoctor = tvChargeDoctor;
    this.tvHealthPlan = tvHealthPlan;
    this.tvUserAge = tvUserAge;
    this.tvUserGender = tvUserGender;
    this.tvUserName = tvUserName;
    this.wvMedicalInfo = wvMedicalInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes without LayoutParams, so its size is set
    // by whatever container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds LayoutParams from the root's attributes without attaching;
    // adding happens only on the flag below.
    View root = inflater.inflate(R.layout.activity_medical_info, parent, false);
    if (attachToParent) {
      // A true flag paired with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicalInfoBinding bind(@NonNull View rootView) {
    // The first lookup that finds nothing leaves the block; id then names that view.
    int id;
    missingId: {
      // Checked in the order written, default_view first and wv_medical_info last; when several
      // are absent only the first in that order is reported.
      id = R.id.default_view;
      // The search runs through the views under rootView at any depth, which is how the web view
      // inside the refresh layout is reached, but rootView itself is not matched.
      TextView defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_charge_doctor;
      TextView tvChargeDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeDoctor == null) {
        break missingId;
      }

      id = R.id.tv_health_plan;
      TextView tvHealthPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthPlan == null) {
        break missingId;
      }

      id = R.id.tv_user_age;
      TextView tvUserAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAge == null) {
        break missingId;
      }

      id = R.id.tv_user_gender;
      TextView tvUserGender = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGender == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.wv_medical_info;
      // Looked up last, so if the web view and any earlier view are both absent, the earlier one
      // is what the error names.
      WebView wvMedicalInfo = ViewBindings.findChildViewById(rootView, id);
      if (wvMedicalInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityMedicalInfoBinding((LinearLayout) rootView, defaultView, refreshLayout,
          toolbar, tvChargeDoctor, tvHealthPlan, tvUserAge, tvUserGender, tvUserName,
          wvMedicalInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives package:type/entry, so an absent web view is reported ending in
    // id/wv_medical_info.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
