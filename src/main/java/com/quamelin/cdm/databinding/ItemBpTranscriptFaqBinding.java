/*
 * Binds the transcript FAQ item layout: a ConstraintLayout root with a title TextView and a
 * details TextView. The inflate overloads create the view and call bind, which checks for both
 * children. bind either returns a binding holding all three views or throws naming the first
 * missing ID.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class ItemBpTranscriptFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFaqDetails;

  @NonNull
  public final TextView tvFaqTitle;

  private ItemBpTranscriptFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFaqDetails, @NonNull TextView tvFaqTitle) {
    this.rootView = rootView;
    this.tvFaqDetails = tvFaqDetails;
    this.tvFaqTitle = tvFaqTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBpTranscriptFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBpTranscriptFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params; attaching happens in the next
    // step, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_bp_transcript_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBpTranscriptFaqBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The details view is looked up before the title; with both missing, the error names
      // tv_faq_details.
      id = R.id.tv_faq_details;
      TextView tvFaqDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqDetails == null) {
        break missingId;
      }

      id = R.id.tv_faq_title;
      TextView tvFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqTitle == null) {
        break missingId;
      }

      return new ItemBpTranscriptFaqBinding((ConstraintLayout) rootView, tvFaqDetails, tvFaqTitle);
    }
    // Reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
