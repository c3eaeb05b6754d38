/*
 * Binds the pay_failure_dialog layout to its LinearLayout root and three required children:
 * ivCancel, tvErrorInfo and tvKnow. inflate creates the tree and delegates to bind. bind looks the
 * views up in order and returns a binding only if all of them exist. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class PayFailureDialogBinding implements ViewBinding {
  /**
   * This field is exposed through getRoot, and the cast in bind requires the layout's top view to
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final TextView tvKnow;

  private PayFailureDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull TextView tvErrorInfo, @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvErrorInfo = tvErrorInfo;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayFailureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayFailureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the return value is the layout root and not the
    // parent. A given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.pay_failure_dialog, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayFailureDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break leaves id at the lookup that failed. For example, if tv_error_info and tv_know are
    // both absent, tv_error_info is reported because it is checked first.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_error_info;
      TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      return new PayFailureDialogBinding((LinearLayout) rootView, ivCancel, tvErrorInfo, tvKnow);
    }
    // This step runs only after a break and names the missing id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
