/*
 * Displays one local image file in a zoomable view, with a title bar and a button that copies the
 * file into the device album. The path from the intent extra is used to load the image.
 * getImageViewState also decodes only that file's bounds, so the image opens scaled to fill the
 * screen width. The save button reports success or failure with a toast.
 */
package com.quamelin.cdm.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Bundle;

import com.blankj.utilcode.util.ScreenUtils;
import com.quamelin.cdm.databinding.ActivityBigPictureBinding;
import com.quamelin.cdm.trace.TraceHelper;
import com.quamelin.cdm.utils.common.MobilUtil;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;

import java.io.File;

public class BigPictureActivity extends BaseActivity {
    private ActivityBigPictureBinding binding;
    /**
     * Holds the file path from the intent. The image load, the start scale and the save button all
     * use this same value.
     */
    private String path = "";

    public static Intent newIntent(Context context, String title, String path) {
        Intent intent = new Intent(context, BigPictureActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("path", path);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBigPictureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initListener();

    }

    private void initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar)
                .statusBarDarkFont(true)
                .init();
        path = getIntent().getStringExtra("path");
        binding.toolbar.setToolbarTitle(getIntent().getStringExtra("title"));
        // The start state is computed from the same file, so the initial scale matches the
        // picture's real pixel width.
        binding.scaleImageView.setImage(ImageSource.uri(path),getImageViewState(path));

    }

    private void initListener() {
        binding.savePicture.setOnClickListener(view -> {
            // addImageToAlbum returns whether the copy worked, and the toast reports that result.
            boolean success = MobilUtil.INSTANCE.addImageToAlbum(new File(path));
            if (success){
                Toaster.showShort("保存成功");
            }else{
                Toaster.showShort("保存失败");
            }
            TraceHelper.normalClickTrace(this, "194");
        });
        binding.toolbar.setOnBackListener(view -> finish());
    }

    /**
     * Only the bounds are decoded, so no pixels are loaded. For example, a 1080 px wide screen and
     * a 2160 px wide image give scale 0.5, anchored at the top-left point (0,0) with orientation
     * 0.
     */
    private ImageViewState getImageViewState(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;  //只解析大小 不加载到内存
        BitmapFactory.decodeFile(path, options);
        float scale = (float) ScreenUtils.getScreenWidth() / (options.outWidth);
        return new ImageViewState(scale, new PointF(0, 0), 0);
    }
}
