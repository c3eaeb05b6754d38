/*
 * Bottom-sheet picker that walks a three-level food hierarchy (base group, then group, then food)
 * in a single RecyclerView, with one tab label per level and an indicator bar that slides under
 * the active tab. A row click stores that level's index, clears the deeper indices, moves
 * tabSelect to the next level and refills the list from mDataSource. Picking a food passes the
 * three indices and the food name to the listener and closes the dialog. setDataSource must be
 * called before the view is built, because initView reads mDataSource at once. Tab clicks only
 * switch which level is listed; they keep the stored indices.
 */
package com.quamelin.cdm.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.R;
import com.quamelin.cdm.adapter.FunRecyclerViewAdapter;
import com.quamelin.cdm.databinding.DietCategoryDialogBinding;
import com.quamelin.cdm.databinding.ItemFoodCategoryBinding;
import com.quamelin.cdm.entity.FoodsCategory;
import com.quamelin.cdm.helper.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 食物种类选项框
 */
public class DietCategoryDialog extends DialogFragment {

    private DietCategoryDialogBinding binding;
    /**
     * Values of tabSelect: each names the level now listed and picks which name list
     * fillAndShowData builds.
     */
    private static final int TAB_BASE_GROUP = 1;
    private static final int TAB_GROUP = 2;
    private static final int TAB_FOOD = 3;
    private SelectAdapter adapter;
    private List<FoodsCategory.BaseGroup> mDataSource;

    /**
     * Starts at the top level, so the first list shown holds the base group names.
     */
    private int tabSelect = TAB_BASE_GROUP;

    /**
     * 以下三个参数是选项的下标索引
     */
    private int baseGroupIndex = -1;
    /**
     * -1 means nothing is chosen yet at that level; choosing a level resets every deeper index
     * back to -1.
     */
    private int groupIndex = -1;
    private int foodIndex = -1;

