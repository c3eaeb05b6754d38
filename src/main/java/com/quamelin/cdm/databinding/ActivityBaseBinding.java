/*
 * Gives typed access to the activity_base layout: a FrameLayout root holding two FrameLayouts,
 * loadingView and mainContainer. inflate builds the tree and passes it to bind. bind requires both
 * children and throws a NullPointerException naming whichever ID it fails to find first.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final FrameLayout mainContainer;

  /**
   * The root and both children are all FrameLayouts. bind casts the root to FrameLayout, so the
   * layout's root element must be one.
   */
  private ActivityBaseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loadingView,
      @NonNull FrameLayout mainContainer) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attaching, so bind receives this layout's root instead of the
    // parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // loading_view is checked before main_container, so if both are missing, the exception names
    // loading_view.
    missingId: {
      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      return new ActivityBaseBinding((FrameLayout) rootView, loadingView, mainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
