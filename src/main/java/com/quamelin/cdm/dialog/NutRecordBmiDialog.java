/*
 * Shows a bottom sheet where the user sets height and weight on two rulers, sees the BMI and its
 * comment update live, and saves both values to the server. initView loads the ruler ranges from
 * the app configuration. The ruler callbacks write the height and weight text views, and updateBmi
 * reads those same texts back to compute the BMI. Those text views are the shared state between
 * the rulers, the BMI display and the save button. Save checks both values, then uploadBmi sends
 * them through CdmRep. On success it posts the RefreshWebView and RefreshNutManager events and
 * closes the dialog.
 */
package com.quamelin.cdm.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quamelin.cdm.R;
import com.quamelin.cdm.databinding.NutRecordBmiBinding;
import com.quamelin.cdm.entity.Configure;
import com.quamelin.cdm.entity.NutConfiguredMenus;
import com.quamelin.cdm.event.RefreshNutManager;
import com.quamelin.cdm.event.RefreshWebView;
import com.quamelin.cdm.helper.ConfigureHelper;
import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;
import com.quamelin.cdm.trace.TraceHelper;
import com.hjq.toast.Toaster;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * 记录BMI对话框
 */
public class NutRecordBmiDialog extends DialogFragment {

    private NutRecordBmiBinding binding;
    /**
     * Always prints two decimals, for example 22.4913 becomes "22.49"; DecimalFormat rounds
     * HALF_EVEN by default.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Used only by updateBmi for the comment text and its colour. It stays null if initView
     * failed.
     */
    private Configure.PhysiologyRange.RulerRange bmiRange;
    private Configure.PhysiologyRange.RulerRange heightRange;
    private Configure.PhysiologyRange.RulerRange weightRange;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = NutRecordBmiBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAttrs();
        initView();
        initListener();
    }

    /**
     * 设置属性
     */
    private void initAttrs() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().setWindowAnimations(R.style.animationVertical);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }


    private void initView() {
        try {
            // Each range comes from the cached configuration. If the configuration is missing, the
            // catch leaves both rulers with their own defaults.
            bmiRange = ConfigureHelper.getConfigure().getPhysiologyRange().getBmi();
            heightRange = ConfigureHelper.getConfigure().getPhysiologyRange().getHeight();
            weightRange = ConfigureHelper.getConfigure().getPhysiologyRange().getWeight();
            binding.rulerViewHeight.setDefaultValue(heightRange.getMinValue(), heightRange.getMaxValue(), heightRange.getDefaultValue());
            binding.rulerViewWeight.setDefaultValue(weightRange.getMinValue(), weightRange.getMaxValue(), weightRange.getDefaultValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        binding.rulerViewHeight.setOnValueChangeListener(this::updateHeightRulerView);
        binding.rulerViewWeight.setOnValueChangeListener(this::updateWeightRulerView);
        binding.tvSaveBmi.setOnClickListener(view -> {
            String height = binding.tvHeightValue.getText().toString();
            String weight = binding.tvWeightValue.getText().toString();
            // Height is checked before weight, so when both are missing only the height message
            // shows. A value of zero counts as missing.
            if (!TextUtils.isEmpty(height) && Float.parseFloat(height) != 0) {
                if (!TextUtils.isEmpty(weight) && Float.parseFloat(weight) != 0) {
                    uploadBmi(height, weight);
                    // The trace fires as soon as the upload starts, whether or not it later
                    // succeeds.
                    TraceHelper.normalClickTrace(requireActivity(), "211");
                } else {
                    Toaster.showShort("请输入您的体重");
                }
            } else {
                Toaster.showShort("请输入您的身高");
            }
        });
        binding.ivCancel.setOnClickListener(view -> dismiss());
    }


    /**
     * 更新身高尺子
     *
     * @param currentValue 当前值
     */
    private void updateHeightRulerView(float currentValue) {
        // Height is truncated to a whole number; for example, 172.6 is shown as "172".
        binding.tvHeightValue.setText(String.valueOf((int) currentValue));
        updateBmi();
    }

    /**
     * 更新体重尺子
     *
     * @param currentValue 当前值
     */
    private void updateWeightRulerView(float currentValue) {
        // Weight keeps its fraction; for example, 65.5 is shown as "65.5".
        binding.tvWeightValue.setText(String.valueOf(currentValue));
        updateBmi();
    }

    /**
     * 更新BMI
     */
    private void updateBmi() {
        // Nothing is shown until both rulers have reported a value, because both texts start
        // empty.
        if (!TextUtils.isEmpty(binding.tvHeightValue.getText()) && !TextUtils.isEmpty(binding.tvWeightValue.getText())) {
            float height = Float.parseFloat(binding.tvHeightValue.getText().toString());
            float weight = Float.parseFloat(binding.tvWeightValue.getText().toString());
            if (height != 0 && weight != 0) {
                // Height is in centimetres, so it is divided by 100 to get metres. For example,
                // 170 cm and 65 kg give 65 / 1.7² = 65 / 2.89 ≈ 22.49.
                float bmi = (float) (weight / (Math.pow(height / 100, 2)));
                binding.tvBmiValue.setText(decimalFormat.format(bmi));
                binding.tvBmiComment.setText(bmiRange.getComment(bmi));
                binding.tvBmiComment.setTextColor(bmiRange.getIntColor(bmi));
            }
        }
    }

    /**
     * 上传身高、体重
     *
     * @param height 身高
     * @param weight 体重
     */
    private void uploadBmi(String height, String weight) {
        // The loading view stays visible until one of the two callbacks hides it.
        binding.loadingView.setVisibility(View.VISIBLE);
        CdmRep.getInstance().updateNutritionBmi(height, weight, new ResultCallback<NutConfiguredMenus>() {
            @Override
            public void onResponse(NutConfiguredMenus result) {
                // INVISIBLE keeps the view's layout space, so the sheet does not resize.
                binding.loadingView.setVisibility(View.INVISIBLE);
                // Both events are posted before dismissal so their subscribers can reload with the
                // new BMI.
                EventBus.getDefault().post(new RefreshWebView());
                EventBus.getDefault().post(new RefreshNutManager());
                Toaster.showShort("您的BMI已更新");
                dismiss();
            }

            @Override
            public void onFailure(String errorInfo) {
                binding.loadingView.setVisibility(View.INVISIBLE);
                // The dialog stays open with the chosen values, so the user can tap save again.
                Toaster.showShort(errorInfo);
            }
        });
    }
}
