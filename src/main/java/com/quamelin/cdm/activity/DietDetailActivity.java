/*
 * Draws one day of meal records and the nutrient totals worked out from them, redrawing whenever
 * the view model's loading flag, food categories or day record change. Every redraw goes through
 * updateView, which stores the detail it drew, rebuilds the four meal lists and gathers their rows
 * into one list that the intake sums read. The day record and the category table load separately
 * and may land in either order: totals read "--" until the nutrient map exists, and the category
 * observer then redraws the stored detail. recordDay, dietDetail, nutrients and unfold are the
 * state that listeners change before calling back into updateView or the view model.
 */
package com.quamelin.cdm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.quamelin.cdm.databinding.ActivityDietDetailBinding;
import com.quamelin.cdm.databinding.ItemDietDietaryBinding;
import com.quamelin.cdm.databinding.ItemDietManagementBinding;
import com.quamelin.cdm.entity.DietRecord;
import com.quamelin.cdm.entity.FoodsCategory;
import com.quamelin.cdm.helper.ActivityCollector;
import com.quamelin.cdm.model.DietDetailViewModel;
import com.quamelin.cdm.model.DietDetailViewModel.DietDetail;
import com.quamelin.cdm.utils.common.TimeUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * 饮食详情: one day's meals, a row per food under its meal, and the day's intake against the
 * recommendation. RecordDietActivity calls refreshData after a meal is saved or deleted.
 */
public class DietDetailActivity extends BaseActivity {

    private ActivityDietDetailBinding binding;
    /**
     * Scoped to this activity, so the ViewModelProvider(activity) lookup in refreshData returns
     * this same instance and reaches the observers set up in initView.
     */
    private DietDetailViewModel viewModel;
    /**
     * The day shown; the day before and after move it by one.
     */
    private final Calendar recordDay = Calendar.getInstance();
    /**
     * The last detail drawn, kept so the category load and the unfold toggle can redraw without a
     * new request; null only before the first updateView.
     */
    private DietDetail dietDetail;
    /**
     * Each food's nutrients per 100 g by food id, read once from the categories; intake waits for
     * them.
     */
    private Map<String, FoodsCategory.Nutrients> nutrients;
    /**
     * Whether the water, sodium, potassium and phosphorus rows are drawn; starts false (folded)
     * and is left alone by changeDay, so it carries over to other days.
     */
    private boolean unfold;

    /**
     * Reloads the shown day when a DietDetailActivity is registered in ActivityCollector;
     * otherwise does nothing.
     */
    public static void refreshData() {
        // The cast relies on queryActivity handing back an instance of the class it was asked for;
        // it is needed to read the private recordDay.
        AppCompatActivity activity = ActivityCollector.queryActivity(DietDetailActivity.class);
        if (activity != null) {
            // Reloads the day currently on screen, not today, because it reads that activity's own
            // recordDay.
            new ViewModelProvider(activity).get(DietDetailViewModel.class)
                    .loadDietDetailRecord(((DietDetailActivity) activity).recordDay);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDietDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView assigns viewModel, which the refresh and day-change listeners set up next
        // dereference when they fire.
        initView();
        initListener();
    }

    private void initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(true).init();

        viewModel = new ViewModelProvider(this).get(DietDetailViewModel.class);
        // finishRefresh runs only when loading turns false, so the pull-to-refresh spinner started
        // by the refresh listener stops once that load ends.
        viewModel.getLoadingIndicate().observe(this, loading -> {
            changeLoading(loading);
            if (!loading) {
                binding.refreshLayout.finishRefresh();
            }
        });
        viewModel.getFoodsCategory().observe(this, foodsCategory -> {
            // A missing asset posts null: intake then stays "--".
            if (foodsCategory == null) {
                return;
            }
            // Flattens base groups, groups and foods into one map keyed by food id; a later food
            // with the same id replaces an earlier one, and foods without nutrients are left out,
            // so intake counts them as zero.
            nutrients = new HashMap<>();
            for (FoodsCategory.BaseGroup baseGroup : foodsCategory.getBaseGroup()) {
                for (FoodsCategory.Group group : baseGroup.getGroup()) {
                    for (FoodsCategory.Food food : group.getFoods()) {
                        if (food.getNutrients() != null) {
                            nutrients.put(food.getFoodId(), food.getNutrients());
                        }
                    }
                }
            }
            // Redraws the stored detail so totals shown as "--" before the map existed are worked
            // out now; dietDetail may still be null here, which updateView replaces with a new
            // DietDetail.
            updateView(dietDetail);
        });
        // Only this call's LiveData is observed; changeDay calls getDietDetailRecord again and
        // ignores the return, so a new day reaches updateView only through what is observed here.
        viewModel.getDietDetailRecord(recordDay).observe(this, this::updateView);
        showRecordTime();
    }

