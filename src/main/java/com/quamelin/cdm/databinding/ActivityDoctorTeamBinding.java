/*
 * Binds the activity_doctor_team layout, whose root is a LinearLayout, to seven typed child-view
 * fields. Both inflate methods inflate the layout and hand the root to bind, which finds each
 * child by ID and builds the object through the private constructor. bind can also be called on a
 * root inflated elsewhere. When a child is missing, bind throws and nothing is returned.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDoctorTeamBinding implements ViewBinding {
  /**
   * Private, with getRoot returning it typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view under refreshLayout must be a SmartRefreshLayout from the scwang library or a
   * subclass, since bind assigns the lookup result to that type.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvMedicalTeam;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed TextView, and bind assigns its lookup to a TextView variable, so the view with ID
   * view_default_bg must be a TextView or a subclass.
   */
  @NonNull
  public final TextView viewDefaultBg;

  private ActivityDoctorTeamBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTopBar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CustomTitleBar toolbar,
      @NonNull TextView tvMedicalTeam, @NonNull TextView tvUserName,
      @NonNull TextView viewDefaultBg) {
    this.rootView = rootView;
    this.llTopBar = llTopBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvMedicalTeam = tvMedicalTeam;
    this.tvUserName = tvUserName;
    this.viewDefaultBg = viewDefaultBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because with true, inflate would return the parent, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_doctor_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorTeamBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one ends the lookup.
    int id;
    // If tv_user_name is absent, the first five lookups succeed, the sixth sets id to
    // R.id.tv_user_name and breaks, and the message below names that ID.
    missingId: {
      id = R.id.ll_top_bar;
      LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_medical_team;
      TextView tvMedicalTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalTeam == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_default_bg;
      TextView viewDefaultBg = ViewBindings.findChildViewById(rootView, id);
      if (viewDefaultBg == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityDoctorTeamBinding((LinearLayout) rootView, llTopBar, recyclerView,
          refreshLayout, toolbar, tvMedicalTeam, tvUserName, viewDefaultBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
