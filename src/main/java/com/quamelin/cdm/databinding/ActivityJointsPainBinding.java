/*
 * Turns the joints-pain screen layout into typed references to its title bar and fragment
 * container. Both inflate overloads inflate unattached and hand the root to bind, which looks up
 * the two views by id, in a fixed order, and either builds the binding or throws naming the first
 * one absent. The private constructor runs only after every lookup has succeeded, so the public
 * fields are never null.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;

/**
 * Binding for R.layout.activity_joints_pain. The step fragments are added to fragmentContainer
 * by id.
 */
public final class ActivityJointsPainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar customTitle;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityJointsPainBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar customTitle, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.customTitle = customTitle;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJointsPainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no LayoutParams from a parent, so the
    // caller's container decides the root's size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJointsPainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets parent build LayoutParams from the root's attributes without
    // attaching; the root is then added by hand only when asked.
    View root = inflater.inflate(R.layout.activity_joints_pain, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; a null one throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJointsPainBinding bind(@NonNull View rootView) {
    // The first lookup that finds nothing leaves the block; id then names that view.
    int id;
    missingId: {
      // custom_title is checked before fragment_container, so if both are missing only
      // custom_title is reported.
      id = R.id.custom_title;
      CustomTitleBar customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityJointsPainBinding((LinearLayout) rootView, customTitle, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:type/entry form, ending in
    // id/fragment_container when that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
