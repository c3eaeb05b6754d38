/*
 * Binds the activity_bp_payment_info layout, a payment screen with a bottom bar, a confirm image,
 * a service package list, the title bar, a HyperLinkTextView and thirteen plain text views.
 * Callers get an instance only through bind, reached directly or through either inflate overload.
 * bind succeeds only when all eighteen required children are present under the root. Lookups run
 * in a fixed order, and the first absent ID ends the search with a NullPointerException naming it.
 * After construction the public final fields and getRoot give typed access to the views with no
 * further lookups.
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
import com.quamelin.cdm.widget.view.HyperLinkTextView;

public final class ActivityBpPaymentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested ConstraintLayout for the bottom bar, separate from the root; the root itself is never
   * looked up by ID.
   */
  @NonNull
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final RecyclerView rvServicePackage;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayQuestions;

  @NonNull
  public final TextView tvPriceDifference;

  @NonNull
  public final TextView tvProductPackages;

  @NonNull
  public final TextView tvProductRights;

  @NonNull
  public final TextView tvRightsDescribe;

  @NonNull
  public final TextView tvRightsTitle;

  /**
   * Typed as the project's HyperLinkTextView, so the tv_service_protocol lookup in bind is
   * assigned to that type rather than to TextView.
   */
  @NonNull
  public final HyperLinkTextView tvServiceProtocol;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWxPay;

  /**
   * Private; the constructor relies on bind having checked every argument for null.
   */
  private ActivityBpPaymentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomBar, @NonNull ImageView ivConfirm,
      @NonNull RecyclerView rvServicePackage, @NonNull CustomTitleBar toolbar,
      @NonNull TextView tvAliPay, @NonNull TextView tvConfirm, @NonNull TextView tvExpireDate,
      @NonNull TextView tvPayPrice, @NonNull TextView tvPayQuestions,
      @NonNull TextView tvPriceDifference, @NonNull TextView tvProductPackages,
      @NonNull TextView tvProductRights, @NonNull TextView tvRightsDescribe,
      @NonNull TextView tvRightsTitle, @NonNull HyperLinkTextView tvServiceProtocol,
      @NonNull TextView tvServiceTitle, @NonNull TextView tvUnit, @NonNull TextView tvWxPay) {
    this.rootView = rootView;
    this.clBottomBar = clBottomBar;
    this.ivConfirm = ivConfirm;
    this.rvServicePackage = rvServicePackage;
    this.toolbar = toolbar;
    this.tvAliPay = tvAliPay;
    this.tvConfirm = tvConfirm;
    this.tvExpireDate = tvExpireDate;
    this.tvPayPrice = tvPayPrice;
    this.tvPayQuestions = tvPayQuestions;
    this.tvPriceDifference = tvPriceDifference;
    this.tvProductPackages = tvProductPackages;
    this.tvProductRights = tvProductRights;
    this.tvRightsDescribe = tvRightsDescribe;
    this.tvRightsTitle = tvRightsTitle;
    this.tvServiceProtocol = tvServiceProtocol;
    this.tvServiceTitle = tvServiceTitle;
    this.tvUnit = tvUnit;
    this.tvWxPay = tvWxPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBpPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false, so the root comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBpPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so a given parent only supplies layout params; attaching is left to
    // addView.
    View root = inflater.inflate(R.layout.activity_bp_payment_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBpPaymentInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search id is set to the ID being sought, so breaking out of this block leaves id
    // pointing at the first missing view, and no later view is searched.
    missingId: {
      id = R.id.cl_bottom_bar;
      ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.rv_service_package;
      RecyclerView rvServicePackage = ViewBindings.findChildViewById(rootView, id);
      if (rvServicePackage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_aliPay;
      TextView tvAliPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAliPay == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_questions;
      TextView tvPayQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvPayQuestions == null) {
        break missingId;
      }

      id = R.id.tv_price_difference;
      TextView tvPriceDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDifference == null) {
        break missingId;
      }

      id = R.id.tv_product_packages;
      TextView tvProductPackages = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPackages == null) {
        break missingId;
      }

      id = R.id.tv_product_rights;
      TextView tvProductRights = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRights == null) {
        break missingId;
      }

      id = R.id.tv_rights_describe;
      TextView tvRightsDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvRightsDescribe == null) {
        break missingId;
      }

      id = R.id.tv_rights_title;
      TextView tvRightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightsTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_protocol;
      // findChildViewById returns a generic type that is cast on assignment, so a view of another
      // class under this ID fails here with ClassCastException rather than returning null.
      HyperLinkTextView tvServiceProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProtocol == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_wxPay;
      TextView tvWxPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWxPay == null) {
        break missingId;
      }

      // All eighteen references are non-null here; the root is cast to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      return new ActivityBpPaymentInfoBinding((ConstraintLayout) rootView, clBottomBar, ivConfirm,
          rvServicePackage, toolbar, tvAliPay, tvConfirm, tvExpireDate, tvPayPrice, tvPayQuestions,
          tvPriceDifference, tvProductPackages, tvProductRights, tvRightsDescribe, tvRightsTitle,
          tvServiceProtocol, tvServiceTitle, tvUnit, tvWxPay);
    }
    // Example: with tv_price_difference absent, id still holds R.id.tv_price_difference and the
    // message names it as package:id/tv_price_difference; the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
