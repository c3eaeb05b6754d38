/*
 * Gives typed access to the views of the activity_image_scan layout, whose root is a FrameLayout.
 * The inflate methods inflate the layout and pass the root to bind, and bind can also be called on
 * an existing root. bind searches for three required child ids in order and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it builds the object through
 * the private constructor, leaving every public field final and non-null.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.helper.FixExceptionViewPager;

public final class ActivityImageScanBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; its children hold the three views that bind found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView savePicture;

  @NonNull
  public final FixExceptionViewPager viewPager;

  private ActivityImageScanBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView savePicture, @NonNull FixExceptionViewPager viewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.savePicture = savePicture;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here because attach is false. The root is added below
    // when requested, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_image_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id set to the missing view's id. For example, if iv_close is
    // absent, savePicture and view_pager are never searched and the error names iv_close.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.savePicture;
      TextView savePicture = ViewBindings.findChildViewById(rootView, id);
      if (savePicture == null) {
        break missingId;
      }

      id = R.id.view_pager;
      FixExceptionViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, otherwise it throws ClassCastException once all
      // three views were found.
      return new ActivityImageScanBinding((FrameLayout) rootView, ivClose, savePicture, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
