/*
 * Wraps the dialog_qr_code_failed layout as its LinearLayout root plus one TextView, tvCancel.
 * inflate builds the tree and passes it to bind, which looks up tv_cancel. bind either returns the
 * binding or throws with that id's resource name.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

/**
 * Binds dialog_qr_code_failed. bind either finds every view below or throws, so no field is ever
 * null.
 */
public final class DialogQrCodeFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  private DialogQrCodeFailedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrCodeFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrCodeFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. addView attaches the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_qr_code_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrCodeFailedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogQrCodeFailedBinding((LinearLayout) rootView, tvCancel);
    }
    // Only reached when tv_cancel is missing, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
