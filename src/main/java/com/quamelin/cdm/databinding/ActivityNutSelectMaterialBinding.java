/*
 * Binds the activity_nut_select_material layout and exposes nine required child views, three of
 * them RecyclerViews, under a ConstraintLayout root. Inflating builds the tree and calls bind.
 * Bind looks each view up in a fixed order and passes them all to the private constructor. The
 * first lookup that finds nothing stops binding with an exception naming that id.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;

public final class ActivityNutSelectMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMaterial;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llSearchResult;

  /**
   * Together with rvRightMenu and rvSearchResult, this is one of three separate RecyclerViews,
   * each found under its own id. None of them is optional.
   */
  @NonNull
  public final RecyclerView rvLeftMenu;

  @NonNull
  public final RecyclerView rvRightMenu;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvResultTip;

  /**
   * Called only from bind once all nine lookups have succeeded, so every stored field is non-null.
   */
  private ActivityNutSelectMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMaterial, @NonNull ImageView ivClear,
      @NonNull LinearLayout llSearchResult, @NonNull RecyclerView rvLeftMenu,
      @NonNull RecyclerView rvRightMenu, @NonNull RecyclerView rvSearchResult,
      @NonNull CustomTitleBar toolbar, @NonNull TextView tvCancel, @NonNull TextView tvResultTip) {
    this.rootView = rootView;
    this.etMaterial = etMaterial;
    this.ivClear = ivClear;
    this.llSearchResult = llSearchResult;
    this.rvLeftMenu = rvLeftMenu;
    this.rvRightMenu = rvRightMenu;
    this.rvSearchResult = rvSearchResult;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvResultTip = tvResultTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNutSelectMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; parent only supplies matching layout params. When
   * attachToParent is true the root is added to parent by hand, so parent must not be null in that
   * case.
   */
  @NonNull
  public static ActivityNutSelectMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nut_select_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNutSelectMaterialBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error below.
    int id;
    // Lookups run top to bottom, so when several views are absent the message names only the
    // earliest of them, for example et_material ahead of tv_result_tip.
    missingId: {
      id = R.id.et_material;
      // The lookup result is cast to EditText on assignment, so a view of another type under this
      // id throws ClassCastException rather than yielding null.
      EditText etMaterial = ViewBindings.findChildViewById(rootView, id);
      if (etMaterial == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_search_result;
      LinearLayout llSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResult == null) {
        break missingId;
      }

      id = R.id.rv_left_menu;
      RecyclerView rvLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvLeftMenu == null) {
        break missingId;
      }

      id = R.id.rv_right_menu;
      RecyclerView rvRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvRightMenu == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_result_tip;
      TextView tvResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after every child lookup has
      // already succeeded.
      return new ActivityNutSelectMaterialBinding((ConstraintLayout) rootView, etMaterial, ivClear,
          llSearchResult, rvLeftMenu, rvRightMenu, rvSearchResult, toolbar, tvCancel, tvResultTip);
    }
    // getResourceName converts the id that caused the exit into its package:id/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
