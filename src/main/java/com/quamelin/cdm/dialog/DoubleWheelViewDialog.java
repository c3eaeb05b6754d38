/*
 * Bottom sheet with two WheelPicker columns and optional unit labels beside them. The Builder
 * forwards every value to one fragment instance. On confirm, each wheel's current position indexes
 * its option list and both items go to the listener. Each left wheel selection is passed on
 * together with the right wheel, so the caller can react by changing the right wheel.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.quamelin.cdm.R;
import com.quamelin.cdm.databinding.DoubleWheelViewBinding;

import java.util.List;

/**
 * @description 双侧滚动选择器
 */
public class DoubleWheelViewDialog extends DialogFragment {

    private DoubleWheelViewBinding binding;

    //左右滚动选项中均需要传入 选项类型对应的单位 （若不需显示单位，则为空字符串即可）
    private String leftUnit;

    private String rightUnit;

    /**
     * Wildcard lists accept any item type; picked items come back as Object.
     */
    private List<?> leftOptions;

    private List<?> rightOptions;

    /**
     * Receives the right wheel itself along with the left item and its position.
     */
    private OnLeftSelectedListener leftSelectedListener;

    private OnOptionSelectedListener optionSelectedListener;

    public static class Builder {

        private final DoubleWheelViewDialog dialogFragment;

        public Builder() {
            this.dialogFragment = new DoubleWheelViewDialog();
        }

        public Builder setLeftUnit(String leftUnit) {
            this.dialogFragment.setLeftUnit(leftUnit);
            return this;
        }

        public Builder setRightUnit(String rightUnit) {
            this.dialogFragment.setRightUnit(rightUnit);
            return this;
        }

        public Builder setLeftOptions(List<?> leftOptions) {
            this.dialogFragment.setLeftOptions(leftOptions);
            return this;
        }

        public Builder setRightOptions(List<?> rightOptions) {
            this.dialogFragment.setRightOptions(rightOptions);
            return this;
        }

        public Builder setOnLeftSelectedListener(OnLeftSelectedListener leftSelectedListener) {
            this.dialogFragment.setLeftSelectedListener(leftSelectedListener);
            return this;
        }

        public Builder setOptionSelectedListener(OnOptionSelectedListener optionSelectedListener) {
            this.dialogFragment.setOptionSelectedListener(optionSelectedListener);
            return this;
        }

        public DoubleWheelViewDialog build() {
            return this.dialogFragment;
        }

    }

    public void setLeftUnit(String leftUnit) {
        this.leftUnit = leftUnit;
    }

    public void setRightUnit(String rightUnit) {
        this.rightUnit = rightUnit;
    }

    public void setLeftOptions(List<?> leftOptions) {
        this.leftOptions = leftOptions;
    }

    public void setRightOptions(List<?> rightOptions) {
        this.rightOptions = rightOptions;
    }

    public void setLeftSelectedListener(OnLeftSelectedListener leftSelectedListener) {
        this.leftSelectedListener = leftSelectedListener;
    }

    public void setOptionSelectedListener(OnOptionSelectedListener optionSelectedListener) {
        this.optionSelectedListener = optionSelectedListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DoubleWheelViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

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
            // Full width at the bottom of the screen, height fitted to the two wheels.
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initView() {
        // A null list leaves that wheel with whatever data it already has.
        if (leftOptions != null) {
            binding.wheelPickerLeft.setData(leftOptions);
        }
        if (rightOptions != null) {
            binding.wheelPickerRight.setData(rightOptions);
        }
        // A null or empty unit keeps its label in its layout state; text is set and shown only
        // when present.
        if (!TextUtils.isEmpty(leftUnit)) {
            binding.tvUnitLeft.setText(leftUnit);
            binding.tvUnitLeft.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(rightUnit)) {
            binding.tvUnitRight.setText(rightUnit);
            binding.tvUnitRight.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        binding.tvCancelSet.setOnClickListener(view -> dismiss());
        binding.tvSet.setOnClickListener(view -> {
            if (optionSelectedListener != null) {
                // Positions are read at the moment of the tap, not tracked while the wheels
                // scroll.
                int indexLeft = binding.wheelPickerLeft.getCurrentItemPosition();
                int indexRight = binding.wheelPickerRight.getCurrentItemPosition();
                // Each position indexes its own option list directly, so both lists must be set
                // whenever a listener is set.
                optionSelectedListener.onOptionSelected(leftOptions.get(indexLeft), rightOptions.get(indexRight));
            }
            // Closes whether or not a listener was set.
            dismiss();
        });
        // data is the item the left wheel stopped on and position its index.
        binding.wheelPickerLeft.setOnItemSelectedListener((picker, data, position) -> {
            if (leftSelectedListener != null) {
                leftSelectedListener.onLeftSelected(binding.wheelPickerRight, data, position);
            }
        });
    }

    public interface OnLeftSelectedListener {
        void onLeftSelected(WheelPicker wheelPickerRight, Object data, int position);
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(Object leftOption, Object rightOption);
    }
}
