/*
 * Shows a bottom sheet where the user picks an ingredient's weight on a ruler. newInstance passes
 * a material id and an optional current value. initView looks up the FoodMaterial row in the local
 * LitePal database by that id and uses it to set the ruler's range, step and start value, plus the
 * title and measurement image. Each ruler change is written into tvValue. Confirm reads that text
 * and the title, adds "克" and hands the id, name and value to the OnConfirmListener set through
 * setConfirmListener. The listener lives only in a field, so it is not part of the arguments that
 * Android restores when the fragment is recreated.
 */
package com.quamelin.cdm.dialog;

import android.annotation.SuppressLint;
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
import com.quamelin.cdm.databinding.NutMaterialEvaluateBinding;
import com.quamelin.cdm.entity.FoodMaterial;
import com.quamelin.cdm.helper.AsyncLoadImage;
import com.hjq.toast.Toaster;

import org.litepal.LitePal;

/**
 * 食物重量对话框
 */
public class NutMaterialEvaluateDialog extends DialogFragment {


    private NutMaterialEvaluateBinding binding;
    /**
     * Read from the arguments in initView and passed back unchanged on confirm.
     */
    private String materialId;
    /**
     * When empty or null, the material's stored default seeds the ruler instead.
     */
    private String currentValue;
    private OnConfirmListener confirmListener;

    /**
     * Both strings go into the arguments bundle; currentValue may be null or empty.
     */
    public static NutMaterialEvaluateDialog newInstance(String materialId, String currentValue) {
        NutMaterialEvaluateDialog dialog = new NutMaterialEvaluateDialog();
        Bundle bundle = new Bundle();
        bundle.putString("materialId", materialId);
        bundle.putString("currentValue", currentValue);
        dialog.setArguments(bundle);
        return dialog;
    }


    /**
     * Must be called before the user confirms. Without a listener, confirm neither reports nor
     * dismisses.
     */
    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = NutMaterialEvaluateBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAttrs();
        initView();
        initListener();
    }


    private void initAttrs() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().setWindowAnimations(R.style.animationVertical);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Full width, with height wrapping the content.
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initView() {
        try {
            materialId = requireArguments().getString("materialId");
            currentValue = requireArguments().getString("currentValue");
            // findFirst returns the first matching row or null. A null result makes the next calls
            // throw, and the catch below handles it.
            FoodMaterial foodMaterial = LitePal.where("materialId=?", materialId).findFirst(FoodMaterial.class);
            // For example, currentValue "" makes the ruler start at the material's default;
            // currentValue "150" makes it start at "150".
            String defaultValue = TextUtils.isEmpty(currentValue) ? foodMaterial.getDefaultValue() : currentValue;
            AsyncLoadImage.loadImageRound(binding.ivWeight, foodMaterial.getMeasurementUrl(), 5);
            binding.rulerView.setDefaultValue(foodMaterial.getMinValue(), foodMaterial.getMaxValue(), defaultValue, foodMaterial.getSpan());
            // The hint text and the image are hidden together when the material has no measurement
            // URL.
            binding.tvEvaluate.setVisibility(TextUtils.isEmpty(foodMaterial.getMeasurementUrl()) ? View.GONE : View.VISIBLE);
            binding.ivWeight.setVisibility(TextUtils.isEmpty(foodMaterial.getMeasurementUrl()) ? View.GONE : View.VISIBLE);
            binding.tvTitle.setText(foodMaterial.getMaterialName());
        } catch (Exception e) {
            // Any lookup or setup failure is only logged, and the views keep their layout
            // defaults.
            e.printStackTrace();
        }
    }


    private void initListener() {
        // The lambda parameter shadows the field, and the field is not changed here. For example,
        // a float of 150 is shown as "150.0".
        binding.rulerView.setOnValueChangeListener(currentValue -> binding.tvValue.setText(String.valueOf(currentValue)));
        binding.ivCancel.setOnClickListener(view -> dismiss());
        binding.tvConfirm.setOnClickListener(view -> {
            String name = binding.tvTitle.getText().toString();
            String value = binding.tvValue.getText().toString() + "克";
            // String.valueOf(0f) is "0.0", so this check rejects exactly a ruler reading of zero.
            if (value.equals("0.0克")) {
                Toaster.showShort("请选择食物重量");
            } else {
                if (confirmListener != null) {
                    confirmListener.onConfirm(materialId, name, value);
                    // Dismissal happens only after the listener has been told.
                    dismiss();
                }
            }
        });
    }


    public interface OnConfirmListener {
        /**
         * value carries the "克" suffix, for example "150.0克", and materialName is the title text
         * shown in the dialog.
         */
        void onConfirm(String materialId, String materialName, String value);
    }

}
