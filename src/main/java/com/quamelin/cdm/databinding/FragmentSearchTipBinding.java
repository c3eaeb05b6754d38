/*
 * Wraps the fragment_search_tip layout, whose root is a ScrollView holding a LinearLayout
 * container, two LabelsView widgets and two TextViews. Both inflate overloads resolve views
 * through bind. bind walks five ids in order and keeps each found view in a local. Only when all
 * five exist does it call the private constructor. The first absent id stops the walk, so later
 * ids are never looked up, and that id becomes part of the exception message.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.xingchen.labels.view.LabelsView;

public final class FragmentSearchTipBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout hotContainer;

  @NonNull
  public final LabelsView labelsHistory;

  @NonNull
  public final LabelsView labelsHotWord;

  @NonNull
  public final TextView tvHistorySearch;

  @NonNull
  public final TextView tvHotWord;

  private FragmentSearchTipBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout hotContainer, @NonNull LabelsView labelsHistory,
      @NonNull LabelsView labelsHotWord, @NonNull TextView tvHistorySearch,
      @NonNull TextView tvHotWord) {
    this.rootView = rootView;
    this.hotContainer = hotContainer;
    this.labelsHistory = labelsHistory;
    this.labelsHotWord = labelsHotWord;
    this.tvHistorySearch = tvHistorySearch;
    this.tvHotWord = tvHotWord;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hot_container;
      // The lookup's generic type is taken from the local it is assigned to. A view of another
      // class under this id fails with ClassCastException at the assignment, not with the
      // missing-view message.
      LinearLayout hotContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotContainer == null) {
        break missingId;
      }

      id = R.id.labels_history;
      LabelsView labelsHistory = ViewBindings.findChildViewById(rootView, id);
      if (labelsHistory == null) {
        break missingId;
      }

      id = R.id.labels_hot_word;
      LabelsView labelsHotWord = ViewBindings.findChildViewById(rootView, id);
      if (labelsHotWord == null) {
        break missingId;
      }

      id = R.id.tv_history_search;
      TextView tvHistorySearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHistorySearch == null) {
        break missingId;
      }

      id = R.id.tv_hot_word;
      TextView tvHotWord = ViewBindings.findChildViewById(rootView, id);
      if (tvHotWord == null) {
        break missingId;
      }

      // The root is cast to ScrollView, and the five children are passed in the same order as the
      // fields.
      return new FragmentSearchTipBinding((ScrollView) rootView, hotContainer, labelsHistory,
          labelsHotWord, tvHistorySearch, tvHotWord);
    }
    // For example, if hot_container is found but labels_history is not, id still holds
    // R.id.labels_history and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
