/*
 * Binds the item_remind_setting_sub layout, exposing a SwitchCompat and two text views held under
 * a ConstraintLayout root. Callers either inflate it, which creates the views and then calls bind,
 * or call bind on a view tree they already have. bind resolves the three children in the order
 * switch, description, time. It stops at the first absent one and throws with that id's resource
 * name.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;

public final class ItemRemindSettingSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchRemind;

  @NonNull
  public final TextView tvRemindDesc;

  @NonNull
  public final TextView tvRemindTime;

  /**
   * Private, so bind is the only constructor caller, and it passes only views it has already
   * found.
   */
  private ItemRemindSettingSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchRemind, @NonNull TextView tvRemindDesc,
      @NonNull TextView tvRemindTime) {
    this.rootView = rootView;
    this.switchRemind = switchRemind;
    this.tvRemindDesc = tvRemindDesc;
    this.tvRemindTime = tvRemindTime;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemindSettingSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemindSettingSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. With attachToParent true it must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_remind_setting_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemindSettingSubBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // If switch_remind and tv_remind_time are both absent, the first check breaks, so the message
    // names switch_remind.
    missingId: {
      id = R.id.switch_remind;
      SwitchCompat switchRemind = ViewBindings.findChildViewById(rootView, id);
      if (switchRemind == null) {
        break missingId;
      }

      id = R.id.tv_remind_desc;
      TextView tvRemindDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindDesc == null) {
        break missingId;
      }

      id = R.id.tv_remind_time;
      TextView tvRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTime == null) {
        break missingId;
      }

      return new ItemRemindSettingSubBinding((ConstraintLayout) rootView, switchRemind,
          tvRemindDesc, tvRemindTime);
    }
    // Converts the numeric id left by the failed lookup into its resource name, so a missing time
    // view yields a name ending in tv_remind_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
