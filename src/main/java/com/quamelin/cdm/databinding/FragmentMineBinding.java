/*
 * Gathers fifteen descendant views of the mine layout, under a FrameLayout root, into final
 * fields. Among them are a RecyclerView, a NestedScrollView and a SmartRefreshLayout. inflate
 * builds R.layout.fragment_mine and forwards it to bind, and bind may also receive a tree inflated
 * elsewhere. bind resolves IDs in a fixed order and keeps the current one in id. It either returns
 * a fully populated object or throws a NullPointerException naming the first ID it could not find.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as a FrameLayout rather than a plain
   * View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHealthPlan;

  @NonNull
  public final ImageView ivMineCover;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind assigns the view under R.id.refresh_layout to SmartRefreshLayout. A different view class
   * under that ID would make the assignment throw ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDoctor;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvMyOrder;

  @NonNull
  public final TextView tvMyPoints;

  @NonNull
  public final TextView tvMyTranscript;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final TextView tvUserGender;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this constructor, and only after each of the fifteen views was found, so no
   * field is ever null.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivHealthPlan, @NonNull ImageView ivMineCover, @NonNull LinearLayout llName,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvDoctor, @NonNull TextView tvLogOut,
      @NonNull TextView tvMyOrder, @NonNull TextView tvMyPoints, @NonNull TextView tvMyTranscript,
      @NonNull TextView tvUserAge, @NonNull TextView tvUserGender, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivHealthPlan = ivHealthPlan;
    this.ivMineCover = ivMineCover;
    this.llName = llName;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvDoctor = tvDoctor;
    this.tvLogOut = tvLogOut;
    this.tvMyOrder = tvMyOrder;
    this.tvMyPoints = tvMyPoints;
    this.tvMyTranscript = tvMyTranscript;
    this.tvUserAge = tvUserAge;
    this.tvUserGender = tvUserGender;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, leaving placement of the root to the caller.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies layout params. Attaching is a
    // separate addView step.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException at addView
    // before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the whole subtree below rootView, so views nested inside the scroll
   * view or refresh layout are found just like direct children.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the ID that failed.
    int id;
    missingId: {
      // The first failure ends the search. For example, if iv_health_plan and tv_user_name are
      // both missing, the break happens at iv_health_plan, the second lookup, and only that ID
      // appears in the message.
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_health_plan;
      ImageView ivHealthPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthPlan == null) {
        break missingId;
      }

      id = R.id.iv_mine_cover;
      ImageView ivMineCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMineCover == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_doctor;
      TextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctor == null) {
        break missingId;
      }

      id = R.id.tv_log_out;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tv_my_order;
      TextView tvMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrder == null) {
        break missingId;
      }

      id = R.id.tv_my_points;
      TextView tvMyPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPoints == null) {
        break missingId;
      }

      id = R.id.tv_my_transcript;
      TextView tvMyTranscript = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTranscript == null) {
        break missingId;
      }

      id = R.id.tv_user_age;
      TextView tvUserAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAge == null) {
        break missingId;
      }

      id = R.id.tv_user_gender;
      TextView tvUserGender = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGender == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentMineBinding((FrameLayout) rootView, ivHead, ivHealthPlan, ivMineCover,
          llName, recyclerView, refreshLayout, scrollView, tvDoctor, tvLogOut, tvMyOrder,
          tvMyPoints, tvMyTranscript, tvUserAge, tvUserGender, tvUserName);
    }
    // getResourceName converts the failing integer ID into its package, type and entry name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
