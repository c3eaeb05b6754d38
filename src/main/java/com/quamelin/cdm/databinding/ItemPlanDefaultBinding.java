/*
 * Wraps the item_plan_default layout, a LinearLayout root with a single tv_plan_title TextView.
 * inflate creates the views and bind looks up the title by id. Callers get the same kind of
 * binding whether they inflate here or pass in an existing view.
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

/**
 * Binds item_plan_default. bind either finds every view below or throws, so no field is ever null.
 */
public final class ItemPlanDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlanTitle;

  private ItemPlanDefaultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPlanTitle) {
    this.rootView = rootView;
    this.tvPlanTitle = tvPlanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply layout params without
    // adding the view. The addView call below does the attaching, and it fails with
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_plan_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_plan_title;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      // Reached only when the title was found. The root cast fails with ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ItemPlanDefaultBinding((LinearLayout) rootView, tvPlanTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
