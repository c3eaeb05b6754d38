/*
 * Exposes the fourteen child views of the activity_per_dia_record layout as typed, non-null
 * fields. inflate creates the tree without attaching it, adds it to a parent only if asked, and
 * then passes the root to bind. bind can also wrap a tree that was inflated elsewhere. bind
 * resolves each view by ID in a fixed order and either returns a fully populated instance or
 * throws, so a partly filled binding never exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;
import com.quamelin.cdm.widget.view.SelectTextView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPerDiaRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoadingCover;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final SelectTextView stDbp;

  @NonNull
  public final SelectTextView stHeight;

  @NonNull
  public final SelectTextView stSbp;

  @NonNull
  public final SelectTextView stWeight;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Typed only as View, so a view of any class with the view_top_frame ID satisfies the lookup.
   */
  @NonNull
  public final View viewTopFrame;

  /**
   * Arguments arrive in the same order as bind passes them. Swapping two of the same type, such as
   * stDbp and stSbp, would still compile but would bind each field to the other's view.
   */
  private ActivityPerDiaRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoadingCover, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollview, @NonNull SelectTextView stDbp,
      @NonNull SelectTextView stHeight, @NonNull SelectTextView stSbp,
      @NonNull SelectTextView stWeight, @NonNull TabLayout tabLayout,
      @NonNull CustomTitleBar toolbar, @NonNull TextView tvDate, @NonNull TextView tvHead,
      @NonNull TextView tvSave, @NonNull ViewPager2 viewPager, @NonNull View viewTopFrame) {
    this.rootView = rootView;
    this.ivLoadingCover = ivLoadingCover;
    this.refreshLayout = refreshLayout;
    this.scrollview = scrollview;
    this.stDbp = stDbp;
    this.stHeight = stHeight;
    this.stSbp = stSbp;
    this.stWeight = stWeight;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvHead = tvHead;
    this.tvSave = tvSave;
    this.viewPager = viewPager;
    this.viewTopFrame = viewTopFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerDiaRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerDiaRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind casts to
    // ConstraintLayout; adding it to the parent afterwards gives the same attached result.
    View root = inflater.inflate(R.layout.activity_per_dia_record, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerDiaRecordBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one breaks out to the error below.
    int id;
    // The label and the String local further down share the name missingId; Java keeps labels in a
    // separate namespace, so the two do not clash.
    missingId: {
      id = R.id.iv_loading_cover;
      ImageView ivLoadingCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingCover == null) {
        break missingId;
      }

      // Looks up the snake-case ID refresh_layout, where the other bindings here use
      // refreshLayout, so this layout must declare this exact ID.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.st_dbp;
      // findChildViewById is generic, so the type check happens at this assignment: a view with
      // this ID that is not a SelectTextView throws ClassCastException instead of breaking out.
      SelectTextView stDbp = ViewBindings.findChildViewById(rootView, id);
      if (stDbp == null) {
        break missingId;
      }

      id = R.id.st_height;
      SelectTextView stHeight = ViewBindings.findChildViewById(rootView, id);
      if (stHeight == null) {
        break missingId;
      }

      id = R.id.st_sbp;
      SelectTextView stSbp = ViewBindings.findChildViewById(rootView, id);
      if (stSbp == null) {
        break missingId;
      }

      id = R.id.st_weight;
      SelectTextView stWeight = ViewBindings.findChildViewById(rootView, id);
      if (stWeight == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_top_frame;
      View viewTopFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewTopFrame == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new ActivityPerDiaRecordBinding((ConstraintLayout) rootView, ivLoadingCover,
          refreshLayout, scrollview, stDbp, stHeight, stSbp, stWeight, tabLayout, toolbar, tvDate,
          tvHead, tvSave, viewPager, viewTopFrame);
    }
    // id holds the ID of the lookup that failed, so if both st_height and tv_save are absent, only
    // st_height is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
