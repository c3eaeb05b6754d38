/*
 * Renders filled area curves that are revealed from left to right. setChartData waits 100 ms, then
 * processLineData turns each line's points into a Path and a vertical gradient using the view's
 * current size, and startLineAnimator moves rate from 0 to the width over 2000 ms. onDraw clips to
 * rate and, for each line, fills the path with its gradient and then strokes the same path as an
 * outline.
 */
package com.quamelin.cdm.widget.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.quamelin.cdm.R
import com.quamelin.cdm.utils.common.ColorUtil
import com.quamelin.cdm.utils.common.DensityUtil
import com.google.gson.annotations.SerializedName
import kotlin.math.min

class CustomLinearView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    View(context, attrs, defStyleAttr) {

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var lineList: List<LineData>? = null
    private var maxX = 0f
    private var minX = 0f
    private var maxY = 0f
    private var minY = 0f
    private var space = DensityUtil.dip2Px(6)
    private var rate = 0

    init {
        linePaint.strokeJoin = Paint.Join.ROUND
        linePaint.strokeWidth = DensityUtil.dip2Px(1).toFloat()
        linePaint.color = resources.getColor(R.color.color_02AA5D)
    }

    override fun onDraw(canvas: Canvas) {
        try {
            // Stretches the drawing 20% horizontally around the center; the clip below is applied
            // in these scaled coordinates.
            canvas.scale(1.2f, 1f, width / 2f, height / 2f)
            canvas.clipRect(0, 0, rate, height)
            lineList?.forEach {
                linePaint.shader = it.gradient
                linePaint.style = Paint.Style.FILL
                // A null or malformed lineColor makes parseColor throw; the catch below logs it
                // and skips the remaining lines for this frame.
                linePaint.color = Color.parseColor(it.lineColor)
                canvas.drawPath(it.linePath, linePaint)
                linePaint.shader = null
                linePaint.style = Paint.Style.STROKE
                canvas.drawPath(it.linePath, linePaint)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 解析源数据
     */
    private fun processLineData(chat: LineConfig?) {
        // 设置Y轴起始点默认为0
        minX = chat?.minX() ?: 0f
        // A null config or null bound falls back to a 0 to 1 range on that axis.
        maxX = chat?.maxX() ?: 1f
        minY = chat?.minY() ?: 0f
        maxY = chat?.maxY() ?: 1f

        // 顺序处理Line
        lineList = chat?.lineData()
        lineList?.forEach { line ->
            line.gradient = LinearGradient(
                0f, line.calculatePath(), 0f, height.toFloat(),
                ColorUtil.rgbaToArgb(line.startColor), ColorUtil.rgbaToArgb(line.endColor), Shader.TileMode.REPEAT)
        }
    }

    private fun LineData.calculatePath(): Float {
        var lastY = height.toFloat()
        linePath = Path()
        val points = sortedPoints()
        points.forEachIndexed { index, point ->
            val x = (point.x - minX) / (maxX - minX) * (width - space * 2)
            val y = (maxY - point.y) / (maxY - minY) * (height - space * 2) + space
            // With a single point this branch wins over the last-point branch, so the path is only
            // a vertical line.
            if (index == 0) {
                // 第一个点处理
                linePath.moveTo(x, height + y)
                linePath.lineTo(x, y)
            } else if (index == points.lastIndex) {
                // 最后一个点处理
                val lastPoint = points[index -1]
                val xL = (lastPoint.x - minX) / (maxX - minX) * (width - space * 2)
                val yL = (maxY - lastPoint.y) / (maxY - minY) * (height - space * 2) + space
                // Both control points sit at the midpoint x, one at each endpoint's height, so
                // each join is a smooth S-curve with horizontal tangents at the points.
                linePath.cubicTo((xL + x) / 2, yL, (xL + x) / 2, y,  x, y)
                // Drops back below the bottom edge; filling treats the open contour as closed back
                // to the start.
                linePath.lineTo(x, height + y)
            } else {
                // 中间处理
                // 记录上一个点的信息
                val lastPoint = points[index -1]
                val xL = (lastPoint.x - minX) / (maxX - minX) * (width - space * 2)
                val yL = (maxY - lastPoint.y) / (maxY - minY) * (height - space * 2) + space
                linePath.cubicTo((xL + x) / 2, yL, (xL + x) / 2, y, x, y)
            }
            lastY = min(lastY, y)
        }
        // Smallest y, meaning the highest point, or height when there are no points.
        return lastY
    }

    /**
     * 设置动画
     */
    private fun startLineAnimator(duration: Long) {
        // No target object is given, so this only produces values; each update stores the clip
        // edge and redraws.
        val animator = ObjectAnimator.ofInt(0, width)
        animator.addUpdateListener {
            rate = it.animatedValue as Int
            invalidate()
        }
        animator.duration = duration
        animator.start()
    }

    fun setChartData(lineConfig: LineConfig?) {
        postOnAnimationDelayed({
            processLineData(lineConfig)
            startLineAnimator(2000)
        }, 100)
    }

    //region 数据对象

    interface LineConfig {
        fun lineData(): List<LineData>?

        fun maxX(): Float?

        fun maxY(): Float?

        fun minX(): Float?

        fun minY(): Float?
    }

    class LineData {
        /**
         * 点集合
         */
        var linePoints: List<LinePoint>? = null
        /**
         * 线路的颜色： 纯红色等
         */
        var lineColor: String? = null
        /**
         * 线路路径
         */
        var linePath = Path()
        /**
         * 线路渐变结束颜色： R g b a
         */
        var endColor: String? = null
        /**
         * 线路渐变开始颜色： R g b a
         */
        var startColor: String? = null
        /**
         * 渐变
         */
        var gradient: LinearGradient? = null

        fun sortedPoints(): List<LinePoint> {
            // Returns a new list ordered by x, or an empty list when linePoints is null.
            return linePoints?.sortedBy { it.x } ?: emptyList()
        }
    }

    data class LinePoint(
        @SerializedName("x")
        val x: Float,
        @SerializedName("y")
        val y: Float
    )
    //endregion
}
