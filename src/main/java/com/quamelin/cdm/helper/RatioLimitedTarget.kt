/*
 * A Glide bitmap target that crops any loaded image whose long side is more than twice its short
 * side before it reaches the ImageView.
 */
package com.quamelin.cdm.helper

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition

//限定最大比例
class RatioLimitedTarget(view: ImageView) : BitmapImageViewTarget(view) {

    private val aspectRatio: Int = 2

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        super.onResourceReady(resizeBitmap(resource), transition)
    }

    private fun resizeBitmap(resource: Bitmap): Bitmap {
        val sourceWidth = resource.width.toFloat()
        val sourceHeight = resource.height.toFloat()
        // 根据宽高比判断超过 aspectRatio 的进行裁剪
        var cropWidth = sourceWidth
        var cropHeight = sourceHeight
        var executeCrop = false
        // Example: a 1000x300 image has ratio 3.33, so its width becomes 300 * 2 = 600 and it is
        // cropped to 600x300. A 400x800 image is exactly 2 and is left unchanged.
        if (sourceWidth / sourceHeight > aspectRatio) {
            cropWidth = sourceHeight * aspectRatio
            executeCrop = true
        } else if (sourceHeight / sourceWidth > aspectRatio) {
            cropHeight = sourceWidth * aspectRatio
            executeCrop = true
        }
        //以左上角进行裁剪
        return if (executeCrop) {
            // The right or bottom part beyond the limit is dropped, and an image within the ratio
            // is passed on as the same bitmap.
            Bitmap.createBitmap(
                resource,
                0,
                0,
                cropWidth.toInt(),
                cropHeight.toInt()
            )
        } else resource
    }
}
