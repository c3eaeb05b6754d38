/*
 * Gives typed access to the views of the activity_health_subject_list layout, whose root is a
 * ConstraintLayout. The inflate methods inflate that layout and forward its root to bind, or bind
 * can be called on a root the caller already holds. bind searches for five required child ids one
 * after another and throws a NullPointerException naming the first id it cannot find. Only when
 * all five are found does it build the object through the private constructor, which is the only
 * place the final fields are set.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.banner.BannerViewPager;
import com.quamelin.cdm.widget.view.CustomTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityHealthSubjectListBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; bind searched its children for all five public views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bottomBanner;

  @NonNull
  public final CustomTitleBar customTitle;

  @NonNull
  public final ImageView ivCgmSubjectCover;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only with views it
   * found. That makes every field non-null for the object's whole life.
   */
  private ActivityHealthSubjectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bottomBanner, @NonNull CustomTitleBar customTitle,
      @NonNull ImageView ivCgmSubjectCover, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.bottomBanner = bottomBanner;
    this.customTitle = customTitle;
    this.ivCgmSubjectCover = ivCgmSubjectCover;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthSubjectListBinding inflate(@NonNull LayoutInflater inflater) {
    // A shorthand for inflating without a parent. The root has no parent layout params and is not
    // attached, so the caller has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthSubjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching the root while still letting parent
    // provide layout params. Attaching happens on the next lines, and a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_health_subject_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthSubjectListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result from any lookup breaks out here with id set to that lookup's id. For example,
    // if custom_title is missing, the three later ids are never searched, and the error names
    // custom_title.
    missingId: {
      id = R.id.bottom_banner;
      BannerViewPager bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }

      id = R.id.custom_title;
      CustomTitleBar customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.iv_cgm_subject_cover;
      ImageView ivCgmSubjectCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCgmSubjectCover == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new ActivityHealthSubjectListBinding((ConstraintLayout) rootView, bottomBanner,
          customTitle, ivCgmSubjectCover, recyclerView, refreshLayout);
    }
    // This turns the numeric id into a readable name for the error, for example
    // "com.quamelin.cdm:id/refresh_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
