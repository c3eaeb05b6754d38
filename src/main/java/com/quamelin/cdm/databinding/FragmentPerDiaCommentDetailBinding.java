/*
 * Binds the fragment_per_dia_comment_detail layout to its ConstraintLayout root and six required
 * children: the app's CustomTitleBar, a LinearLayout and four TextViews. inflate builds the tree
 * and delegates to bind, which resolves each id in turn. bind creates the binding only when all
 * six are found, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;

public final class FragmentPerDiaCommentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so the view with id empty_list must be one, or bind throws
   * ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final LinearLayout emptyList;

  /**
   * Uses the app's CustomTitleBar class, which the layout must declare for the toolbar id.
   */
  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDrainageFluid;

  @NonNull
  public final TextView tvTubeOutletAbnormal;

  private FragmentPerDiaCommentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyList, @NonNull CustomTitleBar toolbar, @NonNull TextView tvBody,
      @NonNull TextView tvDate, @NonNull TextView tvDrainageFluid,
      @NonNull TextView tvTubeOutletAbnormal) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.toolbar = toolbar;
    this.tvBody = tvBody;
    this.tvDate = tvDate;
    this.tvDrainageFluid = tvDrainageFluid;
    this.tvTubeOutletAbnormal = tvTubeOutletAbnormal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerDiaCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerDiaCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here, and attachment happens solely through
    // the addView call when the flag is true.
    View root = inflater.inflate(R.layout.fragment_per_dia_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerDiaCommentDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that returns null leaves this block early, carrying the failed id in id to the
    // throw below.
    missingId: {
      id = R.id.empty_list;
      LinearLayout emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_drainage_fluid;
      TextView tvDrainageFluid = ViewBindings.findChildViewById(rootView, id);
      if (tvDrainageFluid == null) {
        break missingId;
      }

      id = R.id.tv_tube_outlet_abnormal;
      TextView tvTubeOutletAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvTubeOutletAbnormal == null) {
        break missingId;
      }

      // The constructor is reached only with all six children non-null, and the root must be a
      // ConstraintLayout for the cast to pass.
      return new FragmentPerDiaCommentDetailBinding((ConstraintLayout) rootView, emptyList, toolbar,
          tvBody, tvDate, tvDrainageFluid, tvTubeOutletAbnormal);
    }
    // If tv_date is missing, the lookups for empty_list, toolbar and tv_body have already
    // succeeded. The message then names tv_date, and the last two ids are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
