/*
 * Holds a typed reference to each view of the activity_bg_service_main layout, so callers reach
 * widgets through fields instead of repeated ID lookups. Control runs from either inflate overload
 * into bind, which looks up 62 child views by resource ID in a fixed order and then passes them
 * with the root to the private constructor. The first absent ID stops the lookup, and bind throws
 * a NullPointerException that names that resource. The root view must be a ConstraintLayout,
 * because bind casts it before construction. Every field is final and set once, so an instance is
 * a fixed snapshot of one inflated view tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.banner.BannerViewPager;
import com.quamelin.cdm.widget.view.CustomLinearView;
import com.quamelin.cdm.widget.view.CustomTitleBar;
import com.quamelin.cdm.widget.view.RadarChartView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The only way to get an instance is bind, directly or through inflate. A non-null result
 * therefore means every listed ID was found under the given root.
 */
public final class ActivityBgServiceMainBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed ConstraintLayout because bind casts the
   * root to that class before calling the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Checked first in bind, so a layout that lacks bottom_banner fails before any other view is
   * looked up.
   */
  @NonNull
  public final BannerViewPager bottomBanner;

  /**
   * This and the next eight ConstraintLayout fields are containers found by ID below the root.
   * Each lookup is checked against null and nothing else.
   */
  @NonNull
  public final ConstraintLayout clBgRecord;

  @NonNull
  public final ConstraintLayout clBgStatus;

  @NonNull
  public final ConstraintLayout clBgTrend;

  @NonNull
  public final ConstraintLayout clDoctorAdvice;

  @NonNull
  public final ConstraintLayout clDoctorAppoint;

  @NonNull
  public final ConstraintLayout clHealthReport;

  @NonNull
  public final ConstraintLayout clRadarDescription;

  @NonNull
  public final ConstraintLayout clServiceTip;

  @NonNull
  public final ConstraintLayout clSummaryInfo;

  /**
   * Declared as ImageView, so the view at iv_service_cover must be an ImageView or a subclass of
   * it. Any other class fails with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final ImageView ivServiceCover;

  /**
   * Typed as the project's own view classes. The generic lookup result is cast when bind assigns
   * it, so the layout must declare exactly these classes or subclasses at linear_chart and
   * radar_view.
   */
  @NonNull
  public final CustomLinearView linearChart;

  @NonNull
  public final RadarChartView radarView;

  /**
   * A SmartRefreshLayout, from the library imported above, found at refresh_layout. bind only
   * checks that it exists and is of this class.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The three RecyclerView fields are only located here. Adapters and layout managers must be set
   * by the caller, because nothing in this class configures them.
   */
  @NonNull
  public final RecyclerView rvHealthSubject;

  @NonNull
  public final RecyclerView rvHealthTask;

  @NonNull
  public final RecyclerView rvRadarIndicator;

  /**
   * Found by ID like the other children, without checking where it sits relative to refreshLayout
   * in the tree.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as the project's CustomTitleBar class, so tool_bar must be declared as that class in the
   * layout.
   */
  @NonNull
  public final CustomTitleBar toolBar;

  /**
   * This and the TextView fields that follow all share one type. A mix-up between two of them
   * compiles silently, so the constructor argument order is what links each field to its ID.
   */
  @NonNull
  public final TextView tvAddRecord;

  @NonNull
  public final TextView tvAdviceDes;

  @NonNull
  public final TextView tvAdviceLabel;

  @NonNull
  public final TextView tvAdviceUnit;

  @NonNull
  public final TextView tvAdviceValue;

  @NonNull
  public final TextView tvAppointDes;

  @NonNull
  public final TextView tvAppointLabel;

  @NonNull
  public final TextView tvAppointUnit;

  @NonNull
  public final TextView tvAppointValue;

  @NonNull
  public final TextView tvBgQuality;

  @NonNull
  public final TextView tvBgStatus;

  @NonNull
  public final TextView tvChartTip;

  @NonNull
  public final TextView tvDescriptionBottom;

  @NonNull
  public final TextView tvDescriptionTop;

  @NonNull
  public final TextView tvHealthReport;

  @NonNull
  public final TextView tvHealthSubject;

  @NonNull
  public final TextView tvHealthTask;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRecordLabel;

  @NonNull
  public final TextView tvRecordScan;

  @NonNull
  public final TextView tvRecordTime;

  /**
   * The report label and value fields come in three numbered pairs, each bound to its own ID
   * ending in _1, _2 or _3.
   */
  @NonNull
  public final TextView tvReportLabel1;

  @NonNull
  public final TextView tvReportLabel2;

  @NonNull
  public final TextView tvReportLabel3;

  @NonNull
  public final TextView tvReportValue1;

  @NonNull
  public final TextView tvReportValue2;

  @NonNull
  public final TextView tvReportValue3;

  @NonNull
  public final TextView tvServiceTipLabel;

  @NonNull
  public final TextView tvServiceTipValue;

  @NonNull
  public final TextView tvStageLabel;

  @NonNull
  public final TextView tvStageValue;

  @NonNull
  public final TextView tvStateLabel;

  @NonNull
  public final TextView tvStateValue;

  @NonNull
  public final TextView tvSummaryLabel;

  @NonNull
  public final TextView tvSummaryValue;

  @NonNull
  public final TextView tvTrendLabel;

  @NonNull
  public final TextView tvTrendStatus;

  @NonNull
  public final TextView tvTrendUnit;

  @NonNull
  public final TextView tvTrendValue;

  /**
   * Declared as plain View, so any widget class at view_btn_label_1 to _3 is accepted without a
   * cast failure.
   */
  @NonNull
  public final View viewBtnLabel1;

  @NonNull
  public final View viewBtnLabel2;

  @NonNull
  public final View viewBtnLabel3;

  /**
   * Private, and called only from bind after every lookup has returned non-null. The parameter
   * order must match the argument list in bind exactly. Because dozens of parameters share the
   * type TextView, swapping two of them still compiles but makes each field point at the wrong
   * widget.
   */
  private ActivityBgServiceMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bottomBanner, @NonNull ConstraintLayout clBgRecord,
      @NonNull ConstraintLayout clBgStatus, @NonNull ConstraintLayout clBgTrend,
      @NonNull ConstraintLayout clDoctorAdvice, @NonNull ConstraintLayout clDoctorAppoint,
      @NonNull ConstraintLayout clHealthReport, @NonNull ConstraintLayout clRadarDescription,
      @NonNull ConstraintLayout clServiceTip, @NonNull ConstraintLayout clSummaryInfo,
      @NonNull ImageView ivServiceCover, @NonNull CustomLinearView linearChart,
      @NonNull RadarChartView radarView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvHealthSubject, @NonNull RecyclerView rvHealthTask,
      @NonNull RecyclerView rvRadarIndicator, @NonNull NestedScrollView scrollView,
      @NonNull CustomTitleBar toolBar, @NonNull TextView tvAddRecord, @NonNull TextView tvAdviceDes,
      @NonNull TextView tvAdviceLabel, @NonNull TextView tvAdviceUnit,
      @NonNull TextView tvAdviceValue, @NonNull TextView tvAppointDes,
      @NonNull TextView tvAppointLabel, @NonNull TextView tvAppointUnit,
      @NonNull TextView tvAppointValue, @NonNull TextView tvBgQuality, @NonNull TextView tvBgStatus,
      @NonNull TextView tvChartTip, @NonNull TextView tvDescriptionBottom,
      @NonNull TextView tvDescriptionTop, @NonNull TextView tvHealthReport,
      @NonNull TextView tvHealthSubject, @NonNull TextView tvHealthTask,
      @NonNull TextView tvMoreInfo, @NonNull TextView tvProgress, @NonNull TextView tvRecordLabel,
      @NonNull TextView tvRecordScan, @NonNull TextView tvRecordTime,
      @NonNull TextView tvReportLabel1, @NonNull TextView tvReportLabel2,
      @NonNull TextView tvReportLabel3, @NonNull TextView tvReportValue1,
      @NonNull TextView tvReportValue2, @NonNull TextView tvReportValue3,
      @NonNull TextView tvServiceTipLabel, @NonNull TextView tvServiceTipValue,
      @NonNull TextView tvStageLabel, @NonNull TextView tvStageValue, @NonNull TextView tvStateLabel,
      @NonNull TextView tvStateValue, @NonNull TextView tvSummaryLabel,
      @NonNull TextView tvSummaryValue, @NonNull TextView tvTrendLabel,
      @NonNull TextView tvTrendStatus, @NonNull TextView tvTrendUnit, @NonNull TextView tvTrendValue,
      @NonNull View viewBtnLabel1, @NonNull View viewBtnLabel2, @NonNull View viewBtnLabel3) {
    // The root is stored apart from the children so getRoot can return it. bind never looks it up
    // by ID.
    this.rootView = rootView;
    this.bottomBanner = bottomBanner;
    this.clBgRecord = clBgRecord;
    this.clBgStatus = clBgStatus;
    this.clBgTrend = clBgTrend;
    this.clDoctorAdvice = clDoctorAdvice;
    this.clDoctorAppoint = clDoctorAppoint;
    this.clHealthReport = clHealthReport;
    this.clRadarDescription = clRadarDescription;
    this.clServiceTip = clServiceTip;
    this.clSummaryInfo = clSummaryInfo;
    this.ivServiceCover = ivServiceCover;
    this.linearChart = linearChart;
    this.radarView = radarView;
    this.refreshLayout = refreshLayout;
    this.rvHealthSubject = rvHealthSubject;
    this.rvHealthTask = rvHealthTask;
    this.rvRadarIndicator = rvRadarIndicator;
    this.scrollView = scrollView;
    this.toolBar = toolBar;
    this.tvAddRecord = tvAddRecord;
    this.tvAdviceDes = tvAdviceDes;
    this.tvAdviceLabel = tvAdviceLabel;
    this.tvAdviceUnit = tvAdviceUnit;
    this.tvAdviceValue = tvAdviceValue;
    this.tvAppointDes = tvAppointDes;
    this.tvAppointLabel = tvAppointLabel;
    this.tvAppointUnit = tvAppointUnit;
    this.tvAppointValue = tvAppointValue;
    this.tvBgQuality = tvBgQuality;
    this.tvBgStatus = tvBgStatus;
    this.tvChartTip = tvChartTip;
    this.tvDescriptionBottom = tvDescriptionBottom;
    this.tvDescriptionTop = tvDescriptionTop;
    this.tvHealthReport = tvHealthReport;
    this.tvHealthSubject = tvHealthSubject;
    this.tvHealthTask = tvHealthTask;
    this.tvMoreInfo = tvMoreInfo;
    this.tvProgress = tvProgress;
    this.tvRecordLabel = tvRecordLabel;
    this.tvRecordScan = tvRecordScan;
    this.tvRecordTime = tvRecordTime;
    this.tvReportLabel1 = tvReportLabel1;
    this.tvReportLabel2 = tvReportLabel2;
    this.tvReportLabel3 = tvReportLabel3;
    this.tvReportValue1 = tvReportValue1;
    this.tvReportValue2 = tvReportValue2;
    this.tvReportValue3 = tvReportValue3;
    this.tvServiceTipLabel = tvServiceTipLabel;
    this.tvServiceTipValue = tvServiceTipValue;
    this.tvStageLabel = tvStageLabel;
    this.tvStageValue = tvStageValue;
    this.tvStateLabel = tvStateLabel;
    this.tvStateValue = tvStateValue;
    this.tvSummaryLabel = tvSummaryLabel;
    this.tvSummaryValue = tvSummaryValue;
    this.tvTrendLabel = tvTrendLabel;
    this.tvTrendStatus = tvTrendStatus;
    this.tvTrendUnit = tvTrendUnit;
    this.tvTrendValue = tvTrendValue;
    this.viewBtnLabel1 = viewBtnLabel1;
    this.viewBtnLabel2 = viewBtnLabel2;
    this.viewBtnLabel3 = viewBtnLabel3;
  }

  /**
   * Returns the same root view that was given to bind. With inflate, that is the layout's
   * top-level view, never the parent passed in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for an activity, for example before setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityBgServiceMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not turn the root's layout_ attributes into
    // LayoutParams until the view is later attached to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBgServiceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false. With true, the inflater would
    // return the parent instead of the layout root, and bind must receive the layout root. Passing
    // parent still lets the inflater build LayoutParams that suit that parent.
    View root = inflater.inflate(R.layout.activity_bg_service_main, parent, false);
    // Attaching is done here by hand, after inflation, so the returned root stays the layout's own
    // top view. Example: inflate(inflater, container, true) adds the new root to container and
    // still returns a binding whose getRoot is the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces from bind as a NullPointerException, after the root may already
    // have been added to the parent above.
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere, such as one a Fragment has already created. The root must
   * be a ConstraintLayout holding all 62 IDs below it.
   */
  @NonNull
  public static ActivityBgServiceMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed. That value becomes the exception message at the end.
    int id;
    // Every null check breaks out of this block, skipping the return and landing on the throw.
    // Only the success path reaches the constructor.
    missingId: {
      id = R.id.bottom_banner;
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself.
      // The generic result is cast to the declared local type on assignment.
      BannerViewPager bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        // Lookups stop at the first missing view, so one call reports only the earliest absent ID
        // in this order.
        break missingId;
      }

      id = R.id.cl_bg_record;
      ConstraintLayout clBgRecord = ViewBindings.findChildViewById(rootView, id);
      if (clBgRecord == null) {
        break missingId;
      }

      id = R.id.cl_bg_status;
      ConstraintLayout clBgStatus = ViewBindings.findChildViewById(rootView, id);
      if (clBgStatus == null) {
        break missingId;
      }

      id = R.id.cl_bg_trend;
      ConstraintLayout clBgTrend = ViewBindings.findChildViewById(rootView, id);
      if (clBgTrend == null) {
        break missingId;
      }

      id = R.id.cl_doctor_advice;
      ConstraintLayout clDoctorAdvice = ViewBindings.findChildViewById(rootView, id);
      if (clDoctorAdvice == null) {
        break missingId;
      }

      id = R.id.cl_doctor_appoint;
      ConstraintLayout clDoctorAppoint = ViewBindings.findChildViewById(rootView, id);
      if (clDoctorAppoint == null) {
        break missingId;
      }

      id = R.id.cl_health_report;
      ConstraintLayout clHealthReport = ViewBindings.findChildViewById(rootView, id);
      if (clHealthReport == null) {
        break missingId;
      }

      id = R.id.cl_radar_description;
      ConstraintLayout clRadarDescription = ViewBindings.findChildViewById(rootView, id);
      if (clRadarDescription == null) {
        break missingId;
      }

      id = R.id.cl_service_tip;
      ConstraintLayout clServiceTip = ViewBindings.findChildViewById(rootView, id);
      if (clServiceTip == null) {
        break missingId;
      }

      id = R.id.cl_summary_info;
      ConstraintLayout clSummaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (clSummaryInfo == null) {
        break missingId;
      }

      id = R.id.iv_service_cover;
      ImageView ivServiceCover = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceCover == null) {
        break missingId;
      }

      id = R.id.linear_chart;
      CustomLinearView linearChart = ViewBindings.findChildViewById(rootView, id);
      if (linearChart == null) {
        break missingId;
      }

      // The radar view must be a RadarChartView. A plain View at this ID gives a
      // ClassCastException here, not the NullPointerException used for missing IDs.
      id = R.id.radar_view;
      RadarChartView radarView = ViewBindings.findChildViewById(rootView, id);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_health_subject;
      RecyclerView rvHealthSubject = ViewBindings.findChildViewById(rootView, id);
      if (rvHealthSubject == null) {
        break missingId;
      }

      id = R.id.rv_health_task;
      RecyclerView rvHealthTask = ViewBindings.findChildViewById(rootView, id);
      if (rvHealthTask == null) {
        break missingId;
      }

      id = R.id.rv_radar_indicator;
      RecyclerView rvRadarIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvRadarIndicator == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // toolBar is checked only for presence and class, like every other lookup in this method.
      id = R.id.tool_bar;
      CustomTitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_add_record;
      TextView tvAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRecord == null) {
        break missingId;
      }

      id = R.id.tv_advice_des;
      TextView tvAdviceDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceDes == null) {
        break missingId;
      }

      id = R.id.tv_advice_label;
      TextView tvAdviceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceLabel == null) {
        break missingId;
      }

      id = R.id.tv_advice_unit;
      TextView tvAdviceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceUnit == null) {
        break missingId;
      }

      id = R.id.tv_advice_value;
      TextView tvAdviceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceValue == null) {
        break missingId;
      }

      id = R.id.tv_appoint_des;
      TextView tvAppointDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointDes == null) {
        break missingId;
      }

      id = R.id.tv_appoint_label;
      TextView tvAppointLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointLabel == null) {
        break missingId;
      }

      id = R.id.tv_appoint_unit;
      TextView tvAppointUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointUnit == null) {
        break missingId;
      }

      id = R.id.tv_appoint_value;
      TextView tvAppointValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointValue == null) {
        break missingId;
      }

      id = R.id.tv_bg_quality;
      TextView tvBgQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvBgQuality == null) {
        break missingId;
      }

      id = R.id.tv_bg_status;
      TextView tvBgStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBgStatus == null) {
        break missingId;
      }

      // Worked example: if the layout lacks tv_chart_tip, the 30 lookups before it succeed, this
      // one returns null and id keeps R.id.tv_chart_tip. The message then names that resource, and
      // the 31 views after it are never looked up.
      id = R.id.tv_chart_tip;
      TextView tvChartTip = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTip == null) {
        break missingId;
      }

      id = R.id.tv_description_bottom;
      TextView tvDescriptionBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionBottom == null) {
        break missingId;
      }

      id = R.id.tv_description_top;
      TextView tvDescriptionTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTop == null) {
        break missingId;
      }

      id = R.id.tv_health_report;
      TextView tvHealthReport = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthReport == null) {
        break missingId;
      }

      id = R.id.tv_health_subject;
      TextView tvHealthSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthSubject == null) {
        break missingId;
      }

      id = R.id.tv_health_task;
      TextView tvHealthTask = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthTask == null) {
        break missingId;
      }

      id = R.id.tv_more_info;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_record_label;
      TextView tvRecordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordLabel == null) {
        break missingId;
      }

      id = R.id.tv_record_scan;
      TextView tvRecordScan = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordScan == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      // The numbered report views are checked all labels first, then all values. A missing value
      // view is therefore reported only after all three labels have been found.
      id = R.id.tv_report_label_1;
      TextView tvReportLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReportLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_report_label_2;
      TextView tvReportLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReportLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_report_label_3;
      TextView tvReportLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReportLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_report_value_1;
      TextView tvReportValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReportValue1 == null) {
        break missingId;
      }

      id = R.id.tv_report_value_2;
      TextView tvReportValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReportValue2 == null) {
        break missingId;
      }

      id = R.id.tv_report_value_3;
      TextView tvReportValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReportValue3 == null) {
        break missingId;
      }

      id = R.id.tv_service_tip_label;
      TextView tvServiceTipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTipLabel == null) {
        break missingId;
      }

      id = R.id.tv_service_tip_value;
      TextView tvServiceTipValue = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTipValue == null) {
        break missingId;
      }

      id = R.id.tv_stage_label;
      TextView tvStageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStageLabel == null) {
        break missingId;
      }

      id = R.id.tv_stage_value;
      TextView tvStageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStageValue == null) {
        break missingId;
      }

      id = R.id.tv_state_label;
      TextView tvStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStateLabel == null) {
        break missingId;
      }

      id = R.id.tv_state_value;
      TextView tvStateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStateValue == null) {
        break missingId;
      }

      id = R.id.tv_summary_label;
      TextView tvSummaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryLabel == null) {
        break missingId;
      }

      id = R.id.tv_summary_value;
      TextView tvSummaryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryValue == null) {
        break missingId;
      }

      id = R.id.tv_trend_label;
      TextView tvTrendLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendLabel == null) {
        break missingId;
      }

      id = R.id.tv_trend_status;
      TextView tvTrendStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendStatus == null) {
        break missingId;
      }

      id = R.id.tv_trend_unit;
      TextView tvTrendUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendUnit == null) {
        break missingId;
      }

      id = R.id.tv_trend_value;
      TextView tvTrendValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendValue == null) {
        break missingId;
      }

      // These three lookups end the chain. Success of the last one is the only path to the return
      // below.
      id = R.id.view_btn_label_1;
      View viewBtnLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnLabel1 == null) {
        break missingId;
      }

      id = R.id.view_btn_label_2;
      View viewBtnLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnLabel2 == null) {
        break missingId;
      }

      // Last lookup. Adding a new view to this class means adding a matching lookup to this chain,
      // a field, a constructor parameter and a constructor argument, all in the same order.
      id = R.id.view_btn_label_3;
      View viewBtnLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnLabel3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It runs only
      // after all 62 children have been found.
      return new ActivityBgServiceMainBinding((ConstraintLayout) rootView, bottomBanner, clBgRecord,
          clBgStatus, clBgTrend, clDoctorAdvice, clDoctorAppoint, clHealthReport,
          clRadarDescription, clServiceTip, clSummaryInfo, ivServiceCover, linearChart, radarView,
          refreshLayout, rvHealthSubject, rvHealthTask, rvRadarIndicator, scrollView, toolBar,
          tvAddRecord, tvAdviceDes, tvAdviceLabel, tvAdviceUnit, tvAdviceValue, tvAppointDes,
          tvAppointLabel, tvAppointUnit, tvAppointValue, tvBgQuality, tvBgStatus, tvChartTip,
          tvDescriptionBottom, tvDescriptionTop, tvHealthReport, tvHealthSubject, tvHealthTask,
          tvMoreInfo, tvProgress, tvRecordLabel, tvRecordScan, tvRecordTime, tvReportLabel1,
          tvReportLabel2, tvReportLabel3, tvReportValue1, tvReportValue2, tvReportValue3,
          tvServiceTipLabel, tvServiceTipValue, tvStageLabel, tvStageValue, tvStateLabel,
          tvStateValue, tvSummaryLabel, tvSummaryValue, tvTrendLabel, tvTrendStatus, tvTrendUnit,
          tvTrendValue, viewBtnLabel1, viewBtnLabel2, viewBtnLabel3);
    }
    // Turns the failed integer ID into its full resource name, so the message identifies the view
    // in readable form instead of as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never hold a binding with absent views. The
    // method's NonNull return contract depends on this.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
