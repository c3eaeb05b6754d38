/*
 * Gives typed access to the activity_health_edu_study screen: a ConstraintLayout root with
 * eighteen named children. These are a barrier, two nested constraint sections, three images, two
 * banner pagers, two lists, a custom title bar and seven text views. Both inflate overloads lead
 * into bind, which goes through the eighteen ids in alphabetical order of their names. The binding
 * is built only when every lookup succeeds, so screen code can use any field without null checks.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.banner.BannerViewPager;
import com.quamelin.cdm.widget.view.CustomTitleBar;

public final class ActivityHealthEduStudyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper but still a View, so bind finds it by id like any other
   * child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clMySubject;

  @NonNull
  public final ConstraintLayout clTodayStudy;

  @NonNull
  public final ImageView ivMySubject;

  @NonNull
  public final ImageView ivStudyCover;

  @NonNull
  public final ImageView ivTodayStudy;

  /**
   * Both banner fields have the BannerViewPager type, and only their ids tell midBanner and
   * topBanner apart. Swapping the ids in the layout would silently swap which pager each field
   * points to.
   */
  @NonNull
  public final BannerViewPager midBanner;

  @NonNull
  public final RecyclerView rvEduSubject;

  @NonNull
  public final RecyclerView rvOtherSubject;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final BannerViewPager topBanner;

  @NonNull
  public final TextView tvEduSubject;

  @NonNull
  public final TextView tvMySubjectCount;

  @NonNull
  public final TextView tvMySubjectSubTitle;

  @NonNull
  public final TextView tvMySubjectTitle;

  @NonNull
  public final TextView tvOtherSubject;

  @NonNull
  public final TextView tvTodayStudySubTitle;

  @NonNull
  public final TextView tvTodayStudyTitle;

  /**
   * Takes all eighteen children in the order bind finds them. Several parameters share a type, so
   * reordering them without changing the call in bind would put views in the wrong fields with no
   * compile error.
   */
  private ActivityHealthEduStudyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout clMySubject,
      @NonNull ConstraintLayout clTodayStudy, @NonNull ImageView ivMySubject,
      @NonNull ImageView ivStudyCover, @NonNull ImageView ivTodayStudy,
      @NonNull BannerViewPager midBanner, @NonNull RecyclerView rvEduSubject,
      @NonNull RecyclerView rvOtherSubject, @NonNull CustomTitleBar toolbar,
      @NonNull BannerViewPager topBanner, @NonNull TextView tvEduSubject,
      @NonNull TextView tvMySubjectCount, @NonNull TextView tvMySubjectSubTitle,
      @NonNull TextView tvMySubjectTitle, @NonNull TextView tvOtherSubject,
      @NonNull TextView tvTodayStudySubTitle, @NonNull TextView tvTodayStudyTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clMySubject = clMySubject;
    this.clTodayStudy = clTodayStudy;
    this.ivMySubject = ivMySubject;
    this.ivStudyCover = ivStudyCover;
    this.ivTodayStudy = ivTodayStudy;
    this.midBanner = midBanner;
    this.rvEduSubject = rvEduSubject;
    this.rvOtherSubject = rvOtherSubject;
    this.toolbar = toolbar;
    this.topBanner = topBanner;
    this.tvEduSubject = tvEduSubject;
    this.tvMySubjectCount = tvMySubjectCount;
    this.tvMySubjectSubTitle = tvMySubjectSubTitle;
    this.tvMySubjectTitle = tvMySubjectTitle;
    this.tvOtherSubject = tvOtherSubject;
    this.tvTodayStudySubTitle = tvTodayStudySubTitle;
    this.tvTodayStudyTitle = tvTodayStudyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthEduStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it directly.
   * With false, parent only shapes the root's layout params.
   */
  @NonNull
  public static ActivityHealthEduStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_health_edu_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthEduStudyBinding bind(@NonNull View rootView) {
    // Holds whichever id is being tried. The block is left at the first failure, so later ids are
    // never assigned and the thrown message names that first failure.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, from barrier to tv_today_study_title. For
      // example, if both mid_banner and tv_other_subject were missing, only mid_banner would be
      // reported, because its check comes first.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_my_subject;
      ConstraintLayout clMySubject = ViewBindings.findChildViewById(rootView, id);
      if (clMySubject == null) {
        break missingId;
      }

      id = R.id.cl_today_study;
      ConstraintLayout clTodayStudy = ViewBindings.findChildViewById(rootView, id);
      if (clTodayStudy == null) {
        break missingId;
      }

      id = R.id.iv_my_subject;
      ImageView ivMySubject = ViewBindings.findChildViewById(rootView, id);
      if (ivMySubject == null) {
        break missingId;
      }

      id = R.id.iv_study_cover;
      ImageView ivStudyCover = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyCover == null) {
        break missingId;
      }

      id = R.id.iv_today_study;
      ImageView ivTodayStudy = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayStudy == null) {
        break missingId;
      }

      id = R.id.mid_banner;
      BannerViewPager midBanner = ViewBindings.findChildViewById(rootView, id);
      if (midBanner == null) {
        break missingId;
      }

      id = R.id.rv_edu_subject;
      RecyclerView rvEduSubject = ViewBindings.findChildViewById(rootView, id);
      if (rvEduSubject == null) {
        break missingId;
      }

      id = R.id.rv_other_subject;
      RecyclerView rvOtherSubject = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherSubject == null) {
        break missingId;
      }

      // toolbar must resolve to a CustomTitleBar. The generic lookup result is cast at this
      // assignment, so an element of another class with this id fails with a ClassCastException
      // rather than the missing-view error.
      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_banner;
      BannerViewPager topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.tv_edu_subject;
      TextView tvEduSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvEduSubject == null) {
        break missingId;
      }

      id = R.id.tv_my_subject_count;
      TextView tvMySubjectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMySubjectCount == null) {
        break missingId;
      }

      id = R.id.tv_my_subject_sub_title;
      TextView tvMySubjectSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMySubjectSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_subject_title;
      TextView tvMySubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMySubjectTitle == null) {
        break missingId;
      }

      id = R.id.tv_other_subject;
      TextView tvOtherSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherSubject == null) {
        break missingId;
      }

      id = R.id.tv_today_study_sub_title;
      TextView tvTodayStudySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayStudySubTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_study_title;
      TextView tvTodayStudyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayStudyTitle == null) {
        break missingId;
      }

      // Reached only after all eighteen checks pass. The cast requires the inflated root to be a
      // ConstraintLayout, matching the type getRoot declares.
      return new ActivityHealthEduStudyBinding((ConstraintLayout) rootView, barrier, clMySubject,
          clTodayStudy, ivMySubject, ivStudyCover, ivTodayStudy, midBanner, rvEduSubject,
          rvOtherSubject, toolbar, topBanner, tvEduSubject, tvMySubjectCount, tvMySubjectSubTitle,
          tvMySubjectTitle, tvOtherSubject, tvTodayStudySubTitle, tvTodayStudyTitle);
    }
    // getResourceName gives the package, type and entry of the failing id, so the message points
    // at a layout entry instead of an unexplained number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
