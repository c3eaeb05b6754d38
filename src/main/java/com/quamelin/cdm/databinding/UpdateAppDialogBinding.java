/*
 * Binds the update_app_dialog layout: a LinearLayout root with a ProgressBar (num_progress_bar)
 * and four TextViews (tv_cancel, tv_release_note, tv_update, tv_version). inflate builds the tree
 * and passes its root to bind, which looks up all five children by id. bind also works on a view
 * tree created elsewhere, with the same result.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

/**
 * Binds update_app_dialog. bind either finds every view below or throws, so no field is ever null.
 */
public final class UpdateAppDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the platform ProgressBar, so the view under num_progress_bar must be a ProgressBar or
   * a subclass. The generic lookup result is cast on assignment, and any other view type throws
   * ClassCastException there.
   */
  @NonNull
  public final ProgressBar numProgressBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReleaseNote;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersion;

  private UpdateAppDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar numProgressBar, @NonNull TextView tvCancel,
      @NonNull TextView tvReleaseNote, @NonNull TextView tvUpdate, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.numProgressBar = numProgressBar;
    this.tvCancel = tvCancel;
    this.tvReleaseNote = tvReleaseNote;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so root is the dialog layout itself. When
    // attachToParent is true, addView below attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.update_app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAppDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one sets id first. The exception after the block
    // therefore names the first view not found, for example tv_update when the progress bar,
    // cancel and release note views all exist.
    missingId: {
      id = R.id.num_progress_bar;
      ProgressBar numProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (numProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_release_note;
      TextView tvReleaseNote = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseNote == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new UpdateAppDialogBinding((LinearLayout) rootView, numProgressBar, tvCancel,
          tvReleaseNote, tvUpdate, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
