/*
 * Draws a marker bitmap above the thumb of the SeekBar, with the current progress number written
 * on it. The horizontal position follows the progress as a fraction of the track between the
 * paddings. The marker's tint is blended between two colors according to progress.
 */
package com.quamelin.cdm.widget.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap

import com.quamelin.cdm.R
import com.quamelin.cdm.utils.common.DensityUtil

class TextThumbSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {

    private val bitmap: Bitmap

    private val startColor = Color.parseColor("#8AD088")
    private val endColor = Color.parseColor("#F12727")

    init {
        val drawable = resources.getDrawable(R.drawable.ic_position_evaluate)
        bitmap = drawable.toBitmap()
    }

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
        textSize = DensityUtil.sp2Px(16).toFloat()
    }
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //绘制精灵
        val bitmapY = height / 2f - bitmap.height.toFloat() / 2.4f
        //左边距离
        val progressTextWidth = width.toFloat() - paddingStart.toFloat() - paddingEnd.toFloat()
        // Centers the bitmap on the thumb. With width 400, paddings of 20 each, progress 50 of 100
        // and a bitmap 40px wide: 360 × 0.5 + 20 − 20 = 180.
        val bitmapX = progressTextWidth * progress.toFloat() / max.toFloat() +
                paddingStart.toFloat() - bitmap.width / 2f
        val progressTextX = progressTextWidth * progress.toFloat() / max.toFloat() +
                paddingStart.toFloat()

        val progressTextY = height / 2f - bitmap.height
        // The blend fraction is progress/100. Progress 0 gives the start color, 100 the end color,
        // and 25 a color a quarter of the way between them.
        val color = ColorUtils.blendARGB(startColor, endColor, progress / 100F)
        // SRC_ATOP tints only the bitmap's visible pixels and keeps its transparent areas.
        bitmapPaint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        canvas.drawBitmap(
            bitmap,
            bitmapX,
            progressTextY,
            bitmapPaint
        )
        canvas.drawText(progress.toString(), progressTextX, bitmapY, textPaint)
    }


}