    /**
     * If this is null, tapping a food stores foodIndex but neither reports it nor closes the
     * dialog.
     */
    private DietCategoryDialog.OnFoodSelectedListener foodSelectedListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DietCategoryDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Window setup first, then the list and first fill, then the tab click handlers, which use
        // the binding and the adapter built in initView.
        initAttrs();
        initView();
        initListener();
    }

    private void initAttrs() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Back press and outside touches no longer close the dialog; only the cancel label or
            // a food pick with a listener set does.
            setCancelable(false);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getDialog().getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().setWindowAnimations(R.style.animationVertical);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Full width, half the screen height: a 2000 px tall display gives a 1000 px sheet.
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (displayMetrics.heightPixels * 0.5));
        }
    }

    private void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SelectAdapter();
        binding.recyclerView.setAdapter(adapter);
        // The same list shows every level, so position i means a base group, a group or a food
        // depending on tabSelect at the moment of the tap.
        binding.recyclerView.addOnItemTouchListener(new ItemClickListener(getContext(), (view, i) -> {
            switch (tabSelect) {
                case TAB_BASE_GROUP:
                    // Group and food indices pointed into the old base group's lists, so they are
                    // cleared to -1.
                    baseGroupIndex = i;
                    groupIndex = -1;
                    foodIndex = -1;
                    tabSelect = DietCategoryDialog.TAB_GROUP;
                    binding.tvGroup.setVisibility(View.VISIBLE);
                    binding.tvFood.setVisibility(View.INVISIBLE);
                    // "请选择" ("please choose") marks the newly opened level until a choice is made
                    // there.
                    binding.tvGroup.setText("请选择");
                    // The base tab now shows the chosen base group's name instead of its
                    // placeholder.
                    binding.tvBaseGroup.setText(mDataSource.get(baseGroupIndex).getFoodBaseGroupName());
                    fillAndShowData(DietCategoryDialog.TAB_GROUP);
                    doIndicatorAnim(binding.tvGroup);
                    break;
                case TAB_GROUP:
                    groupIndex = i;
                    foodIndex = -1;
                    tabSelect = DietCategoryDialog.TAB_FOOD;
                    binding.tvFood.setVisibility(View.VISIBLE);
                    binding.tvFood.setText("请选择");
                    // Reads the name through both stored indices, e.g. base 1 and group 2 give
                    // mDataSource.get(1).getGroup().get(2).
                    binding.tvGroup.setText(mDataSource.get(baseGroupIndex).getGroup().get(groupIndex).getFoodGroupName());
                    fillAndShowData(DietCategoryDialog.TAB_FOOD);
                    doIndicatorAnim(binding.tvFood);
                    break;
                case TAB_FOOD:
                    foodIndex = i;
                    // Resolves the food name through all three indices.
                    String foodName = mDataSource.get(baseGroupIndex).getGroup().get(groupIndex).getFoods().get(foodIndex).getFoodName();
                    if (foodSelectedListener != null) {
                        foodSelectedListener.onFoodSelected(baseGroupIndex, groupIndex, foodIndex, foodName);
                        // Closing sits inside the null check, so it happens only when the choice
                        // can be reported.
                        dismiss();
                    }
                    break;
            }
        }));
        // First fill lists the base groups; mDataSource must already be set.
        fillAndShowData(tabSelect);
        // Moves the indicator under the first tab once that tab has been laid out.
        doIndicatorAnim(binding.tvBaseGroup);
    }

    private void initListener() {
        binding.tvCancelSet.setOnClickListener(view -> dismiss());
        binding.tvBaseGroup.setOnClickListener(view -> {
            // Tapping the active tab does nothing; another tab refills the list from the stored
            // indices without clearing them, so the user can go back and choose again.
            if (tabSelect != TAB_BASE_GROUP) {
                tabSelect = TAB_BASE_GROUP;
                fillAndShowData(tabSelect);
                doIndicatorAnim(binding.tvBaseGroup);
            }
        });
        binding.tvGroup.setOnClickListener(view -> {
            if (tabSelect != TAB_GROUP) {
                tabSelect = TAB_GROUP;
                fillAndShowData(tabSelect);
                doIndicatorAnim(binding.tvGroup);
            }
        });
        binding.tvFood.setOnClickListener(view -> {
            if (tabSelect != TAB_FOOD) {
                tabSelect = TAB_FOOD;
                fillAndShowData(tabSelect);
                doIndicatorAnim(binding.tvFood);
            }
        });
    }

    /**
     * Builds the name list for one level: base groups from mDataSource, groups from the chosen
     * base group, foods from the chosen group. TAB_GROUP needs a valid baseGroupIndex and TAB_FOOD
     * needs both indices; any other type leaves the list empty.
     */
    private void fillAndShowData(int type) {
        List<String> categoryList = new ArrayList<>();
        if (type == TAB_BASE_GROUP) {
            for (FoodsCategory.BaseGroup baseGroup : mDataSource) {
                categoryList.add(baseGroup.getFoodBaseGroupName());
            }
        } else if (type == TAB_GROUP) {
            for (FoodsCategory.Group group : mDataSource.get(baseGroupIndex).getGroup()) {
                categoryList.add(group.getFoodGroupName());
            }
        } else if (type == TAB_FOOD) {
            for (FoodsCategory.Food food : mDataSource.get(baseGroupIndex).getGroup().get(groupIndex).getFoods()) {
                categoryList.add(food.getFoodName());
            }
        }
        adapter.refreshData(categoryList);
    }

    private void doIndicatorAnim(TextView tabTextView) {
        // Waits for the next layout pass so the tab's position and width match its new text, e.g.
        // after "请选择" is replaced by a longer name.
        tabTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                float offsetX = tabTextView.getX();
                float newWidth = tabTextView.getMeasuredWidth();
                doAnim(offsetX, newWidth);
                // Removes itself, so each call animates once and listeners do not pile up across
                // tab changes.
                tabTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Slides the indicator from its current X to end and resizes it from its current layout width
     * to width, both in one AnimatorSet with one interpolator. Example: at x 0 and width 100,
     * moving to a tab at x 240 with width 160 slides 0 to 240 while widening 100 to 160.
     */
    private void doAnim(float end, float width) {
        View indicator = binding.indicator;
        ObjectAnimator animator = ObjectAnimator.ofFloat(indicator, "X", indicator.getX(), end);
        final ViewGroup.LayoutParams params = indicator.getLayoutParams();

        // View has no float width setter, so each animation frame writes the width into the layout
        // params and sets them again.
        ValueAnimator widthAnimator = ValueAnimator.ofFloat(params.width, width);
        widthAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            params.width = (int) value;
            indicator.setLayoutParams(params);
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.playTogether(animator, widthAnimator);
        animatorSet.start();
    }


    /**
     * 设置更新列表数据
     *
     * @param dataSource 数据源
     */
    public void setDataSource(List<FoodsCategory.BaseGroup> dataSource) {
        // Held in a field only; it must be set before the dialog is shown.
        this.mDataSource = dataSource;
    }

    public void setFoodSelectedListener(OnFoodSelectedListener foodSelectedListener) {
        this.foodSelectedListener = foodSelectedListener;
    }


    /**
     * Shows one string per row, using the food category item layout.
     */
    private static class SelectAdapter extends FunRecyclerViewAdapter<String> {

        @Override
        protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return ItemFoodCategoryBinding.inflate(inflater, parent, false);
        }

        @Override
        protected void bindViewHolder(ViewBinding viewBinding, String entity, int position) {
            // Guards the cast; the binding always comes from getViewBinding above.
            if (viewBinding instanceof ItemFoodCategoryBinding) {
                ((ItemFoodCategoryBinding) viewBinding).textView.setText(entity);
            }
        }
    }

    /**
     * Receives positions in the list passed to setDataSource, not ids from the data, plus the
     * chosen food's name.
     */
    public interface OnFoodSelectedListener {
        void onFoodSelected(int baseGroupId, int groupId, int foodId, String foodName);
    }

}
