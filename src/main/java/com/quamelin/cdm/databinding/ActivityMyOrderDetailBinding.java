/*
 * Binds a detail layout with a ConstraintLayout root to sixteen fields. Fifteen are views found by
 * id: two ConstraintLayout sections, an ImageView, a RecyclerView, a CustomTitleBar and ten
 * TextViews. The sixteenth, itemOrder, is an ItemMyOrderBinding built from the view under
 * item_order. inflate creates the tree and delegates to bind. bind checks each id in a fixed
 * order, creates the nested binding as soon as its view is found, and returns a binding only when
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ActivityMyOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLogisticsInfo;

  @NonNull
  public final ConstraintLayout clOrderInfo;

  /**
   * Holds the binding produced by ItemMyOrderBinding.bind for the item_order view, not the raw
   * view itself.
   */
  @NonNull
  public final ItemMyOrderBinding itemOrder;

  @NonNull
  public final ImageView ivOrderDetailCover;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvEnterServer;

  @NonNull
  public final TextView tvLogisticsInfo;

  @NonNull
  public final TextView tvLogisticsLabel;

  @NonNull
  public final TextView tvLogisticsValue;

  @NonNull
  public final TextView tvMakeCall;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvOrderLabel;

  @NonNull
  public final TextView tvOrderValue;

  @NonNull
  public final TextView tvPayQuestions;

  @NonNull
  public final TextView tvRightInfo;

  private ActivityMyOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLogisticsInfo, @NonNull ConstraintLayout clOrderInfo,
      @NonNull ItemMyOrderBinding itemOrder, @NonNull ImageView ivOrderDetailCover,
      @NonNull RecyclerView recyclerView, @NonNull CustomTitleBar toolbar,
      @NonNull TextView tvEnterServer, @NonNull TextView tvLogisticsInfo,
      @NonNull TextView tvLogisticsLabel, @NonNull TextView tvLogisticsValue,
      @NonNull TextView tvMakeCall, @NonNull TextView tvOrderInfo, @NonNull TextView tvOrderLabel,
      @NonNull TextView tvOrderValue, @NonNull TextView tvPayQuestions,
      @NonNull TextView tvRightInfo) {
    this.rootView = rootView;
    this.clLogisticsInfo = clLogisticsInfo;
    this.clOrderInfo = clOrderInfo;
    this.itemOrder = itemOrder;
    this.ivOrderDetailCover = ivOrderDetailCover;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvEnterServer = tvEnterServer;
    this.tvLogisticsInfo = tvLogisticsInfo;
    this.tvLogisticsLabel = tvLogisticsLabel;
    this.tvLogisticsValue = tvLogisticsValue;
    this.tvMakeCall = tvMakeCall;
    this.tvOrderInfo = tvOrderInfo;
    this.tvOrderLabel = tvOrderLabel;
    this.tvOrderValue = tvOrderValue;
    this.tvPayQuestions = tvPayQuestions;
    this.tvRightInfo = tvRightInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // without attaching; attaching is done only by the branch below.
    View root = inflater.inflate(R.layout.activity_my_order_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Checks run top to bottom. With cl_order_info and tv_make_call both absent, the exception
      // names cl_order_info, since cl_logistics_info passes and cl_order_info is the next id
      // checked.
      id = R.id.cl_logistics_info;
      ConstraintLayout clLogisticsInfo = ViewBindings.findChildViewById(rootView, id);
      if (clLogisticsInfo == null) {
        break missingId;
      }

      id = R.id.cl_order_info;
      ConstraintLayout clOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (clOrderInfo == null) {
        break missingId;
      }

      id = R.id.item_order;
      // Looked up as a plain View, because the typed access to its children comes from the nested
      // binding created next.
      View itemOrder = ViewBindings.findChildViewById(rootView, id);
      if (itemOrder == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown from this nested bind surfaces
      // before iv_order_detail_cover and the later ids are checked.
      ItemMyOrderBinding binditemOrder = ItemMyOrderBinding.bind(itemOrder);

      // Any id missing from here on is reported only after the nested binding has already been
      // built successfully.
      id = R.id.iv_order_detail_cover;
      ImageView ivOrderDetailCover = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDetailCover == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_enter_server;
      TextView tvEnterServer = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterServer == null) {
        break missingId;
      }

      id = R.id.tv_logistics_info;
      TextView tvLogisticsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsInfo == null) {
        break missingId;
      }

      id = R.id.tv_logistics_label;
      TextView tvLogisticsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsLabel == null) {
        break missingId;
      }

      id = R.id.tv_logistics_value;
      TextView tvLogisticsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsValue == null) {
        break missingId;
      }

      id = R.id.tv_make_call;
      TextView tvMakeCall = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeCall == null) {
        break missingId;
      }

      id = R.id.tv_order_info;
      TextView tvOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_label;
      TextView tvOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_value;
      TextView tvOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderValue == null) {
        break missingId;
      }

      id = R.id.tv_pay_questions;
      TextView tvPayQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvPayQuestions == null) {
        break missingId;
      }

      id = R.id.tv_right_info;
      TextView tvRightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRightInfo == null) {
        break missingId;
      }

      // Passes the nested binding in place of the item_order view; the cast requires the layout
      // root to be a ConstraintLayout.
      return new ActivityMyOrderDetailBinding((ConstraintLayout) rootView, clLogisticsInfo,
          clOrderInfo, binditemOrder, ivOrderDetailCover, recyclerView, toolbar, tvEnterServer,
          tvLogisticsInfo, tvLogisticsLabel, tvLogisticsValue, tvMakeCall, tvOrderInfo,
          tvOrderLabel, tvOrderValue, tvPayQuestions, tvRightInfo);
    }
    // Resolves the id of the first missing view into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
