/*
 * Shows a bottom sheet that lists nutrition indicators, each with its name, unit, actual intake,
 * suggested plan and a coloured state marker. Unlike a dialog that receives its data through
 * arguments, this one reads the current NutConfiguredMenus from the activity-scoped
 * NutritionViewModel. The host activity must therefore have filled that LiveData before showing
 * the dialog. onActivityCreated runs window setup, content filling and the close listener in that
 * order. The adapter turns the intake type code into a marker colour and an optional trailing
 * icon.
 */
package com.quamelin.cdm.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.R;
import com.quamelin.cdm.adapter.FunRecyclerViewAdapter;
import com.quamelin.cdm.databinding.ItemNutIndicatorDetailBinding;
import com.quamelin.cdm.databinding.NutIndicatorDetailBinding;
import com.quamelin.cdm.entity.NutConfiguredMenus;
import com.quamelin.cdm.entity.NutIndicator;
import com.quamelin.cdm.model.NutritionViewModel;

import java.util.List;

/**
 * 营养指标详情对话框
 */
public class NutIndicatorDetailDialog extends DialogFragment {

    /**
     * Assigned in onCreateView and used by initView, initListener and the close action.
     */
    private NutIndicatorDetailBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = NutIndicatorDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The view already exists here, so binding is set before the three init steps run.
        super.onActivityCreated(savedInstanceState);
        initAttrs();
        initView();
        initListener();
    }

    /**
     * The sheet is anchored to the bottom, spans the full width and takes 80% of the display
     * height; for example, a 1920 px display gives 1536 px.
     */
    private void initAttrs() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            DisplayMetrics metrics = new DisplayMetrics();
            getDialog().getWindow().setWindowAnimations(R.style.animationVertical);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (metrics.heightPixels * 0.8));
        }
    }

    private void initView() {
        try {
            // The provider is scoped to requireActivity, so this is the same ViewModel instance
            // the activity holds. getValue takes a one-time snapshot; later LiveData changes do
            // not refresh an open dialog.
            NutConfiguredMenus configuredMenus = new ViewModelProvider(requireActivity()).get(NutritionViewModel.class)
                    .getMutableLiveData().getValue();
            // If the LiveData holds no value yet, this dereference throws and the catch below
            // leaves the views unfilled.
            binding.tvReference.setText(configuredMenus.getIndicatorsReference());
            binding.rvIndicator.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rvIndicator.setAdapter(new NutIndicatorAdapter(configuredMenus.getIndicators()));
            // The reference text is shown only when the menus report a recipe.
            binding.tvReference.setVisibility(configuredMenus.getHasRecipe() ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            // Any failure while filling the views is only logged. The dialog stays open with
            // whatever was set before the exception.
            e.printStackTrace();
        }
    }

    private void initListener() {
        // Dismisses without passing anything back to the caller.
        binding.ivCancel.setOnClickListener(view -> dismiss());
    }


    /**
     * 营养指标适配器
     */
    private class NutIndicatorAdapter extends FunRecyclerViewAdapter<NutIndicator> {
        public NutIndicatorAdapter(List<NutIndicator> indicators) {
            super(indicators);
        }

        @Override
        protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
            return ItemNutIndicatorDetailBinding.inflate(getLayoutInflater(), parent, false);
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        protected void bindViewHolder(ViewBinding viewBinding, NutIndicator entity, int position) {
            // Bindings of other types are skipped.
            if (viewBinding instanceof ItemNutIndicatorDetailBinding) {
                ItemNutIndicatorDetailBinding binding = (ItemNutIndicatorDetailBinding) viewBinding;
                binding.tvName.setText(entity.getName());
                binding.tvUnit.setText(entity.getUnit());
                // Shows the actual intake and the plan text exactly as the entity provides them,
                // with no formatting.
                binding.tvIntake.setText(entity.getActual());
                binding.tvSuggest.setText(entity.getPlanText());

                //显示图标
                switch (entity.getIntakeType()) {
                    case "1": //低标
                        binding.viewState.setImageResource(R.drawable.shape_solid_ff762c_2);
                        // Puts the low-intake icon at the right end of the intake text; the left,
                        // top and bottom slots are cleared.
                        binding.tvIntake.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_indicator_low, null), null);
                        break;
                    case "2": // 正常
                        binding.viewState.setImageResource(R.drawable.shape_solid_02aa5d_2);
                        // Clears the trailing icon so a recycled row that was low or high earlier
                        // does not keep its arrow.
                        binding.tvIntake.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        break;
                    case "3": //高标
                        binding.viewState.setImageResource(R.drawable.shape_solid_ff4141_2);
                        binding.tvIntake.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_indicator_high, null), null);
                        break;
                }
            }
        }
    }
}
