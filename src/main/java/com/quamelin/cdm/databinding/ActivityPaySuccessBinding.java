/*
 * Connects the activity_pay_success layout to its ConstraintLayout root, a CustomTitleBar and four
 * TextViews. inflate builds the layout, optionally attaches it to a parent, and passes the root to
 * bind. bind resolves the five ids in a fixed order, throws NullPointerException naming the first
 * one it cannot find, and otherwise builds an instance whose public fields are all non-null.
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

public final class ActivityPaySuccessBinding implements ViewBinding {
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

  private ActivityPaySuccessBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root. parent, if given,
    // only supplies LayoutParams for the root's layout_ attributes.
    View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a failing lookup leaves the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPaySuccessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // The order decides which id is reported. For example, if tv_go_home and tv_success_tip are
      // both absent, only tv_go_home appears in the message.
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

      // Reached only when all five lookups returned non-null. The ConstraintLayout cast on
      // rootView is checked last and throws ClassCastException for any other root class.
      return new ActivityPaySuccessBinding((ConstraintLayout) rootView, toolbar, tvGoHome,
          tvGoOrder, tvPaySuccess, tvSuccessTip);
    }
    // getResourceName turns the failing id into a readable name such as
    // com.quamelin.cdm:id/tv_go_home. It throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as a NullPointerException, not a resource exception, so callers
    // catching lookup failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
