/*
 * Binds the protocol_tip_dialog layout to a LinearLayout root and four required children. Three
 * are plain TextViews, and tv_protocol_point is typed as HyperLinkTextView, so a view of another
 * class under that id would fail when it is assigned. inflate builds the tree and calls bind. bind
 * fills the fields through the private constructor, or throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.HyperLinkTextView;

public final class ProtocolTipDialogBinding implements ViewBinding {
  /**
   * The root is reachable through getRoot. bind casts it to LinearLayout, which throws a
   * ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvProtocolDetail;

  @NonNull
  public final HyperLinkTextView tvProtocolPoint;

  /**
   * The constructor is private so that a binding exists only after bind has found all four views.
   */
  private ProtocolTipDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExit,
      @NonNull TextView tvKnow, @NonNull TextView tvProtocolDetail,
      @NonNull HyperLinkTextView tvProtocolPoint) {
    this.rootView = rootView;
    this.tvExit = tvExit;
    this.tvKnow = tvKnow;
    this.tvProtocolDetail = tvProtocolDetail;
    this.tvProtocolPoint = tvProtocolPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtocolTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtocolTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root for bind. Attaching, if
    // requested, happens separately on the next lines.
    View root = inflater.inflate(R.layout.protocol_tip_dialog, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtocolTipDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, tv_exit first and tv_protocol_point last. A break leaves id at
    // the first missing one, and that id is the one reported.
    missingId: {
      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_protocol_detail;
      TextView tvProtocolDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolDetail == null) {
        break missingId;
      }

      id = R.id.tv_protocol_point;
      // The result is assigned as HyperLinkTextView, so the view under this id must be of that
      // class.
      HyperLinkTextView tvProtocolPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolPoint == null) {
        break missingId;
      }

      return new ProtocolTipDialogBinding((LinearLayout) rootView, tvExit, tvKnow, tvProtocolDetail,
          tvProtocolPoint);
    }
    // This path is reached only by a break, and it converts the failing id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
