/*
 * Connects the activity_per_dia_comment layout, whose root is itself a FragmentContainerView.
 * There are no child lookups: bind casts the root and stores the same object as both the root and
 * fragmentContainer.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.R;

public final class ActivityPerDiaCommentBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ActivityPerDiaCommentBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerDiaCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerDiaCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the container itself and not parent.
    View root = inflater.inflate(R.layout.activity_per_dia_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerDiaCommentBinding bind(@NonNull View rootView) {
    // There is no child lookup here to fail first, so a null root is caught explicitly, and the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fragmentContainer and rootView end up as the same object. A root of any other class throws
    // ClassCastException on this line.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new ActivityPerDiaCommentBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}
