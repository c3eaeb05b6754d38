/*
 * Gives typed access to the views of the activity_health_edu_video layout, a ConstraintLayout root
 * holding nineteen required children. Callers either use one of the inflate methods, which inflate
 * the layout and hand its root to bind, or call bind on a root they already hold. bind searches
 * the root's children id by id in a fixed sequence and stops at the first miss with a
 * NullPointerException naming that id. Only when every lookup succeeds does it pass the views to
 * the private constructor, so an instance never holds a null field. getRoot then returns the root
 * for use as content or for adding to a parent.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;
import com.quamelin.cdm.widget.view.MyStanderPlayer;

public final class ActivityHealthEduVideoBinding implements ViewBinding {
  /**
   * The root view that bind received, cast to ConstraintLayout. getRoot returns it, and every
   * public field below is a descendant found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field corresponds to exactly one id looked up in bind. The fields are final and
   * are set only by the constructor, so they keep pointing at the views of this one inflated
   * layout.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clStudyInfo;

  @NonNull
  public final CustomTitleBar customTitle;

  @NonNull
  public final ImageView ivEducationCover;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFinishStudy;

  @NonNull
  public final TextView tvFinishValue;

  @NonNull
  public final TextView tvHistoryTest;

  @NonNull
  public final TextView tvLikeStudy;

  @NonNull
  public final TextView tvLikeValue;

  @NonNull
  public final TextView tvRecommendMore;

  @NonNull
  public final TextView tvRecommendValue;

  @NonNull
  public final TextView tvSelfTest;

  @NonNull
  public final TextView tvVideoDescribe;

  @NonNull
  public final TextView tvVideoRecommend;

  @NonNull
  public final TextView tvVideoSource;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final MyStanderPlayer videoPlayer;

  /**
   * The parameter order must match the argument order in bind. Thirteen parameters share the type
   * TextView, so swapping two of them still compiles but silently binds the wrong views to the
   * fields.
   */
  private ActivityHealthEduVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout clStudyInfo,
      @NonNull CustomTitleBar customTitle, @NonNull ImageView ivEducationCover,
      @NonNull NestedScrollView nsvContent, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvFinishStudy, @NonNull TextView tvFinishValue,
      @NonNull TextView tvHistoryTest, @NonNull TextView tvLikeStudy, @NonNull TextView tvLikeValue,
      @NonNull TextView tvRecommendMore, @NonNull TextView tvRecommendValue,
      @NonNull TextView tvSelfTest, @NonNull TextView tvVideoDescribe,
      @NonNull TextView tvVideoRecommend, @NonNull TextView tvVideoSource,
      @NonNull TextView tvVideoTitle, @NonNull MyStanderPlayer videoPlayer) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clStudyInfo = clStudyInfo;
    this.customTitle = customTitle;
    this.ivEducationCover = ivEducationCover;
    this.nsvContent = nsvContent;
    this.recyclerView = recyclerView;
    this.tvFinishStudy = tvFinishStudy;
    this.tvFinishValue = tvFinishValue;
    this.tvHistoryTest = tvHistoryTest;
    this.tvLikeStudy = tvLikeStudy;
    this.tvLikeValue = tvLikeValue;
    this.tvRecommendMore = tvRecommendMore;
    this.tvRecommendValue = tvRecommendValue;
    this.tvSelfTest = tvSelfTest;
    this.tvVideoDescribe = tvVideoDescribe;
    this.tvVideoRecommend = tvVideoRecommend;
    this.tvVideoSource = tvVideoSource;
    this.tvVideoTitle = tvVideoTitle;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthEduVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and is not
    // added anywhere. The caller must place it, for example by passing getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthEduVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. This lets the inflater use parent only for
    // layout params, and it keeps the returned root equal to the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_health_edu_video, parent, false);
    // Attaching is done here by hand when requested. A null parent together with attachToParent
    // true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthEduVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below follows the same pattern: set id, search, and break out of this block on
    // null. After a break, id holds the id of the view that was not found, and the code after the
    // block turns it into the error message.
    missingId: {
      // The order of these lookups decides which view is reported when several are missing. If
      // both cl_study_info and video_player are absent, the break happens at cl_study_info, and
      // video_player is never searched.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_study_info;
      ConstraintLayout clStudyInfo = ViewBindings.findChildViewById(rootView, id);
      if (clStudyInfo == null) {
        break missingId;
      }

      id = R.id.custom_title;
      CustomTitleBar customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.iv_education_cover;
      ImageView ivEducationCover = ViewBindings.findChildViewById(rootView, id);
      if (ivEducationCover == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_finish_study;
      TextView tvFinishStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishStudy == null) {
        break missingId;
      }

      id = R.id.tv_finish_value;
      TextView tvFinishValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishValue == null) {
        break missingId;
      }

      id = R.id.tv_history_test;
      TextView tvHistoryTest = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTest == null) {
        break missingId;
      }

      id = R.id.tv_like_study;
      TextView tvLikeStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeStudy == null) {
        break missingId;
      }

      id = R.id.tv_like_value;
      TextView tvLikeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeValue == null) {
        break missingId;
      }

      id = R.id.tv_recommend_more;
      TextView tvRecommendMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendMore == null) {
        break missingId;
      }

      id = R.id.tv_recommend_value;
      TextView tvRecommendValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendValue == null) {
        break missingId;
      }

      id = R.id.tv_self_test;
      TextView tvSelfTest = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfTest == null) {
        break missingId;
      }

      id = R.id.tv_video_describe;
      TextView tvVideoDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDescribe == null) {
        break missingId;
      }

      id = R.id.tv_video_recommend;
      TextView tvVideoRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoRecommend == null) {
        break missingId;
      }

      id = R.id.tv_video_source;
      TextView tvVideoSource = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSource == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      MyStanderPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null views. The cast requires the
      // layout root to be a ConstraintLayout, otherwise it throws ClassCastException.
      return new ActivityHealthEduVideoBinding((ConstraintLayout) rootView, barrier, clStudyInfo,
          customTitle, ivEducationCover, nsvContent, recyclerView, tvFinishStudy, tvFinishValue,
          tvHistoryTest, tvLikeStudy, tvLikeValue, tvRecommendMore, tvRecommendValue, tvSelfTest,
          tvVideoDescribe, tvVideoRecommend, tvVideoSource, tvVideoTitle, videoPlayer);
    }
    // The message carries the full resource name, which has the form
    // "com.quamelin.cdm:id/video_player". This works because id always holds the id of the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view makes bind throw instead of returning null, which is how the @NonNull return
    // type is kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
