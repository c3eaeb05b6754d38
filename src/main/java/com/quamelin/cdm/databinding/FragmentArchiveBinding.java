/*
 * Turns the fragment_archive layout into a typed holder of 37 child views plus its FrameLayout
 * root. Callers reach it through either inflate overload, which inflates the layout and passes the
 * root to bind, or by calling bind directly on a view inflated elsewhere. bind looks up each id in
 * a fixed order and stops at the first one that is absent. Only when all are found does it call
 * the private constructor, which stores each view in a final field. A missing view ends in a
 * NullPointerException naming its resource id, so a returned binding always has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xingchen.labels.view.LabelsView;

public final class FragmentArchiveBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot. It is typed as FrameLayout because bind casts the
   * root to that class, so a layout whose root is another class fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field below is final and filled once by the constructor with a view that bind has
   * already found, so callers may use them without null checks for as long as they hold this
   * binding.
   */
  @NonNull
  public final ConstraintLayout clCurrentAdvice;

  @NonNull
  public final ConstraintLayout clKeyIndicator;

  @NonNull
  public final ImageView ivArchiveCover;

  @NonNull
  public final ImageView ivEvaluate;

  @NonNull
  public final LabelsView lvKeywords;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShadowLayout slKeywords;

  @NonNull
  public final TextView tvAdviceTitle;

  @NonNull
  public final TextView tvAdvices;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvDeclineRate;

  @NonNull
  public final TextView tvDeclineTitle;

  @NonNull
  public final TextView tvDeclineUnit;

  @NonNull
  public final TextView tvDiagnosis;

  @NonNull
  public final TextView tvDiagnosisDetail;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvIndicatorTitle;

  @NonNull
  public final TextView tvIndicatorUnit;

  @NonNull
  public final TextView tvIndicatorValue;

  @NonNull
  public final TextView tvIndicators;

  @NonNull
  public final TextView tvLongAdvice;

  @NonNull
  public final TextView tvLongCount;

  @NonNull
  public final TextView tvLongUnit;

  @NonNull
  public final TextView tvLongUnitHolder;

  @NonNull
  public final TextView tvMoreAdvice;

  @NonNull
  public final TextView tvMoreTrend;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvScheduleTime;

  @NonNull
  public final TextView tvShortCount;

  @NonNull
  public final TextView tvShortUnit;

  @NonNull
  public final TextView tvShortUnitHolder;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Private, so the only way to obtain an instance is through bind. It stores its arguments as
   * given and checks none of them, relying on bind to pass each found view in the same order as
   * the parameters.
   */
  private FragmentArchiveBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clCurrentAdvice, @NonNull ConstraintLayout clKeyIndicator,
      @NonNull ImageView ivArchiveCover, @NonNull ImageView ivEvaluate,
      @NonNull LabelsView lvKeywords, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull ShadowLayout slKeywords, @NonNull TextView tvAdviceTitle, @NonNull TextView tvAdvices,
      @NonNull TextView tvCourse, @NonNull TextView tvDeclineRate, @NonNull TextView tvDeclineTitle,
      @NonNull TextView tvDeclineUnit, @NonNull TextView tvDiagnosis,
      @NonNull TextView tvDiagnosisDetail, @NonNull TextView tvEvaluate,
      @NonNull TextView tvIndicatorTitle, @NonNull TextView tvIndicatorUnit,
      @NonNull TextView tvIndicatorValue, @NonNull TextView tvIndicators,
      @NonNull TextView tvLongAdvice, @NonNull TextView tvLongCount, @NonNull TextView tvLongUnit,
      @NonNull TextView tvLongUnitHolder, @NonNull TextView tvMoreAdvice,
      @NonNull TextView tvMoreTrend, @NonNull TextView tvRecord, @NonNull TextView tvSchedule,
      @NonNull TextView tvScheduleTime, @NonNull TextView tvShortCount,
      @NonNull TextView tvShortUnit, @NonNull TextView tvShortUnitHolder,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.clCurrentAdvice = clCurrentAdvice;
    this.clKeyIndicator = clKeyIndicator;
    this.ivArchiveCover = ivArchiveCover;
    this.ivEvaluate = ivEvaluate;
    this.lvKeywords = lvKeywords;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.slKeywords = slKeywords;
    this.tvAdviceTitle = tvAdviceTitle;
    this.tvAdvices = tvAdvices;
    this.tvCourse = tvCourse;
    this.tvDeclineRate = tvDeclineRate;
    this.tvDeclineTitle = tvDeclineTitle;
    this.tvDeclineUnit = tvDeclineUnit;
    this.tvDiagnosis = tvDiagnosis;
    this.tvDiagnosisDetail = tvDiagnosisDetail;
    this.tvEvaluate = tvEvaluate;
    this.tvIndicatorTitle = tvIndicatorTitle;
    this.tvIndicatorUnit = tvIndicatorUnit;
    this.tvIndicatorValue = tvIndicatorValue;
    this.tvIndicators = tvIndicators;
    this.tvLongAdvice = tvLongAdvice;
    this.tvLongCount = tvLongCount;
    this.tvLongUnit = tvLongUnit;
    this.tvLongUnitHolder = tvLongUnitHolder;
    this.tvMoreAdvice = tvMoreAdvice;
    this.tvMoreTrend = tvMoreTrend;
    this.tvRecord = tvRecord;
    this.tvSchedule = tvSchedule;
    this.tvScheduleTime = tvScheduleTime;
    this.tvShortCount = tvShortCount;
    this.tvShortUnit = tvShortUnit;
    this.tvShortUnitHolder = tvShortUnitHolder;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so code holding this class gets the
   * layout type without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Detached form: with no parent there is nothing to build LayoutParams from, so layout_
   * attributes on the XML root are not turned into LayoutParams by this inflation.
   */
  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. parent, if given, still supplies
    // LayoutParams for the root, and the call returns the layout root itself, which bind needs;
    // attaching here would return parent instead.
    View root = inflater.inflate(R.layout.fragment_archive, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. The root is added before bind runs, so a failing bind still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the fragment_archive ids, including one inflated by
   * other code. rootView must itself be a FrameLayout, or the cast before construction throws
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  public static FragmentArchiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // The labeled block has two exits. Falling through every check reaches the return inside it,
    // while any break skips that return and lands on the error path after the block, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.cl_current_advice;
      // findChildViewById searches the views below rootView. Its generic result is cast to the
      // declared type on assignment, so a view with the right id but another class throws
      // ClassCastException here rather than yielding null.
      ConstraintLayout clCurrentAdvice = ViewBindings.findChildViewById(rootView, id);
      if (clCurrentAdvice == null) {
        // Breaking at the first null skips all later lookups, so only one id is ever reported. If
        // both tv_course and tv_update were absent, the error names tv_course because it is
        // checked first.
        break missingId;
      }

      id = R.id.cl_key_indicator;
      ConstraintLayout clKeyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (clKeyIndicator == null) {
        break missingId;
      }

      id = R.id.iv_archive_cover;
      ImageView ivArchiveCover = ViewBindings.findChildViewById(rootView, id);
      if (ivArchiveCover == null) {
        break missingId;
      }

      id = R.id.iv_evaluate;
      ImageView ivEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluate == null) {
        break missingId;
      }

      id = R.id.lv_keywords;
      // LabelsView and ShadowLayout are looked up the same way as platform views. The layout must
      // declare these ids on views of exactly these classes or their subclasses for the assignment
      // to succeed.
      LabelsView lvKeywords = ViewBindings.findChildViewById(rootView, id);
      if (lvKeywords == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // refresh_layout and scroll_view are fetched as independent lookups from rootView; nothing
      // here checks how they nest relative to each other or to recycler_view.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sl_keywords;
      ShadowLayout slKeywords = ViewBindings.findChildViewById(rootView, id);
      if (slKeywords == null) {
        break missingId;
      }

      id = R.id.tv_advice_title;
      TextView tvAdviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_advices;
      TextView tvAdvices = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvices == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_decline_rate;
      TextView tvDeclineRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclineRate == null) {
        break missingId;
      }

      id = R.id.tv_decline_title;
      TextView tvDeclineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclineTitle == null) {
        break missingId;
      }

      id = R.id.tv_decline_unit;
      TextView tvDeclineUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclineUnit == null) {
        break missingId;
      }

      id = R.id.tv_diagnosis;
      TextView tvDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosis == null) {
        break missingId;
      }

      id = R.id.tv_diagnosis_detail;
      TextView tvDiagnosisDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosisDetail == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_indicator_title;
      TextView tvIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.tv_indicator_unit;
      TextView tvIndicatorUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorUnit == null) {
        break missingId;
      }

      id = R.id.tv_indicator_value;
      TextView tvIndicatorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorValue == null) {
        break missingId;
      }

      id = R.id.tv_indicators;
      TextView tvIndicators = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicators == null) {
        break missingId;
      }

      id = R.id.tv_long_advice;
      TextView tvLongAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvLongAdvice == null) {
        break missingId;
      }

      id = R.id.tv_long_count;
      TextView tvLongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLongCount == null) {
        break missingId;
      }

      id = R.id.tv_long_unit;
      TextView tvLongUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLongUnit == null) {
        break missingId;
      }

      id = R.id.tv_long_unit_holder;
      TextView tvLongUnitHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvLongUnitHolder == null) {
        break missingId;
      }

      id = R.id.tv_more_advice;
      TextView tvMoreAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreAdvice == null) {
        break missingId;
      }

      id = R.id.tv_more_trend;
      TextView tvMoreTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTrend == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_schedule_time;
      TextView tvScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTime == null) {
        break missingId;
      }

      id = R.id.tv_short_count;
      TextView tvShortCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShortCount == null) {
        break missingId;
      }

      id = R.id.tv_short_unit;
      TextView tvShortUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvShortUnit == null) {
        break missingId;
      }

      id = R.id.tv_short_unit_holder;
      TextView tvShortUnitHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvShortUnitHolder == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last of the 37 checks. Only when it passes does control reach the constructor call, so
      // a binding is never built with a field left unset.
      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. Most are TextView, so
      // swapping two of them still compiles and would bind a field to the wrong view without any
      // error.
      return new FragmentArchiveBinding((FrameLayout) rootView, clCurrentAdvice, clKeyIndicator,
          ivArchiveCover, ivEvaluate, lvKeywords, recyclerView, refreshLayout, scrollView,
          slKeywords, tvAdviceTitle, tvAdvices, tvCourse, tvDeclineRate, tvDeclineTitle,
          tvDeclineUnit, tvDiagnosis, tvDiagnosisDetail, tvEvaluate, tvIndicatorTitle,
          tvIndicatorUnit, tvIndicatorValue, tvIndicators, tvLongAdvice, tvLongCount, tvLongUnit,
          tvLongUnitHolder, tvMoreAdvice, tvMoreTrend, tvRecord, tvSchedule, tvScheduleTime,
          tvShortCount, tvShortUnit, tvShortUnitHolder, tvStatus, tvTitle, tvUpdate);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, so the error names the layout id rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path. The failure surfaces as a NullPointerException, and
    // callers that catch it can read the missing id from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
