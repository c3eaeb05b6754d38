/*
 * Binds the fragment_nut_customize layout to typed references for its root ConstraintLayout and
 * twelve required child views: a select-all checkbox, a food-name editor and its container, a
 * component list, a bottom bar and several text views. Either inflate overload builds the view
 * tree and passes it to bind, which looks up every child once, in a fixed order. bind then freezes
 * the views into a binding whose fields never change. If any id cannot be found, no binding is
 * created and a NullPointerException names the first missing id.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

/**
 * Only bind can create an instance, because the constructor is private, so every instance has
 * passed bind's null checks for all twelve children.
 */
public final class FragmentNutCustomizeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxAll;

  @NonNull
  public final ConstraintLayout clCustomize;

  /**
   * The layout's view with this id must be an EditText, since the generic lookup result is cast
   * when bind assigns it and a different type throws ClassCastException.
   */
  @NonNull
  public final EditText etFoodName;

  @NonNull
  public final FrameLayout flBottomBar;

  @NonNull
  public final LinearLayout llFoodName;

  @NonNull
  public final RecyclerView rvComponent;

  @NonNull
  public final TextView tvAddFood;

  @NonNull
  public final TextView tvConfirmMeal;

  @NonNull
  public final TextView tvDeleteAll;

  @NonNull
  public final TextView tvEditState;

  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvMealName;

  private FragmentNutCustomizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxAll, @NonNull ConstraintLayout clCustomize,
      @NonNull EditText etFoodName, @NonNull FrameLayout flBottomBar,
      @NonNull LinearLayout llFoodName, @NonNull RecyclerView rvComponent,
      @NonNull TextView tvAddFood, @NonNull TextView tvConfirmMeal, @NonNull TextView tvDeleteAll,
      @NonNull TextView tvEditState, @NonNull TextView tvFoodName, @NonNull TextView tvMealName) {
    this.rootView = rootView;
    this.checkBoxAll = checkBoxAll;
    this.clCustomize = clCustomize;
    this.etFoodName = etFoodName;
    this.flBottomBar = flBottomBar;
    this.llFoodName = llFoodName;
    this.rvComponent = rvComponent;
    this.tvAddFood = tvAddFood;
    this.tvConfirmMeal = tvConfirmMeal;
    this.tvDeleteAll = tvDeleteAll;
    this.tvEditState = tvEditState;
    this.tvFoodName = tvFoodName;
    this.tvMealName = tvMealName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNutCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout params are not resolved against a container, and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNutCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still given to the inflater so the root gets layout params suited to it, while
    // false keeps the inflater from attaching the view itself.
    View root = inflater.inflate(R.layout.fragment_nut_customize, parent, false);
    // When attachToParent is true, parent must be non-null, because the view is added by calling
    // parent.addView directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNutCustomizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and the return
    // inside is reached only when all twelve views are found.
    missingId: {
      // id is updated before each lookup, so when the block is left it still holds the id whose
      // lookup just failed.
      id = R.id.check_box_all;
      CheckBox checkBoxAll = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAll == null) {
        break missingId;
      }

      id = R.id.cl_customize;
      ConstraintLayout clCustomize = ViewBindings.findChildViewById(rootView, id);
      if (clCustomize == null) {
        break missingId;
      }

      id = R.id.et_food_name;
      EditText etFoodName = ViewBindings.findChildViewById(rootView, id);
      if (etFoodName == null) {
        break missingId;
      }

      id = R.id.fl_bottom_bar;
      FrameLayout flBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (flBottomBar == null) {
        break missingId;
      }

      id = R.id.ll_food_name;
      LinearLayout llFoodName = ViewBindings.findChildViewById(rootView, id);
      if (llFoodName == null) {
        break missingId;
      }

      id = R.id.rv_component;
      RecyclerView rvComponent = ViewBindings.findChildViewById(rootView, id);
      if (rvComponent == null) {
        break missingId;
      }

      id = R.id.tv_add_food;
      TextView tvAddFood = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFood == null) {
        break missingId;
      }

      id = R.id.tv_confirm_meal;
      TextView tvConfirmMeal = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmMeal == null) {
        break missingId;
      }

      id = R.id.tv_delete_all;
      TextView tvDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAll == null) {
        break missingId;
      }

      id = R.id.tv_edit_state;
      TextView tvEditState = ViewBindings.findChildViewById(rootView, id);
      if (tvEditState == null) {
        break missingId;
      }

      id = R.id.tv_food_name;
      TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.id.tv_meal_name;
      TextView tvMealName = ViewBindings.findChildViewById(rootView, id);
      if (tvMealName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and any other root type
      // throws ClassCastException here.
      return new FragmentNutCustomizeBinding((ConstraintLayout) rootView, checkBoxAll, clCustomize,
          etFoodName, flBottomBar, llFoodName, rvComponent, tvAddFood, tvConfirmMeal, tvDeleteAll,
          tvEditState, tvFoodName, tvMealName);
    }
    // If tv_edit_state is absent, id still holds R.id.tv_edit_state when control arrives here. The
    // message then ends with its full resource name in package:id/name form, and the lookups for
    // tv_food_name and tv_meal_name never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
