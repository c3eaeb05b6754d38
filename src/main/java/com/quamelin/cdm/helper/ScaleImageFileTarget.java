/*
 * A Glide target that receives a downloaded image file and shows it in a SubsamplingScaleImageView
 * with a fade-in. For very wide or very tall images it also supplies a starting scale anchored at
 * the top-left corner. Only the image bounds are decoded to choose that scale. Other images get no
 * preset state and use the view's own default.
 */
package com.quamelin.cdm.helper;

import android.animation.ObjectAnimator;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

public class ScaleImageFileTarget extends CustomTarget<File> {
    private final SubsamplingScaleImageView scaleImageView;

    public ScaleImageFileTarget(SubsamplingScaleImageView scaleImageViewImageView) {
        scaleImageView = scaleImageViewImageView;
    }

    @Override
    public void onResourceReady(File resource, Transition<? super File> transition) {
        scaleImageView.setImage(ImageSource.uri(resource.getPath()), getImageViewState(resource.getPath()));
        // Alpha animates from 0 to 1 each time a file is delivered.
        ObjectAnimator.ofFloat(scaleImageView, View.ALPHA, 0, 1).start();
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }

    private ImageViewState getImageViewState(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and allocates
        // no pixels.
        BitmapFactory.decodeFile(filePath, options);
        float w = options.outWidth;
        float h = options.outHeight;
        float displayWidth = ScreenUtils.getScreenWidth();
        float displayHeight = ScreenUtils.getScreenHeight();

        // Wide case: wider than the screen and more than twice as wide as tall. A 3000x1000 image
        // on a 1080x2340 screen gets scale 2340/1000/2 = 1.17.
        if (w > displayWidth && w / h > 2) {
            return new ImageViewState(displayHeight / (float) h / 2, new PointF(0, 0), 0);
        } else if (h > displayHeight && h / w > 2) {
            return new ImageViewState(displayWidth / (float) w, new PointF(0, 0), 0);
        }
        // Null lets the view pick its own initial scale and center.
        return null;
    }
}
