/*
 * Inflates or wraps the item_chat_receive_voice layout and exposes its two images and three text
 * views as final fields. inflate creates the hierarchy and optionally attaches it, and bind then
 * resolves the views in a fixed order. The result is immutable, or bind throws a
 * NullPointerException naming the first id not found.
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
 * Binds item_chat_receive_voice. bind either finds every view below or throws, so no field is ever
 * null.
 */
public final class ItemChatReceiveVoiceBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, cast to ConstraintLayout in bind and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReceiveVoice;

  @NonNull
  public final TextView tvTime;

  /**
   * Private: instances are built only at the end of bind, after all five lookups succeeded.
   */
  private ItemChatReceiveVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivLabel, @NonNull TextView tvName,
      @NonNull TextView tvReceiveVoice, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLabel = ivLabel;
    this.tvName = tvName;
    this.tvReceiveVoice = tvReceiveVoice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatReceiveVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatReceiveVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; when attachToParent is true, the addView call below attaches the
    // root, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_chat_receive_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatReceiveVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_avatar, iv_label, tv_name, tv_receive_voice, tv_time; the first
    // null breaks out with id pointing at that view.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Example: if only tv_receive_voice is missing, the four lookups before it succeed, the
      // break happens here and tv_time is never searched.
      id = R.id.tv_receive_voice;
      TextView tvReceiveVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveVoice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view error.
      return new ItemChatReceiveVoiceBinding((ConstraintLayout) rootView, ivAvatar, ivLabel, tvName,
          tvReceiveVoice, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
