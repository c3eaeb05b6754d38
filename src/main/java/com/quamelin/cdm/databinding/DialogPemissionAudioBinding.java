/*
 * Wraps the dialog_pemission_audio layout as a binding that holds only its LinearLayout root, with
 * no child views looked up. inflate builds the view tree and passes it to bind, which checks for
 * null and casts.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.R;

/**
 * Binds dialog_pemission_audio, whose views are not looked up; only the LinearLayout root is held.
 */
public final class DialogPemissionAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogPemissionAudioBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPemissionAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPemissionAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. With attachToParent true it must be non-null,
    // because addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.dialog_pemission_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPemissionAudioBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new DialogPemissionAudioBinding((LinearLayout) rootView);
  }
}
