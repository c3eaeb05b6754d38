/*
 * Gives typed access to the views of the activity_assess_survey layout, including an included
 * empty-list layout that is exposed as its own DefaultEmptyListBinding. inflate creates the tree
 * and passes it to bind. bind looks up four required children in order and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAssessSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included layout, built in bind from the view found under
   * default_empty_list, not a plain view reference.
   */
  @NonNull
  public final DefaultEmptyListBinding defaultEmptyList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomTitleBar toolbar;

  private ActivityAssessSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultEmptyListBinding defaultEmptyList, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CustomTitleBar toolbar) {
    this.rootView = rootView;
    this.defaultEmptyList = defaultEmptyList;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssessSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssessSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_assess_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssessSurveyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.default_empty_list;
      // Found first as a plain View, because the included layout's own binding resolves that
      // layout's children. It is wrapped before the remaining lookups run.
      View defaultEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (defaultEmptyList == null) {
        break missingId;
      }
      DefaultEmptyListBinding binding_defaultEmptyList = DefaultEmptyListBinding.bind(defaultEmptyList);

      // This ID is recyclerView in camel case, unlike the snake-case IDs around it, so the layout
      // must use exactly this spelling.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. It runs only after all four
      // lookups have succeeded.
      return new ActivityAssessSurveyBinding((ConstraintLayout) rootView, binding_defaultEmptyList,
          recyclerView, refreshLayout, toolbar);
    }
    // Only a break reaches this line, so id still holds one of default_empty_list, recyclerView,
    // refresh_layout or toolbar, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
