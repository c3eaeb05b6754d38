/*
 * Gives the service-binding screen typed access to its back icon, protocol check box, auth-code
 * field and three text views. inflate creates R.layout.activity_service_bind and hands it to bind,
 * which resolves the six ids in a fixed order. On the first miss, bind turns that id into its
 * resource name and throws. On success, the private constructor stores the root and each child in
 * final fields, and getRoot returns that same LinearLayout on every call.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

/**
 * Binding for R.layout.activity_service_bind: the activation code field and the protocol check
 * box.
 */
public final class ActivityServiceBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named back, following its view id R.id.back, while the password-recovery bindings call their
   * back icon ivBack after iv_back.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final TextView tvEnable;

  @NonNull
  public final TextView tvMzsm;

  @NonNull
  public final TextView tvSyxy;

  private ActivityServiceBindBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull CheckBox cbProtocol, @NonNull EditText etAuthCode, @NonNull TextView tvEnable,
      @NonNull TextView tvMzsm, @NonNull TextView tvSyxy) {
    this.rootView = rootView;
    this.back = back;
    this.cbProtocol = cbProtocol;
    this.etAuthCode = etAuthCode;
    this.tvEnable = tvEnable;
    this.tvMzsm = tvMzsm;
    this.tvSyxy = tvSyxy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; that pair is exactly what the
   * one-argument overload passes.
   */
  @NonNull
  public static ActivityServiceBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_service_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceBindBinding bind(@NonNull View rootView) {
    // The first lookup that finds nothing leaves the block; id then names that view.
    int id;
    missingId: {
      // The order of these lookups decides which id the error reports when several are missing; it
      // has no effect on the success path.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.et_auth_code;
      EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.tv_enable;
      TextView tvEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvEnable == null) {
        break missingId;
      }

      id = R.id.tv_mzsm;
      TextView tvMzsm = ViewBindings.findChildViewById(rootView, id);
      if (tvMzsm == null) {
        break missingId;
      }

      id = R.id.tv_syxy;
      TextView tvSyxy = ViewBindings.findChildViewById(rootView, id);
      if (tvSyxy == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityServiceBindBinding((LinearLayout) rootView, back, cbProtocol, etAuthCode,
          tvEnable, tvMzsm, tvSyxy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller catching that type also catches a layout that
    // lacks one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
