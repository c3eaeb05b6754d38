/*
 * Binds the fragment_per_dia_comment_record layout to its ConstraintLayout root and seven required
 * children: a confirm TextView, two ImageViews, three RecyclerViews and an AppCompat Toolbar. The
 * inflate overloads create the tree and pass it to bind, which looks up each child in a fixed
 * order. The binding is built only when every child is present, and the first absent id is
 * reported in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class FragmentPerDiaCommentRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain TextView, so the layout's btn_confirm view must be a TextView or subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTipBg;

  @NonNull
  public final RecyclerView rvCatheter;

  @NonNull
  public final RecyclerView rvCondition;

  @NonNull
  public final RecyclerView rvDrainage;

  /**
   * This is the androidx AppCompat Toolbar, so a layout using a different toolbar class for this
   * id fails the assignment in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentPerDiaCommentRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ImageView ivBack, @NonNull ImageView ivTipBg,
      @NonNull RecyclerView rvCatheter, @NonNull RecyclerView rvCondition,
      @NonNull RecyclerView rvDrainage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivBack = ivBack;
    this.ivTipBg = ivTipBg;
    this.rvCatheter = rvCatheter;
    this.rvCondition = rvCondition;
    this.rvDrainage = rvDrainage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerDiaCommentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerDiaCommentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root matching layout params without attaching it, and
    // attachment, if requested, is done by the addView that follows.
    View root = inflater.inflate(R.layout.fragment_per_dia_comment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerDiaCommentRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_tip_bg;
      ImageView ivTipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTipBg == null) {
        break missingId;
      }

      id = R.id.rv_catheter;
      RecyclerView rvCatheter = ViewBindings.findChildViewById(rootView, id);
      if (rvCatheter == null) {
        break missingId;
      }

      id = R.id.rv_condition;
      RecyclerView rvCondition = ViewBindings.findChildViewById(rootView, id);
      if (rvCondition == null) {
        break missingId;
      }

      id = R.id.rv_drainage;
      RecyclerView rvDrainage = ViewBindings.findChildViewById(rootView, id);
      if (rvDrainage == null) {
        break missingId;
      }

      // The toolbar is looked up last, so a missing toolbar is reported only when all six earlier
      // views exist.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Otherwise a
      // ClassCastException is thrown after all seven lookups have succeeded.
      return new FragmentPerDiaCommentRecordBinding((ConstraintLayout) rootView, btnConfirm, ivBack,
          ivTipBg, rvCatheter, rvCondition, rvDrainage, toolbar);
    }
    // For instance, with iv_back missing, id holds R.id.iv_back here, the message names iv_back,
    // and iv_tip_bg through toolbar are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
