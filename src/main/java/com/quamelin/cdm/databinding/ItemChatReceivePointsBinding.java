/*
 * Wraps the item_chat_receive_points layout as its ConstraintLayout root and eleven child views: a
 * nested ConstraintLayout, a plain View, two ImageViews and seven TextViews. inflate builds the
 * tree and passes it to bind, which looks each one up by id in a fixed order from
 * cl_points_content to tv_time. The first failed lookup ends the search, and its resource name
 * goes into a NullPointerException. Otherwise the private constructor stores every view in a final
 * field.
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
 * Binds item_chat_receive_points. bind either finds every view below or throws, so no field is
 * ever null.
 */
public final class ItemChatReceivePointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPointsContent;

  /**
   * Typed as a plain View, so bind accepts any view class found under R.id.id_view_line.
   */
  @NonNull
  public final View idViewLine;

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
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the eleven views in bind's lookup order, and is private so instances come only from
   * bind.
   */
  private ItemChatReceivePointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPointsContent, @NonNull View idViewLine,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivContentLogo,
      @NonNull TextView tvBottomButton, @NonNull TextView tvContentLeft,
      @NonNull TextView tvContentRight, @NonNull TextView tvMainTitle, @NonNull TextView tvName,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clPointsContent = clPointsContent;
    this.idViewLine = idViewLine;
    this.ivAvatar = ivAvatar;
    this.ivContentLogo = ivContentLogo;
    this.tvBottomButton = tvBottomButton;
    this.tvContentLeft = tvContentLeft;
    this.tvContentRight = tvContentRight;
    this.tvMainTitle = tvMainTitle;
    this.tvName = tvName;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatReceivePointsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatReceivePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params without attaching. addView
    // attaches below and throws NullPointerException if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_chat_receive_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatReceivePointsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.cl_points_content;
      // A nested ConstraintLayout held apart from rootView. A view with this id of another type
      // fails the cast on assignment.
      ConstraintLayout clPointsContent = ViewBindings.findChildViewById(rootView, id);
      if (clPointsContent == null) {
        break missingId;
      }

      id = R.id.id_view_line;
      // Unlike the other lookups, this one cannot fail on type, since any view found is a View.
      View idViewLine = ViewBindings.findChildViewById(rootView, id);
      if (idViewLine == null) {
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

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemChatReceivePointsBinding((ConstraintLayout) rootView, clPointsContent,
          idViewLine, ivAvatar, ivContentLogo, tvBottomButton, tvContentLeft, tvContentRight,
          tvMainTitle, tvName, tvSubTitle, tvTime);
    }
    // For example, if tv_sub_title is missing, the nine earlier lookups succeeded and id is
    // R.id.tv_sub_title. tv_time is never searched, and getResourceName supplies the full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
