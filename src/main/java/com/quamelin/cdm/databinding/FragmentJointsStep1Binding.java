/*
 * Binds the eight children of R.layout.fragment_joints_step1 to final fields: a CardView, a
 * MyStanderPlayer and six TextViews. inflate loads the layout and passes its root to bind. bind
 * looks up each child by ID in declaration order and builds the instance only when all eight are
 * present. Otherwise it throws, naming the first one missing.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.MyStanderPlayer;

public final class FragmentJointsStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvPlayer;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MyStanderPlayer videoPlayer;

  @NonNull
  public final TextView videoTitle;

  private FragmentJointsStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvPlayer, @NonNull TextView tvContinue, @NonNull TextView tvIntroduce,
      @NonNull TextView tvRestart, @NonNull TextView tvStart, @NonNull TextView tvTitle,
      @NonNull MyStanderPlayer videoPlayer, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.cvPlayer = cvPlayer;
    this.tvContinue = tvContinue;
    this.tvIntroduce = tvIntroduce;
    this.tvRestart = tvRestart;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJointsStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJointsStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root; when attachToParent is
    // true, the view is attached next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_joints_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJointsStep1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups break out of this block at the first null, so the constructor is never reached with
    // a missing view, and id then names that view for the message below.
    missingId: {
      id = R.id.cv_player;
      CardView cvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayer == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      // findChildViewById returns its generic type through an unchecked cast, so a view of another
      // class under this ID fails with ClassCastException at this assignment.
      MyStanderPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top view must be one.
      return new FragmentJointsStep1Binding((ConstraintLayout) rootView, cvPlayer, tvContinue,
          tvIntroduce, tvRestart, tvStart, tvTitle, videoPlayer, videoTitle);
    }
    // For example, with tv_restart absent, the three earlier lookups succeed, id holds
    // R.id.tv_restart, and the message reads "Missing required view with ID:
    // <package>:id/tv_restart".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
