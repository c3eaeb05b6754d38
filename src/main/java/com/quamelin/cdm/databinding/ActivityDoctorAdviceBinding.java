/*
 * Gives typed access to the views of the activity_doctor_advice layout. A caller either inflates
 * the layout through one of the inflate methods or hands an already inflated root to bind. Both
 * paths end in bind, which looks up eleven child views by ID and passes them, with the root, to
 * the private constructor. The resulting object holds those references in final fields, and
 * getRoot returns the root for the caller to attach or display. If any expected child is absent,
 * no object is built and bind throws instead.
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
import com.quamelin.cdm.widget.view.CustomTitleBar;

public final class ActivityDoctorAdviceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is ConstraintLayout, so callers
   * get the root without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final ImageView ivAdviceCover;

  @NonNull
  public final RecyclerView rvAdvice;

  @NonNull
  public final RecyclerView rvRecommend;

  /**
   * Typed as the app's CustomTitleBar, and bind assigns the found view to this type, so the view
   * with ID toolbar must be a CustomTitleBar or a subclass of it.
   */
  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvAdvice;

  @NonNull
  public final TextView tvConsult;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final View viewTipBg;

  private ActivityDoctorAdviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomBar, @NonNull ImageView ivAdviceCover,
      @NonNull RecyclerView rvAdvice, @NonNull RecyclerView rvRecommend,
      @NonNull CustomTitleBar toolbar, @NonNull TextView tvAdvice, @NonNull TextView tvConsult,
      @NonNull TextView tvRecord, @NonNull TextView tvTipContent, @NonNull TextView tvTipTitle,
      @NonNull View viewTipBg) {
    this.rootView = rootView;
    this.clBottomBar = clBottomBar;
    this.ivAdviceCover = ivAdviceCover;
    this.rvAdvice = rvAdvice;
    this.rvRecommend = rvRecommend;
    this.toolbar = toolbar;
    this.tvAdvice = tvAdvice;
    this.tvConsult = tvConsult;
    this.tvRecord = tvRecord;
    this.tvTipContent = tvTipContent;
    this.tvTipTitle = tvTipTitle;
    this.viewTipBg = viewTipBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; with no parent, the inflater does not turn
    // layout attributes on the layout's root element into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false and attaches manually below, so root is the layout's own
    // root rather than the parent; the parent is still passed so the root gets layout params that
    // fit it.
    View root = inflater.inflate(R.layout.activity_doctor_advice, parent, false);
    // attachToParent true needs a non-null parent, because with a null parent addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorAdviceBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one ends the lookup.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it, while id
    // keeps which lookup was running.
    missingId: {
      id = R.id.cl_bottom_bar;
      ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }

      id = R.id.iv_advice_cover;
      ImageView ivAdviceCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAdviceCover == null) {
        break missingId;
      }

      id = R.id.rv_advice;
      RecyclerView rvAdvice = ViewBindings.findChildViewById(rootView, id);
      if (rvAdvice == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_advice;
      TextView tvAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvice == null) {
        break missingId;
      }

      id = R.id.tv_consult;
      TextView tvConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvConsult == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.view_tip_bg;
      View viewTipBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTipBg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast requires the layout's root to
      // be a ConstraintLayout, or it throws ClassCastException.
      return new ActivityDoctorAdviceBinding((ConstraintLayout) rootView, clBottomBar,
          ivAdviceCover, rvAdvice, rvRecommend, toolbar, tvAdvice, tvConsult, tvRecord,
          tvTipContent, tvTipTitle, viewTipBg);
    }
    // id still holds the value set just before the failed lookup, so the message names the missing
    // view, e.g. "com.quamelin.cdm:id/tv_record".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown although nothing was dereferenced, so a caller sees a failed
    // bind as this exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
