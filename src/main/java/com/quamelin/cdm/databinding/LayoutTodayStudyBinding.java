/*
 * Gives typed access to the six child views of R.layout.layout_today_study, so callers do not look
 * them up by ID. Both inflate methods build the view tree and pass its root to bind. bind finds
 * each required child, stops at the first one that is absent, and otherwise hands all of them to
 * the private constructor. getRoot returns the same root that bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class LayoutTodayStudyBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, the one method the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStudyCover;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvBrowse;

  @NonNull
  public final TextView tvMoreStudy;

  @NonNull
  public final TextView tvStudyTitle;

  @NonNull
  public final TextView tvTodayStudy;

  /**
   * Private, so instances come only from bind, which has already found every argument before
   * calling it.
   */
  private LayoutTodayStudyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStudyCover, @NonNull TextView tvAgree, @NonNull TextView tvBrowse,
      @NonNull TextView tvMoreStudy, @NonNull TextView tvStudyTitle,
      @NonNull TextView tvTodayStudy) {
    this.rootView = rootView;
    this.ivStudyCover = ivStudyCover;
    this.tvAgree = tvAgree;
    this.tvBrowse = tvBrowse;
    this.tvMoreStudy = tvMoreStudy;
    this.tvStudyTitle = tvStudyTitle;
    this.tvTodayStudy = tvTodayStudy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTodayStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and stays
    // detached, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTodayStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater uses parent only to build
    // the root's layout params and returns the inflated view itself rather than parent.
    View root = inflater.inflate(R.layout.layout_today_study, parent, false);
    // If attachToParent is true with a null parent, addView throws NullPointerException, so a
    // caller passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTodayStudyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the failing
    // view. Lookups run in the listed order, so when several views are absent only the earliest is
    // reported.
    missingId: {
      id = R.id.iv_study_cover;
      // findChildViewById searches below rootView and casts the result to the declared type. A
      // view with this ID but another type therefore throws ClassCastException instead of taking
      // the missing path.
      ImageView ivStudyCover = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyCover == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_browse;
      TextView tvBrowse = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowse == null) {
        break missingId;
      }

      id = R.id.tv_more_study;
      TextView tvMoreStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreStudy == null) {
        break missingId;
      }

      id = R.id.tv_study_title;
      TextView tvStudyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_study;
      TextView tvTodayStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayStudy == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException, but only after every child was found.
      return new LayoutTodayStudyBinding((ConstraintLayout) rootView, ivStudyCover, tvAgree,
          tvBrowse, tvMoreStudy, tvStudyTitle, tvTodayStudy);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
