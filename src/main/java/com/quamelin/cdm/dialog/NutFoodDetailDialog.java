/*
 * Shows a bottom sheet with the details of one recommended food: its name, total weight, image,
 * cooking process, ingredients and a list of nutrition values. newInstance puts the food into the
 * arguments bundle. onActivityCreated then runs three steps in a fixed order: initAttrs sizes and
 * places the window, initView reads the food back and fills the views, and initListener wires the
 * close icon. The nested adapter binds one NutIndicator per row, showing its value plus unit and
 * its name.
 */
package com.quamelin.cdm.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.R;
import com.quamelin.cdm.adapter.FunRecyclerViewAdapter;
import com.quamelin.cdm.databinding.ItemNutFoodDetailNutritionBinding;
import com.quamelin.cdm.databinding.NutFoodDetailDialogBinding;
import com.quamelin.cdm.entity.NutIndicator;
import com.quamelin.cdm.entity.NutRecommendFood;
import com.quamelin.cdm.helper.AsyncLoadImage;
import com.quamelin.cdm.helper.VerticalDecoration;

import java.util.List;

/**
 * 食物详情对话框
 */
public class NutFoodDetailDialog extends DialogFragment {

    /**
     * Set in onCreateView and read by every init method, so those methods may only run after the
     * view has been inflated.
     */
    private NutFoodDetailDialogBinding binding;

    /**
     * The "nutFood" key must match the key initView reads. The food travels as a Serializable so
     * it can be restored with the arguments.
     */
    public static NutFoodDetailDialog newInstance(NutRecommendFood nutFood) {
        NutFoodDetailDialog dialog = new NutFoodDetailDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("nutFood", nutFood);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = NutFoodDetailDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAttrs();
        initView();
        initListener();
    }


    /**
     * The sheet fills the screen width and takes 80% of the display height, truncated to an int.
     * For example, a 2000 px tall display gives a 1600 px sheet. All of this is skipped when the
     * fragment has no dialog or window.
     */
    private void initAttrs() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().setWindowAnimations(R.style.animationVertical);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (metrics.heightPixels * 0.8));
        }

    }

    private void initView() {
        // Precondition: the dialog was built by newInstance. requireArguments throws
        // IllegalStateException when no arguments were set.
        NutRecommendFood nutFood = (NutRecommendFood) requireArguments().getSerializable("nutFood");
        //加工过程与食材
        binding.tvCooking.setText(nutFood.getProcess());
        binding.tvMaterial.setText(nutFood.getMaterial());
        // Each title hides together with its text. TextUtils.isEmpty treats null the same as an
        // empty string.
        binding.tvCooking.setVisibility(TextUtils.isEmpty(nutFood.getProcess()) ? View.GONE : View.VISIBLE);
        binding.tvCookingTitle.setVisibility(TextUtils.isEmpty(nutFood.getProcess()) ? View.GONE : View.VISIBLE);
        binding.tvMaterial.setVisibility(TextUtils.isEmpty(nutFood.getMaterial()) ? View.GONE : View.VISIBLE);
        binding.tvMaterialTitle.setVisibility(TextUtils.isEmpty(nutFood.getMaterial()) ? View.GONE : View.VISIBLE);
        binding.rvNutrition.addItemDecoration(new VerticalDecoration(10, 16));
        binding.rvNutrition.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvNutrition.setAdapter(new FoodNutritionAdapter(nutFood.getIndicators()));
        binding.mealDetail.tvMealName.setText(nutFood.getName());
        // The weight text is inserted as is. For example, "200克" becomes "总量：200克".
        binding.mealDetail.tvMealDes.setText(String.format("总量：%1$s", nutFood.getWeightText()));
        AsyncLoadImage.loadImageRound(binding.mealDetail.ivMealLogo, nutFood.getIcon(), 10, R.drawable.ic_nut_meal_default);
    }


    private void initListener() {
        // Both the cancel icon and the dismiss call close the sheet; nothing is returned to the
        // caller.
        binding.ivCancel.setOnClickListener(view -> dismiss());
    }


    /**
     * 食谱营养适配器
     */
    private class FoodNutritionAdapter extends FunRecyclerViewAdapter<NutIndicator> {
        public FoodNutritionAdapter(List<NutIndicator> dataSources) {
            super(dataSources);
        }

        @Override
        protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
            // Inflates with the fragment's own getLayoutInflater, which this inner class can
            // reach.
            return ItemNutFoodDetailNutritionBinding.inflate(getLayoutInflater(), parent, false);
        }

        @Override
        protected void bindViewHolder(ViewBinding viewBinding, NutIndicator entity, int position) {
            // Bindings of any other type are ignored, so the row is left untouched.
            if (viewBinding instanceof ItemNutFoodDetailNutritionBinding) {
                ItemNutFoodDetailNutritionBinding binding = (ItemNutFoodDetailNutritionBinding) viewBinding;
                // The value and unit are joined without a space. For example, "12" and "g" give
                // "12g".
                binding.tvNutIntake.setText(String.format("%1$s%2$s", entity.getValue(), entity.getUnit()));
                binding.tvNutName.setText(entity.getName());
            }
        }
    }
}
