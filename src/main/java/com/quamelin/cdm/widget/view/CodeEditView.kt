/*
 * Draws a row of rectCount outlined square boxes and paints each typed character, uppercased,
 * centered in its box, in place of normal EditText text. onSizeChanged derives the gap between
 * boxes from the view width, and both drawing passes read that gap, so boxes and characters stay
 * aligned. Every text change is passed to the listener.
 */
package com.quamelin.cdm.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import org.jetbrains.anko.dip
import org.jetbrains.anko.sp
import java.util.Locale

class CodeEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {

    private var rectCount = 6
    private var rectWidth = dip(40)
    private var spaceWidth = dip(10)
    private var rectRadius = dip(4).toFloat()
    private var myTextSize = sp(24).toFloat()
    private var fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var borderRectF = RectF()
    private var onFinishListener: OnInputListener? = null

    init {
        isCursorVisible = false
        fillPaint.color = Color.GRAY
        fillPaint.style = Paint.Style.STROKE
        textPaint.color = Color.BLACK
        textPaint.textSize = myTextSize
        textPaint.textAlign = Paint.Align.CENTER
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        borderRectF.right = rectWidth.toFloat()
        borderRectF.bottom = rectWidth.toFloat()
        // Splits the leftover width into rectCount + 1 gaps with integer division, one before each
        // box and one after the last; e.g. w = 1080, rectWidth = 120 and six boxes give (1080 -
        // 720) / 7 = 51.
        spaceWidth = (w - rectWidth * rectCount) / (rectCount + 1)
    }

    /**
     * Does not call super, so only the boxes and characters drawn here appear.
     */
    override fun onDraw(canvas: Canvas) {
        drawRectBorder(canvas)
        drawRectText(canvas)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Fires on every edit; complete is true only when the length equals rectCount exactly.
        onFinishListener?.onInputChanged(text.toString(), text?.length == rectCount)
    }

    /**
     * 画方框
     */
    private fun drawRectBorder(canvas: Canvas) {
        canvas.save()
        // The 1 px downward shift keeps the top outline inside the view bounds.
        canvas.translate(spaceWidth.toFloat(), 1F)
        for (i in 0 until rectCount) {
            canvas.drawRoundRect(borderRectF, rectRadius, rectRadius, fillPaint)
            canvas.translate(borderRectF.width() + spaceWidth, 0f)
        }
        canvas.restore()
    }

    /**
     * 画输入 值
     */
    private fun drawRectText(canvas: Canvas) {
        val text = text.toString()
        text.toCharArray().forEachIndexed { index, c ->
            val fontMetrics = textPaint.fontMetrics
            // fontMetrics.top is negative and bottom positive, so this baseline puts the glyph's
            // vertical middle at rectWidth / 2, the box center.
            val centerY = (rectWidth - fontMetrics.top - fontMetrics.bottom) / 2
            // x is the center of box index: with gap 51 and box 120, index 1 lands at 171 + 51 +
            // 60 = 282; characters past rectCount are still drawn further right.
            canvas.drawText(
                c.toString().uppercase(Locale.ROOT),
                (spaceWidth + rectWidth) * index + spaceWidth + (rectWidth / 2f),
                centerY,
                textPaint
            )
        }
    }

    fun setOnFinishListener(onFinishListener: OnInputListener?) {
        this.onFinishListener = onFinishListener
    }

    val inputText: String
    get() {
        var text = text.toString()
        if (text.length > 6) {
            text = text.substring(0, 6)
        }
        return text
    }

    interface OnInputListener {
        fun onInputChanged(msg: String, complete: Boolean)
    }
}
