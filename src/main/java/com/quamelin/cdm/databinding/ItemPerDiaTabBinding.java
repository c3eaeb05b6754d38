package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.R;

/**
 * Binding for R.layout.item_per_dia_tab, the custom view of one tab on the PD record page. The
 * layout is the single TextView tv_tab, so tvTab is the root.
 */
public final class ItemPerDiaTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTab;

  private ItemPerDiaTabBinding(@NonNull TextView rootView, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPerDiaTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPerDiaTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_per_dia_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPerDiaTabBinding bind(@NonNull View rootView) {
    // Java callers can still pass null, and casting null would not fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTab and getRoot return the same view.
    TextView tvTab = (TextView) rootView;

    // Throws ClassCastException if rootView is not a TextView.
    return new ItemPerDiaTabBinding((TextView) rootView, tvTab);
  }
}
