/*
 * Binds the item_my_order layout, which holds two image views and six text views under a
 * ConstraintLayout root, and exposes each as a final non-null field. The inflate overloads inflate
 * the layout, optionally add it to a parent, and then call bind, the single place where views are
 * resolved. bind looks up the eight children in a fixed order: images first, then text views in
 * alphabetical id order. The first lookup that comes back null decides which id the exception
 * reports.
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

public final class ItemMyOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGiven;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvServicePackage;

  @NonNull
  public final TextView tvServicePrice;

  @NonNull
  public final TextView tvServiceTitle;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ItemMyOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGiven,
      @NonNull ImageView ivService, @NonNull TextView tvButton, @NonNull TextView tvExpireDate,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvServicePackage,
      @NonNull TextView tvServicePrice, @NonNull TextView tvServiceTitle) {
    this.rootView = rootView;
    this.ivGiven = ivGiven;
    this.ivService = ivService;
    this.tvButton = tvButton;
    this.tvExpireDate = tvExpireDate;
    this.tvOrderStatus = tvOrderStatus;
    this.tvServicePackage = tvServicePackage;
    this.tvServicePrice = tvServicePrice;
    this.tvServiceTitle = tvServiceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params; the view is not attached here, so addView
    // below is the only place it gets attached.
    View root = inflater.inflate(R.layout.item_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: if tv_button is missing, id holds R.id.tv_button when the break runs and the
    // remaining five lookups are skipped. The message names that view even if later ones are also
    // absent.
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

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_service_package;
      TextView tvServicePackage = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePackage == null) {
        break missingId;
      }

      id = R.id.tv_service_price;
      TextView tvServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePrice == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; a different root type fails here with
      // ClassCastException after all lookups have passed.
      return new ItemMyOrderBinding((ConstraintLayout) rootView, ivGiven, ivService, tvButton,
          tvExpireDate, tvOrderStatus, tvServicePackage, tvServicePrice, tvServiceTitle);
    }
    // getResourceName gives the package-qualified name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
