/*
 * Shows one recipe-style meal: the JSON route parameters in the intent are parsed, the view model
 * is asked for the meal, and every emitted NutMeal fills a nutrient indicator list and a food
 * component list. The nutrient list starts collapsed to its concerned rows and the expand toggle
 * animates its height between two values computed from a measured template row. Editable food rows
 * write typed amounts back into their food objects, and the confirm button turns those amounts
 * into a JSON request for the view model. EventBus registration happens in initListener and is
 * undone in onDestroy, so any posted FinishNutMealDetail closes the screen.
 */
package com.quamelin.cdm.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.quamelin.cdm.R;
import com.quamelin.cdm.adapter.FunRecyclerViewAdapter;
import com.quamelin.cdm.databinding.ActivityNutMealDetailBinding;
import com.quamelin.cdm.databinding.ItemNutFoodDetailConstantBinding;
import com.quamelin.cdm.databinding.ItemNutFoodDetailMutableBinding;
import com.quamelin.cdm.databinding.ItemNutMealDetailNutritionBinding;
import com.quamelin.cdm.dialog.NutFoodDetailDialog;
import com.quamelin.cdm.entity.NutIndicator;
import com.quamelin.cdm.entity.NutMeal;
import com.quamelin.cdm.entity.NutRecommendFood;
import com.quamelin.cdm.event.FinishNutMealDetail;
import com.quamelin.cdm.helper.AsyncLoadImage;
import com.quamelin.cdm.helper.ScrollDisableLayoutManager;
import com.quamelin.cdm.helper.SimpleTextWatcher;
import com.quamelin.cdm.helper.VerticalDecoration;
import com.quamelin.cdm.helper.ViewWrapper;
import com.quamelin.cdm.model.NutMealDetailViewModel;
import com.quamelin.cdm.trace.TraceHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 食疗方详情
 *
 */
public class NutSysMealDetailActivity extends BaseActivity {

    /**
     * Key of the JSON string extra, written by both newIntent overloads and read back in initView.
     */
    private static final String ARG_PARAMS = "params86";
    private RouteParams86 routeParams;
    private NutMealDetailViewModel viewModel;
    /**
     * Detached nutrition row, inflated with no parent and never shown; its measured height is the
     * per-row unit resizeRecyclerView multiplies by.
     */
    private View intakeView;
    private ComponentAdapter componentAdapter;
    private NutritionAdapter nutritionAdapter;
    private ActivityNutMealDetailBinding binding;

    /**
     * Gson fills these fields from the snake_case keys; the outer activity reads the private
     * fields directly.
     */
    public static class RouteParams86 {
        @SerializedName("menu_id")
        private String menuId;
        @SerializedName("cdate")
        private String createDate;
        @SerializedName("navigationbar_title")
        private String navigationTitle;
    }

    /**
     * The caller's JSON string is stored as-is, so it must use the keys declared in RouteParams86.
     */
    public static Intent newIntent(@NonNull Context ctx, @NonNull String params) {
        return new Intent(ctx, NutSysMealDetailActivity.class)
                .putExtra(ARG_PARAMS, params);
    }