    private void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        // Reloads the current recordDay; the spinner is stopped by the loading observer, not here.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.loadDietDetailRecord(recordDay));
        binding.viewBeforeDay.setOnClickListener(v -> changeDay(-1));
        binding.viewNextDay.setOnClickListener(v -> changeDay(1));
        // Opens the record screen with no record, unlike a row tap, which passes one built by
        // toRecord.
        binding.tvQuickRecord.setOnClickListener(v -> startActivity(new Intent(this, RecordDietActivity.class)));
        binding.tvUnfold.setOnClickListener(v -> {
            // Redraws from the stored detail, so folding or unfolding sends no request.
            unfold = !unfold;
            updateView(dietDetail);
        });
    }

    private void changeDay(int amount) {
        // recordDay is changed in place, so refreshData and the refresh listener later read the
        // new day; Calendar.DATE rolls over months and years, so one day before the 1st gives the
        // last day of the month before.
        recordDay.add(Calendar.DATE, amount);
        showRecordTime();
        viewModel.getDietDetailRecord(recordDay);
    }

    private void showRecordTime() {
        String day = TimeUtil.timeStampMillisecond2Date(recordDay.getTimeInMillis(), "yyyy-MM-dd");
        // Both sides are formatted as yyyy-MM-dd and compared as text, so any time of day on the
        // current date shows 今天 and every other day shows its date.
        binding.tvRecordTime.setText(day.equals(TimeUtil.timeStampMillisecond2Date(System.currentTimeMillis(), "yyyy-MM-dd")) ? "今天" : day);
    }

    private void updateView(DietDetail detail) {
        // A null detail is swapped for a new DietDetail so the getters below are never called on
        // null.
        dietDetail = detail != null ? detail : new DietDetail();
        // Filled by showMeal in breakfast, lunch, dinner, snacks order with exactly the rows
        // drawn, so every intake total matches what is on screen.
        List<DietDetail.Dietary> foods = new ArrayList<>();
        showMeal(binding.breakfastContainer, dietDetail.getBreakfast(), foods);
        showMeal(binding.lunchContainer, dietDetail.getLunch(), foods);
        showMeal(binding.dinnerContainer, dietDetail.getDinner(), foods);
        showMeal(binding.snacksContainer, dietDetail.getExtraMeal(), foods);
        binding.tvNutritionMgntDesc.setText(dietDetail.getNutritionMgntDesc());

        DietDetail.DietaryStandard advice = dietDetail.getUserNutrientAdvice();
        binding.tvEnergy.setText(String.format("能量 %1$s千卡", intake(foods, FoodsCategory.Nutrients::getEnergy)));
        // recommend turns the advice range into "min-max", or "--" when that range is null.
        binding.tvEnergyRecommend.setText(String.format("推荐 %1$s千卡", recommend(advice.getEnergy_total())));
        binding.tvProtein.setText(String.format("蛋白质 %1$s克", intake(foods, FoodsCategory.Nutrients::getProtein)));
        binding.tvProteinRecommend.setText(String.format("推荐 %1$s克", recommend(advice.getProtein_total())));

        // The analysis rows follow the unfold control and show only while unfolded.
        LinearLayout container = binding.nutritionAnalysisContainer;
        // first is the index just past tvUnfold, and everything from there on is removed so rows
        // from an earlier draw never pile up; with tvUnfold at index 3 of 7 children, first is 4
        // and three rows go.
        int first = container.indexOfChild(binding.tvUnfold) + 1;
        container.removeViews(first, container.getChildCount() - first);
        binding.tvUnfold.setText(unfold ? "收起" : "展开");
        if (unfold) {
            // A nutrient whose advice is null gets no row at all, since addAnalysisRow skips it.
            addAnalysisRow("水", intake(foods, FoodsCategory.Nutrients::getWater), advice.getWater_total(), "克");
            addAnalysisRow("钠", intake(foods, FoodsCategory.Nutrients::getNa), advice.getNa_total(), "毫克");
            addAnalysisRow("钾", intake(foods, FoodsCategory.Nutrients::getK), advice.getK_total(), "毫克");
            addAnalysisRow("磷", intake(foods, FoodsCategory.Nutrients::getP), advice.getP_total(), "毫克");
        }
    }

    private void showMeal(LinearLayout container, List<DietDetail.Dietary> meal, List<DietDetail.Dietary> foods) {
        // Clearing first keeps each redraw from adding a second copy of the meal's rows.
        container.removeAllViews();
        for (DietDetail.Dietary dietary : meal) {
            // Passing true adds each row to the container as it is inflated, in list order.
            ItemDietDietaryBinding item = ItemDietDietaryBinding.inflate(getLayoutInflater(), container, true);
            item.foodName.setText(dietary.getFood());
            item.foodDosage.setText(String.format("%1$s克", dietary.getAmount()));
            item.getRoot().setOnClickListener(v -> startActivity(RecordDietActivity.newIntent(this, toRecord(dietary))));
            // Side effect the caller depends on: every drawn row also joins the shared list that
            // the intake sums read.
            foods.add(dietary);
        }
    }

    /**
     * The record's create time is set to the shown day, as the delete request takes its date from
     * it.
     */
    private DietRecord toRecord(DietDetail.Dietary dietary) {
        DietRecord record = new DietRecord();
        record.getData().setFood(dietary.getFood());
        record.getData().setFoodId(dietary.getFoodId());
        // The record holds the amount as text, so the number is turned into its string form here.
        record.getData().setAmount(String.valueOf(dietary.getAmount()));
        record.getData().setMealOfTheDay(dietary.getMealOfTheDay());
        // Seconds, not milliseconds: 1,234,567 ms becomes "1234". recordDay keeps the time of day
        // it was created with, as changeDay only moves it by whole days.
        record.setCreateTime(String.valueOf(recordDay.getTimeInMillis() / 1000));
        return record;
    }

    private void addAnalysisRow(String name, String intake, DietDetail.NutrientRecommend recommend, String unit) {
        // Skipping a null recommendation means recommend(...) below never gets null from here.
        if (recommend != null) {
            ItemDietManagementBinding item = ItemDietManagementBinding.inflate(getLayoutInflater(), binding.nutritionAnalysisContainer, true);
            item.nutritionName.setText(name);
            // Unit follows the number with no space, e.g. 摄入 120毫克.
            item.nutritionIntake.setText(String.format("摄入 %1$s%2$s", intake, unit));
            item.nutritionRecommend.setText(String.format("推荐 %1$s%2$s", recommend(recommend), unit));
        }
    }

    /**
     * The amount is in grams and the nutrients are per 100 g. Foods not in the categories count
     * as nothing; "--" until the categories are read.
     */
    private String intake(List<DietDetail.Dietary> foods, Function<FoodsCategory.Nutrients, Float> nutrient) {
        if (nutrients == null) {
            return "--";
        }
        float total = 0;
        for (DietDetail.Dietary dietary : foods) {
            FoodsCategory.Nutrients food = nutrients.get(dietary.getFoodId());
            if (food != null) {
                // Worked example: a value of 350 per 100 g and an amount of 150 give 350 × 150 /
                // 100 = 525, added to total.
                total += nutrient.apply(food) * dietary.getAmount() / 100;
            }
        }
        // Rounds half up to a whole number with no decimal part, so 524.6 shows as "525" and an
        // empty day as "0".
        return String.format("%1$.0f", total);
    }

    private String recommend(DietDetail.NutrientRecommend recommend) {
        // min and max are joined by a hyphen in their own string forms, e.g. "60-80" for values 60
        // and 80.
        return recommend != null ? recommend.getMin() + "-" + recommend.getMax() : "--";
    }
}
