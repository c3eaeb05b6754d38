/*
 * Binds the expression panel's layout. inflate expands fragment_face, and bind fetches a delete
 * image, a list and a send text view by id, then wraps them with the ConstraintLayout root. Only
 * bind creates instances, so all three fields are non-null. A missing view ends in an exception
 * naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class FragmentFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeleteExpression;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSendExpression;

  private FragmentFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeleteExpression, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSendExpression) {
    this.rootView = rootView;
    this.ivDeleteExpression = ivDeleteExpression;
    this.recyclerView = recyclerView;
    this.tvSendExpression = tvSendExpression;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so bind gets the layout root. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_delete_expression;
      ImageView ivDeleteExpression = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteExpression == null) {
        break missingId;
      }

      // This layout names its list id recyclerView, not recycler_view as the chat and install
      // layouts do, so the two ids are distinct resources.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_send_expression;
      TextView tvSendExpression = ViewBindings.findChildViewById(rootView, id);
      if (tvSendExpression == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other type throws ClassCastException.
      return new FragmentFaceBinding((ConstraintLayout) rootView, ivDeleteExpression, recyclerView,
          tvSendExpression);
    }
    // Example: with no send view present, id still holds tv_send_expression, and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
