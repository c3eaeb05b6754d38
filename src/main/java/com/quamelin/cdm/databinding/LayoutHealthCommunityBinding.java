/*
 * Binds a health-community block whose LinearLayout root contains three ViewFlippers, exposed as
 * viewFlipper1 to viewFlipper3. Inflation and binding follow one path: the inflate overloads build
 * the view tree and call bind. bind requires all three flippers beneath the root and otherwise
 * throws a NullPointerException naming the first absent id.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class LayoutHealthCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewFlipper viewFlipper1;

  @NonNull
  public final ViewFlipper viewFlipper2;

  @NonNull
  public final ViewFlipper viewFlipper3;

  private LayoutHealthCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull ViewFlipper viewFlipper1, @NonNull ViewFlipper viewFlipper2,
      @NonNull ViewFlipper viewFlipper3) {
    this.rootView = rootView;
    this.viewFlipper1 = viewFlipper1;
    this.viewFlipper2 = viewFlipper2;
    this.viewFlipper3 = viewFlipper3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot() to a container itself, and the root
    // gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_health_community, parent, false);
    // With attachToParent true the parent cannot be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthCommunityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups go in numeric suffix order, so with flippers 1 and 3 both absent only
      // view_flipper_1 is reported.
      id = R.id.view_flipper_1;
      ViewFlipper viewFlipper1 = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper1 == null) {
        break missingId;
      }

      id = R.id.view_flipper_2;
      ViewFlipper viewFlipper2 = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper2 == null) {
        break missingId;
      }

      id = R.id.view_flipper_3;
      ViewFlipper viewFlipper3 = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException after all three lookups have passed.
      return new LayoutHealthCommunityBinding((LinearLayout) rootView, viewFlipper1, viewFlipper2,
          viewFlipper3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
