/*
 * Binds a received chat item that shows an HTML card: a ConstraintLayout root with avatar, name
 * and time views, plus an HTML content ConstraintLayout, an HTML logo image, a main title and a
 * sub title. inflate creates the view and passes it to bind, which looks up the seven children in
 * field order. bind builds the binding only when all seven are found; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing view.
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

public final class ItemChatReceiveHtmlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHtmlContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivHtmlLogo;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this private constructor, after confirming that each of the seven views is
   * non-null.
   */
  private ItemChatReceiveHtmlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHtmlContent, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivHtmlLogo, @NonNull TextView tvMainTitle, @NonNull TextView tvName,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clHtmlContent = clHtmlContent;
    this.ivAvatar = ivAvatar;
    this.ivHtmlLogo = ivHtmlLogo;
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
  public static ItemChatReceiveHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatReceiveHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with layout params from parent; when attachToParent is true the root is
    // added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_chat_receive_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatReceiveHtmlBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Checks run in declaration order: cl_html_content, iv_avatar, iv_html_logo, then the four
    // TextViews. For example, a layout lacking both iv_avatar and tv_time fails on iv_avatar.
    missingId: {
      id = R.id.cl_html_content;
      ConstraintLayout clHtmlContent = ViewBindings.findChildViewById(rootView, id);
      if (clHtmlContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // A view with this ID that is not an ImageView fails with ClassCastException at this
      // assignment instead of taking the break.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_html_logo;
      ImageView ivHtmlLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHtmlLogo == null) {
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

      // The root cast throws if the layout root is not a ConstraintLayout; on success every public
      // field holds a non-null view.
      return new ItemChatReceiveHtmlBinding((ConstraintLayout) rootView, clHtmlContent, ivAvatar,
          ivHtmlLogo, tvMainTitle, tvName, tvSubTitle, tvTime);
    }
    // The message is built from the resource name so the failure points to the exact view ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
