/*
 * Turns the sign-in layout into typed references to its check box, text fields, eye icon and text
 * links. inflate always inflates without attaching, adds the root to a parent only on request, and
 * passes it to bind. bind looks up nine views by id in a fixed order and throws at the first that
 * is absent, naming it; only when all nine are found does it call the private constructor. Callers
 * therefore get either a binding with every field set or an exception, never a binding with a gap.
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
 * Binding for R.layout.activity_login: the account and password fields, the protocol check box
 * and the links of the sign-in screen.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etUserPwd;

  @NonNull
  public final ImageView ivPasswordEye;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMzsm;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvSyxy;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbProtocol,
      @NonNull EditText etUserName, @NonNull EditText etUserPwd, @NonNull ImageView ivPasswordEye,
      @NonNull TextView tvForget, @NonNull TextView tvLogin, @NonNull TextView tvMzsm,
      @NonNull TextView tvSignUp, @NonNull TextView tvSyxy) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.etUserName = etUserName;
    this.etUserPwd = etUserPwd;
    this.ivPasswordEye = ivPasswordEye;
    this.tvForget = tvForget;
    this.tvLogin = tvLogin;
    this.tvMzsm = tvMzsm;
    this.tvSignUp = tvSignUp;
    this.tvSyxy = tvSyxy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_width and layout_height produce no LayoutParams;
    // whoever adds the root sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams from the root's attributes;
    // false keeps it unattached until the check below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Calling with true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first lookup that finds nothing leaves the block; id then names that view.
    int id;
    missingId: {
      // Lookups run in the order written, cb_protocol first and tv_syxy last, and the first absent
      // id ends the search, so later absent ids are never reported.
      id = R.id.cb_protocol;
      // findChildViewById searches the views under rootView, not rootView itself, so an id placed
      // on the root would count as missing.
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.et_user_pwd;
      EditText etUserPwd = ViewBindings.findChildViewById(rootView, id);
      if (etUserPwd == null) {
        break missingId;
      }

      id = R.id.iv_password_eye;
      ImageView ivPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordEye == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_mzsm;
      TextView tvMzsm = ViewBindings.findChildViewById(rootView, id);
      if (tvMzsm == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tv_syxy;
      TextView tvSyxy = ViewBindings.findChildViewById(rootView, id);
      if (tvSyxy == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, cbProtocol, etUserName, etUserPwd,
          ivPasswordEye, tvForget, tvLogin, tvMzsm, tvSignUp, tvSyxy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name comes back as package:type/entry, so a missing password field is reported
    // ending in id/et_user_pwd.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
