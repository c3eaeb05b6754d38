/*
 * Shows a non-cancellable message built from a JSON string, with a title, a message and a hotline
 * line. newInstance stores the raw JSON as an argument. onActivityCreated sizes the window, parses
 * the JSON with Gson into a private holder whose getters turn missing strings into empty ones, and
 * wires the single confirm button. Any parse or view error is caught and printed, and the views
 * keep their inflated content.
 */
package com.quamelin.cdm.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quamelin.cdm.databinding.SurveyFeedbackDialogBinding;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class SurveyFeedbackDialog extends DialogFragment {

    private SurveyFeedbackDialogBinding binding;

    /**
     * Optional; checked for null before use.
     */
    private OnConfirmListener confirmListener;

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public static SurveyFeedbackDialog newInstance(String data) {
        SurveyFeedbackDialog dialog = new SurveyFeedbackDialog();
        Bundle bundle = new Bundle();
        // The raw string is stored under "data" and is parsed only once the view exists.
        bundle.putString("data", data);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SurveyFeedbackDialogBinding.inflate(inflater, container, false);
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
        if (getDialog() != null) {
            // setCancelable on the fragment blocks both the back press and outside taps.
            setCancelable(false);
            DisplayMetrics metrics = new DisplayMetrics();
            getDialog().getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is 80% of the display width, e.g. 864 px on a 1080 px screen, and height wraps
            // the content.
            getDialog().getWindow().setLayout((int) (metrics.widthPixels * 0.8) , WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initView() {
        try {
            // Malformed JSON, missing arguments, or a null result from null input all end in the
            // catch, leaving the text views as inflated.
            SavedResult result = new Gson().fromJson(getArguments().getString("data"), SavedResult.class);
            binding.tvMsg.setText(result.getMsg());
            binding.tvTitle.setText(result.getTitle());
            // The hotline label and number are joined with no separator, e.g. "Hotline: " and
            // "123" give "Hotline: 123".
            binding.tvPhone.setText(String.format("%1$s%2$s", result.getHotLineMsg(), result.getHotLine()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        // The dialog can't be cancelled, so confirm closes it even when no listener was set.
        binding.btnConfirm.setOnClickListener(view -> {
            if (confirmListener != null) confirmListener.onConfirm();
            dismiss();
        });
    }

    private static class SavedResult {

        @SerializedName("status")
        private int status;

        @SerializedName("msg")
        private String msg;

        @SerializedName("data")
        private int data;

        @SerializedName("title")
        private String title;

        @SerializedName("hotlinemsg")
        private String hotLineMsg;

        @SerializedName("hotline")
        private String hotLine;

        public int getStatus() {
            return status;
        }

        /**
         * Each string getter returns "" for a missing field, so setText and String.format never
         * show the word "null".
         */
        public String getMsg() {
            return msg == null ? "" : msg;
        }

        public int getData() {
            return data;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getHotLine() {
            return hotLine == null ? "" : hotLine;
        }

        public String getHotLineMsg() {
            return hotLineMsg == null ? "" : hotLineMsg;
        }
    }


    public interface OnConfirmListener {
        void onConfirm();
    }
}
