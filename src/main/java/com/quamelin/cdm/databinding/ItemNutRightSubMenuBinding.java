/*
 * Wraps a right-hand sub-menu item whose layout is one TextView, so getRoot and tvSubMenu return
 * the same view. bind skips any ID lookup and just casts the given root.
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

public final class ItemNutRightSubMenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSubMenu;

  private ItemNutRightSubMenuBinding(@NonNull TextView rootView, @NonNull TextView tvSubMenu) {
    this.rootView = rootView;
    this.tvSubMenu = tvSubMenu;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNutRightSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNutRightSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the TextView root is returned; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_nut_right_sub_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNutRightSubMenuBinding bind(@NonNull View rootView) {
    // A null root gets a NullPointerException named rootView; a root that is not a TextView fails
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both constructor arguments are this one cast reference.
    TextView tvSubMenu = (TextView) rootView;
    return new ItemNutRightSubMenuBinding((TextView) rootView, tvSubMenu);
  }
}
