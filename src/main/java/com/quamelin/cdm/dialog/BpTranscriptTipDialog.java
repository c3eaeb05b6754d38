/*
 * Shows a tip dialog with a title, a main text and a body text, and closes on the confirm button.
 * newInstance packs the three strings into the arguments, and onCreate copies them into fields.
 * onActivityCreated then sizes the window, fills the text views and binds the button. initView
 * depends on both the fields from onCreate and the binding from onCreateView.
 */
package com.quamelin.cdm.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quamelin.cdm.databinding.BpTranscriptTipBinding;
import com.quamelin.cdm.utils.common.SpannableUtil;

/**
 * 血压记录说明提示
 */
public class BpTranscriptTipDialog extends DialogFragment {

    private BpTranscriptTipBinding binding;
    private String title; //标题
    private String mainText; //主要文字
    private String contentText; //内容文字

    /**
     * Any of the three strings may be null; initView then leaves that view as the layout sets it.
     */
    public static BpTranscriptTipDialog newInstance(String title, String mainText, String contentText) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("mainText", mainText);
        bundle.putString("contentText", contentText);
        BpTranscriptTipDialog fragment = new BpTranscriptTipDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment keeps its arguments across recreation, so these fields are filled again
        // when the system rebuilds this dialog.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            mainText = getArguments().getString("mainText");
            contentText = getArguments().getString("contentText");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BpTranscriptTipBinding.inflate(inflater, container, false);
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
            //获取屏幕宽度
            DisplayMetrics metrics = new DisplayMetrics();
            // Reads the default display's pixel metrics, which include the full screen width used
            // below.
            Display display = getDialog().getWindow().getWindowManager().getDefaultDisplay();
            display.getMetrics(metrics);
            //对话框设置背景、大小
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width is 80% of the screen width, truncated: a 1080-pixel-wide screen gives 864
            // pixels. The height follows the content.
            getDialog().getWindow().setLayout((int) (metrics.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initView() {
        // Null or empty strings are skipped, so this code never writes an empty value into a text
        // view. Each non-empty string goes through SpannableUtil.decodeString before display.
        if(!TextUtils.isEmpty(title)){
            binding.tvTitle.setText(SpannableUtil.decodeString(title));
        }
        if(!TextUtils.isEmpty(mainText)){
            binding.tvMainText.setText(SpannableUtil.decodeString(mainText));
        }
        if(!TextUtils.isEmpty(contentText)){
            binding.tvSubText.setText(SpannableUtil.decodeString(contentText));
        }
    }

    private void initListener() {
        binding.tvConfirm.setOnClickListener(v -> dismiss());
    }

}
