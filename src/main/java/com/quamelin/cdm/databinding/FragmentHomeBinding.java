/*
 * Wraps the view tree of R.layout.fragment_home in an object whose final fields point straight at
 * its children, so callers avoid repeated lookups by ID. A caller either inflates the layout
 * through one of the inflate overloads, both of which end in bind, or passes an already inflated
 * view to bind directly. bind finds each required child in a fixed order and wraps four included
 * sub-layouts in their own binding classes. It builds the instance only after every lookup
 * succeeds and throws rather than return a partly filled object. The instance has no other state,
 * and each field is set once in the constructor.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.banner.BannerViewPager;
import com.quamelin.cdm.widget.view.MarqueeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every public field is non-null by construction, because instances come only from bind, and bind
 * reaches the constructor only after each lookup has returned a view.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and handed out through getRoot; bind casts it to
   * ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoticeMsg;

  /**
   * This field and the next three hold binding objects for included sub-layouts rather than plain
   * views, so the views inside an include are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutEvaluateSurveyBinding idEvaluateSurvey;

  @NonNull
  public final LayoutHealthCommunityBinding idHealthCommunity;

  @NonNull
  public final LayoutHealthKeyPointBinding idHealthKeyPoint;

  @NonNull
  public final LayoutTodayStudyBinding idTodayStudy;

  /**
   * A ConstraintLayout Barrier helper, looked up like any other child, so the layout must contain
   * it or bind throws.
   */
  @NonNull
  public final Barrier indexBarrier;

  @NonNull
  public final ImageView ivHomeCover;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHealthTask;

  @NonNull
  public final RecyclerView rvVipService;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BannerViewPager topBanner;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvFun1;

  @NonNull
  public final TextView tvFun2;

  @NonNull
  public final TextView tvFun3;

  @NonNull
  public final TextView tvFun4;

  @NonNull
  public final TextView tvFun5;

  @NonNull
  public final TextView tvKeyPoint;

  @NonNull
  public final MarqueeTextView tvMarquee;

  @NonNull
  public final TextView tvMoreCommunity;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTaskSetting;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayPlan;

  @NonNull
  public final TextView tvVipServer;

  /**
   * Private so that instances come only from bind; it copies each argument into the matching field
   * and does no checking of its own.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoticeMsg, @NonNull LayoutEvaluateSurveyBinding idEvaluateSurvey,
      @NonNull LayoutHealthCommunityBinding idHealthCommunity,
      @NonNull LayoutHealthKeyPointBinding idHealthKeyPoint,
      @NonNull LayoutTodayStudyBinding idTodayStudy, @NonNull Barrier indexBarrier,
      @NonNull ImageView ivHomeCover, @NonNull ImageView ivNotice,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvHealthTask,
      @NonNull RecyclerView rvVipService, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull BannerViewPager topBanner, @NonNull TextView tvCommunity,
      @NonNull TextView tvFun1, @NonNull TextView tvFun2, @NonNull TextView tvFun3,
      @NonNull TextView tvFun4, @NonNull TextView tvFun5, @NonNull TextView tvKeyPoint,
      @NonNull MarqueeTextView tvMarquee, @NonNull TextView tvMoreCommunity,
      @NonNull TextView tvNotice, @NonNull TextView tvTaskSetting, @NonNull TextView tvTitle,
      @NonNull TextView tvTodayPlan, @NonNull TextView tvVipServer) {
    this.rootView = rootView;
    this.clNoticeMsg = clNoticeMsg;
    this.idEvaluateSurvey = idEvaluateSurvey;
    this.idHealthCommunity = idHealthCommunity;
    this.idHealthKeyPoint = idHealthKeyPoint;
    this.idTodayStudy = idTodayStudy;
    this.indexBarrier = indexBarrier;
    this.ivHomeCover = ivHomeCover;
    this.ivNotice = ivNotice;
    this.refreshLayout = refreshLayout;
    this.rvHealthTask = rvHealthTask;
    this.rvVipService = rvVipService;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.topBanner = topBanner;
    this.tvCommunity = tvCommunity;
    this.tvFun1 = tvFun1;
    this.tvFun2 = tvFun2;
    this.tvFun3 = tvFun3;
    this.tvFun4 = tvFun4;
    this.tvFun5 = tvFun5;
    this.tvKeyPoint = tvKeyPoint;
    this.tvMarquee = tvMarquee;
    this.tvMoreCommunity = tvMoreCommunity;
    this.tvNotice = tvNotice;
    this.tvTaskSetting = tvTaskSetting;
    this.tvTitle = tvTitle;
    this.tvTodayPlan = tvTodayPlan;
    this.tvVipServer = tvVipServer;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout, a narrower type than
   * ViewBinding requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params from a parent and
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so LayoutInflater returns the layout's own root rather than
    // parent, which is the view bind expects; parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, a null parent makes
    // addView throw NullPointerException, so true must be paired with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup breaks out of this labeled block at the first null, which skips the constructor
    // and falls through to the throw below; a full pass returns from inside the block.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.cl_notice_msg;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when nothing matches.
      ConstraintLayout clNoticeMsg = ViewBindings.findChildViewById(rootView, id);
      if (clNoticeMsg == null) {
        break missingId;
      }

      id = R.id.id_evaluate_survey;
      View idEvaluateSurvey = ViewBindings.findChildViewById(rootView, id);
      if (idEvaluateSurvey == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, before any later lookup runs, so this
      // nested bind happens even if a later child is missing and the method then throws.
      LayoutEvaluateSurveyBinding binding_idEvaluateSurvey = LayoutEvaluateSurveyBinding.bind(idEvaluateSurvey);

      id = R.id.id_health_community;
      View idHealthCommunity = ViewBindings.findChildViewById(rootView, id);
      if (idHealthCommunity == null) {
        break missingId;
      }
      LayoutHealthCommunityBinding binding_idHealthCommunity = LayoutHealthCommunityBinding.bind(idHealthCommunity);

      id = R.id.id_health_key_point;
      View idHealthKeyPoint = ViewBindings.findChildViewById(rootView, id);
      if (idHealthKeyPoint == null) {
        break missingId;
      }
      LayoutHealthKeyPointBinding binding_idHealthKeyPoint = LayoutHealthKeyPointBinding.bind(idHealthKeyPoint);

      id = R.id.id_today_study;
      View idTodayStudy = ViewBindings.findChildViewById(rootView, id);
      if (idTodayStudy == null) {
        break missingId;
      }
      LayoutTodayStudyBinding binding_idTodayStudy = LayoutTodayStudyBinding.bind(idTodayStudy);

      id = R.id.index_barrier;
      Barrier indexBarrier = ViewBindings.findChildViewById(rootView, id);
      if (indexBarrier == null) {
        break missingId;
      }

      id = R.id.iv_home_cover;
      ImageView ivHomeCover = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeCover == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_health_task;
      RecyclerView rvHealthTask = ViewBindings.findChildViewById(rootView, id);
      if (rvHealthTask == null) {
        break missingId;
      }

      id = R.id.rv_vip_service;
      RecyclerView rvVipService = ViewBindings.findChildViewById(rootView, id);
      if (rvVipService == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_banner;
      BannerViewPager topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.tv_community;
      TextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tv_fun_1;
      TextView tvFun1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFun1 == null) {
        break missingId;
      }

      id = R.id.tv_fun_2;
      TextView tvFun2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFun2 == null) {
        break missingId;
      }

      id = R.id.tv_fun_3;
      TextView tvFun3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFun3 == null) {
        break missingId;
      }

      id = R.id.tv_fun_4;
      TextView tvFun4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFun4 == null) {
        break missingId;
      }

      id = R.id.tv_fun_5;
      TextView tvFun5 = ViewBindings.findChildViewById(rootView, id);
      if (tvFun5 == null) {
        break missingId;
      }

      id = R.id.tv_key_point;
      TextView tvKeyPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyPoint == null) {
        break missingId;
      }

      id = R.id.tv_marquee;
      MarqueeTextView tvMarquee = ViewBindings.findChildViewById(rootView, id);
      if (tvMarquee == null) {
        break missingId;
      }

      id = R.id.tv_more_community;
      TextView tvMoreCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCommunity == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_task_setting;
      TextView tvTaskSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSetting == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_plan;
      TextView tvTodayPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPlan == null) {
        break missingId;
      }

      id = R.id.tv_vip_server;
      TextView tvVipServer = ViewBindings.findChildViewById(rootView, id);
      if (tvVipServer == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, clNoticeMsg,
          binding_idEvaluateSurvey, binding_idHealthCommunity, binding_idHealthKeyPoint,
          binding_idTodayStudy, indexBarrier, ivHomeCover, ivNotice, refreshLayout, rvHealthTask,
          rvVipService, scrollView, toolbar, topBanner, tvCommunity, tvFun1, tvFun2, tvFun3,
          tvFun4, tvFun5, tvKeyPoint, tvMarquee, tvMoreCommunity, tvNotice, tvTaskSetting, tvTitle,
          tvTodayPlan, tvVipServer);
    }
    // Turns the numeric ID into its full resource name for the message. For example, if tv_fun_3
    // were absent, every lookup through tv_fun_2 passes, id holds R.id.tv_fun_3, and the message
    // ends with "<package>:id/tv_fun_3".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, and it surfaces as an unchecked
    // NullPointerException, so the compiler gives no prompt to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
