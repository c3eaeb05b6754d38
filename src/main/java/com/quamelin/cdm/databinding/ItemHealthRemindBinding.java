/*
 * Holds the three text views of one inflated row layout. inflate creates the tree from the layout
 * resource and passes it to bind, attaching it to a parent first if asked. bind looks up the
 * children in declaration order and returns a holder only when all are present. Otherwise it
 * throws, naming the first missing id.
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

public final class ItemHealthRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvVisitStatus;

  @NonNull
  public final TextView tvVisitTime;

  @NonNull
  public final TextView tvVisitTitle;

  /**
   * Private, reached only from bind once all three views are known to be non-null.
   */
  private ItemHealthRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvVisitStatus, @NonNull TextView tvVisitTime,
      @NonNull TextView tvVisitTitle) {
    this.rootView = rootView;
    this.tvVisitStatus = tvVisitStatus;
    this.tvVisitTime = tvVisitTime;
    this.tvVisitTitle = tvVisitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; the explicit addView below is the single place
    // where attaching can happen.
    View root = inflater.inflate(R.layout.item_health_remind, parent, false);
    // Requires a non-null parent when true, because addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthRemindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups stop at the first failure. If tv_visit_status is missing, tv_visit_time and
      // tv_visit_title are never searched for.
      id = R.id.tv_visit_status;
      TextView tvVisitStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitStatus == null) {
        break missingId;
      }

      id = R.id.tv_visit_time;
      TextView tvVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitTime == null) {
        break missingId;
      }

      id = R.id.tv_visit_title;
      TextView tvVisitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitTitle == null) {
        break missingId;
      }

      // The root cast happens after the lookups, so a wrong root type surfaces as
      // ClassCastException only when every child was found.
      return new ItemHealthRemindBinding((ConstraintLayout) rootView, tvVisitStatus, tvVisitTime,
          tvVisitTitle);
    }
    // Reached only by breaking out of the labeled block; the message carries the full resource
    // name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
