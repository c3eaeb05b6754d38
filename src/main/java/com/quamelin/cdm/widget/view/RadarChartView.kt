/*
 * Draws a five-axis radar chart from a RadarInfo given to setChartData, which stores it and
 * requests a redraw. onSizeChanged places the centre in the middle of the view and sets the outer
 * radius to a third of its width. Each drawing step translates the canvas to that centre, so data
 * values act as fractions of the radius. onDraw paints in layers: background web polygons, axes
 * with ticks, data polygons, their vertex dots, then axis labels, so later layers cover earlier
 * ones. All steps share one Paint and set the style fields they use before drawing.
 */
package com.quamelin.cdm.widget.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import com.quamelin.cdm.model.BgServiceInfoViewModel.RadarAxis
import com.quamelin.cdm.model.BgServiceInfoViewModel.RadarInfo
import com.quamelin.cdm.model.BgServiceInfoViewModel.RadarWeb
import com.quamelin.cdm.utils.common.ColorUtil

import kotlin.math.max

import org.jetbrains.anko.dip
import org.jetbrains.anko.sp

class RadarChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var radius = 0F //半径
    private var centerX = 0F // x圆心
    private var centerY = 0F // y圆心
    private var chartPaint: Paint
    private var scaleSize = 0F
    private var labelSize = 0F
    private var scaleWidth = 0F
    private var scaleHeight = 0F
    private var pointRadius = 0F
    private var borderHeight = 0F
    private var radarInfo: RadarInfo? = null

    init {
        // The sp/dp sizes are converted to whole pixels once. scaleWidth is the half-length of a
        // tick mark and pointRadius is the radius of a vertex dot.
        scaleSize = context.sp(6f).toFloat();
        labelSize = context.dip(14f).toFloat();
        scaleWidth = context.dip(2f).toFloat()
        scaleHeight = context.dip(0.5f).toFloat()
        pointRadius = context.dip(2f).toFloat();
        borderHeight = context.dip(1f).toFloat()
        chartPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The radius depends only on the width. A 300 px wide view gets radius 100 and its centre
        // at (150, height / 2), whatever its height.
        radius = width / 3.0f
        centerX = width / 2.0f
        centerY = height / 2.0f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 画网格背景
        drawRadar(canvas, radarInfo?.web)
        // 画轴
        drawAxis(canvas, radarInfo?.lines)
        // 画值
        drawRadar(canvas, radarInfo?.chart)
        //画节点
        drawPoint(canvas, radarInfo?.chart)
        // 画轴文字
        drawLabels(canvas, radarInfo?.lines)
    }


    /**
     * Each polygon is filled and then outlined. The list is drawn reversed, so its first entry is
     * painted last and ends on top. An exception, such as a colour string that Color.parseColor
     * rejects, is printed and skips the remaining entries, and finally still restores the canvas
     * for the later steps.
     */
    private fun drawRadar(canvas: Canvas, webList: List<RadarWeb?>?) {
        try {
            canvas.save()
            canvas.translate(centerX, centerY) //坐标移到中心点
            webList?.filterNotNull()?.reversed()?.forEach {
                val webPath = getWebPath(it)
                chartPaint.style = Paint.Style.FILL
                chartPaint.color = ColorUtil.rgbaToArgb(it.fillColor)
                canvas.drawPath(webPath, chartPaint)
                chartPaint.strokeWidth = borderHeight
                chartPaint.style = Paint.Style.STROKE
                chartPaint.strokeJoin = Paint.Join.ROUND
                chartPaint.color = Color.parseColor(it.borderColor)
                canvas.drawPath(webPath, chartPaint)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            canvas.restore()
        }
    }

    private fun drawPoint(canvas: Canvas, webList: List<RadarWeb?>?) {
        try {
            canvas.save()
            canvas.translate(centerX, centerY) //坐标移到中心点
            // Each value gets a dot along the current up direction, with null drawn at the centre,
            // and the canvas then turns 72° clockwise. Five values make a full turn, so the dots
            // match getWebPath's vertices and the next list starts at the top again.
            webList?.filterNotNull()?.reversed()?.forEach { it ->
                chartPaint.style = Paint.Style.FILL
                chartPaint.strokeWidth = borderHeight
                chartPaint.color = Color.parseColor(it.borderColor)
                it.values?.forEach {
                    canvas.drawCircle(0f, -(it ?: 0f) * radius, pointRadius, chartPaint)
                    canvas.rotate((360 / CHART_NUM).toFloat())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            canvas.restore()
        }
    }

    private fun drawAxis(canvas: Canvas, axisList: List<RadarAxis?>?) {
        try {
            canvas.save()
            canvas.translate(centerX, centerY) //坐标移到中心点
            // Each axis is a line from the centre straight up to the radius, with ticks at ratio ×
            // radius: ratio 0.6 with radius 100 puts a tick at y = -60. The canvas then turns 72°,
            // so axes follow the same clockwise order as the polygon vertices.
            axisList?.filterNotNull()?.forEach { it ->

                chartPaint.textSize = scaleSize
                chartPaint.strokeWidth = borderHeight
                chartPaint.style = Paint.Style.FILL
                chartPaint.textAlign = Paint.Align.LEFT
                chartPaint.color = Color.parseColor(it.lineColor)
                canvas.drawLine(0F, 0f, 0f, -radius, chartPaint)

                it.axisValues?.filterNotNull()?.forEach { us ->
                    val py = -us.ratio * radius
                    // A quarter of the line spacing lowers the baseline so the left-aligned tick
                    // title sits about level with its tick.
                    val offsetY = chartPaint.fontSpacing / 4

                    //画刻度值
                    chartPaint.strokeWidth = scaleHeight
                    chartPaint.color = Color.parseColor(us.titleColor)
                    canvas.drawText(us.title, scaleWidth, py + offsetY, chartPaint)
                    //画刻度短线
                    canvas.drawLine(-scaleWidth, py, scaleWidth, py, chartPaint)

                }
                canvas.rotate((360 / CHART_NUM).toFloat())

            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            canvas.restore()
        }
    }

    /**
     * Labels are placed by trigonometry instead of canvas rotation, so the text stays upright.
     * textSize is set first so that measureRadius measures at label size.
     */
    private fun drawLabels(canvas: Canvas, axisList: List<RadarAxis?>?) {
        try {
            canvas.save()
            canvas.translate(centerX, centerY) //坐标移到中心点
            chartPaint.textSize = labelSize
            chartPaint.style = Paint.Style.FILL
            chartPaint.textAlign = Paint.Align.CENTER
            axisList?.filterNotNull()?.forEachIndexed { index, radarAxis ->
                val radiusChange = measureRadius(index, radarAxis.title, radarAxis.labelUnit)
                // The angle starts at -90° (up) and steps 72° clockwise, so index 2 is at 54° and
                // index 3 is at 126°.
                val angle = (index * 360 / CHART_NUM - 90).toDouble()
                val cAngle = Math.cos(Math.toRadians(angle)).toFloat()
                val sAngle = Math.sin(Math.toRadians(angle)).toFloat()

                val px = cAngle * radiusChange
                val py = sAngle * radiusChange
                val heightPy = py + chartPaint.fontSpacing


                chartPaint.color = Color.parseColor(radarAxis.titleColor)
                canvas.drawText(radarAxis.title, px, py, chartPaint)
                chartPaint.color = Color.parseColor(radarAxis.unitColor)
                canvas.drawText(radarAxis.labelUnit, px, heightPy, chartPaint)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            canvas.restore()
        }

    }

    private fun measureRadius(index: Int, label: String, unit: String): Float {
        val titleLength = chartPaint.measureText(label)
        val unitLength = chartPaint.measureText(unit)
        // Indices 2 and 3 are the two lower axes, where the text hangs below its point, so they
        // move out by 10 dp plus one line. The others move out by 2 dp plus half of the wider
        // text, so centred text begins beyond the radius.
        return if (index >= 2 && index < 4) {
            radius + context.dip(10f) + chartPaint.fontSpacing
        } else {
            radius + context.dip(2f) + max(titleLength, unitLength) / 2
        }
    }

    /**
     * 构造雷达图填充的path
     *
     * @param radarWeb
     * @return
     */
    private fun getWebPath(radarWeb: RadarWeb): Path {
        val path = Path()
        radarWeb.values?.forEachIndexed { index, fl ->
            val r = (fl ?: 0f) * radius
            // With radius 100, value 0.5 at index 1 gives an angle of -18° and the point
            // (0.951×50, -0.309×50) ≈ (47.6, -15.5). A null value lands on the centre.
            val angle = (index * 360 / CHART_NUM - 90).toDouble()
            val cAngle = Math.cos(Math.toRadians(angle)).toFloat()
            val sAngle = Math.sin(Math.toRadians(angle)).toFloat()
            val px = cAngle * r
            val py = sAngle * r
            if (index == 0) {
                path.moveTo(px, py)
            } else {
                path.lineTo(px, py)
            }

        }
        // close adds the edge from the last vertex back to the first. When values is null or empty
        // the path stays empty.
        path.close()
        return path
    }

    fun startAnimation() {
        // Fades the view alpha from 0 to 1 over 1000 ms and redraws on every frame.
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val value = it.animatedFraction
                this@RadarChartView.alpha = value
                invalidate()
            }
        }
        animator.start()
    }

    fun setChartData(radarInfo: RadarInfo) {
        this.radarInfo = radarInfo;
        invalidate()
    }

    /**
     * Every drawing method uses this for its angular step of 360 / 5 = 72°, however many entries
     * the lists hold.
     */
    companion object {
        // 雷达图的轴数
        private const val CHART_NUM = 5
    }
}
