/*
 * Connects the activity_nutrition layout to typed view references, with one public final field for
 * each id the class looks up. Callers either call inflate, which builds
 * R.layout.activity_nutrition and passes the new root to bind, or call bind on a view tree they
 * already hold. bind looks up thirty-four child ids in a fixed order. It throws at the first id it
 * cannot find, and otherwise passes every view to the private constructor in one step. So an
 * instance is either fully populated or never created, and getRoot returns the ConstraintLayout at
 * the top of the tree.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNutritionBinding implements ViewBinding {
  /**
   * Held privately and reached only through getRoot. It is the view that was passed to bind, cast
   * to ConstraintLayout, not one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is filled from the id with the same words in snake case, for example
   * clBmiInfo from R.id.cl_bmi_info and tvNutName from R.id.tv_nut_name. Every field is non-null
   * once an instance exists, because bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final ConstraintLayout clBmiInfo;

  @NonNull
  public final ConstraintLayout clComplete;

  @NonNull
  public final ConstraintLayout clContactInfo;

  @NonNull
  public final ConstraintLayout clUnComplete;

  @NonNull
  public final ImageView ivNutCover;

  @NonNull
  public final LinearLayout llIndicatorDetail;

  @NonNull
  public final LinearLayout llIndicatorTitle;

  @NonNull
  public final LinearLayout llRequire;

  @NonNull
  public final LinearLayout llTodayDiet;

  /**
   * Typed as the SmartRefresh library layout, so refresh_layout must be declared with that class.
   * Any other view class under this id fails with ClassCastException at the assignment in bind,
   * not with the missing-view error.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvComponent;

  @NonNull
  public final RecyclerView rvTodayDiet;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvBmiDetail;

  @NonNull
  public final TextView tvBmiTitle;

  @NonNull
  public final TextView tvBmiUpdate;

  @NonNull
  public final TextView tvCompleteButton;

  @NonNull
  public final TextView tvCompleteContent;

  @NonNull
  public final TextView tvCompleteTitle;

  @NonNull
  public final TextView tvContactButton;

  @NonNull
  public final TextView tvContactContent;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final TextView tvIndicatorMore;

  @NonNull
  public final TextView tvNutIntake;

  @NonNull
  public final TextView tvNutName;

  @NonNull
  public final TextView tvNutState;

  @NonNull
  public final TextView tvRecordTip;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvTodayDiet;

  @NonNull
  public final TextView tvUnCompleteButton;

  @NonNull
  public final TextView tvUnCompleteContent;

  @NonNull
  public final TextView tvUnCompleteTitle;

  /**
   * Declared as a plain View, so view_reference may be any view class, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View viewReference;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null. The
   * constructor stores its arguments as given and does no checks of its own.
   */
  private ActivityNutritionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBmiInfo, @NonNull ConstraintLayout clComplete,
      @NonNull ConstraintLayout clContactInfo, @NonNull ConstraintLayout clUnComplete,
      @NonNull ImageView ivNutCover, @NonNull LinearLayout llIndicatorDetail,
      @NonNull LinearLayout llIndicatorTitle, @NonNull LinearLayout llRequire,
      @NonNull LinearLayout llTodayDiet, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvComponent, @NonNull RecyclerView rvTodayDiet,
      @NonNull NestedScrollView scrollView, @NonNull CustomTitleBar toolbar,
      @NonNull TextView tvBmiDetail, @NonNull TextView tvBmiTitle, @NonNull TextView tvBmiUpdate,
      @NonNull TextView tvCompleteButton, @NonNull TextView tvCompleteContent,
      @NonNull TextView tvCompleteTitle, @NonNull TextView tvContactButton,
      @NonNull TextView tvContactContent, @NonNull TextView tvEvaluation,
      @NonNull TextView tvIndicatorMore, @NonNull TextView tvNutIntake, @NonNull TextView tvNutName,
      @NonNull TextView tvNutState, @NonNull TextView tvRecordTip, @NonNull TextView tvReference,
      @NonNull TextView tvTodayDiet, @NonNull TextView tvUnCompleteButton,
      @NonNull TextView tvUnCompleteContent, @NonNull TextView tvUnCompleteTitle,
      @NonNull View viewReference) {
    this.rootView = rootView;
    this.clBmiInfo = clBmiInfo;
    this.clComplete = clComplete;
    this.clContactInfo = clContactInfo;
    this.clUnComplete = clUnComplete;
    this.ivNutCover = ivNutCover;
    this.llIndicatorDetail = llIndicatorDetail;
    this.llIndicatorTitle = llIndicatorTitle;
    this.llRequire = llRequire;
    this.llTodayDiet = llTodayDiet;
    this.refreshLayout = refreshLayout;
    this.rvComponent = rvComponent;
    this.rvTodayDiet = rvTodayDiet;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvBmiDetail = tvBmiDetail;
    this.tvBmiTitle = tvBmiTitle;
    this.tvBmiUpdate = tvBmiUpdate;
    this.tvCompleteButton = tvCompleteButton;
    this.tvCompleteContent = tvCompleteContent;
    this.tvCompleteTitle = tvCompleteTitle;
    this.tvContactButton = tvContactButton;
    this.tvContactContent = tvContactContent;
    this.tvEvaluation = tvEvaluation;
    this.tvIndicatorMore = tvIndicatorMore;
    this.tvNutIntake = tvNutIntake;
    this.tvNutName = tvNutName;
    this.tvNutState = tvNutState;
    this.tvRecordTip = tvRecordTip;
    this.tvReference = tvReference;
    this.tvTodayDiet = tvTodayDiet;
    this.tvUnCompleteButton = tvUnCompleteButton;
    this.tvUnCompleteContent = tvUnCompleteContent;
    this.tvUnCompleteTitle = tvUnCompleteTitle;
    this.viewReference = viewReference;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNutritionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false). With no parent, the root's layout_ attributes
    // are not turned into LayoutParams, and the root stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested, so inflate returns the
    // layout's own root rather than parent. parent still supplies the LayoutParams type used to
    // read the root's layout_ attributes.
    View root = inflater.inflate(R.layout.activity_nutrition, parent, false);
    if (attachToParent) {
      // Attaching happens here instead. A null parent with attachToParent true throws
      // NullPointerException on this line, so callers must pass a parent whenever they ask to
      // attach.
      parent.addView(root);
    }
    // bind runs after the root is attached, so if an id is absent the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNutritionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    // Ids are tried in the written order. For example, if both tv_bmi_title and tv_nut_name are
    // absent, id still holds R.id.tv_bmi_title when the block is left, and only that name reaches
    // the message.
    missingId: {
      id = R.id.cl_bmi_info;
      ConstraintLayout clBmiInfo = ViewBindings.findChildViewById(rootView, id);
      if (clBmiInfo == null) {
        break missingId;
      }

      id = R.id.cl_complete;
      ConstraintLayout clComplete = ViewBindings.findChildViewById(rootView, id);
      if (clComplete == null) {
        break missingId;
      }

      id = R.id.cl_contact_info;
      ConstraintLayout clContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (clContactInfo == null) {
        break missingId;
      }

      id = R.id.cl_un_complete;
      ConstraintLayout clUnComplete = ViewBindings.findChildViewById(rootView, id);
      if (clUnComplete == null) {
        break missingId;
      }

      id = R.id.iv_nut_cover;
      ImageView ivNutCover = ViewBindings.findChildViewById(rootView, id);
      if (ivNutCover == null) {
        break missingId;
      }

      id = R.id.ll_indicator_detail;
      LinearLayout llIndicatorDetail = ViewBindings.findChildViewById(rootView, id);
      if (llIndicatorDetail == null) {
        break missingId;
      }

      id = R.id.ll_indicator_title;
      LinearLayout llIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (llIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.ll_require;
      LinearLayout llRequire = ViewBindings.findChildViewById(rootView, id);
      if (llRequire == null) {
        break missingId;
      }

      id = R.id.ll_today_diet;
      LinearLayout llTodayDiet = ViewBindings.findChildViewById(rootView, id);
      if (llTodayDiet == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_component;
      RecyclerView rvComponent = ViewBindings.findChildViewById(rootView, id);
      if (rvComponent == null) {
        break missingId;
      }

      id = R.id.rv_today_diet;
      RecyclerView rvTodayDiet = ViewBindings.findChildViewById(rootView, id);
      if (rvTodayDiet == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A view under R.id.toolbar that is not a CustomTitleBar fails here with ClassCastException
      // rather than with the missing-view error.
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bmi_detail;
      TextView tvBmiDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiDetail == null) {
        break missingId;
      }

      id = R.id.tv_bmi_title;
      TextView tvBmiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiTitle == null) {
        break missingId;
      }

      id = R.id.tv_bmi_update;
      TextView tvBmiUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiUpdate == null) {
        break missingId;
      }

      id = R.id.tv_complete_button;
      TextView tvCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteButton == null) {
        break missingId;
      }

      id = R.id.tv_complete_content;
      TextView tvCompleteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteContent == null) {
        break missingId;
      }

      id = R.id.tv_complete_title;
      TextView tvCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_button;
      TextView tvContactButton = ViewBindings.findChildViewById(rootView, id);
      if (tvContactButton == null) {
        break missingId;
      }

      id = R.id.tv_contact_content;
      TextView tvContactContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContactContent == null) {
        break missingId;
      }

      id = R.id.tv_evaluation;
      TextView tvEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_indicator_more;
      TextView tvIndicatorMore = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorMore == null) {
        break missingId;
      }

      id = R.id.tv_nut_intake;
      TextView tvNutIntake = ViewBindings.findChildViewById(rootView, id);
      if (tvNutIntake == null) {
        break missingId;
      }

      id = R.id.tv_nut_name;
      TextView tvNutName = ViewBindings.findChildViewById(rootView, id);
      if (tvNutName == null) {
        break missingId;
      }

      id = R.id.tv_nut_state;
      TextView tvNutState = ViewBindings.findChildViewById(rootView, id);
      if (tvNutState == null) {
        break missingId;
      }

      id = R.id.tv_record_tip;
      TextView tvRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTip == null) {
        break missingId;
      }

      id = R.id.tv_reference;
      TextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tv_today_diet;
      TextView tvTodayDiet = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDiet == null) {
        break missingId;
      }

      id = R.id.tv_un_complete_button;
      TextView tvUnCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (tvUnCompleteButton == null) {
        break missingId;
      }

      id = R.id.tv_un_complete_content;
      TextView tvUnCompleteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUnCompleteContent == null) {
        break missingId;
      }

      id = R.id.tv_un_complete_title;
      TextView tvUnCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnCompleteTitle == null) {
        break missingId;
      }

      id = R.id.view_reference;
      // This is the last lookup. Reaching the return below means every one of the thirty-four ids
      // resolved to a non-null view.
      View viewReference = ViewBindings.findChildViewById(rootView, id);
      if (viewReference == null) {
        break missingId;
      }

      // The ConstraintLayout cast on rootView is checked only after all lookups succeed. A tree
      // that has every id but a different root class therefore throws ClassCastException here.
      return new ActivityNutritionBinding((ConstraintLayout) rootView, clBmiInfo, clComplete,
          clContactInfo, clUnComplete, ivNutCover, llIndicatorDetail, llIndicatorTitle, llRequire,
          llTodayDiet, refreshLayout, rvComponent, rvTodayDiet, scrollView, toolbar, tvBmiDetail,
          tvBmiTitle, tvBmiUpdate, tvCompleteButton, tvCompleteContent, tvCompleteTitle,
          tvContactButton, tvContactContent, tvEvaluation, tvIndicatorMore, tvNutIntake, tvNutName,
          tvNutState, tvRecordTip, tvReference, tvTodayDiet, tvUnCompleteButton,
          tvUnCompleteContent, tvUnCompleteTitle, viewReference);
    }
    // Runs only on the failure path. id holds the last value assigned before the break, which is
    // the id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. com.quamelin.cdm:id/tv_nut_name, rather than
    // the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
