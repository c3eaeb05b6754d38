/*
 * Glide target that hands a loaded bitmap to a SubsamplingScaleImageView and picks a starting zoom
 * only for very wide or very tall images. Every other bitmap gets a null state, so the view keeps
 * its own default scale.
 */
package com.quamelin.cdm.helper

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

class ScaleBitmapTarget(private val scaleImageView: SubsamplingScaleImageView) :
    CustomTarget<Bitmap?>() {

    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap?>?) {
        // 图片的宽和高
        val imageWidth: Float = bitmap.width.toFloat()
        val imageHeight: Float = bitmap.height.toFloat()
        // 屏幕的宽和高
        val screenWidth: Float = ScreenUtils.getScreenWidth().toFloat()
        val screenHeight: Float = ScreenUtils.getScreenHeight().toFloat()

        var imageViewState: ImageViewState? = null
        // The wide case is checked first. For example, a 3000x500 bitmap on a 1080x2340 screen
        // passes (3000 > 1080 and ratio 6 > 2), so it gets scale 2340 / 500 / 2 = 2.34.
        if (imageWidth > screenWidth && imageWidth / imageHeight > 2) {  //超宽图
            imageViewState = ImageViewState(
                screenHeight / imageHeight / 2,
                PointF(0f, 0f), 0
            )
        } else if (imageHeight > screenHeight && imageHeight / imageWidth > 2) {  //超长图
            // A 1000x5000 bitmap on that screen gets 1080 / 1000 = 1.08, which makes the image
            // width equal the screen width.
            imageViewState = ImageViewState(
                screenWidth / imageWidth,
                PointF(0f, 0f), 0
            )
        }
        scaleImageView.setImage(ImageSource.bitmap(bitmap), imageViewState)
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }

}
