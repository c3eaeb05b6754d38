/*
 * Gives typed, final references to the twelve id-bearing views of the activity_bp_transcript
 * layout and to its ConstraintLayout root. An instance comes from one of two paths: inflate, which
 * builds R.layout.activity_bp_transcript and passes the new root to bind, or bind called directly
 * on a hierarchy that is already inflated. bind looks up every id in a fixed order and either
 * builds a binding with all fields set or throws, so no public field of a returned instance is
 * ever null. Fields are assigned once in the private constructor and nothing else is stored.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityBpTranscriptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTranscript;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout mainPanel;

  @NonNull
  public final RecyclerView rvTranscriptFaq;

  @NonNull
  public final SpinKitView spinKitView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBuyService;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTranscript;

  /**
   * The constructor is private, so bind, which has already checked each view for null, is the only
   * way to create an instance; the constructor checks nothing itself.
   */
  private ActivityBpTranscriptBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTranscript, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout mainPanel, @NonNull RecyclerView rvTranscriptFaq,
      @NonNull SpinKitView spinKitView, @NonNull Toolbar toolbar, @NonNull TextView tvBuyService,
      @NonNull TextView tvEndDate, @NonNull TextView tvExpireDate, @NonNull TextView tvHistory,
      @NonNull TextView tvStartDate, @NonNull TextView tvTranscript) {
    this.rootView = rootView;
    this.flTranscript = flTranscript;
    this.ivBack = ivBack;
    this.mainPanel = mainPanel;
    this.rvTranscriptFaq = rvTranscriptFaq;
    this.spinKitView = spinKitView;
    this.toolbar = toolbar;
    this.tvBuyService = tvBuyService;
    this.tvEndDate = tvEndDate;
    this.tvExpireDate = tvExpireDate;
    this.tvHistory = tvHistory;
    this.tvStartDate = tvStartDate;
    this.tvTranscript = tvTranscript;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBpTranscriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBpTranscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root instead
    // of parent. A non-null parent still supplies LayoutParams for the root, and attaching is done
    // by hand below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_bp_transcript, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBpTranscriptBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, and the first null breaks out past the
    // return, so id still holds the id that failed. For example, if fl_transcript and iv_back are
    // found but main_panel is not, id equals R.id.main_panel at the break and the later ids are
    // never looked up.
    missingId: {
      id = R.id.fl_transcript;
      FrameLayout flTranscript = ViewBindings.findChildViewById(rootView, id);
      if (flTranscript == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.main_panel;
      ConstraintLayout mainPanel = ViewBindings.findChildViewById(rootView, id);
      if (mainPanel == null) {
        break missingId;
      }

      id = R.id.rv_transcript_faq;
      RecyclerView rvTranscriptFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvTranscriptFaq == null) {
        break missingId;
      }

      id = R.id.spin_kit_view;
      SpinKitView spinKitView = ViewBindings.findChildViewById(rootView, id);
      if (spinKitView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_buy_service;
      TextView tvBuyService = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyService == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_transcript;
      TextView tvTranscript = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscript == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here, even when every child was found.
      return new ActivityBpTranscriptBinding((ConstraintLayout) rootView, flTranscript, ivBack,
          mainPanel, rvTranscriptFaq, spinKitView, toolbar, tvBuyService, tvEndDate, tvExpireDate,
          tvHistory, tvStartDate, tvTranscript);
    }
    // This code runs only after a break. getResourceName turns the numeric id into a full resource
    // name of the form package:id/entry, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
