/*
 * Binds a layout whose root is a single text view. There are no child lookups: the question field
 * and the root are the same object, so bind only checks for null and casts.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.R;

public final class ItemHealthTestMultiBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Both arguments are the same view; getRoot and tvQuestion return one object.
   */
  private ItemHealthTestMultiBinding(@NonNull TextView rootView, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthTestMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthTestMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are used here. The flag below decides whether the root is
    // added to it.
    View root = inflater.inflate(R.layout.item_health_test_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthTestMultiBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java. Without this check, a null root would give a holder with
    // null fields instead of failing at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvQuestion = (TextView) rootView;

    return new ItemHealthTestMultiBinding((TextView) rootView, tvQuestion);
  }
}
