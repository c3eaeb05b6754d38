/*
 * Binds item_doctor_team: a LinearLayout root holding an image, a LabelsView and six text views
 * for name, position, brief and specialty, with brief and specialty each paired with an extra
 * "unfold" text. inflate builds the layout and delegates to bind, and bind can also wrap an
 * existing view. bind searches the eight ids one by one in a fixed order and returns an instance
 * only when every one is found. The first missing id ends the search and is reported in a
 * NullPointerException.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.xingchen.labels.view.LabelsView;

public final class ItemDoctorTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDoctorLogo;

  /**
   * Typed as LabelsView, a view class from a library outside the platform. The generic lookup
   * result is cast to this type on assignment, so a view with this id of a different class fails
   * with ClassCastException.
   */
  @NonNull
  public final LabelsView labelsHonor;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvBriefUnfold;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSpecialty;

  @NonNull
  public final TextView tvSpecialtyUnfold;

  private ItemDoctorTeamBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDoctorLogo,
      @NonNull LabelsView labelsHonor, @NonNull TextView tvBrief, @NonNull TextView tvBriefUnfold,
      @NonNull TextView tvDoctorName, @NonNull TextView tvPosition, @NonNull TextView tvSpecialty,
      @NonNull TextView tvSpecialtyUnfold) {
    this.rootView = rootView;
    this.ivDoctorLogo = ivDoctorLogo;
    this.labelsHonor = labelsHonor;
    this.tvBrief = tvBrief;
    this.tvBriefUnfold = tvBriefUnfold;
    this.tvDoctorName = tvDoctorName;
    this.tvPosition = tvPosition;
    this.tvSpecialty = tvSpecialty;
    this.tvSpecialtyUnfold = tvSpecialtyUnfold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate hands parent to the inflater for layout params only, with false, and attaches
    // through addView below when asked. One code path therefore gives both attached and detached
    // results.
    View root = inflater.inflate(R.layout.item_doctor_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorTeamBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the eight lookups, so when a break fires it holds exactly
    // the missing view's id. For example, if tv_position is absent, the two views after it are not
    // searched and the message names tv_position.
    missingId: {
      id = R.id.iv_doctor_logo;
      ImageView ivDoctorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorLogo == null) {
        break missingId;
      }

      id = R.id.labels_honor;
      LabelsView labelsHonor = ViewBindings.findChildViewById(rootView, id);
      if (labelsHonor == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_brief_unfold;
      TextView tvBriefUnfold = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefUnfold == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_specialty;
      TextView tvSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialty == null) {
        break missingId;
      }

      id = R.id.tv_specialty_unfold;
      TextView tvSpecialtyUnfold = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialtyUnfold == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which matches the lookup order. Six of them
      // are TextView, so swapping two would still compile; the order must be kept by hand.
      return new ItemDoctorTeamBinding((LinearLayout) rootView, ivDoctorLogo, labelsHonor, tvBrief,
          tvBriefUnfold, tvDoctorName, tvPosition, tvSpecialty, tvSpecialtyUnfold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
