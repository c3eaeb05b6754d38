/*
 * Centred prompt with up to two lines of text and confirm and cancel buttons. The Builder creates
 * one instance and forwards each setter to it; build returns that same instance. Texts and
 * listeners are held only in fields, not in arguments or saved state. Setup runs in onViewCreated,
 * and each button calls its optional listener and then closes the dialog.
 */
package com.quamelin.cdm.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quamelin.cdm.databinding.DoubleBtnDialogBinding;

/**
 * @description 两个提示按钮的基础弹窗
 */
public class DoubleBtnTipDialog1 extends DialogFragment {

    /**
     * Main and sub text views are made visible only when the matching text is non-empty.
     */
    private String mainContent;

    private String subContent;

    private DoubleBtnDialogBinding binding;

    private OnConfirmListener confirmListener;

    private OnCancelListener cancelListener;

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Every setter changes the one wrapped instance, so calling build twice returns the same
     * fragment.
     */
    public static class Builder {

        private final DoubleBtnTipDialog1 dialogFragment;

        public Builder() {
            this.dialogFragment = new DoubleBtnTipDialog1();
        }

        public Builder setMainContent(String mainContent) {
            this.dialogFragment.setMainContent(mainContent);
            return this;
        }

        public Builder setSubContent(String subContent) {
            this.dialogFragment.setSubContent(subContent);
            return this;
        }

        public Builder setConfirmListener(OnConfirmListener confirmListener) {
            this.dialogFragment.setConfirmListener(confirmListener);
            return this;
        }

        public Builder setCancelListener(OnCancelListener cancelListener) {
            this.dialogFragment.setCancelListener(cancelListener);
            return this;
        }


        public DoubleBtnTipDialog1 build() {
            return this.dialogFragment;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DoubleBtnDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has set the binding, so initView and initListener can use it.
        initAttrs();
        initView();
        initListener();
    }

    /**
     * 设置主内容
     *
     * @param mainContent 主内容
     */
    public void setMainContent(String mainContent) {
        this.mainContent = mainContent;
    }

    /**
     * 设置副内容
     *
     * @param subContent 副内容
     */
    public void setSubContent(String subContent) {
        this.subContent = subContent;
    }

    private void initAttrs() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getDialog().getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 80% of screen width, e.g. 1080 px gives 864 px; height wraps the content.
            getDialog().getWindow().setLayout((int) (metrics.widthPixels * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initView() {
        // Skips null and "" alike, leaving the view as the layout defines it.
        if (!TextUtils.isEmpty(mainContent)) {
            binding.tvMainContent.setText(mainContent);
            binding.tvMainContent.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(subContent)) {
            binding.tvSubContent.setText(subContent);
            binding.tvSubContent.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        binding.tvConfirm.setOnClickListener(view -> {
            // The listener runs before dismiss, while the fragment is still attached.
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            // Closes whether or not a listener was set.
            dismiss();
        });
        binding.tvCancel.setOnClickListener(view -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }

}
