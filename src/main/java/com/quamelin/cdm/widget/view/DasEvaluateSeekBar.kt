/*
 * Draws the normal seek bar, then paints progress divided by ten with one decimal at the point
 * along the track that matches progress, slightly above the vertical middle.
 */
package com.quamelin.cdm.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import com.quamelin.cdm.utils.common.DensityUtil
import java.text.DecimalFormat

/**
 * 自定义进度条样式，使用拖动位置计算显示进度文字的位置
 */
class DasEvaluateSeekBar @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : AppCompatSeekBar(context, attr) {
    private val textRect = Rect()
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val mDecimalFormat = DecimalFormat("0.0")

    init {
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.color = Color.parseColor("#2C2F2D")
        textPaint.textSize = DensityUtil.sp2Px(42).toFloat()
        // Measures "0" once so its height can offset the baseline in onDraw.
        textPaint.getTextBounds("0", 0, 1, textRect)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 获取圆点滑动的距离
        val seekBarThumbLeft =
            (width - paddingStart - paddingEnd).toFloat() * progress / max + paddingStart
        // 上下居中
        val y = height / 2.0f - textRect.height() / 1.8f
        // Progress 37 shows as "3.7"; with width 600, paddings of 30 and max 100 it is centered at
        // x = 540 * 0.37 + 30 = 229.8.
        canvas.drawText(mDecimalFormat.format(progress / 10.0f), seekBarThumbLeft, y, textPaint)
    }
}
