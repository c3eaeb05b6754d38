/*
 * Binds the item_help_menu layout, whose ConstraintLayout root holds an ImageView stored as tvLogo
 * and a TextView stored as tvMenu. Inflation and binding share one path: inflate returns bind's
 * result, and bind requires both children before it builds the object.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class ItemHelpMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tvLogo;

  @NonNull
  public final TextView tvMenu;

  private ItemHelpMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tvLogo,
      @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.tvLogo = tvLogo;
    this.tvMenu = tvMenu;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_help_menu, parent, false);
    // parent must be supplied whenever attachToParent is true, since it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and the first null one stops the search, so a layout missing
      // both views reports only tv_logo.
      id = R.id.tv_logo;
      ImageView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed; a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemHelpMenuBinding((ConstraintLayout) rootView, tvLogo, tvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
