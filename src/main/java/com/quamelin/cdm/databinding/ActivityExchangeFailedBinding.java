/*
 * Maps the activity_exchange_failed layout to typed references for its title bar and three text
 * views, so callers use fields instead of repeated id lookups. Both inflate overloads build the
 * view tree and pass it to bind, which finds every required child and hands them to the private
 * constructor. bind can also be called directly on a root that has already been inflated. A
 * binding exists only when all four children were found, so each public field is non-null for as
 * long as the binding lives.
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

public final class ActivityExchangeFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvFailedTip;

  @NonNull
  public final TextView tvGoHome;

  @NonNull
  public final TextView tvPayFailed;

  private ActivityExchangeFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTitleBar toolbar, @NonNull TextView tvFailedTip, @NonNull TextView tvGoHome,
      @NonNull TextView tvPayFailed) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvFailedTip = tvFailedTip;
    this.tvGoHome = tvGoHome;
    this.tvPayFailed = tvPayFailed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets it build layout params for the root from the parent's
   * type, while attaching waits until the step below. Setting attachToParent to true requires a
   * non-null parent.
   */
  @NonNull
  public static ActivityExchangeFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exchange_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeFailedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the resource being looked up at that moment.
    missingId: {
      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_failed_tip;
      TextView tvFailedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedTip == null) {
        break missingId;
      }

      id = R.id.tv_go_home;
      TextView tvGoHome = ViewBindings.findChildViewById(rootView, id);
      if (tvGoHome == null) {
        break missingId;
      }

      id = R.id.tv_pay_failed;
      TextView tvPayFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFailed == null) {
        break missingId;
      }

      return new ActivityExchangeFailedBinding((ConstraintLayout) rootView, toolbar, tvFailedTip,
          tvGoHome, tvPayFailed);
    }
    // For example, if a layout has no tv_go_home, bind finds toolbar and tv_failed_tip and then
    // breaks here with id set to tv_go_home's entry. The full resource name of that entry ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
