/*
 * Binds the activity_cancel_account layout: it holds its ConstraintLayout root and eight
 * id-bearing views, including two EditTexts, a CheckBox and the project's CustomTitleBar and
 * HyperLinkTextView. inflate builds the layout without attaching it, optionally adds it to a
 * parent, and passes the root to bind. bind resolves each id in a fixed order, then either fills
 * the private constructor or throws on the first id it cannot find. A returned instance therefore
 * always has all eight fields set.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;
import com.quamelin.cdm.widget.view.HyperLinkTextView;

public final class ActivityCancelAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPersonalId;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final LinearLayout protocolContainer;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvCancelAccount;

  @NonNull
  public final HyperLinkTextView tvProtocol;

  /**
   * Only bind calls this constructor, after its null checks have passed, so the arguments arrive
   * already verified.
   */
  private ActivityCancelAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbProtocol, @NonNull EditText etPassword, @NonNull EditText etPersonalId,
      @NonNull LinearLayout mainContainer, @NonNull LinearLayout protocolContainer,
      @NonNull CustomTitleBar toolbar, @NonNull TextView tvCancelAccount,
      @NonNull HyperLinkTextView tvProtocol) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.etPassword = etPassword;
    this.etPersonalId = etPersonalId;
    this.mainContainer = mainContainer;
    this.protocolContainer = protocolContainer;
    this.toolbar = toolbar;
    this.tvCancelAccount = tvCancelAccount;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root, not parent, while parent, if
    // given, still supplies LayoutParams. That is why attaching is a separate step.
    View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
    // A true attachToParent with a null parent fails at addView; the one-argument inflate avoids
    // this by always passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which view the error names. If et_personal_id and tv_protocol
    // are both absent, the break happens at et_personal_id, so only that name is reported.
    missingId: {
      id = R.id.cb_protocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_personal_id;
      EditText etPersonalId = ViewBindings.findChildViewById(rootView, id);
      if (etPersonalId == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.protocol_container;
      LinearLayout protocolContainer = ViewBindings.findChildViewById(rootView, id);
      if (protocolContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_account;
      TextView tvCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAccount == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      HyperLinkTextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be a ConstraintLayout; otherwise
      // ClassCastException is thrown here instead of the missing-view error.
      return new ActivityCancelAccountBinding((ConstraintLayout) rootView, cbProtocol, etPassword,
          etPersonalId, mainContainer, protocolContainer, toolbar, tvCancelAccount, tvProtocol);
    }
    // id holds the id whose lookup returned null, and getResourceName turns it into a readable
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
