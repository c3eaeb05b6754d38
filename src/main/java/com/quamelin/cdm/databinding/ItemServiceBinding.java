/*
 * Exposes the item_service layout's two image views and five text views as typed fields over its
 * ConstraintLayout root. inflate builds the view tree and calls bind. bind resolves the seven
 * children one at a time in declaration order, keeping the current id in a local so the first
 * missing one can be named in the exception. The binding is constructed only when every lookup
 * succeeds, so each public field is non-null for the life of the object.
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

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGiven;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvServiceItem;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTranscript;

  /**
   * Receives every child already found by bind, in the same order bind resolves them.
   */
  private ItemServiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGiven,
      @NonNull ImageView ivService, @NonNull TextView tvPrice, @NonNull TextView tvProduct,
      @NonNull TextView tvServiceItem, @NonNull TextView tvState, @NonNull TextView tvTranscript) {
    this.rootView = rootView;
    this.ivGiven = ivGiven;
    this.ivService = ivService;
    this.tvPrice = tvPrice;
    this.tvProduct = tvProduct;
    this.tvServiceItem = tvServiceItem;
    this.tvState = tvState;
    this.tvTranscript = tvTranscript;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent provide layout params without adding the
    // view twice. The addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in a fixed order, so with several views missing the message reports the
    // earliest. If both iv_service and tv_price were absent, the break after iv_service fires
    // first and id still holds R.id.iv_service.
    missingId: {
      id = R.id.iv_given;
      ImageView ivGiven = ViewBindings.findChildViewById(rootView, id);
      if (ivGiven == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_service_item;
      TextView tvServiceItem = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceItem == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_transcript;
      TextView tvTranscript = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscript == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views; the cast requires a
      // ConstraintLayout root.
      return new ItemServiceBinding((ConstraintLayout) rootView, ivGiven, ivService, tvPrice,
          tvProduct, tvServiceItem, tvState, tvTranscript);
    }
    // Runs only after a break, so id is always the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
