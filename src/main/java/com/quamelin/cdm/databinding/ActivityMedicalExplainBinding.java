/*
 * Turns the medical-explanation layout into typed references to its cover image, list, title bar
 * and two text views. The inflate overloads inflate unattached, add the root to a parent only on
 * request, and pass it to bind. bind looks up five views by id in a fixed order and throws at the
 * first one absent, naming it; the private constructor runs only once all five are found, so every
 * public field is set.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;

/**
 * Binding for R.layout.activity_medical_explain: a keyword, its explanation and the related
 * education list.
 */
public final class ActivityMedicalExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExplainCover;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvKeywords;

  /**
   * Only bind calls this, after the five lookups succeed.
   */
  private ActivityMedicalExplainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExplainCover, @NonNull RecyclerView recyclerView,
      @NonNull CustomTitleBar toolbar, @NonNull TextView tvExplain, @NonNull TextView tvKeywords) {
    this.rootView = rootView;
    this.ivExplainCover = ivExplainCover;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvExplain = tvExplain;
    this.tvKeywords = tvKeywords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicalExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes give no LayoutParams; the container that
    // adds it sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicalExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build LayoutParams from the root's attributes; attaching waits for the
    // flag.
    View root = inflater.inflate(R.layout.activity_medical_explain, parent, false);
    if (attachToParent) {
      // true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicalExplainBinding bind(@NonNull View rootView) {
    // The first lookup that finds nothing leaves the block; id then names that view.
    int id;
    missingId: {
      // Order is iv_explain_cover, recycler_view, toolbar, tv_explain, tv_keywords; when several
      // are absent only the first in this order is named.
      id = R.id.iv_explain_cover;
      // Only views under rootView are searched, so an id on the root itself reads as missing.
      ImageView ivExplainCover = ViewBindings.findChildViewById(rootView, id);
      if (ivExplainCover == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_keywords;
      TextView tvKeywords = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywords == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityMedicalExplainBinding((LinearLayout) rootView, ivExplainCover,
          recyclerView, toolbar, tvExplain, tvKeywords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported in package:type/entry form, e.g. ending in id/tv_keywords when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
