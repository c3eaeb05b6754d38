/*
 * Binds the item_health_edu_study layout, exposing one image view and three text views as final
 * fields beside its ConstraintLayout root. The inflate overloads build the view tree, optionally
 * under a parent, and pass its root to bind. bind resolves the four children by ID in the order
 * iv_study_cover, tv_agree, tv_browse, tv_study_title; it stops at the first one missing and
 * throws a NullPointerException with that ID's resource name, otherwise it returns the filled
 * holder.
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

public final class ItemHealthEduStudyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStudyCover;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvBrowse;

  @NonNull
  public final TextView tvStudyTitle;

  private ItemHealthEduStudyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStudyCover, @NonNull TextView tvAgree, @NonNull TextView tvBrowse,
      @NonNull TextView tvStudyTitle) {
    this.rootView = rootView;
    this.ivStudyCover = ivStudyCover;
    this.tvAgree = tvAgree;
    this.tvBrowse = tvBrowse;
    this.tvStudyTitle = tvStudyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthEduStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthEduStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching happens by hand below, so a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_health_edu_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthEduStudyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the return and reaches the throw with id still set to the
    // failed lookup; for example, a missing tv_browse stops the search before tv_study_title is
    // tried.
    missingId: {
      id = R.id.iv_study_cover;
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

      id = R.id.tv_study_title;
      TextView tvStudyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException even after
      // every child was found.
      return new ItemHealthEduStudyBinding((ConstraintLayout) rootView, ivStudyCover, tvAgree,
          tvBrowse, tvStudyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
