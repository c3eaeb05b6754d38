/*
 * Holds the views of the custom_title_bar layout: an anchor view typed as a plain View, a back
 * ImageView, and menu and title text views, all under a ConstraintLayout root. inflate creates the
 * layout and passes its root to bind, which resolves the four ids in order. bind returns a binding
 * only when each one is found; otherwise it throws with the missing id's resource name. The fields
 * are final, so a binding always refers to the same views.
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
 * Binding for R.layout.custom_title_bar, inflated by CustomTitleBar into itself. archiveView is
 * an empty anchor under the menu, handed to the menu listener to place a popup.
 */
public final class CustomTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so the lookup accepts any view class the layout uses for archive_view.
   */
  @NonNull
  public final View archiveView;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final TextView tvToolbarMenu;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private; bind supplies only views whose lookup succeeded.
   */
  private CustomTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull View archiveView,
      @NonNull ImageView ivToolbarBack, @NonNull TextView tvToolbarMenu,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.archiveView = archiveView;
    this.ivToolbarBack = ivToolbarBack;
    this.tvToolbarMenu = tvToolbarMenu;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and is not measured against any
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root, which bind requires. When
    // attachToParent is true the root is added to parent afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.custom_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTitleBarBinding bind(@NonNull View rootView) {
    // The first lookup that finds nothing leaves the block; id then names that view.
    int id;
    missingId: {
      id = R.id.archive_view;
      View archiveView = ViewBindings.findChildViewById(rootView, id);
      if (archiveView == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_menu;
      TextView tvToolbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarMenu == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new CustomTitleBarBinding((ConstraintLayout) rootView, archiveView, ivToolbarBack,
          tvToolbarMenu, tvToolbarTitle);
    }
    // If archive_view is the view that is missing, the message ends with id/archive_view, because
    // id was set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
