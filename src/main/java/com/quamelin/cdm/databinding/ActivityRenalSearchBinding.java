/*
 * Wraps the inflated search-screen layout and hands out typed references to its root and its six
 * child views. Either inflate method builds R.layout.activity_renal_search and passes the result
 * to bind. bind looks up each child by id once, and the private constructor stores the views in
 * final fields, so later reads do no view lookups. bind can also be called on a tree inflated
 * elsewhere, as long as that tree holds every id.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

/**
 * Binding for R.layout.activity_renal_search: the search bar above the container that shows the
 * tip or result fragment.
 */
public final class ActivityRenalSearchBinding implements ViewBinding {
  /**
   * Typed as LinearLayout rather than View, so getRoot can return the narrower type and callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvSearch;

  private ActivityRenalSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etKeyword,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivBack, @NonNull ImageView ivClear,
      @NonNull LinearLayout toolbar, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.toolbar = toolbar;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's layout_
   * attributes are dropped until the caller places the view in a container.
   */
  @NonNull
  public static ActivityRenalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout_ attributes resolve into matching LayoutParams.
    // Attachment stays false here and is done by hand below, so inflate returns the layout's own
    // root and not parent, which bind needs for its lookups and cast.
    View root = inflater.inflate(R.layout.activity_renal_search, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenalSearchBinding bind(@NonNull View rootView) {
    // The first lookup that finds nothing leaves the block; id then names that view.
    int id;
    missingId: {
      // Lookups run in this order, so if et_keyword and iv_back are both absent the exception
      // names et_keyword.
      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityRenalSearchBinding((LinearLayout) rootView, etKeyword, fragmentContainer,
          ivBack, ivClear, toolbar, tvSearch);
    }
    // getResourceName returns the full package:type/entry form, so a missing tv_search gives a
    // message ending in ":id/tv_search".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
