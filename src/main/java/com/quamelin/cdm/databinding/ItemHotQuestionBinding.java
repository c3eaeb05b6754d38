/*
 * Binds a FrameLayout list item with three text views: a hot question, its index and a search
 * count. inflate delegates to bind, which pulls each view from the root by id and builds the
 * binding only when all three exist. The fields are final, so a binding always refers to the same
 * views.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class ItemHotQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvHotQuestion;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvSearchCount;

  private ItemHotQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvHotQuestion, @NonNull TextView tvIndex,
      @NonNull TextView tvSearchCount) {
    this.rootView = rootView;
    this.tvHotQuestion = tvHotQuestion;
    this.tvIndex = tvIndex;
    this.tvSearchCount = tvSearchCount;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the FrameLayout root get layout params that
    // match parent; the explicit addView below then decides attachment.
    View root = inflater.inflate(R.layout.item_hot_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Any of the three lookups returning null ends the block immediately, and the later ids are
    // left unchecked.
    missingId: {
      id = R.id.tv_hot_question;
      TextView tvHotQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvHotQuestion == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_search_count;
      TextView tvSearchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCount == null) {
        break missingId;
      }

      return new ItemHotQuestionBinding((FrameLayout) rootView, tvHotQuestion, tvIndex,
          tvSearchCount);
    }
    // getResourceName yields a name such as com.quamelin.cdm:id/tv_index for the failed id; an id
    // unknown to the root's resources would throw here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
