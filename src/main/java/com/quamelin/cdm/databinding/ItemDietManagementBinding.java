/*
 * Binds item_diet_management: a RelativeLayout root with three text views, nutritionIntake,
 * nutritionName and nutritionRecommend. inflate creates the view and hands it to bind. bind checks
 * the three ids in that order and constructs the binding only when all are found, so its public
 * fields are set once and are never null.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class ItemDietManagementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nutritionIntake;

  @NonNull
  public final TextView nutritionName;

  @NonNull
  public final TextView nutritionRecommend;

  private ItemDietManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView nutritionIntake, @NonNull TextView nutritionName,
      @NonNull TextView nutritionRecommend) {
    this.rootView = rootView;
    this.nutritionIntake = nutritionIntake;
    this.nutritionName = nutritionName;
    this.nutritionRecommend = nutritionRecommend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDietManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDietManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params that fit it. false keeps the inflater
    // from attaching the view; the addView below does that when attachToParent is true.
    View root = inflater.inflate(R.layout.item_diet_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDietManagementBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared throw. Because
    // id is assigned before each search, it holds the failing one, e.g. nutrition_recommend when
    // only that view is absent.
    missingId: {
      id = R.id.nutrition_intake;
      TextView nutritionIntake = ViewBindings.findChildViewById(rootView, id);
      if (nutritionIntake == null) {
        break missingId;
      }

      id = R.id.nutrition_name;
      TextView nutritionName = ViewBindings.findChildViewById(rootView, id);
      if (nutritionName == null) {
        break missingId;
      }

      id = R.id.nutrition_recommend;
      TextView nutritionRecommend = ViewBindings.findChildViewById(rootView, id);
      if (nutritionRecommend == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new ItemDietManagementBinding((RelativeLayout) rootView, nutritionIntake, nutritionName,
          nutritionRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
