/*
 * Gives typed, non-null access to 28 child views of the activity_per_dia_schedule layout. These
 * include three ConstraintLayout containers, three RecyclerViews, a ProgressBar and many
 * TextViews. Both inflate overloads create the tree and hand its root to bind. bind looks up every
 * view by ID and only then calls the private constructor, so an instance exists only when all 28
 * views were found. No field is reassigned after construction.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPerDiaScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final ConstraintLayout clLastWeek;

  @NonNull
  public final ConstraintLayout clThisWeek;

  @NonNull
  public final ImageView ivLoadingCover;

  @NonNull
  public final ProgressBar pbTaskProgress;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final RecyclerView recyclerLastWeek;

  @NonNull
  public final RecyclerView recyclerThisWeek;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvFinishTask;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvLastCount;

  @NonNull
  public final TextView tvLastDate;

  @NonNull
  public final TextView tvLastEvaluate;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvLastWeek;

  @NonNull
  public final TextView tvProgram;

  @NonNull
  public final TextView tvSplit;

  @NonNull
  public final TextView tvThisCount;

  @NonNull
  public final TextView tvThisDate;

  @NonNull
  public final TextView tvThisEvaluate;

  @NonNull
  public final TextView tvThisTime;

  @NonNull
  public final TextView tvThisWeek;

  @NonNull
  public final TextView tvTotal;

  /**
   * Declared as ImageView despite the tv prefix used elsewhere for TextViews, so the view with ID
   * tv_week_task must be an ImageView or a subclass of one.
   */
  @NonNull
  public final ImageView tvWeekTask;

  /**
   * The parameter order must match the argument order in bind. Many parameters share the TextView
   * type, for example tvLastDate and tvThisDate, so a swap would compile silently and bind each
   * field to the wrong view.
   */
  private ActivityPerDiaScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomBar, @NonNull ConstraintLayout clLastWeek,
      @NonNull ConstraintLayout clThisWeek, @NonNull ImageView ivLoadingCover,
      @NonNull ProgressBar pbTaskProgress, @NonNull RecyclerView recyclerHistory,
      @NonNull RecyclerView recyclerLastWeek, @NonNull RecyclerView recyclerThisWeek,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CustomTitleBar toolbar,
      @NonNull TextView tvCaption, @NonNull TextView tvCurrent, @NonNull TextView tvFinishTask,
      @NonNull TextView tvHistory, @NonNull TextView tvLastCount, @NonNull TextView tvLastDate,
      @NonNull TextView tvLastEvaluate, @NonNull TextView tvLastTime,
      @NonNull TextView tvLastWeek, @NonNull TextView tvProgram, @NonNull TextView tvSplit,
      @NonNull TextView tvThisCount, @NonNull TextView tvThisDate,
      @NonNull TextView tvThisEvaluate, @NonNull TextView tvThisTime,
      @NonNull TextView tvThisWeek, @NonNull TextView tvTotal, @NonNull ImageView tvWeekTask) {
    this.rootView = rootView;
    this.clBottomBar = clBottomBar;
    this.clLastWeek = clLastWeek;
    this.clThisWeek = clThisWeek;
    this.ivLoadingCover = ivLoadingCover;
    this.pbTaskProgress = pbTaskProgress;
    this.recyclerHistory = recyclerHistory;
    this.recyclerLastWeek = recyclerLastWeek;
    this.recyclerThisWeek = recyclerThisWeek;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvCaption = tvCaption;
    this.tvCurrent = tvCurrent;
    this.tvFinishTask = tvFinishTask;
    this.tvHistory = tvHistory;
    this.tvLastCount = tvLastCount;
    this.tvLastDate = tvLastDate;
    this.tvLastEvaluate = tvLastEvaluate;
    this.tvLastTime = tvLastTime;
    this.tvLastWeek = tvLastWeek;
    this.tvProgram = tvProgram;
    this.tvSplit = tvSplit;
    this.tvThisCount = tvThisCount;
    this.tvThisDate = tvThisDate;
    this.tvThisEvaluate = tvThisEvaluate;
    this.tvThisTime = tvThisTime;
    this.tvThisWeek = tvThisWeek;
    this.tvTotal = tvTotal;
    this.tvWeekTask = tvWeekTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerDiaScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerDiaScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind casts, even
    // when attachment is requested.
    View root = inflater.inflate(R.layout.activity_per_dia_schedule, parent, false);
    // A true attachToParent requires a non-null parent; a null one throws NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerDiaScheduleBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one breaks out to the error below.
    int id;
    // Lookups run in alphabetical order of field name. When several views are missing, the error
    // names the earliest one: with both tv_caption and tv_total absent, only tv_caption is
    // reported.
    missingId: {
      id = R.id.cl_bottom_bar;
      ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }

      id = R.id.cl_last_week;
      ConstraintLayout clLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (clLastWeek == null) {
        break missingId;
      }

      id = R.id.cl_this_week;
      ConstraintLayout clThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (clThisWeek == null) {
        break missingId;
      }

      id = R.id.iv_loading_cover;
      ImageView ivLoadingCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingCover == null) {
        break missingId;
      }

      id = R.id.pb_task_progress;
      ProgressBar pbTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbTaskProgress == null) {
        break missingId;
      }

      id = R.id.recycler_history;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.recycler_last_week;
      RecyclerView recyclerLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLastWeek == null) {
        break missingId;
      }

      id = R.id.recycler_this_week;
      RecyclerView recyclerThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThisWeek == null) {
        break missingId;
      }

      // Uses the camel-case ID refreshLayout, so the layout must declare exactly that ID.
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

      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_finish_task;
      TextView tvFinishTask = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTask == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_last_count;
      TextView tvLastCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCount == null) {
        break missingId;
      }

      id = R.id.tv_last_date;
      TextView tvLastDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDate == null) {
        break missingId;
      }

      id = R.id.tv_last_evaluate;
      TextView tvLastEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_last_week;
      TextView tvLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWeek == null) {
        break missingId;
      }

      id = R.id.tv_program;
      TextView tvProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvProgram == null) {
        break missingId;
      }

      id = R.id.tv_split;
      TextView tvSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvSplit == null) {
        break missingId;
      }

      id = R.id.tv_this_count;
      TextView tvThisCount = ViewBindings.findChildViewById(rootView, id);
      if (tvThisCount == null) {
        break missingId;
      }

      id = R.id.tv_this_date;
      TextView tvThisDate = ViewBindings.findChildViewById(rootView, id);
      if (tvThisDate == null) {
        break missingId;
      }

      id = R.id.tv_this_evaluate;
      TextView tvThisEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvThisEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_this_time;
      TextView tvThisTime = ViewBindings.findChildViewById(rootView, id);
      if (tvThisTime == null) {
        break missingId;
      }

      id = R.id.tv_this_week;
      TextView tvThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvThisWeek == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_week_task;
      // The assignment checks the type, so a tv_week_task view that is not an ImageView throws
      // ClassCastException here instead of taking the missing-view path.
      ImageView tvWeekTask = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTask == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; every argument here is already known
      // to be non-null.
      return new ActivityPerDiaScheduleBinding((ConstraintLayout) rootView, clBottomBar,
          clLastWeek, clThisWeek, ivLoadingCover, pbTaskProgress, recyclerHistory, recyclerLastWeek,
          recyclerThisWeek, refreshLayout, toolbar, tvCaption, tvCurrent, tvFinishTask, tvHistory,
          tvLastCount, tvLastDate, tvLastEvaluate, tvLastTime, tvLastWeek, tvProgram, tvSplit,
          tvThisCount, tvThisDate, tvThisEvaluate, tvThisTime, tvThisWeek, tvTotal, tvWeekTask);
    }
    // getResourceName turns the numeric ID of the failed lookup into a readable package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
