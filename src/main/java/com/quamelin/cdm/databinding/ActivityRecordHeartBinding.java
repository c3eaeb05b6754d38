/*
 * Gives typed access to the nine views of the activity_record_heart layout under a LinearLayout
 * root. The inflate overloads build the tree and hand it to bind. bind checks each required
 * descendant by id in a fixed order and throws when the first one is absent. When all are present,
 * it builds a holder of final references, which callers read directly. getRoot supplies the
 * top-level view.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;
import com.quamelin.cdm.widget.view.RulerView;

public final class ActivityRecordHeartBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrowed LinearLayout type. bind casts the inflated root to
   * LinearLayout, so a different top element fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout and two FrameLayouts held as plain containers; this class sets nothing on
   * them and only keeps the references found in bind.
   */
  @NonNull
  public final ConstraintLayout clHeart;

  @NonNull
  public final FrameLayout flHeart;

  @NonNull
  public final FrameLayout flTime;

  /**
   * The binding stores this RulerView and configures nothing on it; any setup belongs to the
   * caller.
   */
  @NonNull
  public final RulerView heartRulerView;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvHeartComment;

  @NonNull
  public final TextView tvHeartValue;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only once all
   * nine lookups have produced views.
   */
  private ActivityRecordHeartBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHeart, @NonNull FrameLayout flHeart, @NonNull FrameLayout flTime,
      @NonNull RulerView heartRulerView, @NonNull CustomTitleBar toolbar,
      @NonNull TextView tvHeartComment, @NonNull TextView tvHeartValue,
      @NonNull TextView tvRecordTime, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.clHeart = clHeart;
    this.flHeart = flHeart;
    this.flTime = flTime;
    this.heartRulerView = heartRulerView;
    this.toolbar = toolbar;
    this.tvHeartComment = tvHeartComment;
    this.tvHeartValue = tvHeartValue;
    this.tvRecordTime = tvRecordTime;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordHeartBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not applied against any container; use
    // the three-argument form when the eventual parent is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and attaching is always left to addView
    // below, never to the inflater. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_record_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordHeartBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Each step sets id before searching, so after a break the code below knows which view is
    // missing. Lookups go in the listed order, so when several are absent the earliest is
    // reported. For example, with fl_time and tv_save both missing, the message names fl_time.
    missingId: {
      id = R.id.cl_heart;
      ConstraintLayout clHeart = ViewBindings.findChildViewById(rootView, id);
      if (clHeart == null) {
        break missingId;
      }

      id = R.id.fl_heart;
      FrameLayout flHeart = ViewBindings.findChildViewById(rootView, id);
      if (flHeart == null) {
        break missingId;
      }

      id = R.id.fl_time;
      FrameLayout flTime = ViewBindings.findChildViewById(rootView, id);
      if (flTime == null) {
        break missingId;
      }

      id = R.id.heart_ruler_view;
      RulerView heartRulerView = ViewBindings.findChildViewById(rootView, id);
      if (heartRulerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_heart_comment;
      TextView tvHeartComment = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartComment == null) {
        break missingId;
      }

      id = R.id.tv_heart_value;
      TextView tvHeartValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartValue == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the inflated root to be a
      // LinearLayout.
      return new ActivityRecordHeartBinding((LinearLayout) rootView, clHeart, flHeart, flTime,
          heartRulerView, toolbar, tvHeartComment, tvHeartValue, tvRecordTime, tvSave);
    }
    // Maps the id left by the break to its package:type/entry name for the exception message. The
    // local may share the label's name because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
