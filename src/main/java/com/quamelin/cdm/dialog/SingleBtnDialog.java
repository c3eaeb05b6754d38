/*
 * Shows a message dialog with up to two lines of text and one confirm button, each made visible
 * only when its text is non-empty. Texts come either from newInstance arguments (main and sub text
 * only) or from Builder setters that write straight to the fields. onCreate reads the arguments
 * first and, on a rebuild, overrides them with saved state, which onSaveInstanceState writes back
 * for all three texts. onActivityCreated then sizes the window, fills the views and wires the
 * button, which calls the optional listener and then dismisses.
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

import com.quamelin.cdm.databinding.SingleBtnDialogBinding;
import com.quamelin.cdm.utils.common.SpannableUtil;

public class SingleBtnDialog extends DialogFragment {

    private SingleBtnDialogBinding binding;

    /**
     * The main, sub and button texts are kept as raw strings and go through
     * SpannableUtil.decodeString only when shown.
     */
    private String mainText;

    private String subText;

    private String buttonText;

    /**
     * May be null; the click handler checks it before calling.
     */
    private OnConfirmListener confirmListener;

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Only the two titles are stored, under the argument keys that onCreate reads back; the button
     * text can come only from setButtonText or from saved state.
     */
    public static SingleBtnDialog newInstance(String firstSubTitle, String secondSubTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("firstSubTitle", firstSubTitle);
        bundle.putString("secondSubTitle",secondSubTitle);
        SingleBtnDialog dialog = new SingleBtnDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read first so that saved state, applied next, takes precedence for a
        // rebuilt dialog.
        if (getArguments() != null) {
            mainText = getArguments().getString("firstSubTitle");
            subText = getArguments().getString("secondSubTitle");
        }
        // A dialog rebuilt by the system takes back the texts that the Builder gave it. The
        // listener is the host's and is not kept; confirm still closes the dialog.
        if (savedInstanceState != null) {
            mainText = savedInstanceState.getString("mainText");
            subText = savedInstanceState.getString("subText");
            buttonText = savedInstanceState.getString("buttonText");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones onCreate reads back.
        outState.putString("mainText", mainText);
        outState.putString("subText", subText);
        outState.putString("buttonText", buttonText);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SingleBtnDialogBinding.inflate(inflater,container, false);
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
     * The text setters only have an effect before the view is built, because initView reads each
     * field once, in onActivityCreated.
     */
    public void setMainText(String mainText) {
        this.mainText = mainText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    private void initAttrs() {
        // Both checks guard the window calls, so a fragment without a dialog or window skips
        // sizing.
        if (getDialog() != null && getDialog().getWindow() != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getDialog().getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is 80% of the display width, e.g. 576 px on a 720 px screen, and height wraps
            // the content.
            getDialog().getWindow().setLayout((int) (metrics.widthPixels * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initView() {
        // TextUtils.isEmpty treats null and "" alike, so an unset text leaves its view as the
        // layout defines it.
        if (!TextUtils.isEmpty(mainText)) {
            binding.tvMainText.setVisibility(View.VISIBLE);
            binding.tvMainText.setText(SpannableUtil.decodeString(mainText));
        }
        if (!TextUtils.isEmpty(subText)) {
            binding.tvSubText.setVisibility(View.VISIBLE);
            binding.tvSubText.setText(SpannableUtil.decodeString(subText));
        }
        if (!TextUtils.isEmpty(buttonText)) {
            binding.tvConfirm.setVisibility(View.VISIBLE);
            binding.tvConfirm.setText(SpannableUtil.decodeString(buttonText));
        }
    }

    private void initListener() {
        binding.tvConfirm.setOnClickListener(view -> {
            // The listener runs before dismiss, while the dialog is still showing.
            if (confirmListener != null)confirmListener.onConfirm();
            dismiss();
        });
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Creates the fragment up front and sets its fields directly without arguments, so these texts
     * survive a rebuild only through onSaveInstanceState.
     */
    public static class Builder {

        private final SingleBtnDialog dialogFragment;

        public Builder() {
            dialogFragment = new SingleBtnDialog();
        }

        public Builder setMainText(String mainText) {
            dialogFragment.setMainText(mainText);
            return this;
        }

        public Builder setSubText(String subText) {
            dialogFragment.setSubText(subText);
            return this;
        }

        public Builder setButtonText(String buttonText) {
            dialogFragment.setButtonText(buttonText);
            return this;
        }

        public Builder setOnConfirmListener(OnConfirmListener confirmListener) {
            dialogFragment.setConfirmListener(confirmListener);
            return this;
        }

        /**
         * Returns the same instance on every call, so building twice gives one fragment, not two.
         */
        public SingleBtnDialog build() {
            return dialogFragment;
        }
    }
}
