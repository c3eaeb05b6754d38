/*
 * Shows a centred dialog that cannot be cancelled and asks the user to accept the usage agreement.
 * Exit finishes every activity tracked by ActivityCollector. Accept stores false through
 * AppPreferences.saveFirstIn and closes the dialog. Tapping the agreement link in the point text
 * opens WebActivity with the service address from the app configuration. onViewCreated runs window
 * setup, text filling and listeners in that order.
 */
package com.quamelin.cdm.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quamelin.cdm.R;
import com.quamelin.cdm.activity.WebActivity;
import com.quamelin.cdm.databinding.ProtocolTipDialogBinding;
import com.quamelin.cdm.entity.Configure;
import com.quamelin.cdm.helper.ActivityCollector;
import com.quamelin.cdm.helper.AppPreferences;
import com.quamelin.cdm.helper.ConfigureHelper;

public class ProtocolTipDialog extends DialogFragment {

    private ProtocolTipDialogBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ProtocolTipDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAttrs();
        initView();
        initListener();
    }


    private void initAttrs() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Back presses and taps outside the dialog do nothing, so only the two buttons can
            // close it.
            this.setCancelable(false);
            DisplayMetrics metrics = new DisplayMetrics();
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // The dialog takes 80% of the display width and 70% of the height; for example, a
            // 1080×2000 display gives 864×1400.
            getDialog().getWindow().setLayout((int) (metrics.widthPixels * 0.8), (int) (metrics.heightPixels * 0.7));
        }

    }

    private void initView() {
        binding.tvProtocolDetail.setText(getString(R.string.protocol_detail));
        // The second argument marks which part of the point text becomes the clickable link
        // handled in initListener.
        binding.tvProtocolPoint.setHyperLinkText(getString(R.string.protocol_point), "《使用协议》");
    }


    private void initListener() {
        // Exiting does not call saveFirstIn, so the stored flag is left unchanged.
        binding.tvExit.setOnClickListener(view -> ActivityCollector.finishAllActivity());
        binding.tvKnow.setOnClickListener(view -> {
            Log.d("ExampleApp:", "用户同意隐私政策");
            AppPreferences.saveFirstIn(false);
            dismiss();
        });

        binding.tvProtocolPoint.setHyperLinkClickListener((view, str) -> {
            // The configuration is read at click time, so the link opens the current service
            // address.
            Configure configure = ConfigureHelper.getConfigure();
            startActivity(WebActivity.newIntent(getContext(), "使用协议", configure.getService()));
        });
    }
}
