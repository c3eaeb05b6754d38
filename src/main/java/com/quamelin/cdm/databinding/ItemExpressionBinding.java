/*
 * Binds item_expression, whose root is itself a single TextView. rootView and tvExpression point
 * to the same view, and no child lookup is done.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.R;

public final class ItemExpressionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvExpression;

  private ItemExpressionBinding(@NonNull TextView rootView, @NonNull TextView tvExpression) {
    this.rootView = rootView;
    this.tvExpression = tvExpression;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressionBinding bind(@NonNull View rootView) {
    // With no child ids to search, a null root is the only case checked; it throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the expression text, so it is cast directly; a root that is not a TextView
    // throws ClassCastException.
    TextView tvExpression = (TextView) rootView;

    return new ItemExpressionBinding((TextView) rootView, tvExpression);
  }
}
