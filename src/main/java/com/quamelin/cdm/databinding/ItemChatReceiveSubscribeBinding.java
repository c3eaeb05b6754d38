/*
 * Wraps the item_chat_receive_subscribe layout as its ConstraintLayout root and nine child views:
 * a nested ConstraintLayout, two ImageViews and six TextViews. inflate builds the tree and passes
 * it to bind, which looks them up by id in a fixed order from cl_subscribe_content to tv_time. The
 * first failed lookup ends the search and is reported by resource name in a NullPointerException.
 * Otherwise every view lands in a final field through the private constructor.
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

/**
 * Binds item_chat_receive_subscribe. bind either finds every view below or throws, so no field is
 * ever null.
 */
public final class ItemChatReceiveSubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held apart from rootView, and found by bind under R.id.cl_subscribe_content.
   */
  @NonNull
  public final ConstraintLayout clSubscribeContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivContentLogo;

  @NonNull
  public final TextView tvBottomButton;

  @NonNull
  public final TextView tvContentLeft;

  @NonNull
  public final TextView tvContentRight;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow bind's lookup order, and the constructor is private so instances come only
   * from bind.
   */
  private ItemChatReceiveSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSubscribeContent, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivContentLogo, @NonNull TextView tvBottomButton,
      @NonNull TextView tvContentLeft, @NonNull TextView tvContentRight,
      @NonNull TextView tvMainTitle, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clSubscribeContent = clSubscribeContent;
    this.ivAvatar = ivAvatar;
    this.ivContentLogo = ivContentLogo;
    this.tvBottomButton = tvBottomButton;
    this.tvContentLeft = tvContentLeft;
    this.tvContentRight = tvContentRight;
    this.tvMainTitle = tvMainTitle;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatReceiveSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatReceiveSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. addView attaches the root afterwards, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_receive_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatReceiveSubscribeBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.cl_subscribe_content;
      // A view with this id that is not a ConstraintLayout fails the cast on assignment.
      ConstraintLayout clSubscribeContent = ViewBindings.findChildViewById(rootView, id);
      if (clSubscribeContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_content_logo;
      ImageView ivContentLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivContentLogo == null) {
        break missingId;
      }

      id = R.id.tv_bottom_button;
      TextView tvBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomButton == null) {
        break missingId;
      }

      id = R.id.tv_content_left;
      TextView tvContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLeft == null) {
        break missingId;
      }

      id = R.id.tv_content_right;
      TextView tvContentRight = ViewBindings.findChildViewById(rootView, id);
      if (tvContentRight == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // tv_time is the last lookup, so reaching the return means all nine views were found.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemChatReceiveSubscribeBinding((ConstraintLayout) rootView, clSubscribeContent,
          ivAvatar, ivContentLogo, tvBottomButton, tvContentLeft, tvContentRight, tvMainTitle,
          tvName, tvTime);
    }
    // For example, with tv_content_left missing, the first four lookups succeeded and id equals
    // R.id.tv_content_left. The last four are skipped, and getResourceName yields the full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
