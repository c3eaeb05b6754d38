/*
 * Gives typed, null-checked access to the twenty child views of the activity_about_company layout.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up every
 * required child by ID in a fixed order and constructs the holder only when all of them are found.
 * The first ID that finds no view ends the lookups and is reported by resource name in a
 * NullPointerException, so a layout that loses or renames a view fails when binding rather than at
 * first use. The references are final and set once, in the private constructor, which only bind
 * calls.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;

public final class ActivityAboutCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCancel;

  @NonNull
  public final FrameLayout flCompany;

  @NonNull
  public final FrameLayout flContact;

  @NonNull
  public final FrameLayout flDisclaimer;

  @NonNull
  public final FrameLayout flFeedback;

  @NonNull
  public final FrameLayout flFunction;

  @NonNull
  public final FrameLayout flProtocol;

  @NonNull
  public final FrameLayout flQuestion;

  /**
   * Unlike the fl fields, which are FrameLayouts, this is a ConstraintLayout. The layout element
   * with ID ll_version must match, or assigning the lookup result in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llVersion;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFunction;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView versionCode;

  /**
   * Private, so the only route to an instance is bind, which passes only views it has already
   * checked for null.
   */
  private ActivityAboutCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCancel, @NonNull FrameLayout flCompany, @NonNull FrameLayout flContact,
      @NonNull FrameLayout flDisclaimer, @NonNull FrameLayout flFeedback,
      @NonNull FrameLayout flFunction, @NonNull FrameLayout flProtocol,
      @NonNull FrameLayout flQuestion, @NonNull ConstraintLayout llVersion,
      @NonNull CustomTitleBar toolbar, @NonNull TextView tvCancel, @NonNull TextView tvCompany,
      @NonNull TextView tvContact, @NonNull TextView tvDisclaimer, @NonNull TextView tvFeedback,
      @NonNull TextView tvFunction, @NonNull TextView tvProtocol, @NonNull TextView tvQuestion,
      @NonNull TextView tvVersion, @NonNull TextView versionCode) {
    this.rootView = rootView;
    this.flCancel = flCancel;
    this.flCompany = flCompany;
    this.flContact = flContact;
    this.flDisclaimer = flDisclaimer;
    this.flFeedback = flFeedback;
    this.flFunction = flFunction;
    this.flProtocol = flProtocol;
    this.flQuestion = flQuestion;
    this.llVersion = llVersion;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvCompany = tvCompany;
    this.tvContact = tvContact;
    this.tvDisclaimer = tvDisclaimer;
    this.tvFeedback = tvFeedback;
    this.tvFunction = tvFunction;
    this.tvProtocol = tvProtocol;
    this.tvQuestion = tvQuestion;
    this.tvVersion = tvVersion;
    this.versionCode = versionCode;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers need
   * no cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attachment, the root element's layout attributes from the XML are
   * not turned into layout params. Use the three-argument form when a parent is known.
   */
  @NonNull
  public static ActivityAboutCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws a NullPointerException at addView, so
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static ActivityAboutCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when the caller asked to attach, because inflate with attach true
    // returns the parent rather than the layout's root, and bind needs the root. parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_about_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; otherwise the cast in the final return throws a
   * ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static ActivityAboutCompanyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming exactly the missing view. For example, if fl_cancel and fl_company exist but
    // fl_contact does not, the third check breaks with id equal to R.id.fl_contact, and the two
    // views already found are discarded.
    missingId: {
      id = R.id.fl_cancel;
      FrameLayout flCancel = ViewBindings.findChildViewById(rootView, id);
      if (flCancel == null) {
        break missingId;
      }

      id = R.id.fl_company;
      FrameLayout flCompany = ViewBindings.findChildViewById(rootView, id);
      if (flCompany == null) {
        break missingId;
      }

      id = R.id.fl_contact;
      FrameLayout flContact = ViewBindings.findChildViewById(rootView, id);
      if (flContact == null) {
        break missingId;
      }

      id = R.id.fl_disclaimer;
      FrameLayout flDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (flDisclaimer == null) {
        break missingId;
      }

      id = R.id.fl_feedback;
      FrameLayout flFeedback = ViewBindings.findChildViewById(rootView, id);
      if (flFeedback == null) {
        break missingId;
      }

      id = R.id.fl_function;
      FrameLayout flFunction = ViewBindings.findChildViewById(rootView, id);
      if (flFunction == null) {
        break missingId;
      }

      id = R.id.fl_protocol;
      FrameLayout flProtocol = ViewBindings.findChildViewById(rootView, id);
      if (flProtocol == null) {
        break missingId;
      }

      id = R.id.fl_question;
      FrameLayout flQuestion = ViewBindings.findChildViewById(rootView, id);
      if (flQuestion == null) {
        break missingId;
      }

      id = R.id.ll_version;
      ConstraintLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_function;
      TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.version_code;
      TextView versionCode = ViewBindings.findChildViewById(rootView, id);
      if (versionCode == null) {
        break missingId;
      }

      return new ActivityAboutCompanyBinding((ConstraintLayout) rootView, flCancel, flCompany,
          flContact, flDisclaimer, flFeedback, flFunction, flProtocol, flQuestion, llVersion,
          toolbar, tvCancel, tvCompany, tvContact, tvDisclaimer, tvFeedback, tvFunction, tvProtocol,
          tvQuestion, tvVersion, versionCode);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry, so the
    // message names the missing layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a holder with a null field: callers get either a
    // complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
