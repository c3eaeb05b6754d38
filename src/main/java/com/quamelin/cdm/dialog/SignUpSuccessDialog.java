/*
 * Shows a sign-up success message that closes itself after a five-second countdown, or sooner when
 * the confirm button is tapped. The timer is created and started in onAttach, before any view
 * exists, and cancelled in onDetach; each tick writes the remaining seconds into the binding's
 * timer text. Window sizing and the click handler are set up in onActivityCreated, once both the
 * dialog and its view are built. On dismissal the host activity is notified if it implements
 * DialogInterface.OnDismissListener.
 */
package com.quamelin.cdm.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quamelin.cdm.databinding.SignUpSuccessDialogBinding;

public class SignUpSuccessDialog extends DialogFragment {

    /**
     * Set in onCreateView; the timer's ticks write into its timer text view.
     */
    private SignUpSuccessDialogBinding binding;

    /**
     * Lives from onAttach, which creates and starts it, to onDetach, which cancels it.
     */
    private CountDownTimer countDownTimer;

    public static SignUpSuccessDialog newInstance() {
        return new SignUpSuccessDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new timer is made on each attach, so a dialog that is attached again counts down from
        // five seconds again.
        countDownTimer = createTimer();
        countDownTimer.start();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SignUpSuccessDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAttrs();
        initListener();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancelling here stops further ticks and the finishing dismiss from running on a fragment
        // that is no longer attached.
        countDownTimer.cancel();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Hosts that do not implement the interface are skipped without error.
        if (getActivity() instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) getActivity()).onDismiss(dialog);
        }
    }

    private void initAttrs() {
        if (getDialog() != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            // Back presses and outside taps do not close the dialog; only the button or the timer
            // can.
            getDialog().setCancelable(false);
            getDialog().getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is 80% of the display width, e.g. 864 px on a 1080 px screen, and height
            // follows the content.
            getDialog().getWindow().setLayout((int) (metrics.widthPixels * 0.8) , WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initListener() {
        binding.btnConfirm.setOnClickListener( view -> {
            dismiss();
        });
    }

    private CountDownTimer createTimer() {
        // Runs for 5000 ms in total with a tick roughly every 1000 ms.
        return new CountDownTimer(5000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the partial second and the +1 rounds up, e.g. 4990 ms
                // left shows 4 + 1 = 5 and 990 ms shows 1, so the text never reads 0.
                binding.tvTimer.setText(String.format("%1$s跳转页面登录", (millisUntilFinished / 1000) + 1));
            }

            @Override
            public void onFinish() {
                // The app may be in the background by now, after its state was saved.
                dismissAllowingStateLoss();
            }
        };
    }
}
