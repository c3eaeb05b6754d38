/*
 * Binds the views of the fragment_per_dia_manual layout to typed final fields, so callers can use
 * them without their own findViewById calls. Both inflate overloads build the view tree and end in
 * bind. bind can also be called directly on a root that is already inflated. bind looks up seven
 * child ids in a fixed order, then either returns a binding holding all seven or throws a
 * NullPointerException that names the first id it could not find.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.InputTextView;
import com.quamelin.cdm.widget.view.ValueTextView;

public final class FragmentPerDiaManualBinding implements ViewBinding {
  /**
   * Holds the layout's root, which getRoot returns. bind casts the root to ConstraintLayout, so a
   * root of any other class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputTextView itUrine;

  @NonNull
  public final InputTextView itWater;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddRecord;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final ValueTextView vtCount;

  private FragmentPerDiaManualBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputTextView itUrine, @NonNull InputTextView itWater,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAddRecord,
      @NonNull TextView tvExchange, @NonNull TextView tvToday, @NonNull ValueTextView vtCount) {
    this.rootView = rootView;
    this.itUrine = itUrine;
    this.itWater = itWater;
    this.recyclerView = recyclerView;
    this.tvAddRecord = tvAddRecord;
    this.tvExchange = tvExchange;
    this.tvToday = tvToday;
    this.vtCount = vtCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerDiaManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params derived from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerDiaManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent. A
    // non-null parent still supplies layout params. Attaching is done by hand below, only when
    // asked.
    View root = inflater.inflate(R.layout.fragment_per_dia_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerDiaManualBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.it_urine;
      // findChildViewById searches the children of rootView and everything under them, but not
      // rootView itself. It returns null when no such view exists.
      InputTextView itUrine = ViewBindings.findChildViewById(rootView, id);
      if (itUrine == null) {
        break missingId;
      }

      id = R.id.it_water;
      InputTextView itWater = ViewBindings.findChildViewById(rootView, id);
      if (itWater == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_record;
      TextView tvAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRecord == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.vt_count;
      ValueTextView vtCount = ViewBindings.findChildViewById(rootView, id);
      if (vtCount == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeeded. For example, if it_urine, it_water and
      // recycler_view are found but tv_add_record is not, id stays at R.id.tv_add_record and the
      // message below names that resource.
      return new FragmentPerDiaManualBinding((ConstraintLayout) rootView, itUrine, itWater,
          recyclerView, tvAddRecord, tvExchange, tvToday, vtCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
