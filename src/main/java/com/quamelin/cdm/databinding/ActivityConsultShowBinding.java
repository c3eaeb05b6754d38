/*
 * Binds the activity_consult_show layout: a ConstraintLayout root with an ImageView, the project's
 * MarqueeTextView, a RecyclerView, a CustomTitleBar and a TextView. inflate builds
 * R.layout.activity_consult_show unattached, adds it to parent only when asked, and passes the
 * root to bind. bind resolves the five ids in a fixed order and throws, naming the first one it
 * cannot find. Otherwise it builds an instance whose fields are all non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;
import com.quamelin.cdm.widget.view.MarqueeTextView;

public final class ActivityConsultShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final MarqueeTextView mtTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvToConsult;

  /**
   * The constructor is private and trusts its arguments, because bind has null-checked each of
   * them first.
   */
  private ActivityConsultShowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTip,
      @NonNull MarqueeTextView mtTip, @NonNull RecyclerView recyclerView,
      @NonNull CustomTitleBar toolbar, @NonNull TextView tvToConsult) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.mtTip = mtTip;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvToConsult = tvToConsult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root instead of parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_consult_show, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultShowBinding bind(@NonNull View rootView) {
    int id;
    // The first missing id breaks out with id still set to it. If iv_tip is present but mt_tip is
    // not, the error names mt_tip, and recyclerView, toolbar and tv_to_consult are skipped.
    missingId: {
      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.mt_tip;
      MarqueeTextView mtTip = ViewBindings.findChildViewById(rootView, id);
      if (mtTip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_to_consult;
      TextView tvToConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvToConsult == null) {
        break missingId;
      }

      // The view given to bind must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityConsultShowBinding((ConstraintLayout) rootView, ivTip, mtTip, recyclerView,
          toolbar, tvToConsult);
    }
    // getResourceName converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
