/*
 * Shows a bottom-anchored picker with one wheel of options, starts at a given index, and reports
 * the choice on confirm. The Builder puts the options, the start index and the listener on the
 * fragment. onActivityCreated then styles the window, hands the list to the wheel, and wires
 * cancel, confirm and a one-shot layout listener. The start index is applied only after the
 * wheel's first layout pass, and confirm uses the wheel's current position to look up the option
 * in the same list.
 */
package com.quamelin.cdm.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quamelin.cdm.R;
import com.quamelin.cdm.databinding.SingleWheelViewBinding;

import java.util.List;

public class SingleWheelViewDialog extends DialogFragment {

    private SingleWheelViewBinding binding;

    /**
     * Passed unchanged to the wheel; confirm indexes into this list with the wheel's position, so
     * both must hold the same items in the same order.
     */
    private List<?> options;

    /**
     * Zero unless set; the Builder turns negative values into 0.
     */
    private int selectedIndex;

    private OnSelectedListener selectedListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SingleWheelViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAttrs();
        initView();
        initListener();
    }

    public void setSelectedListener(OnSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public void setOptions(List<?> options) {
        this.options = options;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    private void initAttrs() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The dialog sits at the bottom edge at full width and uses the animationVertical
            // style for its enter and exit animations.
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().setWindowAnimations(R.style.animationVertical);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initView() {
        binding.wheelPicker.setData(options);
    }

    private void initListener() {
        binding.tvCancelSet.setOnClickListener(view -> {
            dismiss();
        });
        binding.tvSet.setOnClickListener(view -> {
            // Without a listener, confirm just closes the dialog the way cancel does.
            if (selectedListener != null) {
                int currentItemPosition = binding.wheelPicker.getCurrentItemPosition();
                // The position is read when the button is tapped, e.g. a wheel at 2 reports
                // options.get(2) with index 2.
                selectedListener.onOptionSelected(options.get(currentItemPosition), currentItemPosition);
            }
            dismiss();
        });
        // The start index is set once the wheel has been laid out; the listener removes itself
        // first so later layout passes do not reset the user's choice.
        binding.wheelPicker.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.wheelPicker.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                binding.wheelPicker.setSelectedItemPosition(selectedIndex);
            }
        });
    }


    public interface OnSelectedListener {
        void onOptionSelected(Object option, int index);
    }


    public static class Builder {

        private final SingleWheelViewDialog dialogFragment;

        public Builder() {
            dialogFragment = new SingleWheelViewDialog();
        }

        public Builder setSelectedIndex(int selectedIndex) {
            // Negative input becomes 0, e.g. -1 selects the first option.
            dialogFragment.setSelectedIndex(Math.max(selectedIndex,0));
            return this;
        }

        public Builder setOptions(List<?> options) {
            dialogFragment.setOptions(options);
            return this;
        }

        public Builder setOnSelectedListener(OnSelectedListener selectedListener) {
            dialogFragment.setSelectedListener(selectedListener);
            return this;
        }

        /**
         * Returns the same instance on every call.
         */
        public SingleWheelViewDialog build() {
            return dialogFragment;
        }

    }
}
