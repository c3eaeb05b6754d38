/*
 * Wraps a screen layout whose root is a LinearLayout and exposes seven views below that root as
 * typed, non-null fields: a FontSizeView, an ImageView, four TextViews and a CustomTitleBar.
 * Callers either go through inflate, which always ends by calling bind on the new root, or pass an
 * already inflated root to bind directly. bind looks up each required view in a fixed order and
 * builds the object only when all are found. The first absent view aborts with a
 * NullPointerException naming its id. Once built, the root and fields are final and never change.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;
import com.quamelin.cdm.widget.view.FontSizeView;

public final class ActivityModifyFontSizeBinding implements ViewBinding {
  /**
   * Root of the layout, handed out through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontSizeView fsvFontSize;

  @NonNull
  public final ImageView ivTextSendAvatar;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final CustomTitleBar toolbar;

  private ActivityModifyFontSizeBinding(@NonNull LinearLayout rootView,
      @NonNull FontSizeView fsvFontSize, @NonNull ImageView ivTextSendAvatar,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull CustomTitleBar toolbar) {
    this.rootView = rootView;
    this.fsvFontSize = fsvFontSize;
    this.ivTextSendAvatar = ivTextSendAvatar;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it even though
    // attachToRoot is false; the attach itself happens separately below.
    View root = inflater.inflate(R.layout.activity_modify_font_size, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyFontSizeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookups run in this order. If fsv_font_size, iv_text_send_avatar, text_1 and text_2 are
      // found but text_3 is not, the block is left at the text_3 check, and the exception names
      // text_3 even if text_4 or toolbar are also absent.
      id = R.id.fsv_font_size;
      FontSizeView fsvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (fsvFontSize == null) {
        break missingId;
      }

      id = R.id.iv_text_send_avatar;
      ImageView ivTextSendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTextSendAvatar == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text_4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the layout root to be a
      // LinearLayout, or a ClassCastException is thrown here.
      return new ActivityModifyFontSizeBinding((LinearLayout) rootView, fsvFontSize, ivTextSendAvatar,
          text1, text2, text3, text4, toolbar);
    }
    // Converts the numeric id into its readable resource name, of the form package:id/entry, so
    // the message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
