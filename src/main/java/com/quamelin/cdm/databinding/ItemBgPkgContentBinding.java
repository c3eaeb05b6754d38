/*
 * Binds the package content item layout: a ConstraintLayout root with three label TextViews, a
 * rights text, a title and a divider view. inflate creates the layout and hands it to bind, which
 * looks up each child by ID. bind returns a binding only when all six are found, so every public
 * field is non-null once constructed.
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

public final class ItemBgPkgContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPkgLabel1;

  @NonNull
  public final TextView tvPkgLabel2;

  @NonNull
  public final TextView tvPkgLabel3;

  @NonNull
  public final TextView tvPkgRights;

  @NonNull
  public final TextView tvPkgTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way in; it stores the views as given without checking them.
   */
  private ItemBgPkgContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPkgLabel1, @NonNull TextView tvPkgLabel2, @NonNull TextView tvPkgLabel3,
      @NonNull TextView tvPkgRights, @NonNull TextView tvPkgTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvPkgLabel1 = tvPkgLabel1;
    this.tvPkgLabel2 = tvPkgLabel2;
    this.tvPkgLabel3 = tvPkgLabel3;
    this.tvPkgRights = tvPkgRights;
    this.tvPkgTitle = tvPkgTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBgPkgContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBgPkgContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params from parent
    // without attaching it. The explicit add below runs only when attachToParent is true, and a
    // null parent then throws at addView.
    View root = inflater.inflate(R.layout.item_bg_pkg_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBgPkgContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the ID just tried. For example, if tv_pkg_rights is missing, id is left at
    // R.id.tv_pkg_rights after the three labels were found.
    missingId: {
      id = R.id.tv_pkg_label_1;
      TextView tvPkgLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_pkg_label_2;
      TextView tvPkgLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_pkg_label_3;
      TextView tvPkgLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_pkg_rights;
      TextView tvPkgRights = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgRights == null) {
        break missingId;
      }

      id = R.id.tv_pkg_title;
      TextView tvPkgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemBgPkgContentBinding((ConstraintLayout) rootView, tvPkgLabel1, tvPkgLabel2,
          tvPkgLabel3, tvPkgRights, tvPkgTitle, viewLine);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
