/*
 * Gives typed access to the item_picture_add layout: a ConstraintLayout root holding the
 * iv_picture and iv_picture_cancel ImageViews. inflate builds the view tree and hands it to bind.
 * bind resolves both children by id and is also the entry point for a view that is already
 * inflated.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

/**
 * Binds item_picture_add. bind either finds every view below or throws, so no field is ever null.
 */
public final class ItemPictureAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivPictureCancel;

  private ItemPictureAddBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPicture,
      @NonNull ImageView ivPictureCancel) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.ivPictureCancel = ivPictureCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated layout itself. Passing true would make
    // inflate return parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_picture_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureAddBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. id is assigned before each lookup, so
    // the code after the block reports exactly that id, for example iv_picture_cancel when only
    // iv_picture is present.
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_picture_cancel;
      ImageView ivPictureCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureCancel == null) {
        break missingId;
      }

      return new ItemPictureAddBinding((ConstraintLayout) rootView, ivPicture, ivPictureCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
