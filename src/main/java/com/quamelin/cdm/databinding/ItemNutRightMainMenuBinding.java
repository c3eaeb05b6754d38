/*
 * Binds a right-hand main-menu item: a FrameLayout root containing one TextView for the category.
 * Both inflate overloads end in bind, which looks the text view up by ID beneath the root and
 * throws if it is absent. A constructed binding therefore never holds a missing view.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class ItemNutRightMainMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMenuCategory;

  private ItemNutRightMainMenuBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvMenuCategory) {
    this.rootView = rootView;
    this.tvMenuCategory = tvMenuCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNutRightMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNutRightMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the item root is returned and attached afterwards
    // when asked.
    View root = inflater.inflate(R.layout.item_nut_right_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNutRightMainMenuBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.tv_menu_category;
      // The lookup searches the root's children and their descendants, so the category text view
      // must sit below the root; the root's own ID is not matched.
      TextView tvMenuCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuCategory == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type raises
      // ClassCastException here.
      return new ItemNutRightMainMenuBinding((FrameLayout) rootView, tvMenuCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
