/*
 * Non-cancelable centred dialog showing a salutation, a scrollable message and a signature, closed
 * only by its close icon. The Builder forwards the three texts into fields; onSaveInstanceState
 * writes them out and onActivityCreated reads them back, so a rebuilt dialog shows the same text.
 * Each text goes through SpannableUtil.decodeString before it is shown. createCountDownTimer
 * builds a three-second countdown that writes the remaining seconds into a label and then closes
 * the dialog.
 */
package com.quamelin.cdm.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quamelin.cdm.databinding.NewUserTipDialogBinding;
import com.quamelin.cdm.utils.common.SpannableUtil;

/**
 * @description 新用户提示弹窗
 */
public class NewUserTipDialog extends DialogFragment {

    private NewUserTipDialogBinding binding;

    private String salutation;

    private String signature;

    private String content;

    public static class Builder {

        private final NewUserTipDialog dialogFragment;

        public Builder() {
            this.dialogFragment = new NewUserTipDialog();
        }

        public Builder setSalutation(String salutation) {
            this.dialogFragment.setSalutation(salutation);
            return this;
        }

        public Builder setContent(String content) {
            this.dialogFragment.setContent(content);
            return this;
        }

        public Builder setSignature(String signature) {
            this.dialogFragment.setSignature(signature);
            return this;
        }

        public NewUserTipDialog build() {
            return this.dialogFragment;
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = NewUserTipDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A dialog rebuilt by the system takes back the texts that the Builder gave it.
        if (savedInstanceState != null) {
            salutation = savedInstanceState.getString("salutation");
            signature = savedInstanceState.getString("signature");
            content = savedInstanceState.getString("content");
        }
        initAttrs();
        initView();
        initListener();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match the ones read back in onActivityCreated.
        outState.putString("salutation", salutation);
        outState.putString("signature", signature);
        outState.putString("content", content);
    }

    /**
     * 设置称呼
     *
     * @param salutation 称呼
     */
    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    /**
     * 设置签名
     *
     * @param signature 签名
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * 设置提示内容
     *
     * @param content 提示内容
     */
    public void setContent(String content) {
        this.content = content;
    }

    private void initAttrs() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Back press and outside touches are ignored, so the close icon is the way out.
            setCancelable(false);
            DisplayMetrics metrics = new DisplayMetrics();
            getDialog().getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 80% of screen width, e.g. 1080 px gives 864 px; height wraps the content.
            getDialog().getWindow().setLayout((int) (metrics.widthPixels * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initView() {
        binding.tvSalutation.setText(SpannableUtil.decodeString(salutation));
        binding.tvSignature.setText(SpannableUtil.decodeString(signature));
        binding.tvContent.setText(SpannableUtil.decodeString(content));
        // Lets long content scroll inside its own text view instead of stretching the dialog.
        binding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void initListener() {
        binding.ivCancel.setOnClickListener(view -> dismiss());

    }

    /**
     * 3000 ms total with a tick every 1000 ms: each tick shows the seconds left and onFinish
     * closes the dialog.
     */
    private CountDownTimer createCountDownTimer() {
        return new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 1 rounds the whole seconds up: about 2999 ms left gives 2 + 1 = 3,
                // "剩余3秒关闭" ("closes in 3 seconds").
                String text = String.format("剩余%1$s秒关闭", (millisUntilFinished / 1000) + 1);
                binding.tvCountDownTimer.setText(text);
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
    }
}
