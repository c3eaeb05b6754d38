/*
 * Binds the verify-SMS layout, giving typed access to its SMS-code field, back icon and next text
 * view under a LinearLayout root. inflate creates R.layout.activity_verify_sms and calls bind,
 * which checks each id in turn. bind stops with a NullPointerException at the first one missing
 * and otherwise builds the binding through the private constructor.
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

/**
 * Binding for R.layout.activity_verify_sms, the SMS code step of password recovery.
 */
public final class ActivityVerifySmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.et_sms_code, the same id the sign-up binding uses; each bind searches only
   * its own tree, so the two do not clash.
   */
  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvNext;

  private ActivityVerifySmsBinding(@NonNull LinearLayout rootView, @NonNull EditText etSmsCode,
      @NonNull ImageView ivBack, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.etSmsCode = etSmsCode;
    this.ivBack = ivBack;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifySmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A root inflated without a parent keeps no LayoutParams from its layout_ attributes; passing
    // parent here lets those attributes apply even when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_verify_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifySmsBinding bind(@NonNull View rootView) {
    // The first lookup that finds nothing leaves the block; id then names that view.
    int id;
    missingId: {
      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityVerifySmsBinding((LinearLayout) rootView, etSmsCode, ivBack, tvNext);
    }
    // Reached only after a break; getResourceName turns the numeric id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
