/*
 * Wraps the start-up layout, exposing a cover ImageView, a skip TextView and a cover VideoView
 * under a FrameLayout root. inflate creates R.layout.activity_start_up and calls bind. bind looks
 * up iv_cover, tv_skip and vv_cover in that order and throws a NullPointerException naming the
 * first one it cannot find. The views are found once and held in final fields for as long as the
 * binding lives.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

/**
 * Binding for R.layout.activity_start_up. The ad picture, the ad video and the skip button all
 * start hidden; the activity shows the one it needs.
 */
public final class ActivityStartUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvSkip;

  /**
   * vvCover and ivCover are separate views; the binding does not choose between them, it only
   * requires both to exist.
   */
  @NonNull
  public final VideoView vvCover;

  private ActivityStartUpBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvSkip, @NonNull VideoView vvCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvSkip = tvSkip;
    this.vvCover = vvCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent throws NullPointerException from
   * parent.addView.
   */
  @NonNull
  public static ActivityStartUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartUpBinding bind(@NonNull View rootView) {
    // The first lookup that finds nothing leaves the block; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.vv_cover;
      // Even a screen that uses only the picture needs the video view in its layout, or bind fails
      // on vv_cover.
      VideoView vvCover = ViewBindings.findChildViewById(rootView, id);
      if (vvCover == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new ActivityStartUpBinding((FrameLayout) rootView, ivCover, tvSkip, vvCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
