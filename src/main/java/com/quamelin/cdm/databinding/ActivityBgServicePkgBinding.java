/*
 * Binds the activity_bg_service_pkg layout into one object holding typed references to a nested
 * price container, a cover image, three lists, a title bar and a buy text view. Both inflate
 * overloads create the view tree and hand it to bind, which finds each of the seven required
 * children by ID and stops at the first one missing. The fields are final and set once, so a
 * binding always refers to the tree it was built from.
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

public final class ActivityBgServicePkgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested ConstraintLayout inside the layout, found by ID like the other children and distinct
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout clPkgPrice;

  @NonNull
  public final ImageView ivPackageCover;

  @NonNull
  public final RecyclerView rvPkgContent;

  @NonNull
  public final RecyclerView rvPkgPrice;

  @NonNull
  public final RecyclerView rvPkgTitle;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvConfirmBuy;

  private ActivityBgServicePkgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPkgPrice, @NonNull ImageView ivPackageCover,
      @NonNull RecyclerView rvPkgContent, @NonNull RecyclerView rvPkgPrice,
      @NonNull RecyclerView rvPkgTitle, @NonNull CustomTitleBar toolbar,
      @NonNull TextView tvConfirmBuy) {
    this.rootView = rootView;
    this.clPkgPrice = clPkgPrice;
    this.ivPackageCover = ivPackageCover;
    this.rvPkgContent = rvPkgContent;
    this.rvPkgPrice = rvPkgPrice;
    this.rvPkgTitle = rvPkgTitle;
    this.toolbar = toolbar;
    this.tvConfirmBuy = tvConfirmBuy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBgServicePkgBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBgServicePkgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens only through addView when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bg_service_pkg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBgServicePkgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before every lookup, so on a break it names the missing view; lookups run in
    // this fixed order and stop at the first miss.
    missingId: {
      id = R.id.cl_pkg_price;
      ConstraintLayout clPkgPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPkgPrice == null) {
        break missingId;
      }

      id = R.id.iv_package_cover;
      ImageView ivPackageCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageCover == null) {
        break missingId;
      }

      id = R.id.rv_pkg_content;
      RecyclerView rvPkgContent = ViewBindings.findChildViewById(rootView, id);
      if (rvPkgContent == null) {
        break missingId;
      }

      id = R.id.rv_pkg_price;
      RecyclerView rvPkgPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPkgPrice == null) {
        break missingId;
      }

      id = R.id.rv_pkg_title;
      RecyclerView rvPkgTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvPkgTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm_buy;
      TextView tvConfirmBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmBuy == null) {
        break missingId;
      }

      // Only reached with all seven views non-null; rootView must itself be a ConstraintLayout or
      // the cast fails.
      return new ActivityBgServicePkgBinding((ConstraintLayout) rootView, clPkgPrice, ivPackageCover,
          rvPkgContent, rvPkgPrice, rvPkgTitle, toolbar, tvConfirmBuy);
    }
    // For example, a missing rv_pkg_price leaves id at R.id.rv_pkg_price, and the thrown message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
