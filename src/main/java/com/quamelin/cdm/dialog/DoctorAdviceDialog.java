/*
 * Centred dialog showing a doctor's advice text, closed by one button. newInstance stores the text
 * in the fragment arguments, so it is still there if the system rebuilds the fragment, and
 * initView copies it into the text view.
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

import com.quamelin.cdm.databinding.DoctorAdviceDialogBinding;

public class DoctorAdviceDialog extends DialogFragment {
    private DoctorAdviceDialogBinding binding;

    @NonNull
    public static DoctorAdviceDialog newInstance(String doctorAdvice) {
        Bundle bundle = new Bundle();
        // The key must match the one read in initView.
        bundle.putString("doctorAdvice", doctorAdvice);
        DoctorAdviceDialog dialogFragment = new DoctorAdviceDialog();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DoctorAdviceDialogBinding.inflate(inflater, container, false);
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
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getDialog().getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 80% of the screen width with height fitted to content: a 1080 px wide screen gives
            // an 864 px dialog.
            getDialog().getWindow().setLayout((int) (displayMetrics.widthPixels * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initView() {
        if (getArguments() != null) {
            String doctorAdvice = getArguments().getString("doctorAdvice");
            // A null or empty advice leaves the text set in the layout.
            if (!TextUtils.isEmpty(doctorAdvice)) {
                binding.tvAdvice.setText(doctorAdvice);
            }
        }
    }

    private void initListener() {
        binding.tvKnow.setOnClickListener(view -> {
            dismiss();
        });
    }
}
