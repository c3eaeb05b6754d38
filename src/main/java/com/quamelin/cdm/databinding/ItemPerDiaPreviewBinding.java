/*
 * Inflates or wraps the item_per_dia_preview layout, whose root is a LinearLayout, and exposes a
 * RecyclerView and a title text view. The inflate overloads pass the root to bind, which looks up
 * recycler_view then tv_title and throws a NullPointerException naming the first one missing.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

/**
 * Binds item_per_dia_preview. bind either finds every view below or throws, so no field is ever
 * null.
 */
public final class ItemPerDiaPreviewBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the incoming root to it; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * RecyclerView found under recycler_view; a view of another class there makes bind throw
   * ClassCastException on assignment.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private ItemPerDiaPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPerDiaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPerDiaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_per_dia_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPerDiaPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Example: if recycler_view is missing, the block breaks immediately with id still
    // recycler_view, and tv_title is not searched.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemPerDiaPreviewBinding((LinearLayout) rootView, recyclerView, tvTitle);
    }
    // Reached only after a break; converts the failing id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
