/*
 * Binds a sub menu item whose layout is a single TextView, so the root and the exposed text field
 * are the same view. Inflation ends in bind, which needs no id lookups and only checks for null
 * before casting.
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

public final class ItemNutLeftSubMenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSubMenu;

  private ItemNutLeftSubMenuBinding(@NonNull TextView rootView, @NonNull TextView tvSubMenu) {
    this.rootView = rootView;
    this.tvSubMenu = tvSubMenu;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNutLeftSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNutLeftSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nut_left_sub_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNutLeftSubMenuBinding bind(@NonNull View rootView) {
    // This check is needed because there is no child lookup to fail on; without it a null root
    // would pass through the casts below, since casting null succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvSubMenu = (TextView) rootView;

    return new ItemNutLeftSubMenuBinding((TextView) rootView, tvSubMenu);
  }
}
