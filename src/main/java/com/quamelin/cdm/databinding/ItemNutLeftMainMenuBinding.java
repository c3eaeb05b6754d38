/*
 * Binds a main menu entry whose LinearLayout root holds a category text view and a nested
 * LinearLayout container. The inflate overloads create the tree and pass it to bind. bind finds
 * both children by id and throws with the first missing id's name rather than return a partial
 * binding.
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

public final class ItemNutLeftMainMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container distinct from the root, found by the ll_menu_container id; the root is kept
   * separately in rootView and returned by getRoot.
   */
  @NonNull
  public final LinearLayout llMenuContainer;

  @NonNull
  public final TextView tvMenuCategory;

  private ItemNutLeftMainMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMenuContainer, @NonNull TextView tvMenuCategory) {
    this.rootView = rootView;
    this.llMenuContainer = llMenuContainer;
    this.tvMenuCategory = tvMenuCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNutLeftMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNutLeftMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching happens below and needs a
    // non-null parent when it is requested.
    View root = inflater.inflate(R.layout.item_nut_left_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNutLeftMainMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.ll_menu_container;
      LinearLayout llMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMenuContainer == null) {
        break missingId;
      }

      id = R.id.tv_menu_category;
      TextView tvMenuCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuCategory == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new ItemNutLeftMainMenuBinding((LinearLayout) rootView, llMenuContainer,
          tvMenuCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
