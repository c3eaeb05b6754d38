/*
 * Gives typed access to the player view of the activity_video_player layout. inflate builds the
 * layout from a LayoutInflater and hands the root to bind, which looks up the one MyGSYVideoPlayer
 * child by id and stores it with the FrameLayout root. bind can also be called alone on a root
 * inflated elsewhere. The resulting object holds only these two final references and never changes
 * after construction.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.MyGSYVideoPlayer;

/**
 * Binding for R.layout.activity_video_player: a full screen player with its save menu shown.
 */
public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyGSYVideoPlayer videoPlayer;

  /**
   * Private, so instances come only from bind, after the player lookup has succeeded and the root
   * cast has passed.
   */
  private ActivityVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull MyGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind must receive, while parent still supplies the root's layout params. If attachToParent
    // is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // The first lookup that finds nothing leaves the block; id then names that view.
    int id;
    missingId: {
      id = R.id.video_player;
      MyGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new ActivityVideoPlayerBinding((FrameLayout) rootView, videoPlayer);
    }
    // Turns the numeric id of the missing view into its resource name, so a layout without
    // video_player fails with a message ending in id/video_player rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
