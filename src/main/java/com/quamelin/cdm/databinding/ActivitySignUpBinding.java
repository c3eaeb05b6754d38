/*
 * Binds the sign-up layout and exposes its eleven child views as final fields: the back and eye
 * icons, the protocol check box, the phone, SMS-code and password fields, and five text views.
 * inflate builds R.layout.activity_sign_up, adds it to a parent if asked, and calls bind. bind
 * checks the ids one by one and builds the binding only when all eleven are present. A missing
 * view ends the sequence with a NullPointerException carrying that view's resource name, so a
 * partly filled binding is never returned.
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
 * Binding for R.layout.activity_sign_up: phone number, SMS code and password fields with the
 * protocol check box.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * etSmsCode and tvSmsCode come from different ids, et_sms_code and tv_sms_code, and bind needs
   * both of them to succeed.
   */
  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final EditText etUserPassword;

  @NonNull
  public final ImageView ivPasswordEye;

  @NonNull
  public final TextView tvBottomRight;

  @NonNull
  public final TextView tvMzsm;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvSmsCode;

  @NonNull
  public final TextView tvSyxy;

  /**
   * Arguments follow the field order, which is alphabetical by view id; a new view in the layout
   * needs a matching field, parameter, assignment and lookup in bind.
   */
  private ActivitySignUpBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull CheckBox cbProtocol, @NonNull EditText etPhoneNumber, @NonNull EditText etSmsCode,
      @NonNull EditText etUserPassword, @NonNull ImageView ivPasswordEye,
      @NonNull TextView tvBottomRight, @NonNull TextView tvMzsm, @NonNull TextView tvSignUp,
      @NonNull TextView tvSmsCode, @NonNull TextView tvSyxy) {
    this.rootView = rootView;
    this.back = back;
    this.cbProtocol = cbProtocol;
    this.etPhoneNumber = etPhoneNumber;
    this.etSmsCode = etSmsCode;
    this.etUserPassword = etUserPassword;
    this.ivPasswordEye = ivPasswordEye;
    this.tvBottomRight = tvBottomRight;
    this.tvMzsm = tvMzsm;
    this.tvSignUp = tvSignUp;
    this.tvSmsCode = tvSmsCode;
    this.tvSyxy = tvSyxy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root must be a LinearLayout, because bind casts to that type before it builds
    // the binding.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // The first lookup that finds nothing leaves the block; id then names that view.
    int id;
    missingId: {
      // With eleven lookups, a layout missing several ids reports only the earliest one in this
      // sequence; for example, if both et_user_password and tv_sign_up are missing, the message
      // names et_user_password.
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

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.et_user_password;
      EditText etUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (etUserPassword == null) {
        break missingId;
      }

      id = R.id.iv_password_eye;
      ImageView ivPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordEye == null) {
        break missingId;
      }

      id = R.id.tv_bottom_right;
      TextView tvBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRight == null) {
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

      id = R.id.tv_sms_code;
      TextView tvSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_syxy;
      TextView tvSyxy = ViewBindings.findChildViewById(rootView, id);
      if (tvSyxy == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivitySignUpBinding((LinearLayout) rootView, back, cbProtocol, etPhoneNumber,
          etSmsCode, etUserPassword, ivPasswordEye, tvBottomRight, tvMzsm, tvSignUp, tvSmsCode,
          tvSyxy);
    }
    // id is whichever value was assigned last before the break, which is the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