    /**
     * Only cdate and menu_id are put in the JSON, so the toolbar title parsed from it is null; a
     * null or empty cdate later makes the bottom confirm bar visible.
     */
    public static Intent newIntent(@NonNull Context ctx, @NonNull String menuId, @Nullable String cdate) {
        JsonObject routeParam = new JsonObject();
        routeParam.addProperty("cdate", cdate);
        routeParam.addProperty("menu_id", menuId);
        return new Intent(ctx, NutSysMealDetailActivity.class)
                .putExtra(ARG_PARAMS, GsonUtils.toJson(routeParam));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNutMealDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView must run first: it sets routeParams and viewModel, which the listeners
        // registered next read.
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any code posting a FinishNutMealDetail event closes this screen while it is registered.
     */
    @Subscribe
    public void onMessageEvent(FinishNutMealDetail event) {
        finish();
    }

    private void initView() {
        try {
            ImmersionBar.with(this)
                    .titleBar(binding.toolbar)
                    .statusBarDarkFont(true)
                    .init();
            routeParams = GsonUtils.fromJson(getRouteParams(ARG_PARAMS), RouteParams86.class);
            // A measure spec of 0 means UNSPECIFIED with size 0, so the row reports its natural
            // height.
            intakeView = getLayoutInflater().inflate(R.layout.item_nut_meal_detail_nutrition, null);
            intakeView.measure(0, 0); // 得到这个控件的尺寸
            binding.toolbar.setToolbarTitle(routeParams.navigationTitle);
            binding.rvNutrition.setLayoutManager(new ScrollDisableLayoutManager(this));
            binding.rvNutrition.setAdapter(nutritionAdapter = new NutritionAdapter());
            binding.rvComponent.addItemDecoration(new VerticalDecoration(10, 16));
            binding.rvComponent.setLayoutManager(new LinearLayoutManager(this));
            binding.rvComponent.setAdapter(componentAdapter = new ComponentAdapter());

            viewModel = new ViewModelProvider(this).get(NutMealDetailViewModel.class);
            viewModel.getLoadingIndicate().observe(this, this::changeLoading);
            // Each emission runs updateView, which also collapses the nutrient list again.
            viewModel.getMutableLiveData(routeParams.menuId, routeParams.createDate).observe(this, this::updateView);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void initListener() {
        EventBus.getDefault().register(this);
        binding.toolbar.setOnBackListener(view -> finish());
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The pull indicator stops after 500 ms regardless of when the reload finishes.
            binding.refreshLayout.finishRefresh(500);
            viewModel.loadMealDetail(routeParams.menuId, routeParams.createDate, false);
        });
        binding.flExpand.setOnClickListener(view -> {
            // Both heights come from the view tags written by resizeRecyclerView.
            int min = (int) binding.rvNutrition.getTag(R.id.minValue);
            int max = (int) binding.rvNutrition.getTag(R.id.maxValue);
            // The label text is the only expand state: "更多" means collapsed. With 2 concerned of 5
            // rows at 48 px, expanding animates 96 to 240 px and collapsing animates 240 to 96.
            if (binding.tvExpand.getText().equals("更多")) {
                binding.tvExpand.setText("收起");
                binding.tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_gray_min, 0);
                // ObjectAnimator calls the wrapper's height setter on each frame, resizing the
                // list.
                ObjectAnimator animator = ObjectAnimator.ofInt(new ViewWrapper(binding.rvNutrition), "height", min, max);
                animator.start();
            } else {
                binding.tvExpand.setText("更多");
                binding.tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_gray_min, 0);
                ObjectAnimator animator = ObjectAnimator.ofInt(new ViewWrapper(binding.rvNutrition), "height", max, min);
                animator.start();
            }
        });
        binding.tvConfirm.setOnClickListener(view -> {
            JsonArray jsonArray = new JsonArray();
            JsonObject requestObject = new JsonObject();
            // The first food with a null or empty total stops the loop with a toast naming it, and
            // nothing is sent.
            for (NutRecommendFood entity : componentAdapter.getDataSource()) {
                if (TextUtils.isEmpty(entity.getTotal())) {
                    Toaster.showShort(String.format("请输入\"%1$s\"含量", entity.getName()));
                    return;
                }
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("id", entity.getId());
                jsonObject.addProperty("total", entity.getTotal());
                jsonArray.add(jsonObject);
            }

            // Resulting body: {"meals":[{"id":…,"total":…},…],"menu_id":…,"url_version":"1"}.
            requestObject.add("meals", jsonArray);
            requestObject.addProperty("menu_id", routeParams.menuId);
            requestObject.addProperty("url_version", "1");
            viewModel.confirmMeal(requestObject, true);
            TraceHelper.normalClickTrace(this, "226");
        });
    }

    private void updateView(NutMeal mealEntity) {
        // Resizing also resets the toggle to collapsed before the new rows are bound.
        resizeRecyclerView(mealEntity.getIndicators());
        componentAdapter.refreshData(mealEntity.getNutFoods());
        nutritionAdapter.refreshData(mealEntity.getIndicators());
        binding.mealDetail.tvMealName.setText(mealEntity.getName());
        binding.mealDetail.tvMealDes.setText(mealEntity.getTotalText());
        binding.mealDetail.lvKeyPoint.setLabels(mealEntity.getNutTags(), (label, position, data) -> data.getName());
        // The confirm bar is shown only when no create date was routed in.
        binding.flBottomBar.setVisibility(TextUtils.isEmpty(routeParams.createDate) ? View.VISIBLE : View.GONE);
        AsyncLoadImage.loadImageRound(binding.mealDetail.ivMealLogo, mealEntity.getIcon(), 10, R.drawable.ic_nut_meal_default);
    }

    /**
     * min covers the concerned indicators and max covers all of them. Example: 5 indicators, 2
     * concerned, row height 48 px gives min 96 and max 240.
     */
    private void resizeRecyclerView(List<NutIndicator> list) {
        int minCount = 0;
        for (NutIndicator entity : list) {
            if (entity.getIsConcerned()) minCount++;
        }
        int min = minCount * intakeView.getMeasuredHeight();
        int max = list.size() * intakeView.getMeasuredHeight();
        // The toggle hides only when every indicator is concerned (min equals max), including an
        // empty list where both are 0.
        binding.flExpand.setVisibility(list.size() <= minCount ? View.GONE : View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = binding.rvNutrition.getLayoutParams();
        // The list always starts collapsed after a data update, and the toggle is reset to match.
        layoutParams.height = min;
        binding.tvExpand.setText("更多");
        binding.tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_gray_min, 0);
        // These tags feed the flExpand click handler.
        binding.rvNutrition.setTag(R.id.minValue, min);
        binding.rvNutrition.setTag(R.id.maxValue, max);
        binding.rvNutrition.requestLayout();
    }

    /**
     * Static because it needs nothing from the activity; value and unit are joined with no space,
     * e.g. "12" and "mg" give "12mg".
     */
    private static class NutritionAdapter extends FunRecyclerViewAdapter<NutIndicator> {

        @Override
        protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
            return ItemNutMealDetailNutritionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        }

        @Override
        protected void bindViewHolder(ViewBinding binding, NutIndicator entity, int pos) {
            if (binding instanceof ItemNutMealDetailNutritionBinding) {
                ItemNutMealDetailNutritionBinding itemBinding = (ItemNutMealDetailNutritionBinding) binding;
                itemBinding.tvNutIntake.setText(String.format("%1$s%2$s", entity.getValue(), entity.getUnit()));
                itemBinding.tvNutName.setText(entity.getName());
            }
        }
    }

    /**
     * Inner class because row clicks need the activity's fragment manager and context.
     */
    private class ComponentAdapter extends FunRecyclerViewAdapter<NutRecommendFood> {

        @Override
        public int getItemViewType(int position) {
            // 用来区分固定量和可编辑的
            NutRecommendFood item = getItem(position);
            // Principal foods map to type 1, the editable layout; all others get the fixed-amount
            // layout.
            return item.getIsPrincipal() ? 1 : 0;
        }

        @Override
        protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
            // Any view type other than 0 falls through to the editable layout.
            if (viewType == 0) {
                return ItemNutFoodDetailConstantBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            }
            return ItemNutFoodDetailMutableBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        }

        @Override
        protected void bindViewHolder(ViewBinding binding, NutRecommendFood entity, int position) {
            if (binding instanceof ItemNutFoodDetailConstantBinding) {
                ItemNutFoodDetailConstantBinding fixBinding = (ItemNutFoodDetailConstantBinding) binding;
                AsyncLoadImage.loadImageRound(fixBinding.ivFoodLogo, entity.getIcon(), 3, R.drawable.ic_nut_meal_default);
                fixBinding.tvDescription.setText(entity.getBrief());
                fixBinding.tvFoodName.setText(entity.getName());
                // Fixed rows only display the total, so confirm sends the loaded value unchanged.
                fixBinding.tvWeight.setText(entity.getTotal());
                fixBinding.tvUnit.setText(entity.getUnit());
            } else if (binding instanceof ItemNutFoodDetailMutableBinding) {
                ItemNutFoodDetailMutableBinding editBinding = (ItemNutFoodDetailMutableBinding) binding;
                AsyncLoadImage.loadImageRound(editBinding.ivFoodLogo, entity.getIcon(), 3, R.drawable.ic_nut_meal_default);
                editBinding.tvDescription.setText(entity.getBrief());
                editBinding.tvFoodName.setText(entity.getName());
                // A re-bound row first drops the watcher of the food it showed before.
                editBinding.etWeight.removeTextChangedListener((TextWatcher) editBinding.etWeight.getTag());
                // The field is filled before the new watcher is attached, so loading the value
                // writes into no food object.
                editBinding.etWeight.setText(entity.getTotal());
                editBinding.tvUnit.setText(entity.getUnit());
                TextWatcher watcher = new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit goes straight into this row's food object, whose total the
                        // confirm handler reads through getDataSource.
                        entity.setTotal(s.toString());
                    }
                };
                editBinding.etWeight.addTextChangedListener(watcher);
                // The tag keeps the watcher so the next bind of this view can remove it.
                editBinding.etWeight.setTag(watcher);
            }
            // The dialog gets the item at the position captured when this row was bound; the click
            // is also traced with that food's id.
            binding.getRoot().setOnClickListener(view -> {
                NutRecommendFood item = getItem(position);
                NutFoodDetailDialog.newInstance(item).show(getSupportFragmentManager(), "FoodDetailDialog");
                TraceHelper.itemClickTrace(NutSysMealDetailActivity.this, "99", item.getId());
            });
        }
    }
}
