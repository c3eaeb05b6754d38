/*
 * Binds the single_wheel_view layout: a LinearLayout root with three TextViews and one
 * WheelPicker. inflate creates the tree and passes it to bind, which resolves all four children
 * before the private constructor stores them, so no field is ever null. Callers embed getRoot()
 * and set up the wheel and texts through the public fields.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.quamelin.cdm.R;

public final class SingleWheelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancelSet;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as WheelPicker, so the view under wheel_picker must be that class or a subclass,
   * otherwise the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final WheelPicker wheelPicker;

  /**
   * tvCancelSet, tvSet and tvTitle share a type and are matched only by position, so the order
   * here and in bind must agree.
   */
  private SingleWheelViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancelSet,
      @NonNull TextView tvSet, @NonNull TextView tvTitle, @NonNull WheelPicker wheelPicker) {
    this.rootView = rootView;
    this.tvCancelSet = tvCancelSet;
    this.tvSet = tvSet;
    this.tvTitle = tvTitle;
    this.wheelPicker = wheelPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's XML layout params wait until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.single_wheel_view, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleWheelViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // The order decides what is reported: with tv_set and wheel_picker both missing, only tv_set
    // is named.
    missingId: {
      id = R.id.tv_cancel_set;
      TextView tvCancelSet = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSet == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheel_picker;
      WheelPicker wheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new SingleWheelViewBinding((LinearLayout) rootView, tvCancelSet, tvSet, tvTitle,
          wheelPicker);
    }
    // Reached only by break; id is the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
