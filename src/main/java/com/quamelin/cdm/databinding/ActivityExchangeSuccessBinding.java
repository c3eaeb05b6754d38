/*
 * Turns the activity_exchange_success layout into one object that holds its root and five named
 * children: a title bar and four text views. Callers either inflate through one of the two factory
 * methods or wrap an existing tree with bind. Both paths end in the same lookup sequence, which
 * either returns a fully filled binding or throws. The fields are final and set once in the
 * private constructor, so a binding always refers to the views it was created with.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;

public final class ActivityExchangeSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvGoHome;

  @NonNull
  public final TextView tvGoOrder;

  @NonNull
  public final TextView tvPaySuccess;

  @NonNull
  public final TextView tvSuccessTip;

  /**
   * Only bind calls this, and only after checking that every argument is non-null, so callers
   * cannot build a partly filled binding.
   */
  private ActivityExchangeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTitleBar toolbar, @NonNull TextView tvGoHome, @NonNull TextView tvGoOrder,
      @NonNull TextView tvPaySuccess, @NonNull TextView tvSuccessTip) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvGoHome = tvGoHome;
    this.tvGoOrder = tvGoOrder;
    this.tvPaySuccess = tvPaySuccess;
    this.tvSuccessTip = tvSuccessTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and then added explicitly. When attachToParent is true, the
   * returned binding's root is therefore the same object that ends up in parent.
   */
  @NonNull
  public static ActivityExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exchange_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_go_home;
      TextView tvGoHome = ViewBindings.findChildViewById(rootView, id);
      if (tvGoHome == null) {
        break missingId;
      }

      id = R.id.tv_go_order;
      TextView tvGoOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvGoOrder == null) {
        break missingId;
      }

      id = R.id.tv_pay_success;
      TextView tvPaySuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySuccess == null) {
        break missingId;
      }

      id = R.id.tv_success_tip;
      TextView tvSuccessTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTip == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. A root of any other type
      // would fail here with a ClassCastException, even after all five lookups succeeded.
      return new ActivityExchangeSuccessBinding((ConstraintLayout) rootView, toolbar, tvGoHome,
          tvGoOrder, tvPaySuccess, tvSuccessTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
