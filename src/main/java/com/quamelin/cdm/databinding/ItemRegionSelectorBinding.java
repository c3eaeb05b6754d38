/*
 * Inflates or wraps the item_region_selector layout and exposes its indicator image and two text
 * views as typed fields over a ConstraintLayout root. inflate builds the view tree and hands it to
 * bind. bind looks up each child by id in a fixed order and either returns a binding holding all
 * of them or throws, naming the first one it could not find. The fields are final, so a binding
 * stays tied to one view tree.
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

public final class ItemRegionSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCategory;

  private ItemRegionSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIndicator, @NonNull TextView tvAddress, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.tvAddress = tvAddress;
    this.tvCategory = tvCategory;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so the parent only supplies layout params; the explicit
    // addView then attaches the view, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_region_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionSelectorBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Any break out of this labeled block skips the return and lands on the error path with id
    // still set to the lookup that failed. For example, if iv_indicator is found but tv_address is
    // not, id equals R.id.tv_address and the message names that resource.
    missingId: {
      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views. The cast requires the layout root to
      // be a ConstraintLayout.
      return new ItemRegionSelectorBinding((ConstraintLayout) rootView, ivIndicator, tvAddress,
          tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
