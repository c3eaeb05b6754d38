/*
 * Binds the views of the activity_bg_payment_info layout into one object whose public final fields
 * give typed access to the title bar, two images, a list and seven text views. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated root straight to bind. bind looks up each required child by ID and builds the
 * object only when all eleven are found. getRoot then hands back the root ConstraintLayout, for
 * example to be used as an activity's content view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;

public final class ActivityBgPaymentInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTitleBar customTitle;

  @NonNull
  public final ImageView ivBgPaymentCover;

  @NonNull
  public final ImageView ivConfirmPay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvActualUnit;

  @NonNull
  public final TextView tvConfirmPay;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPayUnit;

  @NonNull
  public final TextView tvServiceName;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityBgPaymentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTitleBar customTitle, @NonNull ImageView ivBgPaymentCover,
      @NonNull ImageView ivConfirmPay, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvActualPrice, @NonNull TextView tvActualUnit,
      @NonNull TextView tvConfirmPay, @NonNull TextView tvPayPrice, @NonNull TextView tvPayType,
      @NonNull TextView tvPayUnit, @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.customTitle = customTitle;
    this.ivBgPaymentCover = ivBgPaymentCover;
    this.ivConfirmPay = ivConfirmPay;
    this.recyclerView = recyclerView;
    this.tvActualPrice = tvActualPrice;
    this.tvActualUnit = tvActualUnit;
    this.tvConfirmPay = tvConfirmPay;
    this.tvPayPrice = tvPayPrice;
    this.tvPayType = tvPayType;
    this.tvPayUnit = tvPayUnit;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBgPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root is inflated without parent layout
    // params and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBgPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent still supplies layout
    // params while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_bg_payment_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBgPaymentInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the first view that was not found; the lookups after it are not run.
    missingId: {
      id = R.id.custom_title;
      CustomTitleBar customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.iv_bg_payment_cover;
      ImageView ivBgPaymentCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBgPaymentCover == null) {
        break missingId;
      }

      id = R.id.iv_confirm_pay;
      ImageView ivConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmPay == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_actual_price;
      TextView tvActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.tv_actual_unit;
      TextView tvActualUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvActualUnit == null) {
        break missingId;
      }

      id = R.id.tv_confirm_pay;
      TextView tvConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_pay_unit;
      TextView tvPayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPayUnit == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ActivityBgPaymentInfoBinding((ConstraintLayout) rootView, customTitle,
          ivBgPaymentCover, ivConfirmPay, recyclerView, tvActualPrice, tvActualUnit, tvConfirmPay,
          tvPayPrice, tvPayType, tvPayUnit, tvServiceName);
    }
    // Example: if tv_pay_type is absent, id still holds R.id.tv_pay_type, and getResourceName
    // yields a name of the form package:id/tv_pay_type for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
