/*
 * Binds a row layout that holds two image views and a title text view. inflate builds the tree and
 * hands it to bind. bind finds each child by id and stops at the first one it cannot find, then
 * throws with that id's resource name. On success the private constructor stores the cast root and
 * the three children in final fields.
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

public final class ItemHealthRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIndicatorBg;

  @NonNull
  public final ImageView ivIndicatorTip;

  @NonNull
  public final TextView tvIndicatorTitle;

  /**
   * Private; every argument has already been null-checked in bind.
   */
  private ItemHealthRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIndicatorBg, @NonNull ImageView ivIndicatorTip,
      @NonNull TextView tvIndicatorTitle) {
    this.rootView = rootView;
    this.ivIndicatorBg = ivIndicatorBg;
    this.ivIndicatorTip = ivIndicatorTip;
    this.tvIndicatorTitle = tvIndicatorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater does not attach the root. Attaching is done
    // explicitly below so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_health_record, parent, false);
    // A true flag with a null parent fails on addView, so callers must pass a parent whenever they
    // ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Every field here comes from a child lookup; nothing aliases the root.
      id = R.id.iv_indicator_bg;
      ImageView ivIndicatorBg = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorBg == null) {
        break missingId;
      }

      id = R.id.iv_indicator_tip;
      ImageView ivIndicatorTip = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorTip == null) {
        break missingId;
      }

      id = R.id.tv_indicator_title;
      TextView tvIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorTitle == null) {
        break missingId;
      }

      // The root is cast only now. A root of another type that still has all three children gets
      // past every lookup and then throws ClassCastException here.
      return new ItemHealthRecordBinding((ConstraintLayout) rootView, ivIndicatorBg, ivIndicatorTip,
          tvIndicatorTitle);
    }
    // id holds the failed lookup, for example iv_indicator_tip when the background image was found
    // but the tip was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
