/*
 * Binds the activity_points_redeem layout, whose root is a LinearLayout, to an object with nine
 * final fields for its required children. inflate produces the tree and forwards the root to bind.
 * bind resolves each child by id and builds the instance only when all nine are present; otherwise
 * it throws, naming the first missing one. No state exists beyond these references, which are set
 * once in the private constructor.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;

public final class ActivityPointsRedeemBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout, so callers can use it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCodeBox;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final ImageView ivWhiteBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvRules;

  /**
   * Private; reachable only from bind after all nine lookups have succeeded.
   */
  private ActivityPointsRedeemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCodeBox, @NonNull ImageView ivQRCode, @NonNull ImageView ivWhiteBg,
      @NonNull RecyclerView recyclerView, @NonNull CustomTitleBar toolbar, @NonNull TextView tvCode,
      @NonNull TextView tvName, @NonNull TextView tvRefresh, @NonNull TextView tvRules) {
    this.rootView = rootView;
    this.ivCodeBox = ivCodeBox;
    this.ivQRCode = ivQRCode;
    this.ivWhiteBg = ivWhiteBg;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvCode = tvCode;
    this.tvName = tvName;
    this.tvRefresh = tvRefresh;
    this.tvRules = tvRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout attributes yield no layout params and the result is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. attachToRoot is false, so the layout's own root
    // comes back for bind.
    View root = inflater.inflate(R.layout.activity_points_redeem, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly. The view is added
    // before bind runs and stays added if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsRedeemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null lookup breaks to the throw, leaving id at the failing entry. For example, if
    // iv_code_box and iv_QR_code resolve but iv_white_bg does not, the break happens at the third
    // lookup and the message ends in a name of the form package:id/iv_white_bg.
    missingId: {
      id = R.id.iv_code_box;
      ImageView ivCodeBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeBox == null) {
        break missingId;
      }

      id = R.id.iv_QR_code;
      ImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.iv_white_bg;
      ImageView ivWhiteBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteBg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityPointsRedeemBinding((LinearLayout) rootView, ivCodeBox, ivQRCode,
          ivWhiteBg, recyclerView, toolbar, tvCode, tvName, tvRefresh, tvRules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
