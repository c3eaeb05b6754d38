/*
 * Binds the activity_product_introduce layout to an object with six final child fields, including
 * a BridgeWebView, alongside its ConstraintLayout root. inflate builds the tree and returns bind's
 * result. bind finds each child by id and constructs the object only when all six exist, so
 * callers get either a complete binding or an exception naming the first absent id.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityProductIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvBuyService;

  @NonNull
  public final TextView tvQuerySample;

  @NonNull
  public final BridgeWebView webView;

  /**
   * Private; bind calls it only after all six lookups return non-null views.
   */
  private ActivityProductIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CustomTitleBar toolbar, @NonNull TextView tvBuyService,
      @NonNull TextView tvQuerySample, @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvBuyService = tvBuyService;
    this.tvQuerySample = tvQuerySample;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes give no layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToRoot false keeps the return value as the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_product_introduce, parent, false);
    // True requires a non-null parent, as addView runs on it directly. It also runs before bind,
    // so the view stays attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw with id unchanged. For example, if bottom_bar,
    // refreshLayout and toolbar resolve but tv_buy_service does not, the message ends in a name of
    // the form package:id/tv_buy_service, and the last two ids are never looked up.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_buy_service;
      TextView tvBuyService = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyService == null) {
        break missingId;
      }

      id = R.id.tv_query_sample;
      TextView tvQuerySample = ViewBindings.findChildViewById(rootView, id);
      if (tvQuerySample == null) {
        break missingId;
      }

      id = R.id.web_view;
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a root that is not a
      // ConstraintLayout.
      return new ActivityProductIntroduceBinding((ConstraintLayout) rootView, bottomBar,
          refreshLayout, toolbar, tvBuyService, tvQuerySample, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
