/*
 * Shows one image full screen from a path passed in the fragment arguments, and closes when the
 * image is tapped. newInstance stores the path, and onCreateView inflates the binding.
 * onActivityCreated then styles the window, loads the image with Glide and attaches the click
 * listener, in that order, so the binding must exist before initView and initListener run.
 */
package com.quamelin.cdm.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.quamelin.cdm.R;
import com.quamelin.cdm.databinding.BigPictureDialogBinding;

/**
 * 图片预览
 */
public class BigPictureDialog extends DialogFragment {

    private BigPictureDialogBinding binding;
    private static final String PicturePATH = "picturePath"; //图片路径

    /**
     * The path is kept in the arguments bundle rather than a field, so initView can read it again
     * after the fragment is recreated.
     */
    public static BigPictureDialog newInstance(String picturePath) {
        Bundle bundle = new Bundle();
        bundle.putString(PicturePATH, picturePath);
        BigPictureDialog fragment = new BigPictureDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BigPictureDialogBinding.inflate(inflater, container, false);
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
        // The dialog or its window can be null, for example when the fragment is shown embedded
        // instead of as a dialog; styling is then skipped.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.animationVertical);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void initView() {
        // Without a path argument no load is started, and the view keeps whatever its layout sets.
        if (getContext() != null && getArguments() != null && getArguments().containsKey(PicturePATH)) {
            String imagePath = getArguments().getString(PicturePATH);
            Glide.with(getContext())
                    .asBitmap()
                    .load(imagePath)
                    .into(binding.previewImage);
        }
    }

    private void initListener() {
        //点击图片关闭
        binding.previewImage.setOnClickListener(v -> dismiss());
    }

}
