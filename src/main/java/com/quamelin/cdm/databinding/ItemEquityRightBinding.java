/*
 * Binds item_equity_right: a ConstraintLayout root with an equity title text and an equity content
 * text. Both inflate overloads funnel into bind, which resolves content, then title, under the
 * root. It returns a binding only if both exist; otherwise it throws NullPointerException with the
 * missing resource name.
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

public final class ItemEquityRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEquityContent;

  @NonNull
  public final TextView tvEquityTitle;

  private ItemEquityRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEquityContent, @NonNull TextView tvEquityTitle) {
    this.rootView = rootView;
    this.tvEquityContent = tvEquityContent;
    this.tvEquityTitle = tvEquityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left unattached and gets no parent-specific layout
   * params.
   */
  @NonNull
  public static ItemEquityRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEquityRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_equity_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEquityRightBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw, with id still naming the view that was not found.
    // tv_equity_title is searched only after tv_equity_content is found.
    missingId: {
      id = R.id.tv_equity_content;
      TextView tvEquityContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEquityContent == null) {
        break missingId;
      }

      id = R.id.tv_equity_title;
      TextView tvEquityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEquityTitle == null) {
        break missingId;
      }

      // tvEquityContent and tvEquityTitle are both TextView, so swapping them here would compile;
      // their order must match the constructor's.
      return new ItemEquityRightBinding((ConstraintLayout) rootView, tvEquityContent, tvEquityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
