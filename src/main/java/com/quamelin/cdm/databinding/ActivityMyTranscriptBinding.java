/*
 * Binds a layout with a ConstraintLayout root to ten views below it: two ImageViews, a
 * LinearLayout, a SmartRefreshLayout, a RecyclerView, a FrameLayout and four TextViews. inflate
 * builds the tree and always finishes by calling bind on it. bind resolves the ids one by one and
 * constructs the binding only if all ten are present. The first absent view makes it throw a
 * NullPointerException with that view's resource name. The binding stores only final references.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyTranscriptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBuyServer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTranscript;

  /**
   * In this layout the toolbar id refers to a FrameLayout, unlike the CustomTitleBar found under
   * the same id in other layouts, so it is typed and looked up as a FrameLayout here.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final ImageView transcriptCover;

  @NonNull
  public final TextView tvBpTranscript;

  @NonNull
  public final TextView tvBuyService;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvNoTranscript;

  private ActivityMyTranscriptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llBuyServer,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvTranscript,
      @NonNull FrameLayout toolbar, @NonNull ImageView transcriptCover,
      @NonNull TextView tvBpTranscript, @NonNull TextView tvBuyService,
      @NonNull TextView tvExpireDate, @NonNull TextView tvNoTranscript) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llBuyServer = llBuyServer;
    this.refreshLayout = refreshLayout;
    this.rvTranscript = rvTranscript;
    this.toolbar = toolbar;
    this.transcriptCover = transcriptCover;
    this.tvBpTranscript = tvBpTranscript;
    this.tvBuyService = tvBuyService;
    this.tvExpireDate = tvExpireDate;
    this.tvNoTranscript = tvNoTranscript;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTranscriptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTranscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params for the root; attaching is
    // handled by the conditional addView below.
    View root = inflater.inflate(R.layout.activity_my_transcript, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTranscriptBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Order is iv_back, ll_buy_server, refresh_layout, rv_transcript, toolbar, transcript_cover,
      // then four TextViews. If refresh_layout and tv_expire_date are both missing, the error
      // names refresh_layout.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_buy_server;
      LinearLayout llBuyServer = ViewBindings.findChildViewById(rootView, id);
      if (llBuyServer == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_transcript;
      RecyclerView rvTranscript = ViewBindings.findChildViewById(rootView, id);
      if (rvTranscript == null) {
        break missingId;
      }

      // Retrieved as a FrameLayout to match the field type; the lookup is limited to the views
      // below this rootView.
      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transcript_cover;
      ImageView transcriptCover = ViewBindings.findChildViewById(rootView, id);
      if (transcriptCover == null) {
        break missingId;
      }

      id = R.id.tv_bp_transcript;
      TextView tvBpTranscript = ViewBindings.findChildViewById(rootView, id);
      if (tvBpTranscript == null) {
        break missingId;
      }

      id = R.id.tv_buy_service;
      TextView tvBuyService = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyService == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_no_transcript;
      TextView tvNoTranscript = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTranscript == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires a ConstraintLayout root, or
      // a ClassCastException is thrown here.
      return new ActivityMyTranscriptBinding((ConstraintLayout) rootView, ivBack, llBuyServer,
          refreshLayout, rvTranscript, toolbar, transcriptCover, tvBpTranscript, tvBuyService,
          tvExpireDate, tvNoTranscript);
    }
    // Converts the numeric id to its package:id/entry name so the exception reports which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
