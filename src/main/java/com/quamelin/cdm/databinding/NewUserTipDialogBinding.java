/*
 * Wraps R.layout.new_user_tip_dialog in nine typed child references plus its ConstraintLayout
 * root. The inflate overloads create the tree and delegate to bind. bind resolves each child by ID
 * in a fixed order and either builds the instance or throws naming the first ID it could not find.
 * Nothing is looked up again after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class NewUserTipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAppointmentBg;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCountDownTimer;

  @NonNull
  public final TextView tvSalutation;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so whatever widget carries view_line satisfies bind without a type check.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private; bind calls it only once all nine children are found.
   */
  private NewUserTipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAppointmentBg, @NonNull ImageView ivBottomBg,
      @NonNull ImageView ivCancel, @NonNull TextView tvContent,
      @NonNull TextView tvCountDownTimer, @NonNull TextView tvSalutation,
      @NonNull TextView tvSignature, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAppointmentBg = ivAppointmentBg;
    this.ivBottomBg = ivBottomBg;
    this.ivCancel = ivCancel;
    this.tvContent = tvContent;
    this.tvCountDownTimer = tvCountDownTimer;
    this.tvSalutation = tvSalutation;
    this.tvSignature = tvSignature;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller must add
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUserTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is what bind receives. parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.new_user_tip_dialog, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUserTipDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any step below jumps past the return to the error code, and id still holds the
    // ID that failed.
    missingId: {
      id = R.id.iv_appointment_bg;
      ImageView ivAppointmentBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAppointmentBg == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bg;
      ImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count_down_timer;
      TextView tvCountDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTimer == null) {
        break missingId;
      }

      id = R.id.tv_salutation;
      TextView tvSalutation = ViewBindings.findChildViewById(rootView, id);
      if (tvSalutation == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Because the declared type is View, no ClassCastException can arise here. The only failure
      // is absence.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting the root demands that the layout's top element be a ConstraintLayout. Any other
      // root throws ClassCastException.
      return new NewUserTipDialogBinding((ConstraintLayout) rootView, ivAppointmentBg, ivBottomBg,
          ivCancel, tvContent, tvCountDownTimer, tvSalutation, tvSignature, tvTitle, viewLine);
    }
    // The message is built from the resource name of id, for example the name ending in tv_title
    // if that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
