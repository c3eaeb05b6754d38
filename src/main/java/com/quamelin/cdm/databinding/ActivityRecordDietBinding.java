/*
 * Exposes the ten named views of the activity_record_diet layout as typed, non-null fields: a text
 * input, a radio group with four radio buttons, a title bar, a category label and two clickable
 * text views. inflate produces the view tree and passes its root to bind, and bind looks up every
 * ID and builds the object only if all of them are found.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;

public final class ActivityRecordDietBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named as buttons but bound as TextView, so only TextView methods are reachable without a cast.
   */
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnSave;

  /**
   * The single EditText in this binding.
   */
  @NonNull
  public final EditText etDosage;

  /**
   * The four rb fields are found by their own IDs; the binding does not record which of them
   * belong to this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbBreakfast;

  @NonNull
  public final RadioButton rbDinner;

  @NonNull
  public final RadioButton rbLunch;

  @NonNull
  public final RadioButton rbSnacks;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvDietaryCategory;

  /**
   * Reachable only from bind, after every view has passed its null check.
   */
  private ActivityRecordDietBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete,
      @NonNull TextView btnSave, @NonNull EditText etDosage, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbBreakfast, @NonNull RadioButton rbDinner, @NonNull RadioButton rbLunch,
      @NonNull RadioButton rbSnacks, @NonNull CustomTitleBar toolbar,
      @NonNull TextView tvDietaryCategory) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.etDosage = etDosage;
    this.radioGroup = radioGroup;
    this.rbBreakfast = rbBreakfast;
    this.rbDinner = rbDinner;
    this.rbLunch = rbLunch;
    this.rbSnacks = rbSnacks;
    this.toolbar = toolbar;
    this.tvDietaryCategory = tvDietaryCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same root view passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityRecordDietBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, and attaching happens
    // in the next step only when requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_record_diet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is searched under rootView in alphabetical order; the first one not found decides
   * which name is reported.
   */
  @NonNull
  public static ActivityRecordDietBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one missing.
    int id;
    // Exiting this block by break skips construction, and id keeps the ID whose lookup returned
    // null.
    missingId: {
      // With btn_save and toolbar both absent, the error names btn_save, since its lookup fails
      // first and ends the block.
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_dosage;
      EditText etDosage = ViewBindings.findChildViewById(rootView, id);
      if (etDosage == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_breakfast;
      RadioButton rbBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (rbBreakfast == null) {
        break missingId;
      }

      id = R.id.rb_dinner;
      RadioButton rbDinner = ViewBindings.findChildViewById(rootView, id);
      if (rbDinner == null) {
        break missingId;
      }

      id = R.id.rb_lunch;
      RadioButton rbLunch = ViewBindings.findChildViewById(rootView, id);
      if (rbLunch == null) {
        break missingId;
      }

      id = R.id.rb_snacks;
      RadioButton rbSnacks = ViewBindings.findChildViewById(rootView, id);
      if (rbSnacks == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_dietary_category;
      TextView tvDietaryCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvDietaryCategory == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root cast fails if the layout root is not a LinearLayout.
      return new ActivityRecordDietBinding((LinearLayout) rootView, btnDelete, btnSave, etDosage,
          radioGroup, rbBreakfast, rbDinner, rbLunch, rbSnacks, toolbar, tvDietaryCategory);
    }
    // getResourceName maps the leftover id to its package, type and entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
